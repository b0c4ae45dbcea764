package com.quavivan.zhi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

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
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            String url = server.baseUrl();
            for (String key : new String[]{"zhi.api.url", "zhi.uikit.url", "zhi.im.url", "zhi.upload.url", "zhi.wechat.url"}) {
                System.setProperty(key, url);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
