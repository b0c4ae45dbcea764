package com.quavivan.zhi.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits an address such as "浙江省-杭州市-西湖区" (the pickers join the parts with "-" or " ") into
 * its province, city and county.
 */
public class AddressUtil {
    private static final String SEPARATORS = "[-\\s]";

    /**
     * Parts ending in these belong to the province level; "市" counts as a province only when it is
     * one of the four municipalities, which then also stand as the city.
     */
    private static final Pattern PROVINCE = Pattern.compile("^(.+?(省|自治区|特别行政区)|北京市|天津市|上海市|重庆市)");
    private static final Pattern CITY = Pattern.compile("^(.+?(市|自治州|地区|盟))");
    private static final Pattern COUNTY = Pattern.compile("^(.+?(区|县|市|旗))");

    /**
     * One map per address found, with the keys "province", "city" and "county". A part that the
     * address does not give is missing from its map; an empty or unreadable address gives an
     * empty list.
     */
    public static List<Map<String, String>> addressResolution(String address) {
        List<Map<String, String>> list = new ArrayList<>();
        if (TextUtils.isEmpty(address)) {
            return list;
        }
        String[] parts = address.trim().split(SEPARATORS, -1);
        Map<String, String> row = new LinkedHashMap<>();
        if (parts.length > 1) {
            // Picker values: one separator between levels, so each level keeps its place and an
            // empty level stays out.
            String[] keys = {"province", "city", "county"};
            int level = 0;
            for (String part : parts) {
                if (level >= keys.length) {
                    break;
                }
                if (!TextUtils.isEmpty(part)) {
                    row.put(keys[level], part);
                }
                level++;
            }
            // A municipality has no separate city: "上海市-黄浦区" is city 上海市, county 黄浦区.
            String province = row.get("province");
            String city = row.get("city");
            if (province != null && isMunicipality(province) && city != null && row.get("county") == null
                    && !city.equals(province)) {
                row.put("county", city);
                row.put("city", province);
            }
        } else {
            // One run of text: split it by the level suffixes.
            String rest = parts[0];
            Matcher m = PROVINCE.matcher(rest);
            if (m.find()) {
                row.put("province", m.group(1));
                rest = rest.substring(m.end());
                if (isMunicipality(m.group(1))) {
                    row.put("city", m.group(1));
                    if (rest.startsWith(m.group(1))) {
                        rest = rest.substring(m.group(1).length());
                    }
                }
            }
            if (row.get("city") == null) {
                m = CITY.matcher(rest);
                if (m.find()) {
                    row.put("city", m.group(1));
                    rest = rest.substring(m.end());
                }
            }
            m = COUNTY.matcher(rest);
            if (m.find()) {
                row.put("county", m.group(1));
            }
        }
        if (!row.isEmpty()) {
            list.add(row);
        }
        return list;
    }

    private static boolean isMunicipality(String name) {
        return "北京市".equals(name) || "天津市".equals(name) || "上海市".equals(name) || "重庆市".equals(name);
    }
}
