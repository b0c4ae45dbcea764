package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.quavivan.zhi.ui.activity.ZhiYouActivity;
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

import java.time.Duration;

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

    /** The bianhao of a signed-up user (signs in once to learn it). */
    private static String bianhao(String phone) {
        Backend.signIn(phone);
        return App.getInstance().getBianHao();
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

    /** The signed-in user follows bianhao through the app's own follow request; returns the server's answer code. */
    private static int follow(String bianhao) {
        int[] step = {-1};
        InteratorFactory.create(UserInteractor.class).follow(bianhao, true, "gz", (type, t, status) -> {
            if (type == IHttpListener.RESPONSE_SUCCESS || type == IHttpListener.RESPONSE_FAIL) {
                step[0] = type;
            }
        });
        Backend.waitFor(() -> step[0] >= 0);
        return step[0];
    }

    /** A opens the chat with friend `name` from the message tab's friends (枝友) page. */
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
        String a = bianhao(A);
        String b = bianhao(B);
        Backend.signIn(B);
        follow(a);
        MainActivity mainA = start(A);
        follow(b);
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
        String d = bianhao("13900000302");
        MainActivity main = start("13900000301");
        Backend.grant(App.getInstance().getBianHao(), 0, 20);
        ChatActivity chat = oldChat(main, d);
        sendOld(chat, "hello from the old screen");

        waitForAlert("是否确认消耗20爱情豆发起本次聊天？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertNotNull(waitForText(messageTab(start("13900000302")), "hello from the old screen"));
    }
}
