package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The user's browse records and bookmarks, newest first, and their deletion (api.md #42–#44, #46). */
final class RecordApi {

    private RecordApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "browseRecordsApi", RecordApi::browses);
        s.route("DELETE", "browseRecordsApi/{id}", RecordApi::deleteBrowse);
        s.route("GET", "bookMarkApi", RecordApi::bookmarks);
        s.route("DELETE", "bookMarkApi/{id}", RecordApi::deleteBookmark);
    }

    static JsonObject browses(Req r) {
        Data.User u = r.needUser();
        List<Data.Browse> mine = new ArrayList<>();
        for (Data.Browse b : r.data.browses) if (b.username.equals(u.username)) mine.add(0, b);
        return rows(r, r.page(mine));
    }

    static JsonObject deleteBrowse(Req r) {
        Data.User u = r.needUser();
        String id = r.path.get("id");
        if (!r.data.browses.removeIf(b -> b.id.equals(id) && b.username.equals(u.username))) throw Req.fail("该记录不存在");
        return r.ok("删除成功");
    }

    static JsonObject bookmarks(Req r) {
        Data.User u = r.needUser();
        List<Data.Bookmark> mine = new ArrayList<>();
        for (Data.Bookmark b : r.data.bookmarks) if (b.username.equals(u.username)) mine.add(0, b);
        return rows(r, r.page(mine));
    }

    static JsonObject deleteBookmark(Req r) {
        Data.User u = r.needUser();
        String id = r.path.get("id");
        if (!r.data.bookmarks.removeIf(b -> b.id.equals(id) && b.username.equals(u.username))) throw Req.fail("该书签不存在");
        return r.ok("删除成功");
    }

    private static JsonObject rows(Req r, List<?> page) {
        List<JsonObject> rows = r.trees(page);
        for (JsonObject row : rows) row.remove("username");
        return r.list(rows);
    }
}
