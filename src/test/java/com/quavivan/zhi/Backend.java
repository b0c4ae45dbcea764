package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.ui.activity.onkeylogin.OtherPhoneLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * The backend stand-in for the tests: one server per test JVM, with every base URL the app reads
 * pointed at it before the app's classes read them.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer(0).start();
                server.loadSeed("stubs/server/seed-example.json");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String url = server.baseUrl();
            for (String key : new String[]{"zhi.api.url", "zhi.uikit.url", "zhi.im.url", "zhi.upload.url", "zhi.wechat.url"}) {
                System.setProperty(key, url);
            }
        }
        // Android gives every app a native library folder; Fresco's loader reads it (each test has
        // its own application)
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                new File("target").getAbsolutePath();
        return server;
    }

    /**
     * Signs in through the SMS-code login screen, as a user does after the splash screen (consent
     * given); returns the screen the login opens (SexAgeActivity for a new phone, else MainActivity).
     */
    public static Intent signIn(String phone) {
        start();
        SPUtils.put(RuntimeEnvironment.getApplication(), "isAgree", true);
        App.getInstance().initServer();
        OtherPhoneLoginActivity login = Robolectric.buildActivity(OtherPhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_sms_code).performClick();
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(server.lastSmsCode(phone));
        login.findViewById(R.id.cb_login_protocol).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // the login finishes once this user's token is saved and their next screen started
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens the screen that `from` started last, as Android would, asserting its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The stand-in's admin call (tests only): sets a user's VIP kind (0 none, 1 gold, 2 black gold) and love beans. */
    public static void grant(String bianhao, int vip, int aqd) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start().baseUrl() + "admin/grant").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(("bianhao=" + bianhao + "&vip=" + vip + "&aqd=" + aqd).getBytes(StandardCharsets.UTF_8));
            if (c.getResponseCode() != 200) {
                throw new AssertionError("grant answered " + c.getResponseCode());
            }
            c.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the requests a test started answer while its screens are alive (call it in @After):
     * otherwise a late answer reaches the next test's application, where Glide and the screens of
     * this test no longer work.
     */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Cuts the app's requests off from the stand-in, as a lost network does (true), or lets them
     * through again (false): while off, they go through a proxy port nothing listens on.
     */
    public static void offline(boolean off) {
        if (off) {
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.nonProxyHosts", "");
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
