/*
 * Serves the app's whole API from this one object. seed.json supplies the catalogue, the users,
 * the featured content and the rate limits, and every change the app makes afterwards lives only
 * in this object's fields. No outside service is ever asked anything: Facebook, Google and
 * sibling-app sign-ins are settled from this object's own maps. The playlist-building and
 * recommendation calls rank catalogue songs by tempo, rating and rhythm, with nothing else behind
 * them. Access and refresh tokens are random hex strings that only this object knows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * State of the stand-in backend (stubserver.StubServer), all in memory: users and their tokens,
 * the catalogue read from seed.json, and each user's playlists, favourites, plays, feedback and AI
 * requests. Keys are the wire names of the app's models (snake_case, as its Gson naming policy
 * reads them). Membership is each user's benefits as given to the server; it grants none itself.
 */
final class Backend {
    static final long TOKEN_SECONDS = 3600;
    static final String ZIN_MUSIC = "zin-music";

    /** An error answer: HTTP status and the message of the app's ApiError. */
    static final class ApiException extends RuntimeException {
        final int status;
        /** The answer's body when it is not the plain ApiError (a category's call to action), or null. */
        JsonObject body;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Play {
        final String kind, mediaId, deviceToken, country;
        final long playTime;

        Play(String kind, String mediaId, String deviceToken, String country, long playTime) {
            this.kind = kind;
            this.mediaId = mediaId;
            this.deviceToken = deviceToken;
            this.country = country;
            this.playTime = playTime;
        }
    }

    static final class Entry {
        String id;
        JsonObject music;
        JsonArray options;
    }

    static final class Playlist {
        long id;
        String name, image, createdSource;
        String publicId; // made when the playlist is first shared
        long created, modified;
        int crossfade = 8;
        List<Entry> songs = new ArrayList<>();
    }

    static final class VideoPlaylist {
        long id;
        String name, image;
        long created, modified;
        final List<String[]> videos = new ArrayList<>(); // {entry id, video id}
    }

    static final class User {
        String id, pid, username, password, email, firstName, lastName;
        final List<String> benefits = new ArrayList<>();
        boolean notifyNewMusic = true, notifyBilling = true;
        final Set<String> notificationTokens = new HashSet<>();
        String advertiserId;
        final Map<Integer, JsonObject> feedback = new LinkedHashMap<>();
        final Map<Long, Playlist> playlists = new LinkedHashMap<>();
        final Map<Long, VideoPlaylist> videoPlaylists = new LinkedHashMap<>();
        final Map<String, JsonObject> favoriteMusic = new LinkedHashMap<>();
        final Map<Long, Long> favoriteVideos = new LinkedHashMap<>();
        final List<Play> plays = new ArrayList<>();
        final Map<String, JsonObject> playSummaries = new HashMap<>();
        final Map<String, List<Long>> aiCalls = new HashMap<>();
        final Map<String, JsonObject> tempPlaylists = new HashMap<>();
        final List<JsonObject> aiRatings = new ArrayList<>();
        final Map<String, Integer> songRatings = new HashMap<>();
        final Map<Long, Integer> videoRatings = new HashMap<>();
        final Map<String, JsonObject> externalMusic = new LinkedHashMap<>();
        int resetRequests;
    }

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> accessTokens = new HashMap<>(); // token -> {username, expiry seconds}
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String[]> magicLinks = new HashMap<>();
    private final Map<String, String> facebookLinks = new HashMap<>(); // Facebook access token -> username
    private final Map<String, String> minimumVersions = new HashMap<>();
    private final Map<String, JsonObject> songs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> videos = new LinkedHashMap<>();
    private long nextId = 1000;
    boolean maintenance;

    Backend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("songs")) songs.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("videos")) videos.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("minimum_versions").entrySet()) {
            minimumVersions.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(str(u, "username"), str(u, "password"));
            user.id = str(u, "id");
            user.pid = str(u, "pid");
            user.email = str(u, "email_address");
            user.firstName = str(u, "first_name");
            user.lastName = str(u, "last_name");
        }
    }

    // ---- choreo challenges ----

    /** One scored attempt at a challenge. */
    static final class Attempt {
        String username, keypoints;
        long recordedTime, points;
        float normalizedPoints;
    }

    private final Map<String, List<Attempt>> challengeAttempts = new HashMap<>(); // challenge id -> attempts, oldest first

    private JsonObject challengeSeed(String id) {
        JsonArray all = seed.getAsJsonArray("choreo_challenges");
        if (all != null) for (JsonElement e : all) if (id.equals(str(e, "id"))) return e.getAsJsonObject();
        throw new ApiException(404, "No challenge " + id);
    }

    /** A challenge as the app's DetailedChallenge: the choreography video it is danced to and its key points file. */
    JsonObject challenge(String id) {
        JsonObject c = challengeSeed(id);
        long videoId = c.get("x_video_id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(c, "name"));
        o.addProperty("mobile_url", "{base}media/video/" + videoId + ".m3u8");
        o.addProperty("thumbnail_url", "{base}media/image/video-" + videoId + ".png");
        o.add("duration", c.get("duration"));
        o.addProperty("threshold", c.get("threshold").getAsLong());
        o.addProperty("keypoints_url", "{base}media/keypoints/" + id + ".txt");
        o.addProperty("fps", c.get("fps").getAsFloat());
        return o;
    }

    /** Every seeded challenge, in seed order (the app reads each as a SimpleChallenge). */
    JsonArray challenges() {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = seed.getAsJsonArray("choreo_challenges");
        if (all != null) for (JsonElement e : all) out.add(challenge(str(e, "id")));
        return array(out);
    }

    /** Frames of the challenge's key points file: its length in seconds times its frame rate. */
    int challengeFrames(String id) {
        JsonObject c = challengeSeed(id);
        return Math.round(c.get("duration").getAsFloat() * c.get("fps").getAsFloat());
    }

    private static JsonObject attemptJson(Attempt a) {
        JsonObject o = new JsonObject();
        o.addProperty("recorded_time", a.recordedTime);
        o.addProperty("points", a.points);
        o.addProperty("normalized_points", a.normalizedPoints);
        return o;
    }

    /** Stores an attempt (points and key points); its normalized points are its stars, one for each third of the challenge's threshold, at most 3 (as the score screen counts them). */
    synchronized JsonObject recordAttempt(User user, String id, JsonObject body) {
        long threshold = challengeSeed(id).get("threshold").getAsLong();
        if (!body.has("points") || body.get("points").isJsonNull()) throw new ApiException(400, "An attempt needs its points.");
        long points = body.get("points").getAsLong();
        if (points < 0) throw new ApiException(400, "Points cannot be negative.");
        Attempt a = new Attempt();
        a.username = user.username;
        a.keypoints = str(body, "keypoints");
        a.points = points;
        a.recordedTime = now();
        a.normalizedPoints = threshold <= 0 ? 3f : Math.min(3f, 3 * points / (float) threshold);
        challengeAttempts.computeIfAbsent(id, k -> new ArrayList<>()).add(a);
        return attemptJson(a);
    }

    /** The user's last ten attempts at the challenge, newest first. */
    synchronized JsonArray recentAttempts(User user, String id) {
        challengeSeed(id);
        List<JsonObject> out = new ArrayList<>();
        List<Attempt> all = challengeAttempts.getOrDefault(id, List.of());
        for (int i = all.size() - 1; i >= 0 && out.size() < 10; i--) {
            if (all.get(i).username.equals(user.username)) out.add(attemptJson(all.get(i)));
        }
        return array(out);
    }

    /** Each user's best points at the challenge, best first (ties: who reached it first), ranked from 1; at most 50. */
    synchronized JsonArray topScores(String id) {
        challengeSeed(id);
        Map<String, Attempt> best = new LinkedHashMap<>();
        for (Attempt a : challengeAttempts.getOrDefault(id, List.of())) {
            Attempt b = best.get(a.username);
            if (b == null || a.points > b.points) best.put(a.username, a);
        }
        List<Attempt> ranked = new ArrayList<>(best.values());
        ranked.sort((x, y) -> x.points != y.points ? Long.compare(y.points, x.points) : Long.compare(x.recordedTime, y.recordedTime));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 50; i++) {
            User u = users.get(ranked.get(i).username);
            JsonObject o = new JsonObject();
            o.addProperty("profile_image", "{base}media/image/avatar-" + u.id + ".png");
            String name = u.firstName != null ? (u.lastName != null && !u.lastName.isEmpty() ? u.firstName + " " + u.lastName.charAt(0) + "." : u.firstName) : u.username;
            o.addProperty("display_name", name);
            o.addProperty("rank", i + 1);
            o.addProperty("points", ranked.get(i).points);
            out.add(o);
        }
        return array(out);
    }

    // ---- test-side setup (no endpoint reaches these) ----

    User addUser(String username, String password) {
        User user = new User();
        user.id = String.valueOf(++nextId);
        user.pid = "P" + user.id;
        user.username = username;
        user.password = password;
        user.email = username;
        users.put(username, user);
        return user;
    }

    String issueMagicLink(String username) {
        user(username);
        String token = token();
        magicLinks.put(token, new String[]{username, String.valueOf(now() + 900)});
        return token;
    }

    void linkFacebook(String username, String facebookToken) {
        user(username);
        facebookLinks.put(facebookToken, username);
    }

    void setMinimumVersion(String slug, String version) {
        minimumVersions.put(slug, version);
    }

    User user(String username) {
        User user = users.get(username);
        if (user == null) throw new IllegalArgumentException("No user " + username);
        return user;
    }

    // ---- auth ----

    User authorize(String header) {
        String token = header == null ? null : header.replaceFirst("(?i)^Bearer\\s+", "");
        String[] entry = token == null ? null : accessTokens.get(token);
        if (entry == null || Long.parseLong(entry[1]) < now()) throw new ApiException(401, "Unauthorized");
        return users.get(entry[0]);
    }

    JsonObject login(Map<String, String> fields) {
        if (fields.get("magic_link_token") != null) {
            String[] entry = magicLinks.remove(fields.get("magic_link_token"));
            if (entry == null || Long.parseLong(entry[1]) < now()) throw new ApiException(401, "The link has expired.");
            return issueTokens(entry[0]);
        }
        if (fields.get("cross_app_token") != null) {
            // A sibling app's access token, handed over on the device, stands for its signed-in user.
            String[] entry = accessTokens.get(fields.get("cross_app_token"));
            if (entry == null || Long.parseLong(entry[1]) < now()) throw new ApiException(401, "The other app's sign-in has expired.");
            return issueTokens(entry[0]);
        }
        if (fields.get("facebook_token") != null) {
            // A real backend asks Facebook's Graph API whose token this is and finds the account linked to that
            // Facebook user; the stand-in can reach no Graph API and checks nothing, so it keeps the link per token.
            String username = facebookLinks.get(fields.get("facebook_token"));
            if (username == null) throw new ApiException(401, "No account for this Facebook sign-in.");
            return issueTokens(username);
        }
        if (fields.get("google_id_token") != null) {
            // The ID token's claims name the Google account's email; the stand-in checks no signature.
            String[] parts = fields.get("google_id_token").split("\\.");
            String email = parts.length < 2 ? null : str(JsonParser.parseString(
                    new String(java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject(), "email");
            // Only the email claim of the payload is read. The exp, aud and iss claims, which an
            // OpenID Connect verifier must check, are never looked at, so an expired ID token, or
            // one issued for another client, still signs the user in.
            User user = users.values().stream().filter(u -> u.email != null && u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
            if (user == null) throw new ApiException(401, "No account for this Google sign-in.");
            return issueTokens(user.username);
        }
        User user = users.get(fields.get("username"));
        if (user == null || fields.get("password") == null || !user.password.equals(fields.get("password"))) {
            throw new ApiException(401, "Invalid username or password.");
        }
        return issueTokens(user.username);
    }

    JsonObject refresh(Map<String, String> fields) {
        if (!"refresh_token".equals(fields.get("grant_type"))) throw new ApiException(400, "Unsupported grant type.");
        String username = refreshTokens.remove(String.valueOf(fields.get("refresh_token")));
        // An unknown or already used refresh token gets 403 with an ApiError message here, whereas
        // OAuth 2.0 answers a bad refresh token with 400 and the error code invalid_grant.
        if (username == null) throw new ApiException(403, "Invalid refresh token.");
        return issueTokens(username);
    }

    private JsonObject issueTokens(String username) {
        String access = token(), refresh = token();
        accessTokens.put(access, new String[]{username, String.valueOf(now() + TOKEN_SECONDS)});
        refreshTokens.put(refresh, username);
        // The answer has no token_type, although OAuth 2.0 requires one in every token response,
        // so a client that insists on it will refuse this answer.
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    void resetPassword(String username) {
        User user = users.get(username);
        if (user != null) user.resetRequests++;
    }

    JsonObject webLogin(User user, String url) {
        String token = token();
        magicLinks.put(token, new String[]{user.username, String.valueOf(now() + 900)});
        JsonObject data = new JsonObject();
        data.addProperty("url", url + (url.contains("?") ? "&" : "?") + "token=" + token);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    JsonObject firebaseToken(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", "custom-" + user.id + "-" + token());
        return o;
    }

    // ---- user ----

    JsonObject profile(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("pid", user.pid);
        o.addProperty("username", user.username);
        o.addProperty("email_address", user.email);
        o.addProperty("first_name", user.firstName);
        o.addProperty("last_name", user.lastName);
        o.addProperty("avatar_url", "{base}media/image/avatar-" + user.id + ".png");
        JsonArray benefits = new JsonArray();
        for (String slug : user.benefits) {
            JsonObject b = new JsonObject();
            b.addProperty("slug", slug);
            benefits.add(b);
        }
        o.add("benefits", benefits);
        o.addProperty("memberSince", "2020-01-01");
        return o;
    }

    void updateUser(User user, JsonObject body) {
        if (body.has("notifications_new_music")) user.notifyNewMusic = body.get("notifications_new_music").getAsBoolean();
        if (body.has("notifications_account_billing")) user.notifyBilling = body.get("notifications_account_billing").getAsBoolean();
    }

    /** v4 (com.qualarel Review) and v5 (zumbacommons Review) name the same two facts differently. */
    JsonObject config(User user, boolean v5) {
        JsonObject review = new JsonObject();
        review.addProperty(v5 ? "has_given_feedback" : "zinplay_has_given_feedback", !user.feedback.isEmpty());
        review.addProperty(v5 ? "minimum_days_before_feedback" : "zinplay_minimum_days_before_feedback", 7);
        JsonObject o = new JsonObject();
        o.add("review", review);
        return o;
    }

    JsonObject minimumVersion(String slug) {
        String version = minimumVersions.get(slug);
        if (version == null) throw new ApiException(404, "Unknown app " + slug);
        JsonObject o = new JsonObject();
        o.addProperty("minimum", version);
        return o;
    }

    JsonObject sendFeedback(User user, JsonObject body) {
        int id = (int) ++nextId;
        user.feedback.put(id, body);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    void updateFeedback(User user, int id, JsonObject message) {
        JsonObject ticket = user.feedback.get(id);
        if (ticket == null) throw new ApiException(404, "No feedback " + id);
        if (!ticket.has("replies")) ticket.add("replies", new JsonArray());
        ticket.getAsJsonArray("replies").add(message.get("message"));
    }

    // ---- catalogue ----

    JsonObject song(User user, String id) {
        JsonObject s = songs.get(id);
        if (s == null) throw new ApiException(404, "No song " + id);
        JsonObject o = strip(s);
        o.addProperty("source", ZIN_MUSIC);
        o.addProperty("image", "{base}media/image/song-" + id + ".png");
        JsonObject fav = user == null ? null : user.favoriteMusic.get(id);
        o.addProperty("favorite_added", fav == null ? 0 : fav.get("favorite_added").getAsLong());
        Integer rated = user == null ? null : user.songRatings.get(id);
        if (rated != null) o.addProperty("user_rating", rated);
        o.addProperty("has_solla_ro", seed.getAsJsonObject("choreo_steps").has(id));
        JsonArray related = new JsonArray();
        for (JsonObject v : videos.values()) if (id.equals(str(v, "x_related_music"))) related.add(v.get("id"));
        o.add("related_videos", related);
        JsonArray categories = new JsonArray();
        for (JsonElement c : s.getAsJsonArray("x_category_ids")) {
            JsonObject category = category(musicCategories(), c.getAsLong());
            if (category != null) categories.add(categoryShell(category, false));
        }
        o.add("categories", categories);
        return o;
    }

    JsonObject video(User user, long id) {
        JsonObject v = videos.get(id);
        if (v == null) throw new ApiException(404, "No video " + id);
        JsonObject o = strip(v);
        o.addProperty("thumbnail_url", "{base}media/image/video-" + id + ".png");
        Long fav = user == null ? null : user.favoriteVideos.get(id);
        o.addProperty("favorite_added", fav == null ? 0 : fav);
        Integer rated = user == null ? null : user.videoRatings.get(id);
        if (rated != null) o.addProperty("user_rating", rated);
        if (v.has("x_related_music")) o.add("related_music", song(user, str(v, "x_related_music")));
        JsonArray categories = new JsonArray();
        for (JsonElement c : v.getAsJsonArray("x_category_ids")) {
            JsonObject category = category(videoCategories(), c.getAsLong());
            if (category != null) categories.add(categoryShell(category, true));
        }
        o.add("categories", categories);
        JsonObject asset = new JsonObject();
        asset.addProperty("id", "asset-" + id);
        asset.addProperty("routine_type", "full");
        asset.addProperty("starting_foot", "right");
        asset.addProperty("verbal_cue", "on");
        asset.addProperty("camera_angle", "front");
        asset.addProperty("m3u8", "{base}media/video/" + id + ".m3u8");
        JsonArray assets = new JsonArray();
        assets.add(asset);
        o.add("assets", assets);
        o.addProperty("can_toggle_video", false);
        o.addProperty("first_beat", 0);
        return o;
    }

    private List<JsonObject> musicCategories() {
        return objects(seed.getAsJsonArray("music_categories"));
    }

    private List<JsonObject> videoCategories() {
        return objects(seed.getAsJsonArray("video_categories"));
    }

    /** The top category or child category with this id. */
    private static JsonObject category(List<JsonObject> tops, long id) {
        for (JsonObject c : tops) {
            if (c.get("id").getAsLong() == id) return c;
            if (c.has("children_categories")) {
                for (JsonObject child : objects(c.getAsJsonArray("children_categories"))) {
                    if (child.get("id").getAsLong() == id) return child;
                }
            }
        }
        return null;
    }

    private JsonObject categoryShell(JsonObject category, boolean video) {
        JsonObject o = strip(category);
        o.remove("children_categories");
        long id = category.get("id").getAsLong();
        o.addProperty(video ? "num_videos" : "num_music", video
                ? videos.values().stream().filter(v -> inCategory(v, id)).count()
                : songs.values().stream().filter(s -> inCategory(s, id)).count());
        return o;
    }

    private static boolean inCategory(JsonObject item, long id) {
        for (JsonElement c : item.getAsJsonArray("x_category_ids")) if (c.getAsLong() == id) return true;
        return false;
    }

    JsonArray categories(boolean video) {
        JsonArray out = new JsonArray();
        for (JsonObject c : video ? videoCategories() : musicCategories()) out.add(categoryWithChildren(c, video));
        return out;
    }

    private JsonObject categoryWithChildren(JsonObject c, boolean video) {
        JsonObject o = categoryShell(c, video);
        JsonArray children = new JsonArray();
        if (c.has("children_categories")) {
            for (JsonObject child : objects(c.getAsJsonArray("children_categories"))) children.add(categoryShell(child, video));
        }
        o.add("children_categories", children);
        return o;
    }

    JsonObject categoryDetail(User user, long id, boolean video) {
        JsonObject c = category(video ? videoCategories() : musicCategories(), id);
        if (c == null) throw new ApiException(404, "No category " + id);
        // A category that needs a benefit the user lacks answers 403 with its call to action (the app's CategoryError).
        if (c.has("x_required_benefit") && (user == null || !user.benefits.contains(str(c, "x_required_benefit")))) {
            ApiException noAccess = new ApiException(403, "No access to category " + id);
            noAccess.body = c.getAsJsonObject("x_no_access");
            throw noAccess;
        }
        JsonObject o = categoryWithChildren(c, video);
        JsonArray items = new JsonArray();
        if (video) {
            for (JsonObject v : videos.values()) if (inCategory(v, id)) items.add(video(user, v.get("id").getAsLong()));
        } else {
            for (JsonObject s : songs.values()) if (inCategory(s, id)) items.add(song(user, str(s, "id")));
        }
        o.add(video ? "videos" : "music", items);
        return o;
    }

    JsonArray featured(String screen) {
        return seed.getAsJsonObject("featured").getAsJsonArray(screen).deepCopy();
    }

    JsonArray trending(User user) {
        Map<String, Long> plays = songPlays(null);
        List<String> order = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("trending")) order.add(e.getAsString());
        List<String> ids = new ArrayList<>(songs.keySet());
        ids.sort(Comparator.<String>comparingLong(id -> -plays.getOrDefault(id, 0L))
                .thenComparingInt(id -> order.contains(id) ? order.indexOf(id) : order.size()));
        JsonArray out = new JsonArray();
        for (String id : ids.subList(0, Math.min(10, ids.size()))) out.add(song(user, id));
        return out;
    }

    JsonArray soundEffects() {
        List<JsonObject> effects = objects(seed.getAsJsonArray("sound_effects"));
        effects.sort(Comparator.comparingInt(e -> e.get("order").getAsInt()));
        return array(effects);
    }

    JsonArray choreoSteps(String songId) {
        if (!songs.containsKey(songId)) throw new ApiException(404, "No song " + songId);
        JsonArray steps = seed.getAsJsonObject("choreo_steps").getAsJsonArray(songId);
        return steps == null ? new JsonArray() : steps.deepCopy();
    }

    JsonArray musicAssets(String songId, String deviceToken) {
        if (!songs.containsKey(songId)) throw new ApiException(404, "No song " + songId);
        JsonObject url = new JsonObject();
        url.addProperty("quality", "high");
        url.addProperty("asset_url", audioUrl(songId, deviceToken));
        JsonArray out = new JsonArray();
        out.add(url);
        return out;
    }

    static String audioUrl(String songId, String deviceToken) {
        return "{base}media/audio/" + songId + ".wav" + (deviceToken == null ? "" : "?device_token=" + deviceToken);
    }

    JsonObject waveform(String songId) {
        if (!songs.containsKey(songId)) throw new ApiException(404, "No song " + songId);
        JsonObject o = new JsonObject();
        o.addProperty("url", "{base}media/image/waveform-" + songId + ".png");
        return o;
    }

    JsonObject volume(User user, long id, String type) {
        JsonObject v = objects(seed.getAsJsonArray("volumes")).stream().filter(x -> x.get("id").getAsLong() == id)
                .findFirst().orElseThrow(() -> new ApiException(404, "No volume " + id));
        JsonObject o = v.deepCopy();
        JsonObject sections = new JsonObject();
        if (type == null || "music".equalsIgnoreCase(type)) {  // the app asks for "Music" or "Video"
            JsonObject music = new JsonObject();
            music.addProperty("name", "Music");
            JsonArray list = new JsonArray();
            for (JsonObject s : songs.values()) if (inCategory(s, id)) list.add(song(user, str(s, "id")));
            music.add("music", list);
            sections.add("music", music);
        }
        if (type == null || "video".equalsIgnoreCase(type)) {
            for (String section : new String[]{"live-class", "one-on-one"}) {
                JsonObject part = new JsonObject();
                part.addProperty("name", "live-class".equals(section) ? "Live Class" : "One on One");
                JsonArray list = new JsonArray();
                for (JsonObject x : videos.values()) {
                    if (inCategory(x, id) && section.equals(str(x, "x_section"))) list.add(video(user, x.get("id").getAsLong()));
                }
                part.add("videos", list);
                sections.add(section, part);
            }
        }
        o.add("sections", sections);
        return o;
    }

    // ---- lists with query, sort and paging ----

    private List<JsonObject> allSongs(User user) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : songs.keySet()) out.add(song(user, id));
        return out;
    }

    private List<JsonObject> allVideos(User user) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : videos.keySet()) out.add(video(user, id));
        return out;
    }

    static boolean matches(JsonObject item, String query) {
        if (query == null || query.isBlank()) return true;
        String q = query.toLowerCase(Locale.ROOT).trim();
        StringBuilder text = new StringBuilder(str(item, "name"));
        for (String key : new String[]{"subtitle", "description"}) if (item.has(key)) text.append(' ').append(str(item, key));
        if (item.has("artist")) text.append(' ').append(str(item.getAsJsonObject("artist"), "name"));
        if (item.has("rhythm") && item.get("rhythm").isJsonObject()) text.append(' ').append(str(item.getAsJsonObject("rhythm"), "name"));
        if (item.has("keywords")) for (JsonElement k : item.getAsJsonArray("keywords")) text.append(' ').append(k.getAsString());
        return text.toString().toLowerCase(Locale.ROOT).contains(q);
    }

    private static Comparator<JsonObject> order(String field, String direction) {
        String f = field == null ? "release_date" : field;
        Comparator<JsonObject> c;
        switch (f) {
            case "name": case "title": c = Comparator.comparing(o -> str(o, "name").toLowerCase(Locale.ROOT)); break;
            case "artist": c = Comparator.comparing(o -> o.has("artist") ? str(o.getAsJsonObject("artist"), "name") : ""); break;
            case "bpm": case "duration": case "favorite_added": c = Comparator.comparingLong(o -> o.get(f).getAsLong()); break;
            default: c = Comparator.comparingLong(o -> o.get("release_date").getAsLong()); break;
        }
        boolean ascending = direction != null ? direction.equalsIgnoreCase("asc") : (f.equals("name") || f.equals("title") || f.equals("artist"));
        return ascending ? c : c.reversed();
    }

    JsonArray page(List<JsonObject> items, String query, Integer limit, Integer offset, String sortField, String sortDirection) {
        List<JsonObject> hits = items.stream().filter(i -> matches(i, query)).sorted(order(sortField, sortDirection)).collect(Collectors.toList());
        int from = Math.min(offset == null ? 0 : offset, hits.size());
        int to = limit == null ? hits.size() : Math.min(hits.size(), from + limit);
        return array(hits.subList(from, to));
    }

    JsonArray music(User user, String query, Integer limit, Integer offset, String sortField, String sortDirection) {
        return page(allSongs(user), query, limit, offset, sortField, sortDirection);
    }

    JsonArray videos(User user, String query, Integer limit, Integer offset, String sortField, String sortDirection) {
        return page(allVideos(user), query, limit, offset, sortField, sortDirection);
    }

    JsonArray relatedVideos(User user, long id) {
        JsonObject v = videos.get(id);
        if (v == null) throw new ApiException(404, "No video " + id);
        JsonArray out = new JsonArray();
        for (JsonObject other : videos.values()) {
            long otherId = other.get("id").getAsLong();
            if (otherId == id) continue;
            boolean shared = false;
            for (JsonElement c : v.getAsJsonArray("x_category_ids")) shared |= inCategory(other, c.getAsLong());
            if (shared) out.add(video(user, otherId));
        }
        return out;
    }

    /** v9 search: filters by facet, counts facets over the query's hits, pages from page 1 (0 reads as 1). */
    JsonObject search(User user, boolean video, Map<String, List<String>> q) {
        String query = first(q, "query");
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject item : video ? allVideos(user) : allSongs(user)) if (matches(item, query)) matched.add(item);
        Map<String, JsonObject> raw = new HashMap<>();
        for (JsonObject s : songs.values()) raw.put("m" + str(s, "id"), s);
        for (JsonObject v : videos.values()) raw.put("v" + str(v, "id"), v);
        Function<JsonObject, JsonObject> source = item -> raw.get((video ? "v" : "m") + str(item, "id"));
        List<JsonObject> hits = matched.stream()
                .filter(i -> anyOf(q.get("category_filters[]"), f -> i.getAsJsonArray("categories").asList().stream()
                        .anyMatch(c -> f.equalsIgnoreCase(str(c.getAsJsonObject(), "slug")))))
                .filter(i -> anyOf(q.get("rhythm_filters[]"), f -> rhythmIs(i, f)))
                .filter(i -> anyOf(q.get("specialty_filters[]"), f -> strings(source.apply(i), "x_specialties").stream().anyMatch(f::equalsIgnoreCase)))
                .filter(i -> anyOf(q.get("bpm_filters[]"), f -> bpmIn(i.get("bpm").getAsInt(), f)))
                .sorted(searchOrder(first(q, "sortBy"), video))
                .collect(Collectors.toList());
        // Pages count from 1 (the app's first request is page 1); 0 reads as the first page too.
        int perPage = intOr(first(q, "resultsPerPage"), 20), page = Math.max(1, intOr(first(q, "page"), 1));
        int from = Math.min(hits.size(), (page - 1) * perPage);
        JsonObject facets = new JsonObject();
        JsonArray rhythms = facet(matched, i -> i.has("rhythm") && i.get("rhythm").isJsonObject()
                ? List.of(str(i.getAsJsonObject("rhythm"), "name")) : List.of(), null);
        facets.add("rhythms", rhythms);
        JsonArray preview = new JsonArray();
        for (int i = 0; i < Math.min(3, rhythms.size()); i++) preview.add(rhythms.get(i));
        facets.add("rhythms_preview", preview);
        facets.add("categories", facet(matched, i -> i.getAsJsonArray("categories").asList().stream()
                .map(c -> str(c.getAsJsonObject(), "slug")).collect(Collectors.toList()), video));
        facets.add("specialties", facet(matched, i -> strings(source.apply(i), "x_specialties"), null));
        JsonObject o = new JsonObject();
        o.add("results", array(hits.subList(from, Math.min(hits.size(), from + perPage))));
        o.add("facets", facets);
        o.addProperty("total", hits.size());
        return o;
    }

    /**
     * The app sends its sort as "field_direction" (name_asc, bpm_desc, published_asc, rating_desc, plays_desc);
     * "relevance" or none keeps the newest first. Plays count every user's reported plays of the item.
     */
    private Comparator<JsonObject> searchOrder(String sortBy, boolean video) {
        int cut = sortBy == null ? -1 : sortBy.lastIndexOf('_');
        String direction = cut < 0 ? null : sortBy.substring(cut + 1);
        if (!"asc".equals(direction) && !"desc".equals(direction)) return order(sortKey(sortBy), null);
        String field = sortBy.substring(0, cut);
        Comparator<JsonObject> c;
        if (field.equals("rating")) c = Comparator.comparingDouble(o -> o.has("rating") ? o.get("rating").getAsDouble() : 0);
        else if (field.equals("plays")) {
            Map<String, Long> plays = new HashMap<>();
            for (User u : users.values()) for (Play p : u.plays) if (video != "audio".equals(p.kind)) plays.merge(p.mediaId, 1L, Long::sum);
            c = Comparator.comparingLong(o -> plays.getOrDefault(str(o, "id"), 0L));
        } else return order(field.equals("published") ? "release_date" : sortKey(field), direction);
        return direction.equals("asc") ? c : c.reversed();
    }

    private static String sortKey(String sortBy) {
        if (sortBy == null) return null;
        switch (sortBy.toLowerCase(Locale.ROOT)) {
            case "name": case "title": case "alphabetical": return "name";
            case "bpm": return "bpm";
            case "duration": return "duration";
            default: return "release_date";
        }
    }

    /** Facet counts, most hits first; label is the category's name when categoriesOfVideo is set. */
    private JsonArray facet(List<JsonObject> items, Function<JsonObject, List<String>> values, Boolean categoriesOfVideo) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject i : items) for (String v : new HashSet<>(values.apply(i))) counts.merge(v, 1, Integer::sum);
        JsonArray out = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject f = new JsonObject();
            f.addProperty("name", e.getKey());
            String label = e.getKey();
            if (categoriesOfVideo != null) {
                for (JsonObject c : categoriesOfVideo ? videoCategories() : musicCategories()) {
                    if (e.getKey().equals(str(c, "slug"))) label = str(c, "name");
                    if (c.has("children_categories")) {
                        for (JsonObject child : objects(c.getAsJsonArray("children_categories"))) {
                            if (e.getKey().equals(str(child, "slug"))) label = str(child, "name");
                        }
                    }
                }
            }
            f.addProperty("label", label);
            f.addProperty("results", e.getValue());
            out.add(f);
        });
        return out;
    }

    JsonObject searchHints(User user, String query, int maxResults, String type) {
        List<JsonObject> hints = new ArrayList<>();
        if (type == null || "music".equals(type)) for (JsonObject s : allSongs(user)) if (matches(s, query)) hints.add(hint(s, "music"));
        if (type == null || "video".equals(type)) for (JsonObject v : allVideos(user)) if (matches(v, query)) hints.add(hint(v, "video"));
        String q = query.toLowerCase(Locale.ROOT);
        hints.sort(Comparator.comparing(h -> !str(h, "name").toLowerCase(Locale.ROOT).startsWith(q)));
        JsonObject o = new JsonObject();
        o.add("hits", array(hints.subList(0, Math.min(maxResults, hints.size()))));
        o.addProperty("hasMore", hints.size() > maxResults);
        return o;
    }

    private static JsonObject hint(JsonObject item, String type) {
        JsonObject h = new JsonObject();
        h.addProperty("id", Integer.parseInt(str(item, "id")));
        h.addProperty("name", str(item, "name"));
        h.addProperty("type", type);
        return h;
    }

    JsonArray rhythms() {
        return seed.getAsJsonArray("rhythms").deepCopy();
    }

    // ---- favourites ----

    void addFavoriteMusic(User user, JsonObject body) {
        String id = str(body, "id");
        String source = body.has("source") && !body.get("source").isJsonNull() ? str(body, "source") : ZIN_MUSIC;
        JsonObject music;
        if (ZIN_MUSIC.equals(source)) {
            song(user, id);
            music = new JsonObject();
        } else {
            if (!body.has("music") || !body.get("music").isJsonObject()) throw new ApiException(400, "Local music needs its details.");
            music = body.getAsJsonObject("music").deepCopy();
        }
        music.addProperty("source", source);
        music.addProperty("favorite_added", now());
        user.favoriteMusic.put(id, music);
    }

    void removeFavoriteMusic(User user, String id) {
        if (user.favoriteMusic.remove(id) == null) throw new ApiException(404, "Not a favourite: " + id);
    }

    JsonArray favoriteMusic(User user, String sortField, String sortDirection) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : user.favoriteMusic.entrySet()) {
            if (ZIN_MUSIC.equals(str(e.getValue(), "source"))) {
                if (songs.containsKey(e.getKey())) out.add(song(user, e.getKey()));
            } else {
                out.add(e.getValue().deepCopy());
            }
        }
        out.sort(order(sortField == null ? "favorite_added" : sortField, sortDirection));
        return array(out);
    }

    void addFavoriteVideo(User user, String id) {
        long videoId = Long.parseLong(id);
        video(user, videoId);
        user.favoriteVideos.put(videoId, now());
    }

    void removeFavoriteVideo(User user, String id) {
        if (user.favoriteVideos.remove(Long.parseLong(id)) == null) throw new ApiException(404, "Not a favourite: " + id);
    }

    JsonArray favoriteVideos(User user, String sortField, String sortDirection) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : user.favoriteVideos.keySet()) out.add(video(user, id));
        out.sort(order(sortField == null ? "favorite_added" : sortField, sortDirection));
        return array(out);
    }

    // ---- playlists ----

    /** Pictures that the app sent as a playlist's image, by file name (media/upload/NAME). */
    private final Map<String, byte[]> uploads = new HashMap<>();

    /**
     * A playlist's new image as the app sends it: a picture as a base64 data URI is stored, and the
     * playlist's image becomes its address; any other value is kept as sent.
     */
    synchronized String upload(String prefix, String image) {
        // Only base64 data URIs are decoded. A data URI without ;base64, whose data is
        // percent-encoded under the data URI scheme, is not decoded but stored as the image value
        // exactly as sent.
        if (!image.startsWith("data:image/") || !image.contains(";base64,")) return image;
        String type = image.substring("data:image/".length(), image.indexOf(';'));
        byte[] data = java.util.Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1));
        String name = prefix + "-" + (uploads.size() + 1) + "." + (type.equals("jpeg") ? "jpg" : type);
        uploads.put(name, data);
        return "{base}media/upload/" + name;
    }

    /** An uploaded picture's bytes. */
    synchronized byte[] uploaded(String name) {
        byte[] data = uploads.get(name);
        if (data == null) throw new ApiException(404, "No upload " + name);
        return data;
    }

    private Playlist playlist(User user, long id) {
        Playlist p = user.playlists.get(id);
        if (p == null) throw new ApiException(404, "No playlist " + id);
        return p;
    }

    /** The playlist's songs from a request's songs: catalogue songs by id, local music as sent. */
    private List<Entry> entries(User user, JsonArray requested) {
        List<Entry> out = new ArrayList<>();
        if (requested == null) return out;
        for (JsonObject s : objects(requested)) {
            JsonObject music = s.getAsJsonObject("music");
            if (music == null) throw new ApiException(400, "A playlist song needs its music.");
            Entry e = new Entry();
            e.id = s.has("id") && !s.get("id").isJsonNull() ? str(s, "id") : String.valueOf(++nextId);
            if (!music.has("source") || ZIN_MUSIC.equals(str(music, "source"))) {
                song(user, str(music, "id"));
                e.music = new JsonObject();
                e.music.addProperty("id", str(music, "id"));
                e.music.addProperty("source", ZIN_MUSIC);
            } else {
                e.music = music.deepCopy();
            }
            e.options = s.has("options") && s.get("options").isJsonArray() ? s.getAsJsonArray("options").deepCopy() : new JsonArray();
            out.add(e);
        }
        return out;
    }

    JsonObject createPlaylist(User user, JsonObject body) {
        Playlist p = new Playlist();
        p.id = ++nextId;
        p.name = body.has("name") ? str(body, "name") : "Playlist " + p.id;
        p.created = p.modified = now();
        p.songs = entries(user, body.has("songs") && body.get("songs").isJsonArray() ? body.getAsJsonArray("songs") : null);
        user.playlists.put(p.id, p);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        return o;
    }

    JsonObject updatePlaylist(User user, long id, JsonObject body) {
        Playlist p = playlist(user, id);
        if (body.has("name") && !body.get("name").isJsonNull()) p.name = str(body, "name");
        if (body.has("image") && !body.get("image").isJsonNull()) p.image = upload("playlist-" + id, str(body, "image"));
        if (body.has("crossfade") && !body.get("crossfade").isJsonNull()) p.crossfade = body.get("crossfade").getAsInt();
        if (body.has("songs") && body.get("songs").isJsonArray()) p.songs = entries(user, body.getAsJsonArray("songs"));
        p.modified = now();
        return playlistDetail(user, p);
    }

    void orderPlaylist(User user, long id, JsonObject body) {
        Playlist p = playlist(user, id);
        List<String> order = strings(body, "song_ids");
        List<Entry> sorted = new ArrayList<>();
        for (String songId : order) {
            p.songs.stream().filter(e -> e.id.equals(songId)).findFirst().ifPresent(sorted::add);
        }
        if (sorted.size() != p.songs.size()) throw new ApiException(400, "The order must name every song of the playlist once.");
        p.songs = sorted;
        p.modified = now();
    }

    void deletePlaylist(User user, long id) {
        playlist(user, id);
        user.playlists.remove(id);
    }

    JsonObject cloneUserPlaylist(User user, long id) {
        Playlist copy = copy(playlist(user, id), user, null);
        JsonObject o = new JsonObject();
        o.addProperty("id", copy.id);
        return o;
    }

    /** Shares a user playlist: its public id, made once and kept; "" while the playlist has no songs. */
    JsonObject sharePlaylist(User user, long id) {
        Playlist p = playlist(user, id);
        if (!p.songs.isEmpty() && p.publicId == null) p.publicId = token();
        JsonObject o = new JsonObject();
        o.addProperty("public_id", p.songs.isEmpty() ? "" : p.publicId);
        return o;
    }

    JsonObject cloneFeaturedPlaylist(User user, long id) {
        Playlist source = featuredPlaylist(user, id);
        return playlistDetail(user, copy(source, user, "zin"));
    }

    private Playlist copy(Playlist source, User user, String createdSource) {
        Playlist p = new Playlist();
        p.id = ++nextId;
        p.name = source.name + (createdSource == null ? " (copy)" : "");
        p.image = source.image;
        p.crossfade = source.crossfade;
        p.createdSource = createdSource != null ? createdSource : source.createdSource;
        p.created = p.modified = now();
        for (Entry e : source.songs) {
            Entry c = new Entry();
            c.id = String.valueOf(++nextId);
            c.music = e.music.deepCopy();
            c.options = e.options.deepCopy();
            p.songs.add(c);
        }
        user.playlists.put(p.id, p);
        return p;
    }

    private Playlist featuredPlaylist(User user, long id) {
        for (JsonObject f : objects(seed.getAsJsonArray("featured_playlists"))) {
            if (f.get("id").getAsLong() != id) continue;
            Playlist p = new Playlist();
            p.id = id;
            p.name = str(f, "name");
            p.image = str(f, "image");
            p.createdSource = "zin";
            for (String songId : strings(f, "x_song_ids")) {
                Entry e = new Entry();
                e.id = id + "-" + songId;
                e.music = new JsonObject();
                e.music.addProperty("id", songId);
                e.music.addProperty("source", ZIN_MUSIC);
                e.options = new JsonArray();
                p.songs.add(e);
            }
            return p;
        }
        throw new ApiException(404, "No playlist " + id);
    }

    JsonObject featuredPlaylistDetail(User user, long id) {
        return playlistDetail(user, featuredPlaylist(user, id));
    }

    private JsonObject music(User user, Entry e) {
        if (ZIN_MUSIC.equals(str(e.music, "source"))) {
            String id = str(e.music, "id");
            return songs.containsKey(id) ? song(user, id) : e.music.deepCopy();
        }
        return e.music.deepCopy();
    }

    /** Length in seconds: trimmed, at its speed, plus breaks (a break's value is in minutes). */
    private static double[] lengths(JsonObject music, JsonArray options) {
        double full = music.has("duration") ? music.get("duration").getAsDouble() : 0, start = 0, end = full, speed = 1, breaks = 0;
        for (JsonObject o : objects(options)) {
            String type = str(o, "option_type");
            String value = o.has("value") && !o.get("value").isJsonNull() ? str(o, "value") : null;
            if ("Trim".equals(type)) {
                start = o.get("start").getAsDouble();
                if (value != null) end = Double.parseDouble(value);
            } else if ("Speed".equals(type) && value != null) {
                speed = Double.parseDouble(value);
            } else if ("Break".equals(type) && value != null) {
                breaks += Double.parseDouble(value) * 60;
            }
        }
        double trimmed = Math.max(0, end - start);
        return new double[]{full, trimmed, trimmed / speed + breaks};
    }

    JsonObject playlistDetail(User user, Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("image", p.image);
        o.addProperty("name", p.name);
        JsonArray list = new JsonArray();
        double[] total = new double[3];
        for (Entry e : p.songs) {
            JsonObject music = music(user, e);
            double[] l = lengths(music, e.options);
            for (int i = 0; i < 3; i++) total[i] += l[i];
            JsonObject s = new JsonObject();
            s.addProperty("id", e.id);
            s.add("music", music);
            s.add("options", e.options.deepCopy());
            s.addProperty("accessible", !ZIN_MUSIC.equals(str(music, "source")) || songs.containsKey(str(music, "id")));
            list.add(s);
        }
        o.add("songs", list);
        o.addProperty("created", p.created);
        o.addProperty("modified", p.modified);
        o.addProperty("duration", (int) total[0]);
        o.addProperty("calculated_duration", total[2]);
        o.addProperty("trimmed_duration", (int) total[1]);
        o.addProperty("crossfade", p.crossfade);
        o.addProperty("created_source", p.createdSource);
        return o;
    }

    JsonObject playlistDetail(User user, long id) {
        return playlistDetail(user, playlist(user, id));
    }

    private JsonObject simple(User user, Playlist p) {
        JsonObject d = playlistDetail(user, p);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("image", p.image);
        o.addProperty("name", p.name);
        o.addProperty("song_count", p.songs.size());
        boolean spicy = false;
        for (JsonObject s : objects(d.getAsJsonArray("songs"))) spicy |= strings(s.getAsJsonObject("music"), "keywords").contains("spicy");
        o.addProperty("is_spicy", spicy);
        o.add("duration", d.get("duration"));
        o.add("trimmed_duration", d.get("trimmed_duration"));
        o.add("calculated_duration", d.get("calculated_duration"));
        o.addProperty("modified", p.modified);
        o.addProperty("created_source", p.createdSource);
        return o;
    }

    JsonArray userPlaylists(User user) {
        JsonArray out = new JsonArray();
        for (Playlist p : user.playlists.values()) out.add(simple(user, p));
        return out;
    }

    // ---- video playlists ----

    private VideoPlaylist videoPlaylist(User user, long id) {
        VideoPlaylist p = user.videoPlaylists.get(id);
        if (p == null) throw new ApiException(404, "No video playlist " + id);
        return p;
    }

    /** Entries of a request: each names its video as {"video": {"id": ...}}; unknown videos are refused. */
    private void setVideos(VideoPlaylist p, JsonArray entries) {
        p.videos.clear();
        for (JsonObject e : objects(entries)) {
            if (!e.has("video") || !e.get("video").isJsonObject()) continue;
            long videoId = e.getAsJsonObject("video").get("id").getAsLong();
            if (!videos.containsKey(videoId)) throw new ApiException(400, "No video " + videoId);
            String entryId = e.has("id") && !e.get("id").isJsonNull() ? str(e, "id") : String.valueOf(++nextId);
            p.videos.add(new String[]{entryId, String.valueOf(videoId)});
        }
    }

    JsonObject videoPlaylistDetail(User user, VideoPlaylist p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("image", p.image);
        o.addProperty("name", p.name);
        JsonArray list = new JsonArray();
        int duration = 0;
        for (String[] e : p.videos) {
            JsonObject v = video(user, Long.parseLong(e[1]));
            duration += v.has("duration") ? v.get("duration").getAsInt() : 0;
            JsonObject entry = new JsonObject();
            entry.addProperty("id", e[0]);
            entry.add("video", v);
            list.add(entry);
        }
        o.add("videos", list);
        o.addProperty("modified", p.modified);
        o.addProperty("duration", duration);
        return o;
    }

    JsonObject videoPlaylistDetail(User user, long id) {
        return videoPlaylistDetail(user, videoPlaylist(user, id));
    }

    JsonArray userVideoPlaylists(User user) {
        JsonArray out = new JsonArray();
        for (VideoPlaylist p : user.videoPlaylists.values()) {
            JsonObject d = videoPlaylistDetail(user, p);
            boolean spicy = false;
            for (String[] e : p.videos) spicy |= videos.get(Long.parseLong(e[1])).get("is_spicy").getAsBoolean();
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("image", p.image);
            o.addProperty("name", p.name);
            o.addProperty("video_count", p.videos.size());
            o.addProperty("is_spicy", spicy);
            o.add("duration", d.get("duration"));
            o.addProperty("modified", p.modified);
            out.add(o);
        }
        return out;
    }

    private VideoPlaylist newVideoPlaylist(User user, String name) {
        VideoPlaylist p = new VideoPlaylist();
        p.id = ++nextId;
        p.name = name != null ? name : "Playlist " + p.id;
        p.created = p.modified = now();
        user.videoPlaylists.put(p.id, p);
        return p;
    }

    JsonObject createVideoPlaylist(User user, JsonObject body) {
        VideoPlaylist p = newVideoPlaylist(user, body.has("name") ? str(body, "name") : null);
        if (body.has("videos") && body.get("videos").isJsonArray()) setVideos(p, body.getAsJsonArray("videos"));
        return videoPlaylistDetail(user, p);
    }

    JsonObject updateVideoPlaylist(User user, long id, JsonObject body) {
        VideoPlaylist p = videoPlaylist(user, id);
        if (body.has("name") && !body.get("name").isJsonNull()) p.name = str(body, "name");
        if (body.has("image") && !body.get("image").isJsonNull()) p.image = upload("video-playlist-" + id, str(body, "image"));
        if (body.has("videos") && body.get("videos").isJsonArray()) setVideos(p, body.getAsJsonArray("videos"));
        p.modified = now();
        return videoPlaylistDetail(user, p);
    }

    void orderVideoPlaylist(User user, long id, JsonObject body) {
        VideoPlaylist p = videoPlaylist(user, id);
        List<String> order = strings(body, "video_ids");
        List<String[]> sorted = new ArrayList<>();
        for (String entryId : order) {
            p.videos.stream().filter(e -> e[0].equals(entryId)).findFirst().ifPresent(sorted::add);
        }
        if (sorted.size() != p.videos.size()) throw new ApiException(400, "The order must name every video of the playlist once.");
        p.videos.clear();
        p.videos.addAll(sorted);
        p.modified = now();
    }

    void deleteVideoPlaylist(User user, long id) {
        videoPlaylist(user, id);
        user.videoPlaylists.remove(id);
    }

    JsonObject cloneVideoPlaylist(User user, long id) {
        VideoPlaylist source = videoPlaylist(user, id);
        VideoPlaylist copy = newVideoPlaylist(user, source.name + " (copy)");
        copy.image = source.image;
        for (String[] e : source.videos) copy.videos.add(new String[]{String.valueOf(++nextId), e[1]});
        JsonObject o = new JsonObject();
        o.addProperty("id", copy.id);
        return o;
    }

    /** A video playlist of the choreography videos of a music playlist's songs, in the songs' order. */
    JsonObject oneTouchVideoPlaylist(User user, long musicPlaylistId, String source) {
        Playlist music = "zin".equals(source) ? featuredPlaylist(user, musicPlaylistId) : playlist(user, musicPlaylistId);
        VideoPlaylist p = newVideoPlaylist(user, music.name);
        p.image = music.image;
        for (Entry e : music.songs) {
            String songId = str(e.music, "id");
            for (JsonObject v : videos.values()) {
                if (songId.equals(str(v, "x_related_music"))) p.videos.add(new String[]{String.valueOf(++nextId), str(v, "id")});
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        return o;
    }

    JsonArray streamUrls(User user, long id, String deviceToken) {
        JsonArray out = new JsonArray();
        for (Entry e : playlist(user, id).songs) {
            String songId = str(e.music, "id");
            if (!ZIN_MUSIC.equals(str(e.music, "source")) || !songs.containsKey(songId)) continue;
            JsonObject u = new JsonObject();
            u.addProperty("id", songId);
            u.addProperty("url", audioUrl(songId, deviceToken));
            out.add(u);
        }
        return out;
    }

    JsonObject home(User user) {
        JsonObject o = new JsonObject();
        o.add("banners", featured("home"));
        o.add("user_playlists", userPlaylists(user));
        JsonArray featured = new JsonArray();
        for (JsonObject f : objects(seed.getAsJsonArray("featured_playlists"))) {
            featured.add(simple(user, featuredPlaylist(user, f.get("id").getAsLong())));
        }
        o.add("featured_playlists", featured);
        o.add("user_video_playlists", new JsonArray());
        return o;
    }

    // ---- local music migration ----

    void receiveExternalMusic(User user, JsonObject body) {
        for (JsonObject m : objects(body.getAsJsonArray("external_music"))) user.externalMusic.put(str(m, "id"), m);
    }

    /** Local songs in the user's playlists or favourites whose details the server has not had yet. */
    JsonObject externalIdsToMigrate(User user) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        for (Playlist p : user.playlists.values()) {
            for (Entry e : p.songs) if (!ZIN_MUSIC.equals(str(e.music, "source"))) ids.add(str(e.music, "id"));
        }
        for (Map.Entry<String, JsonObject> e : user.favoriteMusic.entrySet()) {
            if (!ZIN_MUSIC.equals(str(e.getValue(), "source"))) ids.add(e.getKey());
        }
        ids.removeAll(user.externalMusic.keySet());
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        ids.forEach(list::add);
        o.add("external_ids", list);
        return o;
    }

    // ---- plays and rewind ----

    void reportPlays(User user, String kind, JsonArray plays) {
        for (JsonObject p : objects(plays)) {
            user.plays.add(new Play(kind, str(p, "audio".equals(kind) ? "music_id" : "video_id"), str(p, "device_token"),
                    str(p, "country"), p.has("play_time") ? p.get("play_time").getAsLong() : now()));
        }
    }

    /** Keeps the latest summary of plays that a device reported. */
    void reportPlaySummary(User user, String deviceToken, JsonObject summary) {
        user.playSummaries.put(deviceToken, summary);
    }

    /** Keeps the user's advertising id; a later one replaces it. */
    void setAdvertiserId(User user, JsonObject body) {
        String id = str(body, "advertiser_id");
        if (id == null) id = str(body, "advertiserId");
        if (id == null || id.isEmpty()) throw new ApiException(422, "advertiser_id is required");
        user.advertiserId = id;
    }

    /** Keeps the user's own rating of a song ({"rating": 1..5}); a later one replaces it. */
    void rateSong(User user, String id, JsonObject body) {
        if (!songs.containsKey(id)) throw new ApiException(404, "No song " + id);
        user.songRatings.put(id, stars(body));
    }

    /** Keeps the user's own rating of a video ({"rating": 1..5}); a later one replaces it. */
    void rateVideo(User user, long id, JsonObject body) {
        if (!videos.containsKey(id)) throw new ApiException(404, "No video " + id);
        user.videoRatings.put(id, stars(body));
    }

    private static int stars(JsonObject body) {
        JsonElement rating = body == null ? null : body.get("rating");
        if (rating == null || rating.isJsonNull() || !rating.isJsonPrimitive()) throw new ApiException(422, "rating is required");
        int stars = rating.getAsInt();
        if (stars < 1 || stars > 5) throw new ApiException(422, "rating must be 1 to 5");
        return stars;
    }

    private Map<String, Long> songPlays(User only) {
        Map<String, Long> counts = new HashMap<>();
        for (User u : users.values()) {
            if (only != null && u != only) continue;
            for (Play p : u.plays) if ("audio".equals(p.kind)) counts.merge(p.mediaId, 1L, Long::sum);
        }
        return counts;
    }

    private long minutes(User user) {
        long seconds = 0;
        for (Play p : user.plays) {
            JsonObject item = "audio".equals(p.kind) ? songs.get(p.mediaId) : videos.get(parseLong(p.mediaId));
            if (item != null) seconds += item.get("duration").getAsLong();
        }
        return seconds / 60;
    }

    private static <T> T top(Map<T, Long> counts) {
        return counts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    JsonObject rewind(User user, String deviceToken) {
        Map<String, Long> songCounts = songPlays(user);
        Map<Long, Long> videoCounts = new HashMap<>();
        Map<String, Long> rhythmCounts = new HashMap<>(), presenterCounts = new HashMap<>();
        Map<Long, Long> volumeCounts = new HashMap<>();
        List<Long> volumeIds = objects(seed.getAsJsonArray("volumes")).stream().map(v -> v.get("id").getAsLong()).collect(Collectors.toList());
        for (Play p : user.plays) {
            JsonObject item = "audio".equals(p.kind) ? songs.get(p.mediaId) : videos.get(parseLong(p.mediaId));
            if (item == null) continue;
            if ("video".equals(p.kind)) {
                videoCounts.merge(item.get("id").getAsLong(), 1L, Long::sum);
                if (item.has("x_presenter")) presenterCounts.merge(str(item, "x_presenter"), 1L, Long::sum);
            }
            if (item.has("rhythm")) rhythmCounts.merge(str(item.getAsJsonObject("rhythm"), "name"), 1L, Long::sum);
            for (long volume : volumeIds) if (inCategory(item, volume)) volumeCounts.merge(volume, 1L, Long::sum);
        }
        JsonObject o = new JsonObject();
        int order = 0;
        String song = top(songCounts);
        if (song != null) {
            JsonObject s = songs.get(song), f = new JsonObject();
            f.addProperty("title", str(s, "name"));
            f.addProperty("artist", str(s.getAsJsonObject("artist"), "name"));
            f.addProperty("plays", songCounts.get(song));
            f.add("media", media(audioUrl(song, deviceToken), "{base}media/image/song-" + song + ".png"));
            f.addProperty("display_order", ++order);
            o.add("favoriteSong", f);
        }
        Long video = top(videoCounts);
        if (video != null) {
            JsonObject v = videos.get(video), f = new JsonObject();
            f.addProperty("title", str(v, "name"));
            JsonObject category = category(videoCategories(), v.getAsJsonArray("x_category_ids").get(0).getAsLong());
            f.addProperty("category", category == null ? "" : str(category, "name"));
            f.addProperty("plays", videoCounts.get(video));
            f.add("media", media(null, "{base}media/image/video-" + video + ".png"));
            f.addProperty("display_order", ++order);
            o.add("favoriteChoreo", f);
        }
        Long volume = top(volumeCounts);
        if (volume != null) {
            JsonObject v = objects(seed.getAsJsonArray("volumes")).stream().filter(x -> x.get("id").getAsLong() == volume).findFirst().get();
            JsonObject f = new JsonObject();
            f.addProperty("title", str(v, "name"));
            f.add("media", media(null, str(v, "image")));
            f.addProperty("display_order", ++order);
            o.add("favoriteVolume", f);
        }
        if (!rhythmCounts.isEmpty()) {
            JsonObject f = new JsonObject();
            JsonArray names = new JsonArray();
            rhythmCounts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).limit(3).forEach(e -> names.add(e.getKey()));
            f.add("rhythms", names);
            f.add("media", media(null, "{base}media/image/rhythms.png"));
            f.addProperty("display_order", ++order);
            o.add("topRhythms", f);
        }
        String presenter = top(presenterCounts);
        if (presenter != null) {
            JsonObject f = new JsonObject();
            f.addProperty("name", presenter);
            f.add("media", media(null, "{base}media/image/presenter.png"));
            f.addProperty("display_order", ++order);
            o.add("topPresenter", f);
        }
        long mine = minutes(user);
        if (mine > 0) {
            long below = users.values().stream().filter(u -> minutes(u) < mine).count();
            JsonObject f = new JsonObject();
            f.addProperty("total", mine);
            f.addProperty("community_percentile", (int) (100 * below / users.size()));
            f.add("media", media(null, "{base}media/image/minutes.png"));
            f.addProperty("display_order", ++order);
            o.add("totalMinutes", f);
        }
        o.addProperty("instructorProfileUrl", "{base}instructors/" + user.pid);
        return o;
    }

    private static JsonObject media(String audio, String image) {
        JsonObject m = new JsonObject();
        m.addProperty("audioUrl", audio);
        m.addProperty("imageUrl", image);
        return m;
    }

    // ---- AI playlists ----

    private JsonObject rateLimitConfig(String feature) {
        for (JsonObject r : objects(seed.getAsJsonArray("rate_limits"))) if (feature.equals(str(r, "feature"))) return r;
        throw new IllegalStateException("No rate limit for " + feature);
    }

    private JsonObject rateStatus(User user, String feature) {
        JsonObject config = rateLimitConfig(feature);
        long window = config.get("per_minutes").getAsLong() * 60, now = now();
        List<Long> calls = user.aiCalls.computeIfAbsent(feature, k -> new ArrayList<>());
        calls.removeIf(t -> t <= now - window);
        long start = calls.isEmpty() ? now : calls.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("feature", feature);
        o.add("max_requests", config.get("max_requests"));
        o.add("per_minutes", config.get("per_minutes"));
        o.addProperty("remaining", Math.max(0, config.get("max_requests").getAsInt() - calls.size()));
        o.addProperty("start", start);
        o.addProperty("expires", start + window);
        return o;
    }

    private void consume(User user, String feature) {
        if (rateStatus(user, feature).get("remaining").getAsInt() == 0) throw new ApiException(429, "Too many requests, try again later.");
        user.aiCalls.get(feature).add(now());
    }

    JsonArray rateLimits(User user) {
        JsonArray out = new JsonArray();
        for (JsonObject r : objects(seed.getAsJsonArray("rate_limits"))) out.add(rateStatus(user, str(r, "feature")));
        return out;
    }

    JsonArray themes() {
        JsonArray out = new JsonArray();
        for (JsonObject t : objects(seed.getAsJsonArray("ai_themes"))) out.add(strip(t));
        return out;
    }

    /** Builds a playlist for the theme from the catalogue: songs in its tempo, best rated first, filling the duration range (minutes). */
    JsonObject requestPlaylist(User user, JsonObject body) {
        JsonObject theme = objects(seed.getAsJsonArray("ai_themes")).stream().filter(t -> str(t, "id").equals(str(body, "themeID")))
                .findFirst().orElseThrow(() -> new ApiException(404, "No theme " + str(body, "themeID")));
        JsonObject range = objects(theme.getAsJsonArray("duration_ranges")).stream().filter(r -> str(r, "id").equals(str(body, "durationID")))
                .findFirst().orElseThrow(() -> new ApiException(404, "No duration " + str(body, "durationID")));
        consume(user, "playlist_from_theme");
        int minBpm = theme.get("x_min_bpm").getAsInt(), maxBpm = theme.get("x_max_bpm").getAsInt();
        long min = range.get("min").getAsLong() * 60, max = range.get("max").getAsLong() * 60, total = 0;
        List<JsonObject> candidates = new ArrayList<>(songs.values());
        candidates.sort(Comparator.<JsonObject>comparingInt(s -> bpmInRange(s, minBpm, maxBpm) ? 0 : 1)
                .thenComparing(s -> -s.get("rating").getAsDouble()));
        Playlist p = new Playlist();
        for (JsonObject s : candidates) {
            if (total >= min) break;
            long duration = s.get("duration").getAsLong();
            if (total + duration > max) continue;
            Entry e = new Entry();
            e.id = String.valueOf(++nextId);
            e.music = new JsonObject();
            e.music.addProperty("id", str(s, "id"));
            e.music.addProperty("source", ZIN_MUSIC);
            e.options = new JsonArray();
            p.songs.add(e);
            total += duration;
        }
        JsonObject status = new JsonObject();
        String tempId = "temp-" + (++nextId);
        status.addProperty("id", tempId);
        if (total >= min) {
            p.id = ++nextId;
            p.name = body.has("name") && !body.get("name").isJsonNull() ? str(body, "name") : str(theme, "name");
            p.createdSource = "ai";
            p.created = p.modified = now();
            user.playlists.put(p.id, p);
            status.addProperty("status", "complete");
            status.addProperty("generated_playlist_id", p.id);
        } else {
            status.addProperty("status", "error");
        }
        status.addProperty("processing_percent", 100);
        user.tempPlaylists.put(tempId, status);
        JsonObject o = new JsonObject();
        o.addProperty("id", tempId);
        return o;
    }

    JsonObject tempPlaylist(User user, String id) {
        JsonObject status = user.tempPlaylists.get(id);
        if (status == null) throw new ApiException(404, "No request " + id);
        return status.deepCopy();
    }

    void rateSuggestedPlaylist(User user, JsonObject body) {
        playlist(user, body.get("playlistID").getAsLong());
        user.aiRatings.add(body);
    }

    private Set<String> songIds(Playlist p) {
        Set<String> ids = new HashSet<>();
        for (Entry e : p.songs) if (ZIN_MUSIC.equals(str(e.music, "source"))) ids.add(str(e.music, "id"));
        return ids;
    }

    private List<JsonObject> candidates(User user, Playlist p, String exclude, String bpmFilter, String rhythmFilter) {
        Set<String> taken = songIds(p);
        List<JsonObject> out = new ArrayList<>();
        for (String id : songs.keySet()) {
            if (taken.contains(id) || id.equals(exclude)) continue;
            JsonObject s = song(user, id);
            if (bpmFilter != null && !bpmIn(s.get("bpm").getAsInt(), bpmFilter)) continue;
            if (rhythmFilter != null && !rhythmIs(s, rhythmFilter)) continue;
            out.add(s);
        }
        return out;
    }

    /** Songs to add at a position: closest in tempo to the songs around it. */
    JsonArray songToAdd(User user, long playlistId, int position, String bpmFilter, String rhythmFilter) {
        Playlist p = playlist(user, playlistId);
        consume(user, "song_to_add");
        List<Double> around = new ArrayList<>();
        for (int i : new int[]{position - 1, position}) {
            if (i >= 0 && i < p.songs.size()) {
                JsonObject m = music(user, p.songs.get(i));
                if (m.has("bpm")) around.add(m.get("bpm").getAsDouble());
            }
        }
        double target = around.isEmpty() ? 120 : around.stream().mapToDouble(Double::doubleValue).average().getAsDouble();
        List<JsonObject> out = candidates(user, p, null, bpmFilter, rhythmFilter);
        out.sort(Comparator.comparingDouble(s -> Math.abs(s.get("bpm").getAsDouble() - target)));
        return array(out.subList(0, Math.min(3, out.size())));
    }

    /** Replacements for a song: same rhythm first, then closest tempo. */
    JsonArray recommendations(User user, long playlistId, String songId, Integer count, String bpmFilter, String rhythmFilter) {
        Playlist p = playlist(user, playlistId);
        JsonObject song = song(user, songId);
        consume(user, "replacements");
        String rhythm = song.has("rhythm") ? str(song.getAsJsonObject("rhythm"), "name") : "";
        double bpm = song.get("bpm").getAsDouble();
        List<JsonObject> out = candidates(user, p, songId, bpmFilter, rhythmFilter);
        out.sort(Comparator.<JsonObject>comparingInt(s -> rhythmIs(s, rhythm) ? 0 : 1)
                .thenComparingDouble(s -> Math.abs(s.get("bpm").getAsDouble() - bpm)));
        return array(out.subList(0, Math.min(count == null ? 5 : count, out.size())));
    }

    // ---- helpers ----

    JsonArray assetLinks() {
        return seed.getAsJsonArray("asset_links").deepCopy();
    }

    void addAssetLink(String packageName, String fingerprint) {
        JsonObject target = new JsonObject();
        target.addProperty("namespace", "android_app");
        target.addProperty("package_name", packageName);
        JsonArray prints = new JsonArray();
        prints.add(fingerprint);
        target.add("sha256_cert_fingerprints", prints);
        JsonArray relation = new JsonArray();
        relation.add("delegate_permission/common.handle_all_urls");
        JsonObject statement = new JsonObject();
        statement.add("relation", relation);
        statement.add("target", target);
        seed.getAsJsonArray("asset_links").add(statement);
    }

    private static boolean bpmInRange(JsonObject s, int min, int max) {
        int bpm = s.get("bpm").getAsInt();
        return bpm >= min && bpm <= max;
    }

    /** A bpm filter is "120-130", "130+", one value, or the app's band "low" (up to 79), "medium" (80-119), "high" (120 and up). */
    static boolean bpmIn(int bpm, String filter) {
        String f = filter.trim();
        if (f.equalsIgnoreCase("low")) return bpm <= 79;
        if (f.equalsIgnoreCase("medium")) return bpm >= 80 && bpm <= 119;
        if (f.equalsIgnoreCase("high")) return bpm >= 120;
        if (f.endsWith("+")) return bpm >= Integer.parseInt(f.substring(0, f.length() - 1));
        String[] parts = f.split("-");
        if (parts.length == 2) return bpm >= Integer.parseInt(parts[0].trim()) && bpm <= Integer.parseInt(parts[1].trim());
        return bpm == Integer.parseInt(f);
    }

    private static boolean rhythmIs(JsonObject item, String filter) {
        if (!item.has("rhythm") || !item.get("rhythm").isJsonObject()) return false;
        JsonObject r = item.getAsJsonObject("rhythm");
        return filter.equalsIgnoreCase(str(r, "name")) || filter.equals(str(r, "id"));
    }

    private static boolean anyOf(List<String> filters, Predicate<String> test) {
        return filters == null || filters.isEmpty() || filters.stream().anyMatch(test);
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int intOr(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A copy without the server's own x_ keys. */
    private static JsonObject strip(JsonObject o) {
        JsonObject copy = o.deepCopy();
        for (String key : new ArrayList<>(copy.keySet())) if (key.startsWith("x_")) copy.remove(key);
        return copy;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String str(JsonElement o, String key) {
        return str(o.getAsJsonObject(), key);
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonObject parse(String json) {
        JsonElement e = json == null || json.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(json);
        if (!e.isJsonObject()) throw new ApiException(400, "Expected a JSON object.");
        return e.getAsJsonObject();
    }
}
