/*
 * Drives the chat features end to end under Robolectric against the server Backend starts. Each
 * test signs users up or in by phone through the real login screen, sets profiles, VIP kind and
 * love beans through the app's own requests or Backend.grant, and opens the main screen so the
 * message tab logs in to IM. Every sign-in replaces the App's current user, so two users share one
 * device by signing in in turn, and a message is checked by starting the other user and reading
 * their conversation list. Helpers poll the main looper through Backend.waitFor because answers
 * arrive on other threads.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.chat.pickerimage.PickImageActivity;
import com.quavivan.zhi.chat.pickerimage.model.PhotoInfo;
import com.quavivan.zhi.chat.pickerimage.model.PickerContract;
import com.quavivan.zhi.chat.ui.ChatActivity;
import com.quavivan.zhi.chat.widget.keyboard.XhsEmoticonsKeyBoard;
import com.quavivan.zhi.chat.ui.TXConversationFragment;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.chat.txchat.GroupListActivity;
import com.quavivan.zhi.ui.activity.GetWXActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.PrivateMsgActivity;
import com.quavivan.zhi.ui.activity.SingleGroupActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.dialog.VipDialog;
import com.quavivan.zhi.ui.fragment.PrivateChatTipsDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.ZhiYouActivity;
import com.quavivan.zhi.ui.dialog.CommonTipDialog;
import com.quavivan.zhi.ui.dialog.UserPrivateDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.tencent.imsdk.v2.ImService;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Chat: the IM login and conversation list of the message tab, the chat screens and
 * what they offer, with two users taking turns on one device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Phones for the first test only; the other tests use numbers of their own, so with one server
     * kept for the whole JVM their users carry no follows, chats or beans from other tests.
     */
    private static final String A = "13800000001";
    private static final String B = "13800000002";

    /**
     * Tests end right after an assertion, often with requests still in flight; draining them here
     * keeps those answers out of the following test.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * Starts the server and sets the base URL properties before any app class reads them;
     * Backend.start does that work only once per JVM.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    /** The bianhao of the user with phone (signing up a new one), after setting profile fields through the app's own update request. */
    private static String user(String phone, String... fields) {
        // Signing in makes this phone the current user, so the update below and the returned
        // bianhao belong to it; a phone not seen before is signed up.
        Backend.signIn(phone);
        if (fields.length > 0) {
            Map<String, Object> params = new HashMap<>();
            // Fields are name/value pairs; the i + 1 < length bound drops an odd trailing name,
            // e.g. ("nick_name", "x", "wxh") sends only nick_name=x.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                params.put(fields[i], fields[i + 1]);
            }
            // The update is sent only when fields are given, and the call waits for its answer so
            // a later sign-in can't overtake it.
            request(l -> InteratorFactory.create(UserInteractor.class).updateUser(params, l));
        }
        return App.getInstance().getBianHao();
    }

    /** The bianhao of the user with phone, made a VIP (who chats without the bean charge). */
    private static String vip(String phone) {
        String bianhao = user(phone);
        // VIP kind 1 with zero beans; the bianhao is returned so the other user can open a chat
        // with this one.
        Backend.grant(bianhao, 1, 0);
        return bianhao;
    }

    /** Runs one of the app's requests and waits for its answer (success or failure). */
    private static void request(Consumer<IHttpListener> call) {
        // A one-cell array lets the lambda write the flag; |= keeps it true once set, and callback
        // types other than success or fail leave it unchanged, so only a final answer ends the
        // wait.
        boolean[] done = {false};
        call.accept((type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_SUCCESS || type == IHttpListener.RESPONSE_FAIL);
        Backend.waitFor(() -> done[0]);
    }

    /** Each follows the other through the app's own follow request: they become friends (枝友). */
    private static void befriend(String phone1, String phone2) {
        // Both users are made first, which leaves phone2 signed in, so the first follow is phone2
        // following phone1; phone1 then signs in again and follows phone2, making it mutual and
        // leaving phone1 signed in.
        String b1 = user(phone1);
        String b2 = user(phone2);
        request(l -> InteratorFactory.create(UserInteractor.class).follow(b1, true, "gz", l));
        Backend.signIn(phone1);
        request(l -> InteratorFactory.create(UserInteractor.class).follow(b2, true, "gz", l));
    }

    /** Signs in, then starts the program: the splash screen opens the main screen, whose message tab logs in to IM. */
    private static MainActivity start(String phone) {
        // Signing in first means the splash screen finds a saved login; the main screen is built
        // from the intent that StartTest.routeFromSplash takes from the splash screen.
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.routeFromSplash(splash)).setup().get();
        // The IM user id is the bianhao prefixed with youzhi_; waiting for ImService to report
        // this id means the tab's IM login for this user has finished, not a previous user's.
        String me = "youzhi_" + App.getInstance().getBianHao();
        Backend.waitFor(() -> me.equals(ImService.getLoginUser()));
        return main;
    }

    private static View messageTab(MainActivity main) {
        // The message tab is found by fragment class, not by position; if none is attached, the
        // test fails at once.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TXConversationFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    /** Waits until a view under root shows text, then returns it. */
    private static TextView waitForText(View root, String text) {
        TextView[] found = new TextView[1];
        Backend.waitFor(() -> {
            // Advancing the clock by 20 ms also runs posts delayed until then, which idle alone
            // leaves waiting.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            found[0] = find(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    private static TextView find(View v, String text) {
        // Only views that are shown count, and matching is by substring, so "hi" also matches "hi
        // A"; the search is depth first and returns the first hit in child order.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text, or the row holding it. */
    private static void tap(View root, String text) {
        View v = waitForText(root, text);
        // Climbs from the text view to the nearest ancestor with a click listener, e.g. a list row
        // whose label has none of its own.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static ChatLayout chatLayout(Activity chat) {
        return chat.findViewById(R.id.chat_layout);
    }

    /** Types text into the open chat and taps send. */
    private static void send(Activity chat, String text) {
        // Text goes straight into the input view; the send button is found by its label, not by an
        // id.
        ChatLayout layout = chatLayout(chat);
        layout.getInputLayout().getInputText().setText(text);
        tap(layout.getInputLayout(), "发送");
    }

    /** Opens the chat with friend `name` from the message tab's friends (枝友) page. */
    private static TXChatActivity chatWithFriend(MainActivity main, String name) {
        // The route a user takes: the friends icon in the message tab, the friends list, then the
        // private-message button in the row naming the friend.
        messageTab(main).findViewById(R.id.iv_zhiyou).performClick();
        ZhiYouActivity friends = Backend.follow(main, ZhiYouActivity.class);
        // The row is taken as the parent of the name's text view, so the button is looked up only
        // inside that row.
        View row = (View) waitForText(friends.getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.item_zhiyou_sixin).performClick();
        return Backend.follow(friends, TXChatActivity.class);
    }

    /** Opens the old chat screen with bianhao, as the app's ChatActivity.start does. */
    private static ChatActivity oldChat(Activity from, String bianhao) {
        // ChatActivity.start only sends an intent from `from`; follow builds the screen from that
        // intent.
        ChatActivity.start(from, "youzhi_" + bianhao, null);
        ChatActivity chat = Backend.follow(from, ChatActivity.class);
        // A condition that is already true makes waitFor idle the main looper once, so the new
        // screen's first posted work runs before the caller goes on.
        Backend.waitFor(() -> true);
        return chat;
    }

    /** Types text on the old chat screen and taps its send button. */
    private static void sendOld(ChatActivity chat, String text) {
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText(text);
        keyboard.getBtnSend().performClick();
    }

    /** Waits until the old chat screen's list shows just these lines, top to bottom. */
    private static void waitForRows(ChatActivity chat, String... lines) {
        ListView list = chat.findViewById(R.id.lv_chat);
        Backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows without a visible content text view are skipped, so only message text is
                // compared.
                TextView line = list.getChildAt(i).findViewById(R.id.tv_chat_content);
                if (line != null && line.isShown()) {
                    shown.add(line.getText().toString());
                }
            }
            // The lists must be exactly equal: an extra, missing or reordered line keeps the wait
            // going until it times out.
            return shown.equals(Arrays.asList(lines));
        });
    }

    /** Waits for an alert dialog with the message (other screens may show alerts of their own). */
    private static AlertDialog waitForAlert(String message) {
        // The latest alert may belong to another screen, so the wait goes on until the latest one
        // carries this message.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void whatASendsShowsInBsConversationListAndTheAnswerComesBack() {
        // Friends first, because the new chat screen is opened from the friends page; befriend
        // also leaves B's user made, so B's list can be checked later.
        befriend(B, A);
        MainActivity mainA = start(A);
        TXChatActivity chatA = chatWithFriend(mainA, "阿哲");
        send(chatA, "hello");
        waitForText(chatLayout(chatA).getMessageLayout(), "hello");

        // start signs B in, so A's chat screen stays alive but the app now acts as B; B's list
        // must show the message A sent.
        MainActivity mainB = start(B);
        waitForText(messageTab(mainB), "小林 关注了我");
        tap(messageTab(mainB), "hello");
        TXChatActivity chatB = Backend.follow(mainB, TXChatActivity.class);
        waitForText(chatLayout(chatB).getMessageLayout(), "hello");
        send(chatB, "hi A");

        // Starting as A again and reading A's message tab proves that B's reply reached A through
        // the server.
        assertNotNull(waitForText(messageTab(start(A)), "hi A"));
    }

    @Test
    public void oldChatScreenSendsAfterTheTwentyBeanCharge() {
        // The receiver is made first; the sender gets VIP kind 0 and 20 beans after start, so the
        // grant goes to the signed-in sender.
        String d = user("13900000302");
        MainActivity main = start("13900000301");
        Backend.grant(App.getInstance().getBianHao(), 0, 20);
        ChatActivity chat = oldChat(main, d);
        sendOld(chat, "hello from the old screen");

        // Confirming the charge lets the send go through; the receiver's list then shows the
        // message.
        waitForAlert("是否确认消耗20爱情豆发起本次聊天？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNotNull(waitForText(messageTab(start("13900000302")), "hello from the old screen"));
    }

    /**
     * The fixed 360x640dp screen gives the ListView room to lay out all three rows as children,
     * which waitForRows counts.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOldChatScreenListsBothSidesInOrder() {
        String a = vip("13900001501");
        String b = vip("13900001502");
        MainActivity mainA = start("13900001501");
        // Built with its own ActivityController instead of oldChat, so this one screen can be
        // paused, stopped and brought back later.
        ChatActivity.start(mainA, "youzhi_" + b, null);
        ActivityController<ChatActivity> chatA = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(mainA).getNextStartedActivity()).setup();
        sendOld(chatA.get(), "第一句");
        waitForRows(chatA.get(), "第一句");
        sendOld(chatA.get(), "第二句");
        waitForRows(chatA.get(), "第一句", "第二句");
        // A's screen goes to the background while B uses the device.
        chatA.pause().stop();

        ChatActivity chatB = oldChat(start("13900001502"), a);
        sendOld(chatB, "收到");
        waitForRows(chatB, "第一句", "第二句", "收到");

        // A comes back to the open screen, then opens it again
        MainActivity mainA2 = start("13900001501");
        // Resuming the old screen checks that it picks up B's reply; oldChat then checks that a
        // freshly opened screen loads the same three lines.
        chatA.restart().resume();
        waitForRows(chatA.get(), "第一句", "第二句", "收到");
        waitForRows(oldChat(mainA2, b), "第一句", "第二句", "收到");
    }

    @Test
    public void oldChatScreenSendsAPictureFromTheAppsPanel() throws IOException {
        String d = user("13900001402");
        // The sender is VIP, so the send is not stopped by the bean charge.
        Backend.grant(user("13900001401"), 1, 0);
        ChatActivity chat = oldChat(start("13900001401"), d);
        // Permission is granted before tapping, so the picture entry doesn't stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View keyboard = chat.findViewById(R.id.ek_bar);
        tap(keyboard, "+");
        tap(keyboard, "图片");

        // the gallery answers with a picked photo
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        // A small file is written so the photo's path exists on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        PhotoInfo info = new PhotoInfo();
        info.setAbsolutePath(photo.getPath());
        // makeDataIntent builds the result intent the chat screen reads, carrying this one photo.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, PickerContract.makeDataIntent(Collections.singletonList(info)));

        // The receiver's conversation list shows the picture message by its summary text.
        assertNotNull(waitForText(messageTab(start("13900001402")), "[图片]"));
    }

    @Test
    public void exchangeWeChatIdsOnTheOldScreenOnceTheOtherHasAnswered() {
        String g = vip("13900000401");
        String h = vip("13900000402");
        ChatActivity chat = oldChat(start("13900000401"), h);
        // Before the other side has replied, the exchange button only shows a toast.
        chat.findViewById(R.id.btn_change_wx).performClick();
        assertTrue(ShadowToast.showedToast("对方未回复之前禁止使用交换微信功能"));
        sendOld(chat, "hi H");

        ChatActivity reply = oldChat(start("13900000402"), g);
        sendOld(reply, "hi G");
        MainActivity mainG = start("13900000401");
        waitForText(messageTab(mainG), "hi G");
        ChatActivity again = oldChat(mainG, h);
        TextView swap = again.findViewById(R.id.tv_swap_wx);
        // The test takes a top drawable on the swap label as the sign that the exchange is
        // enabled, and taps only after it appears.
        Backend.waitFor(() -> swap.getCompoundDrawables()[1] != null);
        again.findViewById(R.id.btn_change_wx).performClick();
        shadowOf(getMainLooper()).idle(); // the button takes a second tap once the first has been handled
        again.findViewById(R.id.btn_change_wx).performClick();
        // The second tap is refused with a repeat-send toast, which shows the first request went
        // out.
        Backend.waitFor(() -> ShadowToast.showedToast("请勿重复发送"));

        // The other user's list shows the exchange request as the latest message.
        assertNotNull(waitForText(messageTab(start("13900000402")), "请求交换微信"));
    }

    /** Waits for a dialog of the class whose views show text. */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T waitForDialog(Class<T> type, String text) {
        Backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog must be of the class, showing, and hold the text; an earlier
            // dialog of the class is not enough.
            return type.isInstance(d) && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        // The cast is unchecked, but the wait has just proved the latest dialog is of the class.
        return (T) ShadowDialog.getLatestDialog();
    }

    @Test
    public void getTheOthersWeChatWithLoveBeansThenSeeItInTheHistory() {
        user("13900000502", "nick_name", "小鹿", "wxh", "deer_wx");
        String k = user("13900000501", "nick_name", "小柯", "wxh", "kk_wx");
        befriend("13900000502", "13900000501");
        // The asker is made VIP with 20 beans; the VIP gates test below shows a non-VIP is stopped
        // before this point.
        Backend.grant(k, 1, 20);
        TXChatActivity chat = chatWithFriend(start("13900000501"), "小鹿");

        chat.findViewById(R.id.tx_btn_get_wechat_code).performClick();
        // The privacy notice comes first, then the bean confirmation; the final dialog must show
        // the WeChat id the friend set in their profile.
        waitForDialog(UserPrivateDialog.class, "隐私保护").findViewById(R.id.ok).performClick();
        waitForDialog(CommonTipDialog.class, "是否使用爱情豆获取微信？").findViewById(R.id.tv_bottom_button).performClick();
        waitForDialog(CommonTipDialog.class, "deer_wx");

        // The history screen is opened straight through GetWXActivity.start; it must list the
        // friend whose WeChat was just bought.
        GetWXActivity.start(chat);
        GetWXActivity history = Backend.follow(chat, GetWXActivity.class);
        assertNotNull(waitForText(history.getWindow().getDecorView(), "小鹿"));
    }

    @Test
    public void askTheHousekeeperForADateFromTheChat() {
        user("13900000602", "nick_name", "小南");
        String m = user("13900000601", "nick_name", "小明");
        befriend("13900000602", "13900000601");
        // Not VIP, 30 beans.
        Backend.grant(m, 0, 30);
        TXChatActivity chat = chatWithFriend(start("13900000601"), "小南");

        chat.findViewById(R.id.tx_btn_yueta).performClick();
        // The date button opens a popup window, not a dialog, so its content is taken from the
        // application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pop_helpmeyue_btn).performClick();
        // The request succeeds when the success toast appears.
        Backend.waitFor(() -> ShadowToast.showedToast("操作成功"));

        // The popup is opened again for its records entry, and the records screen must list the
        // friend just asked about.
        chat.findViewById(R.id.tx_btn_yueta).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_to_yuercord).performClick();
        HelpYueActivity records = Backend.follow(chat, HelpYueActivity.class);
        assertNotNull(waitForText(records.getWindow().getDecorView(), "小南"));
    }

    @Test
    public void followAndUnfollowFromTheChatHeader() {
        user("13900000702", "nick_name", "小秦");
        befriend("13900000702", "13900000701");
        MainActivity main = start("13900000701");
        TXChatActivity chat = chatWithFriend(main, "小秦");
        TextView label = chat.findViewById(R.id.tx_tv_chat_focus);
        // befriend made the follow mutual; the first tap unfollows and the second follows back,
        // each waited for by its label.
        waitForText(label, "相互关注");

        chat.findViewById(R.id.tx_btn_focus).performClick();
        waitForText(label, "关注TA");
        chat.findViewById(R.id.tx_btn_focus).performClick();
        waitForText(label, "已关注");

        // the server kept it: the friends page lists 小秦 again and the chat shows the follow both ways
        TXChatActivity again = chatWithFriend(main, "小秦");
        assertNotNull(waitForText(again.findViewById(R.id.tx_tv_chat_focus), "相互关注"));
    }

    /** Waits until `from` has started a screen of the class (screens it started before are passed over). */
    private static void assertStarted(Activity from, Class<? extends Activity> type) {
        Backend.waitFor(() -> {
            // Each poll drains the started-activity queue and skips other screens; screens started
            // before the call are drained too.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void groupListShowsTheUsersGroupsAndOpensOneBehindTheVipBanner() {
        MainActivity main = start("13900000801");
        // The user has said something in a group. Groups are made on the IM side: the app can't
        // create or join one, so the message goes in through the IM service itself.
        boolean[] sent = {false};
        // Sends into a group conversation through ImService as the signed-in user; onError fails
        // the test from inside the callback.
        ImService.sendMessage("zhi_group_sh", V2TIMConversation.V2TIM_GROUP, "text", "大家好", "", new ImService.Result<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage value) {
                sent[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        Backend.waitFor(() -> sent[0]);

        // The message tab's right-hand header text opens the group list.
        messageTab(main).findViewById(R.id.tv_right_text).performClick();
        GroupListActivity groups = Backend.follow(main, GroupListActivity.class);
        tap(groups.getWindow().getDecorView(), "大家好");
        TXChatActivity chat = Backend.follow(groups, TXChatActivity.class);
        waitForText(chatLayout(chat).getMessageLayout(), "大家好");

        // a non-VIP reads the group, but the VIP banner takes the input's place
        assertEquals(View.GONE, chatLayout(chat).getInputLayout().getVisibility());
        chatLayout(chat).getBannerLayout().performClick();
        assertStarted(chat, OpenVipUnionActivity.class);
    }

    @Test
    public void privateMessageListShowsTheChats() {
        user("13900000852", "nick_name", "小唐");
        befriend("13900000852", "13900000851");
        MainActivity main = start("13900000851");
        TXChatActivity chat = chatWithFriend(main, "小唐");
        send(chat, "在吗");
        waitForText(chatLayout(chat).getMessageLayout(), "在吗");

        PrivateMsgActivity.start(main);
        PrivateMsgActivity list = Backend.follow(main, PrivateMsgActivity.class);
        // The row holding the last message's text must also hold the friend's name.
        View row = (View) waitForText(list.getWindow().getDecorView(), "在吗").getParent();
        assertNotNull(find(row, "小唐"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyAndCompleteTheProfileFirst() {
        MainActivity main = start("13900000901");
        SingleGroupActivity.start(main);
        SingleGroupActivity groups = Backend.follow(main, SingleGroupActivity.class);
        groups.findViewById(R.id.btn_add).performClick();

        // A fresh user is unverified and lacks the listed profile fields, so the add button shows
        // the tips dialog.
        PrivateChatTipsDialog tips = waitForDialog(PrivateChatTipsDialog.class, "请补充个人信息：微信号、年龄、");
        assertEquals("未认证", ((TextView) tips.findViewById(R.id.tv_auth_status)).getText().toString());
        // Tapping the verification status must start the verification screen.
        tips.findViewById(R.id.tv_auth_status).performClick();
        assertStarted(groups, MyAuthActivity.class);
    }

    @Test
    public void aBlockedUserMeetsTheBlockNoticeOnTheNextMessage() {
        String e = user("13900001001");
        String f = user("13900001002");
        Backend.grant(f, 1, 0);
        ChatActivity chat = oldChat(start("13900001001"), f);
        // The header's right text opens a menu dialog that holds the block entry.
        chat.findViewById(R.id.tv_right_text).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑");
        Backend.waitFor(() -> ShadowToast.showedToast("拉黑成功"));

        // Now as the blocked user, who is VIP, so the alert that appears is the block notice and
        // not the bean charge.
        sendOld(oldChat(start("13900001002"), e), "还在吗");
        waitForAlert("您被对方拉黑或对方拒绝您的好友请求");
    }

    @Test
    public void startingAChatWithoutEnoughBeansLeadsToRecharge() {
        // No grant: the sender has no beans, so confirming the charge must lead to the recharge
        // screen.
        String d = user("13900001102");
        ChatActivity chat = oldChat(start("13900001101"), d);
        sendOld(chat, "hello");
        waitForAlert("是否确认消耗20爱情豆发起本次聊天？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertStarted(chat, LovingBeanActivity.class);
    }

    @Test
    public void theChatScreensVipAndWeChatGates() {
        user("13900001202", "nick_name", "小叶", "wxh", "ye_wx");
        String x = user("13900001201");
        befriend("13900001202", "13900001201");
        TXChatActivity chat = chatWithFriend(start("13900001201"), "小叶");

        // the full profile card is for VIPs
        chat.findViewById(R.id.iv_next).performClick();
        // For a non-VIP the profile card tap shows the VIP dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog && ShadowDialog.getLatestDialog().isShowing());

        // and so is getting the other's WeChat
        chat.findViewById(R.id.tx_btn_get_wechat_code).performClick();
        waitForDialog(UserPrivateDialog.class, "隐私保护").findViewById(R.id.ok).performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("只有VIP用户才能使用获取微信功能"));
        assertStarted(chat, OpenVipUnionActivity.class);

        // a VIP without a WeChat of their own fills it in first
        Backend.grant(x, 1, 0);
        chat.findViewById(R.id.tx_btn_get_wechat_code).performClick();
        Backend.waitFor(() -> ShadowToast.showedToast("请先补充个人微信号"));
        assertStarted(chat, UserInfoEditInfoActivity.class);
    }

    @Test
    public void forwardAMessageIntoAnotherChat() {
        user("13900001302", "nick_name", "小吴");
        user("13900001303", "nick_name", "小王");
        user("13900001301", "nick_name", "小零");
        befriend("13900001302", "13900001301");
        befriend("13900001303", "13900001301");
        MainActivity main = start("13900001301");
        TXChatActivity toWang = chatWithFriend(main, "小王");
        send(toWang, "hi");
        waitForText(chatLayout(toWang).getMessageLayout(), "hi");
        TXChatActivity toWu = chatWithFriend(main, "小吴");
        send(toWu, "看这个");

        // A long press opens the message's popup menu; its second item is fired directly through
        // the shadow's listener and starts the selection screen for a result.
        waitForText(chatLayout(toWu).getMessageLayout(), "看这个").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent pick = shadowOf(toWu).getNextStartedActivityForResult().intent;
        // The selection screen is built from the request intent, and its result is passed back to
        // the chat by hand, as Android would.
        ForwardSelectActivity select = Robolectric.buildActivity(ForwardSelectActivity.class, pick).setup().get();
        ((CheckBox) waitForText(select.getWindow().getDecorView(), "小王")).setChecked(true);
        tap(select.getWindow().getDecorView(), "确定");
        shadowOf(toWu).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The third user's list shows the forwarded text in a row that also names the sender.
        View wang = (View) waitForText(messageTab(start("13900001303")), "看这个").getParent();
        assertNotNull(find(wang, "小零"));
    }

    @Test
    public void aHomeTownWithOneDashStillOpensTheSinglesGroups() {
        // a home town with a single dash ("province-city") opens the screen without a city in the first group
        user("13900001451", "xjd", "浙江-杭州");
        MainActivity main = start("13900001451");
        SingleGroupActivity.start(main);
        SingleGroupActivity groups = Backend.follow(main, SingleGroupActivity.class);
        // The test passes once the screen shows its group listing text, i.e. a home town with a
        // single dash did not stop it from loading.
        waitForText(groups.getWindow().getDecorView(), "有在单身相亲群");
    }
}
