/*
 * Robolectric tests cover the social feed and #topic screens: the home feed and its sex filter,
 * the square, post details with likes, collections, comments and replies, following, sharing,
 * reporting, posting with photos and mentions, #topic pages, my posts and the couples' wall. Setup
 * goes through the app's own interactors (post, follow, block, focus, diary), each awaited with a
 * one-element boolean flag that the callback sets once a RESPONSE_DONE type arrives. The UI is
 * then reached through main(phone), which signs in and goes through the splash, and switching
 * users means signing in again and building a new main screen. Lists are read through their
 * BaseQuickAdapter data, and rows are found after tall lays the list out big enough to bind them
 * all. tap clicks and drains the main looper, and Backend.waitFor polls whatever the server
 * answers.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.base.lib.net.listener.IHttpListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.CommentEntity;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.ui.activity.TopicThemActivity;
import com.quavivan.zhi.ui.fragment.TopicThemFragment;
import com.quavivan.zhi.entity.RecommendTopicEntity;
import com.quavivan.zhi.widget.dialog.TopicBottomDialog;
import com.quavivan.zhi.ui.activity.search.SearchIssueActivity;
import com.quavivan.zhi.chat.pickerimage.PickImageActivity;
import com.quavivan.zhi.chat.pickerimage.model.PhotoInfo;
import com.quavivan.zhi.chat.pickerimage.model.PickerContract;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.entity.TopicDetailBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.CreateTopicActivity;
import com.quavivan.zhi.ui.activity.FollowsActivity;
import com.quavivan.zhi.ui.activity.LoveUsActivity;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.dialog.RandUserDialog;
import com.quavivan.zhi.ui.dialog.ShareFriendDialog;
import com.quavivan.zhi.ui.fragment.CommentListFragment;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.MyUserDyContainerActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.MyUserDyListFragment;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.util.InteratorFactory;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicViewBean;
import com.quavivan.zhi.ui.adapter.FriendCircleAdapter;
import com.quavivan.zhi.ui.fragment.TopicFragment;
import com.quavivan.zhi.net.req.HotFocusReq;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.quavivan.zhi.ui.adapter.NewTopicListAdapter;
import com.quavivan.zhi.ui.fragment.HomeFragment;
import com.quavivan.zhi.ui.fragment.TopicListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

/**
 * Section C of the jobs: the topic feeds, likes, collections, comments and replies, topic detail,
 * following, sharing, reporting, posting with photos and #topics, the #topic pages, my posts and
 * the couples' story wall.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
    /**
     * Phone of the seeded user with user number 100001, who is female in the sex-filter test.
     */
    private static final String A = "13800000001";
    /**
     * Phone of the seeded user with user number 100002.
     */
    private static final String B = "13800000002";
    /**
     * Set from Backend.start before each test.
     */
    private BackendServer server;

    /**
     * Runs what the last taps and requests left queued after each test.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * Each test works against the backend that Backend.start hands back.
     */
    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Signs in and goes through the splash screen to the main screen, as the program starts. */
    private static MainActivity main(String phone) {
        // The sign-in must come before the splash, or the splash would route to login and not to
        // the main screen.
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds of looper time covers the splash countdown, after which the next intent is
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A new main screen is built on each call; earlier ones stay alive but are not used again.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The texts of the feed cards an adapter holds. */
    private static List<String> cards(NewTopicListAdapter adapter) {
        // Item type 3 marks post cards; the other types, such as type 4 for the recommended
        // #topics, are skipped.
        List<String> out = new ArrayList<>();
        for (TopicViewBean b : adapter.getData()) {
            if (b.getItemType() == 3) out.add(b.getTopicBean().getExt().getRecord().getContent());
        }
        return out;
    }

    @Test
    public void homeFeedShowsPostsAndFiltersBySex() {
        // Signing in as each user in turn makes post() publish under that user.
        Backend.signIn(B);
        post("他的新帖", null);
        Backend.signIn(A);
        post("她的新帖", null);
        // A's feed, so the filter below offers the other sex.
        HomeFragment home = home(main(A));
        List<String> hot = page(home, HotFocusReq.Type.HOT);
        assertTrue(hot.contains("她的新帖"));
        assertTrue(hot.contains("他的新帖"));
        // The list of the HOT page; its adapter holds cards as well as #topic rows.
        RecyclerView list = pageOf(home, HotFocusReq.Type.HOT).getView().findViewById(R.id.rcv_page);
        NewTopicListAdapter adapter = (NewTopicListAdapter) list.getAdapter();

        // she sees 全部 and 男: picking 男 leaves only his posts
        ViewGroup sexes = list.findViewById(R.id.sb_filter);
        // The sex filter's child 1 is the opposite-sex option for this viewer.
        assertEquals("男", ((TextView) sexes.getChildAt(1)).getText().toString());
        tap(sexes.getChildAt(1));
        // The feed reloads after the filter tap, so the wait is for her post to drop out; his post
        // must still be there afterwards.
        Backend.waitFor(() -> !page(home, HotFocusReq.Type.HOT).contains("她的新帖"));
        assertTrue(page(home, HotFocusReq.Type.HOT).contains("他的新帖"));
        // the recommended #topics, answered after the first page, join the list now
        assertTrue(adapter.getData().stream().anyMatch(b -> b.getItemType() == 4));
    }

    @Test
    public void allTopicsAndMyFollowedTopics() {
        Backend.signIn(A);
        // A post under a new #topic, so that #topic exists for the follow below.
        post("新剧开播", "追剧");
        boolean[] done = {false};
        // The flag is OR-ed because the callback can run more than once with other types; the
        // array is there because a lambda can only capture effectively final locals.
        InteratorFactory.create(TopicInteractor.class).focusTopic("追剧", (type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_DONE);
        Backend.waitFor(() -> done[0]);
        MainActivity main = main(A);
        HomeFragment home = home(main);
        // The feed's HOT page, where the all-#topics row appears among the cards.
        RecyclerView feed = pageOf(home, HotFocusReq.Type.HOT).getView().findViewById(R.id.rcv_page);
        // the recommended #topics join the feed with its next first page
        tap(((ViewGroup) feed.findViewById(R.id.sb_filter)).getChildAt(1));
        // Each poll lays the list out again, so a row added by a later answer gets bound and can
        // be found.
        Backend.waitFor(() -> {
            tall(feed);
            return feed.findViewById(R.id.tv_all_topic) != null;
        });
        // The all-#topics row opens a bottom sheet with two pages in a ViewPager2.
        tap(feed.findViewById(R.id.tv_all_topic));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof TopicBottomDialog);
        ViewPager2 pages = sheet.findViewById(R.id.vp_topic);
        // Page 0 lists every #topic, the seeded ones and the one just made.
        Backend.waitFor(() -> topicsOnSheet(pages, 0).contains("美食") && topicsOnSheet(pages, 0).contains("追剧"));
        // the sign-in lapses once the first page of followed #topics shows, before the next is asked for
        String token = App.getInstance().getToken();
        ((ViewGroup) sheet.findViewById(R.id.ssb_button)).getChildAt(1).performClick();
        // stepUntil stops as soon as the followed page has rows, so the token swap below comes
        // before that page asks for more.
        UiSteps.stepUntil(() -> !topicsOnSheet(pages, 1).isEmpty());
        // From here on, requests carry a token the server does not accept.
        App.getInstance().putToken("lapsed");
        // The followed page holds only the #topic followed above.
        assertEquals(Collections.singletonList("追剧"), topicsOnSheet(pages, 1));
        // A ViewPager2's first child is its inner RecyclerView, and position 1 of it is the
        // followed page.
        RecyclerView followed = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_page);
        // Row 1 of the followed list is its load-more footer, which shows the failure text after
        // the lapsed request.
        Backend.waitFor(() -> {
            tall(followed);
            return "加载失败，点击重试".equals(UiSteps.loadMoreWords(followed, 1));
        });
        // The real token is put back before the footer is tapped, so the retry succeeds and the
        // footer turns to its end-of-data text.
        App.getInstance().putToken(token);
        tap(followed.findViewHolderForAdapterPosition(1).itemView);
        Backend.waitFor(() -> {
            tall(followed);
            return "没有更多数据了".equals(UiSteps.loadMoreWords(followed, 1));
        });
        tall(followed);
        // The list is laid out again because the retry rebinds rows; tapping the #topic at row 0
        // opens that #topic's page.
        tap(followed.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(Backend.follow(main, TopicListActivity.class));
    }

    @Test
    public void theFirstHomeOfTheDayOffersPeopleToGreet() {
        // The greet dialog may be one of several shown dialogs, so all shown ones are searched,
        // not just the latest.
        home(main(A));
        Backend.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RandUserDialog && d.isShowing()));
    }

    /** The #topics on the sheet's page (0 all, 1 followed), once that page is bound. */
    private static List<String> topicsOnSheet(ViewPager2 pages, int page) {
        // Laid out first so the ViewPager2 binds its pages; an empty list comes back until the
        // page is bound and current, which callers use to poll.
        tall(pages);
        RecyclerView inner = (RecyclerView) pages.getChildAt(0);
        RecyclerView.ViewHolder holder = inner.findViewHolderForAdapterPosition(page);
        if (holder == null || pages.getCurrentItem() != page) return new ArrayList<>();
        RecyclerView list = holder.itemView.findViewById(R.id.rv_page);
        List<String> out = new ArrayList<>();
        // Each entry on the sheet is a RecommendTopicEntity; its #topic name is collected.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((RecommendTopicEntity) o).getTopic());
        return out;
    }

    /** HomeFragment (the page nothing in the app hosts) on the main screen, its 推荐 feed in. */
    private static HomeFragment home(MainActivity main) {
        // Added over the main screen's content with commitNow, so it is attached before the wait;
        // the wait ends once its HOT page has cards.
        HomeFragment home = HomeFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Backend.waitFor(() -> !page(home, HotFocusReq.Type.HOT).isEmpty());
        return home;
    }

    @Test
    public void squareShowsTodaysTopicCirclesAndPosts() {
        MainActivity main = main(A);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // find searches nested fragment managers, since the square sits inside the make-friends
        // tab.
        TopicFragment square = find(main.getSupportFragmentManager(), TopicFragment.class);
        RecyclerView list = square.getView().findViewById(R.id.rv_friend_circle);
        FriendCircleAdapter adapter = (FriendCircleAdapter) list.getAdapter();
        // More than six entries means posts have arrived beyond the fixed slots such as today's
        // #topic and the circles strip.
        Backend.waitFor(() -> adapter.getData().size() > 6);
        List<String> rows = new ArrayList<>();
        for (TopicBean b : adapter.getData()) {
            // Entries can be null; posts with an ext give their text, the rest give their #topic
            // name.
            rows.add(b == null ? null : b.getExt() != null ? b.getExt().getRecord().getContent() : b.getTopic());
        }
        assertTrue(rows.toString(), rows.contains("养了一只猫"));
        // slot 2 is today's #topic
        assertNull(adapter.getData().get(2).getExt());
        // Today's #topic slot carries a non-empty name.
        assertFalse(rows.get(2).isEmpty());
        // slot 5 is the strip of circles
        tall(list);
        // The circles strip is a nested list found only after the outer list is laid out.
        RecyclerView circles = list.findViewById(R.id.recommend_circle);
        // The strip holds exactly one circle.
        assertEquals(1, circles.getAdapter().getItemCount());
    }

    @Test
    public void squareWithASinglePostShowsItAndTodaysTopic() {
        // a new user who blocked both seed authors: her one post is all the square has
        Backend.signIn("13900000302");
        // Both seeded authors are blocked one at a time, each block awaited before the next.
        for (String author : new String[]{"100001", "100002"}) {
            boolean[] done = {false};
            InteratorFactory.create(UserInteractor.class).blockUser(author, (type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_DONE);
            Backend.waitFor(() -> done[0]);
        }
        // Her single post is the only one left to show.
        post("一个人的广场", null);
        MainActivity main = main("13900000302");
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        RecyclerView list = find(main.getSupportFragmentManager(), TopicFragment.class).getView().findViewById(R.id.rv_friend_circle);
        FriendCircleAdapter adapter = (FriendCircleAdapter) list.getAdapter();
        // the post is shown, and slot 2 is today's #topic once it answers
        Backend.waitFor(() -> cards(list).contains("一个人的广场") && adapter.getData().size() > 2
                && adapter.getData().get(2) != null && adapter.getData().get(2).getTopic() != null);
        // The square's posts are exactly this one, even though it has fewer than the six or so
        // rows a seeded square has.
        assertEquals(Collections.singletonList("一个人的广场"), cards(list));
        tall(list);
        // The #topic slot binds even with so few posts.
        assertNotNull(list.findViewHolderForAdapterPosition(2));
    }

    @Test
    public void likeOnACardThenUnlikeOnTheDetail() {
        Backend.signIn(A);
        // She posts, he looks: the card's like count starts at zero.
        post("想去看海", null);
        MainActivity main = main(B);
        RecyclerView square = square(main);
        TextView like = card(square, "想去看海").findViewById(R.id.tv_topic_like);
        assertEquals("0", like.getText().toString());
        tap(like);
        // The count changes only after the server answers, and the card is looked up again because
        // it is rebound.
        Backend.waitFor(() -> "1".equals(text(card(square, "想去看海"), R.id.tv_topic_like)));

        // The detail shows the like made from the card.
        TopicDetailActivity detail = openDetail(main, square, "想去看海");
        TextView star = detail.findViewById(R.id.tv_details_star);
        assertEquals("1", star.getText().toString());
        tap(star);
        // Unlike on the detail updates the count at once, with no wait; the reopened detail shows
        // the server agrees.
        assertEquals("0", star.getText().toString());
        assertEquals("0", text(reopen(detail), R.id.tv_details_star));
    }

    @Test
    public void collectOnTheDetailCountsAndStays() {
        Backend.signIn(A);
        post("收藏这条", null);
        MainActivity main = main(B);
        TopicDetailActivity detail = openDetail(main, square(main), "收藏这条");
        // Collecting works the same way, starting from zero and persisting on reopen.
        TextView collect = detail.findViewById(R.id.tv_topic_collection);
        assertEquals("0", collect.getText().toString());
        tap(collect);
        assertEquals("1", collect.getText().toString());
        assertEquals("1", text(reopen(detail), R.id.tv_topic_collection));
    }

    @Test
    public void commentFromACardShowsOnTheDetail() {
        Backend.signIn(A);
        post("晚饭吃什么", null);
        MainActivity main = main(B);
        RecyclerView square = square(main);
        // The comment icon opens the input sheet that send fills in.
        tap(card(square, "晚饭吃什么").findViewById(R.id.tv_topic_comment));
        send("火锅");
        // The card's comment count changes once the server has the comment.
        Backend.waitFor(() -> "1".equals(text(card(square, "晚饭吃什么"), R.id.tv_topic_comment)));

        TopicDetailActivity detail = openDetail(main, square, "晚饭吃什么");
        // The detail's list loads asynchronously, so the comment is polled for before the count
        // text is read.
        Backend.waitFor(() -> comments(detail).contains("火锅"));
        assertEquals("共1条评论", text(detail, R.id.tv_comment_sum));
    }

    @Test
    public void detailShowsThePostItsTopicAndComments() {
        Backend.signIn(A);
        post("湖边散步", "散步");
        MainActivity main = main(B);
        TopicDetailActivity detail = openDetail(main, square(main), "湖边散步");
        // The author's seeded nickname appears in the header.
        assertEquals("小林", text(detail, R.id.iv_user_name));
        // The post text sits inside the expandable text view, so the lookup is scoped to it.
        assertEquals("湖边散步", text(detail.findViewById(R.id.expand_text), R.id.tv_content));
        assertEquals("散步", text(detail, R.id.tv_topic));
        // A post with no comments shows the empty-count text.
        Backend.waitFor(() -> "暂无评论".equals(text(detail, R.id.tv_comment_sum)));

        // her #topic leads to its page
        tap(detail.findViewById(R.id.tv_topic));
        // The #topic label opens that #topic's page.
        TopicListActivity topic = Backend.follow(detail, TopicListActivity.class);
        assertNotNull(topic);
    }

    @Test
    public void authorRepliesToACommentAndLikesIt() {
        // He comments on her post, then she likes his comment and replies to it.
        Backend.signIn(A);
        post("周末爬山吗", null);
        MainActivity his = main(B);
        RecyclerView square = square(his);
        tap(card(square, "周末爬山吗").findViewById(R.id.tv_topic_comment));
        send("我去");
        Backend.waitFor(() -> "1".equals(text(card(square, "周末爬山吗"), R.id.tv_topic_comment)));

        // She opens her own post's detail.
        MainActivity hers = main(A);
        TopicDetailActivity detail = openDetail(hers, square(hers), "周末爬山吗");
        Backend.waitFor(() -> comments(detail).contains("我去"));
        // His comment is the only row, at position 0.
        View comment = row(detail, 0);
        tap(comment.findViewById(R.id.tv_item_comment_like));
        // The comment like updates the row straight after the tap.
        assertEquals("1", text(row(detail, 0), R.id.tv_item_comment_like));
        // Tapping a comment row opens the input sheet as a reply to it.
        tap(comment);
        send("好呀");
        Backend.waitFor(() -> comments(detail).contains("好呀"));

        // he sees her reply to him and her like on his comment
        MainActivity again = main(B);
        // He reopens the post through a new main screen, so the comments come from the server.
        TopicDetailActivity seen = openDetail(again, square(again), "周末爬山吗");
        Backend.waitFor(() -> comments(seen).size() == 2);
        // Rows are looked up by the comment's index in the data, as the order of the two is not
        // assumed.
        View reply = row(seen, comments(seen).indexOf("好呀"));
        // A reply row puts the replied-to user's nickname in its second label.
        assertEquals(" @阿哲：", text(reply, R.id.label2));
        assertEquals("1", text(row(seen, comments(seen).indexOf("我去")), R.id.tv_item_comment_like));
    }

    @Test
    public void ownCommentIsDeletedByALongPress() {
        Backend.signIn(A);
        // A diary entry goes through its own interactor; power 1 is passed as given.
        boolean[] done = {false};
        Map<String, Object> diary = new HashMap<>();
        diary.put("content", "今天的日记");
        diary.put("power", 1);
        InteratorFactory.create(DiaryInteractor.class).postDiary(diary, (type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_DONE);
        Backend.waitFor(() -> done[0]);
        MainActivity main = main(B);
        // Diary cards on the square open a diary detail rather than a post detail.
        tap(card(square(main), "今天的日记").findViewById(R.id.tv_item_topic_all));
        DiaryDetailActivity detail = Backend.follow(main, DiaryDetailActivity.class);
        // The comment list is a fragment that attaches after the detail opens.
        Backend.waitFor(() -> find(detail.getSupportFragmentManager(), CommentListFragment.class) != null);
        tap(detail.findViewById(R.id.edit_comment));
        send("写得真好");
        RecyclerView list = find(detail.getSupportFragmentManager(), CommentListFragment.class).getView().findViewById(R.id.rcv_page);
        // The new comment is in the list once its count reaches one.
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        tall(list);
        // A long press on her own comment brings up a confirm dialog; the positive button deletes
        // it, and the list empties at once.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Built again with the same intent, so the list below comes from the server.
        DiaryDetailActivity again = Robolectric.buildActivity(DiaryDetailActivity.class, detail.getIntent()).setup().get();
        Backend.waitFor(() -> find(again.getSupportFragmentManager(), CommentListFragment.class) != null);
        RecyclerView after = find(again.getSupportFragmentManager(), CommentListFragment.class).getView().findViewById(R.id.rcv_page);
        // the list answers empty
        Backend.waitFor(() -> {
            // The empty answer binds a hint row, found only after layout.
            tall(after);
            View hint = after.findViewById(R.id.tv_hint);
            return hint != null && "暂无评论".equals(((TextView) hint).getText().toString());
        });
    }

    @Test
    public void followTheAuthorFromTheDetail() {
        Backend.signIn(A);
        post("关注我吧", null);
        MainActivity main = main(B);
        TopicDetailActivity detail = openDetail(main, square(main), "关注我吧");
        // The follow button shows while the author is not followed.
        Button follow = detail.findViewById(R.id.btn_topic_detail_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        tap(follow);
        // The button text changes at once after the tap.
        assertEquals("已关注", follow.getText().toString());
        // On reopen the button is hidden, because the server now reports the follow.
        assertEquals(View.GONE, reopen(detail).findViewById(R.id.btn_topic_detail_follow).getVisibility());
    }

    @Test
    public void shareSavesTheImageAndWechatIsNotThere() {
        Backend.signIn(A);
        post("分享给朋友", null);
        MainActivity main = main(B);
        TopicDetailActivity detail = openDetail(main, square(main), "分享给朋友");
        // Storage permissions are granted so saving the image does not stop at a permission
        // request.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the phone's camera folder, where the image is saved
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        // The share icon opens the share sheet dialog.
        tap(detail.findViewById(R.id.tv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareFriendDialog);
        // no WeChat here: its SDK turns the image down, and the sheet stays for another choice
        tap(share.findViewById(R.id.iv_share_wechat_session));
        // ShadowLog keeps the log lines; the SDK's error on sendReq shows the request was turned
        // down.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq") && l.type == Log.ERROR));
        // The sheet stays up after that failure.
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.iv_share_save_image));
        // Saving shows its toast and closes the sheet.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        // The last broadcast asks the media scanner to index the saved file, which must be
        // non-empty.
        Intent scan = shadowOf(detail.getApplication()).getBroadcastIntents().get(shadowOf(detail.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    @Test
    public void reportThenBlockTheAuthor() {
        Backend.signIn(A);
        post("别拉黑我", null);
        // a third user, so that A and B still see each other in the other tests
        MainActivity main = main("13900000301");
        // The third user reaches her post through the square like anyone else.
        TopicDetailActivity detail = openDetail(main, square(main), "别拉黑我");
        // The more menu's first item is report and its second is block; each opens from a fresh
        // tap.
        tap(detail.findViewById(R.id.iv_more));
        menu(0);
        // The reason is typed into the input sheet that the report item opens.
        send("广告");
        Backend.waitFor(() -> "举报提交成功，我们会尽快审核！".equals(ShadowToast.getTextOfLatestToast()));

        tap(detail.findViewById(R.id.iv_more));
        menu(1);
        Backend.waitFor(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new main screen loads the square after the block, so none of her posts are in it.
        MainActivity again = main("13900000301");
        RecyclerView square = square(again);
        List<?> rows = ((BaseQuickAdapter<?, ?>) square.getAdapter()).getData();
        // The square's rows are matched by the author's nickname.
        assertFalse(rows.stream().anyMatch(r -> r instanceof TopicBean && "小林".equals(((TopicBean) r).getNick_name())));
    }

    @Test
    public void postWithTwoPhotosUnderATopicAndSomeoneAtted() throws Exception {
        Backend.signIn(B);
        // He posts under a #topic; she follows him so he is listed when she picks someone to
        // mention.
        post("去旅行吧", "旅行");
        MainActivity hers = main(A);
        follow("100002");
        RecyclerView square = square(hers);
        // the post's #topic, its page, and "join the topic"
        tap(card(square, "去旅行吧").findViewById(R.id.tv_topic));
        // The card's #topic opens the #topic page, which fills in its totals when it loads.
        TopicListActivity page = Backend.follow(hers, TopicListActivity.class);
        Backend.waitFor(() -> !text(page, R.id.topic_total_num_tv).isEmpty());
        // Joining the #topic opens the create screen with the #topic already written in.
        tap(page.findViewById(R.id.ll_join_topic));
        CreateTopicActivity create = Backend.follow(page, CreateTopicActivity.class);
        EditText content = create.findViewById(R.id.edt_create_topic_content);
        assertEquals("#旅行# ", content.getText().toString());
        content.getText().append("海边的日落");
        // The cursor is put after the appended text, as typing would leave it.
        content.setSelection(content.length());

        // two photos from the picker
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo icon opens a menu; item 1 starts the picker screen.
        tap(create.findViewById(R.id.iv_create_topic_pic));
        menu(1);
        Intent picker = shadowOf(create).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), picker.getComponent().getClassName());
        // Two small real files in the cache are the picked photos, so the upload has bytes to send
        // and the test can compare them afterwards.
        List<PhotoInfo> photos = new ArrayList<>();
        for (String name : new String[]{"sunset.png", "beach.png"}) {
            File f = new File(create.getCacheDir(), name);
            Files.write(f.toPath(), ("image " + name).getBytes(StandardCharsets.UTF_8));
            PhotoInfo photo = new PhotoInfo();
            photo.setAbsolutePath(f.getPath());
            photos.add(photo);
        }
        // The picker's answer is handed back by hand, since the test never runs the picker screen.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, PickerContract.makeDataIntent(photos));

        // @ someone she follows
        tap(create.findViewById(R.id.iv_create_topic_at));
        // peek leaves the intent queued for Backend.follow and keeps it for sending the result
        // back below.
        Intent pick = shadowOf(create).peekNextStartedActivity();
        FollowsActivity follows = Backend.follow(create, FollowsActivity.class);
        RecyclerView people = follows.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> people.getAdapter().getItemCount() > 0 && !((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().isEmpty());
        tall(people);
        // Tapping the first followed user sets the follows screen's result.
        tap(people.findViewHolderForAdapterPosition(0).itemView);
        // That result is forwarded to the create screen by hand, as the two activities are built
        // separately and Robolectric does not pass results between them.
        shadowOf(create).receiveResult(pick, shadowOf(follows).getResultCode(), shadowOf(follows).getResultIntent());
        // The picked user's nickname is inserted as a mention.
        assertTrue(content.getText().toString().contains("@阿哲"));

        tap(create.findViewById(R.id.tv_right_text));
        // The create screen finishes once publishing succeeds.
        Backend.waitFor(create::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // he finds it in the square, with both photos as stored on the stand-in, and on #旅行's page
        MainActivity his = main(B);
        RecyclerView hisSquare = square(his);
        // He sees the new post on his square.
        View card = card(hisSquare, "海边的日落");
        TopicBean bean = bean(hisSquare, "海边的日落");
        List<AlbumEntity> imgs = bean.getExt().getRecord().getImgs();
        // The stored post keeps both photos, and the first image URL serves back exactly the bytes
        // written.
        assertEquals(2, imgs.size());
        assertEquals("image sunset.png", fetch(imgs.get(0).getImg()));
        // The mention is stored with the post.
        assertEquals("阿哲", bean.getExt().getRecord().getAt_all().get(0).getNick_name());
        assertEquals("旅行", text(card, R.id.tv_topic));
        tap(card.findViewById(R.id.tv_topic));
        // His #topic page lists the post once its list has loaded.
        TopicListActivity travel = Backend.follow(his, TopicListActivity.class);
        RecyclerView list = travel.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .anyMatch(t -> ((TopicDetailBean) t).getContent().contains("海边的日落")));
    }

    @Test
    public void postingNothingShowsTheMessageAndStays() {
        // A sign-in for this test; the create screen is then built directly.
        main(A);
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        // With empty text the publish is refused on the device and the screen stays.
        tap(create.findViewById(R.id.tv_right_text));
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void pickATopicFromHotSearchOrANewOne() {
        main(A);
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class).setup().get();
        tap(create.findViewById(R.id.iv_create_topic_topic));
        // peek keeps the intent queued for Backend.follow and keeps it for forwarding the result.
        Intent asked = shadowOf(create).peekNextStartedActivity();
        SearchIssueActivity search = Backend.follow(create, SearchIssueActivity.class);
        RecyclerView list = search.findViewById(R.id.rcv_page);
        // The search list first shows the hot #topics.
        Backend.waitFor(() -> topics(list).contains("美食"));

        ((EditText) search.findViewById(R.id.et_issue_search)).setText("美");
        // Typing filters the list down to the #topic that matches.
        Backend.waitFor(() -> topics(list).equals(Collections.singletonList("美食")));
        // a word no #topic has becomes a new one
        ((EditText) search.findViewById(R.id.et_issue_search)).setText("露营");
        // A word no #topic matches is offered as a single new #topic row.
        Backend.waitFor(() -> topics(list).equals(Collections.singletonList("露营")));
        tall(list);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The chosen #topic goes back to the create screen and is written in as #name# with a
        // space.
        shadowOf(create).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("#露营# ", text(create, R.id.edt_create_topic_content));
    }

    @Test
    public void topicPageSortsByHotOrNewAndIsFollowed() {
        Backend.signIn(A);
        // Two posts under one #topic, the second one newest.
        post("山顶的风", "登山");
        post("山脚的花", "登山");
        MainActivity main = main(B);
        tap(card(square(main), "山脚的花").findViewById(R.id.tv_topic));
        TopicListActivity page = Backend.follow(main, TopicListActivity.class);
        RecyclerView list = page.findViewById(R.id.rcv_page);
        // Both posts and the page's totals must be in before the order is checked.
        Backend.waitFor(() -> posts(list).size() == 2 && !text(page, R.id.topic_total_num_tv).isEmpty());
        assertEquals("登山", text(page, R.id.tv_topic_title));
        // The default order puts the newest post first.
        assertEquals(Arrays.asList("山脚的花", "山顶的风"), posts(list));

        // a like lifts the older post to the top of 最热, 最新 keeps the newest first
        TextView like = topicRow(list, 1).findViewById(R.id.tv_topic_like);
        // The older post is row 1 and gets the like.
        tap(like);
        Backend.waitFor(() -> "1".equals(text(topicRow(list, 1), R.id.tv_topic_like)));
        ViewGroup sort = page.findViewById(R.id.sb_filter);
        // Child 1 of the sort control is the hot order, in which the liked older post rises to the
        // top.
        tap(sort.getChildAt(1));
        // the list pages on from its last answer, so the next tap waits for this one
        Backend.settle();
        // Hot order puts the liked post first.
        Backend.waitFor(() -> posts(list).equals(Arrays.asList("山脚的花", "山顶的风")));
        tap(sort.getChildAt(0));
        // Child 0 is the new order, which puts the newest post first again.
        Backend.waitFor(() -> posts(list).equals(Arrays.asList("山顶的风", "山脚的花")));

        // Following the #topic changes the button text and its follower count.
        tap(page.findViewById(R.id.btn_focus));
        Backend.waitFor(() -> "已关注".equals(text(page, R.id.btn_focus)));
        assertEquals("1", text(page, R.id.person_total_num_tv));
    }

    /**
     * Each entry of a #topic page's list is a TopicDetailBean; its content is collected in list
     * order.
     */
    private static List<String> posts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((TopicDetailBean) o).getContent());
        return out;
    }

    /** Row i (after the header) of a #topic's page, laid out. */
    private static View topicRow(RecyclerView list, int i) {
        // The adapter's header rows come before the data, so data index i is shifted by their
        // count to get the adapter position.
        tall(list);
        return list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + i).itemView;
    }

    @Test
    public void topicsByThemeStartAPostUnderTheTappedOne() {
        // A sign-in for this test; the themes screen is then opened with two themes in its intent.
        main(A);
        // nothing in the app opens this screen: its own start, with two themes
        Intent themes = new Intent(RuntimeEnvironment.getApplication(), TopicThemActivity.class)
                .putExtra("HostTypList", new ArrayList<>(Arrays.asList(new HostTypeBean("生活", "", 0), new HostTypeBean("兴趣", "", 0))));
        TopicThemActivity screen = Robolectric.buildActivity(TopicThemActivity.class, themes).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The screen opens on its second theme.
        assertEquals(1, pager.getCurrentItem());
        // The fragment is found by the theme name passed in its arguments, not by its position.
        TopicThemFragment interests = (TopicThemFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "兴趣".equals(f.requireArguments().getString("param1"))).findFirst().get();
        RecyclerView list = interests.getView().findViewById(R.id.rcv_page);
        // The interest theme lists two #topics once its request returns.
        Backend.waitFor(() -> topics(list).size() == 2);
        assertTrue(topics(list).containsAll(Arrays.asList("摄影日常", "看展")));

        // The index in the data is also the adapter position, as this list has no header.
        int tapped = topics(list).indexOf("摄影日常");
        tall(list);
        tap(list.findViewHolderForAdapterPosition(tapped).itemView);
        CreateTopicActivity create = Backend.follow(screen, CreateTopicActivity.class);
        // Tapping a #topic starts a post under it, with the #topic written in.
        assertEquals("#摄影日常# ", text(create, R.id.edt_create_topic_content));
    }

    @Test
    public void myPostsListsThemAndADeletedOneLeavesEveryList() {
        Backend.signIn(A);
        post("发错了要删", null);
        // She opens her own posts from the tab at index 4.
        MainActivity main = main(A);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4);
        tap(main.findViewById(R.id.ll_mine_topic));
        MyUserDyContainerActivity mine = Backend.follow(main, MyUserDyContainerActivity.class);
        // The list is a fragment inside the container screen.
        RecyclerView list = find(mine.getSupportFragmentManager(), MyUserDyListFragment.class).getView().findViewById(R.id.rcv_page);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        // newest first
        assertEquals("发错了要删", bean(list, "发错了要删").getExt().getRecord().getContent());
        // Her newest post is at position 0.
        assertEquals(0, position(list, "发错了要删"));

        // Her own card has a delete icon; confirming asks the server to delete the post.
        tap(card(list, "发错了要删").findViewById(R.id.iv_delete_tip));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // the row goes once the server has deleted the post
        Backend.waitFor(() -> !cards(list).contains("发错了要删"));

        MainActivity his = main(B);
        RecyclerView square = square(his);
        // His square no longer has the deleted post but still has other posts.
        assertTrue(cards(square).stream().noneMatch(c -> c.contains("发错了要删")));
        assertTrue(cards(square).size() > 0);
    }

    @Test
    public void couplesWallLikesCollectsAndComments() {
        Backend.signIn(B);
        // He posts under the couples' #topic, and she finds the post on the wall opened from the
        // tab at index 4.
        post("我们在一起一周年", "大型撒狗粮现场");
        MainActivity main = main(A);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(4);
        tap(main.findViewById(R.id.ll_tuodan_us));
        LoveUsActivity wall = Backend.follow(main, LoveUsActivity.class);
        RecyclerView list = wall.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> posts(list).contains("我们在一起一周年"));
        // i indexes the data; topicRow adds the header count for the adapter position.
        int i = posts(list).indexOf("我们在一起一周年");

        // Like, collect and comment each raise their count on the row after the server answers.
        tap(topicRow(list, i).findViewById(R.id.tv_topic_like));
        Backend.waitFor(() -> "1".equals(text(topicRow(list, i), R.id.tv_topic_like)));
        tap(topicRow(list, i).findViewById(R.id.tv_topic_collection));
        Backend.waitFor(() -> "1".equals(text(topicRow(list, i), R.id.tv_topic_collection)));
        tap(topicRow(list, i).findViewById(R.id.tv_topic_comment));
        send("恭喜");
        Backend.waitFor(() -> "1".equals(text(topicRow(list, i), R.id.tv_topic_comment)));

        // the wall opened again shows what was stored
        LoveUsActivity again = Robolectric.buildActivity(LoveUsActivity.class).setup().get();
        RecyclerView stored = again.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> posts(stored).contains("我们在一起一周年"));
        View row = topicRow(stored, posts(stored).indexOf("我们在一起一周年"));
        assertEquals(Arrays.asList("1", "1", "1"), Arrays.asList(text(row, R.id.tv_topic_like),
                text(row, R.id.tv_topic_collection), text(row, R.id.tv_topic_comment)));
    }

    @Test
    public void someoneElsesPostsOfferNoDelete() {
        Backend.signIn(A);
        post("她的帖子别人删不了", null);
        main(B);
        // Opened on her user number while he is signed in, so the list is someone else's posts.
        Intent hers = new Intent(RuntimeEnvironment.getApplication(), MyUserDyContainerActivity.class).putExtra("extra_bianhao", "100001");
        MyUserDyContainerActivity screen = Robolectric.buildActivity(MyUserDyContainerActivity.class, hers).setup().get();
        RecyclerView list = find(screen.getSupportFragmentManager(), MyUserDyListFragment.class).getView().findViewById(R.id.rcv_page);
        Backend.waitFor(() -> cards(list).contains("她的帖子别人删不了"));
        View card = card(list, "她的帖子别人删不了");
        // Her card shows no delete icon to him.
        assertTrue(card.findViewById(R.id.iv_delete_tip).getVisibility() != View.VISIBLE);
        Dialog before = ShadowDialog.getLatestDialog();
        // A long press opens no dialog, as the latest dialog is the same one as before it.
        card.performLongClick();
        shadowOf(getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** The texts of the posts a list (square, feed or my posts) holds. */
    private static List<String> cards(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Lists hold either TopicViewBean wrappers or TopicBean entries; entries without an
            // ext are not posts and are skipped.
            TopicBean b = o instanceof TopicViewBean ? ((TopicViewBean) o).getTopicBean() : o instanceof TopicBean ? (TopicBean) o : null;
            if (b != null && b.getExt() != null) out.add(b.getExt().getRecord().getContent());
        }
        return out;
    }

    private static List<String> topics(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each entry of these lists is an IssueEntity; its #topic name is collected.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((IssueEntity) o).getTopic());
        return out;
    }

    /** A follow through the app's own request (setup). */
    private static void follow(String bianhao) {
        boolean[] done = {false};
        // The follow goes through the app's own interactor, awaited like the other setup calls.
        InteratorFactory.create(UserInteractor.class).follow(bianhao, true, "gz", (type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_DONE);
        Backend.waitFor(() -> done[0]);
    }

    private static String fetch(String url) throws IOException {
        // Reads the stored image from the URL the post carries, and decodes it as UTF-8 to compare
        // with the text written into the file.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the item at this position of the menu shown last. */
    private static void menu(int position) {
        // The menu items sit in a container; each item's label view is the one tapped.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_menu_container);
        tap(items.getChildAt(position).findViewById(R.id.tv_select_menu_item));
    }

    /** The detail's comment row at this position, laid out. */
    private static View row(TopicDetailActivity detail, int position) {
        // Laid out first so the row at this position is bound.
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        tall(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Posts as the signed-in user through the app's own create request: the setup of the jobs on a post. */
    private static void post(String content, String topic) {
        // The fields of the app's create request: no title, images or mentions, and either no
        // #topic or one given as a JSON list.
        Map<String, Object> p = new HashMap<>();
        p.put("type", "add");
        p.put("title", "");
        p.put("content", content);
        p.put("imgs", "");
        p.put("at", "[]");
        p.put("topics", topic == null ? "[]" : "[{\"topic\":\"" + topic + "\"}]");
        boolean[] done = {false};
        // Waits until the create request has answered, so the post exists before the test reads
        // any list.
        InteratorFactory.create(TopicInteractor.class).create(p, (type, t, status) -> done[0] |= type == IHttpListener.RESPONSE_DONE);
        Backend.waitFor(() -> done[0]);
    }

    /** The square (the make-friends tab's first page) once its posts are in. */
    private static RecyclerView square(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        // Selecting tab index 2 makes the make-friends tab create its view, whose first page is
        // the square.
        RecyclerView list = find(main.getSupportFragmentManager(), TopicFragment.class).getView().findViewById(R.id.rv_friend_circle);
        // More than six items means posts have arrived beyond the fixed slots.
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 6);
        return list;
    }

    /** The row of the post whose text holds this, laid out. */
    private static View card(RecyclerView list, String content) {
        // Laid out first so the row at the post's position has a view holder.
        tall(list);
        return list.findViewHolderForAdapterPosition(position(list, content)).itemView;
    }

    /** The post whose text holds this, on a square or feed list. */
    private static TopicBean bean(RecyclerView list, String content) {
        // Unwraps a TopicViewBean, or casts the entry itself to TopicBean.
        Object o = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position(list, content));
        return o instanceof TopicViewBean ? ((TopicViewBean) o).getTopicBean() : (TopicBean) o;
    }

    /**
     * Returns the first entry whose text contains this string, so a test's post text must not be
     * contained in an earlier post's text; no match is an AssertionError.
     */
    private static int position(RecyclerView list, String content) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            TopicBean b = o instanceof TopicViewBean ? ((TopicViewBean) o).getTopicBean() : o instanceof TopicBean ? (TopicBean) o : null;
            if (b != null && b.getExt() != null && b.getExt().getRecord().getContent().contains(content)) {
                return i;
            }
        }
        throw new AssertionError("no card " + content);
    }

    /** Opens the post's detail from its card, as a tap on 全文 does, once the detail is in. */
    private static TopicDetailActivity openDetail(MainActivity main, RecyclerView list, String content) {
        // The full-text link opens the detail; a filled time field shows its request has returned.
        tap(card(list, content).findViewById(R.id.tv_item_topic_all));
        TopicDetailActivity detail = Backend.follow(main, TopicDetailActivity.class);
        Backend.waitFor(() -> !text(detail, R.id.tv_time).isEmpty());
        return detail;
    }

    /** The same detail opened again: what the server stored. */
    private static TopicDetailActivity reopen(TopicDetailActivity detail) {
        // Built again with the same intent and read once its time field is filled, so it shows
        // what the server stored.
        TopicDetailActivity again = Robolectric.buildActivity(TopicDetailActivity.class, detail.getIntent()).setup().get();
        Backend.waitFor(() -> !text(again, R.id.tv_time).isEmpty());
        return again;
    }

    private static List<String> comments(TopicDetailActivity detail) {
        List<String> out = new ArrayList<>();
        // The detail's comment list holds CommentEntity items; their text is collected in list
        // order.
        for (Object c : ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_comment)).getAdapter()).getData()) {
            out.add(((CommentEntity) c).getContent());
        }
        return out;
    }

    /** Types into the input sheet shown last and sends it. */
    private static void send(String text) {
        // The input sheet is the latest dialog; its send button takes the typed text.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_input)).setText(text);
        tap(input.findViewById(R.id.tv_send));
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap at a time until then). */
    private static void tap(View v) {
        // The idle lets the click guard open again and runs what the click posted.
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks in the whole decor view, so views outside the content view are found as well.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Lays a list out tall enough to bind all its rows. */
    private static void tall(View list) {
        // An exact 1080 by 40000 pixel layout gives the list room to bind far more rows than fit
        // on a phone screen, so findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    /** The first fragment of this class in the tree under fm. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is checked, then the fragments under it, and only added
        // fragments are searched into; null when none matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static Fragment pageOf(HomeFragment home, HotFocusReq.Type type) {
        // A HOT or other page is matched by the enum in its arguments and must already have a
        // view; null until then.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof TopicListFragment && f.getView() != null && f.requireArguments().getSerializable("type") == type) {
                return f;
            }
        }
        return null;
    }

    /** The texts of the cards on HomeFragment's page of this type (empty before the page has its view). */
    private static List<String> page(HomeFragment home, HotFocusReq.Type type) {
        // An empty list until the page has its view, so callers can poll on it.
        Fragment f = pageOf(home, type);
        return f == null ? new ArrayList<>() : cards((NewTopicListAdapter) ((RecyclerView) f.getView().findViewById(R.id.rcv_page)).getAdapter());
    }
}
