/*
 * Builds every row of a city picker list in code. Position 0 shows the location state, position 1
 * the hot cities as chips in a FlowLayout, and position 2 onward one row per city. setData fills
 * both city lists, updateLocateState changes the first row, and getLetterPosition turns a side bar
 * letter into a row position for scrolling. Clicks on any row go to the one OnCityClickListener,
 * or nowhere while it is null.
 */
package com.quavivan.zhi.view.cityselect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivan.zhi.view.cityselect.bean.City;
import com.quavivan.zhi.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the city picker: the located city, the hot cities, then every city sorted by pinyin
 * with a letter header over the first city of each letter.
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * Values for updateLocateState; the adapter starts in LOCATING.
     */
    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;

    private static final int TYPE_LOCATE = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    private final Context mContext;
    private final List<City> mCities = new ArrayList<>();
    private final List<City> mHotCities = new ArrayList<>();
    private int mLocateState = LOCATING;
    private String mLocatedCity;
    private OnCityClickListener mListener;

    public CityListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Cities already sorted by pinyin.
     */
    public void setData(List<City> cities) {
        // The hot list is taken from the same input, so hot cities keep its order.
        mCities.clear();
        mHotCities.clear();
        mCities.addAll(cities);
        for (City city : cities) {
            if (city.isHot()) {
                mHotCities.add(city);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        mListener = listener;
    }

    /**
     * state is LOCATING, FAILED or SUCCESS; city is the located city for SUCCESS.
     */
    public void updateLocateState(int state, String city) {
        mLocateState = state;
        mLocatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Row of a letter of the side bar: "定" the located city, "热" the hot cities, a letter the
     * first city whose pinyin starts with it or a later letter.
     */
    public int getLetterPosition(String letter) {
        if ("定".equals(letter)) {
            return 0;
        }
        if ("热".equals(letter)) {
            return 1;
        }
        for (int i = 0; i < mCities.size(); i++) {
            // The first city whose initial compares greater than or equal to the letter wins: with
            // initials A, B, D and letter "C", the D city is chosen at row 2 + 2 = 4.
            if (initial(mCities.get(i)).compareTo(letter) >= 0) {
                return i + 2;
            }
        }
        // With no such city the last row is used, and with no cities at all that is row 1, the hot
        // row.
        return getCount() - 1;
    }

    private static String initial(City city) {
        String pinyin = city.getPinyin();
        // Cities without pinyin get "#" as initial.
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        // The location row and the hot row come before the cities, so city i is row i + 2.
        return mCities.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return position < 2 ? null : mCities.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATE : (position == 1 ? TYPE_HOT : TYPE_CITY);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_LOCATE:
                // The location and hot rows are built anew on every call and ignore convertView.
                return locateRow();
            case TYPE_HOT:
                return hotRow();
            default:
                return cityRow(position - 2, convertView);
        }
    }

    private View locateRow() {
        LinearLayout row = section("定位城市");
        // While LOCATING the chip shows a wait text and its click does nothing.
        TextView value = chip(mLocateState == SUCCESS ? mLocatedCity
                : (mLocateState == FAILED ? "定位失败，点击重试" : "正在定位…"));
        value.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            if (mLocateState == SUCCESS) {
                mListener.onCityClick(mLocatedCity);
            } else if (mLocateState == FAILED) {
                mListener.onLocateClick();
            }
        });
        row.addView(value);
        return row;
    }

    private View hotRow() {
        LinearLayout row = section("热门城市");
        FlowLayout flow = new FlowLayout(mContext);
        for (City city : mHotCities) {
            TextView chip = chip(city.getName());
            chip.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCityClick(city.getName());
                }
            });
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins of 8 dp keep the chips apart both along a line and between
            // lines.
            lp.setMargins(0, 0, dp(8), dp(8));
            flow.addView(chip, lp);
        }
        row.addView(flow);
        return row;
    }

    private View cityRow(int index, View convertView) {
        LinearLayout row;
        TextView header;
        TextView name;
        // A reused row keeps the header at child 0 and the name at child 1 as built below.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            row = (LinearLayout) convertView;
            header = (TextView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            header = text(13, Color.parseColor("#999999"));
            header.setBackgroundColor(Color.parseColor("#F5F5F5"));
            header.setPadding(dp(16), dp(4), dp(16), dp(4));
            name = text(15, Color.parseColor("#333333"));
            name.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.addView(header);
            row.addView(name);
        }
        City city = mCities.get(index);
        String letter = initial(city);
        // The header shows only on the first city of each initial: initials A, A, B show headers
        // on rows for index 0 and index 2.
        boolean first = index == 0 || !letter.equals(initial(mCities.get(index - 1)));
        header.setVisibility(first ? View.VISIBLE : View.GONE);
        header.setText(letter);
        name.setText(city.getName());
        // The click handler is set again on every bind so a reused row reports the city it now
        // shows.
        name.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCityClick(city.getName());
            }
        });
        return row;
    }

    private LinearLayout section(String title) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(dp(16), dp(8), dp(16), dp(8));
        TextView label = text(13, Color.parseColor("#999999"));
        label.setText(title);
        label.setPadding(0, 0, 0, dp(8));
        row.addView(label);
        return row;
    }

    private TextView chip(String value) {
        TextView chip = text(14, Color.parseColor("#333333"));
        chip.setText(value);
        chip.setGravity(Gravity.CENTER);
        chip.setBackgroundColor(Color.parseColor("#F0F0F0"));
        chip.setPadding(dp(14), dp(6), dp(14), dp(6));
        chip.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return chip;
    }

    private TextView text(float sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(float value) {
        // Density pixels are rounded to the nearest pixel: 13 dp at density 2.75 gives 35.75 +
        // 0.5, so 36.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
