package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments on a content with their replies and supports (api.md #19-#22). A content's comment count
 * is {@link Data#commentCount}: every comment on it, replies included.
 */
final class CommentApi {

    private CommentApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "users/comment/list", CommentApi::list);
        s.route("GET", "users/comment/detail", CommentApi::detail);
        s.route("POST", "users/comment/add", CommentApi::add);
        s.route("POST", "users/comment/support", CommentApi::support);
    }

    /** id = content id; one page of its top-level comments, newest first, each with all its replies. */
    static JsonObject list(Req r) {
        Data.User viewer = r.user();
        List<Data.Comment> tops = new ArrayList<>();
        for (int i = r.data.comments.size() - 1; i >= 0; i--) {
            Data.Comment c = r.data.comments.get(i);
            if (c.contentid.equals(r.q("id")) && c.parentid.isEmpty()) tops.add(c);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Comment c : r.page(tops)) {
            rows.add(row(r, c, viewer, "", thread(r, c, viewer)));
        }
        JsonObject o = r.list(rows);
        o.addProperty("total", String.valueOf(r.data.commentCount(r.q("id"))));
        return o;
    }

    /** commentID of content id: the comment with one page of its direct replies, each with its own replies. */
    static JsonObject detail(Req r) {
        Data.User viewer = r.user();
        Data.Comment c = r.data.comment(r.q("commentID"));
        if (c == null || !c.contentid.equals(r.q("id"))) throw Req.fail("该评论不存在或已删除");
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Comment reply : r.page(replies(r.data, c, false))) {
            rows.add(row(r, reply, viewer, c.id, thread(r, reply, viewer)));
        }
        JsonObject head = row(r, c, viewer, c.parentid, children(replies(r.data, c, true).size(), rows));
        List<JsonObject> data = new ArrayList<>();
        data.add(head);
        JsonObject o = r.list(data);
        o.addProperty("total", String.valueOf(r.data.commentCount(c.contentid)));
        return o;
    }

    /** contentID, cmntContent, parentID ("" = a top-level comment, else the comment answered). */
    static JsonObject add(Req r) {
        Data.User u = r.needUser();
        String content = r.q("cmntContent").trim(), parentId = r.q("parentID");
        if (r.q("contentID").isEmpty()) throw Req.fail("该内容不存在或已删除");
        if (content.isEmpty()) throw Req.fail("评论内容不能为空");
        Data.Comment parent = r.data.comment(parentId);
        if (!parentId.isEmpty() && (parent == null || !parent.contentid.equals(r.q("contentID"))))
            throw Req.fail("该评论不存在或已删除");
        Data.Comment c = new Data.Comment();
        c.id = r.data.nextId();
        c.contentid = r.q("contentID");
        c.username = u.username;
        c.parentid = parentId;
        c.content = content;
        c.addtime = Data.now();
        r.data.comments.add(c);
        return r.ok(parentId.isEmpty() ? "评论成功" : "回复成功");
    }

    /** commentID, type=support: one support per user and comment. */
    static JsonObject support(Req r) {
        Data.User u = r.needUser();
        Data.Comment c = r.data.comment(r.q("commentID"));
        if (c == null) throw Req.fail("该评论不存在或已删除");
        if (c.supporters.contains(u.username)) throw Req.fail("您已点过赞");
        c.supporters.add(u.username);
        JsonObject o = r.ok("点赞成功");
        o.addProperty("commSupport", "true");
        o.addProperty("supporterCount", String.valueOf(c.supporters.size()));
        o.addProperty("antiCount", "0");
        return o;
    }

    /** The direct replies of c, or all its descendants (all), oldest first. */
    private static List<Data.Comment> replies(Data d, Data.Comment c, boolean all) {
        List<Data.Comment> found = new ArrayList<>();
        for (Data.Comment x : d.comments) {
            Data.Comment p = d.comment(x.parentid);
            while (all && p != null && !p.id.equals(c.id)) p = d.comment(p.parentid);
            if (p != null && p.id.equals(c.id)) found.add(x);
        }
        return found;
    }

    /** All replies below c as ChildReplayBean, or null when it has none. */
    private static JsonObject thread(Req r, Data.Comment c, Data.User viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Comment x : replies(r.data, c, true)) rows.add(row(r, x, viewer, c.id, null));
        return rows.isEmpty() ? null : children(rows.size(), rows);
    }

    /** ChildReplayBean: replytotal = all replies of the comment, replydata = the rows shown. */
    private static JsonObject children(int total, List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("replytotal", total);
        o.addProperty("replycount", rows.size());
        o.add("replydata", Req.array(rows));
        return o;
    }

    /** CommentListBean; the respondent is "" when the comment answers owner (the comment it is listed under). */
    private static JsonObject row(Req r, Data.Comment c, Data.User viewer, String owner, JsonObject children) {
        Data.User author = r.data.user(c.username);
        Data.Comment parent = r.data.comment(c.parentid);
        Data.User respondent = parent == null || parent.id.equals(owner) ? null : r.data.user(parent.username);
        Data.Article article = r.data.article(c.contentid);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("realname", author.realname);
        o.addProperty("stations", author.stations);
        o.addProperty("logofile", r.server.file(author.logofile));
        o.addProperty("supportercount", String.valueOf(c.supporters.size()));
        o.addProperty("content", c.content);
        o.addProperty("addtime", c.addtime);
        o.addProperty("isusercommsupport", String.valueOf(viewer != null && c.supporters.contains(viewer.username)));
        o.addProperty("type", article == null ? "" : article.contenttypeid);
        o.addProperty("respondentrealname", respondent == null ? "" : respondent.realname);
        o.addProperty("respondentstations", respondent == null ? "" : respondent.stations);
        if (children != null) o.add("children", children);
        return o;
    }
}
