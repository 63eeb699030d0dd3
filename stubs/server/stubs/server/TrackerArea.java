package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the area: DSO tracker. The DSOs a user tracks are the DSO users below
 * them in the reporting line; their names come from seed-tracker.json (by userName). The reports
 * are computed from the uddokta audits the DSOs sent (records "uddoktaAudits": the audit form's
 * fields, "userName" and "receivedAt") on the query's searchDate, with each audited uddokta's
 * strikes from seed-tracker.json. Times of day go out as the app reads them: milliseconds of a
 * Date it formats in the device's zone (the UTC time of day).
 */
final class TrackerArea implements Area {

    private static final long DAY_MS = 86_400_000L;

    /** Names and e-mails by userName. */
    private JsonObject people = new JsonObject();

    @Override
    public void seed() {
        JsonElement part = StubServer.seedPart("tracker");
        people = part == null ? new JsonObject() : part.getAsJsonObject();
    }

    @Override
    public StubServer.Reply route(Request request) {
        if (!request.path.startsWith("/api/v1/tracker/"))
            return null;
        StubServer.User user = request.user();
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unauthorized");
            return new StubServer.Reply(401, error);
        }
        switch (request.path) {
            case "/api/v1/tracker/fetch/byRole":
                JsonArray dsos = new JsonArray();
                for (StubServer.User dso : dsosUnder(user))
                    dsos.add(dsoItem(dso));
                return StubServer.ok(dsos);
            case "/api/v1/tracker/fetch/report/audit":
                return StubServer.ok(audits(user, request.json().getAsJsonObject()));
            case "/api/v1/tracker/fetch/report/visit":
                return StubServer.ok(visits(user, request.json().getAsJsonObject()));
            default:
                return null;
        }
    }

    /** The DSO users anywhere below the user in the reporting line. */
    private static List<StubServer.User> dsosUnder(StubServer.User user) {
        List<StubServer.User> below = new ArrayList<>(StubServer.reports(user.userName));
        List<StubServer.User> dsos = new ArrayList<>();
        for (int i = 0; i < below.size(); i++) {
            below.addAll(StubServer.reports(below.get(i).userName));
            if ("DSO".equals(below.get(i).role))
                dsos.add(below.get(i));
        }
        return dsos;
    }

    /** The query's DSOs (properties wallet -> id, in order) that are under the user. */
    private static List<StubServer.User> chosen(StubServer.User user, JsonObject query) {
        List<StubServer.User> under = dsosUnder(user);
        List<StubServer.User> chosen = new ArrayList<>();
        for (JsonElement p : query.getAsJsonArray("properties")) {
            StubServer.User dso = StubServer.userByNumber(p.getAsJsonObject().get("key").getAsString());
            if (dso != null && under.contains(dso) && dso.userID.equals(ComplaintArea.property(query, dso.contactNumber)))
                chosen.add(dso);
        }
        return chosen;
    }

    /** The DSO's audits on the date, in the order they were made. */
    private static List<JsonObject> auditsOf(StubServer.User dso, String date) {
        List<JsonObject> audits = new ArrayList<>();
        for (JsonObject audit : StubServer.records("uddoktaAudits"))
            if (dso.userName.equals(str(audit, "userName")) && date.equals(str(audit, "create_date")))
                audits.add(audit);
        audits.sort(Comparator.comparing((JsonObject a) -> str(a, "create_time"),
                Comparator.nullsLast(Comparator.naturalOrder())));
        return audits;
    }

    /** One list of audit points per chosen DSO who audited on the date (no empty lists). */
    private JsonArray audits(StubServer.User user, JsonObject query) {
        String date = ComplaintArea.property(query, "searchDate");
        JsonArray lists = new JsonArray();
        for (StubServer.User dso : chosen(user, query)) {
            JsonArray list = new JsonArray();
            for (JsonObject audit : auditsOf(dso, date)) {
                JsonObject item = line(dso);
                item.addProperty("auditData", str(audit, "auditData"));
                Long created = epoch(date, str(audit, "create_time"));
                item.addProperty("createDate", created != null ? created : audit.get("receivedAt").getAsLong());
                item.addProperty("startTime", timeOfDay(epoch(date, str(audit, "visitStartTime"))));
                item.addProperty("endTime", timeOfDay(epoch(date, str(audit, "visitEndTime"))));
                item.addProperty("lat", number(str(audit, "lattitude")));
                item.addProperty("lng", number(str(audit, "longitude")));
                String wallet = str(audit, "agentPhone");
                item.addProperty("uddoktaWallet", wallet);
                JsonObject strike = strike(wallet);
                item.addProperty("strikeCount", strike.get("count").getAsInt());
                item.addProperty("strikeAmount", strike.get("amount").getAsInt());
                item.addProperty("strikeTime", timeOfDay(epoch(date, str(strike, "time"))));
                for (JsonObject uddokta : StubServer.uddoktas())
                    if (uddokta.get("agent_MOBILE_NO").getAsString().equals(wallet))
                        item.addProperty("uddoktaName", uddokta.get("agent_NAME").getAsString());
                list.add(item);
            }
            if (list.size() > 0)
                lists.add(list);
        }
        return lists;
    }

    /** One visit summary per chosen DSO: the day's audits counted, the first one's start time. */
    private JsonArray visits(StubServer.User user, JsonObject query) {
        String date = ComplaintArea.property(query, "searchDate");
        JsonArray visits = new JsonArray();
        for (StubServer.User dso : chosen(user, query)) {
            List<JsonObject> audits = auditsOf(dso, date);
            JsonObject visit = line(dso);
            visit.remove("tmName");
            visit.remove("tmWallet");
            visit.addProperty("visitCount", audits.size());
            if (!audits.isEmpty())
                visit.addProperty("startTime", timeOfDay(epoch(date, str(audits.get(0), "visitStartTime"))));
            int strikes = 0;
            String firstStrike = null;
            for (JsonObject audit : audits) {
                JsonObject strike = strike(str(audit, "agentPhone"));
                strikes += strike.get("count").getAsInt();
                if (str(strike, "time") != null && (firstStrike == null || str(strike, "time").compareTo(firstStrike) < 0))
                    firstStrike = str(strike, "time");
            }
            visit.addProperty("strikeCount", strikes);
            visit.addProperty("strikeTime", timeOfDay(epoch(date, firstStrike)));
            visits.add(visit);
        }
        return visits;
    }

    /** The DSO's reporting line: the DSO, its DH and the DH's TO/TM, by name and wallet. */
    private JsonObject line(StubServer.User dso) {
        JsonObject item = new JsonObject();
        item.addProperty("dsoName", name(dso));
        item.addProperty("dsoWallet", dso.contactNumber);
        StubServer.User dh = dso.supervisor == null ? null : StubServer.users.get(dso.supervisor);
        if (dh != null) {
            item.addProperty("dhName", name(dh));
            item.addProperty("dhWallet", dh.contactNumber);
            StubServer.User tm = dh.supervisor == null ? null : StubServer.users.get(dh.supervisor);
            if (tm != null) {
                item.addProperty("tmName", name(tm));
                item.addProperty("tmWallet", tm.contactNumber);
            }
        }
        return item;
    }

    /**
     * The uddokta's strikes of the day from seed-tracker.json's "strikes" (count, amount and the
     * first one's "HH:mm:ss" time); none (0, 0, no time) for an uddokta it does not list.
     */
    private JsonObject strike(String wallet) {
        JsonObject strikes = people.has("strikes") ? people.getAsJsonObject("strikes") : new JsonObject();
        if (wallet != null && strikes.has(wallet))
            return strikes.getAsJsonObject(wallet);
        JsonObject none = new JsonObject();
        none.addProperty("count", 0);
        none.addProperty("amount", 0);
        return none;
    }

    private JsonObject dsoItem(StubServer.User dso) {
        JsonObject person = people.has(dso.userName) ? people.getAsJsonObject(dso.userName) : new JsonObject();
        JsonObject item = person.deepCopy();
        StubServer.User dh = dso.supervisor == null ? null : StubServer.users.get(dso.supervisor);
        item.addProperty("dhName", dh == null ? null : name(dh));
        item.addProperty("fkUserId", Integer.parseInt(dso.userID));
        item.addProperty("id", Integer.parseInt(dso.userID));
        item.addProperty("position", dso.role);
        item.addProperty("status", "ACTIVE");
        item.addProperty("walletNumber", dso.contactNumber);
        return item;
    }

    private String name(StubServer.User user) {
        if (!people.has(user.userName))
            return user.userName;
        JsonObject person = people.getAsJsonObject(user.userName);
        return str(person, "firstName") + " " + str(person, "lastName");
    }

    /** The date and the device's "HH:mm:ss" time as epoch ms in this machine's zone; null if unreadable. */
    private static Long epoch(String date, String time) {
        try {
            return LocalDateTime.parse(date + "T" + time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Long timeOfDay(Long epochMs) {
        return epochMs == null ? null : epochMs % DAY_MS;
    }

    private static Double number(String text) {
        try {
            return text == null || text.isBlank() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
