/*
 * Stand-in for the app's backend, written for local runs and tests; not the real service.
 * Read-only content: sports, leagues, streams, clubs and squads, matches, standings, news and
 * products, loaded from the JSON files in stub/backend/data. Every answer is computed from the
 * clock at request time: streams go live and end, matches kick off and finish, and the
 * standings, current round and featured rail follow.
 */
package stub.backend;

import static stub.backend.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    private static final String IMG = "https://img.example/";
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private static final List<String> POSITIONS = List.of("Goalkeeper", "Defender", "Midfielder", "Attacker");

    /** Also the shape of the rows in sports.json, whose times are minutes from load. */
    static final class Stream {
        String id, category, name, description;
        int startMinutes, durationMinutes;
        long start, end;
        boolean replay, free, featured, match;
        Set<Integer> clubs = new HashSet<>();

        boolean live(long now) { return now >= start && now < end; }
        boolean vod(long now) { return now >= end && replay; }
        boolean scheduled(long now) { return now < start; }
        boolean visible(long now) { return now < end || replay; }
        int rank(long now) { return live(now) ? 0 : scheduled(now) ? 1 : 2; }
    }

    record Player(int id, int clubId, int number, String name, String position, int goals, int assists) {}

    /** Also the shape of clubs.json; squad rows are [number, name, position, goals, assists]. */
    static final class Club { int id; String name, color, logo; JsonArray squad; List<Player> players = new ArrayList<>(); }

    static final class Match { long id, kickoff; int round, home, away; boolean postponed, tbd, free; }

    static final class Post { int id, category, hoursAgo; long time; String title; Set<Integer> clubs = new HashSet<>(); }

    final long loadedAt = System.currentTimeMillis();
    final JsonObject config = Json.resource("config");
    final String leagueId, leagueName;
    private final JsonArray sports;
    private final Map<String, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<String, String> leagueSport = new HashMap<>();
    private final Map<String, Stream> streams = new LinkedHashMap<>();
    private final Map<Integer, Club> clubs = new LinkedHashMap<>();
    private final List<Match> matches = new ArrayList<>();
    private final Map<Integer, String> newsCategories = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();

    Catalog() {
        JsonObject sp = Json.resource("sports");
        sports = sp.getAsJsonArray("sports");
        for (JsonElement s : sports) {
            for (JsonElement l : s.getAsJsonObject().getAsJsonArray("leagues")) {
                String id = Json.str(l.getAsJsonObject(), "_id");
                leagues.put(id, l.getAsJsonObject());
                leagueSport.put(id, Json.str(s.getAsJsonObject(), "_id"));
            }
        }
        for (JsonElement e : sp.getAsJsonArray("streams")) {
            Stream s = Json.GSON.fromJson(e, Stream.class);
            s.start = loadedAt + s.startMinutes * MINUTE;
            s.end = s.start + s.durationMinutes * MINUTE;
            streams.put(s.id, s);
        }
        for (JsonElement e : Json.resource("clubs").getAsJsonArray("clubs")) {
            Club c = Json.GSON.fromJson(e, Club.class);
            if (c.logo == null) c.logo = IMG + "clubs/" + c.id + ".png";
            for (JsonElement row : c.squad) {
                JsonArray a = row.getAsJsonArray();
                c.players.add(new Player(c.id * 100 + a.get(0).getAsInt(), c.id, a.get(0).getAsInt(),
                        a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsInt(), a.get(4).getAsInt()));
            }
            clubs.put(c.id, c);
        }
        JsonObject ms = Json.resource("matches");
        leagueId = Json.str(ms, "league");
        leagueName = Json.str(ms, "leagueName");
        loadMatches(ms);
        JsonObject news = Json.resource("news");
        news.getAsJsonArray("categories").forEach(c ->
                newsCategories.put(c.getAsJsonObject().get("id").getAsInt(), Json.str(c.getAsJsonObject(), "name")));
        for (JsonElement e : news.getAsJsonArray("posts")) {
            Post p = Json.GSON.fromJson(e, Post.class);
            p.time = loadedAt - p.hoursAgo * HOUR;
            posts.add(p);
        }
        Json.resource("products").getAsJsonArray("products").forEach(p -> products.add(p.getAsJsonObject()));
    }

    /** Kick-offs come from day offsets (local time) or minute offsets; each match near today also gets a stream. */
    private void loadMatches(JsonObject ms) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        for (JsonElement re : ms.getAsJsonArray("rounds")) {
            JsonObject r = re.getAsJsonObject();
            int round = r.get("round").getAsInt();
            JsonArray list = r.getAsJsonArray("matches");
            for (int i = 0; i < list.size(); i++) {
                JsonArray a = list.get(i).getAsJsonArray();
                JsonObject f = a.size() > 2 ? a.get(2).getAsJsonObject() : new JsonObject();
                Match m = new Match();
                m.id = 10_000L + round * 100L + i;
                m.round = round;
                m.home = a.get(0).getAsInt();
                m.away = a.get(1).getAsInt();
                m.postponed = Json.bool(f, "postponed", false);
                m.tbd = Json.bool(f, "tbd", false);
                m.free = Json.bool(f, "free", false);
                if (f.has("startMinutes")) {
                    m.kickoff = loadedAt + f.get("startMinutes").getAsLong() * MINUTE;
                } else {
                    int day = Json.integer(f, "day", Json.integer(r, "day", 0));
                    String time = f.has("time") ? Json.str(f, "time") : Json.str(r, "time");
                    LocalTime t = LocalTime.parse(time).plusHours(f.has("time") ? 0 : i);
                    m.kickoff = ZonedDateTime.of(today.plusDays(day), t, zone).toInstant().toEpochMilli();
                }
                matches.add(m);
                if (!m.postponed && !m.tbd && Math.abs(m.kickoff - loadedAt) <= 10 * DAY) addMatchStream(m);
            }
        }
        matches.sort(Comparator.comparingLong(m -> m.kickoff));
    }

    private void addMatchStream(Match m) {
        Stream s = new Stream();
        s.id = "m-" + m.id;
        s.category = "sb-matches";
        s.name = club(m.home).name + " vs " + club(m.away).name;
        s.description = leagueName + ", round " + m.round;
        s.start = m.kickoff - 15 * MINUTE;
        s.end = m.kickoff + 125 * MINUTE;
        s.replay = true;
        s.free = m.free;
        s.match = true;
        s.clubs.add(m.home);
        s.clubs.add(m.away);
        streams.put(s.id, s);
    }

    Club club(int id) {
        Club c = clubs.get(id);
        if (c == null) throw ApiException.notFound("Club " + id);
        return c;
    }

    boolean hasClub(Integer id) { return id != null && clubs.containsKey(id); }

    Stream stream(String id) {
        Stream s = streams.get(id);
        if (s == null) throw ApiException.notFound("Stream " + id);
        return s;
    }

    JsonObject productBySku(String sku) {
        for (JsonObject p : products) {
            JsonObject md = p.getAsJsonObject("metadata");
            if (sku != null && (sku.equals(Json.str(md, "android_product_id")) || sku.equals(Json.str(p, "id")))) return p;
        }
        throw ApiException.notFound("Product " + sku);
    }

    private static JsonArray media(String kind, String id, String... metaTypes) {
        JsonArray a = new JsonArray();
        for (String t : metaTypes) {
            a.add(obj("url", IMG + kind + "/" + id + "/" + t + ".jpg", "mediaType", "image", "metaType", t));
        }
        return a;
    }

    /** StreamModel; playback fields (dash URLs, DRM) only for the watch endpoint. */
    JsonObject streamJson(Stream s, long now, String viewerId) {
        JsonObject o = obj("streamId", s.id, "id", s.id, "categoryId", s.category, "name", s.name,
                "description", s.description, "renderType", "standard", "scheduledStart", s.start / 1000,
                "media", media("streams", s.id, "thumbnail", "featured", "hero"),
                "live", s.live(now), "vod", s.vod(now), "freeAccess", s.free);
        if (viewerId != null) {
            o.addProperty("dashUrl", "https://media.example/dash/" + s.id + "/manifest.mpd");
            o.addProperty("dashBackupUrl", "https://backup.media.example/dash/" + s.id + "/manifest.mpd");
            if (!s.free) {
                String grant = s.id + ":" + viewerId + ":" + (now / 1000 + 6 * 3600);
                o.add("drmParameters", obj("widevine",
                        Base64.getUrlEncoder().withoutPadding().encodeToString(grant.getBytes(StandardCharsets.UTF_8))));
            }
        }
        return o;
    }

    private List<JsonObject> streamList(Predicate<Stream> filter, Comparator<Stream> order, int limit, long now) {
        return streams.values().stream().filter(s -> s.visible(now)).filter(filter).sorted(order).limit(limit)
                .map(s -> streamJson(s, now, null)).collect(Collectors.toList());
    }

    private Comparator<Stream> byStatus(long now) {
        return Comparator.<Stream>comparingInt(s -> s.rank(now))
                .thenComparingLong(s -> s.rank(now) == 2 ? -s.start : s.start);
    }

    private JsonObject category(String id, String name, List<JsonObject> items) {
        return obj("_id", id, "categoryId", id, "name", name, "streams", items);
    }

    private JsonObject leagueJson(String id, boolean withCategories, long now) {
        JsonObject l = leagues.get(id);
        if (l == null) throw ApiException.notFound("League " + id);
        JsonObject o = obj("_id", id, "name", Json.str(l, "name"), "description", Json.str(l, "description"),
                "media", media("leagues", id, "icon", "thumbnail", "hero"), "sportId", leagueSport.get(id));
        if (withCategories) {
            List<JsonObject> cats = new ArrayList<>();
            for (JsonElement c : l.getAsJsonArray("categories")) {
                String cid = Json.str(c.getAsJsonObject(), "_id");
                cats.add(category(cid, Json.str(c.getAsJsonObject(), "name"),
                        streamList(s -> cid.equals(s.category), byStatus(now), 50, now)));
            }
            o.add("categories", Json.arr(cats));
        }
        return o;
    }

    private List<JsonObject> sportLeagues(JsonObject sport, boolean withCategories, long now) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement l : sport.getAsJsonArray("leagues")) {
            out.add(leagueJson(Json.str(l.getAsJsonObject(), "_id"), withCategories, now));
        }
        return out;
    }

    /** live/v3/feed: featured first, then live now, coming up, one SPORT category per sport, replays. */
    JsonObject feed(long now) {
        List<JsonObject> cats = new ArrayList<>();
        cats.add(category("featured", "Featured",
                streamList(s -> s.featured || (s.match && s.live(now)), byStatus(now), 10, now)));
        List<JsonObject> live = streamList(s -> s.live(now), byStatus(now), 20, now);
        if (!live.isEmpty()) cats.add(category("live-now", "Live now", live));
        List<JsonObject> next = streamList(s -> s.scheduled(now) && s.start - now < 7 * DAY, byStatus(now), 10, now);
        if (!next.isEmpty()) cats.add(category("coming-up", "Coming up", next));
        for (JsonElement sp : sports) {
            JsonObject sport = sp.getAsJsonObject();
            cats.add(obj("_id", "sport-" + Json.str(sport, "_id"), "categoryId", Json.str(sport, "_id"),
                    "name", Json.str(sport, "name"), "leagues", sportLeagues(sport, false, now)));
        }
        List<JsonObject> vod = streamList(s -> s.vod(now), byStatus(now), 10, now);
        if (!vod.isEmpty()) cats.add(category("replays", "Replays", vod));
        int state = streams.values().stream().mapToInt(s -> s.id.hashCode() * 31 + s.rank(now)).sum();
        return obj("categories", cats, "version", "3." + Integer.toHexString(state));
    }

    JsonObject explore(long now) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement sp : sports) {
            JsonObject sport = sp.getAsJsonObject();
            out.add(obj("_id", Json.str(sport, "_id"), "name", Json.str(sport, "name"),
                    "leagues", sportLeagues(sport, true, now)));
        }
        return obj("exploreFeed", out);
    }

    JsonObject league(String id, long now) { return leagueJson(id, true, now); }

    JsonObject clubFeed(int clubId, long now) {
        club(clubId);
        List<JsonObject> cats = new ArrayList<>();
        List<JsonObject> upcoming = streamList(s -> s.clubs.contains(clubId) && !s.vod(now), byStatus(now), 20, now);
        if (!upcoming.isEmpty()) cats.add(category("club-" + clubId + "-live", "Live & upcoming", upcoming));
        List<JsonObject> vod = streamList(s -> s.clubs.contains(clubId) && s.vod(now), byStatus(now), 20, now);
        if (!vod.isEmpty()) cats.add(category("club-" + clubId + "-replays", "Replays", vod));
        return obj("categories", cats, "version", "club." + clubId + "." + cats.size());
    }

    JsonObject clubJson(int id) {
        Club c = club(id);
        return obj("id", c.id, "name", c.name, "logo", c.logo, "color", c.color);
    }

    List<JsonObject> clubs() {
        return clubs.keySet().stream().map(this::clubJson).collect(Collectors.toList());
    }

    private JsonObject playerJson(Player p) {
        return obj("id", p.id(), "name", p.name(), "number", p.number(), "position", p.position(),
                "photo", IMG + "players/" + p.id() + ".png", "goals", p.goals(), "assists", p.assists(),
                "clubLogo", club(p.clubId()).logo, "clubId", p.clubId());
    }

    /** Sorted by position so that the app's position headers group correctly. */
    List<JsonObject> squad(int clubId) {
        return club(clubId).players.stream()
                .sorted(Comparator.<Player>comparingInt(p -> POSITIONS.indexOf(p.position())).thenComparingInt(p -> p.number()))
                .map(this::playerJson).collect(Collectors.toList());
    }

    JsonObject playerStats() {
        List<Player> all = clubs.values().stream().flatMap(c -> c.players.stream()).collect(Collectors.toList());
        Comparator<Player> byName = Comparator.comparing(p -> p.name());
        return obj("topScorers", all.stream().filter(p -> p.goals() > 0)
                        .sorted(Comparator.<Player>comparingInt(p -> -p.goals()).thenComparingInt(p -> -p.assists()).thenComparing(byName))
                        .limit(10).map(this::playerJson).collect(Collectors.toList()),
                "topAssists", all.stream().filter(p -> p.assists() > 0)
                        .sorted(Comparator.<Player>comparingInt(p -> -p.assists()).thenComparingInt(p -> -p.goals()).thenComparing(byName))
                        .limit(10).map(this::playerJson).collect(Collectors.toList()));
    }

    private static long mix(long x) {
        x ^= x >>> 33;
        x *= 0xff51afd7ed558ccdL;
        x ^= x >>> 33;
        x *= 0xc4ceb9fe1a85ec53L;
        x ^= x >>> 33;
        return x & Long.MAX_VALUE;
    }

    /** Goals scored by one side (0 home, 1 away) up to a match minute; the final score derives from the fixture id. */
    private static int goalsAt(Match m, int side, int minute) {
        int total = (int) (mix(m.id * 31 + side) % (side == 0 ? 4 : 3));
        int n = 0;
        for (int i = 0; i < total; i++) if (1 + mix(m.id * 131 + side * 17 + i) % 90 <= minute) n++;
        return n;
    }

    /** Minutes since kick-off, or -1 before it. */
    private static long played(Match m, long now) { return now < m.kickoff ? -1 : (now - m.kickoff) / MINUTE; }

    private static boolean completed(Match m, long now) { return !m.postponed && played(m, now) >= 112; }

    private static int elapsed(long mins) {
        return mins < 47 ? (int) Math.min(mins + 1, 45) : mins < 62 ? 45 : (int) Math.min(mins - 16, 90);
    }

    private static JsonObject status(Match m, long now) {
        long mins = played(m, now);
        if (m.postponed) return obj("long", "Match Postponed", "short", "PST", "elapsed", 0, "category", "Upcoming");
        if (mins < 0 && m.tbd) return obj("long", "Time To Be Defined", "short", "TBD", "elapsed", 0, "category", "Upcoming");
        if (mins < 0) return obj("long", "Not Started", "short", "NS", "elapsed", 0, "category", "Upcoming");
        if (mins >= 112) return obj("long", "Match Finished", "short", "FT", "elapsed", 90, "category", "Completed");
        String[] phase = mins < 47 ? new String[] {"First Half", "1H"}
                : mins < 62 ? new String[] {"Halftime", "HT"} : new String[] {"Second Half", "2H"};
        return obj("long", phase[0], "short", phase[1], "elapsed", elapsed(mins), "category", "Live");
    }

    /** The earliest round that still has a match to finish (postponed ones aside), else the last round. */
    int currentRound(long now) {
        return matches.stream().filter(m -> !m.postponed && !completed(m, now)).mapToInt(m -> m.round).min()
                .orElse(matches.stream().mapToInt(m -> m.round).max().orElse(0));
    }

    private JsonObject matchJson(Match m, long now, int current) {
        long mins = played(m, now);
        JsonObject goals = null;
        Boolean homeWins = null;
        if (!m.postponed && mins >= 0) {
            int minute = mins >= 112 ? 90 : elapsed(mins);
            int h = goalsAt(m, 0, minute), a = goalsAt(m, 1, minute);
            goals = obj("home", h, "away", a);
            if (mins >= 112) homeWins = h > a ? Boolean.TRUE : h < a ? Boolean.FALSE : null;
        }
        Club home = club(m.home), away = club(m.away);
        return obj("fixture", obj("id", m.id, "timestamp", m.kickoff / 1000, "status", status(m, now)),
                "goals", goals,
                "league", obj("id", leagueId, "name", leagueName, "roundNum", m.round, "currentRound", m.round == current),
                "teams", obj("home", obj("id", home.id, "name", home.name, "logo", home.logo, "winner", homeWins),
                        "away", obj("id", away.id, "name", away.name, "logo", away.logo,
                                "winner", homeWins == null ? null : !homeWins)));
    }

    JsonObject schedule(Boolean currentOnly, long now) {
        int current = currentRound(now);
        return obj("matches", matches.stream().filter(m -> !Boolean.TRUE.equals(currentOnly) || m.round == current)
                .map(m -> matchJson(m, now, current)).collect(Collectors.toList()));
    }

    List<JsonObject> clubSchedule(int clubId, long now) {
        club(clubId);
        int current = currentRound(now);
        return matches.stream().filter(m -> m.home == clubId || m.away == clubId)
                .map(m -> matchJson(m, now, current)).collect(Collectors.toList());
    }

    private static final class Row {
        final int club;
        int played, win, draw, lose, gf, ga;
        final StringBuilder form = new StringBuilder();
        Row(int club) { this.club = club; }
        int points() { return win * 3 + draw; }
    }

    private List<Row> table(List<Match> done) {
        Map<Integer, Row> rows = new LinkedHashMap<>();
        matches.forEach(m -> {
            rows.computeIfAbsent(m.home, Row::new);
            rows.computeIfAbsent(m.away, Row::new);
        });
        for (Match m : done) {
            int h = goalsAt(m, 0, 90), a = goalsAt(m, 1, 90);
            record(rows.get(m.home), h, a);
            record(rows.get(m.away), a, h);
        }
        List<Row> list = new ArrayList<>(rows.values());
        list.sort(Comparator.<Row>comparingInt(r -> -r.points()).thenComparingInt(r -> -(r.gf - r.ga))
                .thenComparingInt(r -> -r.gf).thenComparing(r -> club(r.club).name));
        return list;
    }

    private static void record(Row r, int scored, int conceded) {
        r.played++;
        r.gf += scored;
        r.ga += conceded;
        if (scored > conceded) r.win++;
        else if (scored == conceded) r.draw++;
        else r.lose++;
        r.form.append(scored > conceded ? 'W' : scored == conceded ? 'D' : 'L');
    }

    /** Computed from the completed matches; movement compares with the table before the latest completed round. */
    JsonObject standings(long now) {
        List<Match> done = matches.stream().filter(m -> completed(m, now)).collect(Collectors.toList());
        int lastRound = done.stream().mapToInt(m -> m.round).max().orElse(0);
        List<Row> before = table(done.stream().filter(m -> m.round < lastRound).collect(Collectors.toList()));
        List<Row> rows = table(done);
        long updated = done.stream().mapToLong(m -> m.kickoff + 112 * MINUTE).max().orElse(loadedAt);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Row r = rows.get(i);
            int rank = i + 1, n = rows.size();
            int prev = 1 + before.indexOf(before.stream().filter(b -> b.club == r.club).findFirst().orElse(null));
            String form = r.form.length() > 5 ? r.form.substring(r.form.length() - 5) : r.form.toString();
            String description = rank <= 2 ? "Promotion - Serie A" : rank <= 4 ? "Promotion play-offs"
                    : rank == n ? "Relegation" : rank == n - 1 ? "Relegation play-out" : null;
            Club c = club(r.club);
            out.add(obj("rank", rank, "points", r.points(), "goalsDiff", r.gf - r.ga, "group", leagueName,
                    "form", form, "status", prev == 0 || prev == rank ? "same" : prev > rank ? "up" : "down",
                    "description", description, "team", obj("id", c.id, "name", c.name, "logo", c.logo),
                    "games", obj("played", r.played, "win", r.win, "draw", r.draw, "lose", r.lose,
                            "goals", obj("for", r.gf, "against", r.ga)),
                    "update", Json.apiDate(updated)));
        }
        LocalDate today = LocalDate.now();
        int season = today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1;
        return obj("standings", List.of(obj("_id", leagueId, "name", leagueName, "season", season, "standings", out)));
    }

    private JsonObject postJson(Post p) {
        return obj("id", p.id, "date", Json.postDate(p.time), "link", "https://news.example/posts/" + p.id,
                "title", p.title, "image", IMG + "news/" + p.id + ".jpg", "categoryId", p.category);
    }

    private List<JsonObject> postList(Predicate<Post> filter, int limit) {
        return posts.stream().filter(filter).sorted(Comparator.comparingLong(p -> -p.time)).limit(limit)
                .map(this::postJson).collect(Collectors.toList());
    }

    List<JsonObject> newsCategories() {
        List<JsonObject> out = new ArrayList<>();
        newsCategories.forEach((id, name) -> {
            long count = posts.stream().filter(p -> p.category == id).count();
            out.add(obj("id", id, "name", name, "posts", postList(p -> p.category == id, 3), "hasMorePosts", count > 3));
        });
        return out;
    }

    List<JsonObject> categoryPosts(int categoryId) {
        if (!newsCategories.containsKey(categoryId)) throw ApiException.notFound("News category " + categoryId);
        return postList(p -> p.category == categoryId, 100);
    }

    List<JsonObject> clubPosts(int clubId) {
        club(clubId);
        return postList(p -> p.clubs.contains(clubId), 100);
    }

    List<JsonObject> products(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            if (type != null && !type.equals(Json.str(p.getAsJsonObject("metadata"), "type"))) continue;
            JsonObject copy = p.deepCopy();
            copy.remove("days");
            out.add(copy);
        }
        return out;
    }

    JsonObject openConfig() {
        return obj("helbizlive", obj("active", Json.bool(config, "helbizliveActive", true)));
    }

    JsonObject profileConfig(String country) {
        JsonObject o = config.getAsJsonObject("profileConfig").deepCopy();
        o.addProperty("country", country);
        return o;
    }

    /** blobs?language=.. lists versions; blobs?blobs=ids&full=true returns the files themselves. */
    List<JsonObject> blobs(String ids, boolean files, boolean full, String baseUrl) {
        Set<String> wanted = ids == null ? Set.of() : Set.of(ids.split(","));
        // The profile SDK passes its language as "blobs"; only names of known blobs narrow the list.
        boolean narrow = files && wanted.stream().anyMatch(w -> blob(w) != null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("blobs")) {
            JsonObject b = e.getAsJsonObject();
            String id = Json.str(b, "id");
            if (narrow && !wanted.contains(id)) continue;
            JsonObject o = obj("id", id, "version", b.get("version"), "type", Json.str(b, "type"));
            if (files) {
                o.addProperty("url", baseUrl + "blobs/" + id + ".json");
                if (full) o.add("data", b.get("data"));
            }
            out.add(o);
        }
        return out;
    }

    /** blobs/{id}.json: the animation a blob's url points at. */
    JsonElement blobData(String file) {
        JsonObject b = blob(file.replaceAll("\\.json$", ""));
        if (b == null) throw ApiException.notFound("Blob " + file);
        return b.get("data");
    }

    private JsonObject blob(String id) {
        for (JsonElement e : config.getAsJsonArray("blobs")) if (id.equals(Json.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }
}
