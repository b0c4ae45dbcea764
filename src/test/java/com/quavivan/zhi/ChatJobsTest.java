package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.chat.ui.ChatActivity;
import com.quavivan.zhi.chat.widget.keyboard.XhsEmoticonsKeyBoard;
import com.quavivan.zhi.chat.ui.TXConversationFragment;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.GetWXActivity;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.ZhiYouActivity;
import com.quavivan.zhi.ui.dialog.CommonTipDialog;
import com.quavivan.zhi.ui.dialog.UserPrivateDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.tencent.imsdk.v2.ImService;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Chat (section G): the IM login and conversation list of the message tab, the chat screens and
 * what they offer, with two users taking turns on one device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static final String A = "13800000001";
    private static final String B = "13800000002";

    @Before
    public void setUp() {
        Backend.start();
        // Fresco's native loader wants a library folder, which Robolectric's package lacks.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
    }

    /** The bianhao of the user with phone (signing up a new one), after setting profile fields through the app's own update request. */
    private static String user(String phone, String... fields) {
        Backend.signIn(phone);
        if (fields.length > 0) {
            Map<String, Object> params = new HashMap<>();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                params.put(fields[i], fields[i + 1]);
            }
            request(l -> InteratorFactory.create(UserInteractor.class).updateUser(params, l));
        }
        return App.getInstance().getBianHao();
    }

    /** Runs one of the app's requests and waits for its answer (success or failure). */
    private static void request(Consumer<IHttpListener> call) {
        boolean[] done = {false};
        call.accept((type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_SUCCESS || type == IHttpListener.RESPONSE_FAIL);
        Backend.waitFor(() -> done[0]);
    }

    /** Each follows the other through the app's own follow request: they become friends (枝友). */
    private static void befriend(String phone1, String phone2) {
        String b1 = user(phone1);
        String b2 = user(phone2);
        request(l -> InteratorFactory.create(UserInteractor.class).follow(b1, true, "gz", l));
        Backend.signIn(phone1);
        request(l -> InteratorFactory.create(UserInteractor.class).follow(b2, true, "gz", l));
    }

    /** Signs in, then starts the program: the splash screen opens the main screen, whose message tab logs in to IM. */
    private static MainActivity start(String phone) {
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.routeFromSplash(splash)).setup().get();
        String me = "youzhi_" + App.getInstance().getBianHao();
        Backend.waitFor(() -> me.equals(ImService.getLoginUser()));
        return main;
    }

    private static View messageTab(MainActivity main) {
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
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            found[0] = find(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    private static TextView find(View v, String text) {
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
        ChatLayout layout = chatLayout(chat);
        layout.getInputLayout().getInputText().setText(text);
        tap(layout.getInputLayout(), "发送");
    }

    /** Opens the chat with friend `name` from the message tab's friends (枝友) page. */
    private static TXChatActivity chatWithFriend(MainActivity main, String name) {
        messageTab(main).findViewById(R.id.iv_zhiyou).performClick();
        ZhiYouActivity friends = Backend.follow(main, ZhiYouActivity.class);
        View row = (View) waitForText(friends.getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.item_zhiyou_sixin).performClick();
        return Backend.follow(friends, TXChatActivity.class);
    }

    /** Opens the old chat screen with bianhao, as the app's ChatActivity.start does. */
    private static ChatActivity oldChat(Activity from, String bianhao) {
        ChatActivity.start(from, "youzhi_" + bianhao, null);
        ChatActivity chat = Backend.follow(from, ChatActivity.class);
        Backend.waitFor(() -> true);
        return chat;
    }

    /** Types text on the old chat screen and taps its send button. */
    private static void sendOld(ChatActivity chat, String text) {
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_bar);
        keyboard.getEtChat().setText(text);
        keyboard.getBtnSend().performClick();
    }

    /** Waits for an alert dialog with the message (other screens may show alerts of their own). */
    private static AlertDialog waitForAlert(String message) {
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void whatASendsShowsInBsConversationListAndTheAnswerComesBack() {
        befriend(B, A);
        MainActivity mainA = start(A);
        TXChatActivity chatA = chatWithFriend(mainA, "阿哲");
        send(chatA, "hello");
        waitForText(chatLayout(chatA).getMessageLayout(), "hello");

        MainActivity mainB = start(B);
        tap(messageTab(mainB), "hello");
        TXChatActivity chatB = Backend.follow(mainB, TXChatActivity.class);
        waitForText(chatLayout(chatB).getMessageLayout(), "hello");
        send(chatB, "hi A");

        assertNotNull(waitForText(messageTab(start(A)), "hi A"));
    }

    @Test
    public void oldChatScreenSendsAfterTheTwentyBeanCharge() {
        String d = user("13900000302");
        MainActivity main = start("13900000301");
        Backend.grant(App.getInstance().getBianHao(), 0, 20);
        ChatActivity chat = oldChat(main, d);
        sendOld(chat, "hello from the old screen");

        waitForAlert("是否确认消耗20爱情豆发起本次聊天？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNotNull(waitForText(messageTab(start("13900000302")), "hello from the old screen"));
    }

    @Test
    public void exchangeWeChatIdsOnTheOldScreenOnceTheOtherHasAnswered() {
        String g = user("13900000401");
        String h = user("13900000402");
        Backend.grant(g, 1, 0);
        Backend.grant(h, 1, 0);
        ChatActivity chat = oldChat(start("13900000401"), h);
        chat.findViewById(R.id.btn_change_wx).performClick();
        assertEquals("对方未回复之前禁止使用交换微信功能", ShadowToast.getTextOfLatestToast());
        sendOld(chat, "hi H");

        ChatActivity reply = oldChat(start("13900000402"), g);
        sendOld(reply, "hi G");
        MainActivity mainG = start("13900000401");
        waitForText(messageTab(mainG), "hi G");
        ChatActivity again = oldChat(mainG, h);
        TextView swap = again.findViewById(R.id.tv_swap_wx);
        Backend.waitFor(() -> swap.getCompoundDrawables()[1] != null);
        again.findViewById(R.id.btn_change_wx).performClick();
        again.findViewById(R.id.btn_change_wx).performClick();
        Backend.waitFor(() -> "请勿重复发送".equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(waitForText(messageTab(start("13900000402")), "请求交换微信"));
    }

    /** Waits for a dialog of the class whose views show text. */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T waitForDialog(Class<T> type, String text) {
        Backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        return (T) ShadowDialog.getLatestDialog();
    }

    @Test
    public void getTheOthersWeChatWithLoveBeansThenSeeItInTheHistory() {
        user("13900000502", "nick_name", "小鹿", "wxh", "deer_wx");
        String k = user("13900000501", "nick_name", "小柯", "wxh", "kk_wx");
        befriend("13900000502", "13900000501");
        Backend.grant(k, 1, 20);
        TXChatActivity chat = chatWithFriend(start("13900000501"), "小鹿");

        chat.findViewById(R.id.tx_btn_get_wechat_code).performClick();
        waitForDialog(UserPrivateDialog.class, "隐私保护").findViewById(R.id.ok).performClick();
        waitForDialog(CommonTipDialog.class, "是否使用爱情豆获取微信？").findViewById(R.id.tv_bottom_button).performClick();
        waitForDialog(CommonTipDialog.class, "deer_wx");

        GetWXActivity.start(chat);
        GetWXActivity history = Backend.follow(chat, GetWXActivity.class);
        assertNotNull(waitForText(history.getWindow().getDecorView(), "小鹿"));
    }

    @Test
    public void askTheHousekeeperForADateFromTheChat() {
        user("13900000602", "nick_name", "小南");
        String m = user("13900000601", "nick_name", "小明");
        befriend("13900000602", "13900000601");
        Backend.grant(m, 0, 30);
        TXChatActivity chat = chatWithFriend(start("13900000601"), "小南");

        chat.findViewById(R.id.tx_btn_yueta).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pop_helpmeyue_btn).performClick();
        Backend.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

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
        waitForText(label, "相互关注");

        chat.findViewById(R.id.tx_btn_focus).performClick();
        waitForText(label, "关注TA");
        chat.findViewById(R.id.tx_btn_focus).performClick();
        waitForText(label, "已关注");

        // the server kept it: the friends page lists 小秦 again and the chat shows the follow both ways
        TXChatActivity again = chatWithFriend(main, "小秦");
        assertNotNull(waitForText(again.findViewById(R.id.tx_tv_chat_focus), "相互关注"));
    }
}
