/*
 * Drives the account screens end to end under Robolectric against a backend server started before
 * each test: it types into views, clicks them, idles the main looper, and then checks toasts,
 * which screen was started next, App's login state and the user as user/user_info returns it. The
 * helpers find the newest shown dialog holding a given view, locate views by text or type, answer
 * the option wheel, the area lists and the gallery pick, and wait for screens that start after a
 * network reply. The SMS codes typed in are read back from the server, which records the last code
 * it sent per phone.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.AddressActivity;
import com.quavivan.zhi.ui.activity.login.HeightWeightActivity;
import com.quavivan.zhi.ui.activity.login.IconHeadActivity;
import com.quavivan.zhi.ui.activity.login.RegisterActivity;
import com.quavivan.zhi.ui.activity.login.SexAgeActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.quavivan.zhi.ui.activity.ForgetPwdActivity;
import com.quavivan.zhi.ui.activity.SettingActivity;
import com.quavivan.zhi.ui.activity.UserInfo1Activity;
import com.quavivan.zhi.ui.activity.UserInfo2Activity;
import com.quavivan.zhi.ui.activity.reg.UserRegLeadActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.FindPasswordOneActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.FindPasswordTwoActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.OneKeyLoginActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.OtherPhoneLoginActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.PasswordLoginActivity;
import com.quavivan.zhi.ui.activity.user.BindAccountActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.XImageView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import server.BackendServer;

/**
 * Section A of the jobs: registration and the profile steps after it, the SMS-code, password and
 * WeChat logins, binding, the registration wizard, the nickname prompt, password reset and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The running backend for this test; used to read back the SMS codes it sent.
     */
    private BackendServer server;

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() {
        server = Backend.start();
        // Stored before any screen starts, so the splash route in smsLoginFromStart finds consent
        // already given.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isAgree", true);
    }

    /** The screen the splash routes a signed-out user to (consent given). */
    private static OtherPhoneLoginActivity smsLoginFromStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by six seconds so the splash's delayed posts
        // run; no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        return Backend.follow(splash, OtherPhoneLoginActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    private static String toast() {
        // Null if no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until `from` starts another screen, then opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // peek leaves the recorded start in place, so follow can still take it.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Backend.follow(from, expected);
    }

    /** The newest open dialog holding such a view (the tabs' loading dialogs may open after it). */
    private static Dialog dialog(Predicate<View> holds) {
        // Walks from the newest backwards; the list also keeps dismissed dialogs, hence the
        // isShowing check.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && holds.test(shown.get(i).getWindow().getDecorView())) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no such dialog open");
    }

    /** Taps the view showing this text in the open dialog (or its clickable parent). */
    private static void tapInDialog(String text) {
        // First picks the dialog whose views contain the text, then the view showing it.
        View v = find(dialog(d -> find(d, text) != null).getWindow().getDecorView(), text);
        // A label is often a plain TextView inside a clickable row, so this climbs to the nearest
        // parent with a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Exact, depth-first match in child order; the first hit wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T findType(View v, Class<T> type) {
        // The root itself counts, so a matching root is returned before its children are searched.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the option picker's wheel to this value and confirms. */
    private static void pickOption(String value) {
        AlertDialog d = (AlertDialog) dialog(v -> findType(v, NumberPicker.class) != null);
        NumberPicker wheel = findType(d.getWindow().getDecorView(), NumberPicker.class);
        // Uses the label's index in the displayed values as the value, which holds when the
        // wheel's minimum is 0.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        // The positive button confirms the wheel's current value.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks province, city and district in the open area dialog. */
    private static void pickArea(String... names) {
        for (String name : names) {
            // Looks up the newest open list dialog again for each level, since a pick may change
            // or replace the list; a name not in the list is skipped without a click.
            ListView list = findType(dialog(v -> findType(v, ListView.class) != null).getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(list.getItemAtPosition(i))) {
                    // Position and id are both i; no item view is passed.
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Answers the gallery pick the screen asked for with a small PNG file, named by its path (a
     * content or file Uri would make the image view open a file descriptor, which this JVM's module
     * rules keep Robolectric from closing).
     */
    private static File pickPhoto(Activity a) throws IOException {
        // Takes the recorded for-result start and checks it is a pick request.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ask.getAction());
        // Also removes the same start from the plain queue, so later next or follow calls do not
        // see the gallery intent.
        shadowOf(a).getNextStartedActivity(); // the gallery is not a screen of the app
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 blank ARGB bitmap written as PNG at full quality.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A bare path without a scheme is parsed as the Uri; the result arrives with RESULT_OK.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.parse(png.getAbsolutePath())));
        return png;
    }

    /** The signed-in user as user/user_info answers the app. */
    private static User userInfo() {
        AtomicReference<Object> got = new AtomicReference<>();
        // Step 1 keeps the data as is; step 2 keeps status and data as text, so a failure shows up
        // as a readable message in the instanceof assertion below. Other steps are ignored.
        InteratorFactory.create(UserInteractor.class).userInfo((step, data, state) -> {
            if (step == 1 || step == 2) {
                got.set(step == 1 ? data : state + " " + data);
            }
        });
        Backend.waitFor(() -> got.get() != null);
        assertTrue(String.valueOf(got.get()), got.get() instanceof UserInfoEntity);
        return ((UserInfoEntity) got.get()).getUser();
    }

    /** Registers a phone with this password from the SMS login screen; answers the first profile step. */
    private SexAgeActivity register(String phone, String password) {
        OtherPhoneLoginActivity login = smsLoginFromStart();
        tap(login, R.id.tv_register);
        RegisterActivity reg = Backend.follow(login, RegisterActivity.class);
        type(reg, R.id.edit_phone, phone);
        tap(reg, R.id.tv_sms_code);
        // Waits for the server to record a code for this phone before typing it.
        Backend.waitFor(() -> server.lastSmsCode(phone) != null);
        type(reg, R.id.edit_sms_code, server.lastSmsCode(phone));
        type(reg, R.id.edit_pwd, password);
        // The agreement box must be ticked before the register button is tapped.
        tap(reg, R.id.cb_login_protocol);
        tap(reg, R.id.btn_register);
        return next(reg, SexAgeActivity.class);
    }

    @Test
    public void newPhoneRegistersWalksProfileStepsAndLandsInMain() throws IOException {
        SexAgeActivity sexAge = register("13700000001", "pass1234");
        // The user is already signed in on the first profile step.
        assertTrue(App.getInstance().isLogin());

        tap(sexAge, R.id.icon_sex_woman);
        // The date picker is confirmed unchanged; the year asserted below comes from its initial
        // value.
        tap(sexAge, R.id.edit_birth);
        tapInDialog("确定");
        tap(sexAge, R.id.tv_register_next);
        HeightWeightActivity hw = next(sexAge, HeightWeightActivity.class);

        tap(hw, R.id.edit_height);
        pickOption("165");
        tap(hw, R.id.tv_register_next);
        AddressActivity address = next(hw, AddressActivity.class);

        tap(address, R.id.edit_address);
        pickArea("浙江省", "杭州市", "西湖区");
        tap(address, R.id.edit_location);
        pickArea("北京市", "北京市", "海淀区");
        tap(address, R.id.tv_register_next);
        IconHeadActivity head = next(address, IconHeadActivity.class);

        // Granted before the tap so the screen does not stop to ask for storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(head, R.id.iv_head);
        tapInDialog("选择相册");
        File photo = pickPhoto(head);
        // The save toast marks the upload as finished before the nickname step goes on.
        Backend.waitFor(() -> "保存成功".equals(toast()));
        type(head, R.id.edit_nickName, "小禾");
        tap(head, R.id.tv_register_next);
        next(head, MainActivity.class);

        User me = userInfo();
        assertEquals("女", me.getSex());
        // This flow saves only the year, unlike the full date the wizard test expects.
        assertEquals("1990", me.getChusheng());
        assertEquals("165", me.getSg());
        assertEquals("浙江省-杭州市-西湖区", me.getJg());
        assertEquals("北京市-北京市-海淀区", me.getXjd());
        assertEquals("小禾", me.getNick_name());
        // Fetches the stored avatar from the URL the server returned and compares its bytes with
        // the picked PNG.
        try (InputStream in = new URL(me.getNick_img()).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }
    }

    /** Signs a user in with an SMS code, then starts the app again: the splash opens the main screen. */
    private static MainActivity mainFromStart(String phone) {
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a signed-in user the splash routes to the main screen instead of a login screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        return Backend.follow(splash, MainActivity.class);
    }

    /** Opens the "me" tab of the main screen. */
    private static void meTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void smsCodeLoginOpensMainForAKnownPhone() {
        OtherPhoneLoginActivity login = smsLoginFromStart();
        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.tv_sms_code);
        Backend.waitFor(() -> server.lastSmsCode("13800000001") != null);
        type(login, R.id.edit_sms_code, server.lastSmsCode("13800000001"));
        tap(login, R.id.cb_login_protocol);
        tap(login, R.id.btn_login);
        next(login, MainActivity.class);
        assertEquals("小林", userInfo().getNick_name());
        // A non-empty user sign is expected once login succeeds.
        assertTrue(App.getInstance().getUserSign().length() > 0);
    }

    @Test
    public void wrongCodeOrEmptyPhoneShowsTheMessageAndStays() {
        OtherPhoneLoginActivity login = smsLoginFromStart();
        tap(login, R.id.tv_sms_code);
        assertEquals("请输入手机号", toast());

        type(login, R.id.et_phone, "13700000009");
        tap(login, R.id.tv_sms_code);
        Backend.waitFor(() -> server.lastSmsCode("13700000009") != null);
        // Types a code that surely differs from the one sent: "111111" if "000000" was sent, else
        // "000000".
        type(login, R.id.edit_sms_code, "000000".equals(server.lastSmsCode("13700000009")) ? "111111" : "000000");
        tap(login, R.id.cb_login_protocol);
        tap(login, R.id.btn_login);
        Backend.waitFor(() -> "验证码错误".equals(toast()));
        // No screen was started and the user stays signed out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing() && !App.getInstance().isLogin());
    }

    @Test
    public void settingsLogoutThenPasswordLoginKeepsTheUser() {
        MainActivity main = mainFromStart("13800000002");
        // Kept so the account after the password login can be compared with this one.
        String me = App.getInstance().getBianHao();
        meTab(main);
        tap(main, R.id.ll_mine_setting);
        SettingActivity settings = Backend.follow(main, SettingActivity.class);
        tap(settings, R.id.btn_setting_logout);
        tapInDialog("确定");
        assertTrue(!App.getInstance().isLogin());
        PasswordLoginActivity login = Backend.follow(settings, PasswordLoginActivity.class);

        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "secret2");
        tap(login, R.id.cb_login_protocol);
        tap(login, R.id.btn_login);
        next(login, MainActivity.class);
        assertEquals(me, userInfo().getBianhao());
        assertTrue(App.getInstance().getUserSign().length() > 0);
        // the user as written to logs leaves the password out
        User user = userInfo();
        // Set only on the local copy to check that toString leaves it out.
        user.setPassword("secret2");
        assertFalse(user.toString().contains("secret2"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // Built directly, without the splash, with no user signed in.
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "wrong-pass");
        tap(login, R.id.cb_login_protocol);
        tap(login, R.id.btn_login);
        Backend.waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!App.getInstance().isLogin());
    }

    @Test
    public void meTabLogoutLeadsToTheLoginScreens() {
        MainActivity main = mainFromStart("13800000001");
        meTab(main);
        tap(main, R.id.btn_mine_logout);
        tapInDialog("确定");
        assertTrue(!App.getInstance().isLogin());
        // one-key login is unavailable here, so its screen hands over to the SMS-code login
        LoginActivity oneKey = Backend.follow(main, LoginActivity.class);
        Backend.follow(oneKey, OtherPhoneLoginActivity.class);
        // The one-key screen finishes itself after handing over.
        assertTrue(oneKey.isFinishing());
    }

    @Test
    public void weChatLoginMeetsWeChatNotInstalled() {
        OtherPhoneLoginActivity login = smsLoginFromStart();
        tap(login, R.id.wx_login);
        assertEquals("未检测到该手机安装有微信", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** What WeChat's callback screen posts once the user allows the login. */
    private static void weChatAllows(String code) {
        // Builds the SDK's auth response with the OK error code and the given code and posts it on
        // the default EventBus.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        EventBus.getDefault().post(resp);
    }

    @Test
    public void unboundWeChatIsBoundToAPhoneAccountThenLogsIn() {
        OtherPhoneLoginActivity login = smsLoginFromStart();
        // An auth code with no bound account leads to the binding screen.
        weChatAllows("wx-code-1");
        BindAccountActivity bind = next(login, BindAccountActivity.class);
        type(bind, R.id.edit_phone, "13800000001");
        type(bind, R.id.edit_pwd, "secret1");
        tap(bind, R.id.btn_bind);
        next(bind, MainActivity.class);
        String me = App.getInstance().getBianHao();
        assertEquals("小林", userInfo().getNick_name());

        App.getInstance().logout();
        OtherPhoneLoginActivity again = smsLoginFromStart();
        // The same code now opens the main screen directly, and the same user number proves it is
        // the bound account.
        weChatAllows("wx-code-1");
        next(again, MainActivity.class);
        assertEquals(me, App.getInstance().getBianHao());
    }

    @Test
    public void forgottenPasswordIsResetWithACodeThenLogsIn() {
        register("13700000002", "old-pass");
        // Signed out so the splash routes to the SMS login screen.
        App.getInstance().logout();
        OtherPhoneLoginActivity sms = smsLoginFromStart();
        tap(sms, R.id.tv_password_login);
        PasswordLoginActivity login = Backend.follow(sms, PasswordLoginActivity.class);
        tap(login, R.id.tv_forget_password);
        ForgetPwdActivity reset = Backend.follow(login, ForgetPwdActivity.class);

        type(reset, R.id.edit_phone, "13700000002");
        tap(reset, R.id.tv_sms_code);
        Backend.waitFor(() -> server.lastSmsCode("13700000002") != null);
        type(reset, R.id.edit_sms_code, server.lastSmsCode("13700000002"));
        type(reset, R.id.edit_pwd, "new-pass");
        type(reset, R.id.edit_again_pwd, "new-pass");
        tap(reset, R.id.cb_login_protocol);
        tap(reset, R.id.btn_forget_pwd_submit);
        PasswordLoginActivity again = next(reset, PasswordLoginActivity.class);
        // The reset toast shows on the login screen the reset returns to.
        assertEquals("密码已重置,请重新登录", toast());

        type(again, R.id.et_phone, "13700000002");
        type(again, R.id.et_password, "new-pass");
        tap(again, R.id.cb_login_protocol);
        tap(again, R.id.btn_login);
        next(again, MainActivity.class);
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void mainAsksForAMissingNicknameAndSavesIt() {
        mainFromStart("13700000003");
        // Gives the main screen three seconds of looper time to open the nickname prompt.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The prompt is told apart from the tabs' loading dialogs by its nickname field.
        Dialog ask = dialog(v -> v.findViewById(R.id.et_nick_name) != null);
        ((EditText) ask.findViewById(R.id.et_nick_name)).setText("晚风");
        ask.findViewById(R.id.tv_ok).performClick();
        Backend.waitFor(() -> "用户昵称修改成功".equals(toast()));
        assertEquals("晚风", userInfo().getNick_name());
    }

    /** The view with this id on one page of the wizard. */
    private static View page(UserRegLeadActivity wizard, int index, int id) {
        ViewPager pager = wizard.findViewById(R.id.vp_main);
        // Checks the pager is on the expected page first; the fragment at the same index in the
        // manager's list is taken to be that page.
        assertEquals(index, pager.getCurrentItem());
        return wizard.getSupportFragmentManager().getFragments().get(index).getView().findViewById(id);
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void wizardSavesDefaultSexBirthdaySizeAndPlaces() {
        Backend.signIn("13700000004");
        UserRegLeadActivity wizard = Robolectric.buildActivity(UserRegLeadActivity.class).setup().get();
        // Sex is never touched, so the default is what gets saved and asserted below; the date
        // picker is confirmed unchanged.
        tap(page(wizard, 0, R.id.et_birth));
        tapInDialog("确定");
        tap(page(wizard, 0, R.id.tv_next));
        tap(page(wizard, 1, R.id.et_high));
        pickOption("170");
        tap(page(wizard, 1, R.id.et_weight));
        pickOption("52");
        tap(page(wizard, 1, R.id.tv_next));
        tap(page(wizard, 2, R.id.et_now_live));
        pickArea("上海市", "上海市", "徐汇区");
        tap(page(wizard, 2, R.id.et_origin_live));
        pickArea("四川省", "绵阳市", "涪城区");
        tap(page(wizard, 2, R.id.tv_next));
        next(wizard, MainActivity.class);

        User me = userInfo();
        assertEquals("男", me.getSex());
        assertEquals("1990-01-01", me.getChusheng());
        assertEquals("170", me.getSg());
        assertEquals("52", me.getTz());
        assertEquals("上海市-上海市-徐汇区", me.getXjd());
        assertEquals("四川省-绵阳市-涪城区", me.getJg());
    }

    @Test
    public void profilePageThenAlbumPhotoLeadToMain() throws IOException {
        Backend.signIn("13700000005");
        UserInfo1Activity info1 = Robolectric.buildActivity(UserInfo1Activity.class).setup().get();
        type(info1, R.id.edit_name, "青禾");
        tap(info1, R.id.ll_user_sex);
        tapInDialog("男");
        tap(info1, R.id.ll_user_birthday);
        tapInDialog("确定");
        tap(info1, R.id.ll_user_wedding);
        tapInDialog("离异");
        tap(info1, R.id.ll_user_live);
        pickArea("广东省", "深圳市", "南山区");
        tap(info1, R.id.ll_user_birthPlace);
        // Only province and city are picked, so the saved origin ends in a dash with no district,
        // as asserted below.
        pickArea("广东省", "东莞市");
        tap(info1, R.id.ll_user_type);
        tapInDialog("父母");
        tap(info1, R.id.btn_user1_submit);
        UserInfo2Activity info2 = next(info1, UserInfo2Activity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info2, R.id.iv_photo1);
        tapInDialog("选择相册");
        File photo = pickPhoto(info2);
        XImageView shown = info2.findViewById(R.id.iv_photo1);
        // A controller on the image view shows the picked photo has been set before submitting.
        Backend.waitFor(() -> shown.getController() != null);
        tap(info2, R.id.btn_register2_next);
        next(info2, MainActivity.class);

        User me = userInfo();
        assertEquals("青禾", me.getNick_name());
        assertEquals("男", me.getSex());
        assertEquals("离异", me.getHyzt());
        assertEquals("父母", me.getUser_type());
        assertEquals("广东省-深圳市-南山区", me.getXjd());
        assertEquals("广东省-东莞市-", me.getJg());
        // Exactly one personal photo is saved, and its bytes match the picked file.
        assertEquals(1, me.getGrzp().size());
        try (InputStream in = new URL(me.getGrzp().get(0)).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void oldLoginAndFindPasswordScreensOpenAndWaitForTheAgreement() {
        // Each of the two screens first refuses the login button with the agreement toast, then
        // enables it once the box is ticked.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(OneKeyLoginActivity.class, FindPasswordOneActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            tap(a, R.id.btn_login);
            assertEquals("请仔细阅读并同意示例用户服务协议与隐私协议", toast());
            tap(a, R.id.cb_login_protocol);
            assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        }
        // The third screen is only checked to open with its second password field.
        assertNotNull(Robolectric.buildActivity(FindPasswordTwoActivity.class).setup().get().findViewById(R.id.et_password2));
    }

    @Test
    public void aRegisteredPhoneCannotRegisterAgain() {
        OtherPhoneLoginActivity login = smsLoginFromStart();
        tap(login, R.id.tv_register);
        RegisterActivity reg = Backend.follow(login, RegisterActivity.class);
        type(reg, R.id.edit_phone, "13800000001");
        tap(reg, R.id.tv_sms_code);
        // The server refuses to send a code for a registered phone, and no screen is started.
        Backend.waitFor(() -> "该手机号已注册".equals(toast()));
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void aOneLetterNicknameIsRefusedAndTheDialogStays() {
        mainFromStart("13700000006");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog ask = dialog(v -> v.findViewById(R.id.et_nick_name) != null);
        ((EditText) ask.findViewById(R.id.et_nick_name)).setText(" 禾 ");
        tap(ask.findViewById(R.id.tv_ok));
        assertEquals("昵称太短了哦", toast());
        // The prompt stays open after the refusal.
        assertTrue(ask.isShowing());
    }
}
