/*
 * Drives the circle and search screens end to end under Robolectric, against a BackendServer
 * started before each test. Most tests sign in and open a tab with UiSteps.main or openSearch,
 * click through the screens, and use Backend.follow to get each activity the previous screen
 * started. They then poll with Backend.waitFor until the asynchronous responses reach the views.
 * Some state is seeded directly through TopicInteractor or UserInteractor with await. A screen is
 * then rebuilt from the same intent to check what the backend kept.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.quavivan.zhi.UiSteps.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavivan.zhi.ui.activity.DanShengCircleActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.circle.CircleCenterActivity;
import com.quavivan.zhi.ui.activity.circle.CirclePeopleApplyActivity;
import com.quavivan.zhi.ui.activity.circle.CirclePeopleListActivity;
import com.quavivan.zhi.ui.activity.circle.CirclePeopleManActivity;
import com.quavivan.zhi.ui.activity.circle.PubedCircleDetailActivity;
import com.quavivan.zhi.ui.activity.circle.PubCircleActivity;
import com.quavivan.zhi.ui.dialog.RelCircleSheetFragment;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.search.SearchMoreActivity;
import com.quavivan.zhi.ui.activity.search.SearchPeopleResActivity;
import com.quavivan.zhi.ui.activity.search.SearchResultActivity;
import com.quavivan.zhi.ui.activity.SearchUserActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.ui.activity.search.UserSearchConditionSelectedActivity;
import com.quavivan.zhi.entity.CirclePubData;
import com.quavivan.zhi.entity.UserEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.widget.FlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * Section D: circles (browse, open, join and leave, members, post into one) and search (keyword,
 * more results, advanced, by ID), each from the main screen as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // Runs before every test; the tests then rely on its seeded users and on a circle with id
        // 1 named 单身俱乐部.
        server = Backend.start();
    }

    @After
    public void settle() {
        // JUnit runs this after every test, including one that failed, so the next test starts
        // after the backend has settled.
        Backend.settle();
    }

    private static CircleCenterActivity openCircleFromSquare(String phone) {
        // Signs in as this phone and opens the main screen on tab index 2, where the square list
        // lives.
        MainActivity main = main(phone, 2);
        RecyclerView square = main.findViewById(R.id.rv_friend_circle);
        // Position 5 of the square list is expected to hold the circles entry; its "more" link
        // opens the circles list.
        row(square, 5).findViewById(R.id.tv_more).performClick();
        DanShengCircleActivity circles = Backend.follow(main, DanShengCircleActivity.class);
        RecyclerView all = circles.findViewById(R.id.rcv_page);
        // Opens the first circle of that list, so the seeded circle must come first.
        row(all, 0).performClick();
        return Backend.follow(circles, CircleCenterActivity.class);
    }



    /** Joins the open circle through its apply button unless the header already shows the user in it. */
    private static void join(CircleCenterActivity circle) {
        // The name is awaited first so that tv_apply is read only after the header has loaded; a
        // check made before then could read a placeholder and skip the click.
        Backend.waitFor(() -> text(circle, R.id.tv_circle_name).equals("单身俱乐部"));
        // The click happens only while the button reads "申请加入", so calling join for a user who is
        // already a member does no harm.
        if (text(circle, R.id.tv_apply).equals("申请加入")) {
            circle.findViewById(R.id.tv_apply).performClick();
        }
        // The header must move to "已通过" without any other user acting, so joining takes effect at
        // once in this backend.
        Backend.waitFor(() -> text(circle, R.id.tv_apply).equals("已通过"));
    }

    /** The circles' list screen: its "all" and "joined" pages. */
    private static RecyclerView circlesPage(DanShengCircleActivity circles, int page) {
        ViewPager pager = circles.findViewById(R.id.viewpager);
        // Switches pages by tapping the header label rather than swiping; page 0 uses tv_type1 and
        // any other value uses tv_type2.
        circles.findViewById(page == 0 ? R.id.tv_type1 : R.id.tv_type2).performClick();
        // Lets the posted page change and the page views' creation run before the pager is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(page, pager.getCurrentItem());
        // getChildAt(page) relies on the pager's child order matching page order, which holds for
        // these two adjacent pages.
        return (RecyclerView) pager.getChildAt(page).findViewById(R.id.rcv_page);
    }

    @Test
    public void d1BrowseCirclesAllAndJoined() {
        CircleCenterActivity circle = openCircleFromSquare("13800000001");
        join(circle);

        // A fresh list screen, built after the join, reads membership from the backend instead of
        // from the screen that did the join.
        DanShengCircleActivity circles = Robolectric.buildActivity(DanShengCircleActivity.class).setup().get();
        assertEquals("单身俱乐部", text(row(circlesPage(circles, 0), 0), R.id.tv_title));
        // After joining, the same circle heads both the "all" page and the "joined" page.
        assertEquals("单身俱乐部", text(row(circlesPage(circles, 1), 0), R.id.tv_title));
    }

    @Test
    public void d3JoinAndLeaveACircle() {
        CircleCenterActivity circle = openCircleFromSquare("13800000002");
        join(circle);
        // The leave control is checked as visible once the user is a member, then tapped to leave.
        assertEquals(View.VISIBLE, circle.findViewById(R.id.iv_back_circle).getVisibility());

        circle.findViewById(R.id.iv_back_circle).performClick();
        Backend.waitFor(() -> text(circle, R.id.tv_apply).equals("申请加入"));
        DanShengCircleActivity circles = Robolectric.buildActivity(DanShengCircleActivity.class).setup().get();
        RecyclerView joined = circlesPage(circles, 1);
        // After leaving, the joined page holds one placeholder row with the hint "暂时没有加入圈子", so
        // the count is 1 rather than 0.
        Backend.waitFor(() -> joined.getAdapter().getItemCount() == 1
                && text(row(joined, 0), R.id.tv_hint).equals("暂时没有加入圈子"));
    }

    @Test
    public void d4MembersListAndFollowOne() {
        // The second user joins first, so the members list seen by the first user holds at least
        // one person besides that user.
        join(openCircleFromSquare("13800000002"));
        CircleCenterActivity circle = openCircleFromSquare("13800000001");
        join(circle);
        circle.findViewById(R.id.tv_circle_num_1).performClick();
        CirclePeopleListActivity members = Backend.follow(circle, CirclePeopleListActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_circle);
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        View other = null;
        // Scans every row; if several match, the last one is kept, and other stays null if none
        // match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tv_name).equals("阿哲")) {
                other = row(list, i);
            }
        }
        assertNotNull(other);
        assertEquals("关注", text(other, R.id.tv_focus));
        other.findViewById(R.id.tv_focus).performClick();
        // Only rows 0 and 1 are checked, because the followed member may sit at either position.
        Backend.waitFor(() -> text(row(list, 0), R.id.tv_focus).equals("已关注") || text(row(list, 1), R.id.tv_focus).equals("已关注"));
    }

    /** The row of a circle's post list whose text is this, or null. */
    private static View post(CircleCenterActivity circle, String content) {
        RecyclerView list = circle.findViewById(R.id.rcv_page);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Rows without a tv_content view, such as a header or placeholder row, are skipped
            // rather than read.
            if (row.findViewById(R.id.tv_content) != null && text(row, R.id.tv_content).equals(content)) {
                return row;
            }
        }
        // Null lets callers use post(...) != null as a waitFor condition until the list has
        // loaded.
        return null;
    }

    @Test
    public void d2OpenACircleSeeItsPostsAndLikeOne() {
        CircleCenterActivity circle = openCircleFromSquare("13800000001");
        join(circle);
        Map<String, Object> params = new HashMap<>();
        params.put("type", "add");
        params.put("content", "圈子里的第一条");
        // The quanzis value is a JSON array naming circle id 1, which attaches the post to the
        // seeded circle without going through the publish screen.
        params.put("quanzis", "[{\"id\":\"1\",\"quanzi\":\"单身俱乐部\"}]");
        // await hands the lambda a listener and waits for the create request to answer before the
        // screen is rebuilt.
        await(l -> InteratorFactory.create(TopicInteractor.class).create(params, l));

        // Rebuilding from the same intent makes the screen fetch the post list again, so the new
        // post appears.
        CircleCenterActivity again = Robolectric.buildActivity(CircleCenterActivity.class, circle.getIntent()).setup().get();
        Backend.waitFor(() -> post(again, "圈子里的第一条") != null);
        Backend.waitFor(() -> text(again, R.id.tv_circle_content).equals("认识新朋友"));
        assertEquals("0", text(post(again, "圈子里的第一条"), R.id.tv_topic_like));
        post(again, "圈子里的第一条").findViewById(R.id.tv_topic_like).performClick();
        // The like count goes from "0" to "1" only after the backend answers the tap.
        Backend.waitFor(() -> text(post(again, "圈子里的第一条"), R.id.tv_topic_like).equals("1"));

        // Signing in as another user and rebuilding shows the like was stored by the backend, not
        // only drawn on the first screen.
        Backend.signIn("13800000002");
        CircleCenterActivity seen = Robolectric.buildActivity(CircleCenterActivity.class, circle.getIntent()).setup().get();
        Backend.waitFor(() -> post(seen, "圈子里的第一条") != null);
        assertEquals("1", text(post(seen, "圈子里的第一条"), R.id.tv_topic_like));
    }

    @Test
    public void d5PostIntoAChosenCircle() {
        CircleCenterActivity circle = openCircleFromSquare("13800000002");
        join(circle);
        circle.findViewById(R.id.iv_pub).performClick();
        PubCircleActivity pub = Backend.follow(circle, PubCircleActivity.class);
        ((EditText) pub.findViewById(R.id.edt_create_topic_content)).setText("周末圈友聚会");
        // The click is repeated inside waitFor until the fragment manager holds a fragment, so a
        // tap made before the screen is ready is retried.
        Backend.waitFor(() -> {
            pub.findViewById(R.id.tv_circle_sel).performClick();
            shadowOf(getMainLooper()).idle();
            return !pub.getSupportFragmentManager().getFragments().isEmpty();
        });
        // The chooser sheet is taken to be the only fragment, at index 0.
        RelCircleSheetFragment sheet = (RelCircleSheetFragment) pub.getSupportFragmentManager().getFragments().get(0);
        row(sheet.getView().findViewById(R.id.rv), 0).performClick();
        assertEquals("单身俱乐部", text(pub, R.id.tv_circle_sel));
        pub.findViewById(R.id.tv_pub).performClick();
        // The publish screen finishes itself once posting succeeds; only then is the "发布成功" toast
        // checked.
        Backend.waitFor(pub::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        CircleCenterActivity again = Robolectric.buildActivity(CircleCenterActivity.class, circle.getIntent()).setup().get();
        Backend.waitFor(() -> post(again, "周末圈友聚会") != null);
    }


    @Test
    public void d6KeywordSearchWithHistoryHotWordsAndRecommendations() {
        SearchActivity search = openSearch("13800000002");
        // Waits for the suggestions list to fill so that the search below runs on a loaded screen.
        Backend.waitFor(() -> ((RecyclerView) search.findViewById(R.id.rv_search_support)).getAdapter().getItemCount() > 0);
        search(search, "西湖");
        RecyclerView topics = search.findViewById(R.id.topic_rcv);
        assertEquals(1, topics.getAdapter().getItemCount());
        assertEquals("周末去了趟西湖", text(row(topics, 0), R.id.tv_content));
        // No diary matches "西湖", so the diary list is hidden rather than shown empty.
        assertEquals(View.GONE, search.findViewById(R.id.diary_rcv).getVisibility());

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayout history = again.findViewById(R.id.fl_search_common);
        // A new search screen lists the keyword as the last child of the history layout, so the
        // newest entry sits at the end.
        assertEquals("西湖", text(history.getChildAt(history.getChildCount() - 1), R.id.tv_tag));
        Backend.waitFor(() -> text(again, R.id.tv_search_hot1).equals("西湖"));
        again.findViewById(R.id.tv_search_hot1).performClick();
        // Tapping a hot word runs that search and shows the results block, the same as typing it.
        Backend.waitFor(() -> again.findViewById(R.id.cl_searched_info).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.topic_rcv)).getAdapter().getItemCount());
    }

    @Test
    public void d7MoreResultsOfOneType() {
        SearchActivity search = openSearch("13800000001");
        search(search, "了");
        // The main search shows only 3 of the matching topics; the fourth appears on the "more"
        // page.
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.topic_rcv)).getAdapter().getItemCount());
        search.findViewById(R.id.more_topic_btn).performClick();
        SearchMoreActivity more = Backend.follow(search, SearchMoreActivity.class);
        RecyclerView results = more.findViewById(R.id.result_rcv);
        // All 4 topics containing "了" load there, with the 西湖 post at index 3.
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 4);
        assertEquals("周末去了趟西湖", text(row(results, 3), R.id.tv_content));
        row(results, 3).findViewById(R.id.tv_topic_comment).performClick();
        // The started intent is read from the shadow, so the detail screen is checked without
        // being launched.
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void d8AdvancedSearchNarrowsUsersBySexAgeAndCity() {
        // The three profiles differ only by birth year and city: with ages 1992-2005 and Shanghai,
        // 小北 (1990) fails on age, 小杭 fails on city, and only 小南 remains.
        profile("13900000081", "nick_name", "小北", "sex", "女", "chusheng", "1990-05-01", "sg", "163", "xjd", "上海市-上海市-徐汇区");
        profile("13900000082", "nick_name", "小杭", "sex", "女", "chusheng", "1995-05-01", "sg", "163", "xjd", "浙江省-杭州市-西湖区");
        profile("13900000083", "nick_name", "小南", "sex", "女", "chusheng", "1995-05-01", "sg", "163", "xjd", "上海市-上海市-徐汇区");

        MainActivity main = main("13800000001", 0);
        main.findViewById(R.id.iv_search_commend).performClick();
        UserSearchConditionSelectedActivity filters = Backend.follow(main, UserSearchConditionSelectedActivity.class);
        // Picks the second sex option in the list.
        row(filters.findViewById(R.id.rv_sex), 1).performClick();
        // Dragging the age bar from 0 to 64 sets the range label to "1992-2005".
        drag(filters.findViewById(R.id.bar_age), 0, 64);
        assertEquals("1992-2005", text(filters, R.id.tv_age_val));
        filters.findViewById(R.id.et_now_live).performClick();
        NumberPicker province = inDialog(NumberPicker.class).get(0);
        // The index of "上海市" in the displayed values is passed as the value, which matches when
        // the picker's minimum is 0.
        province.setValue(Arrays.asList(province.getDisplayedValues()).indexOf("上海市"));
        tapInDialog("确定");
        // The city picker is left alone, and the label shows the chosen province's first city,
        // giving "上海市-上海市".
        assertEquals("上海市-上海市", text(filters, R.id.et_now_live));
        filters.findViewById(R.id.tv_save).performClick();

        SearchMoreActivity results = Backend.follow(filters, SearchMoreActivity.class);
        RecyclerView list = results.findViewById(R.id.result_rcv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one user is expected after the three narrowing filters.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小南", text(row(list, 0), R.id.tv_name));
    }

    /** The user-search screen's page (0 exact, 1 fuzzy), by its tab. */
    private static View searchUserPage(SearchUserActivity search, int page) {
        ViewPager pager = search.findViewById(R.id.vp_search_user);
        ((TabLayout) search.findViewById(R.id.tab_search_user)).getTabAt(page).select();
        shadowOf(getMainLooper()).idle();
        return pager.getChildAt(page);
    }

    /** Taps the row of a list that shows this word. */
    private static void pickItem(ListView list, String word) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter item is compared with equals, so the list must hold the plain strings
            // shown.
            if (word.equals(list.getAdapter().getItem(i))) {
                // A null view is passed and the position doubles as the row id; idling runs
                // whatever the click posted.
                list.performItemClick(null, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // A missing word fails the test with the word in the message instead of clicking nothing.
        throw new AssertionError("no " + word + " in the list");
    }

    @Test
    public void d9SearchByIdAndFuzzy() {
        MainActivity main = main("13800000001", 0);
        SearchUserActivity.start(main);
        SearchUserActivity search = Backend.follow(main, SearchUserActivity.class);
        View exact = searchUserPage(search, 0);
        ((EditText) exact.findViewById(R.id.edt_search_bianhao)).setText("100002");
        exact.findViewById(R.id.btn_search_user).performClick();
        SearchResultActivity byId = Backend.follow(search, SearchResultActivity.class);
        RecyclerView found = byId.findViewById(R.id.rcv_page);
        // Row 0 must also be of view type 0, so a row of another type at the top does not end the
        // wait.
        Backend.waitFor(() -> found.getAdapter().getItemCount() > 0 && found.getAdapter().getItemViewType(0) == 0);
        assertEquals("阿哲", text(row(found, 0), R.id.tv_name));
        row(found, 0).performClick();
        // Tapping the found user starts their profile screen, read from the shadow's next started
        // intent.
        assertEquals(OtherUserPageNewActivity.class.getName(), shadowOf(byId).getNextStartedActivity().getComponent().getClassName());

        View fuzzy = searchUserPage(search, 1);
        fuzzy.findViewById(R.id.ll_search_sex).performClick();
        // Chooses "男" in the sex dialog before running the fuzzy search.
        tapInDialog("男");
        fuzzy.findViewById(R.id.btn_search_user).performClick();
        SearchResultActivity bySex = Backend.follow(search, SearchResultActivity.class);
        RecyclerView menList = bySex.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> menList.getAdapter().getItemCount() > 0 && menList.getAdapter().getItemViewType(0) == 0);
        // The adapter's data is read directly so that every result's sex can be checked, not only
        // the rows on screen.
        List<UserEntity> men = ((BaseQuickAdapter<UserEntity, ?>) menList.getAdapter()).getData();
        assertEquals("阿哲", men.get(0).getNick_name());
        for (UserEntity man : men) {
            assertEquals("男", man.getSex());
        }

        // the place dialog lists the provinces, then the chosen province's cities
        fuzzy.findViewById(R.id.ll_search_live).performClick();
        // The first ListView is the province list and the second the city list, filled after a
        // province is picked.
        List<ListView> place = inDialog(ListView.class);
        pickItem(place.get(0), "浙江");
        pickItem(place.get(1), "杭州");
        // Province and city are joined with a space, as in "浙江 杭州".
        assertEquals("浙江 杭州", text(fuzzy, R.id.tv_search_live));

        // Built directly with type "user" and query "阿哲", so no screen leads here.
        SearchPeopleResActivity people = Robolectric.buildActivity(SearchPeopleResActivity.class,
                new Intent().putExtra("type", "user").putExtra("query", "阿哲")).setup().get();
        RecyclerView byName = people.findViewById(R.id.result_rcv);
        Backend.waitFor(() -> byName.getAdapter().getItemCount() > 0);
        assertEquals("阿哲", text(row(byName, 0), R.id.tv_name));
    }

    @Test
    public void d4CircleApplyManageAndPubedDetailOpenFromTheirStarts() {
        MainActivity main = main("13800000002", 4);
        // Backend.grant runs before the screens open, and each screen is then expected to show 30
        // in tv_all_dou.
        Backend.grant("100002", 0, 30);
        CirclePeopleApplyActivity.start(main);
        CirclePeopleManActivity.start(main);
        PubedCircleDetailActivity.start(main);
        // The screens are followed in the reverse order of the start calls above.
        for (Class<? extends Activity> screen : Arrays.asList(PubedCircleDetailActivity.class, CirclePeopleManActivity.class,
                CirclePeopleApplyActivity.class)) {
            Activity opened = Backend.follow(main, screen);
            Backend.waitFor(() -> text(opened, R.id.tv_all_dou).equals("30"));
        }
    }

    @Test
    public void aNonMemberCanNeitherPostNorSeeTheMembers() {
        // A phone number that never joins, so the apply button keeps reading "申请加入".
        CircleCenterActivity circle = openCircleFromSquare("13900000091");
        Backend.waitFor(() -> text(circle, R.id.tv_apply).equals("申请加入"));
        tap(circle.findViewById(R.id.iv_pub));
        // Publishing is refused with a toast while the user is not a member.
        assertEquals("暂未加入该圈子,不能发布内容", ShadowToast.getTextOfLatestToast());
        tap(circle.findViewById(R.id.tv_circle_num_1));
        assertEquals("您尚未加入该圈子,暂无权限查看圈子里面的人员。", ShadowToast.getTextOfLatestToast());
        // Neither refused tap starts an activity, so the shadow has no next intent.
        assertNull(shadowOf(circle).getNextStartedActivity());
    }

    @Test
    public void aCircleOpensOnItsHottestPostsAndSwitchesToTheNewest() {
        // Signs in the first user before posting, without joining.
        main("13800000001", 2);
        for (String words : new String[]{"圈里老帖", "圈里新帖"}) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", "add");
            params.put("content", words);
            params.put("quanzis", "[{\"id\":\"1\",\"quanzi\":\"单身俱乐部\"}]");
            await(l -> InteratorFactory.create(TopicInteractor.class).create(params, l));
        }
        CircleCenterActivity circle = Robolectric.buildActivity(CircleCenterActivity.class,
                new Intent().putExtra("CIRCLE_ID", 1).putExtra("QUNA_NAME", "单身俱乐部")).setup().get();
        Backend.waitFor(() -> post(circle, "圈里老帖") != null);
        // One like lifts the older post above the newer one in the default hottest-first order.
        tap(post(circle, "圈里老帖").findViewById(R.id.tv_topic_like));

        CircleCenterActivity again = Robolectric.buildActivity(CircleCenterActivity.class, circle.getIntent()).setup().get();
        RecyclerView posts = again.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> post(again, "圈里新帖") != null);
        // The liked older post comes first in the default order.
        assertTrue(index(posts, "圈里老帖") < index(posts, "圈里新帖"));
        tap(again.findViewById(R.id.tv_new));
        // Tapping tv_new switches to newest-first, which puts the newer post ahead.
        Backend.waitFor(() -> index(posts, "圈里新帖") < index(posts, "圈里老帖"));
    }

    /** Where a post stands in a circle's list. */
    private static int index(RecyclerView posts, String content) {
        // Reads the adapter's post items through UiSteps.items rather than the drawn rows.
        List<CirclePubData.CiclePubBean> all = items(posts);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getContent().equals(content)) {
                return i;
            }
        }
        // -1 means the post is not in the list.
        return -1;
    }

    @Test
    public void anIdShorterThanFourDigitsIsNotSearched() {
        MainActivity main = main("13800000001", 0);
        SearchUserActivity.start(main);
        SearchUserActivity search = Backend.follow(main, SearchUserActivity.class);
        View exact = searchUserPage(search, 0);
        ((EditText) exact.findViewById(R.id.edt_search_bianhao)).setText(" 100 ");
        tap(exact.findViewById(R.id.btn_search_user));
        assertEquals("请输入不少于4位的用户编号", ShadowToast.getTextOfLatestToast());
        // A refused ID search starts no result screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void theHottestWordKeepsTheFirstOfTheEightHotWordSlots() {
        SearchActivity search = openSearch("13800000002");
        // 11 searches over 9 distinct words: "猫" is searched 3 times and each other word once, so
        // "猫" ranks highest.
        for (String word : new String[]{"猫", "猫", "猫", "狗", "鱼", "鸟", "兔", "马", "牛", "羊", "鸡"}) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", "index");
            params.put("page", "1");
            // type "index" with page "1" matches the global search the search screen sends, so
            // these count toward hot words.
            params.put("query", word);
            await(l -> InteratorFactory.create(UserInteractor.class).searchGlobal(params, l));
        }
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waits until the eighth hot-word slot is filled, so all eight slots have loaded before
        // slot 1 is read.
        Backend.waitFor(() -> !text(again, R.id.tv_search_hot8).isEmpty());
        assertEquals("猫", text(again, R.id.tv_search_hot1));
    }
}
