package com.quavivan.zhi.chat.photovoide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.quavivan.zhi.chat.pickerimage.utils.StorageType;
import com.quavivan.zhi.chat.pickerimage.utils.StorageUtil;
import com.quavivan.zhi.chat.pickerimage.utils.StringUtil;

import java.io.File;

/**
 * Takes a photo with the device's camera app. The photo is written to the path given under
 * EXTRA_OUTPUT (a new temp file without one) and, once taken, returned with RESULT_OK under
 * EXTRA_PATH. The file is shared with the camera app through the app's FileProvider, authority
 * "&lt;package&gt;.fileprovider".
 */
public class CameraActivity extends Activity {
    public static final String EXTRA_OUTPUT = "output";
    public static final String EXTRA_PATH = "path";

    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_PATH = "path";

    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera app is already open; its result comes to the recreated activity.
            mPath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        mPath = getIntent().getStringExtra(EXTRA_OUTPUT);
        if (mPath == null) {
            mPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        }
        File file = new File(mPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // No provider for the path or no camera app: nothing can be taken.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, mPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        File file = mPath == null ? null : new File(mPath);
        if (resultCode == RESULT_OK && file != null && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, mPath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
