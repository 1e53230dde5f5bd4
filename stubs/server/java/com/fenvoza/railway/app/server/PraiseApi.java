package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

/** Likes (api.md #23): one per user and content, kept in {@link Data#praises}. */
final class PraiseApi {

    private PraiseApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "users/praise/add", PraiseApi::add);
    }

    /** contentID, contentType. */
    static JsonObject add(Req r) {
        Data.User u = r.needUser();
        String id = r.q("contentID");
        if (id.isEmpty()) throw Req.fail("该内容不存在或已删除");
        if (!r.data.praises.add(u.username + "|" + id)) throw Req.fail("您已点过赞");
        return r.ok("点赞成功");
    }
}
