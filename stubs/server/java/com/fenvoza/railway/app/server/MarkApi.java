package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

/** Adding a bookmark from a reader's text selection (api.md #45); RecordApi lists and deletes them. */
final class MarkApi {

    private MarkApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "bookMarkApi", MarkApi::add);
    }

    /** positionY, positionX, summary (the selected text), resTitle, resType, resID. */
    static JsonObject add(Req r) {
        Data.User u = r.needUser();
        if (r.q("resID").isEmpty()) throw Req.fail("该内容不存在或已删除");
        if (r.q("summary").trim().isEmpty()) throw Req.fail("请先选择文字");
        Data.Article a = r.data.article(r.q("resID"));
        Data.Bookmark b = new Data.Bookmark();
        b.id = r.data.nextId();
        b.username = u.username;
        b.resid = r.q("resID");
        b.restype = r.q("resType");
        b.restitle = r.q("resTitle");
        b.catalogname = a == null ? "" : r.data.catalogName(a.catalogAlias);
        b.summary = r.q("summary");
        b.positionx = r.q("positionX");
        b.positiony = String.valueOf(r.num("positionY", 0));
        b.addtime = Data.now();
        r.data.bookmarks.add(b);
        return r.ok("添加书签成功");
    }
}
