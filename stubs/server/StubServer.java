/*
 * Serves an HTTP API on the loopback address from a JDK HttpServer with four worker threads,
 * answering each request through serve and dispatch. Dispatch strips leading slashes from the
 * path, URL-decodes it, parses a form body when the Content-Type is form-encoded, and tries the
 * routes in the order routes() registered them; the first one whose regex matches the whole path
 * and whose method matches wins, and a path that matched only under other methods gives 405,
 * otherwise 404. Each handler runs while holding the server's monitor, the same lock the
 * synchronized test-side methods take, after a maintenance check (503) and, for routes not
 * registered through open, after backend.authorize sets the call's user. A Bytes result is sent
 * as-is with its own type, while a JSON result is serialized with every "{base}" replaced by the
 * base URL. An ApiException sends its own status, and any other runtime exception sends 400 with
 * the exception in the message.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on the loopback
 * address serving the endpoints of the app's Retrofit interfaces (ApiService, InterceptorsApiService,
 * UserApi, ValdeDexApi, AssetLinksApi) from in-memory state seeded by seed.json (see Backend), and
 * the media it links to (Media). The app reaches it through the system property api.url.
 *
 * <p>From a test: {@code StubServer server = StubServer.start(); server.baseUrl(); server.close();}.
 * From the command line: {@code main [port]} (default 8080).
 */
public final class StubServer implements AutoCloseable {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request, with the path's captured groups, its query, its form or JSON body and its user. */
    static final class Call {
        final String method;
        final Matcher path;
        final Map<String, List<String>> query;
        final Map<String, String> form;
        final String body;
        final String authorization;
        Backend.User user;
        /** Headers the route adds to its answer (the catalogue lists' X-Total-Count). */
        final Map<String, String> responseHeaders = new HashMap<>();

        Call(String method, Matcher path, Map<String, List<String>> query, Map<String, String> form, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.authorization = authorization;
        }

        String q(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        Integer qInt(String key) {
            String value = q(key);
            return value == null ? null : Integer.valueOf(value);
        }

        String group(int i) {
            return path.group(i);
        }

        JsonObject json() {
            return Backend.parse(body);
        }

        JsonArray jsonArray() {
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonArray()) throw new Backend.ApiException(400, "Expected a JSON array.");
            return e.getAsJsonArray();
        }
    }

    /** A media answer: bytes and their type. */
    static final class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.open = open;
            this.handler = handler;
        }
    }

    private final Backend backend;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    /** Length of the songs' audio, a tone, in seconds. */
    private volatile double audioSeconds = 1;

    private StubServer(int port, JsonObject seed) throws IOException {
        backend = new Backend(seed);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** Starts on a free loopback port with the shipped seed. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, loadSeed());
    }

    /** The base URL to give the app as api.url, ending in a slash. */
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + server.baseUrl() + " (run the app with -Dapi.url=" + server.baseUrl() + ")");
    }

    // ---- test-side calls; no endpoint can reach these ----

    /** Adds a user who may log in with this password; returns its id. */
    public synchronized String addUser(String username, String password) {
        return backend.addUser(username, password).id;
    }

    /** Gives the user exactly these benefits (e.g. media-platform, dcd-mobile-app-access). */
    public synchronized void setBenefits(String username, String... slugs) {
        Backend.User user = backend.user(username);
        user.benefits.clear();
        user.benefits.addAll(List.of(slugs));
    }

    /** A one-time magic-link token for the user, as the e-mailed link would carry. */
    public synchronized String issueMagicLink(String username) {
        return backend.issueMagicLink(username);
    }

    /** Links a Facebook access token to the user's account, as linking Facebook in the account would. */
    public synchronized void linkFacebook(String username, String facebookToken) {
        backend.linkFacebook(username, facebookToken);
    }

    public synchronized void setMinimumVersion(String slug, String version) {
        backend.setMinimumVersion(slug, version);
    }

    /** Lists another app (its package and the SHA-256 of its signing certificate, AB:CD:...) in the asset-links file. */
    public synchronized void addAssetLink(String packageName, String sha256Fingerprint) {
        backend.addAssetLink(packageName, sha256Fingerprint);
    }

    /** The songs' audio fetched from now on lasts this many seconds (1 unless set). */
    public void setAudioSeconds(double seconds) {
        audioSeconds = seconds;
    }

    /** While on, every endpoint answers 503, as the backend does during maintenance. */
    public synchronized void setMaintenance(boolean on) {
        backend.maintenance = on;
    }

    public synchronized int resetPasswordRequests(String username) {
        return backend.user(username).resetRequests;
    }

    public synchronized List<String> notificationTokens(String username) {
        return new ArrayList<>(backend.user(username).notificationTokens);
    }

    public synchronized int playCount(String username) {
        return backend.user(username).plays.size();
    }

    public synchronized String advertiserId(String username) {
        return backend.user(username).advertiserId;
    }

    /** The feedback the user sent (each body as posted, with any replies), oldest first. */
    public synchronized List<JsonObject> feedback(String username) {
        return new ArrayList<>(backend.user(username).feedback.values());
    }

    /** The ratings of AI playlists the user sent (each body as posted), oldest first. */
    public synchronized List<JsonObject> aiRatings(String username) {
        return new ArrayList<>(backend.user(username).aiRatings);
    }

    // ---- routes ----

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, false, h));
    }

    private void put(String path, Handler h) {
        routes.add(new Route("PUT", path, false, h));
    }

    private void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, false, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private static final JsonObject OK = new JsonObject();

    private void routes() {
        Backend b = backend;
        // health, auth and app version: no token needed
        open("POST", "ping", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            return o;
        });
        open("POST", "user/authenticate", c -> b.login(c.form != null ? c.form : strings(c.json())));
        open("POST", "oauth/access_token", c -> b.refresh(c.form));
        open("POST", "user/reset_password", c -> {
            b.resetPassword(c.form.get("username"));
            return OK;
        });
        open("GET", "mobileapp/minimum_version", c -> b.minimumVersion(c.q("slug")));
        open("GET", "\\.well-known/assetlinks\\.json", c -> b.assetLinks());
        open("GET", "media/audio/([^/]+)\\.wav", c -> new Bytes("audio/wav", Media.tone(440, audioSeconds)));
        open("GET", "media/effect/([^/]+)\\.wav", c -> new Bytes("audio/wav", Media.tone(880, 0.3)));
        open("GET", "media/pdf/([^/]+)\\.pdf", c -> new Bytes("application/pdf", Media.pdf("Notes " + c.group(1))));
        open("GET", "media/image/([^/]+)\\.png", c -> new Bytes("image/png", Media.image(c.group(1))));
        open("GET", "media/upload/([^/]+)\\.(jpg|png)", c -> new Bytes(c.group(2).equals("jpg") ? "image/jpeg" : "image/png", b.uploaded(c.group(1) + "." + c.group(2))));
        open("GET", "media/video/([^/]+)\\.m3u8", c -> new Bytes("application/vnd.apple.mpegurl", Media.emptyPlaylist()));
        open("GET", "media/keypoints/([^/]+)\\.txt", c -> new Bytes("text/plain", Media.keypoints(c.group(1), b.challengeFrames(c.group(1)))));

        // user
        get("user", c -> b.profile(c.user));
        put("user", c -> {
            b.updateUser(c.user, c.json());
            return OK;
        });
        get("v4/user/config", c -> b.config(c.user, false));
        get("v5/user/config", c -> b.config(c.user, true));
        post("v4/user/firebase_authenticate", c -> b.firebaseToken(c.user));
        put("user/notification", c -> {
            c.user.notificationTokens.add(Backend.str(c.json(), "external_id"));
            return OK;
        });
        delete("user/notification", c -> {
            c.user.notificationTokens.remove(c.q("external_id"));
            return OK;
        });
        post("(?:v4/)?user/feedback", c -> b.sendFeedback(c.user, c.json()));
        put("(?:v4/)?user/feedback/(\\d+)", c -> {
            b.updateFeedback(c.user, Integer.parseInt(c.group(1)), c.json());
            return OK;
        });
        get("user/web-login", c -> b.webLogin(c.user, c.q("url")));
        post("v4/user/advertiser_id", c -> {
            b.setAdvertiserId(c.user, c.json());
            return OK;
        });

        // catalogue
        get("dcd/home", c -> b.home(c.user));
        get("dcd/featured", c -> b.featured("home"));
        get("dcd/music/featured", c -> b.featured("music"));
        get("dcd/video/featured", c -> b.featured("video"));
        get("dcd/playlist/featured", c -> b.featured("playlist"));
        get("dcd/music/category", c -> b.categories(false));
        get("v5/dcd/music/category/(\\d+)", c -> b.categoryDetail(c.user, Long.parseLong(c.group(1)), false));
        get("dcd/video/category", c -> b.categories(true));
        get("v6/dcd/video/category/(\\d+)", c -> b.categoryDetail(c.user, Long.parseLong(c.group(1)), true));
        get("v4/dcd/music/trending", c -> b.trending(c.user));
        get("v6/dcd/music", c -> total(c, b.music(c.user, c.q("query"), null, null, null, null).size(),
                b.music(c.user, c.q("query"), c.qInt("limit"), c.qInt("offset"), c.q("sort_field"), c.q("sort_direction"))));
        get("v4/dcd/music/(\\d+)", c -> b.song(c.user, c.group(1)));
        get("v6/dcd/video", c -> total(c, b.videos(c.user, c.q("query"), null, null, null, null).size(),
                b.videos(c.user, c.q("query"), c.qInt("limit"), c.qInt("offset"), c.q("sort_field"), c.q("sort_direction"))));
        get("v6/dcd/video/(\\d+)", c -> b.video(c.user, Long.parseLong(c.group(1))));
        get("v6/dcd/video/(\\d+)/related", c -> b.relatedVideos(c.user, Long.parseLong(c.group(1))));
        get("dcd/music/([^/]+)/assets", c -> b.musicAssets(c.group(1), c.q("device_token")));
        get("dcd/music/([^/]+)/waveform", c -> b.waveform(c.group(1)));
        get("dcd/music/([^/]+)/choreo_steps", c -> b.choreoSteps(c.group(1)));
        get("dcd/sound_effect", c -> b.soundEffects());
        get("v6/dcd/zin_volume/(\\d+)", c -> b.volume(c.user, Long.parseLong(c.group(1)), c.q("type")));

        // favourites
        post("v4/dcd/music/favorite", c -> {
            b.addFavoriteMusic(c.user, c.json());
            return OK;
        });
        delete("v4/dcd/music/favorite/([^/]+)", c -> {
            b.removeFavoriteMusic(c.user, c.group(1));
            return OK;
        });
        get("v6/dcd/music/favorite", c -> b.favoriteMusic(c.user, c.q("sort_field"), c.q("sort_direction")));
        post("dcd/video/favorite", c -> {
            b.addFavoriteVideo(c.user, Backend.str(c.json(), "id"));
            return OK;
        });
        delete("dcd/video/favorite/([^/]+)", c -> {
            b.removeFavoriteVideo(c.user, c.group(1));
            return OK;
        });
        get("v6/dcd/video/favorite", c -> b.favoriteVideos(c.user, c.q("sort_field"), c.q("sort_direction")));

        // playlists
        get("v5/dcd/playlist/user", c -> b.userPlaylists(c.user));
        get("v5/dcd/playlist/user/(\\d+)", c -> b.playlistDetail(c.user, Long.parseLong(c.group(1))));
        post("v4/dcd/playlist/user", c -> b.createPlaylist(c.user, c.json()));
        delete("v4/dcd/playlist/user/(\\d+)", c -> {
            b.deletePlaylist(c.user, Long.parseLong(c.group(1)));
            return OK;
        });
        post("v5/dcd/playlist/user/clone", c -> b.cloneUserPlaylist(c.user, c.json().get("id").getAsLong()));
        post("v5/dcd/playlist/user/(\\d+)/share", c -> b.sharePlaylist(c.user, Long.parseLong(c.group(1))));
        post("v5/dcd/playlist/user/(\\d+)", c -> b.updatePlaylist(c.user, Long.parseLong(c.group(1)), c.json()));
        post("v4/dcd/playlist/user/(\\d+)/order", c -> {
            b.orderPlaylist(c.user, Long.parseLong(c.group(1)), c.json());
            return OK;
        });
        post("v5/dcd/playlist/clone", c -> b.cloneFeaturedPlaylist(c.user, c.json().get("id").getAsLong()));
        get("v5/dcd/playlist/(\\d+)", c -> b.featuredPlaylistDetail(c.user, Long.parseLong(c.group(1))));
        get("dcd/playlist/user/(\\d+)/stream", c -> b.streamUrls(c.user, Long.parseLong(c.group(1)), c.q("device_token")));

        // video playlists
        get("v5/dcd/video_playlist/user", c -> b.userVideoPlaylists(c.user));
        post("v5/dcd/video_playlist/user", c -> b.createVideoPlaylist(c.user, c.json()));
        post("v5/dcd/video_playlist/user/clone", c -> b.cloneVideoPlaylist(c.user, c.json().get("id").getAsLong()));
        post("v5/dcd/video_playlist/user/one_touch", c -> b.oneTouchVideoPlaylist(c.user, c.json().get("id").getAsLong(), c.q("source")));
        get("v5/dcd/video_playlist/user/(\\d+)", c -> b.videoPlaylistDetail(c.user, Long.parseLong(c.group(1))));
        post("v5/dcd/video_playlist/user/(\\d+)", c -> b.updateVideoPlaylist(c.user, Long.parseLong(c.group(1)), c.json()));
        post("v5/dcd/video_playlist/user/(\\d+)/order", c -> {
            b.orderVideoPlaylist(c.user, Long.parseLong(c.group(1)), c.json());
            return OK;
        });
        delete("v5/dcd/video_playlist/user/(\\d+)", c -> {
            b.deleteVideoPlaylist(c.user, Long.parseLong(c.group(1)));
            return OK;
        });

        // choreo challenges
        get("dcd/challenge", c -> b.challenges());
        get("dcd/challenge/([^/]+)", c -> b.challenge(c.group(1)));
        get("dcd/challenge/([^/]+)/attempts", c -> b.recentAttempts(c.user, c.group(1)));
        post("dcd/challenge/([^/]+)/attempts", c -> b.recordAttempt(c.user, c.group(1), c.json()));
        get("dcd/challenge/([^/]+)/leaderboard", c -> b.topScores(c.group(1)));
        // ratings: the user's own 1-5 star rating of a song (POST) or a video (PUT); read back as user_rating
        post("dcd/music/([^/]+)/rating", c -> {
            b.rateSong(c.user, c.group(1), c.json());
            return OK;
        });
        put("dcd/video/(\\d+)/rating", c -> {
            b.rateVideo(c.user, Long.parseLong(c.group(1)), c.json());
            return OK;
        });

        // plays and local music
        post("dcd/music/report_play", c -> {
            b.reportPlays(c.user, "audio", c.jsonArray());
            return OK;
        });
        post("dcd/video/report_play", c -> {
            b.reportPlays(c.user, "video", c.jsonArray());
            return OK;
        });
        post("dcd/media/report_play_summary", c -> {
            b.reportPlaySummary(c.user, c.q("device_token"), c.json());
            return OK;
        });
        post("v4/dcd/music/external/partial", c -> {
            b.receiveExternalMusic(c.user, c.json());
            return OK;
        });
        get("v4/dcd/music/external/partial", c -> b.externalIdsToMigrate(c.user));

        // v9: search, rewind and AI playlists
        get("v9/dcd/music", c -> b.search(c.user, false, c.query));
        get("v9/dcd/video", c -> b.search(c.user, true, c.query));
        get("v9/dcd/search-hints", c -> b.searchHints(c.user, c.q("query"), c.qInt("maxResults"), c.q("type")));
        get("v9/dcd/rhythms", c -> b.rhythms());
        get("v9/dcd/rewind", c -> b.rewind(c.user, c.q("deviceToken")));
        get("v9/dcd_ai/playlist_template_themes", c -> b.themes());
        get("v9/dcd_ai/temp_playlist/([^/]+)", c -> b.tempPlaylist(c.user, c.group(1)));
        post("v9/dcd_ai/request_playlist", c -> b.requestPlaylist(c.user, c.json()));
        get("v9/dcd_ai/rate_limit", c -> b.rateLimits(c.user));
        post("v9/dcd_ai/rate_suggested_playlist", c -> {
            b.rateSuggestedPlaylist(c.user, c.json());
            return OK;
        });
        get("v9/dcd_ai/playlist/(\\d+)/song_to_add", c -> b.songToAdd(c.user, Long.parseLong(c.group(1)),
                c.qInt("add_position"), c.q("bpm_filters[]"), c.q("rhythm_filters[]")));
        get("v9/dcd_ai/playlist/(\\d+)/song_recommendations/([^/]+)", c -> b.recommendations(c.user, Long.parseLong(c.group(1)),
                c.group(2), c.qInt("count"), c.q("bpm_filters[]"), c.q("rhythm_filters[]")));
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result = dispatch(exchange);
            if (result instanceof Bytes) {
                type = ((Bytes) result).type;
                out = ((Bytes) result).data;
            } else {
                out = GSON.toJson((JsonElement) result).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Backend.ApiException e) {
            status = e.status;
            out = e.body != null ? GSON.toJson(e.body).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8) : error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = error("Bad request: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A page of a catalogue list, with the number of all its items in X-Total-Count (the app keeps it as the list's count). */
    private static JsonElement total(Call call, int total, JsonElement page) {
        call.responseHeaders.put("X-Total-Count", String.valueOf(total));
        return page;
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        path = URLDecoder.decode(path, StandardCharsets.UTF_8);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = null;
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            form = new HashMap<>();
            for (Map.Entry<String, List<String>> e : decode(body).entrySet()) form.put(e.getKey(), e.getValue().get(0));
        }
        Map<String, List<String>> query = decode(exchange.getRequestURI().getRawQuery());
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Call call = new Call(method, m, query, form, body, exchange.getRequestHeaders().getFirst("Authorization"));
            synchronized (this) {
                if (backend.maintenance) throw new Backend.ApiException(503, "Down for maintenance.");
                if (!route.open) call.user = backend.authorize(call.authorization);
                try {
                    Object result = route.handler.handle(call);
                    call.responseHeaders.forEach(exchange.getResponseHeaders()::set);
                    return result;
                } catch (Backend.ApiException | IllegalArgumentException | IllegalStateException | NullPointerException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new Backend.ApiException(pathKnown ? 405 : 404, "No endpoint " + method + " /" + path);
    }

    /** A query or form string as a multi-map; keys like category_filters[] keep their brackets. */
    static Map<String, List<String>> decode(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static Map<String, String> strings(JsonObject o) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
        }
        return out;
    }

    /** seed.json from the class path (stubserver/seed.json), else from stubs/server/ under the working directory. */
    static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            Path file = Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
