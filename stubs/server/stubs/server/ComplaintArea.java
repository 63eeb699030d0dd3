package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Endpoints of the area: complaints. A complaint is stored in records("complaints")
 * with what the app sent (complaintType, description, uddoktaWallet, image), "userName" and
 * "receivedAt", and the fields the app reads back (ComplaintModel, the creator's contact number
 * among them). Its next approver is the
 * creator's supervisor; the supervisor or anyone above in the reporting line resolves it.
 */
final class ComplaintArea implements Area {

    private static final String PENDING = "PENDING";
    private static final String RESOLVED = "RESOLVED";
    /** The keys of the app's ComplaintModel, the only ones a reply carries. */
    private static final String[] MODEL = {"approvalLog", "createTimestamp", "description", "eventTypeName",
            "attachment", "fkUserId", "nextApproverID", "remarks", "status", "statusName", "uddoktaWallet",
            "userName", "userRole", "uuid", "nextApproverRole", "contactNumber"};

    @Override
    public void seed() {
    }

    @Override
    public StubServer.Reply route(Request request) {
        if (!request.path.startsWith("/api/v1/complaint/"))
            return null;
        StubServer.User user = request.user();
        if (user == null)
            return error(401, "Unauthorized");
        switch (request.path) {
            case "/api/v1/complaint/create":
                return create(user, request);
            case "/api/v1/complaint/update":
                return update(user, request);
            case "/api/v1/complaint/fetch/self":
                return fetch(request.json().getAsJsonObject(), c -> user.userName.equals(str(c, "userName")));
            case "/api/v1/complaint/fetch/byRole":
                return fetchTeam(user, request.json().getAsJsonObject());
            default:
                return null;
        }
    }

    private static StubServer.Reply create(StubServer.User user, Request request) {
        String description = request.query.get("description");
        if (description == null || description.isBlank())
            return error(400, "Description is empty");
        List<JsonObject> complaints = StubServer.records("complaints");
        long now = System.currentTimeMillis();
        // The timestamp is the paging cursor: kept unique so no page repeats or skips one.
        for (JsonObject c : complaints)
            now = Math.max(now, c.get("createTimestamp").getAsLong() + 1);
        JsonObject body = request.json().isJsonObject() ? request.json().getAsJsonObject() : new JsonObject();
        JsonObject c = new JsonObject();
        request.query.forEach(c::addProperty);
        c.add("image", body.get("image"));
        c.addProperty("userName", user.userName);
        c.addProperty("receivedAt", now);
        c.addProperty("uuid", UUID.randomUUID().toString());
        c.addProperty("createTimestamp", now);
        c.addProperty("eventTypeName", request.query.get("complaintType"));
        c.add("attachment", body.get("image"));
        c.addProperty("fkUserId", Integer.parseInt(user.userID));
        c.addProperty("userRole", user.role);
        c.addProperty("contactNumber", user.contactNumber);
        c.addProperty("status", 0);
        c.addProperty("statusName", PENDING);
        c.addProperty("approvalLog", "");
        StubServer.User approver = user.supervisor == null ? null : StubServer.users.get(user.supervisor);
        if (approver != null) {
            c.addProperty("nextApproverID", Integer.parseInt(approver.userID));
            c.addProperty("nextApproverRole", approver.role);
        }
        complaints.add(c);
        return StubServer.ok(model(c));
    }

    /** Resolves (status APPROVED) a pending complaint: by its creator or anyone above them. */
    private static StubServer.Reply update(StubServer.User user, Request request) {
        JsonObject c = null;
        for (JsonObject stored : StubServer.records("complaints"))
            if (stored.get("uuid").getAsString().equals(request.query.get("complaintID")))
                c = stored;
        if (c == null)
            return error(404, "No such complaint");
        if (!"APPROVED".equals(request.query.get("status")))
            return error(400, "Unknown status: " + request.query.get("status"));
        if (RESOLVED.equals(str(c, "statusName")))
            return error(400, "The complaint is already resolved");
        String creator = str(c, "userName");
        if (!creator.equals(user.userName) && !above(user.userName, creator))
            return error(400, "Only the reporting line above the creator can resolve the complaint");
        String remarks = request.query.getOrDefault("remarks", "");
        c.addProperty("remarks", remarks);
        c.addProperty("status", 1);
        c.addProperty("statusName", RESOLVED);
        c.addProperty("approvalLog", str(c, "approvalLog") + "APPROVED by " + user.userName + " ("
                + user.role + ") at " + System.currentTimeMillis() + ": " + remarks + "\n");
        c.remove("nextApproverID");
        c.remove("nextApproverRole");
        return StubServer.ok(model(c));
    }

    /** Complaints filed by those under the user, filtered by the query's role and status. */
    private static StubServer.Reply fetchTeam(StubServer.User user, JsonObject query) {
        String role = property(query, "role");
        String status = property(query, "status");
        return fetch(query, c -> above(user.userName, str(c, "userName"))
                && (role == null || role.equals(str(c, "userRole")))
                && (status == null || status.equals(str(c, "statusName"))));
    }

    /**
     * One page, newest first: the complaints matching the condition created before the query's
     * "timestamp" cursor, at most "size" of them.
     */
    private static StubServer.Reply fetch(JsonObject query, Predicate<JsonObject> condition) {
        String cursor = property(query, "timestamp");
        long before = cursor == null ? Long.MAX_VALUE : Long.parseLong(cursor);
        int size = query.has("size") && !query.get("size").isJsonNull() ? query.get("size").getAsInt() : 10;
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject c : StubServer.records("complaints"))
            if (c.get("createTimestamp").getAsLong() < before && condition.test(c))
                matched.add(c);
        matched.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTimestamp").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        for (JsonObject c : matched.subList(0, Math.min(size, matched.size())))
            page.add(model(c));
        return StubServer.ok(page);
    }

    /** Whether the user stands above the other in the reporting line. */
    private static boolean above(String userName, String other) {
        StubServer.User u = StubServer.users.get(other);
        for (String s = u == null ? null : u.supervisor; s != null; s = StubServer.users.get(s).supervisor)
            if (s.equals(userName))
                return true;
        return false;
    }

    /** The value of the query's first property with the key, or null. */
    static String property(JsonObject query, String key) {
        if (query.has("properties") && query.get("properties").isJsonArray())
            for (JsonElement p : query.getAsJsonArray("properties"))
                if (key.equals(str(p.getAsJsonObject(), "key")))
                    return str(p.getAsJsonObject(), "value");
        return null;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject model(JsonObject c) {
        JsonObject out = new JsonObject();
        for (String key : MODEL)
            if (c.has(key))
                out.add(key, c.get(key).deepCopy());
        return out;
    }

    /** An error reply in the shape the app reads (ErrorResponseModel). */
    private static StubServer.Reply error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new StubServer.Reply(code, body);
    }
}
