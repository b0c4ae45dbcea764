/*
 * Part of the backend stand-in (see BackendServer): the IM service the chat UI kit stand-in talks to
 * (im/login, logout, send, messages, conversations, read, profile; protocol in the project's
 * conventions). Users' IM ids are their bianhao; an id sent as "youzhi_<bianhao>" (how the app names
 * users to the chat kit) is the same user, and the answers then name users the same way.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImApi {
    private static final String PREFIX = "youzhi_";

    private ImApi() {
    }

    static void register(BackendServer s) {
        s.on("im/login", ImApi::login);
        s.on("im/logout", c -> {
            c.db.put("imonline", canon(c.str("userid")), false);
            return null;
        });
        s.on("im/send", ImApi::send);
        s.on("im/messages", ImApi::messages);
        s.on("im/conversations", ImApi::conversations);
        s.on("im/read", c -> {
            String me = online(c, c.str("userid"));
            String conv = convKey(me, canon(c.str("peer")), c.num("conv_type", 1));
            c.db.t("imread").removeIf(r -> r.getString("user").equals(me) && r.getString("conv").equals(conv));
            c.db.insert("imread", Api.obj("user", me, "conv", conv, "seq", lastSeq(c.db, conv)));
            return null;
        });
        s.on("im/profile", c -> {
            boolean pre = false;
            JSONArray out = new JSONArray();
            for (String id : Api.split(c.str("userids"))) {
                pre |= id.startsWith(PREFIX);
                JSONObject u = c.db.users.get(canon(id));
                if (u != null) out.add(Api.obj("userid", id, "nick", u.getString("nick_name"), "face", u.getString("nick_img")));
            }
            return out;
        });
    }

    static String canon(String id) {
        return id.startsWith(PREFIX) ? id.substring(PREFIX.length()) : id;
    }

    private static String online(Api.Call c, String userid) {
        String id = canon(userid);
        if (!c.db.in("imonline", id)) throw new Api.Fail(6014, "IM未登录");
        return id;
    }

    private static String convKey(String me, String peer, int type) {
        if (type == 2) return "g:" + peer;
        return me.compareTo(peer) < 0 ? me + "|" + peer : peer + "|" + me;
    }

    private static long lastSeq(Store db, String conv) {
        long seq = 0;
        for (JSONObject m : db.t("immsg")) {
            if (m.getString("conv").equals(conv)) seq = Math.max(seq, m.getLongValue("seq"));
        }
        return seq;
    }

    private static long readSeq(Store db, String user, String conv) {
        for (JSONObject r : db.t("imread")) {
            if (r.getString("user").equals(user) && r.getString("conv").equals(conv)) return r.getLongValue("seq");
        }
        return 0;
    }

    private static Object login(Api.Call c) {
        String userid = c.need("userid", "userid");
        String id = canon(userid);
        if (!c.db.users.containsKey(id) || !UserApi.imSig(id).equals(c.str("usersig"))) {
            throw new Api.Fail(70001, "usersig 校验失败");
        }
        c.db.put("imonline", id, true);
        return Api.obj("userid", userid);
    }

    private static Object send(Api.Call c) {
        String from = online(c, c.need("from", "from"));
        String to = canon(c.need("to", "to"));
        int type = c.num("conv_type", 1);
        if (type == 1) {
            if (!c.db.users.containsKey(to)) throw new Api.Fail(20003, "对方不存在");
            if (c.db.in("black:" + to, from)) throw new Api.Fail(20007, "对方已将你拉黑");
        } else {
            c.db.put("imgroup:" + to, from, true);
        }
        JSONObject m = store(c.db, from, to, type, c.str("elem_type").isEmpty() ? "text" : c.str("elem_type"),
                c.str("text"), c.str("data"));
        return view(m, c.str("from").startsWith(PREFIX));
    }

    static JSONObject store(Store db, String from, String to, String text) {
        return store(db, from, to, 1, "text", text, "");
    }

    private static JSONObject store(Store db, String from, String to, int type, String elem, String text, String data) {
        String conv = convKey(from, to, type);
        return db.insert("immsg", Api.obj("conv", conv, "from", from, "to", to, "conv_type", type, "elem_type", elem,
                "text", text, "data", data, "time", Api.now(), "seq", lastSeq(db, conv) + 1));
    }

    private static JSONObject view(JSONObject m, boolean pre) {
        JSONObject v = Api.obj("msgid", "m" + m.getString("id"), "from", (pre ? PREFIX : "") + m.getString("from"),
                "to", (pre && m.getIntValue("conv_type") == 1 ? PREFIX : "") + m.getString("to"),
                "conv_type", m.getIntValue("conv_type"), "elem_type", m.getString("elem_type"), "text", m.getString("text"),
                "data", m.getString("data"), "time", m.getLongValue("time"), "seq", m.getLongValue("seq"));
        return v;
    }

    private static Object messages(Api.Call c) {
        String me = online(c, c.need("userid", "userid"));
        String conv = convKey(me, canon(c.need("peer", "peer")), c.num("conv_type", 1));
        long before = c.has("before_seq") ? c.num("before_seq", Integer.MAX_VALUE) : Long.MAX_VALUE;
        int count = Math.max(1, c.num("count", 20));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject m : c.db.t("immsg")) {
            if (m.getString("conv").equals(conv) && m.getLongValue("seq") < before) all.add(m);
        }
        JSONArray out = new JSONArray();
        boolean pre = c.str("userid").startsWith(PREFIX);
        for (JSONObject m : all.subList(Math.max(0, all.size() - count), all.size())) out.add(view(m, pre));
        return out;
    }

    private static Object conversations(Api.Call c) {
        String me = online(c, c.need("userid", "userid"));
        boolean pre = c.str("userid").startsWith(PREFIX);
        Map<String, JSONObject> last = new LinkedHashMap<>();
        for (JSONObject m : c.db.t("immsg")) {
            String conv = m.getString("conv");
            boolean mine = m.getIntValue("conv_type") == 2 ? c.db.in("imgroup:" + m.getString("to"), me)
                    : m.getString("from").equals(me) || m.getString("to").equals(me);
            if (mine) last.put(conv, m);
        }
        List<JSONObject> convs = new ArrayList<>(last.values());
        convs.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        JSONArray out = new JSONArray();
        for (JSONObject m : convs) {
            String conv = m.getString("conv");
            int type = m.getIntValue("conv_type");
            String peer = type == 2 ? m.getString("to") : m.getString("from").equals(me) ? m.getString("to") : m.getString("from");
            long read = readSeq(c.db, me, conv);
            int unread = 0;
            for (JSONObject x : c.db.t("immsg")) {
                if (x.getString("conv").equals(conv) && x.getLongValue("seq") > read && !x.getString("from").equals(me)) unread++;
            }
            JSONObject u = type == 1 ? c.db.users.get(peer) : null;
            out.add(Api.obj("peer", (pre && type == 1 ? PREFIX : "") + peer, "conv_type", type, "last", view(m, pre),
                    "unread", unread, "nick", u == null ? peer : u.getString("nick_name"), "face", u == null ? "" : u.getString("nick_img")));
        }
        return out;
    }
}
