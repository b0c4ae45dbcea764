/*
 * Runs end-to-end Robolectric tests of the people screens: friends, friend requests, interactions,
 * follows and fans, likes, visitors, footprints, user pages, rankings, tags and sharing. Each test
 * signs users in through Backend, opens MainActivity or another screen, taps real views, then
 * polls with Backend.waitFor until rows, toasts, dialogs or started intents show the request's
 * answer. The signed-in identity is read back from App.getInstance(), so tests with two users
 * switch by calling main() or user() again and then open fresh screens. Setup steps that no screen
 * offers go through request(), which uses the app's UserInteractor, or through post().
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.AnswerBean;
import com.quavivan.zhi.entity.CatUserRankData;
import com.quavivan.zhi.entity.InteractEntity;
import com.quavivan.zhi.entity.NewAddEntity;
import com.quavivan.zhi.entity.TagAllUserBean;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.entity.TypeAllTagBean;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.YouZhiEntity;
import com.quavivan.zhi.ui.activity.FansActivity;
import com.quavivan.zhi.ui.activity.FollowsActivity;
import com.quavivan.zhi.ui.activity.FootPrintActivity;
import com.quavivan.zhi.ui.activity.InteractActivity;
import com.quavivan.zhi.ui.activity.LikeAndNotActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.OfficialInformationActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.TagActivity;
import com.quavivan.zhi.ui.activity.UserTopActivity;
import com.quavivan.zhi.ui.activity.ZhiYouActivity;
import com.quavivan.zhi.ui.activity.ZhiYouApplyActivity;
import com.quavivan.zhi.ui.activity.ZhiYouMessageActivity;
import com.quavivan.zhi.ui.activity.main_my.MemberVisitedActivity;
import com.quavivan.zhi.ui.activity.main_my.NewAddActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.MyUserDyContainerActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.AboutMeQuestionsActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.dialog.ChatFocusDialog;
import com.quavivan.zhi.ui.dialog.InputDialog;
import com.quavivan.zhi.ui.dialog.LastActiveDialog;
import com.quavivan.zhi.ui.dialog.OtherUserShareDialog;
import com.quavivan.zhi.ui.dialog.PostAnswerMsgDialog;
import com.quavivan.zhi.ui.dialog.ReasonDialog;
import com.quavivan.zhi.ui.dialog.RechargeDialog;
import com.quavivan.zhi.ui.dialog.ShareFriendDialog;
import com.quavivan.zhi.ui.dialog.ShareUserDialog;
import com.quavivan.zhi.ui.fragment.PrivateChatTipsDialog;
import com.quavivan.zhi.ui.fragment.RecommendFragment;
import com.quavivan.zhi.ui.fragment.SelectedFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.business.AboutMeView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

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
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * People: friends, requests, interactions, follows and fans, likes, visitors, newest users,
 * footprints, user pages, rankings, tags and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /**
     * Starts Backend before each test; post() calls Backend.start() again mid-test only to read
     * its baseUrl().
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    /** Lets the requests answer and posted work run (ButterKnife re-enables clicks by a post). */
    @After
    public void settle() {
        // Runs after every test so that answers still in flight and work posted to the looper
        // finish before the next test signs anyone in.
        Backend.settle();
    }

    /** Signs in as a new or known user and answers their bianhao. */
    private static String user(String phone) {
        // Whoever was signed in last is who later requests act as, so a helper that signs in as a
        // second user leaves that user signed in for the caller.
        Backend.signIn(phone);
        return App.getInstance().getBianHao();
    }

    /** Signs in (consent given, libraries started as the splash does) and opens the main screen. */
    private static MainActivity main(String phone) {
        Backend.signIn(phone);
        // initServer runs after signIn so the libraries start with the new user's session; each
        // call builds a new MainActivity and leaves earlier ones in place.
        App.getInstance().initServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Index mapping as the tests use it: 0 holds the recommend tab, 3 the conversations and
     * friends entry, 4 the "mine" tab with follows, fans, visitors and footprints.
     */
    private static void tab(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(index);
        // Idling attaches the page's fragment, so its views can then be found through
        // main.findViewById.
        shadowOf(getMainLooper()).idle();
    }

    /** The rows a list shows once the answer has arrived. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View root, int list, int count) {
        // T is chosen by the caller, for example PeopleJobsTest.<User>rows(...). The wait needs
        // the exact count: a list that settles at another size never meets the condition.
        BaseQuickAdapter<T, ?> adapter = adapterOf(root.findViewById(list));
        Backend.waitFor(() -> adapter.getData().size() == count);
        return adapter.getData();
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapterOf(RecyclerView list) {
        // Unchecked cast; a list whose adapter is not a BaseQuickAdapter throws ClassCastException
        // here.
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** Waits until a list shows its empty view. */
    private static void empty(RecyclerView rv) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // An empty adapter counts one item only while it shows its empty view, so both checks are
        // needed; checking data alone would pass before the first answer arrives.
        Backend.waitFor(() -> adapter.getData().isEmpty() && adapter.getItemCount() == 1);
    }

    private static <T> List<T> rows(Activity page, int count) {
        // Every list screen used with this overload keeps its rows in R.id.rcv_page inside the
        // window's decor view.
        return rows(page.getWindow().getDecorView(), R.id.rcv_page, count);
    }

    /** Taps a row of a list, or the view with this id inside it (0: the row itself). */
    private static void tapRow(View root, int list, int position, int child) {
        RecyclerView rv = root.findViewById(list);
        // Off-screen lists are never laid out, so no view holders are bound and
        // findViewHolderForAdapterPosition would return null. Measuring and laying out at a
        // phone-sized 1080x1920 binds the rows that fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        // Runs whatever the click posted, such as starting a screen or showing a dialog, before
        // the caller checks for it.
        shadowOf(getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared. An identical earlier toast would satisfy the wait at
        // once, which is why callers reset ShadowToast before repeating an action that shows the
        // same text.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog of this kind the screen has shown, once shown. */
    private static <T extends Dialog> T dialog(Class<T> kind) {
        // If a dialog of this kind was already shown earlier in the test, the wait passes at once.
        Backend.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(kind::isInstance));
        // reduce keeps the last match, so the most recently shown dialog of the kind is returned
        // rather than an older closed one.
        return kind.cast(ShadowDialog.getShownDialogs().stream().filter(kind::isInstance).reduce((x, y) -> y).get());
    }

    /** Opens another user's page, as a tap on their avatar does, once its profile has arrived. */
    private static OtherUserPageNewActivity userPage(Activity from, String bianhao) {
        OtherUserPageNewActivity.start(from, bianhao);
        // Backend.follow gets the OtherUserPageNewActivity that start() asked the page to open;
        // shown() then waits for its profile.
        return shown(Backend.follow(from, OtherUserPageNewActivity.class), bianhao);
    }

    private static OtherUserPageNewActivity shown(OtherUserPageNewActivity page, String bianhao) {
        // own() is used instead of findViewById because it skips RecyclerView rows, which might
        // also contain a tv_id; the wait ends once the id text includes the bianhao.
        Backend.waitFor(() -> own(page.getWindow().getDecorView(), R.id.tv_id).getText().toString().contains(bianhao));
        return page;
    }

    /** Likes (follows) a user from their page. */
    private static void like(Activity from, String bianhao) {
        // Cleared first so the wait below can't be met by a success toast from an earlier step.
        ShadowToast.reset();
        userPage(from, bianhao).findViewById(R.id.tv_like).performClick();
        waitToast("操作成功");
    }

    @Test
    public void followsAndFansShowEachOther() {
        // b only registers here. main() then signs in a second user, a, who likes b, so a shows
        // under b's fans and b under a's follows.
        String b = user("13915000101");
        MainActivity main = main("13915000102");
        String a = App.getInstance().getBianHao();
        like(main, b);
        tab(main, 4);
        main.findViewById(R.id.mine_follows_layout).performClick();
        List<User> follows = rows(Backend.follow(main, FollowsActivity.class), 1);
        assertEquals(b, follows.get(0).getBianhao());

        main = main("13915000101");
        tab(main, 4);
        main.findViewById(R.id.mine_fans_layout).performClick();
        FansActivity fansPage = Backend.follow(main, FansActivity.class);
        List<User> fans = rows(fansPage, 1);
        assertEquals(a, fans.get(0).getBianhao());
        // b has not followed a back, so the fan row is marked as not followed.
        assertFalse(fans.get(0).isFollow());
        tapRow(fansPage.getWindow().getDecorView(), R.id.rcv_page, 0, 0);
        shown(Backend.follow(fansPage, OtherUserPageNewActivity.class), a);
    }

    /** The started screen, once the app's answer has started it. */
    private static Intent started(Activity from) {
        // The screen starts only after the app's answer arrives, so this peeks until an intent is
        // queued and then takes it.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void likeUnlikeAndSuperLikeFromUserPage() {
        String b = user("13915001101");
        String a = user("13915001102");
        // Gives a the beans that a super-like costs (see likedAndNoFeelingListsWithSuperLike), so
        // the later super-like opens a chat instead of the recharge dialog.
        Backend.grant(a, 0, 20);
        MainActivity main = main("13915001102");
        OtherUserPageNewActivity page = userPage(main, b);
        page.findViewById(R.id.tv_like).performClick();
        waitToast("操作成功");
        // The second tap on tv_like undoes the like and shows the same toast, so the first toast
        // has to be cleared.
        ShadowToast.reset();
        page.findViewById(R.id.tv_like).performClick();
        waitToast("操作成功");
        tab(main, 4);
        main.findViewById(R.id.mine_follows_layout).performClick();
        FollowsActivity follows = Backend.follow(main, FollowsActivity.class);
        empty(follows.findViewById(R.id.rcv_page));

        // A super-like opens a chat with b (conversation id "youzhi_" plus the bianhao) and, as
        // the next check shows, puts b back in the follows list.
        page.findViewById(R.id.tv_super_love).performClick();
        Intent chat = started(page);
        assertEquals(TXChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("superLike", chat.getStringExtra("type"));
        assertEquals("youzhi_" + b, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // The "mine" tab is still the current page from the tab switch above, so the follows entry
        // can be tapped again.
        main.findViewById(R.id.mine_follows_layout).performClick();
        assertEquals(b, PeopleJobsTest.<User>rows(Backend.follow(main, FollowsActivity.class), 1).get(0).getBianhao());
    }

    @Test
    public void friendsGridOpensPageAndDirectMessage() {
        String a = user("13915000201");
        MainActivity main = main("13915000202");
        String b = App.getInstance().getBianHao();
        // b likes a first; when a then likes b back, the follow is mutual and the ChatFocusDialog
        // offers a direct message.
        like(main, a);
        main = main("13915000201");
        OtherUserPageNewActivity page = userPage(main, b);
        page.findViewById(R.id.tv_like).performClick();
        dialog(ChatFocusDialog.class).findViewById(R.id.tv_send_msg).performClick();
        // The chat starts straight from the dialog's tap without waiting for an answer, so the
        // intent is already queued.
        assertEquals("receiveChatMessage", shadowOf(page).getNextStartedActivity().getStringExtra("type"));
        tab(main, 3);
        main.findViewById(R.id.iv_zhiyou).performClick();
        ZhiYouActivity friends = Backend.follow(main, ZhiYouActivity.class);
        List<YouZhiEntity> shown = rows(friends, 1);
        assertEquals(b, String.valueOf(shown.get(0).getBianhao()));
        View root = friends.getWindow().getDecorView();
        tapRow(root, R.id.rcv_page, 0, R.id.item_zhiyou_avatar);
        shown(Backend.follow(friends, OtherUserPageNewActivity.class), b);
        // The same row's private-message button opens a chat whose conversation id is "youzhi_"
        // plus the friend's bianhao.
        tapRow(root, R.id.rcv_page, 0, R.id.item_zhiyou_sixin);
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(TXChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("youzhi_" + b, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    private static UserInteractor users() {
        return InteratorFactory.create(UserInteractor.class);
    }

    /** Sends one of the app's own requests from this screen and answers its data (setup steps). */
    private static Object request(IBaseView screen, Consumer<HttpResponseListener<Object>> send) {
        // One-element arrays hold the answer because the anonymous listener can only capture
        // effectively final locals.
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        send.accept(new HttpResponseListener<Object>(screen) {
            @Override
            public void onSuccess(Object data) {
                answer[0] = data;
                done[0] = true;
            }
        });
        Backend.waitFor(() -> done[0]);
        // Answers the envelope's data as the listener received it; callers cast it to the type the
        // request returns.
        return answer[0];
    }

    /**
     * Posts a form to the stand-in as the signed-in user and answers the envelope's data: for the
     * one step no screen of the app takes (answering another user's question to apply as a friend).
     */
    private static Object post(String path, String form) {
        try {
            // Requests go to the same base URL the app uses, carrying the signed-in user's token,
            // so the post acts as whoever is signed in now.
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", App.getInstance().getToken());
            // The form is sent as given: callers URL-encode the values that need it.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            // Any code other than 200 fails the test, with the server's msg as the failure
            // message.
            assertEquals(answer.getString("msg"), 200, answer.getIntValue("code"));
            return answer.get("data");
        } catch (IOException e) {
            // IOException is turned into an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** A applies to be B's friend by answering the question B set; A stays signed in. */
    private static void apply(String phoneA, String phoneB, String answer) {
        // B signs in first and sets a question through the app's interactor, because only the
        // asker can save it.
        MainActivity main = main(phoneB);
        String b = App.getInstance().getBianHao();
        request(main, l -> users().saveRandQuestion("周末喜欢做什么？", l));
        // A then signs in and answers the first question on B's list, which is the one just saved,
        // since B's account is new.
        user(phoneA);
        JSONObject question = ((JSONObject) post("chat/v2/question/list", "bianhao=" + b)).getJSONArray("list").getJSONObject(0);
        // The answer is URL-encoded because it goes straight into the form body.
        post("chat/v2/question/answer", "question_id=" + question.getString("id") + "&con=" + URLEncoder.encode(answer, StandardCharsets.UTF_8));
    }

    /** Turns a screen's pager to this page and answers the page's view. */
    private static View pageOf(FragmentActivity host, int pager, int index) {
        ((ViewPager) host.findViewById(pager)).setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
        // Assumes the manager holds the pager's fragments in page order, so index 2 of the pager
        // is fragment 2. Any other fragment the host adds would shift this.
        return host.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void friendRequestAgreedMakesFriends() {
        // apply() leaves the applicant signed in, so the next line reads the applicant's bianhao.
        apply("13915000301", "13915000302", "爬山和看电影");
        String a = App.getInstance().getBianHao();
        main("13915000302");
        // Page 0 of the friend message screen lists the requests this user has received.
        ZhiYouMessageActivity inbox = Robolectric.buildActivity(ZhiYouMessageActivity.class).setup().get();
        View received = pageOf(inbox, R.id.vp_list, 0);
        List<AnswerBean> requests = rows(received, R.id.rcv_page, 1);
        assertEquals(a, requests.get(0).getUser().getBianhao());
        tapRow(received, R.id.rcv_page, 0, 0);
        ZhiYouApplyActivity request = Backend.follow(inbox, ZhiYouApplyActivity.class);
        // The request screen shows the applicant's answer to the question.
        assertEquals("爬山和看电影", ((TextView) request.findViewById(R.id.et_content)).getText().toString());
        request.findViewById(R.id.btn_agree).performClick();
        waitToast("操作成功");
        // Agreeing finishes the request screen once the success toast shows.
        assertTrue(request.isFinishing());

        ZhiYouActivity friends = Robolectric.buildActivity(ZhiYouActivity.class).setup().get();
        assertEquals(a, String.valueOf(PeopleJobsTest.<YouZhiEntity>rows(friends, 1).get(0).getBianhao()));
    }

    @Test
    public void refusedRequestNeedsAReasonAndShowsItToTheApplicant() {
        apply("13915000311", "13915000312", "看书");
        main("13915000312");
        View received = pageOf(Robolectric.buildActivity(ZhiYouMessageActivity.class).setup().get(), R.id.vp_list, 0);
        rows(received, R.id.rcv_page, 1);
        tapRow(received, R.id.rcv_page, 0, R.id.btn_refuse);
        PostAnswerMsgDialog refuse = dialog(PostAnswerMsgDialog.class);
        // Posting with no reason leaves the dialog open, so a reason is required.
        refuse.findViewById(R.id.tv_post).performClick();
        assertTrue(refuse.isShowing());
        ((EditText) refuse.findViewById(R.id.et_content)).setText("我们不太合适");
        refuse.findViewById(R.id.tv_post).performClick();
        waitToast("操作成功");

        main("13915000311");
        // Page 1 lists the requests this user has sent; a refused one has status -1 and shows the
        // reason in a ReasonDialog.
        View sent = pageOf(Robolectric.buildActivity(ZhiYouMessageActivity.class).setup().get(), R.id.vp_list, 1);
        assertEquals(-1, PeopleJobsTest.<AnswerBean>rows(sent, R.id.rcv_page, 1).get(0).getStatus());
        tapRow(sent, R.id.rcv_page, 0, R.id.tv_reason);
        assertEquals("我们不太合适", ((EditText) dialog(ReasonDialog.class).findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void interactionMessagesShowAFollowerToFollowBack() {
        String b = user("13915000401");
        MainActivity main = main("13915000402");
        String a = App.getInstance().getBianHao();
        like(main, b);
        main = main("13915000401");
        tab(main, 3);
        // Child 1 of the conversation layout is the interaction summary; its text ends with the
        // latest interaction once the follow has arrived.
        TextView summary = (TextView) ((ViewGroup) main.findViewById(R.id.conversationlayout)).getChildAt(1);
        Backend.waitFor(() -> summary.getText().toString().endsWith("关注了我"));
        // the tab's title bar (消息 / 群聊) sits above the conversations
        View conversations = main.findViewById(R.id.conversationlayout);
        // Layout check: the title bar's right-hand text must end above where the conversation list
        // starts.
        assertTrue(((View) conversations.getParent()).findViewById(R.id.tv_right_text).getBottom() <= conversations.getTop());
        summary.performClick();
        InteractActivity interactions = Backend.follow(main, InteractActivity.class);
        List<InteractEntity> rows = rows(interactions, 1);
        assertEquals(a, rows.get(0).getBianhao());
        View root = interactions.getWindow().getDecorView();
        assertEquals("关注了你", ((TextView) root.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("回粉", ((TextView) root.findViewById(R.id.btn_follow)).getText().toString());
        // Following back shows its own toast and turns the button's text to the followed state.
        tapRow(root, R.id.rcv_page, 0, R.id.btn_follow);
        waitToast("关注成功");
        assertEquals("已关注", ((TextView) root.findViewById(R.id.btn_follow)).getText().toString());
        // now friends: the follower's page offers a chat
        assertEquals(View.VISIBLE, userPage(interactions, a).findViewById(R.id.tv_chat).getVisibility());
    }

    @Test
    public void officialInformationOpensItsListAndGoesBack() {
        main("13800000001");
        OfficialInformationActivity official = Robolectric.buildActivity(OfficialInformationActivity.class).setup().get();
        // A freshly signed-in account has no official messages, so the list starts empty.
        assertEquals(0, ((RecyclerView) official.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        official.findViewById(R.id.back).performClick();
        assertTrue(official.isFinishing());
    }

    @Test
    public void likedAndNoFeelingListsWithSuperLike() {
        String liked = user("13915000601");
        String noFeeling = user("13915000602");
        MainActivity main = main("13915000603");
        String me = App.getInstance().getBianHao();
        like(main, liked);
        // Following with the "nolike" kind puts this user on the no-feeling list instead of the
        // liked one.
        request(main, l -> users().follow(noFeeling, true, "nolike", l));
        tab(main, 0);
        // The button on the recommend tab opens the screen with liked users on page 0 and
        // no-feeling users on page 1.
        main.findViewById(R.id.iv_super).performClick();
        LikeAndNotActivity lists = Backend.follow(main, LikeAndNotActivity.class);
        View likedPage = pageOf(lists, R.id.viewpager, 0);
        assertEquals(liked, PeopleJobsTest.<User>rows(likedPage, R.id.rcv_page, 1).get(0).getBianhao());

        // a super-like costs love beans: without them the recharge dialog leads to buying some
        tapRow(likedPage, R.id.rcv_page, 0, R.id.iv_like);
        // The dialog's confirm button opens the bean-buying screen instead of a chat.
        dialog(RechargeDialog.class).findViewById(R.id.btn_shenfen_yes).performClick();
        assertEquals(LovingBeanActivity.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());
        // With 20 beans granted, the same tap goes through and opens the super-like chat.
        Backend.grant(me, 0, 20);
        tapRow(likedPage, R.id.rcv_page, 0, R.id.iv_like);
        Intent chat = started(lists);
        assertEquals("superLike", chat.getStringExtra("type"));
        assertEquals("youzhi_" + liked, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // The second tab header switches the pager to the no-feeling page before its rows are
        // read.
        lists.findViewById(R.id.tv_type2).performClick();
        View noFeelingPage = pageOf(lists, R.id.viewpager, 1);
        assertEquals(noFeeling, PeopleJobsTest.<User>rows(noFeelingPage, R.id.rcv_page, 1).get(0).getBianhao());
    }

    @Test
    public void visitorsListShowsWhoOpenedMyPageBehindTheVipGate() {
        String owner = user("13915000701");
        MainActivity main = main("13915000702");
        String visitor = App.getInstance().getBianHao();
        // Opening the owner's page is all it takes to record the visit.
        userPage(main, owner);

        main = main("13915000701");
        tab(main, 4);
        main.findViewById(R.id.rl_see_you).performClick();
        MemberVisitedActivity visits = Backend.follow(main, MemberVisitedActivity.class);
        View seeMe = pageOf(visits, R.id.viewpager, 0);
        assertEquals(visitor, PeopleJobsTest.<User>rows(seeMe, R.id.rcv_page, 1).get(0).getBianhao());
        // not a VIP: the unlock bar shows and a visitor can't be opened
        assertEquals(View.VISIBLE, seeMe.findViewById(R.id.tv_unlock).getVisibility());
        tapRow(seeMe, R.id.rcv_page, 0, 0);
        // Without VIP, tapping a visitor starts nothing.
        assertEquals(null, shadowOf(visits).getNextStartedActivity());
        seeMe.findViewById(R.id.tv_unlock).performClick();
        assertEquals(OpenVipUnionActivity.class.getName(), shadowOf(visits).getNextStartedActivity().getComponent().getClassName());

        // Granting a VIP level (1 here) only shows once the owner signs in again and the visitors
        // screen is rebuilt.
        Backend.grant(owner, 1, 0);
        main = main("13915000701");
        visits = Robolectric.buildActivity(MemberVisitedActivity.class).setup().get();
        seeMe = pageOf(visits, R.id.viewpager, 0);
        rows(seeMe, R.id.rcv_page, 1);
        tapRow(seeMe, R.id.rcv_page, 0, 0);
        shown(Backend.follow(visits, OtherUserPageNewActivity.class), visitor);
        // the visitor's own list: pages they opened
        main("13915000702");
        visits = Robolectric.buildActivity(MemberVisitedActivity.class).setup().get();
        View seen = pageOf(visits, R.id.viewpager, 1);
        assertEquals(owner, PeopleJobsTest.<User>rows(seen, R.id.rcv_page, 1).get(0).getBianhao());
    }

    /** Opens the stealth switch of the visitors screen and taps it. */
    private static void tapStealthSwitch(MemberVisitedActivity visits) {
        // The previous popup is remembered so the wait only passes once the tap shows a new one;
        // on a second call an older popup would otherwise satisfy it at once.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        visits.findViewById(R.id.img_fangke_set).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_fangke_yinshen_kg).performClick();
    }

    @Test
    public void stealthModeNeedsBlackGoldVipAndHidesMyVisits() {
        String other = user("13915000711");
        String me = user("13915000712");
        Backend.grant(me, 1, 0);
        main("13915000712");
        MemberVisitedActivity visits = Robolectric.buildActivity(MemberVisitedActivity.class).setup().get();
        tapStealthSwitch(visits);
        // VIP level 1 is not enough for stealth: the switch leads to the VIP screen instead.
        assertEquals(OpenVipUnionActivity.class.getName(), shadowOf(visits).getNextStartedActivity().getComponent().getClassName());

        // At level 2 the same screen's switch turns on, shown by the icon_kaiqi drawable, and
        // starts no screen.
        Backend.grant(me, 2, 0);
        tapStealthSwitch(visits);
        ImageView stealth = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_fangke_yinshen_kg);
        Backend.waitFor(() -> shadowOf(stealth.getDrawable()).getCreatedFromResId() == R.drawable.icon_kaiqi);
        assertEquals(null, shadowOf(visits).getNextStartedActivity());
        // With stealth on, this visit leaves no trace: the other user's visitors list, checked
        // next, stays empty.
        userPage(visits, other);

        main("13915000711");
        visits = Robolectric.buildActivity(MemberVisitedActivity.class).setup().get();
        empty(pageOf(visits, R.id.viewpager, 0).findViewById(R.id.rcv_page));
    }

    @Test
    public void newestUsersListOpensTheirPages() {
        user("13915000801");
        String newest = user("13915000802");
        // Viewed by an existing account; the list may hold other users, so the test waits for any
        // rows and checks that the first is the one registered last.
        main("13800000001");
        NewAddActivity list = Robolectric.buildActivity(NewAddActivity.class).setup().get();
        BaseQuickAdapter<NewAddEntity.ListBean, ?> adapter = adapterOf(list.findViewById(R.id.rcv_page));
        Backend.waitFor(() -> !adapter.getData().isEmpty());
        assertEquals(newest, String.valueOf(adapter.getData().get(0).getBianhao()));
        tapRow(list.getWindow().getDecorView(), R.id.rcv_page, 0, 0);
        shown(Backend.follow(list, OtherUserPageNewActivity.class), newest);
    }

    /** Opens a user's newest post from their list of posts, once it has arrived. */
    private static TopicDetailActivity openPost(Activity from, String author) {
        // The posts screen hosts its list in its first fragment.
        MyUserDyContainerActivity.start(from, author);
        MyUserDyContainerActivity posts = Backend.follow(from, MyUserDyContainerActivity.class);
        View list = posts.getSupportFragmentManager().getFragments().get(0).getView();
        BaseQuickAdapter<?, ?> adapter = adapterOf(list.findViewById(R.id.rcv_page));
        Backend.waitFor(() -> !adapter.getData().isEmpty());
        tapRow(list, R.id.rcv_page, 0, 0);
        TopicDetailActivity detail = Backend.follow(posts, TopicDetailActivity.class);
        TextView content = detail.findViewById(R.id.expand_text).findViewById(R.id.tv_content);
        // The detail counts as open once its content text has arrived; the caller compares against
        // that text.
        Backend.waitFor(() -> content.getText().length() > 0);
        return detail;
    }

    @Test
    public void footprintsShowThePostsIOpened() {
        MainActivity main = main("13915000901");
        // Opening another user's post is what adds it to the footprints shown below.
        TextView content = openPost(main, "100002").findViewById(R.id.expand_text).findViewById(R.id.tv_content);

        tab(main, 4);
        main.findViewById(R.id.ll_mine_foot_print).performClick();
        FootPrintActivity footprints = Backend.follow(main, FootPrintActivity.class);
        View mine = pageOf(footprints, R.id.vp_foot_print, 0);
        List<TopicEntity> seen = rows(mine, R.id.rcv_page, 1);
        assertEquals(content.getText().toString(), seen.get(0).getContent());
        tapRow(mine, R.id.rcv_page, 0, 0);
        // Tapping a footprint opens the post again.
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(footprints).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen's own view with this id, not one of a list's rows. */
    private static TextView own(View view, int id) {
        // Searches depth-first and answers the first match. A match that is not a TextView throws
        // ClassCastException; no match answers null.
        if (view.getId() == id) {
            return (TextView) view;
        }
        // RecyclerView subtrees are skipped, so views with the same id inside list rows are never
        // returned.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets up a user with a name, an introduction, a tag and an "about me" card; answers their bianhao. */
    private static String profiledUser(String phone) {
        MainActivity main = main(phone);
        // Asks for every tag of type 1 and picks the first, so the user gets exactly one tag.
        TypeAllTagBean tags = (TypeAllTagBean) request(main, l -> users().getTypeAll(1, "", l));
        Map<String, Object> tag = new HashMap<>();
        tag.put("id", tags.getTag().get(0).getId());
        request(main, l -> users().addTag(tag, l));
        // Saves the "about me" card that the user page later shows in three_recycle and on
        // AboutMeQuestionsActivity.
        request(main, l -> users().aboutSave(3, "希望遇到温柔的人", Collections.emptyList(), l));
        Map<String, Object> profile = new HashMap<>();
        profile.put("nick_name", "小雨");
        profile.put("zwjs", "喜欢旅行和摄影");
        // Sets the nickname and introduction that the page shows in tv_name_age and tv_about_me.
        request(main, l -> users().updateUser(profile, l));
        return App.getInstance().getBianHao();
    }

    @Test
    public void userPageShowsItsSectionsAndTakesAReport() {
        String b = profiledUser("13915001001");
        MainActivity main = main("13915001002");
        OtherUserPageNewActivity page = userPage(main, b);
        View root = page.getWindow().getDecorView();
        assertEquals("小雨 25岁", own(root, R.id.tv_name_age).getText().toString());
        assertEquals("喜欢旅行和摄影", own(root, R.id.tv_about_me).getText().toString());
        // The single card saved by profiledUser is the only row, and its content matches the saved
        // text.
        assertEquals("希望遇到温柔的人", PeopleJobsTest.<AboutMeView.AboutItem>rows(root, R.id.three_recycle, 1).get(0).getContent());
        assertEquals(1, rows(root, R.id.rv_tag, 1).size());
        BaseQuickAdapter<?, ?> recommended = adapterOf(page.findViewById(R.id.rv_recommend_list));
        Backend.waitFor(() -> !recommended.getData().isEmpty());
        // The recommended list on a user page shows at most three users.
        assertTrue(recommended.getData().size() <= 3);

        page.findViewById(R.id.tv_question_three).performClick();
        AboutMeQuestionsActivity about = Backend.follow(page, AboutMeQuestionsActivity.class);
        assertEquals("希望遇到温柔的人", PeopleJobsTest.<AboutMeView.AboutItem>rows(about, 1).get(0).getContent());

        // The first item of the more-menu is the report; it opens an InputDialog, and sending the
        // reason shows the success toast.
        page.findViewById(R.id.iv_more).performClick();
        ((ViewGroup) dialog(SelectMenuDialog.class).findViewById(R.id.ll_select_menu_container)).getChildAt(0)
                .findViewById(R.id.tv_select_menu_item).performClick();
        InputDialog report = dialog(InputDialog.class);
        ((EditText) report.findViewById(R.id.edit_input)).setText("资料不真实");
        report.findViewById(R.id.tv_send).performClick();
        waitToast("举报提交成功，我们会尽快审核！");
    }

    @Test
    public void usersWithATagAndAddingTheTagToMe() {
        String b = profiledUser("13915001301");
        MainActivity main = main("13915001302");
        String me = App.getInstance().getBianHao();
        OtherUserPageNewActivity page = userPage(main, b);
        View root = page.getWindow().getDecorView();
        rows(root, R.id.rv_tag, 1);
        // Tapping the user's tag opens the list of everyone with that tag, which must include b.
        tapRow(root, R.id.rv_tag, 0, 0);
        TagActivity tag = Backend.follow(page, TagActivity.class);
        BaseQuickAdapter<TagAllUserBean, ?> users = adapterOf(tag.findViewById(R.id.recycler_list));
        Backend.waitFor(() -> users.getData().stream().anyMatch(u -> b.equals(u.getBianhao())));

        // Adding the tag to myself hides the add button, and my own page then shows one tag.
        tag.findViewById(R.id.tv_add_tag).performClick();
        waitToast("添加成功");
        assertEquals(View.GONE, tag.findViewById(R.id.tv_add_tag).getVisibility());
        OtherUserPageNewActivity mine = userPage(main, me);
        rows(mine.getWindow().getDecorView(), R.id.rv_tag, 1);
    }

    @Test
    public void rankingsOpenFromTheRecommendTabAndFollowFromTheBoard() {
        MainActivity main = main("13915001201");
        tab(main, 0);
        Fragment recommend = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().get();
        // The select tab shows the SelectedFragment as a child fragment; idling attaches it before
        // its view is read.
        recommend.getView().findViewById(R.id.rb_select).performClick();
        shadowOf(getMainLooper()).idle();
        View selected = recommend.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectedFragment).findFirst().get().getView();
        // The boards list shows three rankings, the first of type "boy"; its more button opens the
        // full board.
        List<CatUserRankData> boards = rows(selected, R.id.recommend_user_list, 3);
        assertEquals("boy", boards.get(0).type);
        tapRow(selected, R.id.recommend_user_list, 0, R.id.iv_more);
        UserTopActivity top = Backend.follow(main, UserTopActivity.class);
        TextView first = top.findViewById(R.id.tv_user_name1);
        Backend.waitFor(() -> "阿哲".equals(first.getText().toString()));

        Button follow = top.findViewById(R.id.btn_follow1);
        // the list leaves room for the top three
        assertTrue(first.getHeight() > 0 && follow.getHeight() > 0);
        follow.performClick();
        Backend.waitFor(() -> "已关注".equals(follow.getText().toString()));
        tab(main, 4);
        main.findViewById(R.id.mine_follows_layout).performClick();
        // The top user's follow shows up in the follows list, and a second tap takes it back out.
        assertEquals("100002", PeopleJobsTest.<User>rows(Backend.follow(main, FollowsActivity.class), 1).get(0).getBianhao());
        follow.performClick();
        Backend.waitFor(() -> "关注".equals(follow.getText().toString()));
        main.findViewById(R.id.mine_follows_layout).performClick();
        empty(Backend.follow(main, FollowsActivity.class).findViewById(R.id.rcv_page));
    }

    @Test
    public void theBoardsSecondAndThirdCanBeUnfollowedWhenFollowedAlready() {
        // Two more users set to male so the boys' board has a second and third place.
        UiSteps.profile("13915001202", "sex", "男");
        UiSteps.profile("13915001203", "sex", "男");
        MainActivity main = main("13915001204");
        // the viewer follows the boys' top three: each gains one fan, so each keeps his place
        UserTopActivity.start(main, "boy");
        UserTopActivity board = Backend.follow(main, UserTopActivity.class);
        Backend.waitFor(() -> board.findViewById(R.id.top_user_layout3).getVisibility() == View.VISIBLE);
        for (int avatar : new int[]{R.id.iv_user_avatar1, R.id.iv_user_avatar2, R.id.iv_user_avatar3}) {
            // Each avatar tap queues an intent whose bianHao extra names that user; the follow is
            // then sent directly through the interactor.
            board.findViewById(avatar).performClick();
            String bianhao = shadowOf(board).getNextStartedActivity().getStringExtra("bianHao");
            request(main, l -> users().follow(bianhao, true, "gz", l));
        }
        UserTopActivity.start(main, "boy");
        UserTopActivity again = Backend.follow(main, UserTopActivity.class);
        // Reopened, the board marks second and third as followed, and each tap unfollows.
        for (int id : new int[]{R.id.btn_follow2, R.id.btn_follow3}) {
            Button follow = again.findViewById(id);
            Backend.waitFor(() -> "已关注".equals(follow.getText().toString()));
            follow.performClick();
            Backend.waitFor(() -> "关注".equals(follow.getText().toString()));
        }
    }

    @Test
    public void shareAUserCardOrAPostAsAnImage() {
        // a phone's camera folder, where the card is saved; the user allows storage
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = main("13915001401");
        String b = App.getInstance().getBianHao();
        Map<String, Object> profile = new HashMap<>();
        profile.put("nick_name", "阿青");
        profile.put("nick_img", "avatar/a1.jpg");
        request(main, l -> users().updateUser(profile, l));
        // my own card, from my profile's send button
        tab(main, 4);
        // ProfileJobsTest.openHub opens my own profile from the "mine" tab; its send button shows
        // my card.
        ProfileJobsTest.openHub(main).findViewById(R.id.tv_send).performClick();
        ShareUserDialog mine = dialog(ShareUserDialog.class);
        mine.findViewById(R.id.iv_share_save_image).performClick();
        waitToast("保存成功");
        assertFalse(mine.isShowing());

        main = main("13915001402");
        OtherUserPageNewActivity page = userPage(main, b);
        page.findViewById(R.id.tv_share).performClick();
        OtherUserShareDialog share = dialog(OtherUserShareDialog.class);
        assertEquals("阿青 25岁", ((TextView) share.findViewById(R.id.tv_nick_name)).getText().toString());
        // WeChat is not installed here: the card goes to the WeChat SDK, which opens nothing
        share.findViewById(R.id.iv_share_wechat_session).performClick();
        assertTrue(share.isShowing());
        // The WeChat tap keeps the dialog open and starts no screen.
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // Idled and reset so the save below is matched by its own toast.
        shadowOf(getMainLooper()).idle();
        ShadowToast.reset();
        share.findViewById(R.id.iv_share_save_image).performClick();
        waitToast("保存成功");
        assertFalse(share.isShowing());
        // Saving asks the media scanner to add the file; the broadcast's path points at the saved
        // image, which must not be empty.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertTrue(new File(scan.getData().getPath()).length() > 0);

        // a post is shared the same way from its page
        TopicDetailActivity post = openPost(main, "100001");
        post.findViewById(R.id.tv_share).performClick();
        ShadowToast.reset();
        // A post's share dialog saves the same way and shows the same toast.
        dialog(ShareFriendDialog.class).findViewById(R.id.iv_share_save_image).performClick();
        waitToast("保存成功");
    }

    /** Makes two users friends (each likes the other); answers the second one's bianhao. */
    private static String friends(String phoneA, String phoneB) {
        // Each user likes the other, making them friends; phoneA ends up signed in.
        String a = user(phoneA);
        like(main(phoneB), a);
        String b = App.getInstance().getBianHao();
        like(main(phoneA), b);
        return b;
    }

    @Test
    public void chatAndLastSeenOnAUserPageNeedVerificationAndVip() {
        String b = friends("13915001501", "13915001502");
        MainActivity main = main("13915001501");
        String me = App.getInstance().getBianHao();
        OtherUserPageNewActivity page = userPage(main, b);
        // Counted first so the check below needs exactly one new tips dialog from this tap, not
        // one shown earlier.
        long tips = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivateChatTipsDialog).count();
        page.findViewById(R.id.tv_chat).performClick();
        shadowOf(getMainLooper()).idle();
        // Unverified, a friend's chat button only shows the tips dialog and starts no screen;
        // last-seen leads to the VIP screen.
        assertEquals(tips + 1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivateChatTipsDialog).count());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        page.findViewById(R.id.tv_last_time).performClick();
        assertEquals(OpenVipUnionActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // verified, with a complete profile, and a VIP
        request(main, l -> users().verifyIdCard("林晓", "110101199003071234", l));
        Map<String, Object> profile = new HashMap<>();
        // Fills every profile field the chat needs, giving the birth date field a date and the
        // others a plain value.
        for (String field : new String[]{"wxh", "chusheng", "zy", "xz", "hyzt", "sg", "tz", "xjd", "xl", "if_cf", "jg", "yx"}) {
            profile.put(field, field.equals("chusheng") ? "1995-05-05" : "有");
        }
        request(main, l -> users().updateUser(profile, l));
        Backend.grant(me, 1, 0);
        // Signs in again so the verification, profile and VIP grant take effect on a new user
        // page.
        main = main("13915001501");
        page = userPage(main, b);
        page.findViewById(R.id.tv_chat).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals("youzhi_" + b, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        page.findViewById(R.id.tv_last_time).performClick();
        // With VIP, last-seen opens a dialog whose text starts with the last-online label.
        assertTrue(dialog(LastActiveDialog.class).getTvContent().getText().toString().startsWith("上次上线时间："));
    }

    @Test
    public void aBlockedUserCannotFollowBack() {
        String b = user("13915001601");
        MainActivity main = main("13915001602");
        String a = App.getInstance().getBianHao();
        userPage(main, b).findViewById(R.id.iv_more).performClick();
        ((ViewGroup) dialog(SelectMenuDialog.class).findViewById(R.id.ll_select_menu_container)).getChildAt(1)
                .findViewById(R.id.tv_select_menu_item).performClick();
        waitToast("拉黑成功");

        main = main("13915001601");
        // The blocked user's like is refused with a toast saying the other side has blocked them.
        userPage(main, a).findViewById(R.id.tv_like).performClick();
        waitToast("对方已将你拉黑");
    }
}
