package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of the area: leave module, the app's LeaveAPI (api/v1/leave/...). Leave
 * applications are stored as records "leaveApplications" in the shape LeaveApplicationDTO reads
 * (enum names; applicantDetail and approvalLog as JSON strings). Each one waits for the
 * applicant's supervisor (the seed users' reporting line), whose decision ends it.
 */
final class LeaveArea implements Area {

    private static final String KIND = "leaveApplications";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final List<String> STATUSES = List.of("APPLIED", "PROCESSING", "APPROVED", "CANCELED", "PENDING");

    private JsonArray leaveTypes = new JsonArray();

    @Override
    public void seed() {
        JsonElement seed = StubServer.seedPart("leave");
        leaveTypes = seed == null ? new JsonArray() : seed.getAsJsonObject().getAsJsonArray("leaveTypes");
    }

    @Override
    public StubServer.Reply route(Request request) {
        if (!request.path.startsWith("/api/v1/leave/"))
            return null;
        if (request.user() == null)
            return new StubServer.Reply(401, StubServer.envelope("error", "Unauthorized", null));
        Map<String, String> q = request.query;
        switch (request.path) {
            case "/api/v1/leave/leaveTypes":
                return StubServer.ok(leaveTypes.deepCopy());
            case "/api/v1/leave/create":
                return create(request.user(), q);
            case "/api/v1/leave/search/forAppliedBy":
                return page(request, app -> app.get("appliedFor").getAsString().equals(q.get("userID")));
            case "/api/v1/leave/search/forApprovedBy":
                return page(request, app -> open(app) && app.get("nextApproverID").getAsString().equals(q.get("userID")));
            case "/api/v1/leave/search/history/for":
                return page(request, app -> decisionBy(app, q.get("userID")) != null);
            case "/api/v1/leave/update":
                return update(q, request.json().getAsJsonObject());
            case "/api/v1/leave/search/summary":
                return StubServer.ok(summary(q.get("userID"), Long.parseLong(q.getOrDefault("from", "0")),
                        Long.parseLong(q.getOrDefault("to", "0"))));
            default:
                return null;
        }
    }

    /** Stores a new application of the signed-in user, to be decided by the user's supervisor. */
    private StubServer.Reply create(StubServer.User user, Map<String, String> q) {
        JsonObject type = null;
        for (JsonElement t : leaveTypes)
            if (t.getAsJsonObject().get("name").getAsString().equals(q.get("leaveType")))
                type = t.getAsJsonObject();
        long from = Long.parseLong(q.get("from"));
        long to = Long.parseLong(q.get("to"));
        if (type == null || to < from)
            return new StubServer.Reply(422, StubServer.envelope("error", "Bad leave type or dates", null));
        StubServer.User approver = user.supervisor == null ? null : StubServer.users.get(user.supervisor);
        long now = System.currentTimeMillis();
        JsonObject detail = new JsonObject();
        detail.addProperty("name", user.userName);
        detail.addProperty("mobile", user.contactNumber);
        detail.addProperty("designation", user.role);
        JsonArray log = new JsonArray();
        log.add(logEvent(now, "APPLIED", user));
        JsonObject app = new JsonObject();
        app.addProperty("eventType", type.get("value").getAsInt());
        app.addProperty("eventTypeName", type.get("name").getAsString());
        app.addProperty("description", q.getOrDefault("description", ""));
        app.addProperty("approvalLog", log.toString());
        setStatus(app, "APPLIED");
        app.addProperty("uuid", UUID.randomUUID().toString());
        app.addProperty("appliedFor", Integer.parseInt(user.userID));
        app.addProperty("applicantDetail", detail.toString());
        app.addProperty("nextApproverID", approver == null ? 0 : Integer.parseInt(approver.userID));
        app.addProperty("fromTimestamp", from);
        app.addProperty("toTimestamp", to);
        app.addProperty("createTimestamp", now);
        app.addProperty("userName", user.userName);
        app.addProperty("receivedAt", now);
        StubServer.records(KIND).add(app);
        return StubServer.ok(app.deepCopy());
    }

    /** The approver's decision (APPROVED or CANCELED with the reason) on an application waiting for them. */
    private StubServer.Reply update(Map<String, String> q, JsonObject decision) {
        String status = decision.get("statusName").getAsString();
        for (JsonObject app : StubServer.records(KIND)) {
            if (!app.get("uuid").getAsString().equals(q.get("applicationID")))
                continue;
            if (!open(app) || !app.get("nextApproverID").getAsString().equals(q.get("userID"))
                    || !(status.equals("APPROVED") || status.equals("CANCELED")))
                return new StubServer.Reply(422, StubServer.envelope("error", "Not yours to decide", null));
            StubServer.User approver = byId(q.get("userID"));
            JsonArray log = JsonParser.parseString(app.get("approvalLog").getAsString()).getAsJsonArray();
            JsonObject event = logEvent(System.currentTimeMillis(), status, approver);
            event.addProperty("reason", decision.has("reason") ? decision.get("reason").getAsString() : "");
            log.add(event);
            app.addProperty("approvalLog", log.toString());
            setStatus(app, status);
            return StubServer.ok(app.deepCopy());
        }
        return new StubServer.Reply(404, StubServer.envelope("error", "No such application", null));
    }

    /** Leave days of the user's applications not canceled (within from..to when given), by type. */
    private static JsonObject summary(String userID, long from, long to) {
        JsonObject summary = new JsonObject();
        summary.addProperty("ANNUAL_LEAVE", 0);
        summary.addProperty("SICK_LEAVE", 0);
        summary.addProperty("CASUAL_LEAVE", 0);
        int total = 0;
        long last = 0;
        for (JsonObject app : StubServer.records(KIND)) {
            long start = app.get("fromTimestamp").getAsLong();
            long end = app.get("toTimestamp").getAsLong();
            if (!app.get("appliedFor").getAsString().equals(userID) || app.get("statusName").getAsString().equals("CANCELED")
                    || (from > 0 && end < from) || (to > 0 && start > to))
                continue;
            int days = (int) ((end - start) / DAY_MS) + 1;
            String type = app.get("eventTypeName").getAsString();
            summary.addProperty(type, summary.get(type).getAsInt() + days);
            total += days;
            last = Math.max(last, end);
        }
        summary.addProperty("totalLeaveCount", total);
        summary.addProperty("lastLeaveDay", last);
        return summary;
    }

    /**
     * The matching applications, newest first, one page of the SearchQuery body: the app sends as
     * "page" the count of rows it already holds (an offset), and "size" rows at most.
     */
    private static StubServer.Reply page(Request request, java.util.function.Predicate<JsonObject> match) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject app : StubServer.records(KIND))
            if (match.test(app))
                rows.add(app);
        rows.sort(Comparator.comparingLong((JsonObject app) -> app.get("createTimestamp").getAsLong()).reversed());
        JsonObject query = request.json().getAsJsonObject();
        int size = query.has("size") && query.get("size").getAsInt() > 0 ? query.get("size").getAsInt() : rows.size();
        int from = Math.min(rows.size(), query.has("page") ? query.get("page").getAsInt() : 0);
        JsonArray page = new JsonArray();
        for (JsonObject app : rows.subList(from, Math.min(rows.size(), from + size)))
            page.add(app.deepCopy());
        return StubServer.ok(page);
    }

    private static boolean open(JsonObject app) {
        String status = app.get("statusName").getAsString();
        return !status.equals("APPROVED") && !status.equals("CANCELED");
    }

    /** The user's own decision in the application's log, or null. */
    private static JsonObject decisionBy(JsonObject app, String userID) {
        for (JsonElement event : JsonParser.parseString(app.get("approvalLog").getAsString()).getAsJsonArray()) {
            JsonObject e = event.getAsJsonObject();
            if (e.get("approverID").getAsString().equals(userID) && !e.get("statusName").getAsString().equals("APPLIED"))
                return e;
        }
        return null;
    }

    private static void setStatus(JsonObject app, String status) {
        app.addProperty("status", STATUSES.indexOf(status));
        app.addProperty("statusName", status);
    }

    private static JsonObject logEvent(long time, String status, StubServer.User by) {
        JsonObject event = new JsonObject();
        event.addProperty("timestamp", time);
        event.addProperty("status", STATUSES.indexOf(status));
        event.addProperty("statusName", status);
        event.addProperty("approverID", by.userID);
        event.addProperty("approvedBy", by.userName);
        return event;
    }

    private static StubServer.User byId(String userID) {
        for (StubServer.User user : StubServer.users.values())
            if (user.userID.equals(userID))
                return user;
        return null;
    }
}
