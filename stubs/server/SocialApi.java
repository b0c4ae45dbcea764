/*
 * Part of the backend stand-in (see BackendServer): people and their relations. Follows, fans,
 * super-likes, no-feeling and block lists, visits, interactions, friends, rankings and
 * recommendations, user search, the chat gates (who may message whom, WeChat exchange and purchase,
 * "help me date" requests), tags, verifications, "about me" cards, the album and the privacy switches.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

final class SocialApi {
    /** Love beans a super-like costs. */
    static final int SUPER_LIKE_BEANS = 10;
    /** Love beans a non-friend, non-VIP user spends to open a chat. */
    static final int CHAT_BEANS = 20;
    /** Love beans buying another user's WeChat costs. */
    static final int WECHAT_BEANS = 20;
    /** Love beans a "help me date" request to the housekeeper costs. */
    static final int DATE_BEANS = 30;

    private SocialApi() {
    }

    static void register(BackendServer s) {
        s.on("user/focus_on", SocialApi::focus);
        s.on("user/get_focus", c -> {
            String me = c.me().getString("bianhao");
            String type = c.str("type");
            String set = type.equals("befocus") ? "fans:" : type.equals("nolike") ? "nolike:" : type.equals("black") ? "black:"
                    : type.equals("superlike") ? "superlike:" : "follow:";
            List<String> ids = new ArrayList<>(c.db.set(set + me));
            Collections.reverse(ids);
            return people(c, ids, 20);
        });
        s.on("info/focus_status", c -> Api.obj("focus", focusStatus(c.db, c.myId(), c.user("df_bh").getString("bianhao"))));
        s.on("user/visit_list", c -> {
            String me = c.me().getString("bianhao");
            boolean seeMe = c.num("cate", 2) == 2;
            JSONArray out = new JSONArray();
            for (JSONObject v : c.pageOf(Store.newest(c.db.where("visit", r -> (seeMe ? r.getString("df_bh") : r.getString("bianhao")).equals(me))), 20)) {
                JSONObject u = c.db.users.get(seeMe ? v.getString("bianhao") : v.getString("df_bh"));
                if (u == null) continue;
                JSONObject p = c.db.userView(u, me);
                p.put("last_select", v.getString("created"));
                out.add(p);
            }
            return Api.list(out);
        });
        s.on("chat/chat_interact", c -> {
            String me = c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject i : c.pageOf(Store.newest(c.db.where("interact", r -> r.getString("df_bh").equals(me))), 20)) {
                JSONObject u = c.db.users.get(i.getString("bianhao"));
                JSONObject v = Api.obj("bianhao", i.getString("bianhao"), "df_bh", me, "type", i.getString("type"),
                        "type_id", i.getString("type_id"), "type_content", i.getString("type_content"), "img", i.getString("img"),
                        "datetime", Api.fmt(i.getLongValue("created")), "nick_name", u.getString("nick_name"),
                        "nick_img", u.getString("nick_img"), "if_gz", c.db.follows(me, u.getString("bianhao")) ? "1" : "0",
                        "if_hava_rz", u.getString("if_hava_rz"), "company_certification", u.getIntValue("company_certification"));
                out.add(v);
            }
            return Api.list(out);
        });
        s.on("user/friend_list", c -> {
            String me = c.me().getString("bianhao");
            List<String> ids = new ArrayList<>();
            for (String b : c.db.set("follow:" + me)) {
                if (c.db.friends(me, b)) ids.add(b);
            }
            Collections.reverse(ids);
            return people(c, ids, 10);
        });
        s.on("user/complain", c -> {
            JSONObject me = c.me();
            String who = c.any("df_bh", "bianhao", "id");
            if (!who.isEmpty() && !c.db.users.containsKey(who)) throw new Api.Fail(404, "用户不存在");
            JSONObject row = Api.obj("bianhao", me.getString("bianhao"), "df_bh", who);
            for (String k : c.params.keySet()) {
                if (!row.containsKey(k)) row.put(k, c.str(k));
            }
            c.db.insert("complain", row);
            c.msg = "举报成功";
            return null;
        });
        // the public notice of accounts punished for violations (seed "violations")
        s.on("user/illegal_list", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : c.pageOf(Store.newest(c.db.t("illegal")), 20)) {
                out.add(r.getString("content"));
            }
            return Api.list(out);
        });
        // rankings, recommendations, lists of people
        s.on("info/user_top", SocialApi::top);
        s.on("info/user_top_list", c -> {
            // the recommendation cards (RecommendNewAdapter) read chusheng as the bare birth year
            JSONObject out = (JSONObject) people(c, ids(ranked(c, others(c), "elite")), 10);
            for (JSONObject p : out.getJSONArray("list").toJavaList(JSONObject.class)) p.put("chusheng", Store.year(p.getString("chusheng")));
            return out;
        });
        s.on("info/user_new_list", c -> people(c, ids(newestUsers(c)), 10));
        s.on("info/user_new_list_vp", c -> people(c, ids(newestUsers(c)), 10));
        s.on("user/rand_focus", c -> {
            String me = c.me().getString("bianhao");
            List<JSONObject> us = others(c);
            us.removeIf(u -> c.db.follows(me, u.getString("bianhao")));
            Collections.shuffle(us, new Random());
            return people(c, ids(us.subList(0, Math.min(6, us.size()))), 6);
        });
        s.on("nearby/list", c -> {
            List<JSONObject> us = others(c);
            int gender = c.num("gender", 0);
            if (gender == 1 || gender == 2) us.removeIf(u -> !u.getString("sex").equals(gender == 1 ? "男" : "女"));
            String pos = c.str("position");
            if (!pos.isEmpty()) us.removeIf(u -> !u.getString("xjd").contains(pos) && !u.getString("last_login_address").contains(pos));
            return people(c, ids(us), 10);
        });
        s.on("user/daily_recommend", SocialApi::daily);
        s.on("user/recommend_history", c -> {
            String me = c.me().getString("bianhao");
            return recList(c, Store.newest(c.db.where("rec", r -> r.getString("bianhao").equals(me))));
        });
        s.on("info/search_all", c -> {
            List<JSONObject> us = others(c);
            String sex = c.str("df_sex");
            if (!sex.isEmpty() && !sex.equals("不限")) us.removeIf(u -> !u.getString("sex").equals(sex));
            for (String k : new String[]{"df_hyzt", "df_xjd", "df_jg", "df_xl"}) {
                String want = c.str(k);
                if (!want.isEmpty() && !want.equals("不限")) us.removeIf(u -> !u.getString(k.substring(3)).contains(want));
            }
            // car and house: "必须有车", "有车有房", "有房无车", ... each two-character part must be in the user's own
            String cf = c.str("df_if_cf").replace("必须", "");
            if (!cf.isEmpty() && !cf.equals("不限")) {
                for (int i = 0; i + 2 <= cf.length(); i += 2) {
                    String part = cf.substring(i, i + 2);
                    us.removeIf(u -> !u.getString("if_cf").contains(part));
                }
            }
            // the app's forms send the age range as birth years (1970 ~ 2005)
            int a1 = c.num("df_age1", 0), a2 = c.num("df_age2", 0), h1 = c.num("df_sg1", 0), h2 = c.num("df_sg2", 0);
            us.removeIf(u -> (a1 > 0 && birthYear(u) < a1) || (a2 > 0 && birthYear(u) > a2));
            us.removeIf(u -> (h1 > 0 && num(u.getString("sg")) < h1) || (h2 > 0 && num(u.getString("sg")) > h2));
            return searchUsers(c, us);
        });
        s.on("info/search_sim", c -> {
            String q = c.str("df_bh");
            List<JSONObject> us = others(c);
            us.removeIf(u -> !u.getString("bianhao").contains(q) && !u.getString("nick_name").contains(q));
            return searchUsers(c, us);
        });
        // chat gates
        s.on("chat/chat_if_messge", SocialApi::canSend);
        s.on("chat/exc_if_wechat", c -> {
            String me = c.me().getString("bianhao");
            String df = c.user("df_bh").getString("bianhao");
            boolean again = !c.db.put("wxexchange:" + me, df, true);
            return Api.obj("code_str", codeStr(c, df, again ? 60006 : 200));
        });
        s.on("chat/chat_btn", c -> {
            String me = c.me().getString("bianhao");
            String df = c.user("df_bh").getString("bianhao");
            boolean replied = !c.db.where("immsg", m -> m.getString("from").equals(df) && m.getString("to").equals(me)).isEmpty();
            return Api.obj("show_wechat_btn", replied ? 1 : 0);
        });
        s.on("chat/force_wechat", c -> wechat(c, false));
        s.on("chat/force_wechat_reduce", c -> wechat(c, true));
        s.on("chat/wechat_exchange_history", c -> {
            String me = c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject r : c.pageOf(Store.newest(c.db.where("wxbuy", r -> r.getString("bianhao").equals(me))), 20)) {
                JSONObject u = c.db.users.get(r.getString("df_bh"));
                out.add(Api.obj("bianhao", u.getString("bianhao"), "date_time", r.getLongValue("created"),
                        "nick_img", u.getString("nick_img"), "nick_name", u.getString("nick_name")));
            }
            return Api.list(out);
        });
        s.on("chat/say_hello", c -> {
            JSONObject me = c.me();
            int sent = 0;
            for (String b : Api.split(c.str("bianhao_list"))) {
                JSONObject u = c.db.users.get(ImApi.canon(b));
                if (u == null || u.getIntValue("say_hello_setting") == 1 || c.db.in("black:" + u.getString("bianhao"), me.getString("bianhao"))) continue;
                ImApi.store(c.db, me.getString("bianhao"), u.getString("bianhao"), "你好");
                sent++;
            }
            c.msg = "已向" + sent + "人打招呼";
            return null;
        });
        s.on("chat/rand_hello_user", c -> {
            List<JSONObject> us = others(c);
            us.removeIf(u -> u.getIntValue("say_hello_setting") == 1);
            Collections.shuffle(us, new Random());
            JSONObject list = (JSONObject) people(c, ids(us.subList(0, Math.min(9, us.size()))), 9);
            list.put("msg", new JSONArray());
            return list;
        });
        s.on("chat/say_hello_limit", c -> setting(c, "say_hello_setting", c.any("status", "limit", "say_hello_setting", "disable", "type")));
        s.on("chat/setting_limit", c -> setting(c, "chat_setting", c.str("setting_status")));
        s.on("chat/share_limit", c -> {
            if (!c.db.isVip(c.me())) throw new Api.Fail(403, "开通会员后才能设置");
            return setting(c, "share_setting", c.str("share_status"));
        });
        s.on("lover/appointment", SocialApi::dateRequest);
        s.on("lover/appointment_list", c -> {
            String me = c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject r : c.pageOf(Store.newest(c.db.where("appointment", r -> r.getString("bianhao").equals(me))), 20)) {
                JSONObject u = c.db.users.get(r.getString("df_bh"));
                JSONObject v = c.db.flat(new JSONObject(true), u, me);
                v.put("remark", r.getString("remark"));
                v.put("status", r.getIntValue("status"));
                out.add(v);
            }
            return Api.list(out);
        });
        s.on("lover/appointment_status", c -> {
            String me = c.me().getString("bianhao");
            String df = c.str("df_bianhao");
            List<JSONObject> rows = Store.newest(c.db.where("appointment", r -> r.getString("bianhao").equals(me) && r.getString("df_bh").equals(df)));
            if (rows.isEmpty()) throw new Api.Fail(404, "没有约会申请");
            return Api.obj("remark", rows.get(0).getString("remark"), "status", rows.get(0).getIntValue("status"));
        });
        // the housekeeper's answer to the newest request of bianhao for df_bianhao (the back office; tests only)
        s.on("admin/appointment", c -> {
            List<JSONObject> rows = Store.newest(c.db.where("appointment", r -> r.getString("bianhao").equals(c.str("bianhao"))
                    && r.getString("df_bh").equals(c.str("df_bianhao"))));
            if (rows.isEmpty()) throw new Api.Fail(404, "没有约会申请");
            rows.get(0).put("status", c.num("status", 1));
            rows.get(0).put("remark", c.str("remark"));
            return null;
        });
        s.on("lover/pushorder", c -> {
            JSONObject me = c.me();
            c.db.insert("pushorder", Api.obj("bianhao", me.getString("bianhao"), "remark", c.str("remark"), "status", 0));
            return null;
        });
        s.on("lover/pushorder_list", c -> {
            String me = c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject r : c.pageOf(Store.newest(c.db.where("pushorder", r -> r.getString("bianhao").equals(me))), 20)) {
                JSONObject u = c.db.users.get(me);
                out.add(Api.obj("created", Api.fmt(r.getLongValue("created")), "nick_name", u.getString("nick_name"),
                        "nick_img", u.getString("nick_img"), "remark", r.getString("remark"), "status", r.getIntValue("status")));
            }
            return Api.list(out);
        });
        // profile extras
        s.on("info/hy_images_all", c -> {
            JSONObject u = c.has("df_bh") ? c.user("df_bh") : c.me();
            JSONArray out = new JSONArray();
            for (Object img : c.pageOf(new ArrayList<>(u.getJSONArray("grzp")), 30)) out.add(Api.obj("img", img, "key", img, "path", ""));
            return out;
        });
        s.on("user/about_me", c -> {
            JSONObject u = c.has("df_bh") ? c.user("df_bh") : c.me();
            // every question card of the catalogue, answered or not (the app hides unanswered ones
            // on other users' pages), then answers to questions no longer in it
            List<JSONObject> answers = c.db.where("about", r -> r.getString("bianhao").equals(u.getString("bianhao")));
            JSONArray out = new JSONArray();
            for (JSONObject q : c.db.t("aboutcate")) {
                JSONObject a = null;
                for (JSONObject r : answers) if (r.getIntValue("cate") == q.getIntValue("id")) a = r;
                answers.remove(a);
                out.add(Api.obj("title", q.getString("title"), "content", a == null ? "" : a.getString("content"),
                        "cate", q.getIntValue("id"), "images", a == null ? new JSONArray() : a.getJSONArray("images")));
            }
            for (JSONObject r : answers) {
                out.add(Api.obj("title", r.getString("title"), "content", r.getString("content"), "cate", r.getIntValue("cate"),
                        "images", r.getJSONArray("images")));
            }
            return Api.list(out);
        });
        s.on("user/about_save", c -> {
            JSONObject me = c.me();
            int cate = c.num("cate", 0);
            String b = me.getString("bianhao");
            c.db.t("about").removeIf(r -> r.getString("bianhao").equals(b) && r.getIntValue("cate") == cate);
            JSONObject card = c.db.get("aboutcate", cate);
            c.db.insert("about", Api.obj("bianhao", b, "cate", cate, "title", card == null ? "" : card.getString("title"),
                    "content", c.str("content"), "images", Api.arr(c.db.urls(Api.split(c.str("images"))))));
            c.msg = "保存成功";
            return null;
        });
        s.on("user/identification_options", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : c.db.t("companyoption")) out.add(Api.obj("cate", o.getString("cate"), "title", o.getString("title")));
            return Api.obj("options", out);
        });
        s.on("user/identification_save", c -> {
            JSONObject me = c.me();
            String b = me.getString("bianhao");
            int cate = c.num("cate", 1);
            // a student card (cate 4) names no company
            if (cate != 4) c.need("organization", "单位名称");
            c.db.t("identification").removeIf(r -> r.getString("bianhao").equals(b) && r.getIntValue("cate") == cate);
            c.db.insert("identification", Api.obj("bianhao", Long.parseLong(b), "cate", cate, "organization_name", c.str("organization"),
                    "images", Api.arr(c.db.urls(Api.split(c.str("images")))), "status", 0, "show_status", 1));
            c.msg = "已提交，等待审核";
            return null;
        });
        // cate 1 company, 2 school (IdentificationShowReq.Cate); the status comes back in user_info as
        // company_name / school_name
        s.on("user/identification_show", c -> {
            JSONObject me = c.me();
            int cate = c.num("cate", 1);
            me.put(cate == 2 ? "school_name" : "company_name", c.num("status", 0));
            c.msg = "设置成功";
            return null;
        });
        s.on("perfect/auth/add", c -> {
            JSONObject me = c.me();
            int type = c.num("auth_type", 0);
            String value = c.any("home", "score", "school", "car");
            if (value.isEmpty() && c.str("images").isEmpty()) throw Api.fail("请填写认证信息");
            String b = me.getString("bianhao");
            c.db.t("auth").removeIf(r -> r.getString("bianhao").equals(b) && r.getIntValue("auth_type") == type);
            c.db.insert("auth", Api.obj("bianhao", b, "auth_type", type, "value", value, "images", c.db.url(c.str("images")), "status", 0));
            c.msg = "已提交，等待审核";
            return null;
        });
        s.on("perfect/auth/user", c -> {
            String b = c.has("bianhao") ? c.user("bianhao").getString("bianhao") : c.me().getString("bianhao");
            JSONObject out = new JSONObject(true);
            // auth_type 1 sesame score (ali), 2 school (edu), 3 house (home), any other car
            String[] names = {"car", "ali", "edu", "home"};
            for (int t = 0; t < 4; t++) {
                int type = t;
                List<JSONObject> rows = c.db.where("auth", r -> r.getString("bianhao").equals(b)
                        && (type == 0 ? r.getIntValue("auth_type") < 1 || r.getIntValue("auth_type") > 3 : r.getIntValue("auth_type") == type));
                out.put(names[t], rows.isEmpty() ? null : Api.obj("value", rows.get(0).getString("value"),
                        "images", rows.get(0).getString("images"), "status", rows.get(0).getIntValue("status")));
            }
            return out;
        });
        // tags
        s.on("perfect/tag/sort", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : c.db.t("tagsort")) out.add(Api.obj("id", t.getLongValue("id"), "name", t.getString("name")));
            return out;
        });
        s.on("perfect/tag/all", c -> {
            String me = c.myId();
            String sort = c.str("sort_id");
            JSONArray out = new JSONArray();
            for (JSONObject t : c.pageOf(c.db.where("tag", t -> sort.isEmpty() || sort.equals(t.getString("sort_id"))), 100)) {
                JSONObject v = c.db.tagView(t);
                v.put("check", c.db.in("usertags:" + me, t.getString("id")));
                out.add(v);
            }
            return Api.obj("tag", out, "list", out);
        });
        s.on("perfect/tag/alls", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : c.pageOf(c.db.t("tag"), 10)) out.add(c.db.tagView(t));
            return Api.list(out);
        });
        s.on("perfect/tag/rand", c -> {
            List<JSONObject> tags = new ArrayList<>(c.db.t("tag"));
            Collections.shuffle(tags, new Random());
            JSONArray out = new JSONArray();
            for (JSONObject t : tags.subList(0, Math.min(c.limit(8), tags.size()))) out.add(c.db.tagView(t));
            return Api.list(out);
        });
        s.on("perfect/tag/user", c -> {
            String b = c.has("bianhao") ? c.user("bianhao").getString("bianhao") : c.me().getString("bianhao");
            return Api.obj("tags", c.db.tagsOf(b), "list", c.db.tagsOf(b));
        });
        s.on("perfect/tag/set", c -> {
            String me = c.me().getString("bianhao");
            List<String> ids = Api.split(c.any("ids", "tag_ids", "tag_id", "id", "tags"));
            for (String id : ids) c.db.need("tag", id, "标签");
            if (c.str("type").equals("del")) {
                for (String id : ids) c.db.put("usertags:" + me, id, false);
            } else {
                // "tags" (MineTagActivity) is the whole new set; a single "id" (TagActivity) is added
                if (c.has("tags")) c.db.set("usertags:" + me).clear();
                for (String id : ids) c.db.put("usertags:" + me, id, true);
            }
            c.msg = "保存成功";
            return null;
        });
        s.on("perfect/tag/alluser", c -> {
            String id = c.str("id");
            String me = c.myId();
            List<String> ids = new ArrayList<>();
            for (JSONObject u : c.db.users.values()) {
                if (c.db.in("usertags:" + u.getString("bianhao"), id) && !u.getString("bianhao").equals(me)) ids.add(u.getString("bianhao"));
            }
            return people(c, ids, 10);
        });
        s.on("user/impression_list", c -> {
            String b = c.user("df_bh").getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject t : c.db.tagsOf(b).toJavaList(JSONObject.class)) {
                out.add(Api.obj("id", t.getString("id"), "bianhao", b, "impression", t.getString("name"), "num", "1", "tagVal", t.getString("name")));
            }
            return Api.list(out);
        });
        s.on("user/tags", c -> Api.list(c.db.tagsOf(c.user("bianhao").getString("bianhao"))));
        s.on("user/focus_multi", c -> {
            JSONObject me = c.me();
            int n = 0;
            for (String b : Api.split(c.any("bianhao_list", "df_bh", "list", "ids"))) {
                String other = ImApi.canon(b);
                if (!c.db.users.containsKey(other) || other.equals(me.getString("bianhao")) || c.db.in("black:" + other, me.getString("bianhao"))) continue;
                if (!c.db.follows(me.getString("bianhao"), other)) interact(c.db, me, other, "user_focus", null);
                follow(c.db, me.getString("bianhao"), other, true);
                n++;
            }
            c.msg = "已关注" + n + "人";
            return null;
        });
        s.on("perfect/face/score", c -> {
            JSONObject me = c.me();
            String img = me.getString("nick_img");
            if (img.isEmpty()) throw Api.fail("请先上传头像");
            byte[] data = c.db.files.get(img.startsWith(c.server.filesUrl()) ? img.substring(c.server.filesUrl().length()) : img);
            int h = Math.abs(java.util.Arrays.hashCode(data == null ? img.getBytes(StandardCharsets.UTF_8) : data));
            return Api.obj("score", 60 + h % 40);
        });
        // verification questions a user sets; others answer one to apply for friendship
        s.on("chat/v2/add-question", c -> {
            String me = c.me().getString("bianhao");
            String con = c.need("con", "问题");
            c.db.insert("vquestion", Api.obj("bianhao", me, "title", con));
            return null;
        });
        s.on("chat/v2/question/list", c -> {
            String who = c.has("bianhao") ? c.str("bianhao") : c.me().getString("bianhao");
            JSONArray out = new JSONArray();
            for (JSONObject q : Store.newest(c.db.where("vquestion", q -> q.getString("bianhao").equals(who)))) {
                if (out.size() < c.limit(10)) out.add(Api.obj("id", q.getLongValue("id"), "title", q.getString("title")));
            }
            return Api.list(out);
        });
        s.on("chat/v2/get-rand-question", c -> {
            List<JSONObject> qs = new ArrayList<>(c.db.t("randquestion"));
            Collections.shuffle(qs, new Random());
            JSONArray out = new JSONArray();
            for (JSONObject q : qs.subList(0, Math.min(c.limit(3), qs.size()))) out.add(Api.obj("id", q.getLongValue("id"), "title", q.getString("title")));
            return Api.list(out);
        });
        s.on("chat/v2/question/answer", c -> {
            JSONObject me = c.me();
            JSONObject q = c.db.need("vquestion", c.str("question_id"), "问题");
            String df = q.getString("bianhao");
            if (df.equals(me.getString("bianhao"))) throw Api.fail("不能回答自己的问题");
            if (c.db.in("black:" + df, me.getString("bianhao"))) throw Api.fail("对方已将你拉黑");
            c.db.insert("vanswer", Api.obj("bianhao", me.getString("bianhao"), "df_bh", df, "question_id", q.getString("id"),
                    "question", q.getString("title"), "content", c.need("con", "回答"), "status", 0, "reason", ""));
            c.msg = "申请已发送";
            return null;
        });
        s.on("chat/v2/question/answer/list", c -> vanswers(c));
        s.on("chat/v2/question/answer/opera", c -> {
            String me = c.me().getString("bianhao");
            JSONObject a = c.db.need("vanswer", c.str("id"), "申请");
            if (!a.getString("df_bh").equals(me)) throw Api.fail("无权操作");
            int opera = c.num("opera", 1);
            a.put("status", opera == 1 ? 1 : -1);
            a.put("reason", c.str("reason"));
            if (opera == 1) {
                follow(c.db, me, a.getString("bianhao"), true);
                follow(c.db, a.getString("bianhao"), me, true);
            }
            return vanswers(c);
        });
        s.on("chat/v2/question/answer/see", c -> {
            String me = c.me().getString("bianhao");
            JSONObject a = c.db.need("vanswer", c.str("id"), "申请");
            if (!a.getString("bianhao").equals(me) && !a.getString("df_bh").equals(me)) throw Api.fail("无权查看");
            return Api.obj("id", a.getLongValue("id"), "reason", a.getString("reason"), "content", a.getString("reason"), "status", a.getIntValue("status"));
        });
    }

    /** Friend applications to me (sort 1) or mine to others (sort 2). */
    private static Object vanswers(Api.Call c) {
        String me = c.me().getString("bianhao");
        boolean toMe = c.num("sort", 1) != 2;
        JSONArray out = new JSONArray();
        for (JSONObject a : c.pageOf(Store.newest(c.db.where("vanswer", a -> (toMe ? a.getString("df_bh") : a.getString("bianhao")).equals(me))), 100)) {
            JSONObject u = c.db.users.get(toMe ? a.getString("bianhao") : a.getString("df_bh"));
            // ZhiYouApplyAdapter reads the photos as one JSON text of the picture list
            JSONObject user = c.db.userView(u, me);
            JSONArray photos = u.getJSONArray("grzp");
            user.put("grzp", photos.isEmpty() ? null : Api.arr(Collections.singletonList(photos.toJSONString())));
            out.add(Api.obj("id", a.getLongValue("id"), "content", a.getString("content"), "question", a.getString("question"),
                    "status", a.getIntValue("status"), "type", toMe ? 1 : 2, "user", user));
        }
        return Api.list(out);
    }

    // ---- helpers ----

    static int num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Records an interaction that the other user's interaction list shows, under the type names the app
     * reads (user_focus, topic_like, topic_comment, topic_rep_comment, ...).
     */
    static void interact(Store db, JSONObject from, String to, String type, JSONObject post) {
        if (to == null || to.equals(from.getString("bianhao"))) return;
        JSONArray imgs = post == null ? null : post.getJSONArray("imgs");
        db.insert("interact", Api.obj("bianhao", from.getString("bianhao"), "df_bh", to, "type", type,
                "type_id", post == null ? "" : post.getString("id"), "type_content", post == null ? "" : post.getString("content"),
                "img", imgs == null || imgs.isEmpty() ? "" : imgs.getString(0)));
    }

    static int focusStatus(Store db, String me, String other) {
        boolean a = db.follows(me, other), b = db.follows(other, me);
        return a && b ? 2 : a ? 1 : b ? 3 : 0;
    }

    static void follow(Store db, String me, String other, boolean on) {
        db.put("follow:" + me, other, on);
        db.put("fans:" + other, me, on);
    }

    /** A user as UserEntity (search results) reads it. */
    static JSONObject userEntity(Store db, JSONObject u, String viewer) {
        JSONObject v = db.userView(u, viewer);
        String b = u.getString("bianhao");
        v.put("sign", u.getString("nick_sign"));
        v.put("befocus", String.valueOf(db.count("fans:" + b)));
        v.put("focus", String.valueOf(db.count("follow:" + b)));
        v.put("pipei", u.getJSONObject("pipei"));
        v.put("images_count", u.getJSONArray("grzp").size());
        v.put("topic_count", db.where("topic", p -> b.equals(p.getString("bianhao"))).size());
        return v;
    }

    /** Other users the caller may see (blocks either way left out). */
    static List<JSONObject> others(Api.Call c) {
        String me = c.myId();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : c.db.users.values()) {
            String b = u.getString("bianhao");
            if (!b.equals(me) && !c.db.in("black:" + me, b) && !c.db.in("black:" + b, me) && u.getIntValue("status") == 0) out.add(u);
        }
        return out;
    }

    static List<String> ids(List<JSONObject> users) {
        List<String> out = new ArrayList<>();
        for (JSONObject u : users) out.add(u.getString("bianhao"));
        return out;
    }

    /** {"list": [user...]} for one page of these users; the plain array for requests parsing User items. */
    static Object people(Api.Call c, List<String> ids, int defLimit) {
        JSONArray out = new JSONArray();
        for (String b : c.pageOf(ids, defLimit)) {
            JSONObject u = c.db.users.get(b);
            if (u != null) out.add(person(c.db, u, c.myId()));
        }
        return c.api.equals("user/get_focus") ? out : Api.list(out);
    }

    static JSONObject person(Store db, JSONObject u, String viewer) {
        JSONObject v = db.userView(u, viewer);
        v.put("rec_id", u.getString("bianhao"));
        v.put("distance", "");
        v.put("position", u.getString("xjd"));
        JSONArray photos = u.getJSONArray("grzp");
        v.put("nick_img_small", u.getString("nick_img"));
        v.put("count", db.count("fans:" + u.getString("bianhao")));
        if (photos.isEmpty()) v.put("grzp", new JSONArray());
        return v;
    }

    private static List<JSONObject> newestUsers(Api.Call c) {
        List<JSONObject> us = others(c);
        us.sort(Comparator.comparingLong((JSONObject u) -> -u.getLongValue("reg_time")).thenComparing(u -> -u.getLongValue("id")));
        return us;
    }

    /** Users ranked by fans (then post likes): "boy"/"girl" by sex, anything else all verified or VIP users first. */
    static List<JSONObject> ranked(Api.Call c, List<JSONObject> users, String type) {
        List<JSONObject> us = new ArrayList<>(users);
        if (type.equals("boy") || type.equals("girl")) us.removeIf(u -> !u.getString("sex").equals(type.equals("boy") ? "男" : "女"));
        us.sort(Comparator.comparingInt((JSONObject u) -> type.equals("boy") || type.equals("girl") ? 0
                        : (c.db.isVip(u) || "1".equals(u.getString("if_hava_rz")) ? -1 : 0))
                .thenComparingInt(u -> -c.db.count("fans:" + u.getString("bianhao")))
                .thenComparingInt(u -> -likesOf(c.db, u.getString("bianhao"))));
        return us;
    }

    private static int likesOf(Store db, String b) {
        int n = 0;
        for (JSONObject p : db.where("topic", p -> b.equals(p.getString("bianhao")))) n += db.count("like:" + p.getString("id"));
        return n;
    }

    private static Object top(Api.Call c) {
        String type = c.str("type");
        List<JSONObject> all = new ArrayList<>(c.db.users.values());
        all.removeIf(u -> u.getIntValue("status") != 0);
        if (type.equals("index")) {
            JSONArray out = new JSONArray();
            // the head of each board, page_size each: the app groups them as boy, girl and cream (the elite board)
            for (String t : new String[]{"boy", "girl", "cream"}) {
                for (JSONObject u : Api.slice(ranked(c, all, t), 1, c.num("page_size", 1))) {
                    JSONObject p = person(c.db, u, c.myId());
                    p.put("type", t);
                    out.add(p);
                }
            }
            return Api.list(out);
        }
        JSONArray out = new JSONArray();
        for (JSONObject u : Api.slice(ranked(c, all, type), 1, c.num("page_size", 20))) {
            JSONObject p = person(c.db, u, c.myId());
            p.put("type", type);
            out.add(p);
        }
        return Api.list(out);
    }

    private static Object daily(Api.Call c) {
        JSONObject meU = c.me();
        String me = meU.getString("bianhao");
        String day = Api.day(Api.now());
        List<JSONObject> today = c.db.where("rec", r -> r.getString("bianhao").equals(me) && r.getString("day").equals(day));
        if (today.isEmpty()) {
            List<JSONObject> us = others(c);
            String sex = meU.getString("sex");
            if (!sex.isEmpty()) us.removeIf(u -> u.getString("sex").equals(sex));
            us.removeIf(u -> c.db.follows(me, u.getString("bianhao")) || c.db.in("nolike:" + me, u.getString("bianhao")));
            Collections.shuffle(us, new Random());
            for (JSONObject u : us.subList(0, Math.min(10, us.size()))) {
                today.add(c.db.insert("rec", Api.obj("bianhao", me, "df_bh", u.getString("bianhao"), "day", day, "cate", 1,
                        "reason", "")));
            }
        }
        List<JSONObject> open = new ArrayList<>(today);
        open.removeIf(r -> c.db.follows(me, r.getString("df_bh")) || c.db.in("nolike:" + me, r.getString("df_bh"))
                || !c.db.users.containsKey(r.getString("df_bh")));
        return recList(c, open);
    }

    private static Object recList(Api.Call c, List<JSONObject> recs) {
        JSONArray out = new JSONArray();
        for (JSONObject r : c.pageOf(recs, 10)) {
            JSONObject u = c.db.users.get(r.getString("df_bh"));
            if (u == null) continue;
            out.add(Api.obj("id", r.getLongValue("id"), "bianhao", Long.parseLong(r.getString("bianhao")),
                    "df_bh", Long.parseLong(r.getString("df_bh")), "cate", r.getIntValue("cate"), "reason", r.getString("reason"),
                    "user_info", c.db.userView(u, c.myId()), "tags", c.db.tagsOf(u.getString("bianhao"))));
        }
        return Api.list(out);
    }

    private static int birthYear(JSONObject u) {
        String c = u.getString("chusheng");
        return c == null || c.length() < 4 ? 0 : num(c.substring(0, 4));
    }

    private static Object searchUsers(Api.Call c, List<JSONObject> us) {
        JSONArray out = new JSONArray();
        for (JSONObject u : c.pageOf(us, 10)) out.add(userEntity(c.db, u, c.myId()));
        return Api.obj("list", out, "user", out);
    }

    private static Object focus(Api.Call c) {
        JSONObject meU = c.me();
        String me = meU.getString("bianhao");
        String other = c.user("df_bh").getString("bianhao");
        if (other.equals(me)) throw Api.fail("不能对自己操作");
        String type = c.str("type");
        switch (type) {
            case "qg":
            case "qxgz":
            case "unfocus":
                follow(c.db, me, other, false);
                c.db.put("superlike:" + me, other, false);
                break;
            case "superlike":
                if (c.db.in("superlike:" + me, other)) throw Api.fail("已经超级喜欢过TA了");
                if (meU.getIntValue("aiqing_dou") < SUPER_LIKE_BEANS) throw new Api.Fail(60003, "爱情豆不足，请先充值");
                meU.put("aiqing_dou", meU.getIntValue("aiqing_dou") - SUPER_LIKE_BEANS);
                beanLog(c.db, me, "超级喜欢", -SUPER_LIKE_BEANS);
                c.db.put("superlike:" + me, other, true);
                c.db.put("nolike:" + me, other, false);
                if (!c.db.follows(me, other)) interact(c.db, meU, other, "user_focus", null);
                follow(c.db, me, other, true);
                break;
            case "nolike":
                c.db.put("nolike:" + me, other, true);
                follow(c.db, me, other, false);
                break;
            case "addblack":
                c.db.put("black:" + me, other, true);
                follow(c.db, me, other, false);
                follow(c.db, other, me, false);
                break;
            case "delblack":
            case "removeblack":
                c.db.put("black:" + me, other, false);
                break;
            default:
                if (c.db.in("black:" + other, me)) throw Api.fail("对方已将你拉黑");
                c.db.put("nolike:" + me, other, false);
                if (!c.db.follows(me, other)) interact(c.db, meU, other, "user_focus", null);
                follow(c.db, me, other, true);
        }
        int st = focusStatus(c.db, me, other);
        c.msg = "操作成功";
        return Api.obj("focus", st == 2 ? "2" : st == 1 ? "1" : "0", "black", c.db.in("black:" + me, other) ? "1" : "0");
    }

    static void beanLog(Store db, String b, String title, int change) {
        db.insert("beanlog", Api.obj("bianhao", b, "title", title, "count", change));
    }

    /** ErrorCodeUtils' form of a status: Base64(md5(token + bianhao + df_bh + code)). */
    static String codeStr(Api.Call c, String df, int code) {
        String hex = Store.md5((c.token == null ? "" : c.token) + c.myId() + df + code);
        return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8));
    }

    private static Object canSend(Api.Call c) {
        JSONObject meU = c.me();
        String me = meU.getString("bianhao");
        JSONObject other = c.user("df_bh");
        String df = other.getString("bianhao");
        int code;
        if (c.db.in("black:" + df, me)) {
            code = 60001;
        } else if (other.getIntValue("chat_setting") == 1 && !"1".equals(meU.getString("if_hava_rz"))) {
            code = 60005;
        } else if (c.db.friends(me, df) || c.db.in("superlike:" + me, df) || c.db.in("superlike:" + df, me)
                || c.db.isVip(meU) || c.db.in("chatpaid:" + me, df)) {
            code = 200;
        } else if (c.num("if_use_aqd", 0) == 1) {
            if (meU.getIntValue("aiqing_dou") < CHAT_BEANS) {
                code = 60003;
            } else {
                meU.put("aiqing_dou", meU.getIntValue("aiqing_dou") - CHAT_BEANS);
                beanLog(c.db, me, "开启聊天", -CHAT_BEANS);
                c.db.put("chatpaid:" + me, df, true);
                code = 200;
            }
        } else {
            code = 60002;
        }
        return Api.obj("code_str", codeStr(c, df, code));
    }

    private static Object wechat(Api.Call c, boolean buy) {
        JSONObject meU = c.me();
        String me = meU.getString("bianhao");
        JSONObject other = c.user("df_bh");
        String df = other.getString("bianhao");
        boolean had = !c.db.where("wxbuy", r -> r.getString("bianhao").equals(me) && r.getString("df_bh").equals(df)).isEmpty();
        if (!buy) {
            // the free look-up's gates, in the order the chat screens handle them
            if (!c.db.isVip(meU)) throw new Api.Fail(60001, "只有VIP用户才能使用获取微信功能");
            if (meU.getString("wxh").isEmpty() && meU.getString("wechat_code").isEmpty()) throw new Api.Fail(60004, "请先补充个人微信号");
            if (c.db.in("black:" + df, me)) throw new Api.Fail(60006, "已被对方拉黑");
            if (other.getString("wxh").isEmpty() && other.getString("wechat_code").isEmpty()) throw new Api.Fail(500, "对方暂未填写微信号");
        }
        if (buy && !had) {
            if (other.getString("wxh").isEmpty() && other.getString("wechat_code").isEmpty()) throw Api.fail("对方还没有填写微信");
            if (meU.getIntValue("aiqing_dou") < WECHAT_BEANS) throw new Api.Fail(60003, "爱情豆不足，请先充值");
            meU.put("aiqing_dou", meU.getIntValue("aiqing_dou") - WECHAT_BEANS);
            beanLog(c.db, me, "获取微信", -WECHAT_BEANS);
            c.db.insert("wxbuy", Api.obj("bianhao", me, "df_bh", df));
            had = true;
        }
        return Api.obj("has_record", had ? 1 : 0, "wechat_code", had ? other.getString("wechat_code") : "",
                "wechat", had ? other.getString("wxh") : "");
    }

    private static Object setting(Api.Call c, String key, String value) {
        c.me().put(key, num(value));
        c.msg = "设置成功";
        return null;
    }

    private static Object dateRequest(Api.Call c) {
        JSONObject meU = c.me();
        String me = meU.getString("bianhao");
        String df = c.str("df_bianhao");
        if (!c.db.users.containsKey(df)) throw new Api.Fail(404, "用户不存在");
        if (!c.db.where("appointment", r -> r.getString("bianhao").equals(me) && r.getString("df_bh").equals(df)
                && r.getIntValue("status") <= 2).isEmpty()) {
            throw Api.fail("已经提交过约会申请，请等待红娘处理");
        }
        if (meU.getIntValue("aiqing_dou") < DATE_BEANS) throw new Api.Fail(60003, "爱情豆不足，请先充值");
        meU.put("aiqing_dou", meU.getIntValue("aiqing_dou") - DATE_BEANS);
        beanLog(c.db, me, "红娘约会", -DATE_BEANS);
        // status as the app shows it: 1 waiting, 2 in hand, 3 agreed, 4 not reachable, 5 refused
        c.db.insert("appointment", Api.obj("bianhao", me, "df_bh", df, "remark", "", "status", 1));
        c.msg = "申请已提交";
        return null;
    }
}
