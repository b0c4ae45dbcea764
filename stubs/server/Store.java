/*
 * Part of the backend stand-in (see BackendServer): all state, in memory. Users by bianhao, tokens,
 * SMS codes, third-party bindings, generic tables of rows (topics, comments, diaries, circles, ...)
 * with numeric ids, relation sets (likes, follows, members, ...) and uploaded files. Also builds the
 * user shapes the app's entities parse (User, UserInfoEntity and the flat user fields many lists carry).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    final BackendServer server;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> oauth = new HashMap<>();
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, Set<String>> rels = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;
    private int nextBianhao = 100001;

    Store(BackendServer server) {
        this.server = server;
    }

    // ---- generic rows and relations ----

    List<JSONObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JSONObject insert(String table, JSONObject row) {
        row.put("id", nextId++);
        if (!row.containsKey("created")) row.put("created", Api.now());
        t(table).add(row);
        return row;
    }

    JSONObject get(String table, Object id) {
        String s = String.valueOf(id);
        for (JSONObject r : t(table)) {
            if (r.getString("id").equals(s)) return r;
        }
        return null;
    }

    JSONObject need(String table, Object id, String what) {
        JSONObject r = get(table, id);
        if (r == null) throw new Api.Fail(404, what + "不存在");
        return r;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : t(table)) {
            if (p.test(r)) out.add(r);
        }
        return out;
    }

    /** Newest first. */
    static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return out;
    }

    Set<String> set(String name) {
        return rels.computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    boolean in(String name, Object member) {
        Set<String> s = rels.get(name);
        return s != null && s.contains(String.valueOf(member));
    }

    /** Adds (on) or removes (off) a member; answers whether the set changed. */
    boolean put(String name, Object member, boolean on) {
        return on ? set(name).add(String.valueOf(member)) : set(name).remove(String.valueOf(member));
    }

    int count(String name) {
        Set<String> s = rels.get(name);
        return s == null ? 0 : s.size();
    }

    // ---- users ----

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (phone.equals(u.getString("phone"))) return u;
        }
        return null;
    }

    JSONObject newUser(String phone, String passwordMd5) {
        JSONObject u = new JSONObject(true);
        String b = String.valueOf(nextBianhao++);
        u.put("id", Integer.parseInt(b));
        u.put("bianhao", b);
        u.put("phone", phone);
        u.put("password", passwordMd5 == null ? "" : passwordMd5);
        for (String k : new String[]{"sex", "chusheng", "zy", "hyzt", "xjd", "jg", "tz", "sg", "xl", "yx", "voice",
                "nx", "if_cf", "if_cy", "xz", "zwjs", "lybyq", "wxh", "last_select", "dj_type", "if_tx", "user_type",
                "channel", "nick_img", "nick_sign", "ip", "wechat_code", "last_login_address", "real_name", "idcard"}) {
            u.put(k, "");
        }
        u.put("nick_name", "");
        u.put("grzp", new JSONArray());
        u.put("is_vip", "0");
        u.put("vip_level", 0);
        u.put("vip_cate", 0);
        u.put("vip_end_time", 0L);
        u.put("aiqing_dou", 0);
        u.put("points", 0);
        u.put("if_td", 0);
        u.put("nick_rz", 0);
        u.put("status", 0);
        u.put("hide_visit_record", 0);
        u.put("say_hello_setting", 0);
        u.put("chat_setting", 0);
        u.put("share_setting", 0);
        u.put("if_hava_rz", "0");
        u.put("company_certification", 0);
        u.put("reg_time", Api.now());
        u.put("login_time", Api.now());
        u.put("pipei", new JSONObject(true));
        users.put(b, u);
        return u;
    }

    /** A fresh token for this user (a user may be signed in on several devices). */
    String signIn(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getString("bianhao"));
        u.put("last_login_time", u.getLongValue("login_time"));
        u.put("login_time", Api.now());
        return token;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stored image/file value as a URL: keys (as the app uploads them) get the files domain. */
    String url(String v) {
        if (v == null || v.isEmpty() || v.startsWith("http")) return v == null ? "" : v;
        return server.filesUrl() + (v.startsWith("/") ? v.substring(1) : v);
    }

    /** An avatar as the app expects it: the image's URL with the image style "/nick" after it. */
    String avatar(String v) {
        String u = url(v);
        return u.isEmpty() || u.endsWith("/nick") ? u : u + "/nick";
    }

    List<String> urls(Collection<String> vs) {
        List<String> out = new ArrayList<>();
        for (String v : vs) out.add(url(v));
        return out;
    }

    /** The bare birth year of a chusheng ("1993-11-11" gives "1993"), as some lists give it. */
    static String year(String chusheng) {
        return chusheng.length() > 4 ? chusheng.substring(0, 4) : chusheng;
    }

    static int age(JSONObject u) {
        String c = u.getString("chusheng");
        if (c == null || c.length() < 4) return 0;
        try {
            int year = Integer.parseInt(c.substring(0, 4));
            return Math.max(0, java.time.Year.now().getValue() - year);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean follows(String a, String b) {
        return in("follow:" + a, b);
    }

    boolean online(String bianhao) {
        return tokens.containsValue(bianhao);
    }

    boolean isVip(JSONObject u) {
        return u.getIntValue("vip_cate") > 0 && u.getLongValue("vip_end_time") > Api.now();
    }

    /** The user as the app's User entity reads it, seen by viewer (for is_gz). */
    JSONObject userView(JSONObject u, String viewer) {
        JSONObject v = new JSONObject(true);
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("pipei") && !e.getKey().equals("idcard")) {
                v.put(e.getKey(), e.getValue());
            }
        }
        String b = u.getString("bianhao");
        if (!b.equals(viewer)) {
            for (String k : new String[]{"phone", "ip", "real_name", "invite_code"}) v.put(k, "");
        }
        int gz = follows(viewer, b) ? 1 : 0;
        v.put("is_gz", gz);
        v.put("if_gz", gz);
        v.put("age", age(u));
        v.put("if_online", online(b) ? 1 : 0);
        v.put("like_num", count("fans:" + b));
        v.put("if_make_friend", friends(viewer, b) ? 1 : 0);
        v.put("ext", Api.obj("grzp", u.getJSONArray("grzp")));
        v.put("tags", tagsOf(b));
        return v;
    }

    boolean friends(String a, String b) {
        return a != null && !a.isEmpty() && follows(a, b) && follows(b, a);
    }

    /** Flat user fields that many list items carry next to their own fields. */
    JSONObject flat(JSONObject into, JSONObject u, String viewer) {
        String b = u.getString("bianhao");
        into.put("bianhao", b);
        for (String k : new String[]{"nick_name", "nick_img", "nick_sign", "sex", "chusheng", "jg", "xjd", "xl",
                "zy", "sg", "tz", "hyzt", "is_vip", "vip_cate", "vip_level", "if_hava_rz", "company_certification"}) {
            into.put(k, u.get(k));
        }
        into.put("age", age(u));
        into.put("if_gz", follows(viewer, b) ? 1 : 0);
        return into;
    }

    JSONArray tagsOf(String bianhao) {
        JSONArray out = new JSONArray();
        for (String id : set("usertags:" + bianhao)) {
            JSONObject tag = get("tag", id);
            if (tag != null) out.add(tagView(tag));
        }
        return out;
    }

    JSONObject tagView(JSONObject tag) {
        JSONObject sort = get("tagsort", tag.getString("sort_id"));
        return Api.obj("id", tag.getIntValue("id"), "sore_id", tag.getIntValue("sort_id"), "sort_id", tag.getIntValue("sort_id"),
                "image", url(tag.getString("image")), "name", tag.getString("name"),
                "sore_name", sort == null ? "" : sort.getString("name"), "sort_name", sort == null ? "" : sort.getString("name"));
    }

    /** The user as the app's UserInfoEntity reads it (user/user_info, info/hy_info, login answers). */
    JSONObject info(JSONObject u, String viewer, String token) {
        String b = u.getString("bianhao");
        JSONObject i = new JSONObject(true);
        i.put("token", token == null ? "" : token);
        i.put("user", userView(u, viewer));
        i.put("befocus", count("fans:" + b));
        i.put("focus", count("follow:" + b));
        int topics = where("topic", r -> b.equals(r.getString("bianhao")) && r.getIntValue("cate") == 1).size();
        int diaries = where("topic", r -> b.equals(r.getString("bianhao")) && r.getIntValue("cate") == 2).size();
        i.put("topic_count", topics);
        i.put("diary_count", diaries);
        i.put("dynamics", topics + diaries);
        i.put("images_count", u.getJSONArray("grzp").size());
        i.put("view_count", where("visit", r -> b.equals(r.getString("df_bh"))).size());
        i.put("ask_count", String.valueOf(where("question", r -> b.equals(r.getString("df_bh"))).size()));
        i.put("if_hava_rz", u.getString("if_hava_rz"));
        i.put("company_certification", u.getIntValue("company_certification"));
        i.put("if_hava_sign", in("signed:" + Api.day(Api.now()), b) ? "1" : "0");
        i.put("bind_wechat", u.getString("wxh").isEmpty() ? 0 : 1);
        i.put("chat_setting", u.getIntValue("chat_setting"));
        i.put("share_setting", u.getIntValue("share_setting"));
        i.put("nick_rz", u.getIntValue("nick_rz"));
        i.put("pipei", u.getJSONObject("pipei"));
        i.put("if_gz", follows(viewer, b) ? "1" : "0");
        i.put("if_make_friend", friends(viewer, b) ? 1 : 0);
        i.put("reg_days", String.valueOf((Api.now() - u.getLongValue("reg_time")) / 86400 + 1));
        boolean mine = b.equals(viewer);
        i.put("real_name", mine ? u.getString("real_name") : "");
        i.put("idcard", mine ? u.getString("idcard") : "");
        i.put("newuser", "");
        i.put("identification_list", Api.arr(where("identification", r -> b.equals(r.getString("bianhao")))));
        i.put("company_name", u.getIntValue("company_name"));
        i.put("school_name", u.getIntValue("school_name"));
        i.put("tags", tagsOf(b));
        return i;
    }

    // ---- seed file ----

    void seed(JSONObject s) {
        JSONArray us = s.getJSONArray("users");
        if (us != null) {
            for (int n = 0; n < us.size(); n++) {
                JSONObject given = us.getJSONObject(n);
                String pwd = given.getString("password");
                JSONObject u = newUser(given.getString("phone"), pwd == null ? null : md5(pwd));
                for (Map.Entry<String, Object> e : given.entrySet()) {
                    if (!e.getKey().equals("password") && !e.getKey().equals("bianhao") && !e.getKey().equals("phone")) {
                        u.put(e.getKey(), e.getValue());
                    }
                }
                if (given.containsKey("grzp") && given.get("grzp") instanceof JSONArray) {
                    u.put("grzp", Api.arr(urls(given.getJSONArray("grzp").toJavaList(String.class))));
                }
                u.put("nick_img", avatar(u.getString("nick_img")));
            }
        }
        // catalogue rows the server keeps (circles, banners, #topics, tags, goods, VIP and love-bean
        // packages, tasks, sign-in rewards, articles, ...), stored as given
        String[][] catalogues = {{"circles", "quanzi"}, {"banners", "banner"}, {"hosts", "host"}, {"tag_sorts", "tagsort"},
                {"tags", "tag"}, {"goods", "goods"}, {"vip_goods", "vipgoods"}, {"aqd_goods", "aqdgoods"}, {"tasks", "task"},
                {"sign_rewards", "signreward"}, {"company_options", "companyoption"}, {"articles", "article"},
                {"about_cates", "aboutcate"}, {"violations", "illegal"}, {"activities", "activity"}, {"rand_questions", "randquestion"}};
        for (String[] cat : catalogues) {
            JSONArray rows = s.getJSONArray(cat[0]);
            for (int n = 0; rows != null && n < rows.size(); n++) {
                JSONObject row = new JSONObject(true);
                row.putAll(rows.getJSONObject(n));
                if (row.containsKey("id")) {
                    Object id = row.remove("id");
                    insert(cat[1], row);
                    row.put("id", ((Number) id).longValue());
                    nextId = Math.max(nextId, ((Number) id).longValue() + 1);
                } else {
                    insert(cat[1], row);
                }
            }
        }
        JSONArray ts = s.getJSONArray("topics");
        if (ts != null) {
            for (int n = 0; n < ts.size(); n++) {
                JSONObject t = ts.getJSONObject(n);
                String author = t.getString("author");
                JSONObject u = users.get(author);
                if (u == null && author != null) u = userByPhone(author);
                if (u == null) continue;
                Map<String, String> f = new HashMap<>();
                for (Map.Entry<String, Object> e : t.entrySet()) {
                    f.put(e.getKey(), e.getValue() instanceof JSONArray
                            ? String.join(",", ((JSONArray) e.getValue()).toJavaList(String.class)) : String.valueOf(e.getValue()));
                }
                TopicApi.post(this, u, f);
            }
        }
    }
}
