package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.Random;

/** SMS codes, login, register, forgotten password and its reset. */
final class AccountApi {

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "smscodes", AccountApi::smsCode);
        s.route("POST", "users/sessions", AccountApi::login);
        s.route("PUT", "users/status/{name}", AccountApi::register);
        s.route("POST", "users/password", AccountApi::forgotPassword);
        s.route("PUT", "users/password/{username}", AccountApi::resetPassword);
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

    /** A new user: username = the account (path and cardNo), with mobile and password; other profile fields empty. */
    static JsonObject register(Req r) {
        String name = r.path.get("name").trim(), mobile = r.q("mobile").trim(), password = r.q("password");
        if (name.isEmpty()) throw Req.fail("账号不能为空");
        if (!mobile.matches("1\\d{10}")) throw Req.fail("请输入正确的手机号码");
        if (password.isEmpty()) throw Req.fail("密码不能为空");
        if (r.data.user(name) != null) throw Req.fail("该账号已注册");
        if (r.data.userByMobile(mobile) != null) throw Req.fail("该手机号已注册");
        Data.User u = new Data.User();
        u.username = name;
        u.mobile = mobile;
        u.password = password;
        u.memberid = r.data.nextId();
        u.realname = u.email = u.logofile = u.branchname = u.branchinnercode = u.stations = u.jobstate = u.sex = u.ethnicgroup
                = u.politicalstatus = u.joblevel = u.idnumber = u.address = "";
        u.centerpriv = u.highpriv = "N";
        r.data.users.add(u);
        return r.ok("注册成功，请登录");
    }

    /** Step 1: the SMS code of a registered mobile gives the user name to reset. */
    static JsonObject forgotPassword(Req r) {
        String mobile = r.q("mobile").trim();
        if (!smsValid(r, mobile, r.q("smsCode").trim())) throw Req.fail("验证码错误");
        Data.User u = r.data.userByMobile(mobile);
        if (u == null) throw Req.fail("该手机号未注册");
        JsonObject o = r.ok("验证成功，请设置新密码");
        o.addProperty("username", u.username);
        return o;
    }

    /** Step 2: the user's mobile and its SMS code again, then the new password; the code is used up. */
    static JsonObject resetPassword(Req r) {
        Data.User u = r.data.user(r.path.get("username"));
        String mobile = r.q("mobile").trim(), password = r.q("newPassword");
        if (u == null || !mobile.equals(u.mobile) || !smsValid(r, mobile, r.q("smsCode").trim())) throw Req.fail("验证信息已失效，请重新验证");
        if (password.isEmpty()) throw Req.fail("新密码不能为空");
        u.password = password;
        r.data.smsCodes.remove(mobile);
        return r.ok("密码重置成功");
    }
}
