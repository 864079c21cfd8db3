package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StubClients.listOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldetor.appcompose.api.model.AuthenticatedUrlResponse;
import com.meldetor.appcompose.api.model.CreateValdeDexResponse;
import com.meldetor.appcompose.api.model.NameAndId;
import com.meldetor.appcompose.api.model.Rewind;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;

/** The v9 endpoints of ValdeDexApi: search with facets, paging and hints, AI playlists, rate limits, rewind. */
public class ValdeDexEndpointsTest {
    private final StubServer server;
    private final StubClients clients;

    public ValdeDexEndpointsTest() throws Exception {
        server = StubServer.start();
        clients = new StubClients(server).login();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void searchAiAndRewindAreComputedFromTheCatalogueAndPlays() throws Exception {
        JsonObject search = clients.object("v9/dcd/music?rhythm_filters%5B%5D=Salsa&bpm_filters%5B%5D=120-130&page=0&resultsPerPage=1");
        assertEquals(List.of(2, 1, 4), List.of(search.get("total").getAsInt(), search.getAsJsonArray("results").size(),
                search.getAsJsonObject("facets").getAsJsonArray("rhythms").size()));
        JsonObject hints = clients.object("v9/dcd/search-hints?query=noche&maxResults=5&type=video");
        assertEquals("Noche Urbana Choreo", hints.getAsJsonArray("hits").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(4, clients.<List<NameAndId>>get("v9/dcd/rhythms", listOf(NameAndId.class)).size());

        String request = clients.<CreateValdeDexResponse>post("v9/dcd_ai/request_playlist",
                Map.of("themeID", "party", "durationID", "short", "name", "AI mix"), CreateValdeDexResponse.class).getId();
        JsonObject status = clients.object("v9/dcd_ai/temp_playlist/" + request);
        assertEquals("complete", status.get("status").getAsString());
        long playlist = status.get("generated_playlist_id").getAsLong();
        int seconds = 0;
        Set<String> ids = new HashSet<>();
        for (JsonElement s : clients.object("v5/dcd/playlist/user/" + playlist).getAsJsonArray("songs")) {
            JsonObject music = s.getAsJsonObject().getAsJsonObject("music");
            seconds += music.get("duration").getAsInt();
            ids.add(music.get("id").getAsString());
        }
        assertTrue(seconds >= 300 && seconds <= 600);
        for (JsonElement s : clients.array("v9/dcd_ai/playlist/" + playlist + "/song_to_add?add_position=0")) {
            assertTrue(!ids.contains(s.getAsJsonObject().get("id").getAsString()));
        }
        Map<String, Integer> remaining = new HashMap<>();
        for (JsonElement l : clients.array("v9/dcd_ai/rate_limit")) {
            remaining.put(l.getAsJsonObject().get("feature").getAsString(), l.getAsJsonObject().get("remaining").getAsInt());
        }
        assertEquals(Map.of("playlist_from_theme", 4, "replacements", 30, "song_to_add", 29), remaining);

        assertNull(clients.<Rewind>get("v9/dcd/rewind", Rewind.class).getFavoriteSong());
        for (String song : List.of("103", "103", "101")) {
            clients.call("POST", "dcd/music/report_play", List.of(Map.of("music_id", song, "device_token", "d", "country", "US", "play_time", 1)));
        }
        Rewind rewind = clients.get("v9/dcd/rewind?deviceToken=d", Rewind.class);
        assertEquals(List.of("Noche Urbana", 2), List.of(rewind.getFavoriteSong().getTitle(), rewind.getFavoriteSong().getPlays()));
        assertEquals(List.of("Reggaeton", "Salsa"), rewind.getTopRhythms().getRhythms());
        assertTrue(clients.<AuthenticatedUrlResponse>get("user/web-login?url=https%3A%2F%2Fweb.example%2F", AuthenticatedUrlResponse.class)
                .getData().getUrl().contains("token="));
    }
}
