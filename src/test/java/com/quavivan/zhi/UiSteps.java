package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.lib.net.listener.IHttpListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.CityPickerActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.dialog.InputDialog;
import com.quavivan.zhi.view.cityselect.bean.City;
import com.quavivan.zhi.util.InteratorFactory;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * A user's steps on the app's screens that the job tests share: launching the app
 * signed in, reading and tapping list rows and dialogs, and the app's own requests for set-up.
 */
final class UiSteps {
    private UiSteps() {
    }

    /** Signs in a seeded user, then launches the app: the splash screen opens the main screen on the given tab. */
    static MainActivity main(String phone, int tab) {
        Backend.signIn(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.routeFromSplash(splash)).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(tab);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Signs in through the SMS-code login and opens the main screen. */
    static MainActivity openMain(String phone) {
        Backend.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** The main screen's page at this index. */
    static Fragment tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Taps a view and lets the main thread settle (ButterKnife takes one tap per frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The row at this position of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The items a list's adapter holds (not counting its empty view or footer). */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs one of the app's requests and waits until its answer has been handled. */
    static void await(Consumer<IHttpListener> request) {
        boolean[] done = {false};
        request.accept((type, data, status) -> done[0] |= type == IHttpListener.RESPONSE_DONE);
        Backend.waitFor(() -> done[0]);
    }

    /** Signs in and saves these profile fields through the app's own profile request. */
    static void profile(String phone, String... fields) {
        Backend.signIn(phone);
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        await(l -> InteratorFactory.create(UserInteractor.class).updateUser(params, l));
    }

    /** All views of this class under a root. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * The views of this class in the newest dialog on screen that has any (a notice the main
     * screen pops up on its own may come after the dialog a tap opened).
     */
    static <T extends View> List<T> inDialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                List<T> views = all(shown.get(i).getWindow().getDecorView(), type);
                if (!views.isEmpty()) {
                    return views;
                }
            }
        }
        return new ArrayList<>();
    }

    /** Taps the view showing this text in a dialog on screen (or the item holding it that takes the tap). */
    static void tapInDialog(String label) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            for (TextView v : shown.get(i).isShowing() ? all(shown.get(i).getWindow().getDecorView(), TextView.class) : new ArrayList<TextView>()) {
                if (v.getText().toString().equals(label)) {
                    View target = v;
                    while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                        target = (View) target.getParent();
                    }
                    tap(target);
                    return;
                }
            }
        }
        throw new AssertionError("no " + label + " in a dialog");
    }

    /**
     * Runs the main thread's tasks one at a time until the condition holds, so that the test acts
     * between two of the app's steps (e.g. after a page is shown, before the next one is asked for).
     */
    static void stepUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            if (shadowOf(getMainLooper()).isIdle()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                shadowOf(getMainLooper()).runOneTask();
            }
        }
    }

    /** The words of a list's load-more row, at this position, once it is laid out. */
    static String loadMoreWords(RecyclerView list, int position) {
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(position);
        return footer == null ? "" : ((TextView) ((ViewGroup) footer.itemView).getChildAt(1)).getText().toString();
    }

    /** Drags a range bar's thumb from one position (0..100) to another. */
    static void drag(View bar, float from, float to) {
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * r;
        float y = bar.getHeight() / 2f;
        float x0 = bar.getPaddingLeft() + r + width * from / 100f, x1 = bar.getPaddingLeft() + r + width * to / 100f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Opens the search screen from the square's search field. */
    static SearchActivity openSearch(String phone) {
        MainActivity main = main(phone, 2);
        row(main.findViewById(R.id.rv_friend_circle), 0).findViewById(R.id.search_et).performClick();
        return Backend.follow(main, SearchActivity.class);
    }

    static void search(SearchActivity search, String word) {
        ((EditText) search.findViewById(R.id.search_et)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        Backend.waitFor(() -> search.findViewById(R.id.cl_searched_info).getVisibility() == View.VISIBLE);
    }

    /** Types into the input sheet on screen (comment box, number or price input) and sends it. */
    static void sendInput(String words) {
        Dialog box = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof InputDialog && d.isShowing()) {
                box = d;
            }
        }
        ((EditText) box.findViewById(R.id.edit_input)).setText(words);
        tap(box.findViewById(R.id.tv_send));
    }

    /** The next screen this one started for a result, of this class. */
    static Intent startedForResult(Activity from, Class<? extends Activity> screen) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        while (next != null && !screen.getName().equals(next.intent.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivityForResult();
        }
        if (next == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started for a result");
        }
        return next.intent;
    }

    /** Opens the city picker the screen started, taps this city in its list and hands its answer back. */
    static void pickCity(Activity from, String city) {
        Intent started = startedForResult(from, CityPickerActivity.class);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, started).setup().get();
        ListView list = picker.findViewById(R.id.listview_all_city);
        int at = 2;
        while (!city.equals(((City) list.getAdapter().getItem(at)).getName())) {
            at++;
        }
        list.setSelection(at);
        shadowOf(getMainLooper()).idle();
        for (TextView name : all(list.getChildAt(at - list.getFirstVisiblePosition()), TextView.class)) {
            if (name.hasOnClickListeners()) {
                tap(name);
            }
        }
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** Shows a fragment that no screen of the app adds, in a bare host screen. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return host;
    }
}
