/*
 * Stand-in for the app's backend, written for local runs and tests; not the real service.
 * An error answer: HTTP status plus the {key, message, error} body that the app's error classes read.
 */
package stub.backend;

import com.google.gson.JsonObject;

final class ApiException extends RuntimeException {
    final int status;
    final String key;
    /** Extra members merged into the error body (e.g. userId and phone for "reverify"). */
    final JsonObject extra;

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
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            case 410: return "Gone";
            default: return status >= 500 ? "Internal Server Error" : "Error";
        }
    }
}
