/*
 * Robolectric tests walk the app's main tabs, settings screens, password change, account cancel,
 * privacy switches, reporting, feedback and daily sign-in against the backend that Backend.start
 * provides before each test. Screens are reached the way a user reaches them: a click helper
 * performs the click and then drains the main looper, and Backend.follow builds the activity the
 * previous screen started. Server-bound results are polled with Backend.waitFor, while checks made
 * locally on the device are asserted straight after the click. Several tests log out and open a
 * screen again, so that what they assert comes from the server and not from the app's cached user
 * entity. Backend.settle in teardown runs whatever the last taps and requests left queued.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.quavivan.zhi.UiSteps.openMain;
import static com.quavivan.zhi.UiSteps.tab;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.util.EventBusUtil;
import com.base.lib.widget.BottomBarLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavivan.zhi.chat.ui.ChatActivity;
import com.quavivan.zhi.ui.activity.AboutUsActivity;
import com.quavivan.zhi.ui.activity.FeedbackActivity;
import com.quavivan.zhi.ui.activity.IntegrationActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.ModifyPwdActivity;
import com.quavivan.zhi.ui.activity.MyThreeViewsActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.ReportActivity;
import com.quavivan.zhi.ui.activity.SecurityActivity;
import com.quavivan.zhi.ui.activity.SettingActivity;
import com.quavivan.zhi.ui.activity.SignRankActivity;
import com.quavivan.zhi.ui.activity.StateSettingActivity;
import com.quavivan.zhi.ui.activity.TestActivity;
import com.quavivan.zhi.ui.activity.ViolationActivity;
import com.quavivan.zhi.ui.activity.login.SignActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.PasswordLoginActivity;
import com.quavivan.zhi.ui.dialog.CancelAccountDialog;
import com.quavivan.zhi.ui.dialog.CommonTipsDialog;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.ui.fragment.FlyBookFragment;
import com.quavivan.zhi.ui.fragment.MakeFriendsFragment;
import com.quavivan.zhi.ui.fragment.NewMeetFragment;
import com.quavivan.zhi.ui.fragment.PlayAndJoyFragment;
import com.quavivan.zhi.ui.fragment.RecommendFragment;
import com.quavivan.zhi.ui.fragment.SelectedFragment;
import com.quavivan.zhi.ui.fragment.TopicFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Section B: the main screen's tab pages and tab-change events, settings and what it opens, password
 * change, account cancel, privacy switches, violations, report, feedback, daily sign-in, TestActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Holds the backend handle from Backend.start; the report test reads stored rows through it.
     */
    private BackendServer server;

    /**
     * Runs before every test, so each test works against the backend that Backend.start hands
     * back.
     */
    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // runs what the last taps and requests posted (ButterKnife reopens its click guard on the main looper)
        Backend.settle();
    }

    /**
     * Needs a main screen whose INDEX_PLAY tab already has its view, as openMain leaves it; the
     * settings row is on that tab, and the activity it starts is built and returned.
     */
    private static SettingActivity openSettings(MainActivity main) {
        click(tab(main, MainActivity.INDEX_PLAY).getView().findViewById(R.id.ll_mine_setting));
        return Backend.follow(main, SettingActivity.class);
    }

    /** A tap, then the main looper runs (ButterKnife's click guard opens again only then). */
    private static void click(View view) {
        // performClick runs the listener at once; the idle afterwards runs what it posted, and
        // without it a second click in the same test would hit the still-closed guard and be
        // dropped.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The same tap, looked up by id in the activity's view tree.
     */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A user's tap on a switch (the screen reacts to pressed switches only). */
    private static void tap(SwitchButton button) {
        // The pressed state lasts only for the click, so the listener sees a user tap, and it is
        // cleared afterwards so later reads of the switch are not affected.
        button.setPressed(true);
        click(button);
        button.setPressed(false);
    }

    /**
     * The cast fails with a ClassCastException if the id is not an EditText; setText also fires
     * any text watchers the screen has attached.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is compared, so a matching toast followed by another before the poll
     * sees it is missed.
     */
    private static void waitForToast(String text) {
        try {
            // A timeout from waitFor is caught and rethrown with the expected and last toast
            // texts, which the plain failure would not show.
            Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- main tabs ----

    @Test
    public void mainTabsHoldTheirPagesAndFollowTabEvents() {
        // openMain signs this phone in and returns the main screen with its tabs set up.
        MainActivity main = openMain("13800000001");
        ViewPager pager = main.findViewById(R.id.vp_main);

        // The meet tab's root view holds its own inner ViewPager of two pages, separate from the
        // main pager.
        View meet = tab(main, MainActivity.INDEX_MEET).getView();
        ViewPager meetPages = meet.findViewById(R.id.viewpager);
        FragmentPagerAdapter meetAdapter = (FragmentPagerAdapter) meetPages.getAdapter();
        // The page constants come from RecommendFragment, so the adapter's order must match them;
        // a swap fails these instanceof checks.
        assertTrue(meetAdapter.getItem(RecommendFragment.PAGE_ONE) instanceof NewMeetFragment);
        assertTrue(meetAdapter.getItem(RecommendFragment.PAGE_TWO) instanceof SelectedFragment);
        // The radio button moves the inner pager at once; no server answer is involved, so no wait
        // is needed.
        click(meet.findViewById(R.id.rb_select));
        assertEquals(RecommendFragment.PAGE_TWO, meetPages.getCurrentItem());

        // The make-friends tab holds a second inner pager with three pages, checked the same way.
        View square = tab(main, MainActivity.INDEX_JIAO_YOU).getView();
        ViewPager squarePages = square.findViewById(R.id.vp_home);
        FragmentPagerAdapter squareAdapter = (FragmentPagerAdapter) squarePages.getAdapter();
        assertTrue(squareAdapter.getItem(MakeFriendsFragment.PAGE_ONE) instanceof TopicFragment);
        assertTrue(squareAdapter.getItem(MakeFriendsFragment.PAGE_TWO) instanceof FlyBookFragment);
        assertTrue(squareAdapter.getItem(MakeFriendsFragment.PAGE_THREE) instanceof PlayAndJoyFragment);
        // Picking the third page also hides the new-content badge, checked straight after.
        click(square.findViewById(R.id.rb_action));
        assertEquals(MakeFriendsFragment.PAGE_THREE, squarePages.getCurrentItem());
        assertEquals(View.GONE, square.findViewById(R.id.iv_home_new).getVisibility());

        // tapping the bottom bar, and the events other screens post
        BottomBarLayout bar = main.findViewById(R.id.nav_main_bottom);
        // The bar's children are in the same order as the pager's pages, so child INDEX_PLAY maps
        // to page INDEX_PLAY.
        click(bar.getChildAt(MainActivity.INDEX_PLAY));
        assertEquals(MainActivity.INDEX_PLAY, pager.getCurrentItem());
        // Other screens post these plain strings on the event bus; the idle runs whatever the main
        // screen's handler posted before the pager is read.
        EventBusUtil.postEvent("INDEX_MESSAGE");
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.INDEX_MESSAGE, pager.getCurrentItem());
        // The event moves the bottom bar's selection as well as the pager, so the two stay in
        // step.
        assertTrue(bar.getChildAt(MainActivity.INDEX_MESSAGE).isSelected());
        EventBusUtil.postEvent("INDEX_DONG_TAI");
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.INDEX_DONG_TAI, pager.getCurrentItem());
        // The meet tab is set back to its first page here, so the PAGE_TWO check below can only
        // pass if SELECT_FRAGMENT moved it.
        click(meet.findViewById(R.id.rb_recommend));
        EventBusUtil.postEvent("SELECT_FRAGMENT");
        shadowOf(getMainLooper()).idle();
        // One event does two things: the main pager goes to the meet tab and the meet tab's inner
        // pager goes to its second page.
        assertEquals(MainActivity.INDEX_MEET, pager.getCurrentItem());
        assertEquals(RecommendFragment.PAGE_TWO, meetPages.getCurrentItem());
    }

    // ---- settings ----

    @Test
    public void settingsOpenAboutThreeViewsAndHelp() {
        // About and three-views open app screens, which Backend.follow picks up one after the
        // other from the same settings screen.
        SettingActivity settings = openSettings(openMain("13800000001"));
        click(settings, R.id.tv_setting_mine_about);
        Backend.follow(settings, AboutUsActivity.class);
        click(settings, R.id.tv_three);
        Backend.follow(settings, MyThreeViewsActivity.class);
        click(settings, R.id.tv_help_center);
        // The help row starts a VIEW intent for a web page rather than an app screen;
        // getNextStartedActivity takes it off the queue.
        Intent help = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        // Only the action and the host are checked, not the path or the query.
        assertEquals("support.qq.com", help.getData().getHost());
    }

    // ---- password change, cancel account ----

    private static Intent passwordLogin(String phone, String password) {
        // The toast record is cleared first so that the refusal check below sees only this
        // attempt's toasts.
        ShadowToast.reset();
        // A new login screen is built for each attempt, so the state of an earlier attempt is not
        // carried over.
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        // The protocol box is ticked before the login tap, as a user must do.
        click(login, R.id.cb_login_protocol);
        click(login, R.id.btn_login);
        // the welcome toast comes before the main screen starts, so only a refusal ends the wait early
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.showedToast("账号或密码错误"));
        // Returns null when the login was refused, because then nothing was started; otherwise it
        // returns the intent of the next screen.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void changedPasswordWorksAtNextLoginAndOldOneNoLonger() {
        // The old password typed below is this seeded account's current one, so the change
        // succeeds.
        SettingActivity settings = openSettings(openMain("13800000002"));
        click(settings, R.id.tv_setting_security);
        SecurityActivity security = Backend.follow(settings, SecurityActivity.class);
        // The security screen shows the phone with text in front of it, so only the end is
        // compared.
        assertTrue(((TextView) security.findViewById(R.id.tv_user_phone)).getText().toString().endsWith("13800000002"));
        click(security, R.id.btn_modify_pwd);
        ModifyPwdActivity modify = Backend.follow(security, ModifyPwdActivity.class);
        // The three fields are the old password, the new one and its confirmation.
        type(modify, R.id.edit_pwd, "secret2");
        type(modify, R.id.edit_confirm_pwd, "newpass22");
        type(modify, R.id.edit_confirm_new_pwd, "newpass22");
        click(modify, R.id.btn_modify_pwd);
        // The screen finishes only once the server accepts the change, so this wait also orders
        // the toast check after that answer.
        Backend.waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Logging out first makes both logins below start from a signed-out app.
        App.getInstance().logout();
        // The old password now fails: no screen is started and the refusal toast is the latest.
        assertNull(passwordLogin("13800000002", "secret2"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The new password reaches the main screen, which shows the change was stored on the
        // server.
        Intent next = passwordLogin("13800000002", "newpass22");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheScreenStays() {
        // The first attempt combines a wrong old password with two different new ones, so both
        // checks are exercised in turn.
        SettingActivity settings = openSettings(openMain("13800000001"));
        click(settings, R.id.tv_setting_security);
        SecurityActivity security = Backend.follow(settings, SecurityActivity.class);
        click(security, R.id.btn_modify_pwd);
        ModifyPwdActivity modify = Backend.follow(security, ModifyPwdActivity.class);
        type(modify, R.id.edit_pwd, "notmine1");
        type(modify, R.id.edit_confirm_pwd, "newpass11");
        type(modify, R.id.edit_confirm_new_pwd, "newpass12");
        click(modify, R.id.btn_modify_pwd);
        // The mismatch is caught on the device before any request goes out, so the toast is
        // checked with no wait.
        assertEquals("两次输入新密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edit_confirm_new_pwd, "newpass11");
        click(modify, R.id.btn_modify_pwd);
        // With matching new passwords the request does go out, and the server's refusal of the old
        // password comes back as a toast some time later.
        waitForToast("原密码错误");
        // A refused change leaves the screen open for another try.
        assertFalse(modify.isFinishing());
    }

    @Test
    public void cancelAccountShowsItsNoticeAndCloses() {
        // Sign-in without a main screen; the security screen is built directly, as the test needs
        // nothing above it.
        Backend.signIn("13900000201");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security, R.id.btn_cancel_account);
        // The cancel button shows a notice dialog; the account itself is not touched in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CancelAccountDialog && dialog.isShowing());
        // The notice's confirm button only dismisses the dialog.
        click(dialog.findViewById(R.id.know_btn));
        assertFalse(dialog.isShowing());
    }

    // ---- privacy and interaction switches ----

    private static StateSettingActivity openStateSettings(String phone) {
        // Reaches the state-settings screen through the main screen and settings, the way a user
        // does.
        SettingActivity settings = openSettings(openMain(phone));
        click(settings, R.id.tv_setting_state);
        return Backend.follow(settings, StateSettingActivity.class);
    }

    private static StateSettingActivity reopenAfterNewLogin(String phone) {
        // A new login reloads the user from the server, so the reopened screen shows stored values
        // and not values cached in the app.
        App.getInstance().logout();
        return openStateSettings(phone);
    }

    @Test
    public void privacySwitchesComeBackFromTheServer() {
        // One account is used across three logins so that each reopen reads back what the earlier
        // steps stored.
        String phone = "13900000301";
        StateSettingActivity state = openStateSettings(phone);
        // The default option's tick is shown before any change.
        assertEquals(View.VISIBLE, state.findViewById(R.id.iv_ds_selected_icon).getVisibility());
        click(state, R.id.fl_ytd);
        // The tick moves asynchronously, hence the wait before the switches are touched.
        Backend.waitFor(() -> state.findViewById(R.id.iv_ytd_selected_icon).getVisibility() == View.VISIBLE);
        // Both switches flip their stored state; the reopened screen below shows the result for
        // each.
        tap(state.findViewById(R.id.sb_disable_say_hello_switch));
        tap(state.findViewById(R.id.sb_company_switch));
        click(state, R.id.fl_private_letter_authority);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The permission menu lists options in a container; the child at index 1 is the option
        // whose label the row then shows.
        click(((LinearLayout) menu.findViewById(R.id.ll_select_menu_container)).getChildAt(1)
                .findViewById(R.id.tv_select_menu_item));
        TextView letter = state.findViewById(R.id.tv_private_letter);
        Backend.waitFor(() -> "企业认证".equals(letter.getText().toString()));
        // Backend.grant changes the user's record on the backend directly, outside the app, before
        // the next login reads it.
        Backend.grant(App.getInstance().getBianHao(), 1, 0);

        // Each assert below reads the state as the server returns it at this login.
        StateSettingActivity again = reopenAfterNewLogin(phone);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_ytd_selected_icon).getVisibility());
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_disable_say_hello_switch)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_company_switch)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_school_switch)).isChecked());
        assertEquals("企业认证", ((TextView) again.findViewById(R.id.tv_private_letter)).getText().toString());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_disable_share_switch)).isChecked());
        tap(again.findViewById(R.id.sb_disable_share_switch));
        // The wait is on the app's cached user entity, which the screen updates once the share
        // change succeeds.
        Backend.waitFor(() -> App.getInstance().getUserEntity().getShare_setting() == 1);

        // A third login shows the share change was stored on the server and not only in the cached
        // entity.
        StateSettingActivity third = reopenAfterNewLogin(phone);
        assertTrue(((SwitchButton) third.findViewById(R.id.sb_disable_share_switch)).isChecked());
    }

    @Test
    public void sayHelloSwitchIsKeptUnderItsOwnName() {
        // This user has not been through the other switch changes, so only the say-hello setting
        // differs from the defaults.
        StateSettingActivity state = openStateSettings("13900000303");
        tap(state.findViewById(R.id.sb_disable_say_hello_switch));
        // The cached user entity holds the say-hello setting in its user object, apart from the
        // share setting at the top level.
        Backend.waitFor(() -> App.getInstance().getUserEntity().getUser().getSay_hello_setting() == 1);

        // Built again without a new login, so it reads the cached entity; the share switch staying
        // off shows the say-hello change did not land in the share field.
        StateSettingActivity again = Robolectric.buildActivity(StateSettingActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_disable_say_hello_switch)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_disable_share_switch)).isChecked());
    }

    @Test
    public void shareSwitchIsForVipOnly() {
        // This account is not VIP, so the share tap is refused on the device before any request is
        // sent.
        StateSettingActivity state = openStateSettings("13900000302");
        SwitchButton share = state.findViewById(R.id.sb_disable_share_switch);
        tap(share);
        // The refused tap leaves the switch unchecked, shows the VIP-only toast and starts the VIP
        // screen.
        assertFalse(share.isChecked());
        assertEquals("只有VIP用户才能使用禁止分享功能", ShadowToast.getTextOfLatestToast());
        // The VIP screen must be what the refused tap started.
        Backend.follow(state, OpenVipUnionActivity.class);
    }

    // ---- violations, report, feedback ----

    @Test
    public void violationsListShowsTheListedAccounts() {
        // The violations row is reached from the same settings screen as the others.
        SettingActivity settings = openSettings(openMain("13800000001"));
        click(settings, R.id.ll_mine_violation);
        ViolationActivity violations = Backend.follow(settings, ViolationActivity.class);
        RecyclerView list = violations.findViewById(R.id.rcv_page);
        // The wait is the assertion here: the test fails on timeout if the list never fills with
        // at least one row.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** The seed's second user (13800000002). */
    private static final String OTHER = "100002";

    @Test
    public void reportFromChatIsStoredWithItsReason() {
        // The chat target id is OTHER with a prefix in front; the stored complaint must carry
        // OTHER alone as the reported user.
        Backend.signIn("13800000001");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("targetId", "youzhi_" + OTHER)).setup().get();
        // The chat's right-hand text opens a menu whose first item is the report entry.
        click(chat, R.id.tv_right_text);
        Dialog menu = ShadowDialog.getLatestDialog();
        click(((LinearLayout) menu.findViewById(R.id.ll_select_menu_container)).getChildAt(0)
                .findViewById(R.id.tv_select_menu_item));
        ReportActivity report = Backend.follow(chat, ReportActivity.class);
        // The third reason is picked; its string resource is what the stored row must contain.
        click(report, R.id.radio_btn3);
        click(report, R.id.btn_report);
        Backend.waitFor(report::isFinishing);
        assertEquals("举报提交成功，我们会尽快审核！", ShadowToast.getTextOfLatestToast());
        // rows returns the stored complaint rows as one string, so both checks are plain substring
        // matches on its JSON text.
        String stored = server.rows("complain");
        assertTrue(stored, stored.contains("\"df_bh\":\"" + OTHER + "\"") && stored.contains(report.getString(R.string.text_reason3)));
    }

    @Test
    public void reportWithOtherReasonNeedsText() {
        // Built directly with the reported user in the intent, as the chat screen would pass it.
        Backend.signIn("13800000001");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("df_bh", OTHER)).setup().get();
        // The seventh reason asks for text of its own; none is typed, so the send is refused on
        // the device and the screen stays open.
        click(report, R.id.radio_btn7);
        click(report, R.id.btn_report);
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        // Opened with no sign-in of its own; the empty check and the send are both asserted
        // straight after their clicks, with no wait.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.btn_feedback);
        assertEquals("请输入您的反馈意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edt_feedback, "希望多一些同城活动");
        click(feedback, R.id.btn_feedback);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // A successful send closes the screen.
        assertTrue(feedback.isFinishing());
    }

    // ---- daily sign-in ----

    @Test
    public void dailySignInThenRankAndRewards() {
        // A user who has not signed in today, so the sign-in button on the square tab is live.
        MainActivity main = openMain("13900000401");
        View square = tab(main, MainActivity.INDEX_JIAO_YOU).getView();
        click(square.findViewById(R.id.tv_home_signIn));
        // The success label shows only after the server answers, and the success dialog is shown
        // with it.
        Backend.waitFor(() -> square.findViewById(R.id.tv_sign_success).getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);

        // The success label leads to the rank screen, whose own rank text fills in after its
        // request returns.
        click(square.findViewById(R.id.tv_sign_success));
        SignRankActivity rank = Backend.follow(main, SignRankActivity.class);
        TextView myRank = rank.findViewById(R.id.tv_my_rank);
        Backend.waitFor(() -> myRank.getText().toString().startsWith("No."));

        // The points row sits on the INDEX_PLAY tab; the points screen leads on to the reward
        // grid.
        click(tab(main, MainActivity.INDEX_PLAY).getView().findViewById(R.id.ll_mine_points));
        IntegrationActivity points = Backend.follow(main, IntegrationActivity.class);
        click(points, R.id.tv_integration_sign_detail);
        SignActivity rewards = Backend.follow(points, SignActivity.class);
        RecyclerView grid = rewards.findViewById(R.id.rv_sign_in);
        // Rows exist only once the grid's data has arrived and been laid out.
        Backend.waitFor(() -> grid.getChildCount() > 0);
        // the first reward (one day signed) is unlocked: claiming it
        click(grid.getChildAt(0).findViewById(R.id.ll_signin_detail));
        // Claiming shows the success string first, then the row's collected icon appears on
        // rebind.
        waitForToast(rewards.getString(R.string.collection_success));
        Backend.waitFor(() -> grid.getChildAt(0).findViewById(R.id.icon_checkin_collected).getVisibility() == View.VISIBLE);
    }

    @Test
    public void lockedRewardSaysSo() {
        // An account that has not signed in, so its first reward is still locked.
        Backend.signIn("13900000403");
        SignActivity rewards = Robolectric.buildActivity(SignActivity.class).setup().get();
        RecyclerView grid = rewards.findViewById(R.id.rv_sign_in);
        Backend.waitFor(() -> grid.getChildCount() > 0);
        // A locked reward gives no request, only a tips dialog carrying the not-unlocked string.
        click(grid.getChildAt(0).findViewById(R.id.ll_signin_detail));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof CommonTipsDialog && tip.isShowing());
        assertEquals(rewards.getString(R.string.prize_not_unlock), ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void secondSignInOnOneDayIsRefused() {
        // The first sign-in of the day succeeds, and the app records it.
        Backend.signIn("13900000402");
        IntegrationActivity points = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        click(points, R.id.btn_sign_in);
        // hadSigned reads the app's own record, which the first sign-in's answer sets.
        Backend.waitFor(() -> App.getInstance().hadSigned());

        // a second phone that signed in to the account before today's sign-in
        App.getInstance().getUserEntity().setIf_hava_sign("0");
        // This screen reads the cleared flag, so its button is live and the tap reaches the
        // server, which refuses a second sign-in for the day.
        IntegrationActivity other = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        click(other, R.id.btn_sign_in);
        waitForToast("今天已经签到过了");
        // The refusal leaves the button enabled rather than marking the day as done.
        assertTrue(other.findViewById(R.id.btn_sign_in).isEnabled());
    }

    // ---- the test screen ----

    @Test
    public void testActivityOpensItsCardPanel() {
        // One second of main-looper time lets the screen's delayed posts run before the panel is
        // looked for.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(test.findViewById(R.id.card_slide_panel));
    }
}
