/*
 * Robolectric tests cover the app's start: the splash screen's privacy consent, stored as the
 * isAgree preference, and where the splash routes once its countdown has run. routeFromSplash
 * advances the main looper six seconds and takes the intent the splash started, which the other
 * tests then check or build. Cancelling the consent ends the process, so that test installs a
 * SecurityManager that turns System.exit into an exception it can catch. Further tests check that
 * a signed-in user reaches a main pager of five pages and that the guide's last page starts the
 * login screen exactly once.
 */
package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.ui.activity.GuidePageActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.login.SexAgeActivity;
import com.quavivan.zhi.ui.activity.login.SplashActivity;
import com.quavivan.zhi.ui.activity.onkeylogin.OtherPhoneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.BackendServer;

/**
 * The program's start: the splash screen with its privacy consent, its routing, and the main
 * screen a signed-in user reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set from Backend.start before each test.
     */
    private BackendServer server;

    /**
     * Runs what the last steps left queued on the main looper after each test.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * Each test starts with the backend that Backend.start returns.
     */
    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Finishes the splash countdown and returns the screen it opened. */
    static Intent routeFromSplash(Activity splash) {
        // Moves the looper's clock six seconds so every delayed post due in that span runs; a
        // longer countdown would leave the queue empty and return null.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        // getNextStartedActivity removes the intent from the queue, so a second call would not see
        // it again.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenRoutesToSmsLogin() {
        // On a first launch no consent is stored, so the consent layout shows.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View consent = splash.findViewById(R.id.protocol_layout);
        assertEquals(View.VISIBLE, consent.getVisibility());

        // The OK button stores isAgree and hides the layout at once; the countdown then decides
        // the route.
        splash.findViewById(R.id.ok).performClick();

        assertEquals(View.GONE, consent.getVisibility());
        assertTrue((boolean) SPUtils.get(splash, "isAgree", false));
        Intent next = routeFromSplash(splash);
        // With no sign-in, the splash routes to the phone login screen.
        assertEquals(OtherPhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        // a second launch does not ask again
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The preference outlives the first activity, so a second splash reads it and keeps the
        // consent hidden.
        assertFalse(again.findViewById(R.id.protocol_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingConsentEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The old manager is saved so the finally block can put it back for later tests.
        SecurityManager previous = System.getSecurityManager();
        // System.exit asks the installed manager's checkExit first, so throwing there stops the
        // exit and carries its status out to the test.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            // Every other permission check passes, so only exit is intercepted.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            splash.findViewById(R.id.cancel).performClick();
            // Reached only if the cancel click returned without asking to exit.
            throw new AssertionError("the app did not end");
        } catch (ExitCalled e) {
            // The app must exit with status 0.
            assertEquals(0, e.status);
        } finally {
            // Restored even on failure, so no later test runs with exit blocked.
            System.setSecurityManager(previous);
        }
        // Cancelling stores no consent; the default false is what an absent preference reads as.
        assertFalse((boolean) SPUtils.get(splash, "isAgree", false));
    }

    /**
     * A SecurityException subclass is unchecked, so it passes through checkExit and performClick
     * without declarations.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void signedInUserReachesMainWithFiveTabs() {
        // A new account finishes login on the sex and age screen, yet is counted as signed in.
        Intent afterLogin = Backend.signIn("13900000001");
        assertEquals(SexAgeActivity.class.getName(), afterLogin.getComponent().getClassName());
        assertTrue(App.getInstance().isLogin());

        // A signed-in user goes from the splash straight to the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = routeFromSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built with the splash's own intent; the idle lets the pager's adapter be set before it
        // is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertNotNull(pager.getAdapter());
        assertEquals(5, pager.getAdapter().getCount());
        // Each page is selected in turn and idled, so creating any tab's fragment must not fail.
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i);
            shadowOf(getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void theGuidesLastPageOpensTheNextScreenOnceAndLeaves() {
        // The guide is opened on its own, with no splash before it.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.page_container);
        // Jumps to index 3 without animation; the page-change check reads 3 as the last page.
        pages.setCurrentItem(3, false);
        // a drag that stays on the last page reports it settled once more
        pages.beginFakeDrag();
        pages.fakeDragBy(0f);
        pages.endFakeDrag();
        shadowOf(getMainLooper()).idle();
        // The first started intent is the login screen, and the next call must find none, so the
        // screen was started only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // The guide finishes itself after starting the next screen.
        assertTrue(guide.isFinishing());
    }
}
