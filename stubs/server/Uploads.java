/*
 * Part of the backend stand-in (see BackendServer): the Qiniu-style upload. public/oss_token hands out
 * upload tokens ("ak:sign:policy", policy = url-safe base64 JSON {scope: "zhi:<key>", deadline}); a form
 * upload (multipart fields token, key, file) with a valid token stores the file, answering {key, hash},
 * and the file is then served at GET /files/<key> (and /files/<key>/nick, the avatar style).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Uploads {
    private static final String ACCESS_KEY = "zhi";
    /**
     * The signing secret is drawn fresh each time the class loads, so tokens issued before a
     * restart fail verification. This is unlike the real upload service, whose tokens are signed
     * with a fixed account secret key.
     */
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private Uploads() {
    }

    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String token(String key) {
        JSONObject policy = Api.obj("scope", "zhi:" + key, "deadline", Api.now() + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    /** public/oss_token {upload_type, ext, num}: num keys with their tokens. */
    static Object ossToken(Api.Call c) {
        c.me();
        String kind = c.str("upload_type").isEmpty() ? "image" : c.str("upload_type").replaceAll("[^a-zA-Z0-9_]", "");
        String ext = c.str("ext").replaceAll("[^a-zA-Z0-9]", "");
        int num = Math.max(1, Math.min(20, c.num("num", 1)));
        JSONArray list = new JSONArray();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 0; i < num; i++) {
            String key = kind + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + (ext.isEmpty() ? "" : "." + ext);
            list.add(Api.obj("key", key, "token", token(key), "url", c.server.filesUrl() + key));
        }
        String domain = c.server.filesUrl();
        return Api.obj("image_domain", domain, "static_domain", domain, "video_domain", domain, "list", list);
    }

    static void upload(BackendServer s, HttpExchange ex, byte[] body, String type) throws IOException {
        String token = null, key = null;
        Part file = null;
        for (Part p : parseMultipart(body, type)) {
            if (p.filename != null || "file".equals(p.name)) file = p;
            else if ("token".equals(p.name)) token = new String(p.data, StandardCharsets.UTF_8).trim();
            else if ("key".equals(p.name)) key = new String(p.data, StandardCharsets.UTF_8).trim();
        }
        String error = null;
        String scopeKey = null;
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !sign(t[2]).equals(t[1])) {
            error = "invalid upload token";
        } else {
            JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8));
            scopeKey = policy.getString("scope").substring((ACCESS_KEY + ":").length());
            if (policy.getLongValue("deadline") < Api.now()) error = "expired token";
            else if (key != null && !key.equals(scopeKey)) error = "key doesn't match with scope";
        }
        if (error == null && file == null) error = "file is empty";
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        if (error != null) {
            BackendServer.send(ex, 401, "application/json", Api.obj("error", error).toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (s.store) {
            s.store.files.put(scopeKey, file.data);
        }
        String hash;
        try {
            hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file.data));
        } catch (Exception e) {
            throw new IOException(e);
        }
        BackendServer.send(ex, 200, "application/json",
                Api.obj("key", scopeKey, "hash", hash).toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static void serveFile(BackendServer s, HttpExchange ex, String path) throws IOException {
        // an avatar's URL is the file's, with the image style "/nick" after the key
        String key = path.replaceFirst("/nick$", "");
        byte[] data;
        synchronized (s.store) {
            data = s.store.files.get(key);
        }
        if (data == null) {
            BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String k = key.toLowerCase(Locale.ROOT);
        String type = k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".gif") ? "image/gif" : k.endsWith(".webp") ? "image/webp" : k.endsWith(".mp4") ? "video/mp4"
                : k.endsWith(".mp3") ? "audio/mpeg" : k.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
        BackendServer.send(ex, 200, type, data);
    }

    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int end = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        for (String piece : header.split(";")) {
            String s = piece.trim();
            if (s.startsWith(name + "=")) {
                String v = s.substring(name.length() + 1);
                return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
