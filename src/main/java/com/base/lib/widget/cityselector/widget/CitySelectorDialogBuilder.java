package com.base.lib.widget.cityselector.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to choose a place: a province on the left, then one of its cities on the right. The
 * provinces and cities come from assets/city.json ({"data": {"areas": [{id, name, children: [{id,
 * name}]}]}}). The choice is handed to the listener as its text "province city" with the two ids.
 */
public class CitySelectorDialogBuilder {

    public interface OnSaveLocationLister {
        void onSaveLocation(String placeName, String provinceId, String cityId);
    }

    private static final String CITY_FILE = "city.json";

    private final Context mContext;
    private OnSaveLocationLister mListener;

    public CitySelectorDialogBuilder(Context context) {
        mContext = context;
    }

    public CitySelectorDialogBuilder setOnSaveLocationLister(OnSaveLocationLister listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the dialog and shows it.
     */
    public Dialog show() {
        final List<Area> provinces = readAreas();
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(mContext);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        LinearLayout lists = new LinearLayout(mContext);
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.5f);
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ListView provinceList = new ListView(mContext);
        final ListView cityList = new ListView(mContext);
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        provinceList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names(provinces)));
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            final Area province = provinces.get(position);
            cityList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names(province.children)));
            cityList.setOnItemClickListener((p, v, cityPosition, cityId) -> {
                Area city = province.children.get(cityPosition);
                if (mListener != null) {
                    mListener.onSaveLocation(province.name + " " + city.name, province.id, city.id);
                }
                dialog.dismiss();
            });
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private static List<String> names(List<Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.name);
        }
        return names;
    }

    private List<Area> readAreas() {
        List<Area> provinces = new ArrayList<>();
        try (InputStream in = mContext.getAssets().open(CITY_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JsonObject root = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : root.getAsJsonObject("data").getAsJsonArray("areas")) {
                JsonObject province = element.getAsJsonObject();
                Area area = new Area(province);
                JsonArray children = province.getAsJsonArray("children");
                if (children != null) {
                    for (JsonElement child : children) {
                        area.children.add(new Area(child.getAsJsonObject()));
                    }
                }
                provinces.add(area);
            }
        } catch (IOException | RuntimeException e) {
            // No or unreadable city file: the dialog lists nothing.
        }
        return provinces;
    }

    private static class Area {
        final String id;
        final String name;
        final List<Area> children = new ArrayList<>();

        Area(JsonObject json) {
            id = json.has("id") ? json.get("id").getAsString() : "";
            name = json.has("name") ? json.get("name").getAsString().trim() : "";
        }
    }
}
