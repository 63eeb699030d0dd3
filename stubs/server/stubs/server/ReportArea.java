package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Endpoints of the area: reports, dashboard, KPI and filter. Answers from the seed
 * users' reporting line and the figures per user in seed-report.json: the filter lists every user
 * of a level within the signed-in user's line, the KPI and dashboard give a wallet's stored rows.
 * Each list is filtered by the query's key/value properties, sorted by its descriptors and paged by
 * its page (a page index) and size (0 = all).
 */
final class ReportArea implements Area {

    /** Per level, its columns: wallet, person's name, and the zone's name where there is one. */
    private static final Map<String, String[]> LEVELS = Map.of(
            "CH", new String[]{"CLUSTER_HEAD_MOBILE", "CLUSTER_HEAD_NAME", "CLUSTER_NAME"},
            "RSM", new String[]{"RSM_MOBILE", "RSM_NAME", "REGION_NAME"},
            "AM", new String[]{"AM_MOBILE", "AM_NAME"},
            "TO", new String[]{"RESPONSIBLE_MOBILE", "RESPONSIBLE_NAME"},
            "DH", new String[]{"DH_WALLET", "DH_NAME"},
            "DSO", new String[]{"DSO_MASTER_WALLET", "DSO_NAME"});

    private JsonObject seed = new JsonObject();

    @Override
    public void seed() {
        JsonElement part = StubServer.seedPart("report");
        seed = part == null ? new JsonObject() : part.getAsJsonObject();
    }

    @Override
    public StubServer.Reply route(Request request) {
        String path = request.path;
        if (path.equals("/actuator/health")) {
            JsonObject health = new JsonObject();
            health.addProperty("status", "UP");
            return StubServer.ok(health);
        }
        if (!path.startsWith("/api/v1/dashboard") && !path.equals("/api/v1/kpi") && !path.equals("/api/v2/dashboard"))
            return null;
        StubServer.User user = request.user();
        if (user == null)
            return new StubServer.Reply(401, StubServer.envelope("error", "Unauthorized", null));
        String role = level(request.query.getOrDefault("role", ""));
        switch (path) {
            case "/api/v1/dashboard/lastSync":
                JsonObject last = new JsonObject();
                last.add("LAST_UPDATE_DATE", seed.get("lastSync"));
                return StubServer.ok(last);
            case "/api/v1/dashboard/filter":
                return StubServer.ok(query(filterRows(user, role), request.json().getAsJsonObject(), k -> k));
            case "/api/v1/kpi":
                // HQ, the top of the reporting line, keeps no rows of its own: it gets the clusters'.
                return StubServer.ok(query(kpiRows(role.equals("HQ") ? "CH" : role), request.json().getAsJsonObject(), ReportArea::kpiColumn));
            case "/api/v2/dashboard":
                return StubServer.ok(dashboard(user, role, request.json().getAsJsonObject()));
            default:
                return null;
        }
    }

    /** The level a role reports at: TO, TM and PRO share the TO level. */
    private static String level(String role) {
        return role.equals("TM") || role.equals("PRO") ? "TO" : role;
    }

    /** The KPI rows' JSON name of a query column: its first word in lower case (CLUSTER_NAME is cluster_NAME). */
    private static String kpiColumn(String column) {
        int cut = column.indexOf('_');
        return cut < 0 ? column.toLowerCase() : column.substring(0, cut).toLowerCase() + column.substring(cut);
    }

    /**
     * The user's reporting line as columns: for the user and everyone above, that level's wallet,
     * name and zone.
     */
    private JsonObject line(StubServer.User user) {
        JsonObject line = new JsonObject();
        for (StubServer.User at = user; at != null; at = at.supervisor == null ? null : StubServer.users.get(at.supervisor)) {
            String[] columns = LEVELS.get(level(at.role));
            if (columns == null)
                continue;
            JsonObject profile = profile(at.userName);
            line.addProperty(columns[0], at.contactNumber);
            line.addProperty(columns[1], profile.has("name") ? profile.get("name").getAsString() : at.userName);
            if (columns.length > 2 && profile.has("zone"))
                line.addProperty(columns[2], profile.get("zone").getAsString());
        }
        return line;
    }

    private JsonObject profile(String userName) {
        JsonObject profiles = seed.getAsJsonObject("profiles");
        return profiles != null && profiles.has(userName) ? profiles.getAsJsonObject(userName) : new JsonObject();
    }

    /** Whether the user is the given one or reports to them, directly or further down. */
    private static boolean within(StubServer.User user, StubServer.User top) {
        for (StubServer.User at = user; at != null; at = at.supervisor == null ? null : StubServer.users.get(at.supervisor))
            if (at.userName.equals(top.userName))
                return true;
        return false;
    }

    /** One row per user of the level below the signed-in user, with the columns of their line. */
    private List<JsonObject> filterRows(StubServer.User signedIn, String role) {
        List<JsonObject> rows = new ArrayList<>();
        for (StubServer.User user : StubServer.users.values()) {
            if (!level(user.role).equals(role) || user == signedIn || !within(user, signedIn))
                continue;
            JsonObject row = line(user);
            row.addProperty("DESIGNATION", user.role);
            rows.add(row);
        }
        return rows;
    }

    /** The stored KPI rows of every user of the level, each with the columns of the user's line. */
    private List<JsonObject> kpiRows(String role) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject kpi = seed.getAsJsonObject("kpi");
        for (StubServer.User user : StubServer.users.values()) {
            if (!level(user.role).equals(role) || kpi == null || !kpi.has(user.userName))
                continue;
            for (JsonElement stored : kpi.getAsJsonArray(user.userName)) {
                JsonObject row = stored.getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> column : line(user).entrySet())
                    if (!row.has(kpiColumn(column.getKey())))
                        row.add(kpiColumn(column.getKey()), column.getValue());
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The dashboard of the wallet the query names (the signed-in user's own when it names none):
     * one item per stored template with the wallet's figures, and as children the figures of the
     * ones who report to that user directly.
     */
    private JsonArray dashboard(StubServer.User signedIn, String role, JsonObject searchQuery) {
        StubServer.User user = signedIn;
        JsonArray properties = searchQuery.getAsJsonArray("properties");
        if (properties != null && properties.size() > 0)
            user = StubServer.userByNumber(properties.get(0).getAsJsonObject().get("value").getAsString());
        List<JsonObject> items = new ArrayList<>();
        JsonObject figures = seed.getAsJsonObject("dashboard");
        if (user == null || !level(user.role).equals(role) || !figures.has(user.userName))
            return query(items, searchQuery, k -> k);
        int serial = 0;
        for (String template : figures.getAsJsonObject(user.userName).keySet()) {
            JsonObject item = new JsonObject();
            item.add("data", data(user, template, ++serial));
            JsonArray children = new JsonArray();
            for (StubServer.User child : StubServer.reports(user.userName)) {
                if (!figures.has(child.userName))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("name", line(child).get(LEVELS.get(level(child.role))[1]).getAsString());
                row.addProperty("wallet", child.contactNumber);
                row.addProperty("role", child.role);
                row.add("data", data(child, template, serial));
                children.add(row);
            }
            if (children.size() > 0)
                item.add("children", children);
            items.add(item);
        }
        JsonObject paging = searchQuery.deepCopy();
        paging.remove("properties");
        return query(items, paging, k -> k);
    }

    /** One template's stored figures of a user: [target, achievement] for PD, MTD and LTD. */
    private JsonObject data(StubServer.User user, String template, int serial) {
        JsonArray stored = seed.getAsJsonObject("dashboard").getAsJsonObject(user.userName).getAsJsonArray(template);
        JsonObject data = new JsonObject();
        data.addProperty("ui_TEMPLATE_NAME", template);
        data.addProperty("ui_TEMPLATE_SERIAL", serial);
        String[] periods = {"PD", "MTD", "LTD"};
        for (int i = 0; i < periods.length; i++) {
            data.add("target_" + periods[i], stored == null ? null : stored.get(2 * i));
            data.add("achievement_" + periods[i], stored == null ? null : stored.get(2 * i + 1));
        }
        return data;
    }

    /**
     * The rows matching every property (key equals value), sorted by the descriptors' keys in
     * their order, then the page: rows page*size up to (page+1)*size, or all when size is 0.
     * The column names a row is read by come through the given mapping.
     */
    private static JsonArray query(List<JsonObject> rows, JsonObject searchQuery, UnaryOperator<String> column) {
        List<JsonObject> matched = new ArrayList<>();
        JsonArray properties = searchQuery.has("properties") ? searchQuery.getAsJsonArray("properties") : new JsonArray();
        for (JsonObject row : rows) {
            boolean match = true;
            for (JsonElement property : properties) {
                JsonObject condition = property.getAsJsonObject();
                JsonElement value = row.get(column.apply(condition.get("key").getAsString()));
                match &= value != null && !value.isJsonNull()
                        && value.getAsString().equals(condition.get("value").getAsString());
            }
            if (match)
                matched.add(row);
        }
        if (searchQuery.has("descriptors"))
            for (JsonElement descriptor : searchQuery.getAsJsonArray("descriptors")) {
                Comparator<JsonObject> order = (a, b) -> 0;
                for (JsonElement key : descriptor.getAsJsonObject().getAsJsonArray("keys")) {
                    String name = column.apply(key.getAsString());
                    order = order.thenComparing(row -> row.has(name) ? row.get(name).getAsString() : "");
                }
                boolean descending = descriptor.getAsJsonObject().has("order")
                        && descriptor.getAsJsonObject().get("order").getAsString().equals("DESC");
                matched.sort(descending ? order.reversed() : order);
            }
        int size = searchQuery.has("size") ? searchQuery.get("size").getAsInt() : 0;
        if (size <= 0)
            size = Math.max(1, matched.size());
        int from = Math.min(matched.size(), (searchQuery.has("page") ? searchQuery.get("page").getAsInt() : 0) * size);
        JsonArray page = new JsonArray();
        for (JsonObject row : matched.subList(from, Math.min(matched.size(), from + size)))
            page.add(row.deepCopy());
        return page;
    }
}
