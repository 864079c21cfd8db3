/*
 * Exercises the playlist, video playlist and favourites calls of ApiService, DataSource and
 * ContentApiService against a StubServer with a logged-in client. Each step reads back what the
 * server now reports, so later assertions depend on the writes before them. The song helper builds
 * request entries from the server's own song records. Because JUnit builds a new instance for each
 * test method, every test starts on an empty server of its own.
 */
package stubserver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.api.ContentApiService;
import app.api.DataSource;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.model.AddMusicFromFavorites;
import com.qualarel.zumba.api.model.AddVideoToFavorites;
import com.qualarel.zumba.api.model.ClonePlaylistRequest;
import com.qualarel.zumba.api.model.PlaylistId;
import com.qualarel.zumba.api.model.PlaylistVideoModel;
import com.qualarel.zumba.api.model.PlaylistWithVideosRequest;
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse;
import com.qualarel.zumba.api.model.SimpleVideoPlaylist;
import com.qualarel.zumba.api.model.VideoPlaylistOrderRequest;
import com.qualarel.zumba.api.model.CreatePlaylistRequest;
import com.qualarel.zumba.api.model.OrderRequest;
import com.qualarel.zumba.api.model.PlaylistSong;
import com.qualarel.zumba.api.model.PlaylistSongOption;
import com.qualarel.zumba.api.model.PlaylistSongUrl;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.api.model.SimplePlaylist;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each user's playlists (create, update, order, clone, stream, delete) and favourites. Robolectric gives the app's
 * Retrofit its Android setting (the RxJava 1 scheduler reads Build).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistEndpointsTest {
    private final StubServer server;
    private final StubClients clients;
    private final ApiService api;

    /**
     * Starts the server and logs in once per instance, so the token that login obtains is carried
     * by every proxy that clients.api returns.
     */
    public PlaylistEndpointsTest() throws Exception {
        server = StubServer.start();
        clients = new StubClients(server).login();
        api = clients.api(ApiService.class);
    }

    /**
     * Closes this instance's server after each test, so no port or state leaks into the next one.
     */
    @After
    public void stop() {
        server.close();
    }

    /**
     * Builds a new playlist entry around the song the server returns for this id: the entry id is
     * null because the server assigns it, and the options varargs become the entry's options, an
     * empty list when none are given.
     */
    private PlaylistSong song(String id, PlaylistSongOption... options) {
        return new PlaylistSong(null, clients.api(DataSource.class).getSongById(Long.parseLong(id)).blockingGet(), List.of(options), null);
    }

    /**
     * Fetches the user's playlist list; single() fails if the call emits other than exactly one
     * list.
     */
    private List<SimplePlaylist> playlists() {
        return api.getUserPlaylists().toBlocking().single();
    }

    @Test
    public void playlistsAndFavouritesKeepTheUsersState() throws Exception {
        // The one option in this test, on song 101; in the assertion below the trimmed total, 298,
        // is 112 less than the full 410, the figure this option carries.
        PlaylistSongOption trim = new PlaylistSongOption("Trim", 12, "112");
        long id = api.createPlaylist(new CreatePlaylistRequest("Monday", List.of(song("101", trim), song("102")))).toBlocking().single().getId();
        // Index 0 is the playlist just created, since a fresh server holds no other playlist.
        SimplePlaylist created = playlists().get(0);
        assertEquals(List.of(2, 410, 298), List.of(created.getSongCount(), created.getDuration(), created.getTrimmedDuration()));

        // These are entry ids, not music ids, and the order request takes entry ids; reversing
        // them turns 101, 102 into 102, 101.
        List<String> entries = api.getUserPlaylistDetails(id).toBlocking().single().getSongs().stream().map(PlaylistSong::getId).collect(Collectors.toList());
        Collections.reverse(entries);
        api.orderSongs(id, new OrderRequest(entries)).toBlocking().single();
        // The stream URLs come back in playlist order, so their music ids show that the reorder
        // was stored.
        List<PlaylistSongUrl> urls = api.getUrlsForPlaylist(String.valueOf(id), "d").toBlocking().single();
        assertEquals(List.of("102", "101"), urls.stream().map(PlaylistSongUrl::getId).collect(Collectors.toList()));
        // Only the id, the name "Tuesday" and 4 in the crossfade position are set; the rest are
        // null, and only the name is checked.
        PlaylistWithSongs updated = api.updatePlaylist(id, new PlaylistWithSongs(id, null, "Tuesday", null, null, null, null, null, null, 4, null)).toBlocking().single();
        assertEquals("Tuesday", updated.getName());

        // The clone's id is kept to show below that the copy outlives the playlist it was made
        // from.
        long copy = api.clonePlaylist(new ClonePlaylistRequest(id)).toBlocking().single().getId();
        // A ZIN playlist cloned by its id, 501, comes back with its 4 songs.
        PlaylistWithSongs zin = api.cloneZINPlaylist(new ClonePlaylistRequest(501)).toBlocking().single();
        assertEquals(4, zin.getSongs().size());
        api.deletePlaylist(id).toBlocking().single();
        // A set comparison, because only membership matters: the original is gone and the two
        // clones remain.
        assertEquals(Set.of(copy, zin.getId()), playlists().stream().map(SimplePlaylist::getId).collect(Collectors.toSet()));

        DataSource favourites = clients.api(DataSource.class);
        favourites.addMusicFavorite(new AddMusicFromFavorites("103", "zin-music", null)).blockingGet();
        favourites.addVideoFavorite(new AddVideoToFavorites("201")).blockingGet();
        assertEquals("103", favourites.loadMusicFavorites(null, null).blockingGet().get(0).getId());
        // The legacy ApiService reads them as its own MusicItem (MusicFavoritesDao's list).
        assertEquals("103", api.favoriteMusic(null, null).toBlocking().single().get(0).getMusicId());
        favourites.removeVideoFavorite("201").blockingGet();
        // After removing the only video favourite, the video list is empty.
        assertEquals(0, favourites.loadVideoFavorites(null, null).blockingGet().size());
    }

    @Test
    public void videoPlaylistsAreMadeFromMusicPlaylistsReorderedClonedAndDeleted() throws Exception {
        ContentApiService content = clients.api(ContentApiService.class);
        long music = api.createPlaylist(new CreatePlaylistRequest("Monday", List.of(song("103"), song("101")))).toBlocking().single().getId();
        // The video playlist is built from the music playlist's id, so its videos follow that
        // playlist's songs, 103 then 101.
        long id = content.createOneTouchVideoPlaylist(new PlaylistId(music), "user").blockingGet().getId();
        PlaylistWithVideosResponse made = content.userVideoPlaylistDetails(id).blockingGet();
        assertEquals(List.of(203L, 201L), made.getVideos().stream().map(v -> v.getVideo().getId()).collect(Collectors.toList()));
        assertEquals(457, (int) made.getDuration());

        // Reverses the video entry ids, not the video ids, so the order request turns 203, 201
        // into 201, 203.
        List<String> entries = made.getVideos().stream().map(PlaylistVideoModel::getId).collect(Collectors.toList());
        Collections.reverse(entries);
        content.changePlaylistOrder(id, new VideoPlaylistOrderRequest(entries)).blockingGet();
        PlaylistWithVideosResponse renamed = content.updateUserVideoPlaylist(id, new PlaylistWithVideosRequest(id, null, "Tuesday", null)).blockingGet();
        // The update's response already carries the new order, so the earlier reorder was stored
        // before the rename.
        assertEquals(List.of(201L, 203L), renamed.getVideos().stream().map(v -> v.getVideo().getId()).collect(Collectors.toList()));
        long copy = content.duplicateVideoPlaylist(new ClonePlaylistRequest(id)).blockingGet().getId();
        content.deleteVideoPlaylist(id).blockingGet();
        List<SimpleVideoPlaylist> left = content.getVideoPlaylists().blockingGet();
        // Only the duplicate is left once the original is deleted.
        assertEquals(List.of(copy), left.stream().map(SimpleVideoPlaylist::getId).collect(Collectors.toList()));
        // The duplicate is named after the renamed original plus " (copy)" and keeps its 2 videos.
        assertEquals(List.of("Tuesday (copy)", 2, true), List.of(left.get(0).getName(), left.get(0).getVideoCount(), left.get(0).isSpicy()));
    }
}
