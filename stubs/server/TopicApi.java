/*
 * Part of the backend stand-in (see BackendServer): posts (topics, cate 1, and diaries, cate 2, in one
 * table so that the shared comment paths serve both), comments, likes, collections, footprints,
 * #topics ("hosts") and their follows, circles (quanzi) and their members, the feeds, banners and
 * search. Each list is computed from the stored rows; a post's #topics and circle are what it was
 * posted with.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class TopicApi {
    private TopicApi() {
    }

    static void register(BackendServer s) {
        s.on("topic/topic_post", c -> {
            post(c.db, c.me(), c.params);
            c.msg = "发布成功";
            return null;
        });
        s.on("diary/add", c -> {
            Map<String, String> f = new java.util.HashMap<>(c.params);
            f.put("cate", "2");
            post(c.db, c.me(), f);
            c.msg = "发布成功";
            return null;
        });
        s.on("topic/topic_info", c -> {
            JSONObject p = post(c, "topicid");
            foot(c, p);
            return topicEntity(c.db, p, c.myId());
        });
        s.on("diary/diary_info", c -> {
            JSONObject p = post(c, "diaryid");
            foot(c, p);
            return topicEntity(c.db, p, c.myId());
        });
        s.on("topic/topic_like", c -> like(c, "topicid"));
        s.on("diary/diary_like", c -> like(c, "diaryid"));
        s.on("topic/topic_collection", c -> {
            JSONObject me = c.me();
            JSONObject p = post(c, "topicid");
            c.db.put("coll:" + p.getString("id"), me.getString("bianhao"), !c.str("type").equals("del"));
            return null;
        });
        s.on("topic/topic_comment", TopicApi::comment);
        s.on("topic/topic_comment_del", c -> {
            JSONObject me = c.me();
            JSONObject cm = c.db.need("comment", c.str("commid"), "评论");
            JSONObject p = c.db.get("topic", cm.getString("topicid"));
            if (!cm.getString("bianhao").equals(me.getString("bianhao"))
                    && (p == null || !p.getString("bianhao").equals(me.getString("bianhao")))) {
                throw Api.fail("只能删除自己的评论");
            }
            c.db.t("comment").removeIf(r -> r == cm || r.getString("pid").equals(cm.getString("id")));
            return null;
        });
        s.on("topic/topic_comm_all", c -> {
            JSONObject p = post(c, "topicid");
            List<JSONObject> all = comments(c.db, p.getString("id"));
            JSONArray out = new JSONArray();
            for (JSONObject cm : c.pageOf(all, 10)) out.add(commentEntity(c.db, cm, c.myId()));
            return Api.obj("list", out, "count", all.size());
        });
        s.on("topic/topic_comm_like", c -> {
            JSONObject me = c.me();
            JSONObject cm = c.db.need("comment", c.str("commid"), "评论");
            c.db.put("clike:" + cm.getString("id"), me.getString("bianhao"), !c.str("type").equals("del"));
            return null;
        });
        s.on("topic/topic_del", c -> delete(c, "topic_id"));
        s.on("diary/del", c -> delete(c, "diaryid"));
        s.on("index/hot", c -> feed(c, hot(c.db, visible(c, 0))));
        s.on("index/focus", c -> {
            String me = c.me().getString("bianhao");
            return feed(c, visible(c, 0).stream().filter(p -> c.db.follows(me, p.getString("bianhao"))).collect(java.util.stream.Collectors.toList()));
        });
        s.on("topic/topic_nearby", c -> feed(c, visible(c, 0)));
        s.on("topic/topic_hot", c -> {
            List<JSONObject> all = hot(c.db, visible(c, 1));
            return all.isEmpty() ? null : topicEntity(c.db, all.get(0), c.myId());
        });
        s.on("info/dynamics_all", c -> {
            String who = c.has("df_bh") ? c.str("df_bh") : c.me().getString("bianhao");
            JSONObject out = feed(c, Store.newest(c.db.where("topic", p -> who.equals(p.getString("bianhao")) && seen(p, c.myId()))));
            // the author's list (MyUserDyListFragment) reads chusheng as the bare birth year
            for (JSONObject f : out.getJSONArray("list").toJavaList(JSONObject.class)) {
                JSONObject u = f.getJSONObject("ext").getJSONObject("user");
                u.put("chusheng", Store.year(u.getString("chusheng")));
            }
            return out;
        });
        s.on("user/user_at_me", c -> {
            String me = c.me().getString("bianhao");
            List<JSONObject> at = Store.newest(c.db.where("topic", p -> atIds(p).contains(me) && seen(p, me)));
            return at.isEmpty() ? null : topicEntity(c.db, at.get(0), me);
        });
        s.on("user/my_all_post", c -> {
            String me = c.me().getString("bianhao");
            String type = c.str("type");
            List<JSONObject> rows = Store.newest(c.db.where("topic", p -> type.equals("coll") ? c.db.in("coll:" + p.getString("id"), me)
                    : type.equals("like") ? c.db.in("like:" + p.getString("id"), me)
                    : type.equals("comment") && !c.db.where("comment", cm -> cm.getString("topicid").equals(p.getString("id"))
                    && cm.getString("bianhao").equals(me)).isEmpty()));
            return entities(c, rows);
        });
        s.on("user/user_my_foot", c -> {
            String me = c.me().getString("bianhao");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : Store.newest(c.db.where("foot", f -> f.getString("bianhao").equals(me)))) {
                JSONObject p = c.db.get("topic", f.getString("record_id"));
                if (p != null) rows.add(p);
            }
            return entities(c, rows);
        });
        s.on("topic/topic_images", c -> {
            String who = c.has("df_bh") ? c.str("df_bh") : c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject p : Store.newest(c.db.where("topic", p -> who.equals(p.getString("bianhao")) && seen(p, c.myId())))) {
                for (Object img : p.getJSONArray("imgs")) {
                    out.add(Api.obj("image", img, "cate", p.getIntValue("cate"), "record_id", p.getString("id")));
                }
            }
            return Api.list(out);
        });
        s.on("banner/list", c -> {
            int pos = c.num("position_cate", 0);
            return Api.list(c.db.where("banner", b -> pos == 0 || b.getIntValue("position_cate") == pos));
        });
        // #topics
        s.on("topic/recommend_host", c -> hostList(c, hotHosts(c.db)));
        s.on("topic/all_host", c -> {
            List<JSONObject> hosts = hotHosts(c.db);
            String type = c.str("type");
            if (type.equals("rand")) Collections.shuffle(hosts, new Random());
            else if (type.equals("today")) hosts.sort(Comparator.comparingLong((JSONObject h) -> -lastPost(c.db, h)));
            else if (!type.isEmpty() && !type.equals("all")) hosts.removeIf(h -> !type.equals(h.getString("type")));
            return hostList(c, hosts);
        });
        s.on("topic/my_focus_host", c -> {
            String me = c.me().getString("bianhao");
            List<JSONObject> hosts = new ArrayList<>(c.db.where("host", h -> c.db.in("hostfocus:" + h.getString("id"), me)));
            return hostList(c, hosts);
        });
        s.on("topic/hot_host", c -> hostList(c, hotHosts(c.db)));
        s.on("topic/topic_host", c -> {
            String q = name(c.str("q"));
            JSONArray out = new JSONArray();
            for (JSONObject h : c.pageOf(c.db.where("host", h -> h.getString("topic").contains(q)), 10)) out.add(hostView(c.db, h, c.myId()));
            return out;
        });
        s.on("topic/host_info", c -> {
            JSONObject h = host(c, c.str("topic_query"));
            h.put("volume", h.getIntValue("volume") + 1);
            return Api.obj("host_info", hostView(c.db, h, c.myId()));
        });
        s.on("topic/topic_list", c -> {
            JSONObject h = findHost(c.db, c.str("topic_query"));
            List<JSONObject> rows = h == null ? new ArrayList<>() : visible(c, 0);
            rows.removeIf(p -> !p.getJSONArray("topics").contains(h.getLongValue("id")));
            if (c.num("sort", 1) == 1) rows = hot(c.db, rows);
            JSONArray out = new JSONArray();
            for (JSONObject p : c.pageOf(rows, 10)) out.add(record(c.db, p, c.myId()));
            return Api.list(out);
        });
        s.on("topic/focus_host", c -> {
            String me = c.me().getString("bianhao");
            JSONObject h = host(c, c.str("topic_query"));
            String key = "hostfocus:" + h.getString("id");
            c.db.put(key, me, !c.db.in(key, me));
            c.msg = c.db.in(key, me) ? "关注成功" : "已取消关注";
            return null;
        });
        s.on("topic/host_type", c -> {
            JSONArray out = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (JSONObject h : c.db.t("host")) {
                String t = h.getString("type");
                if (t != null && !t.isEmpty() && !seen.contains(t)) {
                    seen.add(t);
                    out.add(Api.obj("id", seen.size(), "type", t, "name", t));
                }
            }
            return Api.list(out);
        });
        // circles
        s.on("quanzi/list", c -> {
            String me = c.myId();
            List<JSONObject> rows = c.db.t("quanzi");
            if (c.num("is_all", 1) == 2) rows = c.db.where("quanzi", q -> c.db.in("qzmember:" + q.getString("id"), me));
            JSONArray out = new JSONArray();
            for (JSONObject q : c.pageOf(rows, 10)) out.add(circleView(c.db, q, me));
            return Api.list(out);
        });
        s.on("quanzi/info", c -> {
            JSONObject q = circle(c);
            q.put("view", q.getIntValue("view") + 1);
            JSONArray members = new JSONArray();
            for (String b : c.db.set("qzmember:" + q.getString("id"))) {
                JSONObject u = c.db.users.get(b);
                if (u != null) members.add(c.db.flat(new JSONObject(true), u, c.myId()));
            }
            Collections.reverse(members);
            return Api.obj("info", circleView(c.db, q, c.myId()), "members", members, "members_count", members.size());
        });
        s.on("quanzi/member/add", c -> {
            JSONObject q = circle(c);
            c.db.put("qzmember:" + q.getString("id"), c.me().getString("bianhao"), true);
            c.msg = "已加入圈子";
            return "2";
        });
        s.on("quanzi/member/quit", c -> {
            JSONObject q = circle(c);
            c.db.put("qzmember:" + q.getString("id"), c.me().getString("bianhao"), false);
            c.msg = "已退出圈子";
            return "3";
        });
        s.on("quanzi/member/list", c -> {
            JSONObject q = circle(c);
            String me = c.myId();
            List<String> ids = new ArrayList<>(c.db.set("qzmember:" + q.getString("id")));
            Collections.reverse(ids);
            JSONArray out = new JSONArray();
            for (String b : c.pageOf(ids, 20)) {
                JSONObject u = c.db.users.get(b);
                if (u == null) continue;
                JSONObject m = c.db.userView(u, me);
                m.put("type", b.equals(q.getString("bianhao")) ? 1 : 2);
                m.put("itme_type", b.equals(q.getString("bianhao")) ? 1 : 2);
                out.add(m);
            }
            return Api.obj("members", out);
        });
        s.on("topic/topic_list_by_quanzi", c -> {
            JSONObject q = circle(c);
            List<JSONObject> rows = visible(c, 0);
            rows.removeIf(p -> !q.getString("id").equals(p.getString("quanzi")));
            String sort = c.any("sort", "sort_type", "type");
            if (sort.equals("2") || sort.equals("hot")) rows = hot(c.db, rows);
            JSONArray out = new JSONArray();
            for (JSONObject p : c.pageOf(rows, 20)) out.add(record(c.db, p, c.myId()));
            return Api.list(out);
        });
        // search
        s.on("info/search_global", TopicApi::search);
        s.on("info/search_hot", c -> {
            Map<String, Integer> counts = new java.util.HashMap<>();
            for (JSONObject r : c.db.t("searchword")) counts.merge(r.getString("q"), 1, Integer::sum);
            List<String> words = new ArrayList<>(counts.keySet());
            words.sort((a, b) -> counts.get(b) - counts.get(a));
            JSONArray out = new JSONArray();
            out.addAll(words.subList(0, Math.min(10, words.size())));
            return Api.list(out);
        });
    }

    // ---- posting ----

    /** Stores a post (cate 1 topic, 2 diary) from the form fields the app sends. */
    static JSONObject post(Store db, JSONObject author, Map<String, String> f) {
        String content = v(f, "content"), video = v(f, "video");
        List<String> imgs = Api.split(v(f, "imgs").replace("[", "").replace("]", ""));
        if (content.isEmpty() && video.isEmpty() && imgs.isEmpty() && v(f, "title").isEmpty()) throw Api.fail("请输入内容");
        JSONObject p = Api.obj("bianhao", author.getString("bianhao"), "cate", v(f, "cate").equals("2") ? 2 : 1,
                "title", v(f, "title"), "content", content, "video", db.url(video), "imgs", Api.arr(db.urls(imgs)),
                "address", v(f, "address").isEmpty() ? v(f, "site") : v(f, "address"), "site", v(f, "site"), "date", v(f, "date"), "mood", num(v(f, "mood")),
                "power", num(v(f, "power")), "longitude", v(f, "longitude"), "latitude", v(f, "latitude"));
        JSONArray at = new JSONArray();
        for (Object o : jsonList(v(f, "at"))) {
            String b = o instanceof JSONObject ? ((JSONObject) o).getString("bianhao") : String.valueOf(o);
            if (db.users.containsKey(b)) at.add(b);
        }
        p.put("at", at);
        JSONArray hosts = new JSONArray();
        for (Object o : jsonList(v(f, "topics"))) {
            JSONObject t = o instanceof JSONObject ? (JSONObject) o : Api.obj("topic", String.valueOf(o));
            JSONObject h = t.getString("id") == null || t.getString("id").isEmpty() ? null : db.get("host", t.getString("id"));
            if (h == null) h = findHost(db, t.getString("topic"));
            if (h == null && !name(t.getString("topic")).isEmpty()) {
                h = db.insert("host", Api.obj("topic", name(t.getString("topic")), "descript", "", "img", "",
                        "bianhao", author.getString("bianhao"), "type", "", "volume", 0));
            }
            if (h != null && !hosts.contains(h.getLongValue("id"))) hosts.add(h.getLongValue("id"));
        }
        p.put("topics", hosts);
        String qz = "";
        List<Object> quanzis = jsonList(v(f, "quanzis"));
        if (!quanzis.isEmpty() && quanzis.get(0) instanceof JSONObject) qz = ((JSONObject) quanzis.get(0)).getString("id");
        if (qz.isEmpty()) qz = v(f, "quanzi_id");
        if (!qz.isEmpty() && db.get("quanzi", qz) == null) throw Api.fail("圈子不存在");
        p.put("quanzi", qz);
        return db.insert("topic", p);
    }

    private static String v(Map<String, String> f, String k) {
        String s = f.get(k);
        return s == null || s.equals("null") ? "" : s.trim();
    }

    private static int num(String s) {
        try {
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Object> jsonList(String s) {
        if (s.isEmpty()) return new ArrayList<>();
        try {
            Object o = JSON.parse(s);
            if (o instanceof JSONArray) return (JSONArray) o;
        } catch (RuntimeException ignored) {
            // not JSON: a comma separated list
        }
        return new ArrayList<>(Api.split(s));
    }

    static String name(String topic) {
        return topic == null ? "" : topic.replace("#", "").trim();
    }

    // ---- lookups ----

    private static JSONObject post(Api.Call c, String key) {
        return c.db.need("topic", c.str(key), "内容");
    }

    static List<String> atIds(JSONObject p) {
        return p.getJSONArray("at").toJavaList(String.class);
    }

    /** Whether the viewer may see this post: a diary written for "only me" (power 0) shows only to its author. */
    private static boolean seen(JSONObject p, String viewer) {
        return p.getIntValue("cate") != 2 || p.getIntValue("power") != 0 || p.getString("bianhao").equals(viewer);
    }

    /** All posts the caller may see (cate 0 = both kinds), newest first; blocked authors left out. */
    static List<JSONObject> visible(Api.Call c, int cate) {
        String me = c.myId();
        String sex = c.str("sex");
        List<JSONObject> out = Store.newest(c.db.where("topic", p -> (cate == 0 || p.getIntValue("cate") == cate) && seen(p, me)
                && !c.db.in("black:" + me, p.getString("bianhao")) && !c.db.in("black:" + p.getString("bianhao"), me)));
        if (!sex.isEmpty()) {
            String want = sex.equals("1") ? "男" : sex.equals("2") ? "女" : sex;
            out.removeIf(p -> !want.equals(c.db.users.get(p.getString("bianhao")).getString("sex")));
        }
        return out;
    }

    static List<JSONObject> hot(Store db, List<JSONObject> posts) {
        List<JSONObject> out = new ArrayList<>(posts);
        out.sort(Comparator.comparingInt((JSONObject p) -> -(db.count("like:" + p.getString("id"))
                + comments(db, p.getString("id")).size())).thenComparingLong(p -> -p.getLongValue("id")));
        return out;
    }

    static List<JSONObject> comments(Store db, String postId) {
        return db.where("comment", cm -> cm.getString("topicid").equals(postId));
    }

    private static void foot(Api.Call c, JSONObject p) {
        String me = c.myId();
        if (me.isEmpty()) return;
        c.db.t("foot").removeIf(f -> f.getString("bianhao").equals(me) && f.getString("record_id").equals(p.getString("id")));
        c.db.insert("foot", Api.obj("bianhao", me, "record_id", p.getString("id")));
    }

    static JSONObject findHost(Store db, String q) {
        String n = name(q);
        for (JSONObject h : db.t("host")) {
            if (h.getString("topic").equals(n) || h.getString("id").equals(n)) return h;
        }
        return null;
    }

    private static JSONObject host(Api.Call c, String q) {
        JSONObject h = findHost(c.db, q);
        if (h == null) throw new Api.Fail(404, "话题不存在");
        return h;
    }

    private static List<JSONObject> hotHosts(Store db) {
        List<JSONObject> hosts = new ArrayList<>(db.t("host"));
        hosts.sort(Comparator.comparingInt((JSONObject h) -> -postsOf(db, h).size()).thenComparingLong(h -> -h.getLongValue("id")));
        return hosts;
    }

    private static List<JSONObject> postsOf(Store db, JSONObject h) {
        return db.where("topic", p -> p.getJSONArray("topics").contains(h.getLongValue("id")));
    }

    private static long lastPost(Store db, JSONObject h) {
        long last = h.getLongValue("created");
        for (JSONObject p : postsOf(db, h)) last = Math.max(last, p.getLongValue("created"));
        return last;
    }

    private static JSONObject circle(Api.Call c) {
        String id = c.any("quanzi_id", "id", "qz", "quanziid", "circle_id", "circle", "quanzi", "quanzi_name", "qz_name", "name");
        for (JSONObject q : c.db.t("quanzi")) {
            if (q.getString("id").equals(id) || q.getString("name").equals(id)) return q;
        }
        throw new Api.Fail(404, "圈子不存在");
    }

    // ---- shapes ----

    static JSONObject hostView(Store db, JSONObject h, String viewer) {
        JSONObject u = db.users.get(h.getString("bianhao"));
        String id = h.getString("id");
        return Api.obj("id", h.getLongValue("id"), "topic", h.getString("topic"), "descript", h.getString("descript"),
                "img", db.url(h.getString("img")), "image", db.url(h.getString("img")), "count", String.valueOf(postsOf(db, h).size()),
                "topic_host_id", id, "topic_host_bianhao", h.getString("bianhao"),
                "topic_host_nick_name", u == null ? "" : u.getString("nick_name"), "focus_num", db.count("hostfocus:" + id),
                "focus_status", db.in("hostfocus:" + id, viewer) ? 1 : 0, "volume", h.getIntValue("volume"),
                "datetime", h.getLongValue("created"), "type", h.getString("type"));
    }

    private static JSONObject hostList(Api.Call c, List<JSONObject> hosts) {
        JSONArray out = new JSONArray();
        for (JSONObject h : c.pageOf(hosts, 10)) out.add(hostView(c.db, h, c.myId()));
        return Api.list(out);
    }

    static JSONObject circleView(Store db, JSONObject q, String viewer) {
        String id = q.getString("id");
        JSONObject v = Api.obj("id", q.getLongValue("id"), "bianhao", q.getString("bianhao"), "name", q.getString("name"),
                "intro", q.getString("intro"), "avatar", db.url(q.getString("avatar")), "bg_image", db.url(q.getString("bg_image")),
                "icon", db.url(q.getString("icon")), "sort", q.getIntValue("sort"), "view", q.getIntValue("view"),
                "created", Api.fmt(q.getLongValue("created")), "member_count", db.count("qzmember:" + id),
                "current_zt", db.in("qzmember:" + id, viewer) ? 2 : 3);
        JSONArray faces = new JSONArray();
        for (String b : db.set("qzmember:" + id)) {
            if (faces.size() < 5 && db.users.containsKey(b)) faces.add(db.users.get(b).getString("nick_img"));
        }
        v.put("nick_images", faces);
        return v;
    }

    /** A post as Record / TopicDetailBean / UserTopicBean / CirclePubData.CiclePubBean read it. */
    static JSONObject record(Store db, JSONObject p, String viewer) {
        String id = p.getString("id");
        JSONObject author = db.users.get(p.getString("bianhao"));
        JSONObject r = Api.obj("id", p.getLongValue("id"), "bianhao", p.getString("bianhao"), "cate", p.getIntValue("cate"),
                "title", p.getString("title"), "content", p.getString("content"), "video", p.getString("video"),
                "datetime", p.getLongValue("created"), "created", Api.fmt(p.getLongValue("created")), "date", p.getString("date"),
                "mood", p.getIntValue("mood"), "power", p.getIntValue("power"), "site", p.getString("site"),
                "address", p.getString("address"), "longitude", p.getString("longitude"), "latitude", p.getString("latitude"),
                "if_sh", "1", "if_tj", "0", "is_good", 0);
        int likes = db.count("like:" + id), colls = db.count("coll:" + id), comms = comments(db, id).size();
        r.put("like", likes);
        r.put("topic_like", likes);
        r.put("collection", colls);
        r.put("comment", comms);
        JSONArray imgs = new JSONArray();
        for (Object img : p.getJSONArray("imgs")) imgs.add(Api.obj("img", img, "key", img, "path", ""));
        r.put("imgs", imgs);
        JSONArray at = new JSONArray();
        for (String b : atIds(p)) {
            JSONObject u = db.users.get(b);
            if (u != null) at.add(db.flat(new JSONObject(true), u, viewer));
        }
        r.put("at_all", at);
        JSONArray topics = new JSONArray();
        for (Object hid : p.getJSONArray("topics")) {
            JSONObject h = db.get("host", hid);
            if (h != null) topics.add(hostView(db, h, viewer));
        }
        r.put("topics", topics);
        String ifLike = db.in("like:" + id, viewer) ? "1" : "0", ifColl = db.in("coll:" + id, viewer) ? "1" : "0";
        String ifComm = comments(db, id).stream().anyMatch(cm -> cm.getString("bianhao").equals(viewer)) ? "1" : "0";
        JSONArray top3 = new JSONArray();
        for (JSONObject cm : comments(db, id)) {
            if (top3.size() < 3) top3.add(top3(db, cm));
        }
        JSONObject ext = Api.obj("comm_top3", Api.obj("list", top3), "if_like", ifLike, "if_collection", ifColl,
                "if_comm", ifComm, "topic_if_like", ifLike, "topic_if_collection", ifColl, "topic_if_comm", ifComm,
                "like_count", likes, "collection_count", colls, "comm_count", comms, "like_nick", likes);
        if (author != null) {
            for (String k : new String[]{"nick_name", "nick_img", "if_hava_rz", "company_certification"}) ext.put(k, author.get(k));
        }
        ext.put("if_gz", db.follows(viewer, p.getString("bianhao")) ? 1 : 0);
        r.put("ext", ext);
        String qz = p.getString("quanzi");
        JSONObject q = qz.isEmpty() ? null : db.get("quanzi", qz);
        if (q != null) {
            JSONObject cv = circleView(db, q, viewer);
            r.put("quanzi", Api.obj("info", cv, "nick_images", cv.get("nick_images"), "member_count", cv.get("member_count")));
            r.put("quanzis", Api.arr(Collections.singletonList(Api.obj("id", qz, "quanzi", q.getString("name")))));
            r.put("qz", q.getLongValue("id"));
            r.put("type", "QZ");
        } else {
            r.put("qz", 0);
            r.put("type", "");
        }
        return r;
    }

    /** A feed item (TopicBean / UserRecoBean): the author's fields and {ext: {record, user}}. */
    static JSONObject feedItem(Store db, JSONObject p, String viewer) {
        JSONObject author = db.users.get(p.getString("bianhao"));
        JSONObject f = db.flat(new JSONObject(true), author, viewer);
        f.put("id", p.getString("id"));
        f.put("rec_id", p.getString("id"));
        f.put("record_id", p.getString("id"));
        f.put("cate", p.getIntValue("cate"));
        f.put("created", p.getLongValue("created"));
        f.put("status", 0);
        f.put("recommend", 0);
        f.put("path", "");
        JSONArray photos = author.getJSONArray("grzp");
        f.put("grzp", photos.isEmpty() ? "" : photos.getString(0));
        f.put("ext", Api.obj("record", record(db, p, viewer), "user", db.userView(author, viewer)));
        return f;
    }

    private static JSONObject feed(Api.Call c, List<JSONObject> posts) {
        JSONArray out = new JSONArray();
        for (JSONObject p : c.pageOf(posts, 10)) out.add(feedItem(c.db, p, c.myId()));
        return Api.list(out);
    }

    /** A post as TopicEntity / DiaryDetailEntity read it (text datetime, the author's fields flat). */
    static JSONObject topicEntity(Store db, JSONObject p, String viewer) {
        JSONObject r = record(db, p, viewer);
        JSONObject ext = r.getJSONObject("ext");
        db.flat(r, db.users.get(p.getString("bianhao")), viewer);
        r.put("datetime", Api.fmt(p.getLongValue("created")));
        r.put("type", p.getIntValue("cate") == 2 ? "diary" : "topic");
        r.put("type_id", p.getString("id"));
        r.put("like_count", ext.get("like_count"));
        r.put("comm_count", ext.get("comm_count"));
        r.put("collection_count", ext.get("collection_count"));
        for (String k : new String[]{"if_like", "if_comm", "topic_if_like", "topic_if_collection", "topic_if_comm"}) r.put(k, ext.get(k));
        r.put("if_collection", ext.get("if_collection"));
        r.put("record_content", p.getString("content"));
        r.put("ext", null);
        return r;
    }

    private static JSONObject entities(Api.Call c, List<JSONObject> posts) {
        JSONArray out = new JSONArray();
        for (JSONObject p : c.pageOf(posts, 10)) out.add(topicEntity(c.db, p, c.myId()));
        return Api.list(out);
    }

    static JSONObject commentEntity(Store db, JSONObject cm, String viewer) {
        JSONObject u = db.users.get(cm.getString("bianhao"));
        JSONObject reply = db.users.get(cm.getString("reply_bianhao"));
        String id = cm.getString("id");
        return Api.obj("id", id, "content", cm.getString("content"), "datetime", Api.fmt(cm.getLongValue("created")),
                "like_count", String.valueOf(db.count("clike:" + id)), "if_like", db.in("clike:" + id, viewer) ? "1" : "0",
                "bianhao", cm.getString("bianhao"), "nick_name", u.getString("nick_name"), "nick_img", u.getString("nick_img"),
                "sex", u.getString("sex"), "pid", cm.getString("pid"), "reply_bianhao", cm.getString("reply_bianhao"),
                "reply_nick_name", reply == null ? "" : reply.getString("nick_name"),
                "reply_nick_img", reply == null ? "" : reply.getString("nick_img"), "reply_sex", reply == null ? "" : reply.getString("sex"));
    }

    private static JSONObject top3(Store db, JSONObject cm) {
        JSONObject u = db.users.get(cm.getString("bianhao"));
        String reply = cm.getString("reply_bianhao");
        return Api.obj("id", cm.getLongValue("id"), "created", Api.fmt(cm.getLongValue("created")), "nick_name", u.getString("nick_name"),
                "nick_img", u.getString("nick_img"), "type_id", cm.getLongValue("topicid"), "type", "topic",
                "content", cm.getString("content"), "reply_bianhao", reply.isEmpty() ? 0 : Long.parseLong(reply),
                "datetime", cm.getLongValue("created"), "user_com_like", db.count("clike:" + cm.getString("id")),
                "pid", cm.getLongValue("pid"), "bianhao", Long.parseLong(cm.getString("bianhao")));
    }

    // ---- actions ----

    private static Object like(Api.Call c, String key) {
        JSONObject me = c.me();
        JSONObject p = post(c, key);
        boolean on = !c.str("type").equals("del");
        if (c.db.put("like:" + p.getString("id"), me.getString("bianhao"), on) && on) {
            SocialApi.interact(c.db, me, p.getString("bianhao"), "topic_like", p);
        }
        return String.valueOf(c.db.count("like:" + p.getString("id")));
    }

    private static Object comment(Api.Call c) {
        JSONObject me = c.me();
        JSONObject p = post(c, "topicid");
        String content = c.need("content", "评论内容");
        JSONObject parent = c.num("commid", 0) == 0 ? null : c.db.need("comment", c.str("commid"), "评论");
        JSONObject cm = c.db.insert("comment", Api.obj("topicid", p.getString("id"), "bianhao", me.getString("bianhao"),
                "content", content, "pid", parent == null ? "0" : parent.getString("id"),
                "reply_bianhao", parent == null ? "" : parent.getString("bianhao")));
        SocialApi.interact(c.db, me, parent == null ? p.getString("bianhao") : parent.getString("bianhao"),
                parent == null ? "topic_comment" : "topic_rep_comment", p);
        c.msg = "评论成功";
        return commentEntity(c.db, cm, me.getString("bianhao"));
    }

    private static Object delete(Api.Call c, String key) {
        JSONObject me = c.me();
        JSONObject p = post(c, key);
        if (!p.getString("bianhao").equals(me.getString("bianhao"))) throw Api.fail("只能删除自己发布的内容");
        c.db.t("topic").remove(p);
        c.db.t("comment").removeIf(cm -> cm.getString("topicid").equals(p.getString("id")));
        c.msg = "删除成功";
        return null;
    }

    private static Object search(Api.Call c) {
        String q = c.str("query");
        String type = c.str("type");
        String me = c.myId();
        if (!q.isEmpty()) c.db.insert("searchword", Api.obj("q", q, "bianhao", me));
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject u : c.db.users.values()) {
            if (!q.isEmpty() && (u.getString("nick_name").contains(q) || u.getString("bianhao").equals(q))) users.add(u);
        }
        List<JSONObject> topics = visible(c, 1), diaries = visible(c, 2);
        topics.removeIf(p -> q.isEmpty() || !(p.getString("content").contains(q) || p.getString("title").contains(q)));
        diaries.removeIf(p -> q.isEmpty() || !(p.getString("content").contains(q) || p.getString("title").contains(q)));
        int limit = type.isEmpty() || type.equals("index") ? 3 : 10;
        JSONArray us = new JSONArray(), ts = new JSONArray(), ds = new JSONArray();
        for (JSONObject u : Api.slice(users, c.page(), limit)) us.add(SocialApi.userEntity(c.db, u, me));
        for (JSONObject p : Api.slice(topics, c.page(), limit)) ts.add(topicEntity(c.db, p, me));
        for (JSONObject p : Api.slice(diaries, c.page(), limit)) ds.add(topicEntity(c.db, p, me));
        return Api.obj("user", us, "list", us, "topic", ts, "diary", ds);
    }
}
