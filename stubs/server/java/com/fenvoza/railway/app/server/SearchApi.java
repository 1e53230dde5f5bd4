package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Article search (api.md #16) and the culture home (#3). */
final class SearchApi {

    private SearchApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "cultural/index", r -> IndexApi.menus(r, r.data.culture));
        s.route("GET", "searchApi", SearchApi::search);
    }

    /** query, URL-encoded by the app and so decoded twice: the articles whose titles hold it, newest first; name = their catalogue. */
    static JsonObject search(Req r) {
        r.user();
        String query = r.twice("query").trim();
        if (query.isEmpty()) throw Req.fail("请输入关键字");
        List<Data.Article> found = new ArrayList<>();
        for (Data.Article a : ArticleApi.newest(r.data.articles)) if (a.title.contains(query)) found.add(a);
        List<Data.Article> page = r.page(found);
        List<JsonObject> rows = ArticleApi.rows(r, page);
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("name", r.data.catalogName(page.get(i).catalogAlias));
        return r.list(rows);
    }
}
