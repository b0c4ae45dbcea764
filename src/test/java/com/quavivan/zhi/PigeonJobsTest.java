/*
 * Robolectric tests that drive the app's pigeon-message, Q&A and love-bean screens against a
 * backend server started anew for each test. Screens are reached by clicking real views and idling
 * the main looper, then taking the started activity with Backend.follow. Server replies arrive
 * later, so the tests poll with Backend.waitFor rather than asserting straight after a click. Many
 * tests need a fixed order of users: one posts, a second fishes and answers it, then a reader
 * checks the result. Results are read from ShadowToast and ShadowDialog's latest values, the
 * loaded lists, and the server's stored rows as text.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quavivan.zhi.entity.MsgUserBean;
import com.quavivan.zhi.entity.QuestionBean;
import com.quavivan.zhi.ui.activity.QuestAswerDetailsActivity;
import com.quavivan.zhi.ui.activity.AqdHistoryActivity;
import com.quavivan.zhi.ui.activity.ChangeAQDActivity;
import com.quavivan.zhi.ui.activity.IntegrationActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.SignActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.AnswerPigeonMsgActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.AskPigeonMsgBoxActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.FeiGeDetailsActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.MyPigeonMsgActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgDetailActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgDetailListActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgListFragment;
import com.quavivan.zhi.ui.activity.pigeon_msg.PutQuestionActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.UserCenterAskPigeonMsgActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.UserCenterPigeonMsgAnswerDetailActivity;
import com.quavivan.zhi.ui.dialog.AnswerPigeonMsgDialog;
import com.quavivan.zhi.ui.dialog.GetPigeonMsgDialog;
import com.quavivan.zhi.ui.fragment.FollowFragment;
import com.quavivan.zhi.widget.dialog.MyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * Section H: pigeon messages (fish and answer, post, my boxes, a question's answers, the ask-box on
 * a user), the Q&A detail screens and feed, love-bean history and exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class PigeonJobsTest {
    /**
     * Handle on this test's server; tests read stored rows from it as one string and check them
     * with contains or by counting a marker.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so data posted in one test is not expected to be there in the
        // next.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // lets the last requests answer (and ButterKnife's click guard open again) before the next test
        Backend.settle();
    }

    /** Main screen, message tab, the pigeon button. */
    private static PigeonMsgActivity openPigeon(String phone) {
        MainActivity main = openMain(phone);
        ViewPager pager = main.findViewById(R.id.vp_main);
        // Switching the pager and idling the looper first lets the message tab's fragment build
        // its view, so tab(...).getView() is not read before it exists.
        pager.setCurrentItem(MainActivity.INDEX_MESSAGE);
        shadowOf(getMainLooper()).idle();
        // The pigeon button is in the message tab fragment's view, not the activity's own layout,
        // so it is looked up there.
        click(tab(main, MainActivity.INDEX_MESSAGE).getView().findViewById(R.id.iv_feige));
        return Backend.follow(main, PigeonMsgActivity.class);
    }

    private static void click(View view) {
        // performClick only queues some of the work, such as handler posts, fragment transactions
        // and activity starts. Idling the main looper runs that work before the caller checks
        // anything.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Sets the text without idling. Text watchers run inside setText, so fields derived from the
     * input (as in the exchange tests) can be asserted straight after typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        try {
            // If waitFor gives up with an AssertionError, it is thrown again with the latest toast
            // text, so a failure shows which toast appeared instead.
            Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Posts a question from the pigeon screen's ask button. */
    private static void postQuestion(PigeonMsgActivity pigeon, String title, String content) {
        // The title may be empty; askAndAnswer passes "" and only the content is used to find the
        // question again.
        click(pigeon, R.id.tv_ask);
        PutQuestionActivity put = Backend.follow(pigeon, PutQuestionActivity.class);
        type(put, R.id.et_title, title);
        type(put, R.id.et_content, content);
        click(put, R.id.tv_save);
        // The form finishing is the sign that the post went through; the success toast is checked
        // only after that.
        Backend.waitFor(put::isFinishing);
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
    }

    /** Fishes from the sea, tapping "another" until the question with this text comes up. */
    private static GetPigeonMsgDialog fish(PigeonMsgActivity pigeon, String content) {
        click(pigeon, R.id.tv_get_question);
        // The fishing dialog opens only after the server answers, so the test waits until the
        // latest dialog is a showing GetPigeonMsgDialog.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetPigeonMsgDialog && ShadowDialog.getLatestDialog().isShowing());
        GetPigeonMsgDialog dialog = (GetPigeonMsgDialog) ShadowDialog.getLatestDialog();
        EditText question = dialog.findViewById(R.id.et_question);
        // Taps "another" at most 50 times until the wanted text shows. Each pass records the
        // current text and waits for it to change, so the next comparison sees the new question.
        // If the sea keeps returning the same text, that wait fails rather than spinning. If 50
        // taps never reach the question, the assertion after the loop fails.
        for (int i = 0; i < 50 && !content.equals(question.getText().toString()); i++) {
            String before = question.getText().toString();
            click(dialog.findViewById(R.id.tv_change));
            Backend.waitFor(() -> !before.equals(question.getText().toString()));
        }
        assertEquals(content, question.getText().toString());
        return dialog;
    }

    // ---- fish and answer, post ----

    @Test
    public void postedQuestionIsFishedAndAnswered() {
        // The first user must post before the second fishes; otherwise the question is not in the
        // sea to be found.
        postQuestion(openPigeon("13800000001"), "周末", "周末一般做什么？");

        PigeonMsgActivity pigeon = openPigeon("13800000002");
        GetPigeonMsgDialog got = fish(pigeon, "周末一般做什么？");
        click(got.findViewById(R.id.tv_ans));
        // Tapping answer on the fishing dialog opens a second dialog, which is now the latest one.
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer instanceof AnswerPigeonMsgDialog && answer.isShowing());
        ((EditText) answer.findViewById(R.id.et_content)).setText("爬山");
        click(answer.findViewById(R.id.tv_send));
        waitForToast("回复成功");
        // A successful reply closes both the answer dialog and the fishing dialog under it.
        assertFalse(answer.isShowing());
        assertFalse(got.isShowing());
        // The stored rows are also the assertion message, so a failure prints what the server
        // holds.
        String stored = server.rows("answer");
        assertTrue(stored, stored.contains("爬山"));
    }

    /** A (13800000001) posts the question, B (13800000002) fishes and answers it. */
    private static void askAndAnswer(String content, String reply) {
        // Posts with an empty title, so the same helper serves tests that care only about the
        // content.
        postQuestion(openPigeon("13800000001"), "", content);
        PigeonMsgActivity pigeon = openPigeon("13800000002");
        click(fish(pigeon, content).findViewById(R.id.tv_ans));
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.et_content)).setText(reply);
        click(answer.findViewById(R.id.tv_send));
        waitForToast("回复成功");
    }

    /** The pigeon screen's "my questions" button; returns one box's list once it has loaded. */
    private static RecyclerView openBox(PigeonMsgActivity pigeon, int box) {
        // Each call opens a new MyPigeonMsgActivity from the pigeon screen, so a test can open a
        // box again to see the server's current state.
        click(pigeon, R.id.tv_my_ask_list);
        MyPigeonMsgActivity mine = Backend.follow(pigeon, MyPigeonMsgActivity.class);
        ViewPager pages = mine.findViewById(R.id.vp);
        pages.setCurrentItem(box);
        shadowOf(getMainLooper()).idle();
        // The page view comes from the adapter's fragment for that index. It exists only after
        // setting the current item and idling.
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(box).getView();
        TextView count = page.findViewById(R.id.tv_questions);
        // The question count text staying empty until the list has loaded is the signal used to
        // wait for it.
        Backend.waitFor(() -> count.getText().length() > 0);
        return page.findViewById(R.id.rv);
    }

    /** The row of a loaded box that shows this question, or null. */
    private static View row(RecyclerView list, String text) {
        // Scans only attached child views, so a row scrolled off screen is not found and gives
        // null, the same as a row that does not exist.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_question);
            if (t != null && text.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void blankQuestionIsRefusedAndTheFormStays() {
        PigeonMsgActivity pigeon = openPigeon("13900009001");
        click(pigeon, R.id.tv_ask);
        PutQuestionActivity put = Backend.follow(pigeon, PutQuestionActivity.class);
        type(put, R.id.et_title, "标题");
        // Content of spaces only is treated as no content. The toast is checked with no wait, so
        // the refusal happens before any request is made.
        type(put, R.id.et_content, "   ");
        click(put, R.id.tv_save);
        assertEquals("请输入问题内容", ShadowToast.getTextOfLatestToast());
        assertFalse(put.isFinishing());
    }

    // ---- my boxes and delete, a question's answers ----

    @Test
    public void askerSeesTheAnswerInHerBoxAndDeletesTheQuestion() {
        askAndAnswer("喜欢什么电影？", "喜剧片");

        PigeonMsgActivity pigeon = openPigeon("13800000001");
        // The asker's answered question is looked for on the box at PAGE_2.
        RecyclerView answered = openBox(pigeon, PigeonMsgListFragment.PAGE_2);
        View question = row(answered, "喜欢什么电影？");
        assertNotNull(question);
        click(question);
        FeiGeDetailsActivity details = Backend.follow(pigeon, FeiGeDetailsActivity.class);
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> answers.getChildCount() == 1);
        assertEquals("喜剧片", ((TextView) answers.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The answer input is hidden for the asker here; the answerer's view of the same screen
        // shows it (next test).
        assertEquals(View.INVISIBLE, details.findViewById(R.id.search_layout).getVisibility());

        // Deleting uses the row still attached in the open box. The check then runs on both that
        // list and a newly opened box, so the removal has to reach the server, not just the local
        // list.
        click(question.findViewById(R.id.tv_delete));
        waitForToast("操作成功");
        assertNull(row(answered, "喜欢什么电影？"));
        assertNull(row(openBox(pigeon, PigeonMsgListFragment.PAGE_2), "喜欢什么电影？"));
    }

    @Test
    public void answererAddsAnotherAnswerFromTheDetails() {
        askAndAnswer("最近在读什么书？", "小说");

        PigeonMsgActivity pigeon = openPigeon("13800000002");
        // The answerer finds the question on the box at PAGE_1.
        View question = row(openBox(pigeon, PigeonMsgListFragment.PAGE_1), "最近在读什么书？");
        click(question);
        FeiGeDetailsActivity details = Backend.follow(pigeon, FeiGeDetailsActivity.class);
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> answers.getChildCount() == 1);
        assertEquals(View.VISIBLE, details.findViewById(R.id.search_layout).getVisibility());
        type(details, R.id.content_et, "还有散文");
        click(details, R.id.tv_send);
        waitForToast("操作成功");
        Backend.waitFor(() -> answers.getChildCount() == 2);
        // Two answers give the count text "2人发表了评论": the one from askAndAnswer plus the one just
        // sent.
        assertEquals("2人发表了评论", ((TextView) details.findViewById(R.id.tv_sum)).getText().toString());
    }

    @Test
    public void aPageOfAnswersThatFailsIsAskedForAgain() {
        // Trace: one answer from askAndAnswer, then n = 2 to 11 adds ten more, for 11 answers in
        // all. Each pass waits until the count text shows n and the refresh layout is idle, so
        // sends do not overlap a reload.
        askAndAnswer("周末做什么？", "第1个回答");
        PigeonMsgActivity pigeon = openPigeon("13800000002");
        click(row(openBox(pigeon, PigeonMsgListFragment.PAGE_1), "周末做什么？"));
        FeiGeDetailsActivity details = Backend.follow(pigeon, FeiGeDetailsActivity.class);
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        SmartRefreshLayout smart = details.findViewById(R.id.smart);
        for (int n = 2; n <= 11; n++) {
            type(details, R.id.content_et, "第" + n + "个回答");
            click(details, R.id.tv_send);
            String sum = n + "人发表了评论";
            Backend.waitFor(() -> sum.equals(((TextView) details.findViewById(R.id.tv_sum)).getText().toString())
                    && smart.getState() == RefreshState.None);
        }
        // the first page holds ten (a pull-down shows them afresh); the network is lost when the
        // user pulls on to the next
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pull-down reloads the first page of ten, so the adapter holds 10 of the 11 answers
        // before the next page is asked for.
        smart.autoRefresh();
        Backend.waitFor(() -> smart.getState() == RefreshState.None);
        // Offline mode is undone in finally, so a failed wait does not leave the backend
        // unreachable for the rest of the test.
        Backend.offline(true);
        try {
            pullUp(smart, answers);
            // The failed load must still return the layout to None; otherwise the second pull
            // cannot start a new load.
            Backend.waitFor(() -> smart.getState() == RefreshState.None);
        } finally {
            Backend.offline(false);
        }
        // A second pull once online must bring the eleventh answer (10 + 1 = 11). That holds only
        // if the failed page is requested again rather than skipped.
        pullUp(smart, answers);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) answers.getAdapter()).getData().size() == 11);
    }

    /** Pulls the layout up past the end of its list, as a user asks for the next page. */
    private static void pullUp(SmartRefreshLayout smart, RecyclerView list) {
        // Scrolling to the last item first means the list cannot scroll further, so the upward
        // drag goes to the layout's load-more and not to the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
        // The drag starts 1000 px below the layout's height and moves up by 1000 px over 30 ms of
        // event time. That is far enough to pass the load threshold.
        float y = smart.getHeight() + 1000;
        smart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y - 100, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, y - 1000, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, y - 1000, 0));
        // Loading is checked right after the release and before idling, while the request has not
        // yet been handled.
        assertEquals(RefreshState.Loading, smart.getState());
        shadowOf(getMainLooper()).idle();
    }

    // ---- the ask-box on a user ----

    /** The seed's second user (13800000002). */
    private static final String B = "100002";

    /** Signs in and opens B's ask-box by its start(...) (nothing in the app starts it). */
    private static UserCenterAskPigeonMsgActivity openAskBox(String phone) {
        MainActivity main = openMain(phone);
        // The screen takes its user as a JSON string of a MsgUserBean. The name passed here builds
        // the title checked in the next test ("…的提问箱").
        UserCenterAskPigeonMsgActivity.start(main, new Gson().toJson(new MsgUserBean().setUserId(B).setUserName("阿哲")));
        return Backend.follow(main, UserCenterAskPigeonMsgActivity.class);
    }

    /** Waits for the ask-box's list, taps the question's row. */
    private static void tapQuestion(UserCenterAskPigeonMsgActivity box, String question) {
        RecyclerView list = box.findViewById(R.id.rv);
        // The list loads from the server, so the test waits for the row before tapping it; row is
        // looked up again because views may be rebound.
        Backend.waitFor(() -> row(list, question) != null);
        click(row(list, question));
    }

    @Test
    public void askBoxQuestionIsAnsweredAndTheAskerReadsTheAnswer() {
        // A third user, neither the poster nor the box's owner, asks in the owner's box.
        UserCenterAskPigeonMsgActivity box = openAskBox("13900005001");
        assertEquals("阿哲的提问箱", ((TextView) box.findViewById(R.id.tv_title)).getText().toString());
        click(box, R.id.tv_ask_me);
        AskPigeonMsgBoxActivity ask = Backend.follow(box, AskPigeonMsgBoxActivity.class);
        type(ask, R.id.et_content, "你养宠物吗？");
        click(ask, R.id.tv_ask);
        Backend.waitFor(ask::isFinishing);
        assertEquals("提问成功！", ShadowToast.getTextOfLatestToast());

        // B answers it from his "not answered yet" box
        RecyclerView open = openBox(openPigeon("13800000002"), PigeonMsgListFragment.PAGE_0);
        click(row(open, "你养宠物吗？").findViewById(R.id.iv_msg));
        // The list's context is the MyPigeonMsgActivity hosting it, which is the activity that
        // started the answer screen.
        AnswerPigeonMsgActivity answer = Backend.follow((Activity) open.getContext(), AnswerPigeonMsgActivity.class);
        assertEquals("你养宠物吗？", ((TextView) answer.findViewById(R.id.tv_question)).getText().toString());
        type(answer, R.id.et_content, "养了一只猫");
        click(answer, R.id.tv_pub);
        Backend.waitFor(answer::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // After the answer, the question must leave the unanswered box's list once it refreshes.
        Backend.waitFor(() -> row(open, "你养宠物吗？") == null);

        UserCenterAskPigeonMsgActivity again = openAskBox("13900005001");
        tapQuestion(again, "你养宠物吗？");
        // For the asker no unlock dialog comes between the tap and the details screen, so the test
        // waits for a started activity instead of a dialog.
        Backend.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        UserCenterPigeonMsgAnswerDetailActivity detail = Backend.follow(again, UserCenterPigeonMsgAnswerDetailActivity.class);
        RecyclerView answers = detail.findViewById(R.id.rv);
        Backend.waitFor(() -> answers.getChildCount() == 1 && answers.getChildAt(0).findViewById(R.id.tv_msg) != null);
        assertEquals("养了一只猫", ((TextView) answers.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void noOneAsksInTheirOwnAskBox() {
        UserCenterAskPigeonMsgActivity box = openAskBox("13800000002");
        // The owner tapping "ask me" in his own box is refused at once with a toast, and nothing
        // is started.
        click(box, R.id.tv_ask_me);
        assertEquals("不能向自己匿名提问！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(box).getNextStartedActivity());
    }

    @Test
    public void anAskBoxOpenedWithoutAUserSaysItHasNoNumber() {
        MainActivity main = openMain("13900005003");
        // Opened with no user JSON. settle lets the screen's first requests finish before the tap,
        // so the toast checked is the one caused by the tap.
        UserCenterAskPigeonMsgActivity.start(main);
        UserCenterAskPigeonMsgActivity box = Backend.follow(main, UserCenterAskPigeonMsgActivity.class);
        Backend.settle();
        click(box, R.id.tv_ask_me);
        assertEquals("用户编号数据异常,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(box).getNextStartedActivity());
    }

    @Test
    public void othersPayTenBeansOnceForAnAskBoxAnswer() {
        // The question answered from the sea also shows in the answerer's ask-box list, where a
        // third user taps it.
        askAndAnswer("周末去哪玩？", "去海边");
        UserCenterAskPigeonMsgActivity box = openAskBox("13900005002");
        tapQuestion(box, "周末去哪玩？");
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // A user who is neither asker nor owner is asked to confirm a cost of 10 beans before
        // viewing.
        assertEquals("本次查看需要消耗10爱情豆", ((TextView) unlock.findViewById(R.id.tv_message)).getText().toString());
        click(unlock.findViewById(R.id.tv_positive));
        // Confirming with too few beans still opens the details screen, but the server refuses and
        // the list stays at 0 items.
        UserCenterPigeonMsgAnswerDetailActivity poor = Backend.follow(box, UserCenterPigeonMsgAnswerDetailActivity.class);
        waitForToast("爱情豆不足，请先充值");
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) poor.findViewById(R.id.rv)).getAdapter()).getData().size());

        // Grants to the signed-in user's getBianHao() value; the test then expects the 10-bean
        // unlock to succeed.
        Backend.grant(App.getInstance().getBianHao(), 0, 15);
        tapQuestion(box, "周末去哪玩？");
        // getLatestDialog would still return the first dialog, so the wait also requires a
        // different dialog instance.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog() != unlock);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        UserCenterPigeonMsgAnswerDetailActivity paid = Backend.follow(box, UserCenterPigeonMsgAnswerDetailActivity.class);
        RecyclerView answers = paid.findViewById(R.id.rv);
        Backend.waitFor(() -> answers.getChildCount() == 1 && answers.getChildAt(0).findViewById(R.id.tv_msg) != null);

        // paid once: the next look opens at once
        tapQuestion(box, "周末去哪玩？");
        Backend.waitFor(() -> shadowOf(box).peekNextStartedActivity() != null);
        Backend.follow(box, UserCenterPigeonMsgAnswerDetailActivity.class);
        String beans = server.rows("beanlog");
        // Counts the marker in the bean log. split with limit -1 keeps trailing empty parts, so
        // parts minus one is the count even when the text ends with the marker: "x查看提问箱回答" splits
        // to ["x", ""], giving 1. Exactly one charge is expected across the three views.
        assertEquals(beans, 1, beans.split("查看提问箱回答", -1).length - 1);
    }

    // ---- the Q&A feed, the Q&A detail screens ----

    /** The feed in a plain screen (only HomeFragment adds it, and nothing adds HomeFragment). */
    private static FollowFragment openFeed() {
        // A bare AppCompatActivity hosts the feed. commitNow attaches the fragment at once, so
        // getView is not null on return.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FollowFragment feed = FollowFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        shadowOf(getMainLooper()).idle();
        return feed;
    }

    /** The feed's entry for this question, once loaded. */
    @SuppressWarnings("unchecked")
    private static QuestionBean feedEntry(FollowFragment feed, String question) {
        RecyclerView list = feed.getView().findViewById(R.id.rcv_page);
        // Unchecked cast: the adapter is assumed to hold QuestionBean items.
        BaseQuickAdapter<QuestionBean, ?> adapter = (BaseQuickAdapter<QuestionBean, ?>) list.getAdapter();
        // Waits until the loaded data holds the question; that wait is what lets get() on the
        // later search find a value.
        Backend.waitFor(() -> adapter.getData().stream().anyMatch(q -> question.equals(q.getQuestioncontent())));
        return adapter.getData().stream().filter(q -> question.equals(q.getQuestioncontent())).findFirst().get();
    }

    @Test
    public void feedShowsHotQuestionsAndTheNewestAnswers() {
        PigeonMsgActivity asker = openPigeon("13800000001");
        // Two unanswered questions and one answered one, so the feed has both kinds to show.
        postQuestion(asker, "", "早饭吃什么？");
        postQuestion(asker, "", "通勤要多久？");
        askAndAnswer("喜欢哪个季节？", "秋天");

        // A separate user reads the feed, not either of the posting users.
        Backend.signIn("13900007001");
        FollowFragment feed = openFeed();
        Activity host = feed.requireActivity();
        RecyclerView list = feed.getView().findViewById(R.id.rcv_page);
        assertEquals("秋天", feedEntry(feed, "喜欢哪个季节？").getContent());
        // The test expects the answered question's row at child index 1. Hot questions are found
        // later by tv_question1 anywhere inside the list.
        View row = list.getChildAt(1);
        assertEquals("喜欢哪个季节？", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("秋天", ((TextView) row.findViewById(R.id.tv_answer)).getText().toString());
        click(row);
        FeiGeDetailsActivity details = Backend.follow(host, FeiGeDetailsActivity.class);
        assertEquals("喜欢哪个季节？", ((TextView) details.findViewById(R.id.tv_details)).getText().toString());
        RecyclerView answers = details.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> answers.getChildCount() == 1);

        TextView hot = list.findViewById(R.id.tv_question1);
        // Hot questions load on their own, so the test waits for their text before tapping.
        Backend.waitFor(() -> hot.getText().length() > 0);
        click(hot);
        FeiGeDetailsActivity hotDetails = Backend.follow(host, FeiGeDetailsActivity.class);
        assertEquals(hot.getText().toString(), ((TextView) hotDetails.findViewById(R.id.tv_details)).getText().toString());
        // The details screen opened from a hot question shows the answer input, unlike the asker's
        // view in the box test.
        assertEquals(View.VISIBLE, hotDetails.findViewById(R.id.search_layout).getVisibility());
    }

    @Test
    public void qaDetailShowsTheAnswerTakesAnotherAndListsAll() {
        askAndAnswer("喜欢什么音乐？", "爵士");
        Backend.signIn("13900007002");
        FollowFragment feed = openFeed();
        Activity host = feed.requireActivity();
        // The detail screen is started with the QuestionBean taken from the feed's loaded data.
        QuestAswerDetailsActivity.start(host, feedEntry(feed, "喜欢什么音乐？"));
        QuestAswerDetailsActivity detail = Backend.follow(host, QuestAswerDetailsActivity.class);
        assertEquals("喜欢什么音乐？", ((TextView) detail.findViewById(R.id.tv_question)).getText().toString());
        RecyclerView thread = detail.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> thread.getChildCount() == 1);
        assertEquals("爵士", ((TextView) thread.getChildAt(0).findViewById(R.id.tv_answer)).getText().toString());

        click(detail, R.id.btn_answer);
        AnswerPigeonMsgActivity answer = Backend.follow(detail, AnswerPigeonMsgActivity.class);
        assertEquals("喜欢什么音乐？", ((TextView) answer.findViewById(R.id.tv_question)).getText().toString());
        type(answer, R.id.et_content, "古典");
        click(answer, R.id.tv_pub);
        Backend.waitFor(answer::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.question_layout);
        PigeonMsgDetailActivity all = Backend.follow(detail, PigeonMsgDetailActivity.class);
        assertEquals("喜欢什么音乐？", ((TextView) all.findViewById(R.id.tv_question)).getText().toString());
        RecyclerView answers = all.findViewById(R.id.rv);
        Backend.waitFor(() -> answers.getChildCount() == 2);
        // The new answer comes after the first one, at index 1, in the full answer list.
        assertEquals("古典", ((TextView) answers.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString());

        // the detail list screen has no content of its own yet: it opens
        PigeonMsgDetailListActivity.start(all);
        Backend.follow(all, PigeonMsgDetailListActivity.class);
    }

    // ---- love beans: exchange and history ----

    /** Today's sign-in (5 points) and the first day's reward (20 points), on the points screens. */
    private static void earnPoints(MainActivity main) {
        // The points button is in the play tab fragment's view.
        click(tab(main, MainActivity.INDEX_PLAY).getView().findViewById(R.id.ll_mine_points));
        IntegrationActivity points = Backend.follow(main, IntegrationActivity.class);
        click(points, R.id.btn_sign_in);
        // Signing in is confirmed by the app's own state rather than a toast, so the test waits on
        // hadSigned().
        Backend.waitFor(() -> App.getInstance().hadSigned());
        click(points, R.id.tv_integration_sign_detail);
        SignActivity rewards = Backend.follow(points, SignActivity.class);
        RecyclerView grid = rewards.findViewById(R.id.rv_sign_in);
        Backend.waitFor(() -> grid.getChildCount() > 0);
        // The first cell of the rewards grid is the first day's reward, collected by tapping its
        // detail area.
        click(grid.getChildAt(0).findViewById(R.id.ll_signin_detail));
        waitForToast(rewards.getString(R.string.collection_success));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsBecomeBeansAndTheBeanHistoryShowsIt() {
        MainActivity main = openMain("13900008001");
        earnPoints(main);
        // nothing in the app opens the exchange screen (only an unused dialog): its start(...)
        ChangeAQDActivity.start(main);
        ChangeAQDActivity exchange = Backend.follow(main, ChangeAQDActivity.class);
        // Trace: 5 points for signing in plus 20 for the first day's reward gives 25 in total, all
        // earned today.
        Backend.waitFor(() -> text(exchange, R.id.point_total_tv).equals("25"));
        assertEquals("25", text(exchange, R.id.today_point_tv));
        type(exchange, R.id.exchange_count_et, "2");
        // Two beans cost 20 points, 10 per bean. The cost updates on typing, with no click needed.
        assertEquals("20", text(exchange, R.id.need_point_tv));
        click(exchange, R.id.exchange_btn);
        waitForToast("兑换成功");
        // 25 − 20 leaves 5 points once the server's new total is loaded again.
        Backend.waitFor(() -> text(exchange, R.id.point_total_tv).equals("5"));

        click(tab(main, MainActivity.INDEX_PLAY).getView().findViewById(R.id.ll_love_dou));
        LovingBeanActivity beans = Backend.follow(main, LovingBeanActivity.class);
        click(beans, R.id.tv_details);
        AqdHistoryActivity history = Backend.follow(beans, AqdHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.count_tv) != null);
        // Exactly one history entry: the exchange, recorded as +2 beans with the description
        // checked below.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View entry = list.getChildAt(0);
        assertEquals("+2", ((TextView) entry.findViewById(R.id.count_tv)).getText().toString());
        assertEquals("积分兑换", ((TextView) entry.findViewById(R.id.desc_tv)).getText().toString());
    }

    @Test
    public void exchangeNeedsACountAndEnoughPoints() {
        Backend.signIn("13900008002");
        // Built directly, with no main screen, after signing in a user who has earned no points on
        // these screens.
        ChangeAQDActivity exchange = Robolectric.buildActivity(ChangeAQDActivity.class).setup().get();
        click(exchange, R.id.exchange_btn);
        // An empty count is refused at once with a toast, before any request.
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.exchange_count_et, "1");
        click(exchange, R.id.exchange_btn);
        // One bean needs 10 points, which this user does not have; the refusal comes after the
        // server answers, so the test waits for it.
        waitForToast("积分不足");
    }

    @Test
    public void aCountThatIsNotAWholeNumberCostsNothing() {
        // a count that is not a whole number shows a cost of "0" instead of crashing the screen
        Backend.signIn("13900008003");
        ChangeAQDActivity exchange = Robolectric.buildActivity(ChangeAQDActivity.class).setup().get();
        type(exchange, R.id.exchange_count_et, "12a");
        // "12a" is not a whole number, so the cost field shows "0" and the screen keeps running.
        assertEquals("0", text(exchange, R.id.need_point_tv));
    }
}
