package com.fenvoza.railway.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One call to the server: its parameters, the caller, and helpers that build the flat answer. */
public class Req {

    public final ApiServer server;
    public final Data data;
    public final String method;
    /** Path parameters ({name} in the route). */
    public final Map<String, String> path = new HashMap<>();
    /** Query parameters, plus the fields of a form-encoded body, decoded once (UTF-8). */
    public final Map<String, String> params = new HashMap<>();
    public final byte[] body;
    public final String contentType;

    Req(ApiServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.data = server.data;
        this.method = ex.getRequestMethod();
        this.body = body;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = type == null ? "" : type;
        parse(ex.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
    }

    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) params.put(decode(pair), "");
            else params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    /** A parameter, "" when absent. */
    public String q(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** A parameter the app URL-encodes itself before sending (message title, search query): decoded once more. */
    public String twice(String key) {
        return decode(q(key));
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(q(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page pageIndex (zero-based) of pageSize items (default 10). */
    public <T> List<T> page(List<T> all) {
        int size = Math.max(1, num("pageSize", 10)), from = Math.max(0, num("pageIndex", 0)) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- the caller ----

    public static ApiServer.Fail fail(String message) {
        return new ApiServer.Fail(message, false);
    }

    /** Token optional: "" = anonymous (null); a token that is unknown or not userName's asks to log in again. */
    public Data.User user() {
        String token = q("token");
        if (token.isEmpty()) return null;
        Data.User u = data.userByToken(token);
        if (u == null || (!q("userName").isEmpty() && !q("userName").equals(u.username)))
            throw new ApiServer.Fail("登录已失效，请重新登录", true);
        return u;
    }

    /** Token required: empty or unknown asks to log in. */
    public Data.User needUser() {
        if (q("token").isEmpty()) throw new ApiServer.Fail("请先登录", true);
        return user();
    }

    /** Calls that send only userName (no token): the user of that name, or null. */
    public Data.User named() {
        return data.user(q("userName"));
    }

    // ---- the answer: a flat object with status, message, relogin next to the bean's fields ----

    public JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        o.addProperty("relogin", "N");
        return o;
    }

    /** A bean's fields (image fields turned into absolute URLs) with the envelope around them. */
    public JsonObject ok(Object bean, String... imageKeys) {
        JsonObject o = tree(bean, imageKeys);
        for (Map.Entry<String, JsonElement> e : ok("成功").entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** An answer holding a list under "data". */
    public JsonObject list(List<JsonObject> rows) {
        JsonObject o = ok("成功");
        o.add("data", array(rows));
        return o;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return a;
    }

    /** A bean as a fresh JSON object, its image fields turned into absolute URLs. */
    public JsonObject tree(Object bean, String... imageKeys) {
        JsonObject o = ApiServer.GSON.toJsonTree(bean).getAsJsonObject();
        for (String key : imageKeys) o.addProperty(key, server.file(o.has(key) ? o.get(key).getAsString() : ""));
        return o;
    }

    public <T> List<JsonObject> trees(List<T> beans, String... imageKeys) {
        List<JsonObject> rows = new ArrayList<>();
        for (T bean : beans) rows.add(tree(bean, imageKeys));
        return rows;
    }
}
