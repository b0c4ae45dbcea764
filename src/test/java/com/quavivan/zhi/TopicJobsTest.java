package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Section C of the jobs: the topic feeds, likes, collections, comments and replies, topic detail,
 * following, sharing, reporting, posting with photos and #topics, the #topic pages, my posts and
 * the couples' story wall.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
    private static final String A = "13800000001";
    private static final String B = "13800000002";
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Signs in and goes through the splash screen to the main screen, as the program starts. */
    private static MainActivity main(String phone) {
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The texts of the feed cards an adapter holds. */
    private static List<String> cards(NewTopicListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (TopicViewBean b : adapter.getData()) {
            if (b.getItemType() == 3) out.add(b.getTopicBean().getExt().getRecord().getContent());
        }
        return out;
    }

    @Test
    public void homeFeedShowsPostsFiltersBySexAndFollows() {
        MainActivity main = main(A);
        HomeFragment home = HomeFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Backend.waitFor(() -> !page(home, HotFocusReq.Type.HOT).isEmpty());
        List<String> hot = page(home, HotFocusReq.Type.HOT);
        assertTrue(hot.contains("周末去了趟西湖"));
        assertTrue(hot.contains("养了一只猫"));
        RecyclerView list = pageOf(home, HotFocusReq.Type.HOT).getView().findViewById(R.id.rcv_page);
        NewTopicListAdapter adapter = (NewTopicListAdapter) list.getAdapter();

        // she sees 全部 and 男: picking 男 leaves only his posts
        ViewGroup sexes = list.findViewById(R.id.sb_filter);
        assertEquals("男", ((TextView) sexes.getChildAt(1)).getText().toString());
        sexes.getChildAt(1).performClick();
        Backend.waitFor(() -> !page(home, HotFocusReq.Type.HOT).contains("周末去了趟西湖"));
        assertTrue(page(home, HotFocusReq.Type.HOT).contains("养了一只猫"));
        // the recommended #topics, answered after the first page, join the list now
        assertTrue(adapter.getData().stream().anyMatch(b -> b.getItemType() == 4));
    }

    @Test
    public void squareShowsTodaysTopicCirclesAndPosts() {
        MainActivity main = main(A);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        TopicFragment square = find(main.getSupportFragmentManager(), TopicFragment.class);
        RecyclerView list = square.getView().findViewById(R.id.rv_friend_circle);
        FriendCircleAdapter adapter = (FriendCircleAdapter) list.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() > 6);
        List<String> rows = new ArrayList<>();
        for (TopicBean b : adapter.getData()) {
            rows.add(b == null ? null : b.getExt() != null ? b.getExt().getRecord().getContent() : b.getTopic());
        }
        assertTrue(rows.toString(), rows.contains("养了一只猫"));
        // slot 2 is today's #topic
        assertNull(adapter.getData().get(2).getExt());
        assertTrue(rows.get(2), rows.get(2).matches("旅行|户外|美食|电影|运动|读书|宠物"));
        // slot 5 is the strip of circles
        tall(list);
        RecyclerView circles = list.findViewById(R.id.recommend_circle);
        assertEquals(1, circles.getAdapter().getItemCount());
    }

    /** Lays a list out tall enough to bind all its rows. */
    private static void tall(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    /** The first fragment of this class in the tree under fm. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static Fragment pageOf(HomeFragment home, HotFocusReq.Type type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof TopicListFragment && f.getView() != null && f.requireArguments().getSerializable("type") == type) {
                return f;
            }
        }
        return null;
    }

    /** The texts of the cards on HomeFragment's page of this type (empty before the page has its view). */
    private static List<String> page(HomeFragment home, HotFocusReq.Type type) {
        Fragment f = pageOf(home, type);
        return f == null ? new ArrayList<>() : cards((NewTopicListAdapter) ((RecyclerView) f.getView().findViewById(R.id.rcv_page)).getAdapter());
    }
}
