package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Article lists by catalogue alias and the article detail. */
final class ArticleApi {

    private ArticleApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "apiArticle", ArticleApi::list);
        s.route("GET", "apiArticle/{articleid}", ArticleApi::detail);
    }

    /** catalogAlias, pageIndex, pageSize; sortType=Hot orders by likes. */
    static JsonObject list(Req r) {
        if (r.has("contentType")) return LearnApi.list(r);
        List<Data.Article> all = newest(r.data.articles(r.q("catalogAlias")));
        if ("Hot".equals(r.q("sortType"))) all.sort((a, b) -> r.data.praiseCount(b) - r.data.praiseCount(a));
        return r.list(rows(r, r.page(all)));
    }

    /** The article with the caller's praise/collect flags; a known caller gets a browse record. */
    static JsonObject detail(Req r) {
        Data.Article a = r.data.article(r.path.get("articleid"));
        if (a == null) throw Req.fail("该内容不存在或已删除");
        // TheoryReading/LearnAids/SeniorManagerDetail send userName without token
        Data.User u = r.has("token") ? r.user() : r.named();
        JsonObject o = r.ok(a, "logofile", "externallinks");
        o.remove("catalogAlias");
        o.addProperty("praisenum", r.data.praiseCount(a));
        o.addProperty("commentnum", r.data.commentCount(a.id));
        o.addProperty("cleartagcontent", a.bodytext.replaceAll("<[^>]*>", ""));
        o.addProperty("praise", String.valueOf(r.data.praised(u, a.id)));
        o.addProperty("collect", String.valueOf(r.data.favorite(u, a.id, a.restype) != null));
        o.addProperty("shareurl", r.server.file("article_" + a.id + ".html"));
        LearnApi.learnFields(r.data, u, a, o);
        if (u != null) r.data.browse(u, a.id, a.restype, a.title, r.data.catalogName(a.catalogAlias));
        return o;
    }

    static List<Data.Article> newest(List<Data.Article> list) {
        List<Data.Article> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> b.publishdate.compareTo(a.publishdate));
        return sorted;
    }

    /** List rows: the article without its body, counts computed. */
    static List<JsonObject> rows(Req r, List<Data.Article> articles) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Article a : articles) {
            JsonObject o = r.tree(a, "logofile", "externallinks");
            o.remove("bodytext");
            o.remove("catalogAlias");
            o.addProperty("praisenum", r.data.praiseCount(a));
            o.addProperty("commentnum", r.data.commentCount(a.id));
            rows.add(o);
        }
        return rows;
    }
}
