/*
 * Stand-in for the app's backend, written for local runs and tests; not the real service.
 * Small JSON helpers over Gson's tree model, plus the date formats the app's mappers parse.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** DateUtils.memberSince / deviceCreatedAt: UTC with a literal Z. */
    private static final DateTimeFormatter API_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** DateUtils.postDate: UTC without milliseconds or zone. */
    private static final DateTimeFormatter POST_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    private Json() {}

    static String apiDate(long millis) { return API_DATE.format(Instant.ofEpochMilli(millis)); }

    static String postDate(long millis) { return POST_DATE.format(Instant.ofEpochMilli(millis)); }

    /** Builds an object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(tree(it));
        return a;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        return v instanceof Collection ? arr((Collection<?>) v) : GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) return e.getAsString().trim();
        }
        return null;
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    static JsonObject resource(String name) {
        String path = "/stub/backend/data/" + name + ".json";
        try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing class-path resource " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
