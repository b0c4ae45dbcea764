/*
 * Stand-in for the smarttop address selector's BottomDialog (com.smarttop.library.widget.BottomDialog),
 * which the build cannot fetch. Written from the app's callers: a dialog at the bottom of the screen
 * that lists provinces, then the chosen province's cities, then the city's districts; a tab row on
 * top shows the names picked so far (a tap on a tab goes back to that level) and a close button calls
 * the dialog-dismiss listener. Once a level with nothing below it is picked, the
 * OnAddressSelectedListener gets the address. The regions are a small built-in table.
 */
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BottomDialog extends Dialog {
    /** province/city:district,district;city:district,... (a city may have no districts) */
    private static final String[] REGIONS = {
            "北京市/北京市:东城区,西城区,朝阳区,海淀区",
            "上海市/上海市:黄浦区,徐汇区,浦东新区",
            "广东省/广州市:天河区,越秀区,海珠区;深圳市:福田区,南山区,罗湖区;东莞市:",
            "浙江省/杭州市:上城区,西湖区,滨江区;宁波市:海曙区,鄞州区",
            "四川省/成都市:锦江区,青羊区,武侯区;绵阳市:涪城区,游仙区",
    };
    private static final Map<String, Map<String, List<String>>> TABLE = new LinkedHashMap<>();

    static {
        for (String region : REGIONS) {
            String[] provinceAndCities = region.split("/");
            Map<String, List<String>> cities = new LinkedHashMap<>();
            for (String city : provinceAndCities[1].split(";")) {
                String[] cityAndDistricts = city.split(":", -1);
                List<String> districts = new ArrayList<>();
                for (String district : cityAndDistricts[1].split(",")) {
                    if (!district.isEmpty()) {
                        districts.add(district);
                    }
                }
                cities.put(cityAndDistricts[0], districts);
            }
            TABLE.put(provinceAndCities[0], cities);
        }
    }

    private final TextView[] tabs = new TextView[3];
    private final View[] indicators = new View[3];
    private final ListView list;
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    /** Names picked at each level (province, city, district); null where not picked. */
    private final String[] picked = new String[3];
    private int level;
    private int selectedColor = Color.RED;
    private OnAddressSelectedListener addressListener;
    private OnDialogCloseListener closeListener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < tabs.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tabs[i] = new TextView(context);
            tabs[i].setPadding(pad, pad, pad, pad / 2);
            final int tabLevel = i;
            tabs[i].setOnClickListener(v -> showLevel(tabLevel));
            tab.addView(tabs[i]);
            indicators[i] = new View(context);
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (2 * density)));
            top.addView(tab);
        }
        top.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(pad, 0, pad, 0);
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        top.addView(close);
        root.addView(top);

        list = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                boolean chosen = items.get(position).equals(picked[level]);
                view.setTextColor(chosen ? selectedColor : Color.DKGRAY);
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(items.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * density)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    /** Colour (a colour resource) of the line under the current tab. */
    public void setIndicatorBackgroundColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        for (View indicator : indicators) {
            indicator.setBackgroundColor(color);
        }
    }

    /** Colour (a colour resource) of the picked names. */
    public void setTextSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        showLevel(level);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressListener = listener;
    }

    /** Called when the user taps the close button. */
    public void setDialogDismisListener(OnDialogCloseListener listener) {
        closeListener = listener;
    }

    private List<String> choicesAt(int atLevel) {
        switch (atLevel) {
            case 0:
                return new ArrayList<>(TABLE.keySet());
            case 1:
                return new ArrayList<>(TABLE.get(picked[0]).keySet());
            default:
                return TABLE.get(picked[0]).get(picked[1]);
        }
    }

    private void showLevel(int newLevel) {
        if (newLevel > 0 && picked[newLevel - 1] == null) {
            return;
        }
        level = newLevel;
        items.clear();
        items.addAll(choicesAt(level));
        adapter.notifyDataSetChanged();
        for (int i = 0; i < tabs.length; i++) {
            boolean shown = i <= level;
            tabs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            indicators[i].setVisibility(i == level ? View.VISIBLE : View.INVISIBLE);
            tabs[i].setText(picked[i] != null ? picked[i] : "请选择");
            tabs[i].setTextColor(picked[i] != null && i != level ? Color.DKGRAY : selectedColor);
        }
    }

    private void pick(String name) {
        picked[level] = name;
        Arrays.fill(picked, level + 1, picked.length, null);
        if (level + 1 < picked.length && !choicesAt(level + 1).isEmpty()) {
            showLevel(level + 1);
            return;
        }
        showLevel(level);
        if (addressListener != null) {
            addressListener.onAddressSelected(new Province(picked[0]),
                    picked[1] != null ? new City(picked[1]) : null,
                    picked[2] != null ? new County(picked[2]) : null,
                    null);
        }
    }

    public interface OnDialogCloseListener {
        void onClose();
    }
}
