/*
 * Part of the backend stand-in (see BackendServer): offline activities and their sign-ups, activity
 * notices (event/list), pigeon questions and answers, the daily sign-in, tasks, points and their
 * exchange, love-bean and VIP packages, payment orders (created and left unpaid), the mall and cart,
 * articles and their comments, swipe-card matching and the app's start check.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

final class MoreApi {
    /** Points a daily sign-in gives. */
    static final int SIGN_POINTS = 5;
    /** Points one love bean costs (the exchange screens compute the same rate). */
    static final int POINTS_PER_BEAN = 10;
    /** Swipe cards a user gets a day. */
    static final int DAILY_CARDS = 20;
    /** Love beans five more swipe cards cost. */
    static final int CARD_BEANS_PER_5 = 10;
    /** Love beans the answer in another user's ask-box costs. */
    static final int ANSWER_BEANS = 10;

    private MoreApi() {
    }

    static void register(BackendServer s) {
        activities(s);
        pigeon(s);
        points(s);
        pay(s);
        articlesAndSlide(s);
    }

    // ---------------- activities ----------------

    private static void activities(BackendServer s) {
        s.on("activity/publish", c -> saveActivity(c, null));
        s.on("activity/edit", c -> {
            JSONObject a = c.db.need("activity", c.str("activity_id"), "活动");
            if (!a.getString("bianhao").equals(c.me().getString("bianhao"))) throw Api.fail("只能编辑自己发布的活动");
            return saveActivity(c, a);
        });
        s.on("activity/index", c -> {
            String me = c.myId();
            String city = c.str("city");
            List<JSONObject> rows = Store.newest(c.db.t("activity"));
            if (city.equals("2")) rows.removeIf(a -> !a.getString("bianhao").equals(me));
            else if (city.equals("3")) rows.removeIf(a -> joinOf(c.db, a, me) == null);
            else if (!city.isEmpty() && !city.matches("\\d+")) rows.removeIf(a -> !a.getString("city").contains(city) && !city.contains(a.getString("city")));
            JSONArray out = new JSONArray();
            for (JSONObject a : c.pageOf(rows, 20)) out.add(activityView(c.db, a, me));
            return Api.list(out);
        });
        s.on("activity/official", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : c.pageOf(Store.newest(c.db.where("activity", a -> a.getIntValue("official_recommend") == 1)), 10)) {
                JSONObject v = activityView(c.db, a, c.myId());
                v.put("start_time", a.getLongValue("start_time"));
                v.put("created", a.getLongValue("created"));
                v.put("member_num", a.getIntValue("member_num"));
                v.put("like_num", joins(c.db, a).size());
                out.add(Api.obj("official", v, "join_user", joinUsers(c.db, a)));
            }
            return Api.list(out);
        });
        s.on("activity/detail", c -> {
            JSONObject a = c.db.need("activity", c.str("activity_id"), "活动");
            return Api.obj("activity", activityView(c.db, a, c.myId()), "join_user", joinUsers(c.db, a), "goods_id", goodsOf(c.db, a));
        });
        s.on("activity/join", c -> {
            JSONObject me = c.me();
            JSONObject a = c.db.need("activity", c.str("activity_id"), "活动");
            String b = me.getString("bianhao");
            if (a.getString("bianhao").equals(b)) throw Api.fail("不能报名自己发布的活动");
            if (a.getLongValue("start_time") <= Api.now()) throw Api.fail("活动已开始，无法报名");
            if (joinOf(c.db, a, b) != null) throw Api.fail("您已报名该活动");
            if (c.str("mobile").isEmpty()) throw Api.fail("请填写手机号");
            int max = a.getIntValue("member_num");
            if (max > 0 && joins(c.db, a).stream().filter(j -> j.getIntValue("status") == 1).count() >= max) throw Api.fail("报名人数已满");
            JSONObject j = c.db.insert("join", Api.obj("activity_id", a.getString("id"), "bianhao", b, "mobile", c.str("mobile"),
                    "gender", c.str("sex"), "brief", c.str("brief"), "pay_money", String.valueOf(a.getIntValue("price")),
                    "pay_status", a.getIntValue("price") > 0 ? 0 : 1, "sign_status", 0, "status", 0));
            event(c.db, a.getString("bianhao"), me.getString("nick_name") + " 报名了你的活动「" + a.getString("title") + "」", a);
            c.msg = "报名成功，等待审核";
            return Api.obj("join_id", j.getString("id"));
        });
        s.on("activity/del", c -> {
            JSONObject a = c.db.need("activity", c.str("activity_id"), "活动");
            if (!a.getString("bianhao").equals(c.me().getString("bianhao"))) throw Api.fail("只能删除自己发布的活动");
            c.db.t("activity").remove(a);
            c.db.t("join").removeIf(j -> j.getString("activity_id").equals(a.getString("id")));
            return null;
        });
        s.on("activity/apply_list", c -> {
            JSONObject a = c.db.need("activity", c.str("activity_id"), "活动");
            if (!a.getString("bianhao").equals(c.me().getString("bianhao"))) throw Api.fail("只能查看自己活动的报名");
            int cate = c.num("cate", 0);
            JSONArray out = new JSONArray();
            for (JSONObject j : joins(c.db, a)) {
                if (cate != 0 && j.getIntValue("status") != cate) continue;
                JSONObject u = c.db.users.get(j.getString("bianhao"));
                JSONObject v = c.db.flat(new JSONObject(true), u, c.myId());
                for (String k : new String[]{"id", "activity_id", "gender", "brief", "mobile", "pay_money", "pay_status", "sign_status", "status"}) {
                    v.put(k, j.get(k));
                }
                v.put("created", Api.fmt(j.getLongValue("created")));
                out.add(v);
            }
            return Api.list(out);
        });
        s.on("activity/agree_refuse", c -> {
            JSONObject j = c.db.need("join", c.str("id"), "报名记录");
            JSONObject a = c.db.need("activity", j.getString("activity_id"), "活动");
            if (!a.getString("bianhao").equals(c.me().getString("bianhao"))) throw Api.fail("只能审核自己活动的报名");
            int cate = c.num("cate", 1);
            if (cate != 1 && cate != 2) throw Api.fail("无效的审核状态");
            if (cate == 1 && j.getIntValue("pay_status") == 0) throw Api.fail("该报名尚未支付，无法通过审核");
            j.put("status", cate);
            event(c.db, j.getString("bianhao"), "你报名的活动「" + a.getString("title") + "」" + (cate == 1 ? "已通过审核" : "未通过审核"), a);
            return null;
        });
        s.on("activity/sign", c -> {
            String me = c.me().getString("bianhao");
            JSONObject j = c.db.get("join", c.str("id"));
            if (j == null) {
                JSONObject a = c.db.need("activity", c.str("id"), "活动");
                j = joinOf(c.db, a, me);
            }
            if (j != null && j.getIntValue("pay_status") == 0) throw Api.fail("报名尚未支付，无法签到");
            if (j == null || j.getIntValue("status") != 1) throw Api.fail("报名未通过审核，无法签到");
            JSONObject a = c.db.need("activity", j.getString("activity_id"), "活动");
            if (!j.getString("bianhao").equals(me) && !a.getString("bianhao").equals(me)) throw Api.fail("无权签到");
            j.put("sign_status", 1);
            c.msg = "签到成功";
            return null;
        });
        s.on("event/list", c -> {
            String me = c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject e : c.pageOf(Store.newest(c.db.where("event", e -> e.getString("bianhao").equals(me))), 20)) {
                out.add(Api.obj("id", e.getLongValue("id"), "title", e.getString("title"), "poster", e.getString("poster"),
                        "path", e.getString("path"), "created", e.getLongValue("created"), "is_read", e.getIntValue("is_read")));
            }
            return Api.list(out);
        });
    }

    private static Object saveActivity(Api.Call c, JSONObject a) {
        JSONObject me = c.me();
        String title = c.need("title", "活动标题");
        long start = c.num("start_time", 0);
        if (start <= Api.now()) throw Api.fail("活动时间需晚于现在");
        JSONObject row = a == null ? Api.obj("bianhao", me.getString("bianhao"), "official_recommend", 0, "view", 0) : a;
        row.put("title", title);
        row.put("content", c.str("content"));
        row.put("photos", Api.arr(c.db.urls(Api.split(c.str("photos")))));
        row.put("city", c.str("city"));
        row.put("address", c.str("address"));
        row.put("start_time", start);
        row.put("member_num", c.num("member_num", 0));
        row.put("price", c.num("price", 0));
        if (a == null) c.db.insert("activity", row);
        c.msg = a == null ? "发布成功" : "修改成功";
        return null;
    }

    private static List<JSONObject> joins(Store db, JSONObject a) {
        return db.where("join", j -> j.getString("activity_id").equals(a.getString("id")));
    }

    private static JSONObject joinOf(Store db, JSONObject a, String b) {
        for (JSONObject j : joins(db, a)) {
            if (j.getString("bianhao").equals(b)) return j;
        }
        return null;
    }

    private static JSONArray joinUsers(Store db, JSONObject a) {
        JSONArray out = new JSONArray();
        for (JSONObject j : joins(db, a)) {
            JSONObject u = db.users.get(j.getString("bianhao"));
            if (u != null && j.getIntValue("status") != 2) {
                out.add(Api.obj("bianhao", u.getString("bianhao"), "nick_img", u.getString("nick_img"), "nick_name", u.getString("nick_name"),
                        "sex", u.getString("sex"), "join_status", j.getIntValue("status")));
            }
        }
        return out;
    }

    private static JSONObject activityView(Store db, JSONObject a, String viewer) {
        JSONObject u = db.users.get(a.getString("bianhao"));
        JSONObject v = u == null ? new JSONObject(true) : db.flat(new JSONObject(true), u, viewer);
        JSONObject mine = joinOf(db, a, viewer);
        v.put("id", a.getString("id"));
        v.put("bianhao", a.getString("bianhao"));
        v.put("goods_id", goodsOf(db, a));
        for (String k : new String[]{"title", "content", "city", "address", "price", "official_recommend"}) v.put(k, a.get(k));
        v.put("photos", a.getJSONArray("photos"));
        v.put("start_time", Api.fmt(a.getLongValue("start_time")));
        v.put("member_num", String.valueOf(a.getIntValue("member_num")));
        v.put("like_num", String.valueOf(joins(db, a).size()));
        v.put("status", a.getLongValue("start_time") > Api.now() ? 1 : 2);
        v.put("join_status", mine == null ? 0 : 1);
        v.put("sign_status", mine == null ? 0 : mine.getIntValue("sign_status"));
        v.put("isShow", 0);
        return v;
    }

    /**
     * The goods a priced activity is paid through, kept with the mall's goods: one type at the
     * activity's price. A free activity answers "0".
     */
    private static String goodsOf(Store db, JSONObject a) {
        if (a.getIntValue("price") <= 0) return "0";
        JSONObject g = db.get("goods", a.getString("goods_id"));
        if (g == null) {
            g = db.insert("goods", Api.obj("abstract", a.getString("content"), "place", a.getString("city")));
            a.put("goods_id", g.getString("id"));
        }
        g.put("title", a.getString("title"));
        g.put("price", a.get("price"));
        for (JSONObject t : typesOf(db, g)) t.put("good_price", a.get("price"));
        return g.getString("id");
    }

    static void event(Store db, String to, String title, JSONObject activity) {
        JSONArray photos = activity.getJSONArray("photos");
        db.insert("event", Api.obj("bianhao", to, "title", title, "poster", photos == null || photos.isEmpty() ? "" : photos.getString(0),
                "path", "", "is_read", 0));
    }

    // ---------------- pigeon questions ----------------

    private static void pigeon(BackendServer s) {
        s.on("perfect-june/question/add", c -> {
            JSONObject me = c.me();
            String con = c.need("con", "问题内容");
            String df = c.str("df_bh");
            if (!df.isEmpty() && !c.db.users.containsKey(df)) throw new Api.Fail(404, "用户不存在");
            JSONObject q = c.db.insert("question", Api.obj("bianhao", me.getString("bianhao"), "title", c.str("title"), "content", con,
                    "df_bh", df));
            c.msg = "发送成功";
            return q.getString("id");
        });
        s.on("perfect-june/question/lao", c -> {
            String me = c.me().getString("bianhao");
            List<JSONObject> sea = c.db.where("question", q -> q.getString("df_bh").isEmpty() && !q.getString("bianhao").equals(me)
                    && !c.db.in("fished:" + me, q.getString("id")) && answerOf(c.db, q, me) == null
                    && !c.db.in("black:" + q.getString("bianhao"), me));
            if (sea.isEmpty()) throw new Api.Fail(404, "海里暂时没有鸽子，稍后再来捞吧");
            JSONObject q = sea.get(new Random().nextInt(sea.size()));
            c.db.put("fished:" + me, q.getString("id"), true);
            return Api.obj("question", question(c.db, q));
        });
        s.on("perfect-june/question/answer/add", c -> {
            JSONObject me = c.me();
            JSONObject q = c.db.need("question", c.str("question_id"), "问题");
            String con = c.need("con", "回答内容");
            String b = me.getString("bianhao");
            boolean asker = q.getString("bianhao").equals(b);
            if (!asker && !q.getString("df_bh").isEmpty() && !q.getString("df_bh").equals(b)) throw Api.fail("这个问题不是问你的");
            if (!asker && q.getString("df_bh").isEmpty() && !c.db.in("fished:" + b, q.getString("id")) && answerOf(c.db, q, b) == null) {
                c.db.put("fished:" + b, q.getString("id"), true);
            }
            JSONObject a = c.db.insert("answer", Api.obj("question_id", q.getString("id"), "bianhao", b, "content", con,
                    "to", asker ? c.str("df_bh") : q.getString("bianhao")));
            c.msg = "回答成功";
            return a.getString("id");
        });
        s.on("perfect-june/question/answer/all", c -> {
            JSONObject q = c.db.need("question", c.str("question_id"), "问题");
            List<JSONObject> all = answers(c.db, q);
            JSONArray out = new JSONArray();
            for (JSONObject a : c.pageOf(all, 10)) out.add(answerView(c.db, a));
            return Api.obj("count", all.size(), "list", out);
        });
        s.on("perfect-june/question/user/answer", c -> {
            JSONObject me = c.me();
            JSONObject q = c.db.need("question", c.str("question_id"), "问题");
            JSONObject a = answerOf(c.db, q, c.str("df_bh"));
            if (a == null) throw new Api.Fail(404, "TA还没有回答");
            if (!answerOpen(c, q)) {
                // the answer in someone's ask-box costs the other users beans, once
                if (me.getIntValue("aiqing_dou") < ANSWER_BEANS) throw new Api.Fail(60003, "爱情豆不足，请先充值");
                me.put("aiqing_dou", me.getIntValue("aiqing_dou") - ANSWER_BEANS);
                SocialApi.beanLog(c.db, me.getString("bianhao"), "查看提问箱回答", -ANSWER_BEANS);
                c.db.put("qunlock:" + me.getString("bianhao"), a.getString("id"), true);
            }
            return answerView(c.db, a);
        });
        // true: the answer is open to the caller (the app opens it at once), else it costs beans
        s.on("perfect-june/question/answer/is_lock", c -> {
            JSONObject q = c.db.need("question", c.str("question_id"), "问题");
            return answerOpen(c, q);
        });
        s.on("perfect-june/question/answer/list", c -> {
            String me = c.me().getString("bianhao");
            boolean answered = c.num("sort", 1) == 1;
            List<JSONObject> rows = Store.newest(c.db.where("question", q -> !c.db.in("qhidden:" + me, q.getString("id"))
                    && !q.getString("bianhao").equals(me)
                    && (q.getString("df_bh").equals(me) || c.db.in("fished:" + me, q.getString("id")))
                    && (answerOf(c.db, q, me) != null) == answered));
            return pigList(c, rows);
        });
        s.on("perfect-june/question/list", c -> {
            String me = c.me().getString("bianhao");
            boolean answered = c.num("sort", 1) == 1;
            List<JSONObject> rows = Store.newest(c.db.where("question", q -> q.getString("bianhao").equals(me)
                    && !answers(c.db, q).isEmpty() == answered));
            return pigList(c, rows);
        });
        s.on("perfect-june/question/user/answered", c -> {
            String who = c.has("bianhao") ? c.str("bianhao") : c.me().getString("bianhao");
            List<JSONObject> rows = Store.newest(c.db.where("question", q -> answerOf(c.db, q, who) != null));
            JSONArray out = new JSONArray();
            for (JSONObject q : c.pageOf(rows, 10)) out.add(question(c.db, q));
            return Api.obj("count", rows.size(), "list", out);
        });
        s.on("perfect-june/question/del", c -> {
            String me = c.me().getString("bianhao");
            JSONObject q = c.db.need("question", c.str("question_id"), "问题");
            if (q.getString("bianhao").equals(me)) {
                c.db.t("question").remove(q);
                c.db.t("answer").removeIf(a -> a.getString("question_id").equals(q.getString("id")));
            } else {
                c.db.put("qhidden:" + me, q.getString("id"), true);
            }
            return null;
        });
        s.on("perfect-june/question/answer/list/del", c -> {
            c.db.need("question", c.str("question_id"), "问题");
            c.db.put("qhidden:" + c.me().getString("bianhao"), c.str("question_id"), true);
            return null;
        });
        s.on("perfect-june/question/hot", c -> {
            List<JSONObject> rows = new ArrayList<>(c.db.where("question", q -> q.getString("df_bh").isEmpty()));
            rows.sort((a, b) -> answers(c.db, b).size() - answers(c.db, a).size());
            JSONArray out = new JSONArray();
            for (JSONObject q : rows.subList(0, Math.min(c.limit(10), rows.size()))) out.add(question(c.db, q));
            return Api.list(out);
        });
        s.on("index/question", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : c.pageOf(Store.newest(c.db.where("answer", a -> {
                JSONObject q = c.db.get("question", a.getString("question_id"));
                return q != null && q.getString("df_bh").isEmpty();
            })), 10)) {
                JSONObject q = c.db.get("question", a.getString("question_id"));
                JSONObject u = c.db.users.get(a.getString("bianhao"));
                out.add(Api.obj("id", a.getString("id"), "bianhao", a.getString("bianhao"), "content", a.getString("content"),
                        "created", Api.fmt(a.getLongValue("created")), "question_id", q.getString("id"), "title", q.getString("title"),
                        "questioncontent", q.getString("content"), "ext", Api.obj("user", c.db.userView(u, c.myId()))));
            }
            return out;
        });
        s.on("perfect-june/question/answer/oneinfo", c -> {
            JSONObject q = c.db.need("question", c.str("question_id"), "问题");
            JSONObject first = c.db.need("answer", c.str("answer_id"), "回答");
            String a1 = first.getString("bianhao"), a2 = q.getString("bianhao");
            // what followed the answer (the app shows the answer itself first): its author's further
            // answers (with ext) and the asker's questions back to them (without)
            List<JSONObject> thread = c.db.where("answer", a -> a.getString("question_id").equals(q.getString("id"))
                    && !a.getString("id").equals(first.getString("id"))
                    && (a.getString("bianhao").equals(a1) || (a.getString("bianhao").equals(a2) && a.getString("to").equals(a1))));
            JSONArray out = new JSONArray();
            for (JSONObject a : c.pageOf(thread, 30)) {
                JSONObject u = c.db.users.get(a.getString("bianhao"));
                out.add(Api.obj("id", a.getString("id"), "bianhao", a.getString("bianhao"), "text", a.getString("content"),
                        "created", Api.fmt(a.getLongValue("created")), "ext", !a.getString("bianhao").equals(a1) ? null
                                : Api.obj("nick_name", u.getString("nick_name"), "nick_img", u.getString("nick_img"), "user", c.db.userView(u, c.myId()))));
            }
            return Api.list(out);
        });
    }

    /** The asker, the answerer (df_bh), a VIP and who paid for it read an ask-box answer free. */
    private static boolean answerOpen(Api.Call c, JSONObject q) {
        String me = c.me().getString("bianhao");
        JSONObject a = answerOf(c.db, q, c.str("df_bh"));
        return q.getString("bianhao").equals(me) || c.str("df_bh").equals(me) || c.db.isVip(c.me())
                || (a != null && c.db.in("qunlock:" + me, a.getString("id")));
    }

    private static List<JSONObject> answers(Store db, JSONObject q) {
        return db.where("answer", a -> a.getString("question_id").equals(q.getString("id")) && !a.getString("bianhao").equals(q.getString("bianhao")));
    }

    private static JSONObject answerOf(Store db, JSONObject q, String b) {
        for (JSONObject a : db.t("answer")) {
            if (a.getString("question_id").equals(q.getString("id")) && a.getString("bianhao").equals(b)) return a;
        }
        return null;
    }

    private static JSONObject question(Store db, JSONObject q) {
        JSONObject u = db.users.get(q.getString("bianhao"));
        return Api.obj("id", q.getString("id"), "bianhao", q.getString("bianhao"), "title", q.getString("title"),
                "content", q.getString("content"), "created", Api.fmt(q.getLongValue("created")), "df_bh", q.getString("df_bh"),
                "show_type_ext", q.getString("df_bh").isEmpty() ? "" : "1", "answer_count", answers(db, q).size(),
                "nick_name", u == null ? "" : u.getString("nick_name"), "nick_img", u == null ? "" : u.getString("nick_img"));
    }

    private static JSONObject answerView(Store db, JSONObject a) {
        JSONObject u = db.users.get(a.getString("bianhao"));
        return Api.obj("id", a.getString("id"), "bianhao", a.getString("bianhao"), "question_id", a.getString("question_id"),
                "content", a.getString("content"), "created", Api.fmt(a.getLongValue("created")),
                "nick_name", u.getString("nick_name"), "nick_img", u.getString("nick_img"), "sex", u.getString("sex"));
    }

    private static Object pigList(Api.Call c, List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject q : c.pageOf(rows, 10)) out.add(question(c.db, q));
        return Api.obj("count", rows.size(), "list", out);
    }

    // ---------------- sign-in, tasks, points ----------------

    private static void points(BackendServer s) {
        s.on("user/user_sign_in", c -> {
            JSONObject me = c.me();
            String b = me.getString("bianhao");
            if (!c.db.put("signed:" + Api.day(Api.now()), b, true)) throw Api.fail("今天已经签到过了");
            c.db.insert("signlog", Api.obj("bianhao", b, "day", Api.day(Api.now())));
            addPoints(c.db, me, "每日签到", SIGN_POINTS);
            c.msg = "签到成功，积分+" + SIGN_POINTS;
            return null;
        });
        s.on("user/sign_rank", c -> {
            String me = c.myId();
            List<String> today = new ArrayList<>(c.db.set("signed:" + Api.day(Api.now())));
            JSONArray out = new JSONArray();
            for (int i = 0; i < today.size() && out.size() < c.limit(50); i++) {
                JSONObject u = c.db.users.get(today.get(i));
                if (u == null) continue;
                out.add(Api.obj("rank", i + 1, "user", c.db.userView(u, me), "focusStatus", SocialApi.focusStatus(c.db, me, today.get(i))));
            }
            return Api.obj("my_rank", today.indexOf(me) + 1, "today_sign", today.contains(me) ? 1 : 0, "list", out);
        });
        s.on("user/sign_count", c -> {
            JSONObject me = c.me();
            int streak = streak(c.db, me.getString("bianhao"));
            JSONArray out = new JSONArray();
            int shown = Math.max(7, ((streak - 1) / 7 + 1) * 7);
            for (int d = shown - 6; d <= shown; d++) {
                JSONObject r = rewardFor(c.db, d);
                out.add(Api.obj("title", "第" + d + "天", "is_receive", d <= streak ? 2 : 0, "rec_id", r == null ? 0 : r.getLongValue("id"),
                        "reward_cate", r == null ? 1 : r.getIntValue("reward_cate"), "reward_num", r == null ? SIGN_POINTS : r.getIntValue("reward_num")));
            }
            return Api.obj("sign_count", streak, "list", out);
        });
        s.on("user/sign_rewards", c -> {
            String b = c.me().getString("bianhao");
            int streak = streak(c.db, b);
            JSONArray out = new JSONArray();
            for (JSONObject r : c.db.t("signreward")) {
                int state = c.db.in("signclaim:" + b, claimKey(c.db, b, r)) ? 2 : streak >= r.getIntValue("days") ? 1 : 0;
                out.add(Api.obj("rec_id", r.getLongValue("id"), "title", r.getString("title"), "reward_title", r.getString("reward_title"),
                        "reward_cate", r.getIntValue("reward_cate"), "reward_num", r.getIntValue("reward_num"), "days", r.getIntValue("days"),
                        "is_receive", state));
            }
            return Api.list(out);
        });
        s.on("user/get_sign_reward", c -> {
            JSONObject me = c.me();
            String b = me.getString("bianhao");
            JSONObject r = c.db.need("signreward", c.any("rec_id", "id", "day"), "奖励");
            if (streak(c.db, b) < r.getIntValue("days")) throw Api.fail("连续签到天数不足");
            if (!c.db.put("signclaim:" + b, claimKey(c.db, b, r), true)) throw Api.fail("奖励已领取");
            if (r.getIntValue("reward_cate") == 1) addPoints(c.db, me, r.getString("title"), r.getIntValue("reward_num"));
            c.msg = "领取成功";
            return Api.obj("code", 200, "msg", "领取成功", "error_msg", "");
        });
        s.on("task/list", c -> taskList(c));
        s.on("task/finishtask", c -> {
            JSONObject me = c.me();
            JSONObject t = c.db.need("task", c.str("taskid"), "任务");
            c.db.put("taskdone:" + taskKey(t), me.getString("bianhao"), true);
            return null;
        });
        s.on("task/claimrewards", c -> {
            JSONObject me = c.me();
            JSONObject t = c.db.need("task", c.str("taskid"), "任务");
            String b = me.getString("bianhao");
            if (!c.db.in("taskdone:" + taskKey(t), b)) throw Api.fail("任务尚未完成");
            if (!c.db.put("taskclaim:" + taskKey(t), b, true)) throw Api.fail("奖励已领取");
            addPoints(c.db, me, t.getString("title"), t.getIntValue("integral"));
            c.msg = "领取成功";
            return taskList(c);
        });
        // the points history lists the points gained; the love-bean history keeps every change
        s.on("task/pointhistory", c -> history(c, "pointlog", r -> r.getIntValue("count") > 0));
        s.on("pay/order_aqd_his", c -> history(c, "beanlog", r -> true));
        s.on("user/point_to_aqd", c -> {
            JSONObject me = c.me();
            String b = me.getString("bianhao");
            if (c.str("type").equals("exc")) {
                int beans = c.num("aqd", 0);
                if (beans <= 0) throw Api.fail("请输入兑换数量");
                int cost = beans * POINTS_PER_BEAN;
                if (me.getIntValue("points") < cost) throw Api.fail("积分不足");
                addPoints(c.db, me, "兑换爱情豆", -cost);
                me.put("aiqing_dou", me.getIntValue("aiqing_dou") + beans);
                SocialApi.beanLog(c.db, b, "积分兑换", beans);
                c.msg = "兑换成功";
            }
            JSONArray week = new JSONArray();
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            for (int i = 0; i < 7; i++) {
                if (c.db.in("signed:" + new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()), b)) {
                    week.add(new SimpleDateFormat("MM.dd").format(cal.getTime()));
                }
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            int today = 0;
            String day = Api.day(Api.now());
            for (JSONObject r : c.db.where("pointlog", r -> r.getString("bianhao").equals(b) && r.getIntValue("count") > 0)) {
                if (Api.day(r.getLongValue("created")).equals(day)) today += r.getIntValue("count");
            }
            return Api.obj("point", String.valueOf(me.getIntValue("points")), "today_point", String.valueOf(today), "sign", week);
        });
    }

    static void addPoints(Store db, JSONObject u, String title, int n) {
        u.put("points", u.getIntValue("points") + n);
        db.insert("pointlog", Api.obj("bianhao", u.getString("bianhao"), "title", title, "count", n));
    }

    /** Consecutive days signed up to today (or yesterday, when today isn't signed yet). */
    static int streak(Store db, String b) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!db.in("signed:" + f.format(cal.getTime()), b)) cal.add(Calendar.DAY_OF_MONTH, -1);
        int n = 0;
        while (db.in("signed:" + f.format(cal.getTime()), b)) {
            n++;
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    private static JSONObject rewardFor(Store db, int day) {
        for (JSONObject r : db.t("signreward")) {
            if (r.getIntValue("days") == day) return r;
        }
        return null;
    }

    /** One claim of a streak reward per streak: the key names the streak's first day. */
    private static String claimKey(Store db, String b, JSONObject r) {
        Calendar cal = Calendar.getInstance();
        int streak = streak(db, b);
        if (!db.in("signed:" + Api.day(Api.now()), b)) cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.add(Calendar.DAY_OF_MONTH, -(Math.max(streak, 1) - 1));
        return r.getString("id") + "@" + new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /** Daily tasks (cate 1) count per day, the others once. */
    private static String taskKey(JSONObject t) {
        return t.getString("id") + (t.getIntValue("cate") == 1 ? "@" + Api.day(Api.now()) : "");
    }

    private static Object taskList(Api.Call c) {
        String b = c.me().getString("bianhao");
        JSONArray daily = new JSONArray(), user = new JSONArray();
        for (JSONObject t : c.db.t("task")) {
            String k = taskKey(t);
            int complete = c.db.in("taskclaim:" + k, b) ? 2 : c.db.in("taskdone:" + k, b) ? 1 : 0;
            JSONObject v = Api.obj("id", t.getLongValue("id"), "cate", t.getIntValue("cate"), "title", t.getString("title"),
                    "integral", t.getIntValue("integral"), "path", t.getString("path") == null ? "" : t.getString("path"), "complete", complete);
            (t.getIntValue("cate") == 1 ? daily : user).add(v);
        }
        return Api.obj("daily_task", daily, "user_task", user);
    }

    private static Object history(Api.Call c, String table, java.util.function.Predicate<JSONObject> listed) {
        String b = c.me().getString("bianhao");
        JSONArray out = new JSONArray();
        for (JSONObject r : c.pageOf(Store.newest(c.db.where(table, r -> r.getString("bianhao").equals(b) && listed.test(r))), 20)) {
            int n = r.getIntValue("count");
            out.add(Api.obj("count", String.valueOf(Math.abs(n)), "type", r.getString("title"), "type_add_cut", n >= 0 ? "add" : "cut",
                    "datetime_fmt", Api.fmt(r.getLongValue("created"))));
        }
        // a plain array: both history screens read the data as a list of entries
        return out;
    }

    // ---------------- packages, orders, mall ----------------

    private static void pay(BackendServer s) {
        s.on("pay/aqd_pay", c -> {
            JSONObject me = c.me();
            JSONArray list = new JSONArray();
            for (JSONObject g : c.db.t("aqdgoods")) list.add(goodsView(g));
            return Api.obj("aqd", String.valueOf(me.getIntValue("aiqing_dou")), "aqd_xs", "0",
                    "all", String.valueOf(me.getIntValue("aiqing_dou")), "list", list);
        });
        s.on("pay/vip_pay", c -> {
            JSONObject me = c.me();
            JSONArray list = new JSONArray();
            long def = 0;
            for (JSONObject g : c.db.t("vipgoods")) {
                list.add(goodsView(g));
                if (g.getIntValue("is_default") == 1) def = g.getLongValue("id");
            }
            return Api.obj("list", list, "is_vip", c.db.isVip(me) ? "1" : "0", "default_id", def);
        });
        s.on("pay/create_order", MoreApi::createOrder);
        s.on("mall/index", c -> {
            JSONArray out = new JSONArray();
            String place = c.str("place");
            for (JSONObject g : Store.newest(c.db.where("goods", g -> place.isEmpty() || place.equals(g.getString("place"))))) {
                JSONArray imgs = g.getJSONArray("imgs");
                if (imgs != null && !imgs.isEmpty() && out.size() < 5) out.add(Api.obj("good_id", g.getString("id"), "img", c.db.url(imgs.getString(0))));
            }
            return Api.list(out);
        });
        s.on("mall/mall_type_info", c -> mallList(c, g -> c.str("type").isEmpty() || c.str("type").equals(g.getString("type"))));
        s.on("mall/search", c -> mallList(c, g -> g.getString("title").contains(c.str("q"))));
        s.on("mall/info", c -> {
            JSONObject g = c.db.need("goods", c.str("goods_id"), "商品");
            JSONObject v = mallView(c.db, g);
            v.put("abstractS", g.getString("abstract"));
            v.put("price", g.get("price"));
            v.put("details", g.getString("details"));
            v.put("peo_num", c.db.where("order", o -> o.getString("goods_id").equals(g.getString("id"))).size());
            JSONArray types = new JSONArray();
            for (JSONObject t : typesOf(c.db, g)) types.add(Api.obj("id", t.getString("id"), "good_id", g.getString("id"),
                    "good_type", t.getString("good_type"), "good_price", t.get("good_price"), "count", 0, "selected", false));
            v.put("good_type", types);
            return Api.obj("goods", v);
        });
        s.on("mall/mall_carts", c -> {
            String b = c.me().getString("bianhao");
            String type = c.str("type");
            if (type.equals("ins")) {
                JSONObject t = c.db.need("goodstype", c.str("type_id"), "商品规格");
                int n = Math.max(1, c.num("type_count", 1));
                List<JSONObject> have = c.db.where("cart", r -> r.getString("bianhao").equals(b) && r.getString("type_id").equals(t.getString("id")));
                if (have.isEmpty()) c.db.insert("cart", Api.obj("bianhao", b, "type_id", t.getString("id"), "type_count", n));
                else have.get(0).put("type_count", have.get(0).getIntValue("type_count") + n);
                c.msg = "已加入购物车";
            } else if (type.equals("del")) {
                List<String> ids = Api.split(c.any("cartid", "cart_id", "id"));
                c.db.t("cart").removeIf(r -> r.getString("bianhao").equals(b) && ids.contains(r.getString("id")));
            } else if (type.equals("upd")) {
                JSONObject r = c.db.need("cart", c.any("cartid", "cart_id", "id"), "购物车商品");
                if (!r.getString("bianhao").equals(b)) throw Api.fail("无权操作");
                r.put("type_count", Math.max(1, c.num("type_count", 1)));
            }
            JSONArray out = new JSONArray();
            for (JSONObject r : c.db.where("cart", r -> r.getString("bianhao").equals(b))) {
                JSONObject t = c.db.get("goodstype", r.getString("type_id"));
                JSONObject g = t == null ? null : c.db.get("goods", t.getString("good_id"));
                if (g == null) continue;
                double price = t.getDoubleValue("good_price");
                out.add(Api.obj("cartid", r.getString("id"), "type_id", t.getString("id"), "type_count", r.getIntValue("type_count"),
                        "good_price", price, "good_id", g.getString("id"), "title", g.getString("title"), "abstract", g.getString("abstract"),
                        "imgs", mallView(c.db, g).get("imgs"), "pay_amount", price * r.getIntValue("type_count")));
            }
            return type.equals("sel") || type.isEmpty() ? out : null;
        });
        s.on("start", c -> Api.obj("android_download_url", "", "android_version", "", "ios_version", ""));
    }

    private static JSONObject goodsView(JSONObject g) {
        JSONObject v = new JSONObject(true);
        v.putAll(g);
        v.put("good_id", g.containsKey("good_id") ? g.get("good_id") : g.get("id"));
        return v;
    }

    private static Object createOrder(Api.Call c) {
        JSONObject me = c.me();
        String channel = c.str("channel");
        if (!channel.equals("zfb") && !channel.equals("wx")) throw Api.fail("请选择支付方式");
        String typeId = c.str("goods_type_id");
        JSONObject item = c.db.get("vipgoods", typeId);
        String kind = "vip";
        if (item == null) {
            item = c.db.get("aqdgoods", typeId);
            kind = "aqd";
        }
        if (item == null) {
            item = c.db.get("goodstype", typeId);
            kind = "goods";
        }
        if (item == null) throw new Api.Fail(404, "商品不存在");
        int n = Math.max(1, c.num("goods_num", 1));
        double amount = item.getDoubleValue("good_price") * n;
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (10000 + new Random().nextInt(90000));
        c.db.insert("order", Api.obj("order_no", no, "bianhao", me.getString("bianhao"), "kind", kind, "goods_id", c.str("goods_id"),
                "goods_type_id", typeId, "goods_num", n, "amount", amount, "channel", channel, "ext", c.str("ext"), "status", "unpaid"));
        c.msg = "订单已创建";
        if (channel.equals("zfb")) {
            return Api.obj("config", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                    + String.format("%.2f", amount) + "\"}&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Api.fmt(Api.now()));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return Api.obj("config", Api.obj("app_id", "stand-in", "partner_id", "stand-in", "prepay_id", "wx" + no, "package", "Sign=WXPay",
                "packageStr", "Sign=WXPay", "nonce_str", nonce, "timestamp", String.valueOf(Api.now()),
                "sign", Store.md5(no + nonce).toUpperCase()));
    }

    private static List<JSONObject> typesOf(Store db, JSONObject g) {
        List<JSONObject> out = db.where("goodstype", t -> t.getString("good_id").equals(g.getString("id")));
        if (out.isEmpty() && g.getJSONArray("types") != null) {
            for (Object o : g.getJSONArray("types")) {
                JSONObject t = new JSONObject(true);
                t.putAll((JSONObject) o);
                t.put("good_id", g.getString("id"));
                out.add(db.insert("goodstype", t));
            }
        }
        if (out.isEmpty()) {
            out.add(db.insert("goodstype", Api.obj("good_id", g.getString("id"), "good_type", g.getString("title"), "good_price", g.get("price"))));
        }
        return out;
    }

    private static JSONObject mallView(Store db, JSONObject g) {
        JSONArray imgs = new JSONArray();
        for (Object i : g.getJSONArray("imgs") == null ? new JSONArray() : g.getJSONArray("imgs")) imgs.add(Api.obj("img", db.url(String.valueOf(i))));
        return Api.obj("id", g.getString("id"), "title", g.getString("title"), "abstract", g.getString("abstract"),
                "abstractStr", g.getString("abstract"), "datetime", Api.fmt(g.getLongValue("created")), "place", g.getString("place"),
                "imgs", imgs, "price", g.get("price"));
    }

    private static Object mallList(Api.Call c, java.util.function.Predicate<JSONObject> p) {
        String place = c.str("place");
        JSONArray out = new JSONArray();
        for (JSONObject g : c.pageOf(Store.newest(c.db.where("goods", g -> (place.isEmpty() || place.equals(g.getString("place"))) && p.test(g))), 10)) {
            out.add(mallView(c.db, g));
        }
        return Api.list(out);
    }

    // ---------------- articles, swipe cards ----------------

    private static void articlesAndSlide(BackendServer s) {
        s.on("article/list", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : c.pageOf(Store.newest(c.db.t("article")), 10)) {
                // a user's article names its author by bianhao, or by phone ("author") in a seed
                JSONObject u = a.getString("bianhao") != null ? c.db.users.get(a.getString("bianhao"))
                        : a.getString("author") != null ? c.db.userByPhone(a.getString("author")) : null;
                out.add(Api.obj("id", a.getLongValue("id"), "title", a.getString("title"), "description", a.getString("description"),
                        "poster", c.db.url(a.getString("poster")), "path", a.getString("path"), "bianhao", u == null ? null : u.getString("bianhao"),
                        "author_type", a.getString("author_type"), "nickname", u == null ? a.getString("nickname") : u.getString("nick_name"),
                        "nickimg", u == null ? a.getString("nickimg") : u.getString("nick_img"),
                        "article_read", a.getIntValue("read"), "article_comm", c.db.where("acomment", r -> r.getString("articleid").equals(a.getString("id"))).size()));
                a.put("read", a.getIntValue("read") + 1);
            }
            return Api.list(out);
        });
        s.on("article/comment", c -> {
            JSONObject me = c.me();
            JSONObject a = c.db.need("article", c.any("id", "articleid"), "文章");
            JSONObject parent = c.num("commid", 0) == 0 ? null : c.db.need("acomment", c.str("commid"), "评论");
            c.db.insert("acomment", Api.obj("articleid", a.getString("id"), "bianhao", me.getString("bianhao"), "content", c.need("content", "评论内容"),
                    "reply_bianhao", parent == null ? "" : parent.getString("bianhao")));
            c.msg = "评论成功";
            return null;
        });
        s.on("article/comm_all", c -> articleComments(c, c.str("articleid")));
        s.on("article/comm_like", c -> {
            String me = c.me().getString("bianhao");
            JSONObject cm = c.db.need("acomment", c.str("commid"), "评论");
            c.db.put("aclike:" + cm.getString("id"), me, !c.str("type").equals("del"));
            return articleComments(c, cm.getString("articleid"));
        });
        s.on("slide/match", c -> {
            JSONObject meU = c.me();
            String me = meU.getString("bianhao");
            if (meU.getString("nick_name").isEmpty() || meU.getString("sex").isEmpty() || meU.getString("nick_img").isEmpty()) {
                throw new Api.Fail(500, "请先完善头像、昵称和性别");
            }
            String day = Api.day(Api.now());
            List<JSONObject> open = c.db.where("slide", r -> r.getString("bianhao").equals(me) && r.getIntValue("like_status") == 0);
            if (open.isEmpty()) {
                int used = c.db.where("slide", r -> r.getString("bianhao").equals(me) && r.getString("day").equals(day)).size();
                int quota = DAILY_CARDS;
                for (JSONObject x : c.db.where("extracards", x -> x.getString("bianhao").equals(me) && x.getString("day").equals(day))) {
                    quota += x.getIntValue("num");
                }
                if (used >= quota) throw new Api.Fail(60009, "今日刷新次数已用完");
                List<JSONObject> us = SocialApi.others(c);
                us.removeIf(u -> u.getString("sex").equals(meU.getString("sex"))
                        || !c.db.where("slide", r -> r.getString("bianhao").equals(me) && r.getString("df_bh").equals(u.getString("bianhao"))).isEmpty());
                Collections.shuffle(us, new Random());
                for (JSONObject u : us.subList(0, Math.min(Math.min(10, quota - used), us.size()))) {
                    open.add(c.db.insert("slide", Api.obj("bianhao", me, "df_bh", u.getString("bianhao"), "day", day, "like_status", 0)));
                }
            }
            JSONArray out = new JSONArray();
            for (JSONObject r : open) out.add(card(c.db, r.getString("id"), r.getString("df_bh"), me));
            return Api.obj("list", out, "match_success", unreadMatches(c.db, me).size());
        });
        s.on("slide/like", c -> {
            String me = c.me().getString("bianhao");
            JSONObject r = c.db.need("slide", c.str("rec_id"), "卡片");
            if (!r.getString("bianhao").equals(me)) throw Api.fail("无权操作");
            int st = c.num("like_status", 2) == 1 ? 1 : 2;
            r.put("like_status", st);
            String df = r.getString("df_bh");
            boolean both = st == 1 && !c.db.where("slide", x -> x.getString("bianhao").equals(df) && x.getString("df_bh").equals(me)
                    && x.getIntValue("like_status") == 1).isEmpty();
            if (both) {
                c.db.insert("match", Api.obj("bianhao", me, "df_bh", df, "read", 0));
                c.db.insert("match", Api.obj("bianhao", df, "df_bh", me, "read", 0));
                c.msg = "配对成功";
            }
            return null;
        });
        s.on("slide/matched_list", c -> {
            // the matches not yet seen (slide/matched_read marks one seen): the app shows each once
            String me = c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject m : Store.newest(unreadMatches(c.db, me))) {
                out.add(card(c.db, m.getString("id"), m.getString("df_bh"), me));
            }
            return Api.obj("list", out, "match_success", unreadMatches(c.db, me).size());
        });
        s.on("slide/matched_read", c -> {
            JSONObject m = c.db.need("match", c.str("rec_id"), "配对");
            if (!m.getString("bianhao").equals(c.me().getString("bianhao"))) throw Api.fail("无权操作");
            m.put("read", 1);
            return null;
        });
        s.on("slide/exchange", c -> {
            JSONObject me = c.me();
            if (!c.db.isVip(me)) throw new Api.Fail(403, "开通会员后可兑换刷新次数");
            int num = c.num("num", 0);
            if (num <= 0 || num % 5 != 0) throw Api.fail("兑换数量无效");
            int cost = num / 5 * CARD_BEANS_PER_5;
            if (me.getIntValue("aiqing_dou") < cost) throw new Api.Fail(60003, "爱情豆不足，请先充值");
            me.put("aiqing_dou", me.getIntValue("aiqing_dou") - cost);
            SocialApi.beanLog(c.db, me.getString("bianhao"), "兑换刷新次数", -cost);
            c.db.insert("extracards", Api.obj("bianhao", me.getString("bianhao"), "day", Api.day(Api.now()), "num", num));
            return null;
        });
    }

    private static List<JSONObject> unreadMatches(Store db, String me) {
        return db.where("match", m -> m.getString("bianhao").equals(me) && m.getIntValue("read") == 0);
    }

    private static JSONObject card(Store db, String recId, String df, String me) {
        JSONObject u = db.users.get(df);
        JSONObject v = db.flat(new JSONObject(true), u, me);
        v.put("rec_id", recId);
        v.put("vip", u.getString("is_vip"));
        v.put("grzp", u.getJSONArray("grzp"));
        return v;
    }

    private static Object articleComments(Api.Call c, String articleId) {
        c.db.need("article", articleId, "文章");
        String me = c.myId();
        List<JSONObject> all = Store.newest(c.db.where("acomment", r -> r.getString("articleid").equals(articleId)));
        JSONArray out = new JSONArray();
        for (JSONObject r : c.pageOf(all, 10)) {
            JSONObject u = c.db.users.get(r.getString("bianhao"));
            JSONObject reply = c.db.users.get(r.getString("reply_bianhao"));
            out.add(Api.obj("id", r.getLongValue("id"), "bianhao", Long.parseLong(r.getString("bianhao")), "content", r.getString("content"),
                    "datetime", Api.fmt(r.getLongValue("created")), "if_like", c.db.in("aclike:" + r.getString("id"), me) ? "1" : "0",
                    "like_count", String.valueOf(c.db.count("aclike:" + r.getString("id"))), "nick_img", u.getString("nick_img"),
                    "nick_name", u.getString("nick_name"), "sex", u.getString("sex"),
                    "reply_bianhao", reply == null ? 0 : Long.parseLong(reply.getString("bianhao")),
                    "reply_nick_img", reply == null ? "" : reply.getString("nick_img"), "reply_nick_name", reply == null ? "" : reply.getString("nick_name"),
                    "reply_sex", reply == null ? "" : reply.getString("sex")));
        }
        return Api.obj("count", all.size(), "list", out);
    }
}
