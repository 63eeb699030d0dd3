package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Endpoints of the area: TO market visit and audits. Uddokta audits (every
 * "Uddokta..." audit type, BP audits included) are stored as records "uddoktaAudits", DH audits as
 * "dhAudits". Each seeded uddokta carries its "uddoktaInfo" (the app's Uddokta: id, dh, name,
 * number, stored point, market type, district, thana), built from the seed row and
 * seed-audit.json; an uddokta audit sent with setUddoktaInfo "1" stores the auditor's point and
 * answers there.
 */
final class AuditArea implements Area {

    /** The distribution house names, by the DH user's userName. */
    private JsonObject houseNames = new JsonObject();

    @Override
    public void seed() {
        JsonElement part = StubServer.seedPart("audit");
        JsonObject seed = part == null ? new JsonObject() : part.getAsJsonObject();
        houseNames = seed.has("distributionHouses") ? seed.getAsJsonObject("distributionHouses") : new JsonObject();
        JsonObject extras = seed.has("uddoktaInfo") ? seed.getAsJsonObject("uddoktaInfo") : new JsonObject();
        for (JsonObject row : StubServer.uddoktas()) {
            String wallet = row.get("agent_MOBILE_NO").getAsString();
            JsonObject info = extras.has(wallet) ? extras.getAsJsonObject(wallet).deepCopy() : new JsonObject();
            info.addProperty("dh", row.get("dh_MOBILE_NO").getAsString());
            info.addProperty("name", row.get("agent_NAME").getAsString());
            info.addProperty("number", wallet);
            row.add("uddoktaInfo", info);
        }
    }

    @Override
    public StubServer.Reply route(Request request) {
        switch (request.path) {
            case "/api/isValidUddokta":
                return StubServer.ok(isValidUddokta(request));
            case "/api/saveUddoktaFormData":
                return StubServer.ok(save(request, "uddoktaAudits"));
            case "/api/saveDHFormData":
                return StubServer.ok(save(request, "dhAudits"));
            case "/api/get_my_distribution_houses":
                return StubServer.ok(distributionHouses(request));
            case "/api/v1/audit/report/uddokta/count":
                if (StubServer.sessionUser(request.bearer) == null)
                    return new StubServer.Reply(401, StubServer.envelope("error", "Unauthorized", null));
                return StubServer.ok(auditCounts(request.json()));
            default:
                return null;
        }
    }

    private static JsonObject isValidUddokta(Request request) {
        if (request.user() == null)
            return StubServer.envelope("invalid_user_token", "Session expired", "");
        JsonObject uddokta = uddokta(request.form.get("wallet"));
        if (uddokta == null)
            return StubServer.envelope("error", "No uddokta has this wallet number", request.form.get("userToken"));
        JsonObject reply = StubServer.envelope("success", null, request.form.get("userToken"));
        reply.add("uddoktaData", uddokta.get("uddoktaInfo").deepCopy());
        return reply;
    }

    /**
     * Stores the sent audit (once per dataId, so a resend is answered without a second record) and
     * keeps a point, market type, district and thana the auditor set for the uddokta (uddokta
     * audits only).
     */
    private static JsonObject save(Request request, String kind) {
        JsonObject audit = request.json().getAsJsonObject();
        String jwt = request.bearer != null ? request.bearer : string(audit, "userToken");
        StubServer.User user = StubServer.sessionUser(jwt);
        if (user == null)
            return StubServer.envelope("invalid_user_token", "Session expired", "");
        String dataId = string(audit, "dataId");
        for (JsonObject stored : StubServer.records(kind))
            if (dataId != null && dataId.equals(string(stored, "dataId")))
                return StubServer.envelope("success", "Already saved", jwt);
        audit.addProperty("userName", user.userName);
        audit.addProperty("receivedAt", System.currentTimeMillis());
        StubServer.records(kind).add(audit);
        JsonObject uddokta = uddokta(string(audit, "agentPhone"));
        if (uddokta != null && kind.equals("uddoktaAudits") && "1".equals(string(audit, "setUddoktaInfo"))) {
            JsonObject info = uddokta.getAsJsonObject("uddoktaInfo");
            info.addProperty("latitude", string(audit, "lattitude"));
            info.addProperty("longitude", string(audit, "longitude"));
            info.addProperty("marketType", string(audit, "marketVisitType"));
            info.addProperty("district", string(audit, "district"));
            info.addProperty("thana", string(audit, "thana"));
        }
        return StubServer.envelope("success", "Audit saved", jwt);
    }

    /** The DH users anywhere below the user in the reporting line, as a JSON string in "data". */
    private JsonObject distributionHouses(Request request) {
        StubServer.User user = request.user();
        if (user == null)
            return StubServer.envelope("invalid_user_token", "Session expired", "");
        JsonArray houses = new JsonArray();
        List<StubServer.User> below = new ArrayList<>(StubServer.reports(user.userName));
        for (int i = 0; i < below.size(); i++) {
            StubServer.User one = below.get(i);
            below.addAll(StubServer.reports(one.userName));
            if (!"DH".equals(one.role))
                continue;
            JsonObject house = new JsonObject();
            house.addProperty("pkUserId", one.userID);
            house.addProperty("lastname", houseNames.has(one.userName)
                    ? houseNames.get(one.userName).getAsString() : one.userName);
            houses.add(house);
        }
        JsonObject reply = StubServer.envelope("success", null, request.form.get("userToken"));
        reply.addProperty("data", StubServer.GSON.toJson(houses));
        return reply;
    }

    /**
     * For each uddokta tagged to the query's DSO_WALLET: the days of this month on which it was
     * audited (uniq_audit_count).
     */
    private static JsonArray auditCounts(JsonElement query) {
        String wallet = null;
        if (query.isJsonObject() && query.getAsJsonObject().has("properties"))
            for (JsonElement property : query.getAsJsonObject().getAsJsonArray("properties"))
                if ("DSO_WALLET".equals(string(property.getAsJsonObject(), "key")))
                    wallet = string(property.getAsJsonObject(), "value");
        String month = LocalDate.now().toString().substring(0, 7);
        JsonArray counts = new JsonArray();
        for (JsonObject row : StubServer.uddoktas()) {
            if (!row.get("dso_MOBILE_NO").getAsString().equals(wallet))
                continue;
            String number = row.get("agent_MOBILE_NO").getAsString();
            Set<String> days = new HashSet<>();
            for (JsonObject audit : StubServer.records("uddoktaAudits")) {
                String date = string(audit, "create_date");
                if (number.equals(string(audit, "agentPhone")) && date != null && date.startsWith(month))
                    days.add(date);
            }
            JsonObject count = new JsonObject();
            count.addProperty("uddokta_wallet", number);
            count.addProperty("uddokta_name", row.get("agent_NAME").getAsString());
            count.addProperty("uniq_audit_count", days.size());
            counts.add(count);
        }
        return counts;
    }

    /** The seeded uddokta with the wallet number, or null. */
    private static JsonObject uddokta(String wallet) {
        for (JsonObject row : StubServer.uddoktas())
            if (row.get("agent_MOBILE_NO").getAsString().equals(wallet))
                return row;
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
