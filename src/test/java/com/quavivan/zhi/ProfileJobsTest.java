package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import server.BackendServer;

/** Issue 16: the "me" tab, profile edits, tags, photos and verifications (JOBS.md section J). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Signs in a seeded user and opens the "me" tab as a user taps it. */
    private MainActivity meTab(String phone) {
        assertEquals(MainActivity.class.getName(), Backend.signIn(phone).getComponent().getClassName());
        Intent next = StartTest.routeFromSplash(Robolectric.buildActivity(SplashActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((ViewGroup) main.findViewById(R.id.nav_main_bottom)).getChildAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Taps the view showing this text (or its nearest clickable parent) in the newest dialog. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(text + " not in a dialog", d != null && d.isShowing());
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " not in the dialog", !found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A small PNG on disk, as a gallery pick hands it back (a file: Uri). */
    static Intent pickedImage() throws IOException {
        File f = File.createTempFile("pick", ".png");
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** Grants the storage permissions the photo screens check first. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Answers the screen's last startActivityForResult as the started screen would. */
    static void answer(Activity from, int result, Intent data) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, result, data);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void meTabShowsOverview() {
        MainActivity main = meTab("13800000001");
        TextView nick = main.findViewById(R.id.tv_mine_nickname);
        Backend.waitFor(() -> "小林".equals(nick.getText().toString()));
        TextView beans = main.findViewById(R.id.tv_love_dou);
        Backend.waitFor(() -> "0".equals(beans.getText().toString()));
        TextView task = main.findViewById(R.id.tv_apply_mine_photo_tip);
        Backend.waitFor(() -> task.getText().length() > 0);
    }

    @Test
    public void changeAvatarFromMeTab() throws IOException {
        MainActivity main = meTab("13800000002");
        grantStorage();
        main.findViewById(R.id.round_user_avatar).performClick();
        shadowOf(getMainLooper()).idle();
        tapInDialog("选择相册");
        answer(main, Activity.RESULT_OK, pickedImage());
        Backend.waitFor(() -> App.getInstance().getUserEntity().getUser().getNick_img().contains("/files/image/"));
        String url = App.getInstance().getUserEntity().getUser().getNick_img();
        assertEquals(url, TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl());
    }
}
