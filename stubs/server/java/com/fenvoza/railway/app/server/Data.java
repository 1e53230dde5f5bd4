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
        public int praisenum, commentnum;
    }

    /** A notice; {@code to} empty = addressed to everybody; {@code readby} = users who opened it. */
    public static class Message {
        public String id, title, content, msgtype, senderbranch, publishtime, lastreadtime;
        public List<String> to = new ArrayList<>(), readby = new ArrayList<>();
    }

    public static class Favorite { public String username, resourcetype, resourceid, contenttype, title, typename, addtime; }
    public static class Browse { public String id, username, resid, restype, restitle, catalogname, addtime; }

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
}
