/*
 * Drives the app's profile features under Robolectric by signing users in through Backend, tapping
 * real views, and asserting on what screens, dialogs, toasts and the App singleton show
 * afterwards. Static helpers find dialogs by type or visible text, answer photo-picker requests
 * with PNGs served from registered content Uris, and hand finished child screens' results back to
 * their parents. Most tests sign in a number from fresh() so that their edits land on an account
 * no other test has touched; a few use fixed numbers whose accounts already carry data. Screens
 * are chained by following the activity a tap started, and returnTo must come only after the child
 * has closed itself.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.ui.dialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.ui.activity.EditAboutMeActivity;
import com.quavivan.zhi.ui.activity.EditInfoActivity;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.MineTagActivity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;
import com.quavivan.zhi.ui.activity.UserAlbumActivity;
import com.quavivan.zhi.ui.activity.MyExposureActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditDemandActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.activity.VerifiedActivity;
import com.quavivan.zhi.ui.activity.WorkAuthActivity;
import com.quavivan.zhi.ui.activity.user.AboutMeActivity;
import com.quavivan.zhi.ui.activity.user.AboutYouActivity;
import com.quavivan.zhi.ui.activity.user.CarAuthActivity;
import com.quavivan.zhi.ui.activity.user.EducationAuthActivity;
import com.quavivan.zhi.ui.activity.user.HousreActivity;
import com.quavivan.zhi.ui.activity.user.MIneLifeActivity;
import com.quavivan.zhi.ui.activity.user.ZhiMaAuthActivity;
import com.quavivan.zhi.ui.dialog.ShenfenTrfDialog;
import com.quavivan.zhi.ui.dialog.VoiceDialog;
import com.quavivan.zhi.ui.fragment.UserDiaryFragment;
import com.quavivan.zhi.ui.fragment.UserInfoFragment;
import com.quavivan.zhi.ui.activity.login.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/** The "me" tab, profile edits, tags, photos and verifications. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Replaced in each setUp; tests read its filesUrl() to check that uploaded and previewed image
     * URLs point into the server's file area.
     */
    private BackendServer server;

    /**
     * The media provider below answers every source with a 3000 ms duration and no preparation
     * delay, so any voice clip the screens load prepares at once.
     */
    @Before
    public void setUp() {
        // One server per test, kept in the field for the URL checks.
        server = Backend.start();
        // the device's player opens any voice intro (their host is the app's media host, not the stand-in)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Lets this test's requests answer, and runs what its last tap posted (ButterKnife re-enables taps so). */
    @After
    public void settle() {
        // JUnit runs this after every test, including failed ones, so a test's unfinished requests
        // and posted taps cannot spill into the next test.
        Backend.settle();
    }

    /**
     * Static and never reset, so each call to fresh() in a run yields a distinct number.
     */
    private static int accounts;

    /** A phone number no account has yet: the tests share one stand-in, so each edits its own user. */
    private static String fresh() {
        // For example, the first call raises accounts to 1 and %04d pads it to "0001", giving
        // "13916000001". Past 9999 calls the padding no longer holds the length.
        return String.format("1391600%04d", ++accounts);
    }

    /** Signs in through the login screen (a new phone is registered as it signs in); returns the bianhao. */
    private static String signIn(String phone) {
        Backend.signIn(phone);
        // Asserting the login here makes a failed sign-in fail at this step rather than at a later
        // step that reads user data.
        assertTrue(App.getInstance().isLogin());
        return App.getInstance().getBianHao();
    }

    /** Starts the app as a signed-in user does: the splash screen, then the main screen. */
    private static MainActivity launch() {
        // The splash screen runs first so that routeFromSplash can return the intent it would
        // start, and MainActivity is built from that intent as it would be on a device.
        Intent next = StartTest.routeFromSplash(Robolectric.buildActivity(SplashActivity.class).setup().get());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The app from its start with the "me" tab tapped. */
    private static MainActivity meTab() {
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.nav_main_bottom)).getChildAt(4).performClick();
        // Runs the work the click posted, so the tab's views exist before callers look them up.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * Taps the view showing this text (or its nearest clickable parent) in the newest open dialog
     * that shows it (tab pages may open loading dialogs after it).
     */
    static void tapInDialog(String text) {
        // Robolectric keeps every dialog that was ever shown, so the list is walked from newest to
        // oldest, and only dialogs still showing are searched.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given string, ignoring
            // case, so a longer label that includes it also matches.
            if (shown.get(i).isShowing()) shown.get(i).getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // Takes the first match in tree order and climbs until it reaches a clickable
                // view. If no ancestor is clickable, it ends at the topmost View and clicks that.
                View v = found.get(0);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no showing dialog contains the text.
        throw new AssertionError(text + " not in an open dialog");
    }

    /** The newest open dialog of this kind, or null. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // Uses the same newest-first walk as tapInDialog. It returns null when no showing dialog
        // is of this type, and verifyRealName relies on that null to mean the transfer dialog has
        // not appeared.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        return null;
    }

    /**
     * Numbers the picked Uris so that each pick in a run has its own registration and never
     * resolves to an earlier picture.
     */
    private static int picks;

    /** A small PNG as the photo picker hands it back: a content Uri the app reads the picture from. */
    static Intent pickedImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 ARGB bitmap compressed to PNG. The quality value of 100 is ignored because PNG
        // is lossless.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // %3A is the percent-encoded colon, so the first pick gives a Uri ending in "image%3A1".
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + (++picks));
        // The supplier builds a new stream on every open, so the app can read the same Uri more
        // than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // A picker result carries only the data Uri, with no extras.
        return new Intent().setData(uri);
    }

    /** The activity a (wrapped) context belongs to. */
    static Context of(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        // Dialogs usually run on a theme wrapper around their activity. If no Activity is found in
        // the chain, the innermost context that is not a wrapper is returned.
        return c;
    }

    /** Waits until the screen's upload is done: its loading dialog has been shown and closed. */
    static void waitUploaded(Activity screen) {
        // The condition is false while any LoadingDialog of this screen is still showing. It is
        // also false until at least one such dialog has been seen, so it cannot pass before the
        // upload has started.
        Backend.waitFor(() -> {
            boolean seen = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Loading dialogs from other screens are skipped, so an earlier screen's finished
                // upload does not count.
                if (d instanceof LoadingDialog && of(d.getContext()) == screen) {
                    if (d.isShowing()) return false;
                    seen = true;
                }
            }
            return seen;
        });
    }

    /** Grants the storage permissions the photo screens check first. */
    static void grantStorage() {
        // The grant is made at application level. CAMERA and RECORD_AUDIO are included so that the
        // capture and voice paths pass their checks as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Answers the screen's last startActivityForResult as the started screen would. */
    static void answer(Activity from, int result, Intent data) {
        // Takes the start-for-result request the shadow recorded for this screen. receiveResult
        // then calls onActivityResult with the request code recorded for that intent, and the idle
        // runs whatever the callback posts.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, result, data);
        shadowOf(getMainLooper()).idle();
    }

    /** Finishes `child` by its own button and hands its result to `parent`, as Android does. */
    static void returnTo(Activity parent, Activity child) {
        // A child that refused to close, for example on invalid input, fails here instead of
        // delivering a stale result.
        assertTrue(child.isFinishing());
        Intent started = shadowOf(parent).getNextStartedActivityForResult().intent;
        // The result code and the data Intent are the ones the child passed to setResult before
        // finishing.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** The profile hub, from the "me" tab's edit button, once it shows the server's profile. */
    static UserInfoEditActivity openHub(MainActivity main) {
        // Follows the hub the edit button started, then waits for the name-and-age label to be
        // non-empty. That label is filled once the hub's profile data has arrived.
        main.findViewById(R.id.iv_go_center).performClick();
        UserInfoEditActivity hub = Backend.follow(main, UserInfoEditActivity.class);
        TextView name = hub.findViewById(R.id.tv_name_age);
        Backend.waitFor(() -> name.getText().length() > 0);
        return hub;
    }

    /** Picks these values, one per column, in the newest options picker and confirms. */
    static void pick(String... values) {
        // Works on the newest showing AlertDialog. Columns are filled in tree order, so values[i]
        // goes to the i-th NumberPicker found.
        AlertDialog d = dialog(AlertDialog.class);
        List<NumberPicker> columns = new ArrayList<>();
        findPickers(d.getWindow().getDecorView(), columns);
        for (int i = 0; i < values.length; i++) {
            NumberPicker column = columns.get(i);
            // The index of the label is used as the picker value, which matches the label only
            // when the column's minimum is 0. A label that is not displayed gives -1.
            column.setValue(Arrays.asList(column.getDisplayedValues()).indexOf(values[i]));
        }
        // The positive button confirms the picked values, and the idle runs what the confirmation
        // posts.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search, so a parent picker would come before any pickers nested
     * inside it.
     */
    private static void findPickers(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            findPickers(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** The row at this position of a list, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        // The list is measured 1080 px wide and up to 4000 px tall, then laid out, so RecyclerView
        // binds holders for the rows that fit. A row that falls below that height has no holder,
        // and findViewHolderForAdapterPosition gives null for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a TextView's current text from the screen.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Uses a fixed account whose nickname and task text already exist. The grant's last argument
     * matches the 30 expected in tv_love_dou.
     */
    @Test
    public void meTabShowsOverview() {
        Backend.grant(signIn("13800000001"), 0, 30);
        MainActivity main = meTab();
        TextView nick = main.findViewById(R.id.tv_mine_nickname);
        TextView beans = main.findViewById(R.id.tv_love_dou);
        TextView task = main.findViewById(R.id.tv_apply_mine_photo_tip);
        // All three labels must show their expected values in the same check before the test goes
        // on.
        Backend.waitFor(() -> "小林".equals(nick.getText().toString()) && "30".equals(beans.getText().toString())
                && "发一条消息".equals(task.getText().toString()));
        // The member label is the prefix followed by the bianhao of the signed-in user.
        assertEquals("会员ID " + App.getInstance().getBianHao(), ((TextView) main.findViewById(R.id.tv_mine_bianhao)).getText().toString());

        // The exposure row must start MyExposureActivity; Backend.follow is given that class.
        main.findViewById(R.id.ll_exposure).performClick();
        Backend.follow(main, MyExposureActivity.class);
    }

    /**
     * Picks a photo for the avatar, then checks that the chat face URL follows the profile's new
     * image URL.
     */
    @Test
    public void changeAvatarFromMeTab() throws IOException {
        signIn(fresh());
        MainActivity main = meTab();
        grantStorage();
        main.findViewById(R.id.round_user_avatar).performClick();
        shadowOf(getMainLooper()).idle();
        tapInDialog("选择相册");
        answer(main, Activity.RESULT_OK, pickedImage());
        // Waits until the stored avatar path points at an uploaded image.
        Backend.waitFor(() -> App.getInstance().getUserEntity().getUser().getNick_img().contains("/files/image/"));
        String url = App.getInstance().getUserEntity().getUser().getNick_img();
        // the chat face is the uploaded image; the profile gives it with the avatar style "/nick"
        assertEquals(url, TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl() + "/nick");
    }

    /**
     * About-me and about-you texts and a voice intro are saved through the hub, then read back
     * from a hub opened again.
     */
    @Test
    public void editHubAboutMeAboutYouAndVoice() throws IOException {
        signIn(fresh());
        MainActivity main = meTab();
        UserInfoEditActivity hub = openHub(main);

        hub.findViewById(R.id.ll_about_me_edit).performClick();
        AboutMeActivity aboutMe = Backend.follow(hub, AboutMeActivity.class);
        ((EditText) aboutMe.findViewById(R.id.et_content)).setText("喜欢爬山和做饭");
        aboutMe.findViewById(R.id.tv_right_text).performClick();
        // Each text screen closes itself on its right-hand button, and its result is handed to the
        // hub before the next row is tapped.
        returnTo(hub, aboutMe);
        hub.findViewById(R.id.ll_about_you_edit).performClick();
        AboutYouActivity aboutYou = Backend.follow(hub, AboutYouActivity.class);
        ((EditText) aboutYou.findViewById(R.id.et_content)).setText("善良真诚");
        aboutYou.findViewById(R.id.tv_right_text).performClick();
        returnTo(hub, aboutYou);

        // the voice intro: recorded in the dialog (the test writes the microphone's file), then sent
        grantStorage();
        // Adds an external storage dir and allows the manage-external-storage app op, so the voice
        // dialog's storage checks pass.
        AppOpsManager ops = hub.getSystemService(AppOpsManager.class);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), hub.getPackageName(), AppOpsManager.MODE_ALLOWED);
        hub.findViewById(R.id.tv_voice_introduce).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog voice = dialog(VoiceDialog.class);
        // The first tap on iv_voice starts recording. The file is written before the second tap,
        // so it exists with content when that tap ends the recording and submit sends it.
        voice.findViewById(R.id.iv_voice).performClick();
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "youzhi.mp3"))) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        voice.findViewById(R.id.iv_voice).performClick();
        voice.findViewById(R.id.iv_voice_submit).performClick();
        // The dialog closing marks the end of the voice submission.
        Backend.waitFor(() -> !voice.isShowing());

        // Saving closes the hub.
        hub.findViewById(R.id.tv_save).performClick();
        Backend.waitFor(hub::isFinishing);

        // A new hub loads from the server, so these checks read saved data rather than what the
        // first hub still held in memory.
        UserInfoEditActivity again = openHub(main);
        assertEquals("喜欢爬山和做饭", text(again, R.id.tv_about_me));
        assertEquals("善良真诚", text(again, R.id.tv_about_you));
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_voice_play).getVisibility());
    }

    /**
     * Edits height and job, uploads a WeChat QR image, then checks the hub and a reopened info
     * screen.
     */
    @Test
    public void editBasicFieldsAndWechatQr() throws IOException {
        signIn(fresh());
        MainActivity main = meTab();
        UserInfoEditActivity hub = openHub(main);
        hub.findViewById(R.id.ll_information_edit).performClick();
        UserInfoEditInfoActivity info = Backend.follow(hub, UserInfoEditInfoActivity.class);

        info.findViewById(R.id.ll_user_info_height).performClick();
        // The height picker has a single column.
        pick("181");
        info.findViewById(R.id.ll_user_info_job).performClick();
        EditInfoActivity job = Backend.follow(info, EditInfoActivity.class);
        ((EditText) job.findViewById(R.id.edit_info)).setText("工程师");
        job.findViewById(R.id.tv_right_text).performClick();
        returnTo(info, job);
        // The job appears on the info screen as soon as the editor returns, before anything is
        // saved.
        assertEquals("工程师", text(info, R.id.tv_user_career));
        grantStorage();
        info.findViewById(R.id.iv_wechat_code).performClick();
        answer(info, Activity.RESULT_OK, pickedImage());
        // Save is pressed only after the QR upload's loading dialog has closed.
        waitUploaded(info);
        info.findViewById(R.id.btn_save).performClick();
        Backend.waitFor(info::isFinishing);
        returnTo(hub, info);

        TextView height = hub.findViewById(R.id.tv_height);
        // The hub formats the height with a "cm" suffix, while the info screen shows the bare
        // value.
        Backend.waitFor(() -> "181cm".equals(height.getText().toString()));
        assertEquals("工程师", text(hub, R.id.tv_work));
        hub.findViewById(R.id.ll_information_edit).performClick();
        UserInfoEditInfoActivity again = Backend.follow(hub, UserInfoEditInfoActivity.class);
        assertEquals("181", text(again, R.id.tv_user_height));
        // Once a QR code is stored, its view is disabled.
        assertFalse("a stored QR code is not replaced", again.findViewById(R.id.iv_wechat_code).isEnabled());
    }

    /**
     * Sets a partner height range and a wish text from the main screen, after an inverted range is
     * first refused.
     */
    @Test
    public void editPartnerDemands() {
        signIn(fresh());
        // No tab is tapped here; the demand edit button is reached from the main screen as
        // launched.
        MainActivity main = launch();
        main.findViewById(R.id.iv_edit_friend_demand).performClick();
        UserInfoEditDemandActivity demand = Backend.follow(main, UserInfoEditDemandActivity.class);
        demand.findViewById(R.id.ll_user_info_height_demand).performClick();
        // A start of 172 above an end of 160 is refused with a toast.
        pick("172", "160");
        assertEquals("开始身高不能大于结束身高，请重新选择", ShadowToast.getTextOfLatestToast());
        // Runs the toast's posted work before the picker is opened again.
        shadowOf(getMainLooper()).idle();
        demand.findViewById(R.id.ll_user_info_height_demand).performClick();
        pick("160", "172");
        demand.findViewById(R.id.ll_user_info_friend_hope).performClick();
        EditInfoActivity hope = Backend.follow(demand, EditInfoActivity.class);
        ((EditText) hope.findViewById(R.id.edit_info_more)).setText("希望对方性格开朗");
        hope.findViewById(R.id.tv_right_text).performClick();
        returnTo(demand, hope);
        demand.findViewById(R.id.btn_save).performClick();
        Backend.waitFor(demand::isFinishing);

        // the saves have the "me" tab reload the profile from the server (only it sets the text)
        Backend.waitFor(() -> "希望对方性格开朗".equals(App.getInstance().getUserEntity().getUser().getLybyq()));
        main.findViewById(R.id.iv_edit_friend_demand).performClick();
        UserInfoEditDemandActivity again = Backend.follow(main, UserInfoEditDemandActivity.class);
        // The range is shown as start~end.
        assertEquals("160~172", text(again, R.id.tv_user_height_demand));
        assertEquals("希望对方性格开朗", text(again, R.id.tv_user_friend_hope));
    }

    /**
     * Edits the second question card with one photo, after a too-short answer is first refused.
     */
    @Test
    public void editAboutMeCardWithPhoto() {
        signIn(fresh());
        UserInfoEditActivity hub = openHub(meTab());
        RecyclerView cards = hub.findViewById(R.id.three_recycle);
        // The hub must show six cards before the second one is tapped.
        Backend.waitFor(() -> cards.getAdapter().getItemCount() == 6);
        row(cards, 1).findViewById(R.id.tv_edit_question).performClick();
        EditAboutMeActivity edit = Backend.follow(hub, EditAboutMeActivity.class);
        assertEquals("我的爱好", text(edit, R.id.tv_title));

        grantStorage();
        RecyclerView photos = edit.findViewById(R.id.rv_pics);
        row(photos, 0).findViewById(R.id.xiv_pic).performClick();
        tapInDialog("选择相册");
        answer(edit, Activity.RESULT_OK, pickedImage());
        // After the picked upload the photo list grows from one item to two.
        Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        EditText content = edit.findViewById(R.id.et_content);
        content.setText("太短了");
        edit.findViewById(R.id.btn_save).performClick();
        // The short text is refused without a request, so the screen stays open.
        assertFalse(edit.isFinishing());
        content.setText("周末喜欢爬山，也喜欢在家做饭看电影");
        edit.findViewById(R.id.btn_save).performClick();
        Backend.waitFor(edit::isFinishing);
        returnTo(hub, edit);

        // row() is called again on each check so that a fresh layout reflects the updated adapter.
        Backend.waitFor(() -> "周末喜欢爬山，也喜欢在家做饭看电影".equals(((TextView) row(cards, 1).findViewById(R.id.tv_about_me)).getText().toString()));
        RecyclerView images = row(cards, 1).findViewById(R.id.rv_images);
        assertEquals(1, images.getAdapter().getItemCount());
    }

    /**
     * Picks a second tag after an empty choice is refused, then checks that it shows in the hub's
     * tag list.
     */
    @Test
    public void chooseMyTags() {
        signIn(fresh());
        UserInfoEditActivity hub = openHub(meTab());
        RecyclerView myTags = hub.findViewById(R.id.rv_tag);
        Backend.waitFor(() -> myTags.getAdapter().getItemCount() == 1);
        // Tapping the hub's only tag row opens the tag chooser.
        row(myTags, 0).performClick();
        MineTagActivity tags = Backend.follow(hub, MineTagActivity.class);
        RecyclerView candidates = tags.findViewById(R.id.mRecyclerView);
        Backend.waitFor(() -> candidates.getAdapter().getItemCount() == 2);
        tags.findViewById(R.id.btn_save).performClick();
        assertFalse("an empty choice is refused", tags.isFinishing());
        // The second of the two candidates is selected.
        row(candidates, 1).performClick();
        tags.findViewById(R.id.btn_save).performClick();
        Backend.waitFor(tags::isFinishing);
        returnTo(hub, tags);

        Backend.waitFor(() -> myTags.getAdapter().getItemCount() == 2);
        assertEquals("徒步", ((TextView) row(myTags, 1).findViewById(R.id.tv_tag)).getText().toString());
    }

    /**
     * Adds one life photo, then finds it in the album and opens it in the preview.
     */
    @Test
    public void lifePhotoThenAlbumAndPreview() {
        signIn(fresh());
        MainActivity main = meTab();
        UserInfoEditActivity hub = openHub(main);
        hub.findViewById(R.id.btn_official_more).performClick();
        MIneLifeActivity life = Backend.follow(hub, MIneLifeActivity.class);
        RecyclerView photos = life.findViewById(R.id.rv_images);
        // The adapter can still be null before the data arrives, so the count is checked only once
        // it is set.
        Backend.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        grantStorage();
        row(photos, 0).performClick();
        tapInDialog("选择相册");
        answer(life, Activity.RESULT_OK, pickedImage());
        TextView sum = life.findViewById(R.id.tv_sum);
        // The counter shows one photo out of eight places.
        Backend.waitFor(() -> sum.getText().toString().equals("展示我的生活（1/8)"));

        main.findViewById(R.id.ll_mine_album).performClick();
        UserAlbumActivity album = Backend.follow(main, UserAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.rcv_page);
        // The grid is read through BaseQuickAdapter's data list, which holds one entry once the
        // upload is listed.
        Backend.waitFor(() -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 1);
        row(grid, 0).performClick();
        PreviewImageActivity preview = Backend.follow(album, PreviewImageActivity.class);
        String shown = preview.getIntent().getStringArrayListExtra("image_url").get(0);
        // The preview intent's first "image_url" entry must point into the server's image files.
        assertTrue(shown, shown.startsWith(server.filesUrl() + "image/"));
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_image)).getAdapter().getCount());
    }

    /** The verification hub from the "me" tab, once it shows the statuses. */
    static MyAuthActivity openAuth(MainActivity main) {
        // Waits on the real-name and car rows, taken as a sign that the statuses have loaded.
        main.findViewById(R.id.ll_mine_auth).performClick();
        MyAuthActivity auth = Backend.follow(main, MyAuthActivity.class);
        Backend.waitFor(() -> shown(auth, R.id.tv_real_name_authed, R.id.tv_real_name_go_auth)
                && shown(auth, R.id.tv_car_authed, R.id.tv_car_go_auth));
        return auth;
    }

    /** Whether the hub has picked one of a row's two labels (both show until it has loaded). */
    static boolean shown(Activity auth, int authed, int goAuth) {
        // True as soon as the two labels' visibilities differ. If both were hidden, the row would
        // also read as not yet decided.
        return auth.findViewById(authed).getVisibility() != auth.findViewById(goAuth).getVisibility();
    }

    /**
     * Submits a name and ID number. It waits for either the screen closing or the transfer dialog
     * appearing, and returns to the hub only in the first case.
     */
    static void verifyRealName(MyAuthActivity auth, String name, String idcard) {
        auth.findViewById(R.id.tv_real_name_go_auth).performClick();
        VerifiedActivity verified = Backend.follow(auth, VerifiedActivity.class);
        ((EditText) verified.findViewById(R.id.edit_name)).setText(name);
        ((EditText) verified.findViewById(R.id.edit_id_card)).setText(idcard);
        verified.findViewById(R.id.btn_verified_submit).performClick();
        Backend.waitFor(() -> verified.isFinishing() || dialog(ShenfenTrfDialog.class) != null);
        if (verified.isFinishing()) returnTo(auth, verified);
    }

    /**
     * Verifies the real name, then the avatar with a picked photo, and checks that the chat face
     * URL moves into the server's files.
     */
    @Test
    public void realNameAndAvatarVerification() {
        signIn(fresh());
        MainActivity main = meTab();
        MyAuthActivity auth = openAuth(main);
        // The avatar row offers verification before anything has been verified.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_smile_go_auth).getVisibility());
        verifyRealName(auth, "王哲", "110101199408170011");
        Backend.waitFor(() -> auth.findViewById(R.id.tv_real_name_go_auth).getVisibility() == View.GONE);
        assertEquals("已认证", text(auth, R.id.tv_real_name_authed));

        grantStorage();
        auth.findViewById(R.id.tv_smile_go_auth).performClick();
        tapInDialog("选择相册");
        answer(auth, Activity.RESULT_OK, pickedImage());
        Backend.waitFor(() -> auth.findViewById(R.id.tv_smile_go_auth).getVisibility() == View.GONE);
        assertEquals("已认证", text(auth, R.id.tv_smile_authed));
        // After avatar verification, the chat face URL starts with the server's file URL.
        assertTrue(TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl().startsWith(server.filesUrl()));
    }

    /** Submits a work verification with a photo from the hub; returns to the hub. */
    static void verifyWork(MyAuthActivity auth, String company) {
        auth.findViewById(R.id.tv_work_go_auth).performClick();
        WorkAuthActivity work = Backend.follow(auth, WorkAuthActivity.class);
        TextView way = work.findViewById(R.id.tv_select_way);
        // A non-empty tv_select_way shows that the screen has finished loading.
        Backend.waitFor(() -> way.getText().length() > 0);
        work.findViewById(R.id.tv_go_auth).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Clears the refused tap's posted work before the upload starts.
        shadowOf(getMainLooper()).idle();
        grantStorage();
        work.findViewById(R.id.ll_upload).performClick();
        tapInDialog("选择相册");
        answer(work, Activity.RESULT_OK, pickedImage());
        // The upload row hides once the photo has been uploaded, and only then is the company
        // entered.
        Backend.waitFor(() -> work.findViewById(R.id.ll_upload).getVisibility() == View.GONE);
        ((EditText) work.findViewById(R.id.et_company_name)).setText(company);
        work.findViewById(R.id.tv_go_auth).performClick();
        Backend.waitFor(work::isFinishing);
        returnTo(auth, work);
    }

    /**
     * Work verification is blocked until the real name is verified, and afterwards shows as under
     * review.
     */
    @Test
    public void workVerificationShowsUnderReview() {
        signIn(fresh());
        MyAuthActivity auth = openAuth(meTab());
        auth.findViewById(R.id.tv_work_go_auth).performClick();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // The refused tap starts no screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();

        verifyRealName(auth, "王哲", "110101199408170029");
        Backend.waitFor(() -> auth.findViewById(R.id.tv_real_name_go_auth).getVisibility() == View.GONE);
        verifyWork(auth, "有枝科技");
        Backend.waitFor(() -> auth.findViewById(R.id.tv_work_go_auth).getVisibility() == View.GONE);
        assertEquals("审核中", text(auth, R.id.tv_work_authed));
    }

    /**
     * Education is blocked before work is verified. Once real name and work are done, each of four
     * screens is submitted in turn.
     */
    @Test
    public void educationSesameHouseAndCarAfterWork() {
        signIn(fresh());
        MyAuthActivity auth = openAuth(meTab());
        auth.findViewById(R.id.tv_education_go_auth).performClick();
        assertEquals("请先完成工作认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        verifyRealName(auth, "王哲", "110101199408170037");
        Backend.waitFor(() -> auth.findViewById(R.id.tv_real_name_go_auth).getVisibility() == View.GONE);
        verifyWork(auth, "有枝科技");
        Backend.waitFor(() -> auth.findViewById(R.id.tv_work_go_auth).getVisibility() == View.GONE);

        // Each row holds the go-auth id, the authed label id, the screen's class and the text
        // typed into et_score. All four screens share the et_score, iv_auth_add and tv_go_auth
        // ids.
        Object[][] rows = {{R.id.tv_education_go_auth, R.id.tv_education_authed, EducationAuthActivity.class, "复旦大学"},
                {R.id.tv_zhima_go_auth, R.id.tv_zhima_authed, ZhiMaAuthActivity.class, "720"},
                {R.id.tv_house_go_auth, R.id.tv_house_authed, HousreActivity.class, "上海浦东"},
                {R.id.tv_car_go_auth, R.id.tv_car_authed, CarAuthActivity.class, "大众"}};
        grantStorage();
        for (Object[] row : rows) {
            auth.findViewById((int) row[0]).performClick();
            // The Class in row[2] is stored as an Object, so it is cast back to a Class of
            // Activity for follow.
            @SuppressWarnings("unchecked")
            Activity screen = Backend.follow(auth, (Class<Activity>) row[2]);
            ((EditText) screen.findViewById(R.id.et_score)).setText((String) row[3]);
            screen.findViewById(R.id.iv_auth_add).performClick();
            tapInDialog("选择相册");
            answer(screen, Activity.RESULT_OK, pickedImage());
            // The add button hides once the photo upload has finished.
            Backend.waitFor(() -> screen.findViewById(R.id.iv_auth_add).getVisibility() == View.GONE);
            screen.findViewById(R.id.tv_go_auth).performClick();
            Backend.waitFor(screen::isFinishing);
            returnTo(auth, screen);
            // The hub must have refreshed this row before its label is read.
            Backend.waitFor(() -> auth.findViewById((int) row[0]).getVisibility() == View.GONE);
            assertEquals("审核中", text(auth, (int) row[1]));
        }
    }

    /** Hosts a fragment nothing in the app adds yet, as a screen would. */
    static <F extends Fragment> F host(F fragment) {
        // A bare AppCompatActivity is used as the host. commitNow adds the fragment to the content
        // view synchronously, and the idle runs the fragment's posted work.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    /**
     * Uses a fixed account whose stored height and home city the info fragment shows.
     */
    @Test
    public void userInfoAndDiaryFragments() {
        signIn("13800000002");
        UserInfoFragment info = host(UserInfoFragment.newInstance(App.getInstance().getUserEntity()));
        assertEquals("178", ((TextView) info.getView().findViewById(R.id.tv_user_height)).getText().toString());
        assertEquals("上海", ((TextView) info.getView().findViewById(R.id.tv_user_live)).getText().toString());

        UserDiaryFragment diary = host(UserDiaryFragment.newInstance());
        RecyclerView list = diary.getView().findViewById(R.id.rcv_page);
        // The diary list shows 30 entries.
        assertEquals(30, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Only checks that the first row can be laid out and bound.
        row(list, 0);
    }

    /**
     * A card verified by one account moves to a second account only after the transfer is
     * confirmed, and the first account then shows as unverified.
     */
    @Test
    public void idCardVerifiedElsewhereIsMovedOnlyWhenConfirmed() {
        String holder = fresh();
        signIn(holder);
        // The holder verifies the card first, so the screen closes normally.
        verifyRealName(openAuth(meTab()), "林小", "310101199603020048");

        signIn(fresh());
        MyAuthActivity auth = openAuth(meTab());
        auth.findViewById(R.id.tv_real_name_go_auth).performClick();
        VerifiedActivity verified = Backend.follow(auth, VerifiedActivity.class);
        ((EditText) verified.findViewById(R.id.edit_name)).setText("王哲");
        ((EditText) verified.findViewById(R.id.edit_id_card)).setText("3101011996");
        verified.findViewById(R.id.btn_verified_submit).performClick();
        assertEquals("请输入有效身份证号", ShadowToast.getTextOfLatestToast());
        // Runs the toast's posted work before the full number is entered.
        shadowOf(getMainLooper()).idle();
        ((EditText) verified.findViewById(R.id.edit_id_card)).setText("310101199603020048");
        verified.findViewById(R.id.btn_verified_submit).performClick();
        // The same ID number as the holder's brings up the transfer dialog instead of closing the
        // screen.
        Backend.waitFor(() -> dialog(ShenfenTrfDialog.class) != null);
        ShenfenTrfDialog transfer = dialog(ShenfenTrfDialog.class);
        assertEquals("该身份证已认证其他账号，是否转移到当前账号？", ((TextView) transfer.findViewById(R.id.tv_shenfen_state)).getText().toString());
        // The screen stays open until the dialog is answered.
        assertFalse(verified.isFinishing());
        transfer.findViewById(R.id.btn_shenfen_yes).performClick();
        Backend.waitFor(verified::isFinishing);
        returnTo(auth, verified);
        Backend.waitFor(() -> auth.findViewById(R.id.tv_real_name_go_auth).getVisibility() == View.GONE);

        // Signs the holder back in and opens a fresh hub to read the holder's current status.
        signIn(holder);
        MyAuthActivity former = openAuth(meTab());
        // The holder's real-name row offers verification again, showing that the card has moved
        // away.
        assertEquals(View.VISIBLE, former.findViewById(R.id.tv_real_name_go_auth).getVisibility());
    }

    /**
     * Without VIP the help-date row opens the VIP screen. After the grant and a fresh launch, it
     * starts HelpYueActivity.
     */
    @Test
    public void helpDateFromMeTabNeedsVip() {
        String me = signIn(fresh());
        MainActivity main = meTab();
        main.findViewById(R.id.layout_helpyue).performClick();
        Backend.follow(main, OpenVipUnionActivity.class);

        // After this grant the app reports isVip once the new main screen has loaded the profile.
        Backend.grant(me, 1, 0);
        MainActivity vip = meTab();
        Backend.waitFor(App.getInstance()::isVip);
        vip.findViewById(R.id.layout_helpyue).performClick();
        // Reads the class name of the started screen from its intent.
        assertEquals(HelpYueActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}
