/*
 * Runs one loopback HTTP server for the whole class on a port the system picks, sets the system
 * property zhi.api.url to its base URL, and answers every request under /api/ with the body a test
 * stored for that path in answers. The handler also records the decoded form fields and the token
 * header of the latest request. Each test stores its answer, makes one UserInteractor call with a
 * recording listener, pumps the main looper until the done step arrives, then checks the order of
 * steps, the parsed data and what was sent. A test must put its path's answer before the call,
 * since the handler looks it up by path.
 */
package com.base.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpLoader's handling of the server's answers, through UserInteractor and real request classes,
 * against a local endpoint that answers each path with a fixed envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLoaderTest {
    /**
     * Static, so all tests of the class share one server started once and stopped once.
     */
    private static HttpServer server;
    /**
     * Request path to response body; a test puts its entry before calling.
     */
    private static final Map<String, String> answers = new HashMap<>();
    /**
     * Cleared and refilled on every request, so it holds only the latest request's fields.
     */
    private static final Map<String, String> lastForm = new HashMap<>();
    private static final Map<String, String> lastHeaders = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The server thread fills the recording maps under the lock on answers.
            synchronized (answers) {
                lastForm.clear();
                // Splits an urlencoded body on & and each pair at its first =, so
                // "type=befocus&page=3" gives type=befocus and page=3; pieces without = are
                // skipped.
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        lastForm.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                    }
                }
                // getFirst yields null when the header is absent, so a request with no token
                // stores null.
                lastHeaders.put("token", exchange.getRequestHeaders().getFirst("token"));
            }
            // The answer depends on the path only, whatever the method or body.
            byte[] out = answers.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Ends with /api/ so paths such as user/user_info resolve under the handled context.
        System.setProperty("zhi.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Records each step the loader reports, in order. */
    private static class Steps implements IHttpListener {
        /**
         * Parallel lists: the i-th entry of each comes from the i-th callback, so index 1 is the
         * outcome between start and done.
         */
        final List<Integer> types = new ArrayList<>();
        final List<Object> data = new ArrayList<>();
        final List<String> states = new ArrayList<>();

        @Override
        public void onResponse(int type, Object t, String status) {
            types.add(type);
            data.add(t);
            states.add(status);
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            // RESPONSE_DONE is the interface constant Steps inherits. Each pass runs what the
            // loader posted to the main looper, then sleeps so the server thread can progress;
            // after 10 s it returns quietly and the assertions then fail.
            while (!types.contains(RESPONSE_DONE) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void objectBodyIsParsedIntoTheResponseClass() throws Exception {
        answers.put("/api/user/user_info", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"t9\",\"if_hava_sign\":\"1\",\"user\":{\"bianhao\":\"1001\",\"nick_name\":\"Li\",\"vip_cate\":2}}}");
        // Stored before the call so the token header the request carries can be checked below.
        App.getInstance().putToken("secret-token");
        Steps steps = new Steps();
        InteratorFactory.create(UserInteractor.class).userInfo(steps);
        steps.await();

        // Exactly three steps in this order: start, success, done.
        assertEquals(List.of(IHttpListener.RESPONSE_START, IHttpListener.RESPONSE_SUCCESS, IHttpListener.RESPONSE_DONE), steps.types);
        UserInfoEntity entity = (UserInfoEntity) steps.data.get(1);
        assertEquals("1001", entity.getUser().getBianhao());
        assertEquals(2, entity.getUser().getVip_cate());
        assertEquals("1", entity.getIf_hava_sign());
        assertEquals("secret-token", lastHeaders.get("token"));
    }

    @Test
    public void listBodyIsParsedIntoAListOfTheResponseClass() throws Exception {
        answers.put("/api/user/get_focus", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"bianhao\":\"7\",\"nick_name\":\"A\"},{\"bianhao\":\"8\",\"nick_name\":\"B\"}]}");
        Steps steps = new Steps();
        // The int page 3 arrives as the form string "3".
        InteratorFactory.create(UserInteractor.class).getFocus("befocus", 3, steps);
        steps.await();

        assertEquals(IHttpListener.RESPONSE_SUCCESS, (int) steps.types.get(1));
        List<?> users = (List<?>) steps.data.get(1);
        assertEquals(2, users.size());
        assertEquals("8", ((User) users.get(1)).getBianhao());
        assertEquals("befocus", lastForm.get("type"));
        assertEquals("3", lastForm.get("page"));
    }

    @Test
    public void serverErrorCodeFailsWithTheServerMessage() throws Exception {
        // An error code turns into a fail step carrying msg as data and the code as the status
        // string.
        answers.put("/api/user/login", "{\"code\":500,\"msg\":\"密码错误\",\"data\":null}");
        Steps steps = new Steps();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");
        InteratorFactory.create(UserInteractor.class).login(params, steps);
        steps.await();

        assertEquals(List.of(IHttpListener.RESPONSE_START, IHttpListener.RESPONSE_FAIL, IHttpListener.RESPONSE_DONE), steps.types);
        assertEquals("密码错误", steps.data.get(1));
        assertEquals("500", steps.states.get(1));
        assertEquals("13800000000", lastForm.get("phone"));
    }

    @Test
    public void code40006FailsWithTheCodeAsData() throws Exception {
        // For 40006 the fail step carries the code itself as data instead of msg.
        answers.put("/api/user/oauth", "{\"code\":40006,\"msg\":\"未绑定\",\"data\":null}");
        Steps steps = new Steps();
        InteratorFactory.create(UserInteractor.class).bind(new HashMap<>(), steps);
        steps.await();

        assertEquals(IHttpListener.RESPONSE_FAIL, (int) steps.types.get(1));
        // The data must be an Integer, since assertEquals compares the boxed 40006 by equals.
        assertEquals(40006, steps.data.get(1));
        assertEquals("40006", steps.states.get(1));
        assertTrue(steps.types.contains(IHttpListener.RESPONSE_DONE));
    }
}
