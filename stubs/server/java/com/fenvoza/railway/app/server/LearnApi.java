package com.fenvoza.railway.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Learning garden (学习园地): home, classroom and secretary groups, learning lists and study records,
 * tests (papers marked on submit, sheets by answerid), credits (学分 ledger learnScores, 积分 points),
 * senior-management statistics and messages for a branch's leaders.
 */
final class LearnApi {

    private LearnApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "learnGarden/index", LearnApi::index);
        s.route("POST", "learnGarden/center", LearnApi::center);
        s.route("POST", "learnGarden/worker", LearnApi::worker);
        s.route("POST", "learnGarden/exams", LearnApi::exams);
        s.route("POST", "learnGarden/exams/paper", LearnApi::paper);
        s.route("POST", "learnGarden/exams/reanswer", LearnApi::reanswer);
        s.route("POST", "learnGarden/exams/submit", LearnApi::submit);
        s.route("POST", "learnGarden/LearnRecord/add", LearnApi::addRecord);
        s.route("POST", "learnGarden/learnCondition/condition", LearnApi::condition);
        s.route("POST", "learnGarden/learnCondition/search", LearnApi::search);
        s.route("POST", "learnGarden/leaveMessage/send", LearnApi::send);
        s.route("POST", "learnGarden/leaveMessage/list", LearnApi::messages);
        s.route("POST", "learnGarden/leaveMessage/detail", LearnApi::messageDetail);
        s.route("POST", "learnGarden/leaveMessage/reply", LearnApi::reply);
        s.route("POST", "users/learnScore/list", LearnApi::scoreList);
    }

    // ---- home, secretary, classroom ----

    static JsonObject index(Req r) {
        Data.User u = r.needUser();
        JsonObject o = r.ok("成功");
        o.addProperty("ruleid", r.data.learnGarden.learnRuleId);
        o.addProperty("learnscore", String.valueOf(learnScore(r.data, u)));
        o.addProperty("resType", "1");
        o.addProperty("centerpriv", u.centerpriv);
        o.addProperty("highpriv", u.highpriv);
        o.add("data", groups(r, u, r.data.learnGarden.home, "1"));
        return o;
    }

    /** 学习秘书, for centre-group members only. */
    static JsonObject center(Req r) {
        Data.User u = r.needUser();
        if (!"Y".equals(u.centerpriv)) throw Req.fail("抱歉，中心组成员才能进学习秘书");
        JsonObject o = r.ok("成功");
        o.addProperty("ruleid", r.data.learnGarden.learnRuleId);
        o.addProperty("learnscore", String.valueOf(learnScore(r.data, u)));
        o.add("data", groups(r, u, r.data.learnGarden.center, "1"));
        return o;
    }

    /** 职工课堂: the points balance and the classroom groups. */
    static JsonObject worker(Req r) {
        Data.User u = r.needUser();
        JsonObject o = r.ok("成功");
        o.addProperty("score", String.valueOf(r.data.score(u)));
        o.addProperty("ruleid", r.data.learnGarden.pointRuleId);
        o.add("data", groups(r, u, r.data.learnGarden.worker, "2"));
        return o;
    }

    /** Each group with its newest items (at most 3); evalperson picks the tests of the screen. */
    private static JsonArray groups(Req r, Data.User u, List<Data.LearnGroup> groups, String evalperson) {
        JsonArray a = new JsonArray();
        for (Data.LearnGroup g : groups) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.name);
            o.addProperty("catalogalias", g.catalogalias);
            o.addProperty("catalogid", g.catalogalias);
            List<JsonObject> items = new ArrayList<>();
            if ("exam".equals(g.restype)) {
                for (Data.Theme t : themes(r.data, evalperson)) items.add(themeRow(t));
            } else if ("message".equals(g.restype)) {
                for (Data.LeaveMessage m : inbox(r.data, u)) {
                    JsonObject row = messageRow(r, m);
                    row.addProperty("title", m.content);
                    items.add(row);
                }
            } else {
                items = articleRows(r, u, g.catalogalias, g.restype);
            }
            o.add("list", Req.array(items.subList(0, Math.min(3, items.size()))));
            a.add(o);
        }
        return a;
    }

    // ---- learning articles ----

    /** GET apiArticle with contentType (#50): articles of the catalogue and/or type with the user's learn state. */
    static JsonObject list(Req r) {
        Data.User u = r.needUser();
        return r.list(r.page(articleRows(r, u, r.q("catalogAlias"), r.q("contentType"))));
    }

    private static List<JsonObject> articleRows(Req r, Data.User u, String alias, String restype) {
        List<Data.Article> found = new ArrayList<>();
        for (Data.Article a : ArticleApi.newest(r.data.articles))
            if ((alias.isEmpty() || alias.equals(a.catalogAlias)) && (restype.isEmpty() || restype.equals(a.restype))) found.add(a);
        List<JsonObject> rows = ArticleApi.rows(r, found);
        for (int i = 0; i < rows.size(); i++) learnFields(r.data, u, found.get(i), rows.get(i));
        return rows;
    }

    /** The learn fields of an article for the user (apiArticle list and detail); none for an article without study terms. */
    static void learnFields(Data data, Data.User u, Data.Article a, JsonObject o) {
        Data.Lesson l = lesson(data, a.id);
        o.addProperty("evalperson", "");
        o.addProperty("learnstatus", "");
        if (l == null) return;
        Data.LearnRecord rec = u == null ? null : record(data, u, a.id);
        o.addProperty("readtime", l.readtime);
        o.addProperty("score", l.score);
        o.addProperty("extrascore", l.extrascore);
        o.addProperty("recommandtime", l.recommandtime);
        o.addProperty("learnstatus", rec == null ? "0" : rec.learnstatus);
        o.addProperty("learntime", String.valueOf(rec == null ? 0 : rec.learntime));
        o.addProperty("learnscore", rec == null ? "0" : rec.learnscore);
    }

    /** Keeps the most learned seconds; on reaching the read time the article is done and its credit given once. */
    static JsonObject addRecord(Req r) {
        Data.User u = r.needUser();
        Data.Article a = r.data.article(r.q("resourceID"));
        Data.Lesson l = a == null ? null : lesson(r.data, a.id);
        if (l == null) throw Req.fail("该内容不存在或已删除");
        Data.LearnRecord rec = record(r.data, u, a.id);
        if (rec == null) {
            rec = new Data.LearnRecord();
            rec.username = u.username;
            rec.resid = a.id;
            rec.restype = a.restype;
            rec.learnstatus = "1";
            r.data.learnRecords.add(rec);
        }
        int need = Integer.parseInt(l.readtime) * 60;
        rec.learntime = Math.min(need, Math.max(rec.learntime, r.num("learnTime", 0)));
        if (rec.learntime >= need && !"2".equals(rec.learnstatus)) {
            rec.learnstatus = "2";
            int credit = Integer.parseInt(l.score);
            if (!l.recommandtime.isEmpty() && Data.now().compareTo(l.recommandtime) < 0 && !l.extrascore.isEmpty())
                credit += Integer.parseInt(l.extrascore);
            rec.learnscore = String.valueOf(credit);
            credit(r.data, u, !"17".equals(a.restype), r.data.catalogName(a.catalogAlias) + "：" + a.title, credit);
        }
        return r.ok("学习记录已保存");
    }

    // ---- tests ----

    /** evalPerson "2" = the worker tests, anything else the centre-group tests. */
    static JsonObject exams(Req r) {
        r.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Theme t : themes(r.data, "2".equals(r.q("evalPerson")) ? "2" : "1")) rows.add(themeRow(t));
        return r.list(r.page(rows));
    }

    static JsonObject paper(Req r) {
        r.needUser();
        return paperOf(r, theme(r.data, r.q("themeID")), null);
    }

    /** The paper of an answer sheet, with each right answer and the user's. */
    static JsonObject reanswer(Req r) {
        Data.User u = r.needUser();
        for (Data.Sheet s : r.data.sheets)
            if (s.answerid.equals(r.q("answerID")) && s.username.equals(u.username)) return paperOf(r, theme(r.data, s.themeid), s);
        throw Req.fail("答题记录不存在");
    }

    private static JsonObject paperOf(Req r, Data.Theme t, Data.Sheet sheet) {
        JsonObject o = r.ok("成功");
        o.addProperty("questionnum", String.valueOf(t.questions.size()));
        o.addProperty("answerTimeLimit", t.answerTimeLimit);
        JsonArray data = new JsonArray();
        for (Data.Question q : t.questions) {
            JsonObject row = r.tree(q);
            row.remove("answer");
            if (sheet != null) {
                row.addProperty("answer", q.answer);
                String mine = sheet.answers.get(String.valueOf(q.id));
                row.addProperty("useranswer", mine == null ? "" : mine);
            }
            data.add(row);
        }
        o.add("data", data);
        return o;
    }

    /** Marks the answers against the theme, keeps the sheet and credits 学分 (centerTest) or 积分, up to the day's limit. */
    static JsonObject submit(Req r) {
        Data.User u = r.needUser();
        Data.Theme t = theme(r.data, r.q("themeID"));
        Data.Sheet s = new Data.Sheet();
        s.answerid = r.data.nextId();
        s.username = u.username;
        s.themeid = t.id;
        s.addtime = Data.now();
        s.center = "true".equals(r.q("centerTest"));
        s.answertime = r.num("answerTime", 0);
        for (JsonElement e : JsonParser.parseString(r.q("answers").isEmpty() ? "[]" : r.q("answers")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String answer = a.has("answer") ? a.get("answer").getAsString() : "";
            if (!answer.isEmpty()) s.answers.put(a.get("questionid").getAsString(), answer);
        }
        JsonArray report = new JsonArray();
        for (Data.Question q : t.questions) {
            boolean right = q.answer.equals(s.answers.get(String.valueOf(q.id)));
            if (right) s.correctnum++;
            JsonObject row = new JsonObject();
            row.addProperty("questionid", String.valueOf(q.id));
            row.addProperty("iscorrect", String.valueOf(right));
            report.add(row);
        }
        int earned = s.correctnum * t.score, today = 0, limit = r.data.learnGarden.dayLimit;
        for (Data.Sheet old : r.data.sheets)
            if (old.username.equals(u.username) && old.center == s.center && old.addtime.startsWith(s.addtime.substring(0, 10))) today += old.score;
        s.score = Math.max(0, Math.min(earned, limit - today));
        r.data.sheets.add(s);
        if (s.score > 0) credit(r.data, u, s.center, (s.center ? "中心组测试：" : "线上测试：") + t.name, s.score);
        int n = t.questions.size();
        JsonObject o = r.ok("提交成功");
        o.addProperty("score", String.valueOf(s.score));
        o.addProperty("questionnum", String.valueOf(n));
        o.addProperty("correctnum", String.valueOf(s.correctnum));
        o.addProperty("errornum", String.valueOf(s.answers.size() - s.correctnum));
        o.addProperty("unanswernum", String.valueOf(n - s.answers.size()));
        o.addProperty("correctrate", String.valueOf(n == 0 ? 0 : s.correctnum * 100 / n));
        o.addProperty("answerid", s.answerid);
        o.addProperty("limit", String.valueOf(s.score < earned));
        o.addProperty("limitscore", String.valueOf(limit));
        o.add("answerreport", report);
        return o;
    }

    // ---- credits ----

    /** users/learnScore/list: the 学分 ledger, newest first, with the balance. */
    static JsonObject scoreList(Req r) {
        Data.User u = r.needUser();
        List<Data.Point> mine = new ArrayList<>();
        for (Data.Point p : r.data.learnScores) if (p.username.equals(u.username)) mine.add(0, p);
        JsonObject o = r.list(r.trees(r.page(mine)));
        o.addProperty("scoreCount", String.valueOf(learnScore(r.data, u)));
        o.addProperty("total", String.valueOf(mine.size()));
        return o;
    }

    static int learnScore(Data data, Data.User u) {
        int score = 0;
        for (Data.Point p : data.learnScores) if (p.username.equals(u.username)) score = Integer.parseInt(p.score);
        return score;
    }

    /** 学分 (learn) go to learnScores, 积分 to the points ledger. */
    private static void credit(Data data, Data.User u, boolean learn, String source, int value) {
        if (!learn) {
            data.addPoints(u, source, value);
            return;
        }
        Data.Point p = new Data.Point();
        p.username = u.username;
        p.sourcename = source;
        p.type = "income";
        p.value = String.valueOf(value);
        p.score = String.valueOf(learnScore(data, u) + value);
        p.addtime = Data.now();
        data.learnScores.add(p);
    }

    // ---- senior management ----

    static JsonObject condition(Req r) {
        Data.User u = r.needUser();
        if (!"Y".equals(u.highpriv)) throw Req.fail("抱歉，您没有高级管理权限");
        JsonObject o = r.ok("成功");
        o.add("branchList", Req.array(r.trees(r.data.branches)));
        List<JsonObject> codes = r.trees(r.data.learnGarden.searchContents);
        for (JsonObject c : codes) c.remove("restypes");
        o.add("searchContentList", Req.array(codes));
        return o;
    }

    /** 1 = the branch's users by 学分, 5 = a theme's sheets of the branch's users, else the articles of the content's types. */
    static JsonObject search(Req r) {
        Data.User me = r.needUser();
        if (!"Y".equals(me.highpriv)) throw Req.fail("抱歉，您没有高级管理权限");
        String branch = r.q("branchInnerCode"), code = r.q("searchContent");
        JsonObject o = r.ok("成功");
        if ("1".equals(code)) {
            List<Data.User> users = new ArrayList<>();
            for (Data.User u : r.data.users) if (u.branchinnercode.startsWith(branch)) users.add(u);
            users.sort((a, b) -> learnScore(r.data, b) - learnScore(r.data, a));
            List<JsonObject> rows = new ArrayList<>();
            for (Data.User u : r.page(users)) {
                JsonObject row = new JsonObject();
                row.addProperty("username", u.username);
                row.addProperty("realname", u.realname);
                row.addProperty("learnscore", String.valueOf(learnScore(r.data, u)));
                rows.add(row);
            }
            o.add("learnRankList", Req.array(rows));
        } else if ("5".equals(code)) {
            List<JsonObject> themes = new ArrayList<>();
            for (Data.Theme t : r.data.themes) themes.add(themeRow(t));
            o.add("themeList", Req.array(themes));
            String themeId = r.q("themeID").isEmpty() ? r.data.themes.get(0).id : r.q("themeID");
            Data.Theme t = theme(r.data, themeId);
            List<JsonObject> rows = new ArrayList<>();
            for (Data.Sheet s : r.data.sheets) {
                Data.User u = r.data.user(s.username);
                if (!s.themeid.equals(themeId) || !u.branchinnercode.startsWith(branch)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("realname", u.realname);
                row.addProperty("themeid", s.themeid);
                row.addProperty("correctnum", String.valueOf(s.correctnum));
                row.addProperty("correctrate", String.valueOf(s.correctnum * 100 / t.questions.size()));
                row.addProperty("answertime", String.valueOf((s.answertime + 59) / 60));
                row.addProperty("addtime", s.addtime);
                rows.add(row);
            }
            o.add("testList", Req.array(r.page(rows)));
            if (rows.isEmpty()) o.addProperty("message", "暂无答题记录");
        } else {
            List<String> types = new ArrayList<>();
            for (Data.SearchContent c : r.data.learnGarden.searchContents)
                if (c.codevalue.equals(code)) types = Arrays.asList(c.restypes.split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (Data.Article a : ArticleApi.newest(r.data.articles)) {
                if (!types.contains(a.restype)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", a.id);
                row.addProperty("restype", a.restype);
                row.addProperty("contenttypeid", a.contenttypeid);
                row.addProperty("catalogname", r.data.catalogName(a.catalogAlias));
                row.addProperty("title", a.title);
                row.addProperty("publishdate", a.publishdate);
                rows.add(row);
            }
            o.add("articleList", Req.array(r.page(rows)));
        }
        return o;
    }

    // ---- messages for leaders ----

    static JsonObject send(Req r) {
        Data.User u = r.needUser();
        String content = r.q("content").trim();
        if (branch(r.data, r.q("branchInnerCode")) == null) throw Req.fail("请选择单位");
        if (content.isEmpty()) throw Req.fail("请填写留言内容");
        Data.LeaveMessage m = new Data.LeaveMessage();
        m.id = r.data.nextId();
        m.username = u.username;
        m.branchinnercode = r.q("branchInnerCode");
        m.content = content;
        m.addtime = Data.now();
        r.data.leaveMessages.add(m);
        return r.ok("留言成功");
    }

    /** mine "true": the messages the user wrote; otherwise those sent to the user's branch. Newest first. */
    static JsonObject messages(Req r) {
        Data.User u = r.needUser();
        List<Data.LeaveMessage> found = "true".equals(r.q("mine")) ? new ArrayList<>() : inbox(r.data, u);
        if ("true".equals(r.q("mine")))
            for (Data.LeaveMessage m : r.data.leaveMessages) if (m.username.equals(u.username)) found.add(0, m);
        List<JsonObject> rows = new ArrayList<>();
        for (Data.LeaveMessage m : r.page(found)) rows.add(messageRow(r, m));
        return r.list(rows);
    }

    /** No token: the message by messageID with a page of its replies. */
    static JsonObject messageDetail(Req r) {
        Data.LeaveMessage m = message(r.data, r.q("messageID"));
        JsonObject o = messageRow(r, m);
        o.add("reply", Req.array(r.page(replies(r, m))));
        return r.ok(o);
    }

    static JsonObject reply(Req r) {
        Data.User u = r.needUser();
        Data.LeaveMessage m = message(r.data, r.q("messageID"));
        String content = r.q("content").trim();
        if (content.isEmpty()) throw Req.fail("回复内容不能为空");
        Data.Reply reply = new Data.Reply();
        reply.username = u.username;
        reply.content = content;
        reply.addtime = Data.now();
        m.reply.add(reply);
        return r.ok("回复成功");
    }

    private static JsonObject messageRow(Req r, Data.LeaveMessage m) {
        Data.User author = r.data.user(m.username);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("username", m.username);
        o.addProperty("realname", author.realname);
        o.addProperty("authorbranchname", author.branchname);
        o.addProperty("authorbranchinnercode", author.branchinnercode);
        o.addProperty("authorlogofile", r.server.file(author.logofile));
        o.addProperty("branchinnercode", m.branchinnercode);
        o.addProperty("branchname", branch(r.data, m.branchinnercode).name);
        o.addProperty("addtime", m.addtime);
        o.addProperty("content", m.content);
        o.add("reply", Req.array(replies(r, m)));
        return o;
    }

    private static List<JsonObject> replies(Req r, Data.LeaveMessage m) {
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Reply reply : m.reply) {
            Data.User u = r.data.user(reply.username);
            JsonObject o = new JsonObject();
            o.addProperty("username", reply.username);
            o.addProperty("realname", u.realname);
            o.addProperty("branchname", u.branchname);
            o.addProperty("content", reply.content);
            o.addProperty("addtime", reply.addtime);
            rows.add(o);
        }
        return rows;
    }

    // ---- look-ups ----

    private static List<Data.LeaveMessage> inbox(Data data, Data.User u) {
        List<Data.LeaveMessage> found = new ArrayList<>();
        for (Data.LeaveMessage m : data.leaveMessages) if (m.branchinnercode.equals(u.branchinnercode)) found.add(0, m);
        return found;
    }

    private static Data.LeaveMessage message(Data data, String id) {
        for (Data.LeaveMessage m : data.leaveMessages) if (m.id.equals(id)) return m;
        throw Req.fail("该留言不存在或已删除");
    }

    private static Data.Branch branch(Data data, String code) {
        for (Data.Branch b : data.branches) if (b.branchinnercode.equals(code)) return b;
        return null;
    }

    private static List<Data.Theme> themes(Data data, String evalperson) {
        List<Data.Theme> found = new ArrayList<>();
        for (Data.Theme t : data.themes) if (t.evalperson.equals(evalperson)) found.add(t);
        return found;
    }

    private static Data.Theme theme(Data data, String id) {
        for (Data.Theme t : data.themes) if (t.id.equals(id)) return t;
        throw Req.fail("该测试不存在或已结束");
    }

    private static JsonObject themeRow(Data.Theme t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("title", t.name);
        o.addProperty("evalperson", t.evalperson);
        o.addProperty("restype", "");
        o.addProperty("learnstatus", "");
        o.addProperty("publishdate", t.publishdate);
        return o;
    }

    private static Data.Lesson lesson(Data data, String id) {
        for (Data.Lesson l : data.lessons) if (l.id.equals(id)) return l;
        return null;
    }

    private static Data.LearnRecord record(Data data, Data.User u, String resid) {
        for (Data.LearnRecord rec : data.learnRecords) if (rec.username.equals(u.username) && rec.resid.equals(resid)) return rec;
        return null;
    }
}
