package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the area: messages, TMO leave, TO daily activity. Messages are
 * records("messages"), each with "userName" the one it is sent to and the app's keys pk_msg_id,
 * _body, _sending_date_time and _status (new, received, opened); the seed's come from
 * seed-messages.json, and any area may add one for a user. Leave applications are
 * records("tmoLeaves") and activities records("activities"), stored as the app sends them.
 */
final class MessagesArea implements Area {

    @Override
    public void seed() {
        JsonElement seed = StubServer.seedPart("messages");
        if (seed == null)
            return;
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject().getAsJsonObject("messages").entrySet())
            for (JsonElement message : user.getValue().getAsJsonArray()) {
                JsonObject record = message.getAsJsonObject().deepCopy();
                record.addProperty("userName", user.getKey());
                record.addProperty("receivedAt", System.currentTimeMillis());
                StubServer.records("messages").add(record);
            }
    }

    @Override
    public StubServer.Reply route(Request request) {
        switch (request.path) {
            case "/api/get_my_messages":
            case "/api/set_message_as_opened":
            case "/api/myLeaveApplications":
            case "/api/putLeaveApplication":
            case "/api/getNewApplicationStats":
            case "/api/getActivityStats":
            case "/api/putActivity":
                break;
            default:
                return null;
        }
        StubServer.User user = request.user();
        if (user == null)
            return StubServer.ok(StubServer.envelope("invalid_user_token", "Session expired", ""));
        String jwt = request.form.get("userToken");
        switch (request.path) {
            case "/api/get_my_messages":
                return StubServer.ok(myMessages(user, "1".equals(request.form.get("send_all")), jwt));
            case "/api/set_message_as_opened":
                return StubServer.ok(setOpened(user, request, jwt));
            case "/api/myLeaveApplications":
                return StubServer.ok(leaveApplications(user, jwt));
            case "/api/putLeaveApplication":
                return StubServer.ok(putLeave(user, request, jwt));
            case "/api/getNewApplicationStats":
                return StubServer.ok(leaveStats(user, jwt));
            case "/api/getActivityStats":
                return StubServer.ok(entryStats("activities", "date", user, jwt));
            default:
                return StubServer.ok(putActivity(user, request, jwt));
        }
    }

    /** The user's messages (send_all) or only the new ones; each one sent is "received" from then on. */
    private static JsonObject myMessages(StubServer.User user, boolean all, String jwt) {
        JsonArray data = new JsonArray();
        int nextId = 1;
        for (JsonObject message : StubServer.records("messages"))
            if (message.has("pk_msg_id"))
                nextId = Math.max(nextId, message.get("pk_msg_id").getAsInt() + 1);
        for (JsonObject message : StubServer.records("messages")) {
            if (!user.userName.equals(message.get("userName").getAsString()))
                continue;
            if (!message.has("pk_msg_id"))
                message.addProperty("pk_msg_id", nextId++);
            if (!message.has("_sending_date_time"))
                message.addProperty("_sending_date_time", java.time.LocalDateTime.now()
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            String status = message.has("_status") ? message.get("_status").getAsString() : "new";
            if (!all && !status.equals("new"))
                continue;
            if (status.equals("new"))
                message.addProperty("_status", "received");
            JsonObject sent = new JsonObject();
            for (String key : new String[]{"pk_msg_id", "_body", "_sending_date_time", "_status"})
                sent.add(key, message.get(key));
            data.add(sent);
        }
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.add("data", data);
        return reply;
    }

    /** Marks the user's messages named by the repeated message_ids[] field as opened. */
    private static JsonObject setOpened(StubServer.User user, Request request, String jwt) {
        List<String> ids = new ArrayList<>();
        for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("message_ids[]"))
                ids.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        int opened = 0;
        for (JsonObject message : StubServer.records("messages"))
            if (user.userName.equals(message.get("userName").getAsString()) && message.has("pk_msg_id")
                    && ids.contains(message.get("pk_msg_id").getAsString())) {
                message.addProperty("_status", "opened");
                opened++;
            }
        return StubServer.envelope("success", opened + " message(s) marked as opened", jwt);
    }

    private static JsonObject putLeave(StubServer.User user, Request request, String jwt) {
        LocalDate from;
        LocalDate till;
        try {
            from = LocalDate.parse(request.form.get("from_date"));
            till = LocalDate.parse(request.form.get("till_date"));
        } catch (RuntimeException e) {
            return StubServer.envelope("error", "From and till dates are required (yyyy-MM-dd)", jwt);
        }
        if (till.isBefore(from))
            return StubServer.envelope("error", "The till date is before the from date", jwt);
        StubServer.records("tmoLeaves").add(record(user, request, "status", "PENDING"));
        return StubServer.envelope("success", "Leave application submitted", jwt);
    }

    /** The user's applications, newest first, under the keys the report screen reads. */
    private static JsonObject leaveApplications(StubServer.User user, String jwt) {
        JsonArray applications = new JsonArray();
        for (JsonObject leave : StubServer.records("tmoLeaves")) {
            if (!user.userName.equals(leave.get("userName").getAsString()))
                continue;
            JsonObject application = new JsonObject();
            application.addProperty("fromDate", leave.get("from_date").getAsString());
            application.addProperty("tillDate", leave.get("till_date").getAsString());
            application.addProperty("totalDays", ChronoUnit.DAYS.between(LocalDate.parse(leave.get("from_date").getAsString()),
                    LocalDate.parse(leave.get("till_date").getAsString())) + 1);
            application.addProperty("purposeDetail", leave.get("purpose_detail").getAsString());
            application.addProperty("status", leave.get("status").getAsString());
            applications.add(application);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = applications.size() - 1; i >= 0; i--)
            newestFirst.add(applications.get(i));
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.add("applications", newestFirst);
        return reply;
    }

    /** The latest till date of the user's applications not rejected, and their days, both ends counted. */
    private static JsonObject leaveStats(StubServer.User user, String jwt) {
        LocalDate last = null;
        long total = 0;
        for (JsonObject leave : StubServer.records("tmoLeaves")) {
            if (!user.userName.equals(leave.get("userName").getAsString())
                    || "REJECTED".equals(leave.get("status").getAsString()))
                continue;
            LocalDate from = LocalDate.parse(leave.get("from_date").getAsString());
            LocalDate till = LocalDate.parse(leave.get("till_date").getAsString());
            total += ChronoUnit.DAYS.between(from, till) + 1;
            if (last == null || till.isAfter(last))
                last = till;
        }
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.addProperty("lastLeaveDate", last == null ? "" : last.toString());
        reply.addProperty("totalLeaveDays", total);
        return reply;
    }

    private static JsonObject putActivity(StubServer.User user, Request request, String jwt) {
        String date = request.form.get("date");
        if (date == null || date.isEmpty())
            return StubServer.envelope("error", "The activity date is missing", jwt);
        StubServer.records("activities").add(record(user, request, null, null));
        return StubServer.envelope("success", "Activity saved", jwt);
    }

    /**
     * Counts the user's stored records of the kind dated today and in this month, by the date the
     * app sent in the named field (activities: "date", market visits: "create_date").
     */
    static JsonObject entryStats(String kind, String dateField, StubServer.User user, String jwt) {
        String today = LocalDate.now().toString();
        int todays = 0;
        int month = 0;
        for (JsonObject entry : StubServer.records(kind)) {
            if (!user.userName.equals(entry.get("userName").getAsString()) || !entry.has(dateField))
                continue;
            String date = entry.get(dateField).getAsString();
            if (date.equals(today))
                todays++;
            if (date.startsWith(today.substring(0, 8)))
                month++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("todaysEntry", String.valueOf(todays));
        stats.addProperty("thisMonthEntry", String.valueOf(month));
        JsonObject reply = StubServer.envelope("success", null, jwt);
        reply.add("stats", stats);
        return reply;
    }

    /** What the app sent, with the sender and the time received (and one extra field when named). */
    private static JsonObject record(StubServer.User user, Request request, String extra, String value) {
        JsonObject record = new JsonObject();
        request.form.forEach(record::addProperty);
        record.addProperty("userName", user.userName);
        record.addProperty("receivedAt", System.currentTimeMillis());
        if (extra != null)
            record.addProperty(extra, value);
        return record;
    }
}
