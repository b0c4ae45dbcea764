/*
 * Stand-in for the app's backend server (API.BASE_URL), which can't be had here. A small HTTP server
 * on 127.0.0.1 built on the JDK's com.sun.net.httpserver: it answers the paths the app's request
 * classes post to, in the {code, msg, data} envelope, keeps all state in memory and computes every
 * answer from what was posted. Also serves the Qiniu-style upload (POST /api/upload, files at
 * GET /files/<key>) and the IM stand-in's chat paths (im/...). Tests start it in-process on a free
 * port; main() starts it alone.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One handler per API path: it reads the call and returns the envelope's data (or throws Api.Fail). */
    public interface Handler {
        Object handle(Api.Call c) throws Exception;
    }

    private final int requestedPort;
    private HttpServer http;
    private ExecutorService pool;
    final Store store = new Store(this);
    final Map<String, Handler> routes = new HashMap<>();

    public BackendServer(int port) {
        this.requestedPort = port;
        UserApi.register(this);
        ImApi.register(this);
        TopicApi.register(this);
        SocialApi.register(this);
        MoreApi.register(this);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/api/ : what the app's base URL settings point at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** http://127.0.0.1:port/files/ : the domain uploaded files are served from. */
    public String filesUrl() {
        return "http://127.0.0.1:" + getPort() + "/files/";
    }

    /** The last SMS code "sent" to this phone (for tests), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The rows of one of the stand-in's tables as JSON text (for tests), e.g. "complain". */
    public String rows(String table) {
        synchronized (store) {
            return JSON.toJSONString(store.t(table));
        }
    }

    /** Adds the users and topics of a seed file (JSON: {"users":[...], "topics":[...]}). */
    public void loadSeed(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        synchronized (store) {
            store.seed(JSON.parseObject(text));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Uploads.serveFile(this, ex, path.substring("/files/".length()));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")
                    && (path.equals("/") || path.equals("/upload") || path.equals("/api") || path.equals("/api/")
                    || path.equals("/api/upload"))) {
                Uploads.upload(this, ex, body, type);
                return;
            }
            String api = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            while (api.endsWith("/")) api = api.substring(0, api.length() - 1);
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (type != null && type.toLowerCase(Locale.ROOT).contains("json") && body.length > 0) {
                Object j = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (j instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) j).entrySet()) {
                        params.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                    }
                }
            } else if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Uploads.Part p : Uploads.parseMultipart(body, type)) {
                    if (p.filename == null) params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            JSONObject envelope = new JSONObject(true);
            Handler h = routes.get(api);
            if (h == null) {
                envelope.put("code", 404);
                envelope.put("msg", "接口不存在: " + api);
                envelope.put("data", null);
            } else {
                Api.Call call = new Api.Call(this, api, params, ex.getRequestHeaders().getFirst("token"),
                        ex.getRequestHeaders().getFirst("bianhao"));
                try {
                    Object data;
                    synchronized (store) {
                        data = h.handle(call);
                    }
                    if (data instanceof Api.Raw) {
                        send(ex, 200, "application/json;charset=utf-8",
                                JSON.toJSONString(((Api.Raw) data).body).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    envelope.put("code", 200);
                    envelope.put("msg", call.msg);
                    envelope.put("data", data);
                } catch (Api.Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("msg", f.getMessage());
                    envelope.put("data", f.data);
                }
            }
            // null fields inside data are left out (the app's Kotlin entities take no nulls); data itself may be null
            Object data = envelope.remove("data");
            String json = envelope.toJSONString();
            json = json.substring(0, json.length() - 1) + ",\"data\":"
                    + JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect) + "}";
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject envelope = new JSONObject(true);
            envelope.put("code", 500);
            envelope.put("msg", "服务器错误: " + e);
            send(ex, 200, "application/json;charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Starts the server alone: args[0] = port (default 8080), args[1] = optional seed file. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = new BackendServer(port);
        s.start();
        if (args.length > 1) s.loadSeed(args[1]);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }
}
