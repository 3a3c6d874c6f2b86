/*
 * Stand-in for the app's backend, written for local runs and tests; not the real service.
 * One JDK HttpServer on 127.0.0.1 answers the core app's ApiService, the login SDK's APIService
 * and the profile SDK's two services, which all share this base URL. Content comes from
 * stub/backend/data/*.json on the class path; users, tokens, devices, codes and purchases live in
 * memory for the life of the server.
 *
 * Auth: the access token travels in the "x-access-token" header (as the app's ServiceInterceptor
 * sends it); "Authorization: Bearer <token>" is accepted too. Device identity comes from the
 * "deviceId", "platform" and "User-Agent" headers; the country used for geo-blocking from
 * "X-Country", else the region of "Accept-Language".
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private enum Auth { NONE, OPTIONAL, REQUIRED }

    private interface Handler { Object handle(Req r); }

    private record Route(String method, String[] parts, Auth auth, Handler handler) {}

    /** A non-JSON answer (avatar images). */
    private record Raw(String contentType, byte[] bytes) {}

    /** One request: path parameters, query, body and the caller's session if its token is valid. */
    private static final class Req {
        final String method;
        final String[] segments;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;
        Accounts.Session session;
        Accounts.User user;
        Accounts.Client client;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            segments = path.replaceAll("^/+|/+$", "").split("/", -1);
            for (int i = 0; i < segments.length; i++) segments[i] = percentDecode(segments[i]);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String p(String name) { return params.get(name); }

        int intParam(String name, String what) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw ApiException.notFound(what + " " + params.get(name));
            }
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                throw ApiException.badRequest("invalid_json", "The request body is not valid JSON");
            }
        }
    }

    private final Object lock = new Object();
    private final List<Route> routes = new ArrayList<>();
    private final Catalog catalog;
    private final Accounts accounts;
    private final HttpServer server;
    private final ExecutorService pool;
    private final String url;

    private BackendServer(int port) throws IOException {
        catalog = new Catalog();
        accounts = new Accounts(catalog);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        routes();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend stand-in on port " + port, e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8089/ */
    public String url() { return url; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The most recent SMS verification code (also printed to the log). */
    public String lastSmsCode() { return accounts.lastSmsCode; }

    public static void main(String[] args) throws InterruptedException {
        String port = System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8089"));
        BackendServer s = start(Integer.parseInt(port.trim()));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening on " + s.url());
        System.out.println("Seeded sign-ins: anna@example.com / Passw0rd! (token tok-anna, subscribed), "
                + "marco@example.com / Passw0rd! (token tok-marco), giulia@example.com / Passw0rd! (token tok-giulia, "
                + "on one device more than allowed)");
        new CountDownLatch(1).await();
    }

    private void route(String method, String template, Auth auth, Handler h) {
        routes.add(new Route(method, template.split("/"), auth, h));
    }

    private static long now() { return System.currentTimeMillis(); }

    private void routes() {
        // Core app: ApiService (and the older client's live/feed).
        route("GET", "openconfig", Auth.OPTIONAL, r -> catalog.openConfig());
        route("GET", "live/v3/feed", Auth.OPTIONAL, this::feed);
        route("GET", "live/feed", Auth.OPTIONAL, this::feed);
        route("GET", "live/teams", Auth.OPTIONAL, r -> catalog.clubs());
        route("GET", "live/leagues/v2/feed/{id}", Auth.OPTIONAL, r -> catalog.league(r.p("id"), now()));
        route("GET", "live/feed/club/{id}", Auth.OPTIONAL, r -> catalog.clubFeed(r.intParam("id", "Club"), now()));
        route("GET", "live/club/{id}/schedule", Auth.OPTIONAL, r -> catalog.clubSchedule(r.intParam("id", "Club"), now()));
        route("GET", "live/club/{id}/squad", Auth.OPTIONAL, r -> catalog.squad(r.intParam("id", "Club")));
        route("GET", "live/news", Auth.OPTIONAL, r -> catalog.newsCategories());
        route("GET", "live/news/clubs/{id}", Auth.OPTIONAL, r -> catalog.clubPosts(r.intParam("id", "Club")));
        route("GET", "live/news/categories/{id}", Auth.OPTIONAL,
                r -> catalog.categoryPosts(r.intParam("id", "News category")));
        route("GET", "live/playerstats", Auth.OPTIONAL, r -> catalog.playerStats());
        route("GET", "live/standings", Auth.OPTIONAL, r -> catalog.standings(now()));
        route("GET", "live/schedule", Auth.OPTIONAL, r -> catalog.schedule(
                r.query.containsKey("current") ? Boolean.valueOf(r.query.get("current")) : null, now()));
        route("GET", "live/explore", Auth.OPTIONAL, r -> catalog.explore(now()));
        route("GET", "live/streams/watch/{id}", Auth.REQUIRED,
                r -> accounts.watch(r.session, catalog.stream(r.p("id")), r.client, false));
        route("POST", "live/streams/watch/{id}", Auth.REQUIRED,
                r -> accounts.watch(r.session, catalog.stream(r.p("id")), r.client, true));
        route("GET", "live/tv/code", Auth.NONE, r -> accounts.tvCode(r.client));
        route("GET", "live/tv/code/{code}", Auth.NONE, r -> accounts.tvStatus(r.p("code")));
        route("POST", "user/devices", Auth.REQUIRED, r -> accounts.connectTv(r.user, r.json()));
        route("GET", "live/user/devices", Auth.REQUIRED, r -> accounts.devices(r.user));
        route("DELETE", "live/user/devices/{id}", Auth.REQUIRED, r -> accounts.deleteDevice(r.user, r.p("id")));
        route("POST", "live/user/club/{id}", Auth.REQUIRED,
                r -> accounts.setFavoriteClub(r.user, r.intParam("id", "Club")));
        route("GET", "pay/products", Auth.OPTIONAL, r -> catalog.products(r.query.get("type")));
        route("POST", "pay/claim", Auth.REQUIRED, r -> accounts.claim(r.user, r.json()));
        // Shared by the core app and the profile SDK (user/profile?live=true is the same answer).
        route("GET", "user/profile", Auth.REQUIRED, r -> accounts.profile(r.user, url));
        route("POST", "user/update", Auth.REQUIRED, r -> accounts.update(r.user, r.json(), url));
        // Login SDK.
        route("POST", "auth/login", Auth.NONE, r -> accounts.login(r.json(), r.client));
        route("POST", "user/authenticate", Auth.NONE, r -> accounts.authenticate(r.json(), r.client));
        route("POST", "user/create", Auth.NONE, r -> accounts.create(r.json()));
        route("GET", "user/check/{email}", Auth.NONE, r -> accounts.check(r.p("email")));
        route("POST", "user/password/request_change/{email}", Auth.NONE, r -> accounts.resetPassword(r.p("email"), url));
        route("GET", "user/facebook/auth/{token}", Auth.NONE, r -> accounts.facebookAuth(r.p("token"), r.client));
        route("POST", "user/mobile/request_verification/{id}", Auth.NONE,
                r -> accounts.requestVerification(r.p("id"), r.session));
        route("POST", "user/mobile/verify/{code}/{temporaryId}", Auth.NONE,
                r -> accounts.verify(r.p("code"), r.p("temporaryId"), r.client));
        route("POST", "user/mobile/bad_phone", Auth.NONE, r -> accounts.badPhone(r.json()));
        // Profile SDK.
        route("GET", "config", Auth.NONE, r -> catalog.profileConfig(r.client.country()));
        route("GET", "blobs", Auth.NONE, r -> catalog.blobs(r.query.get("blobs"), r.query.containsKey("blobs"),
                Boolean.parseBoolean(r.query.get("full")), url));
        route("GET", "blobs/{file}", Auth.NONE, r -> catalog.blobData(r.p("file")));
        route("POST", "user/delete", Auth.REQUIRED, r -> accounts.delete(r.user, url));
        route("POST", "user/terms", Auth.REQUIRED, r -> accounts.terms(r.user));
        route("POST", "user/update/avatar", Auth.REQUIRED,
                r -> accounts.avatar(r.user, r.header("Content-Type"), r.body, url));
        route("GET", "avatars/{userId}", Auth.NONE, r -> {
            Object[] img = accounts.avatarImage(r.p("userId"));
            return new Raw((String) img[0], (byte[]) img[1]);
        });
    }

    private Object feed(Req r) {
        accounts.checkDevices(r.user);
        return catalog.feed(now());
    }

    private Object dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.parts(), r)) continue;
            pathKnown = true;
            if (!route.method().equals(r.method)) continue;
            String token = r.header("x-access-token");
            String bearer = r.header("Authorization");
            if (token == null && bearer != null && bearer.regionMatches(true, 0, "Bearer ", 0, 7)) token = bearer.substring(7).trim();
            r.session = accounts.session(token);
            if (r.session != null) r.user = accounts.user(r.session);
            if (route.auth() == Auth.REQUIRED && r.session == null) throw ApiException.noAuth();
            if (route.auth() == Auth.OPTIONAL && token != null && r.session == null) throw ApiException.noAuth();
            r.client = client(r);
            return route.handler().handle(r);
        }
        if (pathKnown) throw new ApiException(405, "method_not_allowed", r.method + " is not supported here");
        throw ApiException.notFound("Endpoint /" + String.join("/", r.segments));
    }

    private static boolean matches(String[] parts, Req r) {
        if (parts.length != r.segments.length) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{")) {
                if (r.segments[i].isEmpty()) return false;
                found.put(parts[i].substring(1, parts[i].length() - 1), r.segments[i]);
            } else if (!parts[i].equals(r.segments[i])) {
                return false;
            }
        }
        r.params.clear();
        r.params.putAll(found);
        return true;
    }

    private Accounts.Client client(Req r) {
        String country = r.header("X-Country");
        String lang = r.header("Accept-Language");
        if (country == null && lang != null) {
            String region = Locale.forLanguageTag(lang.split(",")[0].split(";")[0].trim()).getCountry();
            if (!region.isEmpty()) country = region;
        }
        if (country == null) country = Json.str(catalog.config, "defaultCountry");
        return new Accounts.Client(r.header("deviceId"), r.header("platform"), r.header("User-Agent"),
                country.toUpperCase(Locale.ROOT));
    }

    private void handle(HttpExchange ex) {
        int status = 200;
        try (ex) {
            byte[] out;
            String type = "application/json; charset=utf-8";
            try {
                Req r = new Req(ex);
                Object result;
                synchronized (lock) {
                    result = dispatch(r);
                }
                if (result instanceof Raw raw) {
                    out = raw.bytes();
                    type = raw.contentType();
                } else {
                    out = Json.GSON.toJson(Json.tree(result)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiException e) {
                status = e.status;
                out = Json.GSON.toJson(e.body()).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = Json.GSON.toJson(new ApiException(500, "server_error", String.valueOf(e)).body())
                        .getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (IOException e) {
            status = -1;
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    /** Decodes %XX escapes only; '+' stays a plus, as in phone numbers. */
    private static String percentDecode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** [content type, bytes as ISO-8859-1 text] of the first file part of a multipart body, or null. */
    static String[] multipartFile(String contentType, byte[] body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split).toLowerCase(Locale.ROOT);
            if (!head.contains("filename=") && !head.matches("(?s).*name=\"(avatar|image|file|photo)\".*")) continue;
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String type = "image/jpeg";
            for (String line : part.substring(0, split).split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
            }
            return new String[] {type, data};
        }
        return null;
    }
}
