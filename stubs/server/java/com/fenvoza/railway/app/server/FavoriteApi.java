package com.fenvoza.railway.app.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Favourites per user and resourceType (api.md #24, #25). The title and type name of a favourite are looked up
 * when it is added: messages (6) and articles built in; another module adds its own resourceType with
 * {@link #lookup}, e.g. {@code FavoriteApi.lookup("5", (d, id) -> ...)} in its register().
 */
final class FavoriteApi {

    /** {title, typename} of a resource, or null when there is none of that id. */
    interface Lookup { String[] find(Data d, String id); }

    private static final Map<String, Lookup> LOOKUPS = new HashMap<>();

    /** The numeric resourceTypes of each MyCollect tab; "news" takes every type not listed here. */
    private static final Map<String, List<String>> TABS = new HashMap<>();

    static {
        TABS.put("notice", Arrays.asList("6"));
        TABS.put("information", Arrays.asList("14", "17"));
        TABS.put("material", Arrays.asList("15", "16"));
        lookup("6", (d, id) -> {
            Data.Message m = d.message(id);
            return m == null ? null : new String[]{m.title, "消息"};
        });
    }

    private FavoriteApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "users/favorite/list", FavoriteApi::list);
        s.route("POST", "users/favorite/{type}", FavoriteApi::change);
    }

    static synchronized void lookup(String resourceType, Lookup lookup) {
        LOOKUPS.put(resourceType, lookup);
    }

    /** type "add" or "cancel"; resourceID, resourceType, contentType (articles). */
    static JsonObject change(Req r) {
        Data.User u = r.needUser();
        String id = r.q("resourceID"), type = r.q("resourceType");
        Data.Favorite f = r.data.favorite(u, id, type);
        if ("cancel".equals(r.path.get("type"))) {
            if (f == null) throw Req.fail("尚未收藏");
            r.data.favorites.remove(f);
            return r.ok("取消收藏成功");
        }
        if (!"add".equals(r.path.get("type"))) throw Req.fail("未知操作");
        if (f != null) throw Req.fail("已收藏");
        String[] found = find(r.data, type, id);
        if (found == null) throw Req.fail("该内容不存在或已删除");
        f = new Data.Favorite();
        f.username = u.username;
        f.resourceid = id;
        f.resourcetype = type;
        f.contenttype = r.has("contentType") ? r.q("contentType") : type;
        f.title = found[0];
        f.typename = found[1];
        f.addtime = Data.now();
        r.data.favorites.add(f);
        return r.ok("收藏成功");
    }

    private static String[] find(Data d, String type, String id) {
        Lookup lookup;
        synchronized (FavoriteApi.class) {
            lookup = LOOKUPS.get(type);
        }
        if (lookup != null) return lookup.find(d, id);
        Data.Article a = d.article(id);
        return a == null ? null : new String[]{a.title, d.catalogName(a.catalogAlias)};
    }

    /** resourceType = a MyCollect tab (news, notice, information, material) or one numeric type; newest first. */
    static JsonObject list(Req r) {
        Data.User u = r.needUser();
        String tab = r.q("resourceType");
        List<String> others = new ArrayList<>();
        for (List<String> types : TABS.values()) others.addAll(types);
        List<Data.Favorite> found = new ArrayList<>();
        for (Data.Favorite f : r.data.favorites) {
            if (!f.username.equals(u.username)) continue;
            boolean in = TABS.containsKey(tab) ? TABS.get(tab).contains(f.resourcetype)
                    : "news".equals(tab) ? !others.contains(f.resourcetype) : f.resourcetype.equals(tab);
            if (in) found.add(f);
        }
        found.sort((a, b) -> b.addtime.compareTo(a.addtime));
        List<JsonObject> rows = new ArrayList<>();
        for (Data.Favorite f : r.page(found)) {
            JsonObject o = new JsonObject();
            o.addProperty("resourceid", f.resourceid);
            o.addProperty("resourcetype", f.resourcetype);
            o.addProperty("resourcetypename", f.typename);
            o.addProperty("resourcetitle", f.title);
            o.addProperty("contenttype", f.contenttype);
            o.addProperty("addtime", f.addtime);
            rows.add(o);
        }
        return r.list(rows);
    }
}
