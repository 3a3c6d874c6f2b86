/*
 * Stand-in for the app's backend, written for local runs and tests; not the real service.
 * Mutable state kept in memory and seeded from data/users.json: users, access tokens bound to
 * devices, SMS verification codes (written to the log, never sent), TV pairing codes, claimed
 * purchases and the one device allowed to play at a time. Callers hold the server lock.
 */
package stub.backend;

import static stub.backend.Json.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Accounts {
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;

    /** Who is calling, from the headers the app's ServiceInterceptor sends. */
    record Client(String deviceId, String platform, String userAgent, String country) {}

    record Session(String token, String userId, String deviceId, long expires) {}

    /** Also the shape of the seed rows in users.json (createdDays and token are seed-only). */
    static final class Device { String id, platform, userAgent, name, token; int createdDays; long createdAt; }

    static final class Subscription {
        String source, product, nickname;
        int periodEndInDays;
        long periodEnd;
        boolean cancelAtPeriodEnd;
    }

    static final class User {
        @SerializedName("_id") String id;
        String email, password, firstName, lastName, phone, language, gender, zipCode, avatar, license;
        String facebookId, facebookToken, googleToken, firebaseToken;
        boolean phoneVerified, reverify, agreedToTerms, topUp;
        int memberSinceDays;
        long memberSince;
        Integer favoriteClub;
        Subscription subscription;
        JsonElement connectedAccounts;
        byte[] avatarBytes;
        String avatarType, watchingDevice;
        int avatarVersion;
        List<Device> devices = new ArrayList<>();
    }

    private record Pending(String code, String phone, String userId, String newPhone, long expires) {}

    private static final class TvCode { String code, deviceId, platform, userAgent, token; long expires; }

    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Pending> pendings = new HashMap<>();
    private final Map<String, TvCode> tvCodes = new HashMap<>();
    private final Map<String, String> purchases = new HashMap<>();
    private final int maxDevices;
    private final long tokenLife, smsLife, tvLife;
    volatile String lastSmsCode;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
        JsonObject cfg = catalog.config;
        maxDevices = Json.integer(cfg, "maxDevices", 4);
        tokenLife = Json.integer(cfg, "tokenDays", 30) * DAY;
        smsLife = Json.integer(cfg, "smsCodeMinutes", 10) * MINUTE;
        tvLife = Json.integer(cfg, "tvCodeMinutes", 10) * MINUTE;
        long now = catalog.loadedAt;
        for (JsonElement e : Json.resource("users").getAsJsonArray("users")) {
            User u = Json.GSON.fromJson(e, User.class);
            u.memberSince = now - u.memberSinceDays * DAY;
            if (u.subscription != null) u.subscription.periodEnd = now + u.subscription.periodEndInDays * DAY;
            for (Device d : u.devices) {
                d.createdAt = now - d.createdDays * DAY;
                if (d.token != null) sessions.put(d.token, new Session(d.token, u.id, d.id, Long.MAX_VALUE));
            }
            users.put(u.id, u);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static long now() { return System.currentTimeMillis(); }

    /** The session for a token, or null when the token is unknown, expired or its user is gone. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires() < now() || !users.containsKey(s.userId())) return null;
        return s;
    }

    User user(Session s) { return users.get(s.userId()); }

    private static String guessPlatform(String ua) {
        if (ua == null) return "web";
        if (ua.contains("iPhone") || ua.contains("iPad") || ua.contains(".ios")) return "ios";
        return ua.contains("android") || ua.contains("Android") ? "android" : "web";
    }

    private static String deviceName(String platform, String ua) {
        if (ua != null) {
            int semi = ua.lastIndexOf(';'), close = ua.indexOf(')', Math.max(semi, 0));
            if (semi >= 0 && close > semi + 1) return ua.substring(semi + 1, close).trim();
        }
        if (platform.equals("ios")) return ua != null && ua.contains("iPhone") ? "iPhone" : "iPad";
        return platform.equals("android") ? "Android" : platform.matches("android-tv|tvos|Samsung TV|Webos TV") ? "TV" : "Web";
    }

    /** Finds or registers the caller's device on the user. */
    private Device device(User u, String id, String platform, String ua) {
        if (platform == null || platform.isBlank()) platform = guessPlatform(ua);
        if (id == null || id.isBlank()) id = "dev-" + hex(6);
        for (Device d : u.devices) {
            if (d.id.equals(id)) {
                d.platform = platform;
                if (ua != null) d.userAgent = ua;
                return d;
            }
        }
        Device d = new Device();
        d.id = id;
        d.platform = platform;
        d.userAgent = ua;
        d.name = deviceName(platform, ua);
        d.createdAt = now();
        u.devices.add(d);
        return d;
    }

    private String issueToken(User u, Client c) {
        Device d = device(u, c.deviceId(), c.platform(), c.userAgent());
        String token = "tok-" + hex(16);
        sessions.put(token, new Session(token, u.id, d.id, now() + tokenLife));
        return token;
    }

    List<JsonObject> devices(User u) {
        return u.devices.stream().sorted(Comparator.comparingLong(d -> -d.createdAt))
                .map(d -> obj("id", d.id, "platform", d.platform, "userAgent", d.userAgent, "name", d.name,
                        "createdAt", Json.apiDate(d.createdAt)))
                .collect(Collectors.toList());
    }

    /** Removes the device and signs it out: its tokens stop working. */
    List<JsonObject> deleteDevice(User u, String id) {
        if (!u.devices.removeIf(d -> d.id.equals(id))) throw ApiException.notFound("Device " + id);
        sessions.values().removeIf(s -> s.userId().equals(u.id) && s.deviceId().equals(id));
        if (id.equals(u.watchingDevice)) u.watchingDevice = null;
        return devices(u);
    }

    /** The feed and playback refuse a user signed in on more devices than allowed, until one is deleted. */
    void checkDevices(User u) {
        if (u != null && u.devices.size() > maxDevices) {
            throw new ApiException(403, "too_many_devices",
                    "Too many devices: remove one of your " + u.devices.size() + " devices (limit " + maxDevices + ")");
        }
    }

    private boolean subscribed(User u) { return u.subscription != null && u.subscription.periodEnd > now(); }

    JsonObject profile(User u, String baseUrl) {
        Subscription s = u.subscription;
        JsonObject live = obj("active", subscribed(u), "current_period_end", s == null ? 0 : s.periodEnd / 1000,
                "source", s == null ? null : s.source, "nickname", s == null ? null : s.nickname,
                "cancel_at_period_end", s != null && s.cancelAtPeriodEnd, "product", s == null ? null : s.product,
                "myClub", catalog.hasClub(u.favoriteClub) ? catalog.clubJson(u.favoriteClub) : null);
        String avatar = u.avatarBytes != null ? baseUrl + "avatars/" + u.id + "?v=" + u.avatarVersion : u.avatar;
        return obj("_id", u.id, "email", u.email, "firstName", u.firstName, "lastName", u.lastName, "avatar", avatar,
                "phone", u.phone, "agreedToTerms", u.agreedToTerms, "language", u.language,
                "memberSince", Json.apiDate(u.memberSince), "smsVerified", u.phoneVerified, "emailVerified", u.email != null,
                "gender", u.gender, "zipCode", u.zipCode, "topUp", u.topUp, "connectedAccounts", u.connectedAccounts,
                "favorites", List.of(), "helbizlive", live);
    }

    /** Accepts the core app's {language} and the profile SDK's ProfileInfo; absent fields are left alone. */
    JsonObject update(User u, JsonObject b, String baseUrl) {
        String email = Json.str(b, "email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!email.contains("@")) throw ApiException.badRequest("invalid_email", "The email address is not valid");
            if (byEmail(email) != null) throw new ApiException(409, "user_exists", "Another account uses this email");
            u.email = email;
        }
        if (b.has("firstName")) u.firstName = Json.str(b, "firstName");
        if (b.has("lastName")) u.lastName = Json.str(b, "lastName");
        if (b.has("language")) u.language = Json.str(b, "language");
        if (b.has("gender")) u.gender = Json.str(b, "gender");
        if (b.has("zipCode")) u.zipCode = Json.str(b, "zipCode");
        if (b.has("phone") && Json.str(b, "phone") != null) u.phone = Json.str(b, "phone");
        if (b.has("license")) u.license = Json.str(b, "license");
        if (b.has("agreedToTerms")) u.agreedToTerms = Json.bool(b, "agreedToTerms", u.agreedToTerms);
        if (b.has("topUp")) u.topUp = Json.bool(b, "topUp", u.topUp);
        if (b.has("connectedAccounts")) u.connectedAccounts = b.get("connectedAccounts");
        return profile(u, baseUrl);
    }

    JsonObject delete(User u, String baseUrl) {
        JsonObject gone = profile(u, baseUrl);
        users.remove(u.id);
        sessions.values().removeIf(s -> s.userId().equals(u.id));
        purchases.values().removeIf(id -> id.equals(u.id));
        return gone;
    }

    JsonObject terms(User u) {
        u.agreedToTerms = true;
        return obj("success", true, "agreedToTerms", true);
    }

    /** The body is a data URI or base64 text (what the profile SDK sends), raw image bytes, or multipart. */
    JsonObject avatar(User u, String contentType, byte[] body, String baseUrl) {
        String type = "image/jpeg";
        byte[] image = body;
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            String[] part = BackendServer.multipartFile(contentType, body);
            if (part == null) throw ApiException.badRequest("invalid_image", "No image part in the upload");
            type = part[0];
            image = part[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        } else if (ct.startsWith("image/")) {
            type = ct.split(";")[0];
        } else {
            String text = new String(body, java.nio.charset.StandardCharsets.UTF_8).trim();
            if (text.startsWith("data:")) {
                int comma = text.indexOf(',');
                type = text.substring(5, Math.max(5, text.indexOf(';'))).trim();
                text = comma < 0 ? "" : text.substring(comma + 1);
            }
            try {
                image = Base64.getMimeDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                throw ApiException.badRequest("invalid_image", "The image is not valid base64");
            }
        }
        if (image.length == 0) throw ApiException.badRequest("invalid_image", "The image is empty");
        u.avatarBytes = image;
        u.avatarType = type.isEmpty() ? "image/jpeg" : type;
        u.avatarVersion++;
        return obj("success", true, "avatar", profile(u, baseUrl).get("avatar"));
    }

    /** [content type, bytes] of a user's uploaded avatar. */
    Object[] avatarImage(String userId) {
        User u = users.get(userId);
        if (u == null || u.avatarBytes == null) throw ApiException.notFound("Avatar");
        return new Object[] {u.avatarType, u.avatarBytes};
    }

    JsonObject setFavoriteClub(User u, int clubId) {
        catalog.club(clubId);
        u.favoriteClub = clubId;
        return obj("success", true, "clubId", clubId);
    }

    /** pay/claim: the purchase token is bound to the first user who claims it. */
    JsonObject claim(User u, JsonObject b) {
        String token = Json.str(b, "token");
        if (token == null) throw ApiException.badRequest("invalid_purchase", "The purchase token is missing");
        JsonObject product = catalog.productBySku(Json.str(b, "subscriptionId", "productId"));
        String owner = purchases.get(token);
        if (owner != null && !owner.equals(u.id)) {
            throw new ApiException(409, "purchase_already_claimed", "This purchase belongs to another account");
        }
        if (owner == null) {
            purchases.put(token, u.id);
            long from = subscribed(u) ? u.subscription.periodEnd : now();
            Subscription s = new Subscription();
            s.source = "GOOGLE";
            s.product = Json.str(product, "id");
            s.nickname = Json.str(product, "nickname");
            s.periodEnd = from + Json.integer(product, "days", 30) * DAY;
            s.cancelAtPeriodEnd = "one_time".equals(Json.str(product.getAsJsonObject("metadata"), "duration"));
            u.subscription = s;
        }
        return obj("success", subscribed(u));
    }

    /**
     * POST (start=true) makes this device the one playing; GET is the player's poll and fails with
     * another_device_is_active once a different device has started playing.
     */
    JsonObject watch(Session s, Catalog.Stream st, Client c, boolean start) {
        User u = user(s);
        long now = now();
        boolean blocked = false;
        for (JsonElement e : catalog.config.getAsJsonArray("blockedCountries")) blocked |= e.getAsString().equals(c.country());
        if (blocked) {
            throw new ApiException(403, "unavailable_country", "Streaming is not available in " + c.country());
        }
        if (!st.free && !subscribed(u)) {
            throw new ApiException(403, "subscription_required", "This stream needs an active subscription");
        }
        if (st.scheduled(now) || !st.visible(now)) {
            throw ApiException.badRequest("stream_not_available", "This stream is not on air");
        }
        if (start) {
            checkDevices(u);
            u.watchingDevice = s.deviceId();
            return obj("success", true, "streamId", st.id);
        }
        if (u.watchingDevice != null && !u.watchingDevice.equals(s.deviceId())) {
            throw new ApiException(403, "another_device_is_active", "Your account is now watching on another device");
        }
        return catalog.streamJson(st, now, u.id);
    }

    JsonObject tvCode(Client c) {
        tvCodes.values().removeIf(t -> t.expires < now() && t.token == null);
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            code = sb.toString();
        } while (tvCodes.containsKey(code));
        TvCode t = new TvCode();
        t.code = code;
        t.platform = c.platform() == null ? "android-tv" : c.platform();
        // Without an installation id the app sends its platform name as device id; make it unique.
        t.deviceId = c.deviceId() == null || c.deviceId().equals(c.platform()) ? "tv-" + code : c.deviceId();
        t.userAgent = c.userAgent();
        t.expires = now() + tvLife;
        tvCodes.put(code, t);
        System.out.println("[backend] TV code " + code + " issued for device " + t.deviceId);
        return obj("code", code, "expiresIn", tvLife / 1000);
    }

    private TvCode tv(String code) {
        TvCode t = code == null ? null : tvCodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (t == null || (t.token == null && t.expires < now())) throw ApiException.notFound("TV code " + code);
        return t;
    }

    JsonObject tvStatus(String code) {
        TvCode t = tv(code);
        return t.token == null ? obj("status", "FREE") : obj("status", "CLAIMED", "token", t.token);
    }

    /** user/devices: the signed-in user claims a TV code; the TV's next poll gets its own token. */
    JsonObject connectTv(User u, JsonObject b) {
        String code = Json.str(b, "code");
        if (code == null) throw ApiException.badRequest("invalid_code", "The TV code is missing");
        TvCode t = tv(code);
        if (t.token != null) throw new ApiException(409, "code_already_used", "This TV code has already been used");
        boolean known = u.devices.stream().anyMatch(d -> d.id.equals(t.deviceId));
        if (!known && u.devices.size() >= maxDevices) {
            throw new ApiException(403, "too_many_devices", "Device limit of " + maxDevices + " reached");
        }
        t.token = issueToken(u, new Client(t.deviceId, t.platform, t.userAgent, null));
        return obj("success", true, "deviceId", t.deviceId);
    }

    private User byEmail(String email) {
        if (email == null) return null;
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    JsonObject check(String email) {
        User u = byEmail(email);
        if (u == null) return obj("exists", false);
        // The id lets the login SDK send a new phone number for an account that never verified one.
        return obj("exists", true, "id", u.phoneVerified ? null : u.id);
    }

    private String sendCode(String tempId, String phone, String userId, String newPhone) {
        String code = String.format("%04d", random.nextInt(10_000));
        pendings.put(tempId, new Pending(code, phone, userId, newPhone, now() + smsLife));
        lastSmsCode = code;
        System.out.println("[backend] SMS code for " + phone + ": " + code + " (temporaryId " + tempId + ")");
        return tempId;
    }

    private static JsonObject userRef(User u) { return obj("userId", u.id, "phone", u.phone); }

    /** Email and password, or a social token with the email; then the phone must be verified. */
    private User signIn(JsonObject b) {
        String email = Json.str(b, "email");
        String fb = Json.str(b, "facebookToken"), google = Json.str(b, "googleToken"), fbId = Json.str(b, "facebookId");
        User u = byEmail(email);
        if (fb != null || google != null || fbId != null) {
            if (u == null) {
                u = users.values().stream().filter(x -> (fb != null && fb.equals(x.facebookToken))
                        || (fbId != null && fbId.equals(x.facebookId)) || (google != null && google.equals(x.googleToken)))
                        .findFirst().orElse(null);
            }
            if (u == null) throw new ApiException(404, "user_not_found", "No account is linked to this social login");
            if (fb != null) u.facebookToken = fb;
            if (google != null) u.googleToken = google;
        } else {
            if (email == null) throw ApiException.badRequest("invalid_email", "The email is missing");
            if (u == null) throw new ApiException(404, "user_not_found", "No account exists for " + email);
            if (u.password == null || !u.password.equals(Json.str(b, "password"))) {
                throw new ApiException(401, "error_incorrect_password", "The password is incorrect");
            }
        }
        if (!u.phoneVerified) {
            JsonObject extra = userRef(u);
            extra.addProperty("error", "Unverified");
            throw new ApiException(403, "unverified", "Please verify your phone number", extra);
        }
        if (u.reverify) {
            sendCode(u.id, u.phone, u.id, null);
            throw new ApiException(403, "reverify", "Enter the code we sent to " + u.phone, userRef(u));
        }
        return u;
    }

    /** user/authenticate: credentials, or {firebaseToken} for a guest account that is made on first use. */
    JsonObject authenticate(JsonObject b, Client c) {
        String firebase = Json.str(b, "firebaseToken");
        if (firebase != null) {
            User u = users.values().stream().filter(x -> firebase.equals(x.firebaseToken)).findFirst().orElse(null);
            boolean created = u == null;
            if (created) {
                u = new User();
                u.id = hex(12);
                u.firstName = "Guest";
                u.firebaseToken = firebase;
                u.phoneVerified = true;
                u.memberSince = now();
                users.put(u.id, u);
            }
            return obj("token", issueToken(u, c), "userId", u.id, "isNewUser", created);
        }
        User u = signIn(b);
        return obj("token", issueToken(u, c), "userId", u.id, "isNewUser", false);
    }

    /** auth/login: the same checks, answered as a UserToken. */
    JsonObject login(JsonObject b, Client c) {
        User u = signIn(b);
        String token = issueToken(u, c);
        return obj("accessToken", token, "expiresIn", tokenLife / 1000, "refreshToken", "ref-" + hex(16),
                "expires", sessions.get(token).expires() / 1000);
    }

    JsonObject facebookAuth(String token, Client c) {
        User u = users.values().stream().filter(x -> token.equals(x.facebookToken)).findFirst().orElse(null);
        if (u == null) throw new ApiException(404, "user_not_found", "No account is linked to this Facebook login");
        return obj("exists", true, "userId", u.id, "token", issueToken(u, c));
    }

    /** user/create: a new, unverified account; the SMS code goes to the given phone. */
    JsonObject create(JsonObject b) {
        String email = Json.str(b, "email"), phone = Json.str(b, "phone", "phoneNumber", "mobile");
        String password = Json.str(b, "password");
        boolean social = Json.str(b, "facebookId", "facebookToken", "googleToken") != null;
        if (email == null || !email.contains("@")) throw ApiException.badRequest("invalid_email", "The email address is not valid");
        if (phone == null) throw ApiException.badRequest("invalid_phone", "The phone number is missing");
        if (!social && (password == null || password.length() < 6)) {
            throw ApiException.badRequest("invalid_password", "The password must have at least 6 characters");
        }
        if (byEmail(email) != null) throw new ApiException(409, "user_exists", "An account already exists for " + email);
        User u = new User();
        u.id = hex(12);
        u.email = email;
        u.password = password;
        u.phone = phone;
        u.firstName = Json.str(b, "firstName");
        u.lastName = Json.str(b, "lastName");
        u.facebookId = Json.str(b, "facebookId");
        u.facebookToken = Json.str(b, "facebookToken");
        u.googleToken = Json.str(b, "googleToken");
        u.memberSince = now();
        users.put(u.id, u);
        sendCode(u.id, phone, u.id, null);
        return obj("success", true, "result", obj("temporaryId", u.id, "userId", u.id, "email", email));
    }

    private static boolean looksLikePhone(String s) { return s.matches("\\+?[0-9 ]{6,16}"); }

    /**
     * request_verification/{x}: x is a user id (resend to that user's phone) or a phone number (a
     * signed-in caller changing their number, the owner of that number, or a bare number check).
     */
    JsonObject requestVerification(String x, Session s) {
        User u = users.get(x);
        String temp;
        if (u != null) {
            if (u.phone == null) throw ApiException.badRequest("invalid_phone", "The account has no phone number");
            temp = sendCode(u.id, u.phone, u.id, null);
        } else if (!looksLikePhone(x)) {
            throw ApiException.notFound("User " + x);
        } else if (s != null) {
            temp = sendCode(s.userId(), x, s.userId(), x);
        } else {
            User owner = users.values().stream().filter(o -> x.equals(o.phone)).findFirst().orElse(null);
            temp = owner != null ? sendCode(owner.id, x, owner.id, null) : sendCode("tmp-" + hex(8), x, null, null);
        }
        return obj("success", true, "temporaryId", temp);
    }

    JsonObject verify(String code, String tempId, Client c) {
        Pending p = pendings.get(tempId);
        if (p == null || p.expires() < now()) throw ApiException.notFound("Verification " + tempId);
        if (!p.code().equals(code)) throw ApiException.badRequest("invalid_code", "The code is not valid");
        pendings.remove(tempId);
        if (p.userId() == null) return obj("success", true, "verified", true, "phone", p.phone());
        User u = users.get(p.userId());
        if (u == null) throw ApiException.notFound("User " + p.userId());
        if (p.newPhone() != null) u.phone = p.newPhone();
        u.phoneVerified = true;
        u.reverify = false;
        return obj("success", true, "verified", true, "userId", u.id, "token", issueToken(u, c));
    }

    /** user/mobile/bad_phone: a corrected number for an unverified account; a new code follows. */
    JsonObject badPhone(JsonObject b) {
        String id = Json.str(b, "userId", "id", "_id", "temporaryId", "tempId");
        String phone = Json.str(b, "phone", "phoneNumber", "mobile");
        if (phone == null) throw ApiException.badRequest("invalid_phone", "The phone number is missing");
        User u = id == null ? null : users.get(id);
        if (u == null) throw ApiException.notFound("User " + id);
        u.phone = phone;
        u.phoneVerified = false;
        return obj("success", true, "temporaryId", sendCode(u.id, phone, u.id, null));
    }

    JsonObject resetPassword(String email, String baseUrl) {
        User u = byEmail(email);
        if (u == null) throw ApiException.badRequest("email_not_found", "No account exists for " + email);
        System.out.println("[backend] Password reset link for " + u.email + ": " + baseUrl + "reset/" + hex(12));
        return obj("success", true, "message", "Password reset instructions were sent to " + u.email);
    }
}
