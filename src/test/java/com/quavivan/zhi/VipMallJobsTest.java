/*
 * Drives the app's VIP, love-bean, points, exchange, history, mall and exposure screens under
 * Robolectric against a backend server that each test starts in setUp and settles in settle. Most
 * tests sign in a seeded phone, open the main screen and reach a screen from the "mine" tab
 * through fromMine, which taps a view and follows the activity it starts. Results are checked two
 * ways: through the text the screens show once Backend.waitFor sees it, and through the rows the
 * server stores, which orders filters by kind and the signed-in user's bianhao. Payment dialogs
 * are driven by pay, which expects the newest dialog to be a showing PayWayDialog.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.ui.activity.AqdHistoryActivity;
import com.quavivan.zhi.ui.activity.CartActivity;
import com.quavivan.zhi.ui.activity.DouDetailsActivity;
import com.quavivan.zhi.ui.activity.ExchangeScoreActivity;
import com.quavivan.zhi.ui.activity.GoodsDetailActivity;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.IntegralHistoryActivity;
import com.quavivan.zhi.ui.activity.IntegrationActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.MyExposureActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.VipMemberBenifitDetailActivity;
import com.quavivan.zhi.ui.activity.WhereExposureActivity;
import com.quavivan.zhi.ui.dialog.AddGoodDialog;
import com.quavivan.zhi.ui.dialog.PayWayDialog;
import com.quavivan.zhi.ui.fragment.StoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Section K: buying VIP, recharging love beans, points and tasks, exchanging points, the histories,
 * the mall with its cart, exposure. Payment stays unpaid: neither the Alipay nor the WeChat app is
 * installed here, so every order the app creates stays unpaid and only Backend.grant gives VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipMallJobsTest {
    /**
     * Set for each test by setUp; orders and the mall tests read its stored rows as JSON text.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, so order, cart and point rows from one test are not seen
        // by the next.
        server = Backend.start();
    }

    @After
    public void settle() {
        // Lets requests still in flight finish after each test, before the next test starts a new
        // server.
        Backend.settle();
    }

    private static MainActivity openMain() {
        // Uses whatever user is already signed in; the tests call it again to get a fresh main
        // screen that loads the user anew, such as after a grant.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static MainActivity openMain(String phone) {
        // Signing in comes first so the main screen's first requests already carry this user.
        Backend.signIn(phone);
        return openMain();
    }

    private static View tab(MainActivity main, int index) {
        // Reads the fragment the main pager's adapter gives for this index; its view is null until
        // that fragment has been created.
        return page(main, R.id.vp_main, index).getView();
    }

    private static Fragment page(Activity activity, int pager, int index) {
        // Works for any screen with a ViewPager of fragments: the main screen, the VIP screen's
        // gold and black-gold pages, and the points screen's tabs.
        return ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(pager)).getAdapter()).getItem(index);
    }

    /** Opens what a view of the "mine" tab leads to. */
    private static <T extends Activity> T fromMine(MainActivity main, int id, Class<T> screen) {
        // Uses INDEX_PLAY, so the id must belong to the "mine" page's layout, otherwise
        // findViewById returns null and the tap fails.
        click(tab(main, MainActivity.INDEX_PLAY).findViewById(id));
        return Backend.follow(main, screen);
    }

    /** A tap, then the main looper runs (ButterKnife's click guard opens again only then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row `index` of a list once the list shows at least `rows` rows. */
    private static View row(RecyclerView list, int rows, int index) {
        // Three conditions are polled together: the adapter is set, the row at index is laid out,
        // and enough items are loaded. For a BaseQuickAdapter the count comes from getData, since
        // its item count can also include the empty view and footers; asking for index 0 with rows
        // 1 therefore waits for one real item, not for the empty view.
        Backend.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(index) != null
                && (list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getData().size()
                : list.getAdapter().getItemCount()) >= rows);
        // Safe to read directly because the wait above only returns once this holder exists.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static void waitForToast(String start) {
        try {
            // Matches by prefix, so a toast that adds detail after the expected words still
            // counts.
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(start));
        } catch (AssertionError e) {
            // Replaces the generic timeout with the text of the latest toast, so a failure shows
            // what the app said instead.
            throw new AssertionError("expected a toast " + start + "…, last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The orders the stand-in holds for this user, of one kind (vip, aqd, goods). */
    private JSONArray orders(String kind) {
        // The bianhao is the signed-in user's, so each test only sees its own orders even if other
        // rows exist.
        String me = App.getInstance().getBianHao();
        JSONArray out = new JSONArray();
        for (Object o : JSON.parseArray(server.rows("order"))) {
            JSONObject order = (JSONObject) o;
            // Orders are kept only when both kind and bianhao match; an order missing either field
            // is skipped.
            if (kind.equals(order.getString("kind")) && me.equals(order.getString("bianhao"))) out.add(order);
        }
        return out;
    }

    /** Picks a pay way in the open PayWayDialog and pays. */
    private static void pay(int way) {
        // Relies on the pay-way dialog being the newest one shown; if a later dialog opens first,
        // the assertion below fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayWayDialog && dialog.isShowing());
        // way is the view id of the pay-way row, for example R.id.wx_pay_layout or
        // R.id.alipay_layout; the tap on open_btn then confirms.
        click(dialog.findViewById(way));
        click(dialog.findViewById(R.id.open_btn));
    }

    // ---- VIP ----

    @Test
    public void buyingGoldVipLeavesAnUnpaidOrderAndTheUserNonVip() {
        MainActivity main = openMain("13900001101");
        OpenVipUnionActivity vip = fromMine(main, R.id.rl_vip, OpenVipUnionActivity.class);
        View gold = page(vip, R.id.viewpager, 0).getView();
        // Waits for the price list to load at least one row, so the status text below is read
        // after the gold page's data has arrived.
        row(gold.findViewById(R.id.vip_price_rcv), 1, 0);
        assertEquals("暂未开通金卡会员", text(gold, R.id.tv_status));
        // This is the pager nested inside the gold page, not the VIP screen's own pager.
        assertEquals(2, ((ViewPager) gold.findViewById(R.id.viewpager)).getAdapter().getCount()); // GoldView1/2

        click(gold.findViewById(R.id.cons_detail));
        Backend.follow(vip, VipMemberBenifitDetailActivity.class);

        click(gold.findViewById(R.id.layout_topay));
        pay(R.id.wx_pay_layout);
        // The order appears on the server whatever the payment outcome, so the test waits for the
        // row instead of the screen.
        Backend.waitFor(() -> orders("vip").size() == 1);
        JSONObject order = orders("vip").getJSONObject(0);
        assertEquals("wx", order.getString("channel"));
        assertEquals("unpaid", order.getString("status"));

        // back on the main screen the user still meets the VIP gate
        MainActivity again = openMain();
        Backend.waitFor(() -> App.getInstance().getUserEntity().getUser() != null);
        // Ending on OpenVipUnionActivity rather than HelpYueActivity is the check that the unpaid
        // order granted nothing.
        fromMine(again, R.id.layout_helpyue, OpenVipUnionActivity.class);
    }

    @Test
    public void blackGoldVipByAlipayAnswersUnpaid() {
        MainActivity main = openMain("13900001102");
        OpenVipUnionActivity vip = fromMine(main, R.id.rl_vip, OpenVipUnionActivity.class);
        // tv_type2 switches the VIP screen to its second page, whose view is then taken from index
        // 1.
        click(vip.findViewById(R.id.tv_type2));
        View black = page(vip, R.id.viewpager, 1).getView();
        row(black.findViewById(R.id.vip_price_rcv), 1, 0);
        assertEquals("暂未开通黑金会员", text(black, R.id.tv_status));
        // The black-gold page keeps its own pager under mviewpager, with three pages against the
        // gold page's two.
        assertEquals(3, ((ViewPager) black.findViewById(R.id.mviewpager)).getAdapter().getCount()); // BlackVip1-3

        click(black.findViewById(R.id.layout_topay));
        pay(R.id.alipay_layout);
        Backend.waitFor(() -> orders("vip").size() == 1);
        assertEquals("zfb", orders("vip").getJSONObject(0).getString("channel"));
        // The failure toast comes after the order exists, and the status is read only then so the
        // answer to the payment is already handled.
        waitForToast("支付失败");
        assertEquals("unpaid", orders("vip").getJSONObject(0).getString("status"));
    }

    @Test
    public void vipGateLetsOnlyAGrantedUserThrough() {
        MainActivity main = openMain("13900001103");
        // Before any grant the helpyue entry leads to the VIP purchase screen.
        fromMine(main, R.id.layout_helpyue, OpenVipUnionActivity.class);

        // The grant works on the server; the app only learns of it from the new main screen opened
        // next.
        Backend.grant(App.getInstance().getBianHao(), 1, 0);
        MainActivity vip = openMain();
        // isVip is polled before the tap, otherwise the gate would still see the old user data.
        Backend.waitFor(() -> App.getInstance().isVip());
        fromMine(vip, R.id.layout_helpyue, HelpYueActivity.class);
    }

    // ---- love beans ----

    @Test
    public void rechargingLoveBeansLeavesAnUnpaidOrderAndTheCountAsItWas() {
        // Signed in first because the grant needs the bianhao the app holds after sign-in.
        Backend.signIn("13900001201");
        // With these arguments the user starts with 30 love beans, which the count below then
        // shows.
        Backend.grant(App.getInstance().getBianHao(), 0, 30);
        MainActivity main = openMain();
        LovingBeanActivity beans = fromMine(main, R.id.ll_mine_love_beans, LovingBeanActivity.class);
        // Waiting for the first bean package row means the screen's data has loaded before the
        // count is read.
        row(beans.findViewById(R.id.rv_good_list), 1, 0);
        assertEquals("30", text(beans.getWindow().getDecorView(), R.id.tv_all_dou));

        // Picks the wx pay way on the screen itself; unlike the VIP flow there is no PayWayDialog
        // here.
        click(beans.findViewById(R.id.wx_pay_layout));
        click(beans.findViewById(R.id.charge_btn));
        Backend.waitFor(() -> orders("aqd").size() == 1);
        assertEquals("wx", orders("aqd").getJSONObject(0).getString("channel"));
        assertEquals("unpaid", orders("aqd").getJSONObject(0).getString("status"));

        // Opens the bean screen from a second entry on the "mine" tab; the count still reads 30,
        // so the unpaid order added nothing.
        LovingBeanActivity again = fromMine(main, R.id.ll_love_dou, LovingBeanActivity.class);
        Backend.waitFor(() -> "30".equals(text(again.getWindow().getDecorView(), R.id.tv_all_dou)));
    }

    // ---- tasks ----

    @Test
    public void finishedTaskRewardRaisesThePoints() {
        MainActivity main = openMain("13900001301");
        IntegrationActivity points = fromMine(main, R.id.ll_mine_points, IntegrationActivity.class);
        click(points.findViewById(R.id.tv_type2));
        // The task list sits on the points screen's second page, shown after the tap on tv_type2.
        View task = row(page(points, R.id.viewpager, 1).getView().findViewById(R.id.task_rcv), 1, 0);
        assertEquals("发一条消息", text(task, R.id.tv_task));
        assertEquals("去完成", text(task, R.id.btn_task));
        // the message task sends the user to the message tab and counts as done
        click(task.findViewById(R.id.btn_task));
        // The task button closes the points screen instead of opening another, so finishing is the
        // only thing to check.
        assertTrue(points.isFinishing());
        // Lets the task's server update finish before the points screen is opened again.
        Backend.settle();

        IntegrationActivity back = fromMine(main, R.id.tv_task, IntegrationActivity.class);
        click(back.findViewById(R.id.tv_type2));
        // Points still read 0 here: doing the task alone gives nothing until the reward is
        // claimed.
        Backend.waitFor(() -> "0".equals(text(back.getWindow().getDecorView(), R.id.tv_mine_point)));
        RecyclerView tasks = page(back, R.id.viewpager, 1).getView().findViewById(R.id.task_rcv);
        // row is looked up again on each poll because the list rebinds its holders when the task's
        // state changes.
        Backend.waitFor(() -> "领取奖励".equals(text(row(tasks, 1, 0), R.id.btn_task)));
        click(row(tasks, 1, 0).findViewById(R.id.btn_task));
        // After the claim tap the button passes from the claim label to the done label.
        Backend.waitFor(() -> "已完成".equals(text(row(tasks, 1, 0), R.id.btn_task)));

        IntegrationActivity later = fromMine(main, R.id.btn_reward, IntegrationActivity.class);
        // The claimed reward brings the points from 0 to 5, seen from a third entry, btn_reward.
        Backend.waitFor(() -> "5".equals(text(later.getWindow().getDecorView(), R.id.tv_mine_point)));
    }

    // ---- exchange ----

    @Test
    public void exchangingPointsTurnsThemIntoLoveBeans() {
        MainActivity main = openMain("13800000002");
        IntegrationActivity points = fromMine(main, R.id.ll_mine_points, IntegrationActivity.class);
        // Waiting for the 100 points to show means the user's points are loaded before the
        // exchange starts.
        Backend.waitFor(() -> "100".equals(text(points.getWindow().getDecorView(), R.id.tv_mine_point)));
        click(points.findViewById(R.id.btn_change_point));
        ExchangeScoreActivity exchange = Backend.follow(points, ExchangeScoreActivity.class);
        type(exchange, R.id.exchange_count_et, "10");
        // Entering 10 shows 100 needed, so each love bean costs 10 points here; 10 beans use up
        // all 100.
        assertEquals("100", text(exchange.getWindow().getDecorView(), R.id.need_point_tv));
        click(exchange.findViewById(R.id.exchange_btn));
        waitForToast("兑换成功");

        LovingBeanActivity beans = fromMine(main, R.id.ll_mine_love_beans, LovingBeanActivity.class);
        // Beans now read 10 and points 0, each checked on a screen opened after the exchange.
        Backend.waitFor(() -> "10".equals(text(beans.getWindow().getDecorView(), R.id.tv_all_dou)));
        IntegrationActivity after = fromMine(main, R.id.ll_mine_points, IntegrationActivity.class);
        Backend.waitFor(() -> "0".equals(text(after.getWindow().getDecorView(), R.id.tv_mine_point)));

        // the love-bean details list the exchange
        click(beans.findViewById(R.id.tv_details));
        AqdHistoryActivity details = Backend.follow(beans, AqdHistoryActivity.class);
        View entry = row(details.findViewById(R.id.rcv_page), 1, 0);
        // The newest entry in the bean details is the exchange itself, +10.
        assertEquals("+10", text(entry, R.id.count_tv));
        assertEquals("积分兑换", text(entry, R.id.desc_tv));
    }

    @Test
    public void exchangeNeedsACountAndEnoughPoints() {
        Backend.signIn("13900001401");
        // Built directly, without the main screen, since only the exchange checks are under test.
        ExchangeScoreActivity exchange = Robolectric.buildActivity(ExchangeScoreActivity.class).setup().get();
        click(exchange.findViewById(R.id.exchange_btn));
        // An empty count is turned away before any points check.
        waitForToast("请输入兑换数量");

        type(exchange, R.id.exchange_count_et, "1");
        click(exchange.findViewById(R.id.exchange_btn));
        // This user has no points, so even a count of 1 is too many.
        waitForToast("积分不足");
        LovingBeanActivity beans = Robolectric.buildActivity(LovingBeanActivity.class).setup().get();
        // The bean count stays at 0, showing the refused exchange added nothing.
        Backend.waitFor(() -> "0".equals(text(beans.getWindow().getDecorView(), R.id.tv_all_dou)));
    }

    // ---- histories ----

    @Test
    public void pointsHistoryListsTheSignInAndBeanRulesOpen() {
        MainActivity main = openMain("13900001501");
        IntegrationActivity points = fromMine(main, R.id.ll_mine_points, IntegrationActivity.class);
        click(points.findViewById(R.id.btn_sign_in));
        // Polled because the sign-in answer arrives asynchronously; the history is opened only
        // after it.
        Backend.waitFor(() -> App.getInstance().hadSigned());

        click(points.findViewById(R.id.tv_right_text));
        IntegralHistoryActivity history = Backend.follow(points, IntegralHistoryActivity.class);
        View entry = row(history.findViewById(R.id.rcv_page), 1, 0);
        assertEquals("每日签到", text(entry, R.id.type_tv));
        // The daily sign-in shows as the first history entry, worth +5.
        assertEquals("+5", text(entry, R.id.count_tv));

        LovingBeanActivity beans = fromMine(main, R.id.ll_mine_love_beans, LovingBeanActivity.class);
        click(beans.findViewById(R.id.iv_details));
        // The rules link only has to open DouDetailsActivity; nothing on it is checked.
        Backend.follow(beans, DouDetailsActivity.class);
    }

    // ---- mall ----

    /** The mall page, hosted as a screen of its own (nothing in the app adds it). */
    private static StoreFragment openMall(FragmentActivity host) {
        // A new fragment each call, added to the bare host's content view and committed at once so
        // its view exists before the tap below.
        StoreFragment store = StoreFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        shadowOf(getMainLooper()).idle();
        // the goods are listed by city: the user picks one
        click(store.getView().findViewById(R.id.location_tv));
        // pickCity finds the picker intent the host started for a result, taps the matching city
        // row and hands the picker's result back to the host, which then lists that city's goods.
        UiSteps.pickCity(host, "上海");
        return store;
    }

    /** Adds one of the goods' spec `spec` to the cart through AddGoodDialog. */
    private static void addToCart(GoodsDetailActivity detail, int spec) {
        // AddGoodDialog opens on this tap and is taken as the newest dialog.
        click(detail.findViewById(R.id.add_chart_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddGoodDialog && dialog.isShowing());
        // Waits for at least two spec rows, then taps the add button of row spec; with spec 1 that
        // is the second spec.
        click(row(dialog.findViewById(R.id.price_rcv), 2, spec).findViewById(R.id.item_add_btn));
        // Clearing toasts keeps the success toast from an earlier call from satisfying the wait on
        // the next call.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.ok_btn));
        waitForToast("添加成功");
        // Closing the dialog means the next add or payment works on its own dialog rather than
        // this one.
        dialog.dismiss();
    }

    @Test
    public void goodAddedTwiceShowsQuantityTwoInTheCartAndItsOrderStaysUnpaid() {
        Backend.signIn("13900001601");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreFragment store = openMall(host);
        // tab_travel switches the mall to the list where the hiking good appears.
        click(store.getView().findViewById(R.id.tab_travel));
        View good = row(store.getView().findViewById(R.id.activity_rcv), 1, 0);
        assertEquals("周末徒步活动", text(good, R.id.mall_title_tv));

        click(good);
        GoodsDetailActivity detail = Backend.follow(host, GoodsDetailActivity.class);
        Backend.waitFor(() -> "周末徒步活动".equals(text(detail.getWindow().getDecorView(), R.id.title_tv)));
        addToCart(detail, 1);
        // The same spec added twice must merge into one cart line instead of two.
        addToCart(detail, 1);

        click(store.getView().findViewById(R.id.shopping_cart));
        CartActivity cart = Backend.follow(host, CartActivity.class);
        View line = row(cart.findViewById(R.id.rv_cart), 1, 0);
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rv_cart)).getAdapter().getItemCount());
        assertEquals("2", text(line, R.id.item_count_tv));
        // 180.0 is the unit price; the quantity is shown apart from it.
        assertEquals("180.0", text(line, R.id.good_price));

        click(line.findViewById(R.id.good_select_status));
        // Selecting the line brings the total to 2 × 180.0 = 360.00.
        assertEquals("合计：￥360.00", text(cart.getWindow().getDecorView(), R.id.tv_total_price));
        click(cart.findViewById(R.id.btn_settle));
        pay(R.id.alipay_layout);
        Backend.waitFor(() -> orders("goods").size() == 1);
        JSONObject order = orders("goods").getJSONObject(0);
        assertEquals(2, order.getIntValue("goods_num"));
        // The server's order repeats the cart: goods_num 2 and amount 360.0.
        assertEquals(360.0, order.getDoubleValue("amount"), 0.001);
        waitForToast("支付失败");
        assertEquals("unpaid", orders("goods").getJSONObject(0).getString("status"));
    }

    @Test
    public void mallSearchFindsGoodsByTitle() {
        Backend.signIn("13900001602");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StoreFragment store = openMall(host);
        EditText search = store.getView().findViewById(R.id.search_et);
        search.setText("徒步");
        // Fires the search as the keyboard's search key would, without any button tap.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = store.getView().findViewById(R.id.search_result_rcv);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("周末徒步活动", text(row(results, 1, 0), R.id.mall_title_tv));

        search.setText("潜水");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no matches: settle and then idle let the empty answer reach the list before
        // it is checked.
        Backend.settle();
        shadowOf(getMainLooper()).idle();
        // The data list is empty; the adapter may still show an empty view, so getData is checked
        // rather than the item count.
        assertTrue(((BaseQuickAdapter) results.getAdapter()).getData().isEmpty());
    }

    @Test
    public void goodNeedsAChosenSpecBeforeTheCart() {
        Backend.signIn("13900001603");
        // Takes the first goods row's id from the server and opens its detail screen directly with
        // that extra.
        String id = JSON.parseArray(server.rows("goods")).getJSONObject(0).getString("id");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
        Backend.waitFor(() -> "周末徒步活动".equals(text(detail.getWindow().getDecorView(), R.id.title_tv)));
        click(detail.findViewById(R.id.add_chart_btn));
        // Confirms the dialog without tapping any spec row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitForToast("请先选择商品规格");
        Backend.settle();
        // Settling first makes sure no cart row for this user was written after the refused add.
        assertFalse(server.rows("cart").contains(App.getInstance().getBianHao()));
    }

    // ---- exposure ----

    @Test
    public void exposureOpensFromBothEntriesAndExplainsWhere() {
        MainActivity main = openMain("13900001701");
        MyExposureActivity mine = fromMine(main, R.id.ll_exposure, MyExposureActivity.class);
        // Settles before reading because the list check below does not wait for data.
        Backend.settle();
        // no exposure bought: the list is empty
        assertTrue(((BaseQuickAdapter) ((RecyclerView) mine.findViewById(R.id.rcv_page)).getAdapter()).getData().isEmpty());

        // The right-hand link explains where exposure is shown; the back tap must close that
        // screen.
        click(mine.findViewById(R.id.tv_right_text));
        WhereExposureActivity where = Backend.follow(mine, WhereExposureActivity.class);
        click(where.findViewById(R.id.iv_back));
        assertTrue(where.isFinishing());

        // Second entry: the dong tai tab's exposure view opens the same MyExposureActivity.
        click(tab(main, MainActivity.INDEX_DONG_TAI).findViewById(R.id.tv_exposure));
        Backend.follow(main, MyExposureActivity.class);
    }
}
