package com.fenvoza.railway.app.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's backend: JDK HttpServer + Gson on 127.0.0.1 and a free port.
 * Every answer is computed from {@link #data} and the request. Endpoints are added per module
 * (IndexApi, AccountApi, ArticleApi, MsgApi ...) with {@link #route}; GET files/{name} serves
 * uploaded files or a small placeholder (a PNG of one colour per name, or a tiny HTML page).
 * <pre>
 * ApiServer server = new ApiServer().start();
 * System.setProperty("api.base.url", server.url());
 * ...
 * server.stop();
 * </pre>
 */
public class ApiServer {

    /** A handler answers the flat JSON object (see {@link Req#ok}) or throws {@link Fail}. */
    public interface Handler { JsonObject handle(Req r) throws Exception; }

    /** A failed call: status 0 with its message, and relogin "Y" if asked. */
    public static class Fail extends RuntimeException {
        final boolean relogin;
        public Fail(String message, boolean relogin) { super(message); this.relogin = relogin; }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public volatile Data data;
    private HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    public ApiServer() throws IOException {
        this(Data.load());
    }

    public ApiServer(Data data) throws IOException {
        this.data = data;
        listen(0);
        IndexApi.register(this);
        AccountApi.register(this);
        ArticleApi.register(this);
        MsgApi.register(this);
        LearnApi.register(this);
        MediaApi.register(this);
        PersonalApi.register(this);
        PointApi.register(this);
        RecordApi.register(this);
        FavoriteApi.register(this);
        SpecialApi.register(this);
        CommentApi.register(this);
        PraiseApi.register(this);
        MarkApi.register(this);
        CollectingApi.register(this);
        SearchApi.register(this);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts again on the same port after {@link #stop}. */
    public ApiServer restart() throws IOException {
        listen(http.getAddress().getPort());
        return start();
    }

    /** Back to the seed data. */
    public void reset() {
        data = Data.load();
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The absolute URL of a served file name ("" stays "", absolute URLs stay as they are). */
    public String file(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) return name == null ? "" : name;
        return url() + "files/" + name;
    }

    /** Adds an endpoint; path is relative to the base URL, {name} matches one path segment. Earlier routes win. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath().substring(1);
        try {
            if (method.equals("GET") && path.startsWith("files/")) {
                String name = Req.decode(path.substring(6).replace("+", "%2B"));
                send(ex, 200, name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", placeholder(name));
                return;
            }
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!route.method.equals(method) || !m.matches()) continue;
                Req r = new Req(this, ex, readBody(ex));
                String apiToken = r.q("apiToken");
                if (!apiToken.isEmpty() && !apiToken.equals(data.config.apiToken)) {
                    send(ex, 401, "application/json; charset=utf-8", ("{\"status\":0,\"message\":\"apiToken 无效\",\"relogin\":\"N\"}").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                for (int i = 0; i < route.names.size(); i++)
                    r.path.put(route.names.get(i), Req.decode(m.group(i + 1).replace("+", "%2B")));
                JsonObject answer;
                synchronized (data) {
                    try {
                        answer = route.handler.handle(r);
                    } catch (Fail f) {
                        answer = new JsonObject();
                        answer.addProperty("status", 0);
                        answer.addProperty("message", f.getMessage());
                        answer.addProperty("relogin", f.relogin ? "Y" : "N");
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.err.println("ApiServer: no route for " + method + " /" + path);
            send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] placeholder(String name) throws IOException {
        byte[] bytes = data.files.get(name);
        if (bytes != null) return bytes;
        if (!name.endsWith(".png"))
            return ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
