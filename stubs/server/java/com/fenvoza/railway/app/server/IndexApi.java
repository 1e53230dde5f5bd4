package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Start-up page, home page, app version. */
final class IndexApi {

    private IndexApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "startupPage/data", r -> r.ok(r.data.startup, "logo"));
        s.route("POST", "v2/index/data", IndexApi::index);
        s.route("GET", "getAppVersion", r -> r.ok(r.data.version, "apkDownloadUrl"));
    }

    /** Menu grid, banner, special-topics image and the newest hot news. */
    static JsonObject index(Req r) {
        JsonObject o = menus(r, r.data.index);
        o.add("special", r.tree(r.data.index.special, "logofile"));
        List<Data.Article> hot = ArticleApi.newest(r.data.articles("rdxw_rdxw"));
        o.add("hotnews", Req.array(ArticleApi.rows(r, hot.subList(0, Math.min(5, hot.size())))));
        return o;
    }

    static JsonObject menus(Req r, Data.Index index) {
        JsonObject o = r.ok("成功");
        o.add("iconmenu", Req.array(r.trees(index.iconmenu, "menuicon")));
        o.add("ciclepicture", Req.array(r.trees(index.ciclepicture, "picture", "externallinks")));
        return o;
    }
}
