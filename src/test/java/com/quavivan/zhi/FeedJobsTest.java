/*
 * Exercises the feed and recommendation screens under Robolectric, each test entering the main
 * screen through the splash screen as a signed-in phone. A seed file is loaded once for each
 * backend object that Backend.start returns, so the extra users the tests need are there. Local
 * helpers step the main looper around every tap, lay lists out at phone size so rows exist, find
 * fragments in the main screen or in a parent, and call the app's interactors or Xutils directly
 * to set up likes, comments and date requests. Backend.grant changes a user's standing between
 * steps: the tests pass 1 as its second argument to unlock VIP-only views and raise its third
 * argument before paid actions.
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.chat.ui.ChatActivity;
import com.quavivan.zhi.entity.ArticleEntity;
import com.quavivan.zhi.entity.CatUserRankData;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.entity.RecommendUserList;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.mvp.interactor.SlideInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.HotFocusReq;
import com.quavivan.zhi.net.req.YueHelpReq;
import com.quavivan.zhi.ui.activity.EveryActivity;
import com.quavivan.zhi.ui.activity.EveryListActivity;
import com.quavivan.zhi.ui.activity.FootPrintActivity;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.HistoryRecommendActivity;
import com.quavivan.zhi.ui.activity.LikeAndNotActivity;
import com.quavivan.zhi.ui.activity.LoveUsActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.NearbyActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.TagActivity;
import com.quavivan.zhi.ui.activity.TopicFromMineActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditDemandActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.search.UserSearchConditionSelectedActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.AllTagActivity;
import com.quavivan.zhi.ui.activity.user.ArticleContentActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.AllTagAdapter;
import com.quavivan.zhi.ui.adapter.ArticAdapter;
import com.quavivan.zhi.ui.adapter.CollectionListAdapter;
import com.quavivan.zhi.ui.adapter.EveryDataAdapter;
import com.quavivan.zhi.ui.adapter.HistoryRecommendAdapter;
import com.quavivan.zhi.ui.adapter.NearbyAdapter;
import com.quavivan.zhi.ui.adapter.PeiDuiAdapter;
import com.quavivan.zhi.ui.adapter.PeopleRankDataAdapter;
import com.quavivan.zhi.ui.adapter.RecentUpdateAdapter;
import com.quavivan.zhi.ui.dialog.DialogCommentDialog;
import com.quavivan.zhi.ui.dialog.RechargeDialog;
import com.quavivan.zhi.ui.fragment.BllboardFragment;
import com.quavivan.zhi.ui.fragment.EveryDayFragment;
import com.quavivan.zhi.ui.fragment.MeetFragment;
import com.quavivan.zhi.ui.fragment.MeetFriendFragment;
import com.quavivan.zhi.ui.fragment.MoreMeeFragment;
import com.quavivan.zhi.ui.fragment.MoreRecommendFragment;
import com.quavivan.zhi.ui.fragment.NearByAndNewFriendsFragment;
import com.quavivan.zhi.ui.fragment.NewMeetFragment;
import com.quavivan.zhi.ui.fragment.PeiDuiFragment;
import com.quavivan.zhi.ui.fragment.RecommendFragment;
import com.quavivan.zhi.ui.fragment.SelectedFragment;
import com.quavivan.zhi.ui.fragment.TopicListFragment;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.view.cardslide.CardSlidePanel;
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

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

/**
 * Feeds and recommendations, each reached from the main screen a signed-in
 * user gets after the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private static final String LIN = "13800000001"; // 小林, seeded
    private static final String ZHE = "13800000002"; // 阿哲, seeded
    private static final String YU = "13800000011"; // 小雨, from feed-seed.json, with an avatar
    private static final String MING = "13800000012"; // 阿明, with an avatar
    private static final String JIE = "13800000013"; // 阿杰
    /**
     * Static, because JUnit makes a new test instance for every test. The seed is loaded again
     * only when Backend.start returns a different object than the one seeded last time.
     */
    private static BackendServer seeded;

    /**
     * Runs after every test, passing or failing.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void setUp() throws Exception {
        BackendServer server = Backend.start();
        // Comparing identities, not contents, means a backend that is reused keeps its seeded rows
        // and whatever earlier tests added to them.
        if (seeded != server) {
            server.loadSeed("src/test/resources/feed-seed.json");
            seeded = server;
        }
    }

    /** Signs in with this phone and goes from the splash screen to the main screen. */
    private static MainActivity main(String phone) {
        // The phone is signed in before the splash screen is built, so the screen starts up as
        // this user.
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by six seconds, which is enough here for the splash
        // screen to start the main screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = Backend.follow(splash, MainActivity.class);
        // A further idle lets the main screen's posted work run before the caller reads its views.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(index);
        // Idling after setCurrentItem lets the pager create and attach the tab's fragment before
        // it is looked up by type.
        shadowOf(getMainLooper()).idle();
        return fragment(main, type);
    }

    /** Lays a list out on a phone-sized screen, so its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Without a measure and layout pass a RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null; 1080×1920 exact specs give it a
        // phone-sized area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps row `position` of a list, laid out as it is at the tap. */
    private static void tapRow(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        // Idling first applies pending adapter updates. The position must fit in the 1920-px
        // height, or no holder exists for it.
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A tap as a user makes it, the previous one long past (ButterKnife drops a second tap in the same frame). */
    private static void tap(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
        // The second idle runs whatever the click posted, so assertions see the started screen or
        // the request it sent.
        shadowOf(getMainLooper()).idle();
    }

    private static String started(Activity from) {
        // Consumes the next started intent, so two calls in a row return different screens, and
        // null once none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Only fragments added directly to the main screen's manager are searched; nested ones
        // need child, below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Adds a fragment that no screen adds to the main screen, as its own newInstance makes it. */
    private static <T extends Fragment> T host(MainActivity main, T fragment) {
        // commitNow attaches the fragment at once, so its view exists when this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Same search as fragment, but in the parent's child manager, where fragments nested in a
        // tab live.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The bianhao the daily card shows ("ID:..."). */
    private static String shown(View card) {
        // Strips the "ID:" label, e.g. "ID:1001" gives "1001"; before the card loads this is
        // empty, which several tests wait on.
        return ((TextView) card.findViewById(R.id.tv_id)).getText().toString().replace("ID:", "");
    }

    /** One of the signed-in user's like lists ("focus", "nolike", "befocus"), read through the app's request. */
    private static List<User> likeList(MainActivity main, String type) {
        // One-element arrays and a final list are used because the anonymous listener can only
        // touch effectively final locals.
        List<User> out = new ArrayList<>();
        boolean[] done = {false};
        InteratorFactory.create(UserInteractor.class).getLikeNoList(type, 1, new HttpResponseListener(main) {
            @Override
            public void onSuccess(Object o) {
                // The success payload is cast to List<User> without a check, so a response of
                // another shape would throw here.
                out.addAll((List<User>) o);
                done[0] = true;
            }
        });
        // Blocks the test until onSuccess has run; on a failed request the flag never flips and
        // the wait decides the outcome.
        Backend.waitFor(() -> done[0]);
        return out;
    }

    private static Dialog shownDialog(Class<? extends Dialog> type) {
        // Returns the first showing dialog of the given type, or null when none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    /** Swipes the meet cards: right on the user named `name`, left on those shown before. */
    private static void swipeRightOn(View meet, String name) {
        CardSlidePanel panel = meet.findViewById(R.id.card_slide_panel);
        while (true) {
            // The top card is the panel's last child; the wait also covers the gap while the next
            // card is still being loaded or animated in.
            Backend.waitFor(() -> panel.getChildCount() > 0 && panel.getChildAt(panel.getChildCount() - 1).getVisibility() == View.VISIBLE);
            TextView top = panel.getChildAt(panel.getChildCount() - 1).findViewById(R.id.card_user_name);
            // contentEquals compares the name directly with the card's CharSequence.
            boolean it = name.contentEquals(top.getText());
            tap(meet.findViewById(it ? R.id.btn_like : R.id.btn_unlike));
            // One second of clock time plus Backend.settle lets the swipe's animation and request
            // finish before the next card is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Backend.settle();
            // The loop ends only after the named user has been liked; every card before it is
            // passed with btn_unlike.
            if (it) return;
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Names come from the adapter's data, not from views, so rows outside the screen count
        // too.
        for (UserTopBean u : ((NearbyAdapter) list.getAdapter()).getData()) out.add(u.getNick_name());
        return out;
    }

    /** The bianhao of the user with this phone (signs in as them). */
    private static String bianhao(String phone) {
        // Signing in is a side effect: callers sign in again as the acting user afterwards.
        Backend.signIn(phone);
        return App.getInstance().getBianHao();
    }

    /** The signed-in user asks the housekeeper for a date with `bianhao`, as a chat or profile page does. */
    private static void askForDate(String bianhao) {
        String[] answer = {null};
        // The bianhao string is parsed to int for YueHelpReq; the callback stores the raw response
        // text.
        Xutils.post(new YueHelpReq(Integer.parseInt(bianhao)), result -> answer[0] = result);
        Backend.waitFor(() -> answer[0] != null);
        // The raw JSON is matched on a "code":200 substring, and the whole response becomes the
        // failure message if it is missing.
        assertTrue(answer[0], answer[0].contains("\"code\":200"));
    }

    /** The housekeeper's answer to a date request (the stand-in's back office; tests only). */
    private static void answerDate(String bianhao, String df, int status, String remark) {
        try {
            // The base URL is taken from whatever Backend.start returns at this point.
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + "admin/appointment").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Builds a form body such as bianhao=…&df_bianhao=…&status=3&remark=…; only the remark
            // is URL-encoded, because it may hold non-ASCII text or be empty.
            c.getOutputStream().write(("bianhao=" + bianhao + "&df_bianhao=" + df + "&status=" + status + "&remark="
                    + URLEncoder.encode(remark, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            // Reading the response code sends the request; anything but 200 fails the test.
            assertEquals(200, c.getResponseCode());
            c.getInputStream().close();
        } catch (IOException e) {
            // IOException is checked, so it is rethrown as an AssertionError to fail the test with
            // its cause.
            throw new AssertionError(e);
        }
    }

    /** "Me" tab, then its help-me-date entry. */
    private static HelpYueActivity openHelpYue(MainActivity main) {
        // Tab 4 is the user center, where ll_yue_she leads to the date-help screen.
        tap(tab(main, 4, UserCenterFragment.class).getView().findViewById(R.id.ll_yue_she));
        return Backend.follow(main, HelpYueActivity.class);
    }

    /** The signed-in user likes `bianhao` through the app's own follow request. */
    private static void like(MainActivity main, String bianhao) {
        boolean[] done = {false};
        // "gz" is the type the app's follow request takes for a like; the flag waits for the
        // answer as in likeList.
        InteratorFactory.create(UserInteractor.class).follow(bianhao, true, "gz", new BaseHttpResponseListener(main) {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    private static int indexOf(List<?> users, String bianhao) {
        for (int i = 0; i < users.size(); i++) {
            // Every element is cast to User; returns -1 when no element has the bianhao.
            if (bianhao.equals(((User) users.get(i)).getBianhao())) return i;
        }
        return -1;
    }

    /**
     * A user likes a second user who has no VIP. The liker shows in the second user's list, but
     * the unlock banner and a tap on the liker's row both start the VIP screen. After VIP is
     * granted, the banner is gone and the row opens the liker's profile.
     */
    @Test
    public void whoLikesMeListsLikersAndOpensThemOnlyForVip() {
        String zhe = bianhao(ZHE);
        // Granting zeros first makes the locked view certain, whatever earlier tests left for this
        // shared seeded user.
        Backend.grant(zhe, 0, 0);
        MainActivity asYu = main(YU);
        String yu = App.getInstance().getBianHao();
        like(asYu, zhe);

        MainActivity main = main(ZHE);
        PeiDuiFragment likes = tab(main, 1, PeiDuiFragment.class);
        RecyclerView list = likes.getView().findViewById(R.id.rcv_page);
        Backend.waitFor(() -> indexOf(((PeiDuiAdapter) list.getAdapter()).getData(), yu) >= 0);
        View unlock = likes.getView().findViewById(R.id.tv_unlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        // The banner is clicked without the tap helper, so no idle runs before started reads the
        // intent.
        unlock.performClick();
        assertEquals(OpenVipUnionActivity.class.getName(), started(main));
        tapRow(list, indexOf(((PeiDuiAdapter) list.getAdapter()).getData(), yu));
        assertEquals(OpenVipUnionActivity.class.getName(), started(main));

        // A new main screen is opened after the grant so the fragments load the changed standing.
        Backend.grant(zhe, 1, 0);
        main = main(ZHE);
        PeiDuiFragment vipLikes = tab(main, 1, PeiDuiFragment.class);
        RecyclerView vipList = vipLikes.getView().findViewById(R.id.rcv_page);
        Backend.waitFor(() -> indexOf(((PeiDuiAdapter) vipList.getAdapter()).getData(), yu) >= 0);
        assertEquals(View.GONE, vipLikes.getView().findViewById(R.id.tv_unlock).getVisibility());
        tapRow(vipList, indexOf(((PeiDuiAdapter) vipList.getAdapter()).getData(), yu));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserPageNewActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent's extras must carry the liker's bianhao; the check reads the Bundle's
        // text.
        assertTrue(profile.getExtras().toString().contains(yu));
        // Resets the user's standing so later tests sharing this backend start from zero.
        Backend.grant(zhe, 0, 0);
    }

    /**
     * Passing, liking and super-liking the daily cards in turn. With no balance the super like
     * opens the recharge dialog, whose confirm button leads to the recharge screen and leaves the
     * card unchanged. With a balance it starts a chat marked superLike, and the like lists then
     * hold each user as chosen.
     */
    @Test
    public void dailyCardPassesLikesAndSuperLikesIntoChat() {
        // The first main call only reads this user's bianhao so it can be granted before the main
        // screen used for the test is opened.
        main(LIN);
        String lin = App.getInstance().getBianHao();
        Backend.grant(lin, 0, 0);
        MainActivity main = main(LIN);
        View card = child(tab(main, 0, RecommendFragment.class), NewMeetFragment.class).getView();
        Backend.waitFor(() -> !shown(card).isEmpty());

        String passed = shown(card);
        tap(card.findViewById(R.id.iv_del));
        // Each action is confirmed by the card showing a different bianhao.
        Backend.waitFor(() -> !shown(card).equals(passed));
        String liked = shown(card);
        tap(card.findViewById(R.id.iv_like));
        Backend.waitFor(() -> !shown(card).equals(liked));
        String superLiked = shown(card);
        tap(card.findViewById(R.id.iv_super_like));
        Backend.waitFor(() -> shownDialog(RechargeDialog.class) != null);
        tap(shownDialog(RechargeDialog.class).findViewById(R.id.btn_shenfen_yes));
        assertEquals(LovingBeanActivity.class.getName(), started(main));
        // The card has not moved, so the super like did not go through.
        assertEquals(superLiked, shown(card));

        Backend.grant(lin, 0, 10);
        tap(card.findViewById(R.id.iv_super_like));
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TXChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("superLike", chat.getStringExtra("type"));
        // The chat id is "youzhi_" plus the bianhao, e.g. bianhao 1005 gives "youzhi_1005".
        assertEquals("youzhi_" + superLiked, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // After this super like the card area shows fragment_container, where the
        // more-recommendations hub goes.
        Backend.waitFor(() -> card.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE);

        // "nolike" must hold the passed user, "focus" both the liked and the super-liked users.
        assertTrue(indexOf(likeList(main, "nolike"), passed) >= 0);
        List<User> focus = likeList(main, "focus");
        assertTrue(indexOf(focus, liked) >= 0 && indexOf(focus, superLiked) >= 0);
    }

    /**
     * Passes every daily card until the hub container shows, then checks the hub's users, tags,
     * the three rank boards and the four official entries. A tag opens TagActivity with index 2,
     * and a user row opens a profile.
     */
    @Test
    public void moreRecommendationsHubFollowsTheDailyCardsAndOpensUsersAndTags() {
        MainActivity main = main(ZHE);
        View card = child(tab(main, 0, RecommendFragment.class), NewMeetFragment.class).getView();
        View hubBox = card.findViewById(R.id.fragment_container);
        // Either the first card loads or the hub is already visible because no cards are left.
        Backend.waitFor(() -> !shown(card).isEmpty() || hubBox.getVisibility() == View.VISIBLE);
        while (hubBox.getVisibility() != View.VISIBLE) {
            String passed = shown(card);
            tap(card.findViewById(R.id.iv_del));
            // Each pass waits until the hub shows or the card changes, so the loop never taps the
            // same card twice.
            Backend.waitFor(() -> hubBox.getVisibility() == View.VISIBLE || !shown(card).equals(passed));
        }
        Backend.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MoreRecommendFragment));
        View hub = fragment(main, MoreRecommendFragment.class).getView();
        RecyclerView users = hub.findViewById(R.id.rcv_page);
        RecyclerView tags = hub.findViewById(R.id.recommend_recycle);
        RecyclerView ranks = hub.findViewById(R.id.recommend_user_list);
        Backend.waitFor(() -> users.getAdapter().getItemCount() > 0 && tags.getAdapter().getItemCount() > 0
                && ranks.getAdapter().getItemCount() == 3);
        assertEquals(4, ((RecyclerView) hub.findViewById(R.id.official_recycle)).getAdapter().getItemCount());
        List<CatUserRankData> boards = ((PeopleRankDataAdapter) ranks.getAdapter()).getData();
        assertEquals("男", boards.get(0).list.get(0).getSex());

        tapRow(tags, 0);
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), tag.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 2 proves the extra was set.
        assertEquals(2, tag.getIntExtra("index", 0));
        tapRow(users, 0);
        assertEquals(OtherUserPageNewActivity.class.getName(), started(main));
    }

    /**
     * The "more" entry of the friends hub opens the full tag list; its first tag opens TagActivity
     * carrying that tag's id.
     */
    @Test
    public void allTagsFromTheFriendsHubOpenTheUsersOfATag() {
        MainActivity main = main(LIN);
        View hub = host(main, NearByAndNewFriendsFragment.newInstance(MakeFriendsType.RECOMMEND)).getView();
        tap(hub.findViewById(R.id.tv_more));
        AllTagActivity all = Backend.follow(main, AllTagActivity.class);
        RecyclerView tags = all.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> tags.getAdapter().getItemCount() > 0);
        tapRow(tags, 0);
        Intent tag = shadowOf(all).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), tag.getComponent().getClassName());
        // The fallback of -1 can't match a real id, so a missing extra fails here.
        assertEquals(((AllTagAdapter) tags.getAdapter()).getData().get(0).getId(), tag.getIntExtra("id", -1));
    }

    /**
     * Without VIP the selected list shows the unlock banner. The rows at positions 0 to 2 open
     * profiles, and position 3, the fourth user, starts the VIP screen.
     */
    @Test
    public void selectedUsersPastTheThirdNeedVip() {
        main(LIN);
        Backend.grant(App.getInstance().getBianHao(), 0, 0);
        MainActivity main = main(LIN);
        RecommendFragment meet = tab(main, 0, RecommendFragment.class);
        // rb_select switches the meet tab to the selected list, which is then found among its
        // child fragments.
        tap(meet.getView().findViewById(R.id.rb_select));
        View selected = child(meet, SelectedFragment.class).getView();
        RecyclerView users = selected.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> ((RecentUpdateAdapter) users.getAdapter()).getData().size() > 3);
        assertEquals(View.VISIBLE, selected.findViewById(R.id.tv_unlock).getVisibility());
        tapRow(users, 2);
        assertEquals(OtherUserPageNewActivity.class.getName(), started(main));
        tapRow(users, 3);
        assertEquals(OpenVipUnionActivity.class.getName(), started(main));
    }

    /**
     * Two users swipe right on each other; each then sees the match layout on a new meet screen.
     * Tapping its input opens a chat with the other user and hides the layout, and it stays hidden
     * on a meet screen built after that.
     */
    @Test
    public void swipingRightOnEachOtherMakesAMatchBothSee() {
        MainActivity asMing = main(MING);
        String ming = App.getInstance().getBianHao();
        swipeRightOn(host(asMing, MeetFragment.newInstance()).getView(), "小雨");

        MainActivity asYu = main(YU);
        String yu = App.getInstance().getBianHao();
        swipeRightOn(host(asYu, MeetFragment.newInstance()).getView(), "阿明");
        View again = host(asYu, MeetFragment.newInstance()).getView();
        // The match shows on a newly hosted fragment, so it comes from stored data, not from the
        // swipe screen's own state.
        Backend.waitFor(() -> again.findViewById(R.id.match_successful_layout).getVisibility() == View.VISIBLE);

        asMing = main(MING);
        View meet = host(asMing, MeetFragment.newInstance()).getView();
        Backend.waitFor(() -> meet.findViewById(R.id.match_successful_layout).getVisibility() == View.VISIBLE);
        tap(meet.findViewById(R.id.input_layout));
        Intent chat = shadowOf(asMing).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat extras must carry "youzhi_" plus the other user's bianhao.
        assertTrue(chat.getExtras().toString().contains("youzhi_" + yu));
        assertEquals(View.GONE, meet.findViewById(R.id.match_successful_layout).getVisibility());
        // Settling around hosting the later fragment lets the request from the tap and the new
        // fragment's loading both finish before the check.
        Backend.settle();
        View later = host(asMing, MeetFragment.newInstance()).getView();
        Backend.settle();
        assertEquals(View.GONE, later.findViewById(R.id.match_successful_layout).getVisibility());
    }

    /**
     * This user has no avatar, so the meet screen shows the complete-profile panel, whose message
     * mentions the avatar. Its button opens the user's own profile.
     */
    @Test
    public void swipingWithoutAnAvatarAsksToCompleteTheProfile() {
        MainActivity main = main(LIN);
        View meet = host(main, MeetFragment.newInstance()).getView();
        Backend.waitFor(() -> meet.findViewById(R.id.layout_complete_info).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) meet.findViewById(R.id.tv_error_msg)).getText().toString().contains("头像"));
        tap(meet.findViewById(R.id.btn_to_complete));
        Intent own = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserPageNewActivity.class.getName(), own.getComponent().getClassName());
        assertTrue(own.getExtras().toString().contains(App.getInstance().getBianHao()));
    }

    /**
     * The bianhao on today's card must appear in the recommendation history. Tapping that row's
     * image opens the same user's profile.
     */
    @Test
    public void recommendationHistoryListsTheDayCardsAndOpensOne() {
        MainActivity main = main(JIE);
        View card = child(tab(main, 0, RecommendFragment.class), NewMeetFragment.class).getView();
        Backend.waitFor(() -> !shown(card).isEmpty());
        String today = shown(card);

        HistoryRecommendActivity.start(main);
        HistoryRecommendActivity history = Backend.follow(main, HistoryRecommendActivity.class);
        RecyclerView list = history.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<RecommendUser> recs = ((HistoryRecommendAdapter) list.getAdapter()).getData();
        int row = -1;
        for (int i = 0; i < recs.size(); i++) {
            // No break, so the last matching row wins if the same user shows more than once.
            if (today.equals(recs.get(i).getUser_info().getBianhao())) row = i;
        }
        assertTrue(row >= 0);
        // The list is laid out first so the row's holder exists; the tap goes to its xiv_image
        // view, not the whole row.
        tap(laidOut(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.xiv_image));
        Intent profile = shadowOf(history).getNextStartedActivity();
        assertEquals(OtherUserPageNewActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getExtras().toString().contains(today));
    }

    @Test
    public void nearbyPeopleComeFromTheDevicePositionWithAGenderFilter() {
        // The zhi.location system property is set before the main screen opens, and this test
        // relies on it for the device position; System properties stay set for the rest of the
        // JVM.
        System.setProperty("zhi.location", "120.13,30.27,浙江省,杭州市,西湖区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main(LIN);
        // btn_nearby on the hot topics list opens the nearby screen.
        tap(host(main, TopicListFragment.newInstance(HotFocusReq.Type.HOT)).getView().findViewById(R.id.btn_nearby));
        NearbyActivity nearby = Backend.follow(main, NearbyActivity.class);
        RecyclerView list = nearby.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> names(list).contains("小雨") && names(list).contains("阿明"));
        assertFalse(names(list).contains("阿杰")); // lives elsewhere

        tap(nearby.findViewById(R.id.tv_right_text));
        LinearLayout menu = shownDialog(SelectMenuDialog.class).findViewById(R.id.ll_select_menu_container);
        tap(menu.getChildAt(1).findViewById(R.id.tv_select_menu_item)); // 只看男生
        // The filter must narrow the list to exactly one name, not merely include it.
        Backend.waitFor(() -> names(list).equals(Collections.singletonList("阿明")));
        tapRow(list, 0);
        assertEquals(OtherUserPageNewActivity.class.getName(), started(nearby));
    }

    /**
     * The daily boards split users by sex, one page for each; every row is checked. A girl's row
     * opens a profile, the page's tv_every opens the daily screen, and the daily fragment loads
     * tasks.
     */
    @Test
    public void dailyLeaderboardsListBoysAndGirlsApart() {
        MainActivity main = main(LIN);
        tap(host(main, BllboardFragment.newInstance()).getView().findViewById(R.id.look_button));
        EveryListActivity boards = Backend.follow(main, EveryListActivity.class);
        // Pages are read through the pager's adapter; page 0 holds the boys' board and page 1 the
        // girls'.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) boards.findViewById(R.id.vp_list)).getAdapter();
        RecyclerView boys = pages.getItem(0).getView().findViewById(R.id.mRecyclerView);
        RecyclerView girls = pages.getItem(1).getView().findViewById(R.id.mRecyclerView);
        Backend.waitFor(() -> boys.getAdapter().getItemCount() >= 3 && girls.getAdapter().getItemCount() >= 2);
        for (UserRecoBean u : ((EveryDataAdapter) boys.getAdapter()).getData()) assertEquals("男", u.getSex());
        for (UserRecoBean u : ((EveryDataAdapter) girls.getAdapter()).getData()) assertEquals("女", u.getSex());

        tapRow(girls, 0);
        assertEquals(OtherUserPageNewActivity.class.getName(), started(boards));
        tap(pages.getItem(0).getView().findViewById(R.id.tv_every));
        assertEquals(EveryActivity.class.getName(), started(boards));
        RecyclerView tasks = host(main, EveryDayFragment.newInstance()).getView().findViewById(R.id.task_rcv);
        Backend.waitFor(() -> tasks.getAdapter().getItemCount() > 0);
    }

    /**
     * One user asks for a date with another and the request is answered with status 3 and a
     * remark. The date-help list then shows the request as agreed, and tapping it shows the status
     * and remark in a popup.
     */
    @Test
    public void helpMeDateListsTheRequestsAndOpensTheHousekeepersAnswer() {
        // Read before main(JIE), because bianhao signs in as that user; main then signs JIE back
        // in.
        String yu = bianhao(YU);
        MainActivity main = main(JIE);
        String jie = App.getInstance().getBianHao();
        // The grant comes before askForDate, so the request is made with this balance.
        Backend.grant(jie, 0, 30);
        askForDate(yu);
        answerDate(jie, yu, 3, "周六下午三点，西湖边");

        HelpYueActivity help = openHelpYue(main);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // laidOut creates the rows so getChildAt(0) exists.
        assertEquals("已同意", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.item_yue_layout));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View answer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已同意", ((TextView) answer.findViewById(R.id.pop_yuestatus_status)).getText().toString());
        assertEquals("周六下午三点，西湖边", ((TextView) answer.findViewById(R.id.pop_yuestatus_desc)).getText().toString());
    }

    /**
     * Of two date requests, only the newer one is answered, with status 5 and an empty remark. The
     * unanswered row reads pending and has no click listener, while the answered one opens a popup
     * reading refused with the empty-remark placeholder.
     */
    @Test
    public void aDateRequestOpensOnlyOnceAnsweredAndAnEmptyRemarkSaysSo() {
        String ming = bianhao(MING);
        String zhe = bianhao(ZHE);
        MainActivity main = main(LIN);
        String lin = App.getInstance().getBianHao();
        // Two requests are made here, and the grant is twice the 30 used for a single request in
        // the previous test.
        Backend.grant(lin, 0, 60);
        askForDate(ming);
        askForDate(zhe);
        answerDate(lin, zhe, 5, "");

        HelpYueActivity help = openHelpYue(main);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Rows are newest first, so the older, unanswered request sits at child 1.
        View waiting = laidOut(list).getChildAt(1); // oldest last
        assertEquals("待处理", ((TextView) waiting.findViewById(R.id.tv_state)).getText().toString());
        assertFalse(waiting.findViewById(R.id.item_yue_layout).hasOnClickListeners());
        tap(list.getChildAt(0).findViewById(R.id.item_yue_layout));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View answer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已拒绝", ((TextView) answer.findViewById(R.id.pop_yuestatus_status)).getText().toString());
        // An empty remark is shown as "暂无~" rather than an empty line.
        assertEquals("暂无~", ((TextView) answer.findViewById(R.id.pop_yuestatus_desc)).getText().toString());
    }

    /**
     * Opens a known article from the love wall and checks its author and author type. It then
     * comments, replies to that comment and likes the reply in the comment sheet, and follows the
     * author, whose bianhao must then be in the focus list.
     */
    @Test
    public void articlesTakeCommentsRepliesLikesAndFollowTheAuthor() {
        MainActivity main = main(YU);
        tap(tab(main, 4, UserCenterFragment.class).getView().findViewById(R.id.ll_tuodan_us));
        LoveUsActivity wall = Backend.follow(main, LoveUsActivity.class);
        tap(laidOut(wall.findViewById(R.id.rcv_page)).findViewById(R.id.topic_layout));
        TopicFromMineActivity articles = Backend.follow(wall, TopicFromMineActivity.class);
        RecyclerView list = articles.findViewById(R.id.rcv_page);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<?> rows = ((ArticAdapter) list.getAdapter()).getData();
        int row = 0;
        while (!"第一次约会聊什么".equals(((ArticleEntity) rows.get(row)).getTitle())) row++;
        tapRow(list, row);
        ArticleContentActivity article = Backend.follow(articles, ArticleContentActivity.class);
        assertEquals("阿明", ((TextView) article.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("情感导师", ((TextView) article.findViewById(R.id.tv_author_type)).getText().toString());

        EditText comment = article.findViewById(R.id.content_et);
        comment.requestFocus();
        // The field is given focus both in the view and in the activity shadow, which the editor
        // action below needs.
        shadowOf(article).setCurrentFocus(comment); // the user is in the field
        comment.setText("说得好");
        // The done action on the keyboard sends the comment, with no send button involved.
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(article.findViewById(R.id.tv_comment_all));
        Dialog sheet = shownDialog(DialogCommentDialog.class);
        RecyclerView comments = sheet.findViewById(R.id.comment_rcv);
        Backend.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("1条评论", ((TextView) sheet.findViewById(R.id.tv_comment_sum)).getText().toString());
        // Tapping the comment row sets up a reply to it in the sheet's own input.
        tapRow(comments, 0);
        ((EditText) sheet.findViewById(R.id.content_et)).setText("也谢谢你");
        tap(sheet.findViewById(R.id.tv_send_comment));
        Backend.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The reply is placed at position 0 with the original comment below it; the user replies
        // to their own comment, so both names are the same.
        assertEquals("小雨 回复 小雨", ((TextView) laidOut(comments).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(comments.getChildAt(1).findViewById(R.id.zan_layout));
        // The list is laid out again before reading, since the like rebinds the row.
        Backend.waitFor(() -> "1".equals(((TextView) laidOut(comments).getChildAt(1).findViewById(R.id.tv_zan)).getText().toString()));

        tap(article.findViewById(R.id.tv_focus));
        Backend.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The followed author is identified by the article's bianhao, not by the name shown.
        assertTrue(indexOf(likeList(main, "focus"), ((ArticleEntity) rows.get(row)).getBianhao()) >= 0);
    }

    /**
     * One feed post is liked and another commented on through the app's requests. The footprint
     * screen's "mine" page then lists each one under its own tab, and tapping the commented post
     * opens its detail.
     */
    @Test
    public void myLikesAndCommentsListThePostsAndOpenThem() {
        MainActivity main = main(JIE);
        List<TopicBean> feed = new ArrayList<>();
        InteratorFactory.create(TopicInteractor.class).hot(HotFocusReq.Type.HOT, 1, 10, "", new BaseHttpResponseListener(main) {
            @Override
            public void onSuccess(Object o) {
                feed.addAll(((TopicList) o).getList());
            }
        });
        // At least two posts are needed: the first gets the like, the second the comment.
        Backend.waitFor(() -> feed.size() >= 2);
        String liked = feed.get(0).getRecord_id(), commented = feed.get(1).getRecord_id();
        // Both requests are sent before waiting, so each flag is set by its own listener.
        boolean[] done = {false, false};
        TopicInteractor topics = InteratorFactory.create(TopicInteractor.class);
        topics.like(liked, true, new BaseHttpResponseListener(main) {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        });
        topics.addComment(commented, "好看", new BaseHttpResponseListener(main) {
            @Override
            public void onSuccess(Object o) {
                done[1] = true;
            }
        });
        Backend.waitFor(() -> done[0] && done[1]);

        tap(tab(main, 4, UserCenterFragment.class).getView().findViewById(R.id.ll_mine_foot_print));
        FootPrintActivity prints = Backend.follow(main, FootPrintActivity.class);
        // Page 1 of the footprint pager is the user's own page; its inner pager has likes at 0 and
        // comments at 1.
        Fragment mine = ((FragmentPagerAdapter) ((ViewPager) prints.findViewById(R.id.vp_foot_print)).getAdapter()).getItem(1);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) mine.getView().findViewById(R.id.vp_search_user)).getAdapter();
        RecyclerView likes = tabs.getItem(0).getView().findViewById(R.id.rcv_page);
        RecyclerView comments = tabs.getItem(1).getView().findViewById(R.id.rcv_page);
        CollectionListAdapter likeRows = (CollectionListAdapter) likes.getAdapter();
        CollectionListAdapter commentRows = (CollectionListAdapter) comments.getAdapter();
        Backend.waitFor(() -> likeRows.getData().size() == 1 && commentRows.getData().size() == 1);
        // Each row's type id is the record id of the post it refers to.
        assertEquals(liked, likeRows.getData().get(0).getType_id());
        assertEquals(commented, commentRows.getData().get(0).getType_id());
        tapRow(comments, 0);
        Intent detail = shadowOf(prints).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().toString().contains(commented));
    }

    /**
     * Each of five shortcuts in the hub, paired by index with the screen it must start, is tapped
     * in turn. Two more shortcuts switch the main pager to tabs 1 and 2. A friend card built from
     * the first history recommendation shows its name and opens that user's profile.
     */
    @Test
    public void shortcutHubsOpenTheirScreensTabsAndTheRecommendedUser() {
        MainActivity main = main(ZHE);
        View hub = host(main, MoreMeeFragment.newInstance()).getView();
        int[] shortcuts = {R.id.tv_edit_info, R.id.tv_pipei, R.id.tv_mine_like, R.id.tv_search, R.id.tv_height_search};
        Class<?>[] screens = {UserInfoEditDemandActivity.class, UserInfoEditInfoActivity.class, LikeAndNotActivity.class,
                SearchActivity.class, UserSearchConditionSelectedActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // started consumes each intent, so every loop pass reads only its own tap's screen.
            tap(hub.findViewById(shortcuts[i]));
            assertEquals(screens[i].getName(), started(main));
        }
        ViewPager tabs = main.findViewById(R.id.vp_main);
        tap(hub.findViewById(R.id.tv_who_like));
        assertEquals(1, tabs.getCurrentItem());
        tap(hub.findViewById(R.id.tv_go_guangchang));
        assertEquals(2, tabs.getCurrentItem());

        // An empty list object is used as a holder that onSuccess fills, since the listener can't
        // assign a local.
        RecommendUserList recommended = new RecommendUserList(); // the day's recommendations, as history keeps them
        InteratorFactory.create(SlideInteractor.class).getRecommendHistoryUserList(1, 10, new BaseHttpResponseListener(main) {
            @Override
            public void onSuccess(Object o) {
                recommended.setList(((RecommendUserList) o).getList());
            }
        });
        Backend.waitFor(() -> recommended.getList() != null && !recommended.getList().isEmpty());
        RecommendUser user = recommended.getList().get(0);
        // The card is built by newInstance from the fetched recommendation, the same way the app
        // makes it.
        View card = host(main, MeetFriendFragment.newInstance(user)).getView();
        assertEquals(user.getUser_info().getNick_name(), ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        tap(card.findViewById(R.id.fl_container));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserPageNewActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getExtras().toString().contains(user.getUser_info().getBianhao()));
    }
}
