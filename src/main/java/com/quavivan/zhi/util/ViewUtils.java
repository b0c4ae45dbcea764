package com.quavivan.zhi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.base.lib.widget.cityselector.widget.CitySelectorDialogBuilder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.view.textutillib.RichTextView;
import com.quavivan.zhi.view.textutillib.model.TopicModel;
import com.quavivan.zhi.view.textutillib.model.UserModel;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jsc.kit.datetimepicker.widget.DateTimePicker;

/**
 * UI helpers shared by the screens: sizes, the camera and gallery, profile badges and texts, and the
 * pickers.
 */
public class ViewUtils {

    /**
     * A date picked in showSelectDatePicker. v is the view that reported it, or null.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * The indexes picked in showOptionsPicker, one per column (0 for a column not shown). v is the
     * picker's view.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    // ---- sizes ----

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return com.base.lib.util.ScreenUtils.dpToPxInt(context, dp);
    }

    // ---- camera and gallery ----

    /**
     * Opens the camera to take a photo into a new file, which is returned: the photo is there once
     * onActivityResult brings requestCode with RESULT_OK.
     */
    public static File openCamera(Activity activity, int requestCode) {
        File file = createMediaFile(activity, Environment.DIRECTORY_PICTURES, ".jpg");
        startCapture(activity, MediaStore.ACTION_IMAGE_CAPTURE, file, requestCode);
        return file;
    }

    /**
     * Opens the camera to record a video into a new file, which is returned, as openCamera does
     * for photos.
     */
    public static File openVideo(Activity activity, int requestCode) {
        File file = createMediaFile(activity, Environment.DIRECTORY_MOVIES, ".mp4");
        startCapture(activity, MediaStore.ACTION_VIDEO_CAPTURE, file, requestCode);
        return file;
    }

    /**
     * Lets the user pick a photo; the result intent's data is its content Uri (getAbsolutePath
     * turns it into a file path).
     */
    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Lets the user pick a video, as openGallery does for photos.
     */
    public static void openGalleryVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of uri (a file: or content: Uri, such as a gallery pick). A content Uri whose
     * file the media store doesn't name is copied into the app's cache, and that copy's path is
     * returned. null when uri can't be read.
     */
    public static String getAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * Files live in the app's own external files folder (its cache when there is no external
     * storage), shared with the camera app through util.MyFileProvider.
     */
    private static File createMediaFile(Context context, String type, String suffix) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getCacheDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + suffix);
    }

    private static void startCapture(Activity activity, String action, File file, int requestCode) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name.replace(File.separatorChar, '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    // ---- profile badges ----

    /**
     * The verification badge: work verified (companyCertification 1) shows the work badge, else a
     * real-name verified user (ifHavaRz "1") the real-name badge; an unverified user none.
     */
    public static void showAuthType(ImageView imageView, int companyCertification, String ifHavaRz) {
        if (imageView == null) {
            return;
        }
        if (companyCertification == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_work_authed);
        } else if ("1".equals(ifHavaRz)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_real_name_authed);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The work badge alone, for search results: shown only when the work is verified.
     */
    public static void showAuthType4search(ImageView imageView, int companyCertification) {
        if (imageView == null) {
            return;
        }
        if (companyCertification == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_work_authed);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The membership badge: 1 gold, 2 black-gold; any other value hides it but keeps its space.
     */
    public static void showVipCate(ImageView imageView, int vipCate) {
        if (imageView == null) {
            return;
        }
        if (vipCate == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.gold_cer_icon);
        } else if (vipCate == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.black_gold_cer_icon);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    // ---- profile texts ----

    /**
     * value for textView to show: an empty value hides textView and gives "", any other shows it
     * and gives value.
     */
    public static String isEmpty(TextView textView, String value) {
        boolean empty = TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim());
        if (textView != null) {
            textView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        return empty ? "" : value;
    }

    /**
     * An address put together from parsed parts (see AddressUtil), cleaned for showing: the
     * "null" of a missing part and the separators it leaves at either end are dropped. Never null.
     */
    public static String ispeiDuiEmpty(String address) {
        if (address == null) {
            return "";
        }
        String cleaned = address.replace("null", "").trim();
        while (cleaned.startsWith("·") || cleaned.startsWith("-")) {
            cleaned = cleaned.substring(1).trim();
        }
        while (cleaned.endsWith("·") || cleaned.endsWith("-")) {
            cleaned = cleaned.substring(0, cleaned.length() - 1).trim();
        }
        return cleaned;
    }

    /**
     * The first part (the province) of a native place such as "浙江省-温州市-鹿城区"; "" when empty.
     */
    public static String getJGFirstStr(String jg) {
        if (TextUtils.isEmpty(jg)) {
            return "";
        }
        for (String part : jg.trim().split("[-\\s]")) {
            if (!TextUtils.isEmpty(part)) {
                return part;
            }
        }
        return "";
    }

    /**
     * Where a user lives and comes from, e.g. "现居杭州市 | 温州市人".
     */
    public static String getCityInfoDisplay(User user) {
        if (user == null) {
            return "";
        }
        String live = cityOf(user.getXjd());
        String home = cityOf(user.getJg());
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(live)) {
            sb.append("现居").append(live);
        }
        if (!TextUtils.isEmpty(home)) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(home).append("人");
        }
        return sb.toString();
    }

    /**
     * A user's birth year, height, education and work, e.g. "1995年 | 170cm | 本科 | 设计师"; the
     * parts the user hasn't filled in are left out.
     */
    public static String getBasicInfoDisplay(User user) {
        if (user == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(user.getChusheng())) {
            parts.add(PersonInfoShowUtils.showBirth(user.getChusheng(), "年"));
        }
        if (!TextUtils.isEmpty(user.getSg())) {
            parts.add(PersonInfoShowUtils.showSg(user.getSg()));
        }
        if (!TextUtils.isEmpty(user.getXl())) {
            parts.add(user.getXl());
        }
        if (!TextUtils.isEmpty(user.getZy())) {
            parts.add(user.getZy());
        }
        return TextUtils.join(" | ", parts);
    }

    /**
     * The city of an address (its province when it names no city), or "".
     */
    private static String cityOf(String address) {
        List<Map<String, String>> list = AddressUtil.addressResolution(address);
        if (list.isEmpty()) {
            return "";
        }
        Map<String, String> parts = list.get(0);
        String city = parts.get("city");
        return ispeiDuiEmpty(city != null ? city : parts.get("province"));
    }

    // ---- rich text ----

    /**
     * Shows a post's content with its @mentions and #topics# marked; a tap on one opens that user's
     * page or that topic's posts. Either list may be null.
     */
    public static void fillRichText(RichTextView textView, final Context context, String content,
                                    List<User> atUsers, List<IssueEntity> topics) {
        if (textView == null) {
            return;
        }
        List<UserModel> userModels = new ArrayList<>();
        if (atUsers != null) {
            for (User user : atUsers) {
                if (user != null) {
                    userModels.add(new UserModel(user.getNick_name(), user.getBianhao()));
                }
            }
        }
        List<TopicModel> topicModels = new ArrayList<>();
        if (topics != null) {
            for (IssueEntity topic : topics) {
                if (topic != null) {
                    topicModels.add(new TopicModel(topic.getTopic(), topic.getId()));
                }
            }
        }
        textView.setOnRichSpanClickListener(new RichTextView.OnRichSpanClickListener() {
            @Override
            public void onAtUserClick(UserModel userModel) {
                OtherUserPageNewActivity.start(context, userModel.getUserId());
            }

            @Override
            public void onTopicClick(TopicModel topicModel) {
                TopicListActivity.start(context, topicModel.getTopicName(), "");
            }
        });
        textView.setRichText(content, userModels, topicModels);
    }

    // ---- pickers ----

    /**
     * A date picker between start and end, opened on selected; the picked date goes to listener
     * (its view argument is null).
     */
    public static void showSelectDatePicker(Context context, Calendar start, Calendar end, Calendar selected,
                                            final OnTimeSelectListener listener) {
        DateTimePicker picker = new DateTimePicker(context, date -> {
            if (listener != null) {
                listener.onTimeSelect(date, null);
            }
        }, start.getTime(), end.getTime(), new DateTimePicker.Builder(context));
        picker.show(selected != null ? selected.getTime() : null);
    }

    /**
     * A one-column picker over items; the index picked goes to listener as options1.
     */
    public static void showOptionsPicker(Context context, List<String> items, OnOptionsSelectListener listener) {
        showOptionsPicker(context, items, null, listener);
    }

    /**
     * A picker with a column for items and one for items2 (chosen each on its own, e.g. a from and
     * a to value); the indexes picked go to listener as options1 and options2.
     */
    public static void showOptionsPicker(Context context, List<String> items, List<String> items2,
                                         final OnOptionsSelectListener listener) {
        if (items == null || items.isEmpty()) {
            return;
        }
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker first = optionsColumn(context, items);
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final NumberPicker second = items2 == null || items2.isEmpty() ? null : optionsColumn(context, items2);
        if (second != null) {
            layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionsSelect(first.getValue(), second != null ? second.getValue() : 0, 0, layout);
                    }
                })
                .show();
    }

    private static NumberPicker optionsColumn(Context context, List<String> items) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
        picker.setValue(0);
        return picker;
    }

    /**
     * The address dialog (province, city, county); the pick goes to listener and closes the
     * dialog.
     */
    public static void showSelectAreaDialog(Context context, final OnAddressSelectedListener listener) {
        final BottomDialog dialog = new BottomDialog(context);
        dialog.setIndicatorBackgroundColor(R.color.colorPrimary);
        dialog.setTextSelectedColor(R.color.colorPrimary);
        dialog.setDialogDismisListener(dialog::dismiss);
        dialog.setOnAddressSelectedListener((province, city, county, street) -> {
            if (listener != null) {
                listener.onAddressSelected(province, city, county, street);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The city dialog (a province, then one of its cities); the pick goes to listener.
     */
    public static void showCitySelectDialog(Context context, CitySelectorDialogBuilder.OnSaveLocationLister listener) {
        new CitySelectorDialogBuilder(context)
                .setOnSaveLocationLister(listener)
                .show();
    }
}
