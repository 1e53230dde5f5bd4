package com.fenvoza.railway.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Frontline reports (一线采风, api.md #34-#36): the approved list, the user's own reports in every review state,
 * the detail, and the multipart upload that keeps a report pending review (auditstatus "0"). Reports are approved
 * ("30") or returned ("40") by the editors; the seed data holds each state.
 */
final class CollectingApi {

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private CollectingApi() {
    }

    static void register(ApiServer s) {
        FavoriteApi.lookup("5", (d, id) -> {
            Data.Post p = post(d, id);
            return p == null ? null : new String[]{p.title, "一线采风"};
        });
        s.route("GET", "collecting", CollectingApi::list);
        s.route("GET", "collecting/{id}", CollectingApi::detail);
        s.route("POST", "collecting/spotAdd", CollectingApi::add);
    }

    /** mine=false: the approved reports; mine=true: all reports of userName (no token sent). Newest first. */
    static JsonObject list(Req r) {
        boolean mine = "true".equals(r.q("mine"));
        Data.User u = r.named();
        if (mine && u == null) throw Req.fail("请先登录");
        List<Data.Post> found = new ArrayList<>();
        for (Data.Post p : r.data.posts)
            if (mine ? p.username.equals(u.username) : "30".equals(p.auditstatus)) found.add(p);
        found.sort((a, b) -> b.addtime.compareTo(a.addtime));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Post p : r.page(found)) rows.add(row(r, p));
        return r.list(rows);
    }

    /** An approved report, or one of the caller's own, with the caller's praise/collect flags. */
    static JsonObject detail(Req r) {
        Data.User u = r.needUser();
        Data.Post p = post(r.data, r.path.get("id"));
        if (p == null || !"30".equals(p.auditstatus) && !p.username.equals(u.username)) throw Req.fail("该内容不存在或已删除");
        JsonObject o = r.ok("成功");
        for (Map.Entry<String, JsonElement> e : row(r, p).entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("authorrealname", r.data.user(p.username).realname);
        o.addProperty("contenttypeid", "5");
        o.addProperty("praise", String.valueOf(r.data.praised(u, p.id)));
        o.addProperty("collect", String.valueOf(r.data.favorite(u, p.id, "5") != null));
        return o;
    }

    /** Multipart: userName, title, summary, contentID ("" = new, else a returned report of the caller), token; file part spotImage or video. */
    static JsonObject add(Req r) {
        Map<String, byte[]> files = parts(r);
        Data.User u = r.needUser();
        String title = r.q("title").trim(), summary = r.q("summary").trim(), id = r.q("contentID");
        byte[] image = files.get("spotImage"), video = files.get("video");
        if (title.isEmpty()) throw Req.fail("标题不能为空");
        if (summary.isEmpty()) throw Req.fail("内容不能为空");
        if (image != null && image.length > 1 << 20 || video != null && video.length > 200 << 20) throw Req.fail("文件过大，请重新选择！");
        Data.Post p = post(r.data, id);
        if (id.isEmpty()) {
            if (image == null && video == null) throw Req.fail("请选择图片或视频");
            p = new Data.Post();
            p.id = r.data.nextId();
            p.username = u.username;
            r.data.posts.add(p);
        } else if (p == null || !p.username.equals(u.username) || !"40".equals(p.auditstatus)) {
            throw Req.fail("该投稿不能修改");
        }
        if (image != null || video != null) {
            p.picture = String.valueOf(image != null);
            p.video = String.valueOf(image == null);
            p.sourceurl = "spot_" + p.id + (image != null ? ".png" : ".mp4");
            p.logofile = "spot_" + p.id + ".png";
            r.data.files.put(p.sourceurl, image != null ? image : video);
        }
        p.title = title;
        p.summary = summary;
        p.auditstatus = "0";
        p.addtime = Data.now();
        return r.ok("投稿成功，请等待审核");
    }

    static Data.Post post(Data d, String id) {
        for (Data.Post p : d.posts) if (p.id.equals(id)) return p;
        return null;
    }

    /** BrokeDataBean: the report with its author, counts and restype 5. */
    private static JsonObject row(Req r, Data.Post p) {
        Data.User author = r.data.user(p.username);
        JsonObject o = r.tree(p, "sourceurl", "logofile");
        o.remove("username");
        o.addProperty("restype", "5");
        o.addProperty("authorface", r.server.file(author.logofile));
        o.addProperty("realname", author.realname);
        o.addProperty("branchname", author.branchname);
        o.addProperty("commentnum", String.valueOf(r.data.commentCount(p.id)));
        int praises = p.praisenum;
        for (String like : r.data.praises) if (like.endsWith("|" + p.id)) praises++;
        o.addProperty("praisenum", String.valueOf(praises));
        return o;
    }

    /** The parts of a multipart/form-data body: text parts go into r.params, file parts (with a filename) are returned by name. */
    private static Map<String, byte[]> parts(Req r) {
        int at = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/form-data") || at < 0) throw Req.fail("请求格式错误");
        String boundary = "--" + r.contentType.substring(at + 9).replace("\"", "");
        Map<String, byte[]> files = new HashMap<>();
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
            if (!name.find()) continue;
            byte[] value = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, end).contains("filename=")) files.put(name.group(1), value);
            else r.params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
        return files;
    }
}
