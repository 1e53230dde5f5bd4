package com.fenvoza.railway.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** The logged-in user's own changes: password, mobile, postal address, avatar (api.md #10–#13). */
final class PersonalApi {

    private PersonalApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "users/update/password", PersonalApi::password);
        s.route("POST", "users/bind/mobile", PersonalApi::bindMobile);
        s.route("PUT", "users/address/{username}", PersonalApi::address);
        s.route("POST", "users/update/logofile", PersonalApi::logofile);
    }

    /** oldPassWord must be the current one; passWord and confirmPassWord the same new one. */
    static JsonObject password(Req r) {
        Data.User u = r.needUser();
        String password = r.q("passWord");
        if (!u.password.equals(r.q("oldPassWord"))) throw Req.fail("原密码错误");
        if (password.isEmpty()) throw Req.fail("新密码不能为空");
        if (!password.equals(r.q("confirmPassWord"))) throw Req.fail("两次输入的密码不一致");
        u.password = password;
        return r.ok("密码修改成功，请重新登录");
    }

    /** The SMS code (authCode) of the new mobile; the code is used up. */
    static JsonObject bindMobile(Req r) {
        Data.User u = r.needUser();
        String mobile = r.q("mobile").trim();
        if (!AccountApi.smsValid(r, mobile, r.q("authCode").trim())) throw Req.fail("验证码错误");
        Data.User other = r.data.userByMobile(mobile);
        if (other != null && other != u) throw Req.fail("该手机号已被绑定");
        u.mobile = mobile;
        r.data.smsCodes.remove(mobile);
        return r.ok("手机号绑定成功");
    }

    static JsonObject address(Req r) {
        Data.User u = r.needUser();
        if (!u.username.equals(r.path.get("username"))) throw Req.fail("无权修改该用户的地址");
        String address = r.q("address").trim();
        if (address.isEmpty()) throw Req.fail("地址不能为空");
        u.address = address;
        return r.ok("地址修改成功");
    }

    /** JSON body {userName, logoFile (Base64 PNG with line breaks), end, token, apiToken}: stored under files/, answers its URL. */
    static JsonObject logofile(Req r) {
        JsonObject body = ApiServer.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
        if (body != null) for (Map.Entry<String, JsonElement> e : body.entrySet()) r.params.put(e.getKey(), e.getValue().getAsString());
        if (!r.data.config.apiToken.equals(r.q("apiToken"))) throw Req.fail("apiToken 无效");
        Data.User u = r.needUser();
        byte[] png;
        try {
            png = Base64.getMimeDecoder().decode(r.q("logoFile"));
        } catch (IllegalArgumentException e) {
            png = new byte[0];
        }
        if (png.length < 8 || png[0] != (byte) 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') throw Req.fail("图片格式不正确");
        String name = "avatar_" + u.username + "_" + r.data.nextId() + ".png";
        r.data.files.put(name, png);
        u.logofile = name;
        JsonObject o = r.ok("头像修改成功");
        o.addProperty("logofile", r.server.file(name));
        return o;
    }
}
