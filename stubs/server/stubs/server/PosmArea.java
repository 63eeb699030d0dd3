package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the area: TMO market visit and POSM. Seeded from seed-posm.json: the POSM
 * items, the competitors, each TMO's distribution house and the stock held per holder (a DH or a
 * TMO user name, by POSM id). Receiving moves stock from the TMO's DH to the TMO, returning moves
 * it back, and a market visit uses the TMO's stock for what it installs and replaces; the server
 * refuses a move or a visit that needs more than the holder has. Accepted visits are stored in
 * records("visits"), and the visibility share and the visit counts are counted from them.
 */
final class PosmArea implements Area {

    private JsonArray posm;
    private JsonArray competitors;
    private JsonObject distributionHouse;
    /** Holder (DH or TMO user name) -> POSM id -> quantity. */
    private final Map<String, Map<String, Integer>> stock = new LinkedHashMap<>();

    @Override
    public void seed() {
        JsonObject seed = StubServer.seedPart("posm").getAsJsonObject();
        posm = seed.getAsJsonArray("posm");
        competitors = seed.getAsJsonArray("competitors");
        distributionHouse = seed.getAsJsonObject("distributionHouse");
        stock.clear();
        for (Map.Entry<String, JsonElement> holder : seed.getAsJsonObject("stock").entrySet()) {
            Map<String, Integer> items = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> item : holder.getValue().getAsJsonObject().entrySet())
                items.put(item.getKey(), item.getValue().getAsInt());
            stock.put(holder.getKey(), items);
        }
    }

    @Override
    public StubServer.Reply route(Request request) {
        switch (request.path) {
            case "/api/getTmoStock":
            case "/api/getPOSM":
            case "/api/getCompetitors":
            case "/api/getDhStock":
            case "/api/get_my_visibility_share":
            case "/api/tmoPosmReceiveReturn":
            case "/api/save_data":
            case "/api/getUserStats":
                break;
            default:
                return null;
        }
        JsonObject body = request.form.isEmpty() && request.body.length > 0 && request.json().isJsonObject()
                ? request.json().getAsJsonObject() : new JsonObject();
        StubServer.User user = request.user();
        if (user == null && body.has("userToken"))
            user = StubServer.sessionUser(body.get("userToken").getAsString());
        if (user == null)
            return StubServer.ok(StubServer.envelope("invalid_user_token", "Session expired", ""));
        String jwt = StubServer.isSessionValid(request.bearer) ? request.bearer
                : request.form.getOrDefault("userToken", body.has("userToken") ? body.get("userToken").getAsString() : "");
        switch (request.path) {
            case "/api/getTmoStock":
                return StubServer.ok(tmoStock(user, jwt));
            case "/api/getPOSM":
                JsonObject list = StubServer.envelope("success", null, jwt);
                list.add("posm", posm.deepCopy());
                list.add("competitors", competitors.deepCopy());
                return StubServer.ok(list);
            case "/api/getCompetitors":
                JsonObject reply = StubServer.envelope("success", null, jwt);
                reply.add("competitors", competitors.deepCopy());
                return StubServer.ok(reply);
            case "/api/getDhStock":
                return StubServer.ok(dhStock(user, jwt));
            case "/api/get_my_visibility_share":
                return StubServer.ok(visibilityShare(user, jwt));
            case "/api/tmoPosmReceiveReturn":
                return StubServer.ok(receiveReturn(user, jwt, body));
            case "/api/getUserStats":
                return StubServer.ok(MessagesArea.entryStats("visits", "create_date", user, jwt));
            default:
                return StubServer.ok(saveVisit(user, jwt, body));
        }
    }

    /** The TMO's stock: each POSM the user holds, by name, with its quantity. */
    private JsonObject tmoStock(StubServer.User user, String jwt) {
        JsonArray items = new JsonArray();
        Map<String, Integer> held = holding(user.userName);
        for (JsonElement element : posm) {
            JsonObject item = element.getAsJsonObject();
            int qty = held.getOrDefault(item.get("pk_posm_id").getAsString(), 0);
            if (qty > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("posm", item.get("posm_name").getAsString());
                row.addProperty("qty", String.valueOf(qty));
                items.add(row);
            }
        }
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.add("items", items);
        return reply;
    }

    /** The stock of the user's distribution house, every POSM item with its quantity. */
    private JsonObject dhStock(StubServer.User user, String jwt) {
        String dh = dhOf(user);
        if (dh == null)
            return StubServer.envelope("error", "No distribution house is assigned to you", jwt);
        JsonArray items = new JsonArray();
        for (JsonElement element : posm) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("posm_id", item.get("pk_posm_id").getAsString());
            row.addProperty("posm_name", item.get("posm_name").getAsString());
            row.addProperty("stock_quantity", String.valueOf(holding(dh).getOrDefault(item.get("pk_posm_id").getAsString(), 0)));
            items.add(row);
        }
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.add("items", items);
        return reply;
    }

    /** Flag "1" moves the requested quantities from the user's DH to the user, "2" back. */
    private JsonObject receiveReturn(StubServer.User user, String jwt, JsonObject body) {
        String dh = dhOf(user);
        if (dh == null)
            return StubServer.envelope("error", "No distribution house is assigned to you", jwt);
        boolean receive = "1".equals(string(body, "flag"));
        String from = receive ? dh : user.userName;
        Map<String, Integer> moved = new LinkedHashMap<>();
        for (JsonElement element : array(body, "posm"))
            add(moved, string(element.getAsJsonObject(), "posm_id"), quantity(element.getAsJsonObject(), "requestQty"));
        int total = moved.values().stream().mapToInt(Integer::intValue).sum();
        if (total == 0)
            return StubServer.envelope("error", "No quantity was given", jwt);
        String shortage = shortage(from, moved);
        if (shortage != null)
            return StubServer.envelope("error", shortage, jwt);
        for (Map.Entry<String, Integer> item : moved.entrySet()) {
            add(holding(from), item.getKey(), -item.getValue());
            add(holding(receive ? user.userName : dh), item.getKey(), item.getValue());
        }
        store("posmReceiveReturns", user, body);
        return StubServer.envelope("success", (receive ? "Received " : "Returned ") + total + " POSM", jwt);
    }

    /**
     * Stores a market visit. What it installs and replaces comes out of the TMO's stock; a visit
     * needing more than the TMO holds is refused. A visit sent again (same dataId) is not stored twice.
     */
    private JsonObject saveVisit(StubServer.User user, String jwt, JsonObject body) {
        String dataId = string(body, "dataId");
        for (JsonObject visit : StubServer.records("visits"))
            if (dataId != null && dataId.equals(string(visit, "dataId")))
                return StubServer.envelope("success", "Visit already saved", jwt);
        Map<String, Integer> used = new LinkedHashMap<>();
        for (JsonElement element : array(body, "installedPOSMs"))
            add(used, string(element.getAsJsonObject(), "id"), quantity(element.getAsJsonObject(), "numOfInstalledPOSM"));
        for (JsonElement element : array(body, "replacedPosms"))
            add(used, string(element.getAsJsonObject(), "posmId"), quantity(element.getAsJsonObject(), "replacedQty"));
        String shortage = shortage(user.userName, used);
        if (shortage != null)
            return StubServer.envelope("error", shortage, jwt);
        for (Map.Entry<String, Integer> item : used.entrySet())
            add(holding(user.userName), item.getKey(), -item.getValue());
        store("visits", user, body);
        return StubServer.envelope("success", "Visit saved", jwt);
    }

    /** Each competitor's POSM count over the user's stored visits, with its share of all counted. */
    private JsonObject visibilityShare(StubServer.User user, String jwt) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject visit : StubServer.records("visits")) {
            if (!user.userName.equals(string(visit, "userName")))
                continue;
            for (JsonElement model : array(visit, "competitionInputModels"))
                for (JsonElement input : array(model.getAsJsonObject(), "competitorInputDataList"))
                    add(counts, string(input.getAsJsonObject(), "competitorId"), quantity(input.getAsJsonObject(), "itemAmount"));
        }
        int total = counts.values().stream().mapToInt(Integer::intValue).sum();
        JsonArray data = new JsonArray();
        for (JsonElement element : competitors) {
            JsonObject competitor = element.getAsJsonObject();
            int qty = counts.getOrDefault(competitor.get("id").getAsString(), 0);
            if (qty > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("name", competitor.get("name").getAsString());
                row.addProperty("share_qty", String.valueOf(qty));
                row.addProperty("share_percentage", String.format(Locale.ROOT, "%.1f", qty * 100.0 / total));
                data.add(row);
            }
        }
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.add("data", data);
        return reply;
    }

    /** The first item the holder has too few of, as a message; null when the holder has enough. */
    private String shortage(String holder, Map<String, Integer> needed) {
        for (Map.Entry<String, Integer> item : needed.entrySet()) {
            int held = holding(holder).getOrDefault(item.getKey(), 0);
            if (item.getValue() > held)
                return "Not enough " + posmName(item.getKey()) + " in stock: " + held + " held, " + item.getValue() + " needed";
        }
        return null;
    }

    private String posmName(String id) {
        for (JsonElement element : posm)
            if (element.getAsJsonObject().get("pk_posm_id").getAsString().equals(id))
                return element.getAsJsonObject().get("posm_name").getAsString();
        return "POSM " + id;
    }

    private String dhOf(StubServer.User user) {
        return distributionHouse.has(user.userName) ? distributionHouse.get(user.userName).getAsString() : null;
    }

    private Map<String, Integer> holding(String holder) {
        return stock.computeIfAbsent(holder, k -> new LinkedHashMap<>());
    }

    private static void add(Map<String, Integer> map, String key, int qty) {
        if (key != null && qty != 0)
            map.merge(key, qty, Integer::sum);
    }

    private static void store(String kind, StubServer.User user, JsonObject body) {
        JsonObject record = body.deepCopy();
        record.addProperty("userName", user.userName);
        record.addProperty("receivedAt", System.currentTimeMillis());
        StubServer.records(kind).add(record);
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** A quantity sent as a number or a string; blank or missing counts as 0. */
    private static int quantity(JsonObject object, String name) {
        String value = string(object, name);
        return value == null || value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
    }
}
