/*
 * Part of the backend stand-in (see BackendServer): accounts and profiles. SMS codes (logged, never
 * sent), login by SMS code / password / third-party id, register, password change and reset, binding a
 * third-party id, the user's own and other users' info, profile updates, the IM sign, upload tokens and
 * the test-only admin path that sets VIP and love beans.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Profile fields the user can't set through info/info_update. */
    private static final Set<String> LOCKED = new HashSet<>(Arrays.asList("id", "bianhao", "phone", "password", "token",
            "aiqing_dou", "points", "vip_cate", "vip_level", "vip_end_time", "is_vip", "status", "if_hava_rz",
            "company_certification", "reg_time", "login_time", "nick_rz", "real_name", "idcard", "grzp", "pipei"));
    private static final Set<String> INTS = new HashSet<>(Arrays.asList("if_td", "hide_visit_record",
            "say_hello_setting", "chat_setting", "share_setting"));
    /**
     * Image fields stored as URLs (nick_img with the avatar style "/nick"); voice stays the key the app uploaded
     * (the app prefixes its own media host).
     */
    private static final Set<String> URLS = new HashSet<>(Arrays.asList("nick_img", "wechat_code"));

    private UserApi() {
    }

    static void register(BackendServer s) {
        s.on("sms/reg_send", UserApi::smsSend);
        s.on("user/login", UserApi::login);
        s.on("user/register", UserApi::registerUser);
        s.on("user/user_info", c -> c.db.info(c.me(), c.myId(), c.token));
        s.on("info/hy_info", UserApi::hyInfo);
        s.on("info/info_update", UserApi::update);
        s.on("info/update_pipei", UserApi::update);
        s.on("user/change_pass", UserApi::changePass);
        s.on("user/for_get_pass", UserApi::resetPass);
        s.on("user/oauth", UserApi::bind);
        s.on("chat_group/user_sign", c -> Api.obj("sig", imSig(c.me().getString("bianhao"))));
        s.on("public/oss_token", Uploads::ossToken);
        s.on("sns/oauth2/access_token", UserApi::wechatToken);
        s.on("admin/grant", UserApi::grant);
        s.on("info/login_time", c -> {
            JSONObject u = c.user("bianhao");
            return Api.obj("login_time", Api.fmt(u.getLongValue("login_time")),
                    "last_login_time", Api.fmt(u.getLongValue(u.containsKey("last_login_time") ? "last_login_time" : "login_time")));
        });
        s.on("info/certification", c -> {
            JSONObject me = c.me();
            String name = c.need("name", "姓名"), idcard = c.need("idcard", "身份证号");
            if (!idcard.matches("\\d{17}[\\dXx]")) throw Api.fail("身份证号格式不正确");
            // the app's transfer dialog shows this text without its first and last character
            if (idcardOwner(c, idcard) != null) throw Api.fail("「该身份证已认证其他账号，是否转移到当前账号？」");
            me.put("real_name", name);
            me.put("idcard", idcard);
            me.put("if_hava_rz", "1");
            return null;
        });
        // moves the real-name verification of an ID card from the account holding it to this one
        s.on("august/idcard/force", c -> {
            JSONObject me = c.me();
            if (!c.str("bianhao").equals(me.getString("bianhao"))) throw Api.fail("无权操作");
            JSONObject from = idcardOwner(c, c.need("idcard", "身份证号"));
            if (from == null) throw Api.fail("该身份证未认证其他账号");
            me.put("real_name", from.getString("real_name"));
            me.put("idcard", from.getString("idcard"));
            me.put("if_hava_rz", "1");
            from.put("real_name", "");
            from.put("idcard", "");
            from.put("if_hava_rz", "0");
            return null;
        });
    }

    /** Another account verified with this ID card, or null. */
    private static JSONObject idcardOwner(Api.Call c, String idcard) {
        for (JSONObject u : c.db.users.values()) {
            if (u != c.me() && idcard.equalsIgnoreCase(u.getString("idcard"))) return u;
        }
        return null;
    }

    /** The IM sign for a user id: what chat_group/user_sign hands out and im/login checks. */
    static String imSig(String bianhao) {
        return Uploads.sign("im:" + bianhao);
    }

    private static Object smsSend(Api.Call c) {
        String phone = c.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) throw Api.fail("手机号格式不正确");
        String type = c.str("type");
        boolean known = c.db.userByPhone(phone) != null;
        if (type.equals("reg") && known) throw Api.fail("该手机号已注册");
        if (type.equals("reset") && !known) throw Api.fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.db.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        c.msg = "验证码已发送";
        return null;
    }

    private static void checkCode(Api.Call c, String phone, String code) {
        String sent = c.db.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw Api.fail("验证码错误");
        c.db.smsCodes.remove(phone);
    }

    private static JSONObject answer(Api.Call c, JSONObject u, boolean isNew) {
        String token = c.db.signIn(u);
        JSONObject info = c.db.info(u, u.getString("bianhao"), token);
        info.put("newuser", isNew ? "ok" : "");
        c.msg = "登录成功";
        return info;
    }

    private static Object login(Api.Call c) {
        String type = c.str("type");
        if (type.equals("jglogin")) {
            // The one-key token names the SIM's number; the stand-in reads a phone number from it.
            String text = new String(Base64.getMimeDecoder().decode(c.str("code")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("1\\d{10}").matcher(text);
            if (!m.find()) throw Api.fail("一键登录失败，请使用其他方式登录");
            JSONObject u = c.db.userByPhone(m.group());
            return u != null ? answer(c, u, false) : answer(c, c.db.newUser(m.group(), null), true);
        }
        if (!type.isEmpty() && c.has("openid")) {
            String b = c.db.oauth.get(type + ":" + c.any("unionid", "openid"));
            if (b == null) b = c.db.oauth.get(type + ":" + c.str("openid"));
            if (b == null || !c.db.users.containsKey(b)) throw new Api.Fail(40006, "请先绑定手机号");
            return answer(c, c.db.users.get(b), false);
        }
        String phone = c.any("phone", "username", "mobile");
        if (phone.isEmpty()) throw Api.fail("请输入手机号");
        String code = c.any("vcode", "code", "sms_code", "smscode", "yzm");
        if (!code.isEmpty()) {
            checkCode(c, phone, code);
            JSONObject u = c.db.userByPhone(phone);
            return u != null ? answer(c, u, false) : answer(c, c.db.newUser(phone, null), true);
        }
        String pwd = c.str("password");
        if (pwd.isEmpty()) throw Api.fail("请输入密码");
        JSONObject u = c.db.userByPhone(phone);
        if (u == null || u.getString("password").isEmpty() || !u.getString("password").equalsIgnoreCase(pwd)) {
            throw Api.fail("账号或密码错误");
        }
        return answer(c, u, false);
    }

    private static Object registerUser(Api.Call c) {
        String phone = c.need("phone", "手机号");
        String pwd = c.need("password", "密码");
        if (c.db.userByPhone(phone) != null) throw Api.fail("该手机号已注册");
        checkCode(c, phone, c.need("vcode", "验证码"));
        JSONObject u = c.db.newUser(phone, pwd);
        u.put("xjd", c.str("xjd"));
        u.put("ip", c.str("ip"));
        u.put("invite_code", c.str("invite_code"));
        c.msg = "注册成功";
        return answer(c, u, true);
    }

    private static Object hyInfo(Api.Call c) {
        JSONObject me = c.meOrNull();
        JSONObject u = c.user("df_bh");
        String b = u.getString("bianhao");
        if (me != null && !me.getString("bianhao").equals(b) && me.getIntValue("hide_visit_record") == 0) {
            String mine = me.getString("bianhao");
            c.db.t("visit").removeIf(r -> mine.equals(r.getString("bianhao")) && b.equals(r.getString("df_bh")));
            c.db.insert("visit", Api.obj("bianhao", mine, "df_bh", b));
        }
        return c.db.info(u, c.myId(), "");
    }

    /** Answers the names of the fields it saved, as text (the profile-edit presenter reads a String). */
    private static Object update(Api.Call c) {
        JSONObject me = c.me();
        StringBuilder saved = new StringBuilder();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue() == null || e.getValue().equals("null") ? "" : e.getValue().trim();
            if (k.startsWith("df_")) {
                me.getJSONObject("pipei").put(k, v);
            } else if (k.equals("grzp")) {
                me.put("grzp", Api.arr(c.db.urls(Api.split(v))));
            } else if (LOCKED.contains(k)) {
                continue;
            } else if (INTS.contains(k)) {
                me.put(k, c.num(k, 0));
            } else if (URLS.contains(k)) {
                me.put(k, k.equals("nick_img") ? c.db.avatar(v) : c.db.url(v));
            } else {
                me.put(k, v);
            }
            saved.append(saved.length() == 0 ? "" : ",").append(k);
        }
        c.msg = "保存成功";
        return saved.toString();
    }

    private static Object changePass(Api.Call c) {
        JSONObject me = c.me();
        String old = c.need("old_pass", "原密码"), now = c.need("new_pass", "新密码");
        if (!me.getString("password").isEmpty() && !me.getString("password").equalsIgnoreCase(old)) {
            throw Api.fail("原密码错误");
        }
        me.put("password", now);
        c.msg = "修改成功";
        return c.db.info(me, me.getString("bianhao"), c.token);
    }

    private static Object resetPass(Api.Call c) {
        String phone = c.need("phone", "手机号");
        JSONObject u = c.db.userByPhone(phone);
        if (u == null) throw Api.fail("该手机号未注册");
        String pwd = c.need("password", "新密码");
        checkCode(c, phone, c.need("vcode", "验证码"));
        u.put("password", pwd);
        c.msg = "密码已重置";
        return null;
    }

    private static Object bind(Api.Call c) {
        String type = c.need("type", "登录方式"), openid = c.need("openid", "openid");
        JSONObject u = c.db.userByPhone(c.need("phone", "手机号"));
        if (u == null) throw Api.fail("该手机号未注册");
        String pwd = c.need("password", "密码");
        if (u.getString("password").isEmpty() || !u.getString("password").equalsIgnoreCase(pwd)) {
            throw Api.fail("账号或密码错误");
        }
        c.db.oauth.put(type + ":" + openid, u.getString("bianhao"));
        if (c.has("unionid")) c.db.oauth.put(type + ":" + c.str("unionid"), u.getString("bianhao"));
        return answer(c, u, false);
    }

    /** Stand-in for WeChat's sns/oauth2/access_token (bare JSON): the openid is derived from the auth code. */
    private static Object wechatToken(Api.Call c) {
        String code = c.need("code", "code");
        String id = Store.md5("wx:" + code).substring(0, 24);
        return new Api.Raw(Api.obj("access_token", Store.md5("at:" + code), "expires_in", 7200,
                "refresh_token", Store.md5("rt:" + code), "openid", "o" + id, "unionid", "u" + id, "scope", "snsapi_userinfo"));
    }

    /**
     * Test-only: {bianhao, vip, aqd} sets the VIP kind (0 none, 1 gold, 2 black gold; is_vip carries the
     * same number, as the stealth switch reads is_vip "2") for 30 days, and the love beans.
     */
    private static Object grant(Api.Call c) {
        JSONObject u = c.user("bianhao");
        if (c.has("vip")) {
            int vip = c.num("vip", 0);
            u.put("vip_cate", vip);
            u.put("vip_level", vip);
            u.put("is_vip", String.valueOf(vip));
            u.put("vip_end_time", vip > 0 ? Api.now() + 30L * 86400 : 0L);
        }
        if (c.has("aqd")) u.put("aiqing_dou", c.num("aqd", 0));
        return c.db.userView(u, "");
    }
}
