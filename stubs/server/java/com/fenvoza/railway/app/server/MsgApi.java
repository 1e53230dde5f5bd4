package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Notices addressed to the user, with per-user read and favourite state. */
final class MsgApi {

    private MsgApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "msgApi/msgCount", MsgApi::count);
        s.route("GET", "msgApi", MsgApi::list);
        s.route("GET", "msgApi/{msgId}", MsgApi::detail);
    }

    static JsonObject count(Req r) {
        Data.User u = r.needUser();
        int unread = 0;
        for (Data.Message m : r.data.messagesFor(u)) if (!m.readby.contains(u.username)) unread++;
        JsonObject o = r.ok("成功");
        o.addProperty("msgCount", unread);
        return o;
    }

    /** title (pre-encoded by the app) filters on the title; rows carry the content as plain text. */
    static JsonObject list(Req r) {
        Data.User u = r.needUser();
        String title = r.twice("title").trim();
        List<Data.Message> found = new ArrayList<>();
        for (Data.Message m : r.data.messagesFor(u)) if (m.title.contains(title)) found.add(m);
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Message m : r.page(found)) {
            JsonObject o = row(r, u, m);
            o.addProperty("content", m.content.replaceAll("<[^>]*>", ""));
            rows.add(o);
        }
        return r.list(rows);
    }

    /** Opening a message marks it read for the user. */
    static JsonObject detail(Req r) {
        Data.User u = r.needUser();
        Data.Message m = r.data.message(r.path.get("msgId"));
        if (m == null || !r.data.messagesFor(u).contains(m)) throw Req.fail("该消息不存在或已删除");
        if (!m.readby.contains(u.username)) m.readby.add(u.username);
        return r.ok(row(r, u, m));
    }

    private static JsonObject row(Req r, Data.User u, Data.Message m) {
        JsonObject o = r.tree(m);
        o.remove("to");
        o.remove("readby");
        o.addProperty("readstatus", m.readby.contains(u.username) ? "1" : "0");
        o.addProperty("hasfav", String.valueOf(r.data.favorite(u, m.id, "6") != null));
        return o;
    }
}
