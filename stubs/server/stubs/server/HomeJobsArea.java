/*
 * Serves the day start/end, home location and other-activity endpoints for a signed-in user. route
 * first checks the path against its own six, so any other path gets null and StubServer can try
 * the next area. For these paths it then resolves the session user, picks the token to echo back,
 * and runs the endpoint against the shared record lists. A day's start and end are separate
 * records matched by user name, date and type, and an end is accepted only after that date's
 * start.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area: day start/end, home location, other activity. Day starts and
 * ends are kept as received in records("dayStartEnd") (a reset drops the day's ends), home
 * locations in records("homeLocations") and on the user, finished other activities in
 * records("otherActivities"). The activity types come from seed-homejobs.json.
 */
final class HomeJobsArea implements Area {

    /**
     * Empty until seed runs, and replaced on each seed, so the categories endpoint lists nothing
     * before seeding.
     */
    private JsonArray activityTypes = new JsonArray();

    @Override
    public void seed() {
        JsonElement seed = StubServer.seedPart("homejobs");
        activityTypes = seed == null ? new JsonArray() : seed.getAsJsonObject().getAsJsonArray("activityTypes");
    }

    @Override
    public StubServer.Reply route(Request request) {
        // This switch only filters paths; the break falls through to the shared session check, so
        // only this area's paths can get the "Session expired" reply.
        switch (request.path) {
            case "/api/getDayStartEndData":
            case "/api/putDayStartEndData":
            case "/api/resetDayEndData":
            case "/api/putHomeLocation":
            case "/api/getTMROtherActivityCategories":
            case "/api/putOtherActivity":
                break;
            default:
                return null;
        }
        StubServer.User user = request.user();
        if (user == null)
            return StubServer.ok(StubServer.envelope("invalid_user_token", "Session expired", ""));
        // The echoed token is the bearer when it is a live session, otherwise the form's
        // userToken, otherwise an empty string.
        String jwt = request.bearer != null && StubServer.isSessionValid(request.bearer)
                ? request.bearer : request.form.getOrDefault("userToken", "");
        Map<String, String> form = request.form;
        List<JsonObject> days = StubServer.records("dayStartEnd");
        switch (request.path) {
            // Missing records give a 0 flag and an empty time. For example, a stored start with
            // selected_time "09:00" and no end gives has_start_data 1, start_time "09:00",
            // has_end_data 0, end_time "".
            case "/api/getDayStartEndData": {
                JsonObject start = dayRecord(days, user, form.get("date"), "start");
                JsonObject end = dayRecord(days, user, form.get("date"), "end");
                JsonObject data = new JsonObject();
                data.addProperty("has_start_data", start == null ? 0 : 1);
                data.addProperty("start_time", start == null ? "" : start.get("selected_time").getAsString());
                data.addProperty("has_end_data", end == null ? 0 : 1);
                data.addProperty("end_time", end == null ? "" : end.get("selected_time").getAsString());
                JsonObject reply = StubServer.envelope("success", null, jwt);
                reply.add("data", data);
                return StubServer.ok(reply);
            }
            case "/api/putDayStartEndData": {
                String type = form.get("type");
                if (!"start".equals(type) && !"end".equals(type))
                    return StubServer.ok(StubServer.envelope("error", "Unknown type: " + type, jwt));
                // A start sent again (e.g. by the sync worker) keeps the day's first start.
                if ("start".equals(type) && dayRecord(days, user, form.get("date"), "start") != null)
                    return StubServer.ok(StubServer.envelope("success", "The day is already started", jwt));
                // Unlike a repeated start, a repeated end is stored again, and dayRecord picks the
                // latest, so the get endpoint reports the last end sent.
                if ("end".equals(type) && dayRecord(days, user, form.get("date"), "start") == null)
                    return StubServer.ok(StubServer.envelope("error", "The day is not started", jwt));
                // The stored record keeps the form's date and type, which are the fields isDay
                // matches on later.
                days.add(record(form, user));
                return StubServer.ok(StubServer.envelope("success",
                        "start".equals(type) ? "Day started" : "Day ended", jwt));
            }
            case "/api/resetDayEndData": {
                String date = form.get("date");
                // Every end record of the user for the date is removed, but the start stays, so a
                // new end can be posted afterwards.
                if (!days.removeIf(r -> isDay(r, user, date, "end")))
                    return StubServer.ok(StubServer.envelope("error", "The day has no end to reset", jwt));
                return StubServer.ok(StubServer.envelope("success", "Day end reset", jwt));
            }
            case "/api/putHomeLocation":
                StubServer.records("homeLocations").add(record(form, user));
                // The user keeps only the latest text, while homeLocations keeps every submission.
                user.homeLocationText = form.get("text");
                return StubServer.ok(StubServer.envelope("success", "Home location saved", jwt));
            case "/api/getTMROtherActivityCategories": {
                JsonObject reply = StubServer.envelope("success", null, jwt);
                reply.add("activityTypes", activityTypes.deepCopy());
                return StubServer.ok(reply);
            }
            // Only /api/putOtherActivity reaches here, because the first switch admitted six paths
            // and the other five have cases. Its data comes from the JSON body, not the form.
            default: {
                JsonObject activity = request.json().getAsJsonObject().deepCopy();
                activity.addProperty("userName", user.userName);
                activity.addProperty("receivedAt", System.currentTimeMillis());
                StubServer.records("otherActivities").add(activity);
                return StubServer.ok(StubServer.envelope("success", "Activity saved", jwt));
            }
        }
    }

    /** The form's fields with the sender and the time of receipt, as every area stores a record. */
    private static JsonObject record(Map<String, String> form, StubServer.User user) {
        JsonObject record = new JsonObject();
        form.forEach(record::addProperty);
        record.addProperty("userName", user.userName);
        record.addProperty("receivedAt", System.currentTimeMillis());
        return record;
    }

    /** The user's last stored record of the type (start or end) for the date, or null. */
    private static JsonObject dayRecord(List<JsonObject> days, StubServer.User user, String date, String type) {
        JsonObject found = null;
        // The loop does not stop at the first match, so the last stored record wins.
        for (JsonObject r : days)
            if (isDay(r, user, date, type))
                found = r;
        return found;
    }

    private static boolean isDay(JsonObject r, StubServer.User user, String date, String type) {
        // A record without a date never matches, so a form sent without a date always stores a new
        // start and is always refused an end.
        return r.get("userName").getAsString().equals(user.userName) && r.has("date")
                && r.get("date").getAsString().equals(date) && type.equals(r.get("type").getAsString());
    }
}
