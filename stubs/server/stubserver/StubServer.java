package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST backend and its H5 web front end: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver + Gson) over an in-memory store seeded from stubs/server/data.json.
 * /api/... answers every path of RWService and MdmService (see Api), /files/... the bytes of a stored file (see Store),
 * anything else is a plain H5 page (see Pages).
 * Run: java stubserver.StubServer <port>   Tests: StubServer.start(port) ... StubServer.stop().
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer sServer;
    static Store store;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("stub server on http://127.0.0.1:" + sServer.getAddress().getPort());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh store; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.load();
        Routes.tellImServer();
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        sServer.createContext("/", StubServer::serve);
        sServer.setExecutor(Executors.newFixedThreadPool(4));
        sServer.start();
        return sServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            ((java.util.concurrent.ExecutorService) sServer.getExecutor()).shutdownNow();
            sServer = null;
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex);
            String path = req.path;
            if (path.startsWith("/api/")) {
                JsonElement res;
                synchronized (store) {
                    res = Api.handle(req);
                }
                if (res == null) {
                    status = 404;
                    res = Api.fail(false, "404", "no such api: " + path);
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/")) {
                synchronized (store) {
                    out = store.file(path);
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
                type = "application/octet-stream";
            } else {
                String html;
                synchronized (store) {
                    html = Pages.page(req);
                }
                if (html == null) {
                    status = 404;
                    html = "<html><body>404 " + Pages.esc(path) + "</body></html>";
                }
                type = "text/html; charset=utf-8";
                out = html.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(Api.fail(false, "500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The stand-in's own address, the start of the absolute URLs it hands out. */
    static String base() {
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    /** One request: path, query and JSON body merged into params, the account of the token header. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonElement body;
        final String raw;
        final byte[] bytes;
        final String token;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery(), query);
            bytes = ex.getRequestBody().readAllBytes();
            String text = new String(bytes, StandardCharsets.UTF_8);
            raw = text;
            JsonElement b = JsonNull.INSTANCE;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.contains("x-www-form-urlencoded")) {
                parseQuery(text, query);
            } else if (!text.trim().isEmpty()) {
                try {
                    b = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    b = JsonNull.INSTANCE;
                }
            }
            body = b;
            String t = ex.getRequestHeaders().getFirst("TM-Header-Token");
            if (t == null || t.isEmpty()) {
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                if (cookie != null) {
                    for (String c : cookie.split(";")) {
                        if (c.trim().startsWith("token=")) t = c.trim().substring(6);
                    }
                }
            }
            if ((t == null || t.isEmpty()) && query.containsKey("token")) t = query.get("token");
            token = t == null ? "" : t;
        }

        /** Body object (or empty), with the query params added where the body lacks them. */
        JsonObject params() {
            JsonObject p = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (!p.has(e.getKey())) p.addProperty(e.getKey(), e.getValue());
            }
            return p;
        }

        String str(String... keys) {
            JsonObject p = params();
            for (String k : keys) {
                if (p.has(k) && p.get(k).isJsonPrimitive() && !p.get(k).getAsString().isEmpty()) return p.get(k).getAsString();
            }
            return null;
        }

        /** The logged-in account, or null. */
        JsonObject account() {
            JsonObject s = store.find("sessions", "token", token);
            return s == null ? null : store.find("accounts", "accountId", s.get("accountId").getAsString());
        }

        String accountId() {
            JsonObject a = account();
            return a == null ? null : a.get("accountId").getAsString();
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }
}
