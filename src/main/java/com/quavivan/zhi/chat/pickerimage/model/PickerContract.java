package com.quavivan.zhi.chat.pickerimage.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * How the image picker hands its result back: the picked photos in the result Intent.
 */
public class PickerContract {
    private static final String EXTRA_PHOTO_LIST = "photo_list";

    public static Intent makeDataIntent(List<PhotoInfo> photos) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTO_LIST, new ArrayList<>(photos));
        return intent;
    }

    /**
     * The photos of a picker result, in the order they were picked; empty if there are none.
     */
    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getPhotos(Intent data) {
        Object photos = data == null ? null : data.getSerializableExtra(EXTRA_PHOTO_LIST);
        return photos instanceof List ? (List<PhotoInfo>) photos : new ArrayList<>();
    }
}
