// Stands in for the app's backend (the REST API behind ApiRest, the data export and the audio
// archives) and for Mailgun's HTTP API: a small working server on 127.0.0.1 that keeps what the
// app posts and answers from it (routes: Users, Records, MailAndAudio).
//
// Run on its own:  java -cp <classes>:<gson.jar> backend.BackendServer 8080 [--state FILE]
//                  [--data FILE] [--words FILE]     (port 0 picks a free port; the URL is printed)
// Point the app at it with the system properties wrd.backend.url=<url> and wrd.mailgun.url=<url>v3/
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One request: its query, form fields, raw body and the caller resolved from the token. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final String body;
        JsonObject user;
        String token;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            query = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) form.putAll(parseForm(body));
        }

        String q(String name) { return query.get(name); }

        String f(String name) { return form.get(name); }

        Integer qInt(String name) { return toInt(name, q(name)); }

        int userId() { return user.get("id").getAsInt(); }

        /** The user name of a Basic header, or a Bearer token. */
        String credentials() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h == null) return null;
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) return h.substring(7).trim();
            if (!h.regionMatches(true, 0, "Basic ", 0, 6)) return null;
            try {
                String plain = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = plain.indexOf(':');
                return colon < 0 ? plain : plain.substring(0, colon);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /** What goes back: status, content type, headers and body (null body = no body). */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean headOnly;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply noContent() { return new Reply(204, null, null); }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A Yii-like error answer thrown from a handler. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;

        HttpError(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        static HttpError named(int status, String name, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("message", message);
            o.addProperty("code", 0);
            o.addProperty("status", status);
            return new HttpError(status, o);
        }

        static HttpError notFound(String message) { return named(404, "Not Found", message); }

        static HttpError unauthorized() {
            return named(401, "Unauthorized", "Your request was made with invalid credentials.");
        }

        static HttpError invalid(String field, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("field", field);
            o.addProperty("message", message);
            JsonArray a = new JsonArray();
            a.add(o);
            return new HttpError(422, a);
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private record Route(boolean auth, Handler handler) {}

    private static BackendServer running;

    final Store store;
    final Data data;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Map.Entry<String, Route>> prefixRoutes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    BackendServer(Store store, Data data) {
        this.store = store;
        this.data = data;
        Users.register(this);
        Records.register(this);
        MailAndAudio.register(this);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) throws IOException {
        return start(port, null, null, null);
    }

    public static synchronized String start(int port, String stateFile, String dataFile, String wordsFile)
            throws IOException {
        stop();
        BackendServer s = new BackendServer(new Store(stateFile), Data.load(dataFile, wordsFile));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.start();
        running = s;
        return url();
    }

    /** The base URL of the running server, or null. */
    public static synchronized String url() {
        return running == null ? null : "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.pool.shutdownNow();
        running = null;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String state = null, dataFile = null, words = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--state" -> state = args[++i];
                case "--data" -> dataFile = args[++i];
                case "--words" -> words = args[++i];
                default -> port = Integer.parseInt(args[i]);
            }
        }
        String url = start(port, state, dataFile, words);
        System.out.println("backend: " + url + "  (mailgun: " + url + "v3/, audio: " + url + "audio/<lang>.zip)");
    }

    // ---- routing ---------------------------------------------------------------------------

    void route(String method, String path, boolean auth, Handler h) {
        routes.put(method + " " + path, new Route(auth, h));
    }

    /** A route for every path that starts with the prefix (e.g. "/v3/"). */
    void prefixRoute(String method, String prefix, boolean auth, Handler h) {
        prefixRoutes.add(Map.entry(method + " " + prefix, new Route(auth, h)));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            String lookup = ("HEAD".equals(r.method) ? "GET" : r.method) + " " + r.path;
            Route route = routes.get(lookup);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes) {
                    if (lookup.startsWith(e.getKey())) route = e.getValue();
                }
            }
            if (route == null) {
                reply = Reply.json(404, HttpError.notFound("Page not found.").body);
            } else {
                synchronized (store) {
                    if (route.auth) authenticate(r);
                    reply = route.handler.handle(r);
                    store.saveIfChanged();
                }
            }
        } catch (HttpError e) {
            reply = Reply.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, HttpError.named(500, "Internal Server Error", String.valueOf(e)).body);
        }
        reply.headOnly = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        send(ex, reply);
    }

    private void authenticate(Req r) {
        String token = r.credentials();
        JsonObject user = token == null ? null : store.userByToken(token);
        if (user == null) throw HttpError.unauthorized();
        r.user = user;
        r.token = token;
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body == null || reply.headOnly) {
            if (reply.body != null) ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    // ---- shared helpers --------------------------------------------------------------------

    /** Yii-style paging: page (1-based) and per-page; without per-page every row on one page. */
    static Reply page(Req r, List<JsonObject> rows) {
        Integer perPage = r.qInt("per-page");
        Integer page = r.qInt("page");
        int size = perPage == null || perPage < 1 ? Math.max(rows.size(), 1) : perPage;
        int pageCount = Math.max(1, (rows.size() + size - 1) / size);
        int current = page == null || page < 1 ? 1 : page;
        JsonArray out = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) out.add(rows.get(i));
        return Reply.json(200, out)
                .header("X-Pagination-Total-Count", String.valueOf(rows.size()))
                .header("X-Pagination-Page-Count", String.valueOf(pageCount))
                .header("X-Pagination-Current-Page", String.valueOf(current))
                .header("X-Pagination-Per-Page", String.valueOf(size));
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static Integer toInt(String field, String value) {
        if (value == null) return null;
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw HttpError.invalid(field, label(field) + " must be an integer.");
        }
    }

    /** "idiom_id" -> "Idiom Id", as Yii labels attributes in its messages. */
    static String label(String field) {
        StringBuilder b = new StringBuilder();
        for (String part : field.split("[_-]")) {
            if (part.isEmpty()) continue;
            if (b.length() > 0) b.append(' ');
            b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static JsonElement parseJson(String s) {
        return JsonParser.parseString(s);
    }
}
