/*
 * Stand-in for the app's backend, written for local runs and tests; not the real service.
 * An error answer: HTTP status plus the {key, message, error} body that the app's error classes read.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.Map;

final class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String key;
    /** Extra members merged into the error body (e.g. userId and phone for "reverify"). */
    final transient JsonObject extra;

    ApiException(int status, String key, String message) {
        this(status, key, message, null);
    }

    ApiException(int status, String key, String message, JsonObject extra) {
        super(message);
        this.status = status;
        this.key = key;
        this.extra = extra;
    }

    static ApiException noAuth() {
        return new ApiException(401, "no_auth", "Not authorised: missing or invalid access token");
    }

    static ApiException notFound(String what) {
        return new ApiException(404, "not_found", what + " not found");
    }

    static ApiException badRequest(String key, String message) {
        return new ApiException(400, key, message);
    }

    JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("message", getMessage());
        o.addProperty("error", reason(status));
        if (extra != null) extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static String reason(int status) {
        return Map.of(400, "Bad Request", 401, "Unauthorized", 403, "Forbidden", 404, "Not Found",
                405, "Method Not Allowed", 409, "Conflict", 500, "Internal Server Error").getOrDefault(status, "Error");
    }
}
