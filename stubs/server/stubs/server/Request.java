package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One request to the server replacement, as the areas read it. */
final class Request {
    final String method;
    final String path;
    /** Fields of a form-encoded body; empty for other bodies. */
    final Map<String, String> form;
    /** Query-string parameters. */
    final Map<String, String> query;
    final byte[] body;
    /** The jwt of an "Authorization: Bearer" header, or null. */
    final String bearer;

    Request(String method, String path, Map<String, String> form, Map<String, String> query, byte[] body,
            String bearer) {
        this.method = method;
        this.path = path;
        this.form = form;
        this.query = query;
        this.body = body;
        this.bearer = bearer;
    }

    /** The body parsed as JSON (JsonNull when empty). */
    JsonElement json() {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    /**
     * The signed-in user: by the bearer jwt, else by the jwt the form APIs send as userToken (or
     * jwt); null when neither names a live session.
     */
    StubServer.User user() {
        StubServer.User user = StubServer.sessionUser(bearer);
        if (user == null)
            user = StubServer.sessionUser(form.get("userToken"));
        if (user == null)
            user = StubServer.sessionUser(form.get("jwt"));
        return user;
    }
}
