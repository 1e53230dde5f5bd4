package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Media centre: newspaper issues (pages and their articles, the publishing calendar) and the video centre. */
final class MediaApi {

    private MediaApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "television/video", MediaApi::videos);
        s.route("GET", "television/video/{id}", MediaApi::video);
        s.route("GET", "onlineRead/railwayNewspaper", MediaApi::newspaper);
        s.route("GET", "onlineRead/news", MediaApi::news);
        s.route("POST", "onlineRead/effectiveperiod", MediaApi::effectivePeriod);
    }

    /** Columns with their periods (newest first) and the recommended videos. */
    static JsonObject videos(Req r) {
        List<JsonObject> columns = new ArrayList<>();
        for (Data.VideoColumn c : r.data.videoColumns) {
            List<JsonObject> periods = new ArrayList<>();
            for (Data.Video v : newest(r.data.videos))
                if (v.column.equals(c.id)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", v.id);
                    p.addProperty("periods", v.periods);
                    periods.add(p);
                }
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.add("catalogdata", Req.array(periods));
            columns.add(o);
        }
        List<JsonObject> recommend = new ArrayList<>();
        for (Data.Video v : newest(r.data.videos)) if ("true".equals(v.recommend)) recommend.add(row(r, v));
        JsonObject o = r.list(columns);
        o.add("recommend", Req.array(recommend));
        return o;
    }

    /** A period's or recommended video's detail; only apiToken is sent, so praise is never the caller's. */
    static JsonObject video(Req r) {
        Data.Video v = r.data.video(r.path.get("id"));
        if (v == null) throw Req.fail("该视频不存在或已删除");
        JsonObject o = r.ok(row(r, v));
        o.addProperty("praise", "false");
        o.addProperty("shareurl", r.server.file("video_" + v.id + ".html"));
        return o;
    }

    private static JsonObject row(Req r, Data.Video v) {
        JsonObject o = r.tree(v, "filepath", "logofile");
        o.remove("column");
        o.remove("recommend");
        int praises = v.praisenum;
        for (String p : r.data.praises) if (p.endsWith("|" + v.id)) praises++;
        o.addProperty("praisenum", praises);
        o.addProperty("commentnum", r.data.commentCount(v.id));
        return o;
    }

    private static List<Data.Video> newest(List<Data.Video> list) {
        List<Data.Video> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> b.publishdate.compareTo(a.publishdate));
        return sorted;
    }

    /** The pages of the issue of typeAlias on date ("" = the latest; yyyy-MM-dd or yyyy-M-d); none when not published. */
    static JsonObject newspaper(Req r) {
        Data.Paper paper = null;
        String date = r.q("date").trim();
        for (Data.Paper p : r.data.papers)
            if (p.typeAlias.equals(r.q("typeAlias")) && (date.isEmpty() ? paper == null || p.date.compareTo(paper.date) > 0
                    : p.date.equals(padded(date)))) paper = p;
        List<JsonObject> pages = new ArrayList<>();
        if (paper != null) for (Data.Page page : paper.pages) {
            JsonObject o = new JsonObject();
            o.addProperty("nowdate", paper.nowdate);
            o.addProperty("sourcetitle", page.sourcetitle);
            o.addProperty("logofile", r.server.file(page.logofile));
            pages.add(o);
        }
        return r.list(pages);
    }

    /** The articles of page edition of issue period (nowdate). */
    static JsonObject news(Req r) {
        List<Data.Article> articles = new ArrayList<>();
        for (Data.Paper p : r.data.papers)
            if (p.typeAlias.equals(r.q("typeAlias")) && p.nowdate.equals(r.q("period")))
                for (Data.Page page : p.pages)
                    if (page.sourcetitle.equals(r.q("edition")))
                        for (String id : page.articles) if (r.data.article(id) != null) articles.add(r.data.article(id));
        return r.list(ArticleApi.rows(r, r.page(articles)));
    }

    /** The days of year/month with an issue of typeAlias, as the app reads them: a String like "[03, 15]". */
    static JsonObject effectivePeriod(Req r) {
        String month = String.format("%04d-%02d-", r.num("year", 0), r.num("month", 0));
        TreeSet<String> days = new TreeSet<>();
        for (Data.Paper p : r.data.papers)
            if (p.typeAlias.equals(r.q("typeAlias")) && p.date.startsWith(month)) days.add(p.date.substring(8));
        JsonObject o = r.ok("成功");
        o.addProperty("data", days.toString());
        return o;
    }

    /** yyyy-M-d as yyyy-MM-dd. */
    private static String padded(String date) {
        String[] ymd = date.split("-");
        if (ymd.length != 3) return date;
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (NumberFormatException e) {
            return date;
        }
    }
}
