package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.net.listener.IHttpListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.FansActivity;
import com.quavivan.zhi.ui.activity.FollowsActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.ZhiYouActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.util.InteratorFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * People: friends, requests, interactions, follows and fans, likes, visitors, newest users,
 * footprints, user pages, rankings, tags and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Signs in as a new or known user and answers their bianhao. */
    private static String user(String phone) {
        Backend.signIn(phone);
        return App.getInstance().getBianHao();
    }

    /** Signs in (consent given, libraries started as the splash does) and opens the main screen. */
    private static MainActivity main(String phone) {
        Backend.signIn(phone);
        App.getInstance().initServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tab(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
    }

    /** The rows a list shows once the answer has arrived. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View root, int list, int count) {
        RecyclerView rv = root.findViewById(list);
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().size() == count);
        return adapter.getData();
    }

    /** Waits until a list shows its empty view. */
    private static void empty(RecyclerView rv) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        Backend.waitFor(() -> adapter.getData().isEmpty() && adapter.getItemCount() == 1);
    }

    private static <T> List<T> rows(Activity page, int count) {
        return rows(page.getWindow().getDecorView(), R.id.rcv_page, count);
    }

    /** Taps a row of a list, or the view with this id inside it (0: the row itself). */
    private static void tapRow(View root, int list, int position, int child) {
        RecyclerView rv = root.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens another user's page, as a tap on their avatar does, once its profile has arrived. */
    private static OtherUserPageNewActivity userPage(Activity from, String bianhao) {
        OtherUserPageNewActivity.start(from, bianhao);
        return shown(Backend.follow(from, OtherUserPageNewActivity.class), bianhao);
    }

    private static OtherUserPageNewActivity shown(OtherUserPageNewActivity page, String bianhao) {
        Backend.waitFor(() -> ((TextView) page.findViewById(R.id.tv_id)).getText().toString().contains(bianhao));
        return page;
    }

    /** Likes (follows) a user from their page. */
    private static void like(Activity from, String bianhao) {
        ShadowToast.reset();
        userPage(from, bianhao).findViewById(R.id.tv_like).performClick();
        waitToast("操作成功");
    }

    @Test
    public void followsAndFansShowEachOther() {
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
        assertFalse(fans.get(0).isFollow());
        tapRow(fansPage.getWindow().getDecorView(), R.id.rcv_page, 0, 0);
        shown(Backend.follow(fansPage, OtherUserPageNewActivity.class), a);
    }

    /** The started screen, once the app's answer has started it. */
    private static Intent started(Activity from) {
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void likeUnlikeAndSuperLikeFromUserPage() {
        String b = user("13915001101");
        String a = user("13915001102");
        Backend.grant(a, 0, 20);
        MainActivity main = main("13915001102");
        OtherUserPageNewActivity page = userPage(main, b);
        page.findViewById(R.id.tv_like).performClick();
        waitToast("操作成功");
        ShadowToast.reset();
        page.findViewById(R.id.tv_like).performClick();
        waitToast("操作成功");
        tab(main, 4);
        main.findViewById(R.id.mine_follows_layout).performClick();
        FollowsActivity follows = Backend.follow(main, FollowsActivity.class);
        empty(follows.findViewById(R.id.rcv_page));

        page.findViewById(R.id.tv_super_love).performClick();
        Intent chat = started(page);
        assertEquals(TXChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("superLike", chat.getStringExtra("type"));
        assertEquals("youzhi_" + b, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        main.findViewById(R.id.mine_follows_layout).performClick();
        assertEquals(b, PeopleJobsTest.<User>rows(Backend.follow(main, FollowsActivity.class), 1).get(0).getBianhao());
    }
}
