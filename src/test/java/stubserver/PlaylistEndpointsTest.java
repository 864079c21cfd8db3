package stubserver;

import static org.junit.Assert.assertEquals;
import static stubserver.StubClients.listOf;

import app.api.ContentApiService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualarel.zumba.api.model.ClonePlaylistRequest;
import com.qualarel.zumba.api.model.PlaylistId;
import com.qualarel.zumba.api.model.PlaylistVideoModel;
import com.qualarel.zumba.api.model.PlaylistWithVideosRequest;
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse;
import com.qualarel.zumba.api.model.SimpleVideoPlaylist;
import com.qualarel.zumba.api.model.VideoPlaylistOrderRequest;
import com.qualarel.zumba.api.model.ClonePlaylistResponse;
import com.qualarel.zumba.api.model.CreatePlaylistResponse;
import com.qualarel.zumba.api.model.PlaylistSongUrl;
import com.qualarel.zumba.api.model.SimplePlaylist;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;

/** Each user's playlists (create, update, order, clone, stream, delete) and favourites. */
public class PlaylistEndpointsTest {
    private final StubServer server;
    private final StubClients clients;

    public PlaylistEndpointsTest() throws Exception {
        server = StubServer.start();
        clients = new StubClients(server).login();
    }

    @After
    public void stop() {
        server.close();
    }

    private static Map<String, Object> song(String id, Object... options) {
        return Map.of("music", Map.of("id", id, "source", "zin-music"), "options", List.of(options));
    }

    private List<SimplePlaylist> playlists() throws Exception {
        return clients.get("v5/dcd/playlist/user", listOf(SimplePlaylist.class));
    }

    @Test
    public void playlistsAndFavouritesKeepTheUsersState() throws Exception {
        Map<String, Object> trim = Map.of("option_type", "Trim", "start", 12, "value", "112");
        long id = clients.<CreatePlaylistResponse>post("v4/dcd/playlist/user",
                Map.of("name", "Monday", "songs", List.of(song("101", trim), song("102"))), CreatePlaylistResponse.class).getId();
        SimplePlaylist created = playlists().get(0);
        assertEquals(List.of(2, 410, 298), List.of(created.getSongCount(), created.getDuration(), created.getTrimmedDuration()));

        List<String> entries = new ArrayList<>();
        for (JsonElement e : clients.object("v5/dcd/playlist/user/" + id).getAsJsonArray("songs")) entries.add(e.getAsJsonObject().get("id").getAsString());
        Collections.reverse(entries);
        clients.call("POST", "v4/dcd/playlist/user/" + id + "/order", Map.of("song_ids", entries));
        List<PlaylistSongUrl> urls = clients.get("dcd/playlist/user/" + id + "/stream?device_token=d", listOf(PlaylistSongUrl.class));
        assertEquals(List.of("102", "101"), urls.stream().map(PlaylistSongUrl::getId).collect(Collectors.toList()));
        JsonObject updated = clients.post("v5/dcd/playlist/user/" + id, Map.of("id", id, "name", "Tuesday", "crossfade", 4), JsonObject.class);
        assertEquals("Tuesday", updated.get("name").getAsString());

        long copy = clients.<ClonePlaylistResponse>post("v5/dcd/playlist/user/clone", Map.of("id", id), ClonePlaylistResponse.class).getId();
        JsonObject zin = clients.post("v5/dcd/playlist/clone", Map.of("id", 501), JsonObject.class);
        assertEquals(4, zin.getAsJsonArray("songs").size());
        assertEquals(200, clients.status("DELETE", "v4/dcd/playlist/user/" + id, null));
        assertEquals(Set.of(copy, zin.get("id").getAsLong()), playlists().stream().map(SimplePlaylist::getId).collect(Collectors.toSet()));

        clients.call("POST", "v4/dcd/music/favorite", Map.of("id", "103", "source", "zin-music"));
        clients.call("POST", "dcd/video/favorite", Map.of("id", "201"));
        assertEquals("103", clients.array("v6/dcd/music/favorite").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(200, clients.status("DELETE", "dcd/video/favorite/201", null));
        assertEquals(0, clients.array("v6/dcd/video/favorite").size());
    }

    @Test
    public void videoPlaylistsAreMadeFromMusicPlaylistsReorderedClonedAndDeleted() throws Exception {
        ContentApiService api = clients.api(ContentApiService.class);
        long music = clients.<CreatePlaylistResponse>post("v4/dcd/playlist/user",
                Map.of("name", "Monday", "songs", List.of(song("103"), song("101"))), CreatePlaylistResponse.class).getId();
        long id = api.createOneTouchVideoPlaylist(new PlaylistId(music), "user").blockingGet().getId();
        PlaylistWithVideosResponse made = api.userVideoPlaylistDetails(id).blockingGet();
        assertEquals(List.of(203L, 201L), made.getVideos().stream().map(v -> v.getVideo().getId()).collect(Collectors.toList()));
        assertEquals(457, (int) made.getDuration());

        List<String> entries = made.getVideos().stream().map(PlaylistVideoModel::getId).collect(Collectors.toList());
        Collections.reverse(entries);
        api.changePlaylistOrder(id, new VideoPlaylistOrderRequest(entries)).blockingGet();
        PlaylistWithVideosResponse renamed = api.updateUserVideoPlaylist(id, new PlaylistWithVideosRequest(id, null, "Tuesday", null)).blockingGet();
        assertEquals(List.of(201L, 203L), renamed.getVideos().stream().map(v -> v.getVideo().getId()).collect(Collectors.toList()));
        long copy = api.duplicateVideoPlaylist(new ClonePlaylistRequest(id)).blockingGet().getId();
        api.deleteVideoPlaylist(id).blockingGet();
        List<SimpleVideoPlaylist> left = api.getVideoPlaylists().blockingGet();
        assertEquals(List.of(copy), left.stream().map(SimpleVideoPlaylist::getId).collect(Collectors.toList()));
        assertEquals(List.of("Tuesday (copy)", 2, true), List.of(left.get(0).getName(), left.get(0).getVideoCount(), left.get(0).isSpicy()));
    }
}
