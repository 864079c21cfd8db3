/*
 * Each test instance starts its own StubServer and a logged-in StubClients in the constructor, and
 * @After closes that server. The ValdeDexApi calls take a callback as their last argument.
 * StubClients.await receives a lambda that passes its callback there, and it returns the value
 * delivered. The one test runs search, AI playlist creation, rate limits and rewind. It uses
 * ApiService for the generated playlist's details and for play reports.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.StubClients.await;

import android.app.Application;
import com.meldetor.appcompose.api.model.AiRateLimitStatus;
import com.meldetor.appcompose.api.model.AuthenticatedUrlResponse;
import com.meldetor.appcompose.api.model.CreateValdeDexRequest;
import com.meldetor.appcompose.api.model.CreateValdeDexResponse;
import com.meldetor.appcompose.api.model.CreateValdeDexStatus;
import com.meldetor.appcompose.api.model.NameAndId;
import com.meldetor.appcompose.api.model.Rewind;
import com.meldetor.appcompose.api.model.SearchHints;
import com.meldetor.appcompose.api.model.SearchMusicResponse;
import com.meldetor.shared.api.model.ZinMusic;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.model.AudioPlay;
import com.qualarel.zumba.api.model.PlaylistSong;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import valdedex.ValdeDexApi;

/**
 * The v9 endpoints of ValdeDexApi: search with facets, paging and hints, AI playlists, rate limits, rewind. Robolectric
 * gives the app's Retrofit its Android setting (the RxJava 1 scheduler reads Build).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
        ValdeDexApi api = clients.api(ValdeDexApi.class);
        // With the Salsa and 120-130 filters, two items match. The 0 and 1 arguments leave one
        // result on the page, while the facets still list four rhythms.
        SearchMusicResponse search = await(c -> api.searchMusic(null, null, null, List.of("Salsa"), null, List.of("120-130"), 0, 1, c));
        // The three numbers are packed into one list, so a single assertion compares total 2, page
        // size 1 and 4 rhythm facets.
        assertEquals(List.of(2, 1, 4), List.of(search.getTotal(), search.getResults().size(), search.getFacets().getRhythms().size()));
        SearchHints hints = await(c -> api.getSearchHints("noche", 5, "video", c));
        assertEquals("Noche Urbana Choreo", hints.getHits().get(0).getName());
        // The type witness fixes await's result type, because .size() on the result offers none to
        // infer.
        assertEquals(4, StubClients.<List<NameAndId>>await(api::getRhythms).size());

        // The request's id is what the status call below polls.
        String request = StubClients.<CreateValdeDexResponse>await(c -> api.requestValdeDex(new CreateValdeDexRequest("party", "short", "AI mix"), c)).getId();
        CreateValdeDexStatus status = await(c -> api.getTempPlaylist(request, c));
        // The status is read once, so it must already be complete on the first poll.
        assertEquals("complete", status.getStatus().getRawValue());
        long playlist = status.getGeneratedPlaylistId();
        ApiService playlists = clients.api(ApiService.class);
        int seconds = 0;
        Set<String> ids = new HashSet<>();
        // Sums the generated songs' durations and collects their ids.
        for (PlaylistSong s : playlists.getUserPlaylistDetails(playlist).toBlocking().single().getSongs()) {
            seconds += s.getMusic().getDuration();
            ids.add(s.getMusic().getId());
        }
        // The sum of durations must lie from 300 to 600 inclusive.
        assertTrue(seconds >= 300 && seconds <= 600);
        // Songs offered to add must not repeat any song already in the generated playlist.
        for (ZinMusic s : StubClients.<List<ZinMusic>>await(c -> api.getSongToAdd(playlist, 0, null, null, c))) {
            assertTrue(!ids.contains(s.getId()));
        }
        // Keying by each feature's raw value lets one equality compare every limit; a repeated
        // feature would overwrite the earlier entry.
        Map<String, Integer> remaining = new HashMap<>();
        for (AiRateLimitStatus l : StubClients.<List<AiRateLimitStatus>>await(api::getAiRateLimit)) {
            remaining.put(l.getFeature().getRawValue(), l.getRemaining());
        }
        assertEquals(Map.of("playlist_from_theme", 4, "replacements", 30, "song_to_add", 29), remaining);

        // Before any play is reported, rewind has no favorite song.
        assertNull(StubClients.<Rewind>await(c -> api.getRewind(null, c)).getFavoriteSong());
        // Three plays from device "d": song 103 twice and 101 once, so 103 must be the favorite
        // with 2 plays.
        for (String song : List.of("103", "103", "101")) {
            playlists.reportPlay(List.of(new AudioPlay(song, "d", "US", 1))).toBlocking().single();
        }
        Rewind rewind = await(c -> api.getRewind("d", c));
        assertEquals(List.of("Noche Urbana", 2), List.of(rewind.getFavoriteSong().getTitle(), rewind.getFavoriteSong().getPlays()));
        assertEquals(List.of("Reggaeton", "Salsa"), rewind.getTopRhythms().getRhythms());
        // Only a token query parameter in the returned web login URL is checked.
        assertTrue(StubClients.<AuthenticatedUrlResponse>await(c -> api.getWebLogin("https://web.example/", c)).getData().getUrl().contains("token="));
    }
}
