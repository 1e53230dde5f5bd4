package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.Random;

/** SMS codes, login (and later register, passwords, profile changes). */
final class AccountApi {

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "smscodes", AccountApi::smsCode);
        s.route("POST", "users/sessions", AccountApi::login);
    }

    /** Issues a 6-digit code for the mobile and remembers it (Data.smsCodes). */
    static JsonObject smsCode(Req r) {
        String mobile = r.q("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号码");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.data.smsCodes.put(mobile, code);
        JsonObject o = r.ok("验证码已发送，请注意查收");
        o.addProperty("smscode", code);
        return o;
    }

    /** True if code is the last one issued for the mobile. */
    static boolean smsValid(Req r, String mobile, String code) {
        return !code.isEmpty() && code.equals(r.data.smsCodes.get(mobile));
    }

    /** loginType 0: userName + password; loginType 1: userName = mobile, password = SMS code. */
    static JsonObject login(Req r) {
        String name = r.q("userName").trim(), password = r.q("password");
        Data.User u;
        if ("1".equals(r.q("loginType"))) {
            u = r.data.userByMobile(name);
            if (!smsValid(r, name, password)) throw Req.fail("验证码错误");
            if (u == null) throw Req.fail("该手机号未注册");
        } else {
            u = r.data.user(name);
            if (u == null || !u.password.equals(password)) throw Req.fail("用户名或密码错误");
        }
        return profile(r, u, r.data.login(u), "登录成功");
    }

    /** The user's profile fields as login answers them (no password). */
    static JsonObject profile(Req r, Data.User u, String token, String message) {
        JsonObject o = r.ok(u, "logofile");
        o.remove("password");
        o.addProperty("token", token);
        o.addProperty("aboutappid", r.data.config.aboutappid);
        o.addProperty("contactusid", r.data.config.contactusid);
        o.addProperty("message", message);
        return o;
    }
}
