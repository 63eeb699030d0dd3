package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the area: location tracking, offline sync, uddokta list.
 * Stored records: "tracking", one per location fix the app sent.
 */
final class SyncArea implements Area {

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        switch (request.path) {
            case "/api/putLocationTrackingData":
                return StubServer.ok(putLocationTrackingData(request));
            case "/api/get_my_uddoktas":
                return StubServer.ok(myUddoktas(request));
            default:
                return null;
        }
    }

    /** Stores each fix of the JSON body's data as one "tracking" record of the user its userToken (jwt) names. */
    private static JsonObject putLocationTrackingData(Request request) {
        JsonObject body = request.json().getAsJsonObject();
        StubServer.User user = StubServer.sessionUser(body.has("userToken") ? body.get("userToken").getAsString() : null);
        if (user == null)
            return StubServer.envelope("invalid_user_token", "Session expired", "");
        JsonArray data = body.has("data") ? body.getAsJsonArray("data") : new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement fix : data) {
            JsonObject record = fix.getAsJsonObject().deepCopy();
            record.addProperty("userName", user.userName);
            record.addProperty("receivedAt", now);
            StubServer.records("tracking").add(record);
        }
        return StubServer.envelope("success", data.size() + " location(s) saved", body.get("userToken").getAsString());
    }

    /**
     * The uddoktas of the user's area, each as the app's Uddokta that the audit area keeps on the
     * seed row (as api/isValidUddokta answers it): those whose DSO or DH wallet is the user's number
     * or the number of someone below the user in the reporting line. A user whose area holds none
     * (a TMO, a BP, a DSO without uddoktas) works the area of the one they report to.
     */
    private static JsonObject myUddoktas(Request request) {
        StubServer.User user = request.user();
        if (user == null)
            return StubServer.envelope("invalid_user_token", "Session expired", "");
        List<JsonObject> rows = new ArrayList<>();
        for (StubServer.User area = user; rows.isEmpty() && area != null;
             area = area.supervisor == null ? null : StubServer.users.get(area.supervisor))
            rows = uddoktasUnder(area);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows)
            data.add(row.get("uddoktaInfo").deepCopy());
        JsonObject reply = StubServer.envelope("success", data.size() + " uddokta(s)", request.form.get("userToken"));
        reply.add("data", data);
        return reply;
    }

    private static List<JsonObject> uddoktasUnder(StubServer.User user) {
        List<String> numbers = new ArrayList<>();
        List<StubServer.User> line = new ArrayList<>(List.of(user));
        for (int i = 0; i < line.size(); i++) {
            numbers.add(line.get(i).contactNumber);
            line.addAll(StubServer.reports(line.get(i).userName));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : StubServer.uddoktas())
            if (numbers.contains(row.get("dso_MOBILE_NO").getAsString())
                    || numbers.contains(row.get("dh_MOBILE_NO").getAsString()))
                rows.add(row);
        return rows;
    }
}
