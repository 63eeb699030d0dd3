package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the area: beneficiary info verification. Beneficiaries come from
 * seed-info.json; a search finds them by id, NID/BRIS or contact number (in Bengali or English
 * digits); an update stores the verified or corrected contact (records "beneficiaryUpdates")
 * unless the number belongs to another beneficiary.
 */
final class InfoArea implements Area {

    private final List<JsonObject> beneficiaries = new ArrayList<>();

    @Override
    public void seed() {
        beneficiaries.clear();
        JsonElement seed = StubServer.seedPart("info");
        if (seed != null)
            for (JsonElement row : seed.getAsJsonObject().getAsJsonArray("beneficiaries"))
                beneficiaries.add(row.getAsJsonObject());
    }

    @Override
    public StubServer.Reply route(Request request) {
        if (!request.path.startsWith("/api/v2/ssn/"))
            return null;
        StubServer.User user = request.user();
        if (user == null)
            return new StubServer.Reply(401, StubServer.envelope("error", "Unauthorized", null));
        switch (request.path) {
            case "/api/v2/ssn/search/beneficiary":
                return search(query(request.json()));
            case "/api/v2/ssn/update/beneficiary":
                return update(user, request.json().getAsJsonObject());
            default:
                return null;
        }
    }

    /** The value of the search query's "query" condition. */
    private static String query(JsonElement searchQuery) {
        for (JsonElement property : searchQuery.getAsJsonObject().getAsJsonArray("properties")) {
            JsonObject p = property.getAsJsonObject();
            if (p.get("key").getAsString().equals("query"))
                return p.get("value").getAsString().trim();
        }
        return "";
    }

    private StubServer.Reply search(String text) {
        JsonArray found = new JsonArray();
        for (JsonObject b : beneficiaries)
            if (text.equals(string(b, "beneficiaryID")) || text.equals(string(b, "nidBris"))
                    || digits(text).equals(digits(string(b, "oldContact"))) || digits(text).equals(digits(string(b, "newContact"))))
                found.add(b.deepCopy());
        if (found.size() == 0)
            return new StubServer.Reply(404, StubServer.envelope("error", "No beneficiary " + text, null));
        return StubServer.ok(found);
    }

    private StubServer.Reply update(StubServer.User user, JsonObject info) {
        String id = string(info, "beneficiaryID");
        String contact = string(info, "newContact");
        JsonObject target = null;
        for (JsonObject b : beneficiaries)
            if (b.get("beneficiaryID").getAsString().equals(id))
                target = b;
        if (target == null || contact == null)
            return new StubServer.Reply(404, StubServer.envelope("error", "No beneficiary " + id, null));
        for (JsonObject b : beneficiaries)
            if (b != target && (digits(contact).equals(digits(string(b, "oldContact"))) || digits(contact).equals(digits(string(b, "newContact")))))
                return new StubServer.Reply(409, StubServer.envelope("error", "Number already registered", null));
        target.addProperty("newContact", contact);
        target.addProperty("isAbsent", false);
        JsonObject record = info.deepCopy();
        record.addProperty("userName", user.userName);
        record.addProperty("receivedAt", System.currentTimeMillis());
        StubServer.records("beneficiaryUpdates").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Beneficiary " + id + " updated");
        return StubServer.ok(reply);
    }

    /** The number with Bengali digits as English ones, so numbers compare whichever digits they were stored in. */
    private static String digits(String number) {
        if (number == null)
            return null;
        StringBuilder english = new StringBuilder();
        for (char c : number.toCharArray())
            english.append(c >= '\u09E6' && c <= '\u09EF' ? (char) ('0' + c - '\u09E6') : c);
        return english.toString();
    }

    private static String string(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
