/*
 * Stand-in for the CityPickerView library (com.lljjcoder.citypickerview.widget.CityPicker), which the
 * build cannot fetch. Written from the app's callers: show() opens a dialog with a title bar (cancel,
 * title, confirm) and wheels for province, city and (unless onlyShowProvinceAndCity) district; confirm
 * hands the chosen names, in that order, to the OnCityItemClickListener. The regions are a small
 * built-in table.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds its dialog on the first show() and reuses it after that, so the wheels keep their last
 * values between shows. The wheels are platform NumberPickers, and each is refilled from the
 * static table whenever the wheel above it changes. Before confirm hands over the names,
 * selection() brings the lower wheels back in line with the upper ones. Unlike the library, which
 * ships region data for the whole country, only the five provinces in REGIONS can be picked here.
 */
public class CityPicker {
    /** province/city:district,district;city:district,... */
    private static final String[] REGIONS = {
            "北京市/北京市:东城区,西城区,朝阳区,海淀区",
            "上海市/上海市:黄浦区,徐汇区,浦东新区",
            "广东省/广州市:天河区,越秀区,海珠区;深圳市:福田区,南山区,罗湖区",
            "浙江省/杭州市:上城区,西湖区,滨江区;宁波市:海曙区,鄞州区",
            "四川省/成都市:锦江区,青羊区,武侯区;绵阳市:涪城区,游仙区",
    };
    private static final Map<String, Map<String, String[]>> TABLE = new LinkedHashMap<>();

    static {
        for (String region : REGIONS) {
            String[] provinceAndCities = region.split("/");
            Map<String, String[]> cities = new LinkedHashMap<>();
            for (String city : provinceAndCities[1].split(";")) {
                String[] cityAndDistricts = city.split(":");
                cities.put(cityAndDistricts[0], cityAndDistricts[1].split(","));
            }
            TABLE.put(provinceAndCities[0], cities);
        }
    }

    private final Builder builder;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker districtPicker;
    /** The province and city the lower wheels were filled for. */
    private String citiesOf;
    private String districtsOf;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        int pad = (int) (12 * density);
        TextView cancel = barText(context, "取消", Color.parseColor(builder.cancelTextColor), pad);
        TextView title = barText(context, builder.title, Color.BLACK, pad);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(builder.textSize);
        TextView confirm = barText(context, "确定", Color.parseColor(builder.confirmTextColor), pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(0, builder.itemPadding, 0, builder.itemPadding);
        provincePicker = wheel(context, wheels, builder.provinceCyclic);
        cityPicker = wheel(context, wheels, builder.cityCyclic);
        if (!builder.onlyShowProvinceAndCity) {
            districtPicker = wheel(context, wheels, builder.districtCyclic);
        }
        root.addView(wheels);

        setValues(provincePicker, new ArrayList<>(TABLE.keySet()));
        provincePicker.setOnValueChangedListener((p, oldVal, newVal) -> updateCities());
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) -> updateDistricts());
        updateCities();

        cancel.setOnClickListener(v -> d.dismiss());
        confirm.setOnClickListener(v -> {
            d.dismiss();
            if (listener != null) {
                listener.onSelected(selection());
            }
        });

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setTag(cyclic);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(builder.textColor);
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, List<String> values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(0);
        picker.setWrapSelectorWheel((Boolean) picker.getTag());
    }

    private String selectedProvince() {
        return provincePicker.getDisplayedValues()[provincePicker.getValue()];
    }

    private String selectedCity() {
        return cityPicker.getDisplayedValues()[cityPicker.getValue()];
    }

    private void updateCities() {
        citiesOf = selectedProvince();
        setValues(cityPicker, new ArrayList<>(TABLE.get(citiesOf).keySet()));
        updateDistricts();
    }

    private void updateDistricts() {
        districtsOf = selectedCity();
        if (districtPicker != null) {
            List<String> districts = new ArrayList<>();
            for (String district : TABLE.get(selectedProvince()).get(selectedCity())) {
                districts.add(district);
            }
            setValues(districtPicker, districts);
        }
    }

    private String[] selection() {
        // a wheel set without scrolling has not told the lower wheels
        if (!selectedProvince().equals(citiesOf)) {
            updateCities();
        } else if (!selectedCity().equals(districtsOf)) {
            updateDistricts();
        }
        if (districtPicker == null) {
            return new String[]{selectedProvince(), selectedCity()};
        }
        return new String[]{selectedProvince(), selectedCity(),
                districtPicker.getDisplayedValues()[districtPicker.getValue()]};
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private String title = "选择地区";
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String titleBackgroundColor = "#FFFFFF";
        private String cancelTextColor = "#000000";
        private String confirmTextColor = "#000000";
        private boolean onlyShowProvinceAndCity;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Text size of the title, in sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Colour of the wheels' text (on Android 10 and later). */
        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The platform wheel always shows three rows; the count is not used. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** Space above and below the wheels, in px. */
        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
