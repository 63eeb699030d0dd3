package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend servers (the hosts behind its base URLs), which can't be reached
 * here. A small in-memory HTTP server on the loopback interface, seeded from
 * {@code stubs/server/seed.json}, answering the endpoints the app calls. Every reply is computed
 * from the request and the stored state: logins check the stored password and issue random jwts,
 * session checks look the jwt up, a changed password is stored for the next login.
 *
 * <p>The app is pointed at it with the system property {@code toamapp.server=http://127.0.0.1:<port>}.
 * In-process use: {@link #start(int)} / {@link #stop()}; standalone: {@link #main(String[])}.
 */
public final class StubServer {

    /**
     * A seeded user. Field names are the seed file's keys.
     */
    public static final class User {
        public String userName;
        public String password;
        public String role;
        /** Server-side identity; the app sends it to {@code api/relogin}. */
        public String userToken;
        public String userID;
        public String contactNumber;
        public String homeLocationText;
        /** Set when the user must change the password at the next sign-in. */
        public boolean changePassword;
        /** Per-user configs; the seed's top-level configs when absent. */
        public JsonObject configs;
        /** The userName of the one this user reports to (the reporting line); null at the top. */
        public String supervisor;
    }

    /** Reply of one request: HTTP code and JSON body. */
    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Query columns whose name differs from the JSON name of the stored rows. */
    private static final Map<String, String> COLUMNS = Map.of("DSO_WALLET", "dso_MOBILE_NO");

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String currentAppVersion;
    private static JsonObject defaultConfigs;
    static final Map<String, User> users = new LinkedHashMap<>();
    /** Issued, not revoked jwts, each mapped to its user name. */
    private static final Map<String, String> sessions = new HashMap<>();
    private static final List<JsonObject> uddoktas = new ArrayList<>();
    /** Records stored by the areas, by kind (e.g. "uddoktaAudits"); emptied at each seeding. */
    private static final Map<String, List<JsonObject>> records = new HashMap<>();
    /**
     * The areas' endpoints, asked in turn for a path the switch below does not serve. Each area is
     * one file beside this one and reads its seed data from seed-&lt;name&gt;.json ({@link #seedPart}).
     */
    private static final List<Area> AREAS = List.of(new HomeJobsArea(), new MessagesArea(), new PosmArea(),
            new SyncArea(), new AuditArea(), new LeaveArea(), new ReportArea(), new InfoArea(),
            new ComplaintArea(), new TrackerArea());
    /** Requests answered since the last seeding. */
    private static int requests;

    private StubServer() {
    }

    /**
     * Loads the seed data afresh and listens on 127.0.0.1 at the given port (0 = any free port).
     * Returns the port. A server already running is stopped first.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        seed(seedFile());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops the server; its state is dropped at the next {@link #start(int)}. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Listens at the port again after {@link #stop()}, keeping the stored state: the app's
     * network back after the host took it down.
     */
    public static synchronized void restart(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    /** Whether the server is listening. */
    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** Loads the seed data afresh without restarting, so the port (and the app's base URLs) stay. */
    public static synchronized void reset() throws IOException {
        seed(seedFile());
    }

    /** Requests answered since the seed data was last loaded. */
    public static synchronized int requestCount() {
        return requests;
    }

    /** Sets the app version below which every form request is answered with upgrade_app. */
    public static synchronized void setCurrentAppVersion(String version) {
        currentAppVersion = version;
    }

    /** Gives the user a new server-side token, so the one the app holds no longer renews a session. */
    public static synchronized void renewUserToken(String userName) {
        users.get(userName).userToken = "ut-" + Long.toHexString(RANDOM.nextLong());
    }

    /** The origin to put in the {@code toamapp.server} property, e.g. http://127.0.0.1:40123. */
    public static synchronized String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Revokes every jwt issued to the user, as when the server ends the session. Returns the count. */
    public static synchronized int revokeAll(String userName) {
        int before = sessions.size();
        sessions.values().removeIf(userName::equals);
        return before - sessions.size();
    }

    /** A copy of the stored user, or null. */
    public static synchronized User user(String userName) {
        User user = users.get(userName);
        return user == null ? null : GSON.fromJson(GSON.toJson(user), User.class);
    }

    /** Whether the jwt was issued and not revoked. */
    public static synchronized boolean isSessionValid(String jwt) {
        return sessions.containsKey(jwt);
    }

    /**
     * Standalone use: {@code java -cp target/test-classes:gson.jar stubs.server.StubServer [port]}.
     * Prints {@code READY <port>} once listening; runs until the process is killed.
     */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("READY " + port);
    }

    /** The property {@code stubserver.seed}, else stubs/server/seed.json under the working or project directory. */
    private static File seedFile() {
        String given = System.getProperty("stubserver.seed");
        if (given != null)
            return new File(given);
        File local = new File("stubs/server/seed.json");
        if (local.isFile())
            return local;
        // Compiled into <project>/target/test-classes: go up two levels to the project.
        File classes = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        return new File(classes.getParentFile().getParentFile(), "stubs/server/seed.json");
    }

    private static void seed(File file) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        currentAppVersion = seed.get("currentAppVersion").getAsString();
        defaultConfigs = seed.getAsJsonObject("configs");
        users.clear();
        sessions.clear();
        uddoktas.clear();
        requests = 0;
        for (User user : GSON.fromJson(seed.get("users"), User[].class))
            users.put(user.userName, user);
        for (JsonElement row : seed.getAsJsonArray("uddoktas"))
            uddoktas.add(row.getAsJsonObject());
        records.clear();
        seedDirectory = file.getAbsoluteFile().getParentFile();
        for (Area area : AREAS)
            area.seed();
    }

    private static File seedDirectory;

    /** The area seed file seed-&lt;name&gt;.json beside seed.json, parsed; null when there is none. */
    static JsonElement seedPart(String name) {
        File file = new File(seedDirectory, "seed-" + name + ".json");
        if (!file.isFile())
            return null;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored records of one kind, in the order stored; the list is live. */
    public static synchronized List<JsonObject> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The seeded uddoktas (live). */
    static List<JsonObject> uddoktas() {
        return uddoktas;
    }

    /** The user with the given contact number (wallet), or null. */
    static User userByNumber(String contactNumber) {
        for (User user : users.values())
            if (user.contactNumber.equals(contactNumber))
                return user;
        return null;
    }

    /** The users who report to the given user directly. */
    static List<User> reports(String userName) {
        List<User> direct = new ArrayList<>();
        for (User user : users.values())
            if (userName.equals(user.supervisor))
                direct.add(user);
        return direct;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : Collections.emptyMap();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            synchronized (StubServer.class) {
                requests++;
                reply = route(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), form,
                        parse(exchange.getRequestURI().getRawQuery()), body, bearer));
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, envelope("error", "Bad request: " + e, null));
        }
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Every reply depends on the session: a client's HTTP cache keeps one per signed-in user.
        exchange.getResponseHeaders().set("Vary", "Authorization");
        // No kept-alive connection outlives a stop() and restart(): a client pooling one would
        // send its next request into the closed socket.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Reply route(Request request) {
        String path = request.path;
        Map<String, String> form = request.form;
        byte[] body = request.body;
        String bearer = request.bearer;
        String version = form.get("APP_VERSION");
        if (version != null && older(version, currentAppVersion))
            return ok(envelope("upgrade_app",
                    "A new version " + currentAppVersion + " of the app is available. Please update.", ""));
        switch (path) {
            case "/api/isConnectible":
                return ok(envelope("success", "Server is reachable", null));
            case "/api/login":
                return ok(login(form.get("userName"), form.get("userPassword")));
            case "/api/isChangePassword":
                return ok(isChangePassword(form.get("userToken")));
            case "/api/relogin":
                return ok(relogin(form.get("userToken")));
            case "/api/changePassword":
                return ok(changePassword(form.get("userToken"), form.get("new_password")));
            case "/api/get_my_configs":
                return ok(myConfigs(form.get("userToken")));
            case "/api/v2/uddokta/filter":
                if (!sessions.containsKey(bearer))
                    return new Reply(401, envelope("error", "Unauthorized", null));
                return ok(filter(uddoktas, JsonParser.parseString(new String(body, StandardCharsets.UTF_8))));
            case "/admin/revoke":
                JsonObject revoked = envelope("success", "Sessions revoked", null);
                revoked.addProperty("revoked", revokeAll(form.getOrDefault("userName", "")));
                return ok(revoked);
            case "/admin/users":
                return ok(GSON.toJsonTree(users.values()));
            default:
                for (Area area : AREAS) {
                    Reply reply = area.route(request);
                    if (reply != null)
                        return reply;
                }
                return new Reply(404, envelope("error", "No such endpoint: " + path, null));
        }
    }

    private static JsonObject login(String userName, String password) {
        User user = userName == null ? null : users.get(userName);
        if (user == null || !user.password.equals(password))
            return envelope("failed", "Wrong user name or password", "");
        JsonObject reply = envelope("success", "Login successful", issueJwt(user));
        reply.addProperty("changePassword", user.changePassword ? "1" : "0");
        reply.addProperty("userName", user.userName);
        reply.addProperty("userToken", user.userToken);
        reply.addProperty("userID", user.userID);
        reply.addProperty("role", user.role);
        reply.addProperty("homeLocationText", user.homeLocationText);
        reply.addProperty("contactNumber", user.contactNumber);
        return reply;
    }

    private static JsonObject isChangePassword(String jwt) {
        User user = sessionUser(jwt);
        JsonObject reply = envelope("success", null, user == null ? "" : jwt);
        reply.addProperty("userToken", user == null ? "invalid" : "valid");
        reply.addProperty("changePassword", user != null && user.changePassword ? "1" : "0");
        return reply;
    }

    private static JsonObject relogin(String userToken) {
        for (User user : users.values())
            if (user.userToken.equals(userToken))
                return envelope("success", "Session renewed", issueJwt(user));
        return envelope("failed", "Unknown user token", "");
    }

    private static JsonObject changePassword(String jwt, String newPassword) {
        User user = sessionUser(jwt);
        if (user == null)
            return envelope("invalid_user_token", "Session expired", "");
        if (newPassword == null || newPassword.isEmpty())
            return envelope("error", "New password is empty", jwt);
        user.password = newPassword;
        user.changePassword = false;
        return envelope("success", "Password changed", jwt);
    }

    private static JsonObject myConfigs(String jwt) {
        User user = sessionUser(jwt);
        if (user == null)
            return envelope("invalid_user_token", "Session expired", "");
        JsonObject reply = envelope("success", null, jwt);
        reply.add("configs", (user.configs != null ? user.configs : defaultConfigs).deepCopy());
        return reply;
    }

    /**
     * Rows matching every (key, value) condition of a search query, paged by its page and size.
     * The query is read generically: any object holding "key" and "value" is a condition.
     */
    static JsonArray filter(List<JsonObject> rows, JsonElement searchQuery) {
        Map<String, String> conditions = new LinkedHashMap<>();
        collectConditions(searchQuery, conditions);
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean match = true;
            for (Map.Entry<String, String> condition : conditions.entrySet()) {
                JsonElement value = row.get(COLUMNS.getOrDefault(condition.getKey(), condition.getKey()));
                match &= value != null && value.getAsString().equals(condition.getValue());
            }
            if (match)
                matched.add(row);
        }
        JsonObject top = searchQuery.isJsonObject() ? searchQuery.getAsJsonObject() : new JsonObject();
        int size = top.has("size") && top.get("size").getAsInt() > 0 ? top.get("size").getAsInt() : matched.size();
        int from = Math.min(matched.size(), (top.has("page") ? top.get("page").getAsInt() : 0) * size);
        JsonArray page = new JsonArray();
        for (JsonObject row : matched.subList(from, Math.min(matched.size(), from + size)))
            page.add(row.deepCopy());
        return page;
    }

    private static void collectConditions(JsonElement element, Map<String, String> conditions) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray())
                collectConditions(item, conditions);
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("key") && object.get("key").isJsonPrimitive()
                    && object.has("value") && object.get("value").isJsonPrimitive())
                conditions.put(object.get("key").getAsString(), object.get("value").getAsString());
            for (Map.Entry<String, JsonElement> member : object.entrySet())
                collectConditions(member.getValue(), conditions);
        }
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** The common reply {status, msg[], jwt}; a null message or jwt is left out. */
    static JsonObject envelope(String status, String message, String jwt) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        JsonArray msg = new JsonArray();
        if (message != null)
            msg.add(message);
        reply.add("msg", msg);
        if (jwt != null)
            reply.addProperty("jwt", jwt);
        return reply;
    }

    static User sessionUser(String jwt) {
        String userName = jwt == null ? null : sessions.get(jwt);
        return userName == null ? null : users.get(userName);
    }

    private static String issueJwt(User user) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String jwt = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(jwt, user.userName);
        return jwt;
    }

    /** Whether dotted version a is below b, comparing each part as a number. */
    private static boolean older(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q)
                return p < q;
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Form or query string to a map; a repeated name keeps its first value. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty())
            return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
