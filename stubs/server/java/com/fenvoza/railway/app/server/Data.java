package com.fenvoza.railway.app.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The replacement server's state, held in memory and seeded from stubs/server/data.json.
 * Field names are the JSON keys of the data file; image fields hold a file name served under files/.
 */
public class Data {

    public static final String FILE = "stubs/server/data.json";

    public static class Config { public String apiToken, aboutappid, contactusid; }
    public static class Startup { public String isShow, logo, type, id, resType, name, alias; }
    public static class Version { public String apkVersion, apkVerCode, updateLog, apkDownloadUrl; }
    public static class Catalog { public String alias, name; }
    public static class Menu { public String menuname, menuicon, restype, alias; }
    public static class Banner { public String id, restype, title, picture, externallinks; }
    public static class Special { public String name, alias, logofile; public List<Catalog> subs; }

    public static class Index {
        public List<Menu> iconmenu = new ArrayList<>();
        public List<Banner> ciclepicture = new ArrayList<>();
        public Special special = new Special();
    }

    public static class User {
        public String username, password, realname, mobile, email, memberid, logofile, branchname, branchinnercode, stations,
                jobstate, sex, ethnicgroup, politicalstatus, joblevel, idnumber, address, centerpriv, highpriv;
    }

    public static class Article {
        public String id, catalogAlias, restype, contenttypeid, title, author, source, summary, bodytext, logofile,
                publishdate, sharepriv, externallinks = "";
        public int praisenum;
    }

    /** A notice; {@code to} empty = addressed to everybody; {@code readby} = users who opened it. */
    public static class Message {
        public String id, title, content, msgtype, senderbranch, publishtime, lastreadtime;
        public List<String> to = new ArrayList<>(), readby = new ArrayList<>();
    }

    public static class Favorite { public String username, resourcetype, resourceid, contenttype, title, typename, addtime; }
    public static class Browse { public String id, username, resid, restype, restitle, catalogname, addtime; }

    /** Learning garden (学习园地) groups of the home, the classroom (worker) and the secretary (center) screens; ruleids of the credit/points rules. */
    public static class LearnGarden {
        public String learnRuleId, pointRuleId;
        public int dayLimit;
        public List<LearnGroup> home = new ArrayList<>(), worker = new ArrayList<>(), center = new ArrayList<>();
        public List<SearchContent> searchContents = new ArrayList<>();
    }
    /** Items: articles of restype (and catalogalias if set); restype "exam" = the screen's tests, "message" = leave messages to the user's branch. */
    public static class LearnGroup { public String name, catalogalias = "", restype = ""; }
    /** A senior-management search content; restypes = the article types it lists (codevalue 2-4). */
    public static class SearchContent { public String codevalue, codename, restypes = ""; }
    /** Study terms of a learning article: minutes to read, credit, and extrascore when done before recommandtime. */
    public static class Lesson { public String id, readtime, score, extrascore = "", recommandtime = ""; }
    /** A user's study of an article: learntime in seconds, learnstatus "1" in progress / "2" done, learnscore earned. */
    public static class LearnRecord { public String username, resid, restype, learnstatus, learnscore = "0"; public int learntime; }
    /** An exam theme: evalperson "1" centre-group test (学分), "2" worker test (积分); score per right answer. */
    public static class Theme {
        public String id, name, evalperson, answerTimeLimit, publishdate;
        public int score;
        public List<Question> questions = new ArrayList<>();
    }
    public static class Question { public int id; public String title, answer; public List<Option> options = new ArrayList<>(); }
    public static class Option { public String key, value; }
    /** A submitted answer sheet: answers by question id, marked; score = the credit given. */
    public static class Sheet {
        public String answerid, username, themeid, addtime;
        public boolean center;
        public Map<String, String> answers = new HashMap<>();
        public int score, correctnum;
        public long answertime;
    }
    public static class Branch { public String branchinnercode, name; }
    /** A message for the leaders of branchinnercode, written by username, with its replies. */
    public static class LeaveMessage { public String id, username, branchinnercode, content, addtime; public List<Reply> reply = new ArrayList<>(); }
    public static class Reply { public String username, content, addtime; }
    /** A comment on a content (article, video, post); parentid "" = top-level, else the comment it answers. */
    public static class Comment {
        public String id, contentid, username, parentid = "", content, addtime;
        public List<String> supporters = new ArrayList<>();
    }
    public static class Bookmark { public String id, username, resid, restype, restitle, catalogname, summary, positionx, positiony, addtime; }
    /** A points (积分) ledger entry: type "income" or "expense", score = the balance after it. */
    public static class Point { public String username, sourcename, type, value, score, addtime; }
    public static class Prize { public String id, name, logo, cloudintegral, introduction, getMethodIntroduction; }
    public static class Order { public String id, username, prizeid, name, mobile, company, addtime; public int quantity, total; }
    /** A newspaper issue of typeAlias on date (yyyy-MM-dd), numbered nowdate; its pages (版面) list their article ids. */
    public static class Paper { public String typeAlias, date, nowdate; public List<Page> pages = new ArrayList<>(); }
    public static class Page { public String sourcetitle, logofile; public List<String> articles = new ArrayList<>(); }
    public static class VideoColumn { public String id, name; }
    /** A video: a period (期次) of a column; recommend "true" lists it under the recommended videos. */
    public static class Video { public String id, column, periods, title, author, source, summary, filepath, logofile, publishdate, sharepriv, recommend; public int praisenum; }
    /** A frontline report (一线采风) in catalog yxcf: auditstatus "0" pending, "30" approved, "40" returned; sourceurl/logofile name its file. */
    public static class Post {
        public String id, username, title, summary, picture = "false", video = "false", sourceurl = "", logofile = "", auditstatus,
                isgood = "false", publishdate = "", addtime;
        public int praisenum;
    }

    public Config config = new Config();
    public Startup startup = new Startup();
    public Version version = new Version();
    public List<Catalog> catalogs = new ArrayList<>();
    public Index index = new Index(), culture = new Index();
    public List<Special> specials = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Favorite> favorites = new ArrayList<>();
    public List<Browse> browses = new ArrayList<>();
    public LearnGarden learnGarden = new LearnGarden();
    public List<Lesson> lessons = new ArrayList<>();
    public List<LearnRecord> learnRecords = new ArrayList<>();
    /** The 学分 (learning credit) ledger, kept like points. */
    public List<Point> learnScores = new ArrayList<>();
    public List<Theme> themes = new ArrayList<>();
    public List<Sheet> sheets = new ArrayList<>();
    public List<Branch> branches = new ArrayList<>();
    public List<LeaveMessage> leaveMessages = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Bookmark> bookmarks = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    public List<Prize> prizes = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Paper> papers = new ArrayList<>();
    public List<VideoColumn> videoColumns = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    /** Likes as "username|contentId". */
    public Set<String> praises = new HashSet<>();
    /** Issued session tokens: token -> username. */
    public Map<String, String> tokens = new HashMap<>();
    /** The last SMS code issued per mobile. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name (served under files/ before the generated placeholders). */
    public Map<String, byte[]> files = new HashMap<>();
    private int lastId = 1000;

    /** Loads the data file (relative to the Maven project dir). */
    public static Data load() {
        File f = new File(System.getProperty("basedir", "."), FILE);
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f.getAbsolutePath(), e);
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public User user(String username) {
        for (User u : users) if (u.username.equals(username)) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public User userByToken(String token) {
        String name = tokens.get(token);
        return name == null ? null : user(name);
    }

    /** Issues a new session token for the user. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.username);
        return token;
    }

    public Article article(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    public List<Article> articles(String alias) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) if (a.catalogAlias.equals(alias)) list.add(a);
        return list;
    }

    public String catalogName(String alias) {
        for (Catalog c : catalogs) if (c.alias.equals(alias)) return c.name;
        return "";
    }

    public int praiseCount(Article a) {
        int n = a.praisenum;
        for (String p : praises) if (p.endsWith("|" + a.id)) n++;
        return n;
    }

    /** The number of comments (replies included) on a content: an article's commentnum. */
    public int commentCount(String contentId) {
        int n = 0;
        for (Comment c : comments) if (c.contentid.equals(contentId)) n++;
        return n;
    }

    public Comment comment(String id) {
        for (Comment c : comments) if (c.id.equals(id)) return c;
        return null;
    }

    public Video video(String id) {
        for (Video v : videos) if (v.id.equals(id)) return v;
        return null;
    }

    public boolean praised(User u, String contentId) {
        return u != null && praises.contains(u.username + "|" + contentId);
    }

    public Favorite favorite(User u, String resourceId, String resourceType) {
        if (u != null) for (Favorite f : favorites)
            if (f.username.equals(u.username) && f.resourceid.equals(resourceId) && f.resourcetype.equals(resourceType)) return f;
        return null;
    }

    public Message message(String id) {
        for (Message m : messages) if (m.id.equals(id)) return m;
        return null;
    }

    /** Messages addressed to the user, newest first. */
    public List<Message> messagesFor(User u) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) if (m.to.isEmpty() || m.to.contains(u.username)) list.add(m);
        list.sort((a, b) -> b.publishtime.compareTo(a.publishtime));
        return list;
    }

    /** Adds (or refreshes) the user's browse record of a content. */
    public void browse(User u, String resid, String restype, String restitle, String catalogname) {
        browses.removeIf(b -> b.username.equals(u.username) && b.resid.equals(resid));
        Browse b = new Browse();
        b.id = nextId();
        b.username = u.username;
        b.resid = resid;
        b.restype = restype;
        b.restitle = restitle;
        b.catalogname = catalogname;
        b.addtime = now();
        browses.add(b);
    }

    /** The user's points balance: the score after the last ledger entry (0 without one). */
    public int score(User u) {
        int score = 0;
        for (Point p : points) if (p.username.equals(u.username)) score = Integer.parseInt(p.score);
        return score;
    }

    /** Adds a ledger entry of change points (negative = expense) and returns the new balance. */
    public int addPoints(User u, String sourcename, int change) {
        Point p = new Point();
        p.username = u.username;
        p.sourcename = sourcename;
        p.type = change >= 0 ? "income" : "expense";
        p.value = String.valueOf(Math.abs(change));
        p.score = String.valueOf(score(u) + change);
        p.addtime = now();
        points.add(p);
        return Integer.parseInt(p.score);
    }
}
