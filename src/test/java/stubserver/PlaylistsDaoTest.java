/*
 * Creates a playlist on the server, then renames and deletes it through a PlaylistsDao built by
 * hand. After each step it checks the DAO's result, the id that its updated or deleted subject
 * emits, and the server's own list. The DAO runs on immediate schedulers, so every observable
 * completes on the test thread before the next line runs.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.StubClients.listOf;

import android.app.Application;
import android.content.Context;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.android.NetworkObservableProviderImpl;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.model.CreatePlaylistResponse;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.api.model.SimplePlaylist;
import com.qualarel.zumba.cache.ResponsesCache;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.LocalMusicDaoBridge;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.preferences.ZinUserPreferences;
import com.qualarel.zumba.preferences.ZumbaAppPreferences;
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesManager;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/** A user's playlist edited and deleted through PlaylistsDao, over the app's ApiService, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaylistsDaoTest {
    private final StubServer server;
    private final StubClients clients;

    /**
     * JUnit builds one instance per test, so each test gets its own server and its own logged-in
     * client.
     */
    public PlaylistsDaoTest() throws Exception {
        server = StubServer.start();
        clients = new StubClients(server).login();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Wires PlaylistsDao and its collaborators with Schedulers.immediate for both scheduler slots,
     * so work and delivery happen synchronously and the subject subscriptions see emissions at
     * once.
     */
    private PlaylistsDao dao() {
        Context context = RuntimeEnvironment.getApplication();
        Scheduler now = Schedulers.immediate();
        ResponsesCache cache = new ResponsesCache(context, clients.gson);
        ZumbaAppPreferences appPreferences = new ZumbaAppPreferences(context);
        ZinUserPreferences userPreferences = new ZinUserPreferences(context);
        // A user id is set on the preferences handed to the DAO.
        userPreferences.setUserId("u1");
        LocalMusicDaoBridge bridge = new LocalMusicDaoBridge();
        // The native BPM analyser is only used for device songs, which these playlists do not hold.
        LocalMusicBpmDao bpm = new LocalMusicBpmDao(cache, Schedulers.computation(), now, null, bridge);
        // Every Analytics call goes to a handler that returns null, so tracking does nothing.
        Analytics analytics = (Analytics) Proxy.newProxyInstance(Analytics.class.getClassLoader(),
                new Class<?>[]{Analytics.class}, (proxy, method, args) -> null);
        // The ApiService comes from the logged-in clients, so the DAO's requests carry the test
        // user's token.
        return new PlaylistsDao(clients.api(ApiService.class), now, now, cache,
                new LocalMusicDao(context, bpm, bridge, appPreferences, cache, now, now), bpm, userPreferences,
                appPreferences, new NetworkObservableProviderImpl(context), analytics, new PlaylistChangesManager(appPreferences));
    }

    @Test
    public void renamedPlaylistIsSavedAndDeletedPlaylistLeavesTheUsersList() throws Exception {
        // The playlist is created with a raw POST holding one song, 101, so its id is known before
        // the DAO exists.
        long id = clients.<CreatePlaylistResponse>post("v4/dcd/playlist/user", Map.of("name", "Monday", "songs",
                List.of(Map.of("music", Map.of("id", "101", "source", "zin-music"), "options", List.of()))),
                CreatePlaylistResponse.class).getId();
        PlaylistsDao dao = dao();
        List<Long> updated = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        // Subscribed before the update and the delete, so the ids they emit are collected in
        // order.
        dao.playlistUpdatedSubject().subscribe(updated::add);
        dao.getPlaylistDeletedSubject().subscribe(deleted::add);

        PlaylistWithSongs loaded = clients.<PlaylistWithSongs>get("v5/dcd/playlist/user/" + id, PlaylistWithSongs.class);
        // Copies every field of the stored playlist and changes only the name, so the update keeps
        // the song list intact.
        PlaylistWithSongs renamed = new PlaylistWithSongs(id, loaded.getImage(), "Tuesday", loaded.getSongs(), loaded.getCreated(),
                loaded.getModified(), loaded.getDuration(), loaded.getCalculatedDuration(), loaded.getTrimmedDuration(),
                loaded.getCrossfade(), loaded.getCreatedSource());
        ResponseOrError<PlaylistWithSongs> saved = dao.updatePlaylist(id, renamed).toBlocking().first();
        // The response's text is the failure message, so an error result shows what the DAO
        // received.
        assertTrue(String.valueOf(saved), saved.isData());
        assertEquals("Tuesday", saved.data().getName());
        assertEquals("101", saved.data().getSongs().get(0).getMusic().getId());
        // Exactly one update event, carrying this playlist's id.
        assertEquals(List.of(id), updated);
        List<SimplePlaylist> listed = clients.get("v5/dcd/playlist/user", listOf(SimplePlaylist.class));
        // The rename is read back from the server directly, not from the DAO.
        assertEquals("Tuesday", listed.get(0).getName());

        // The delete must yield data rather than an error, and must emit the id once on the
        // deleted subject.
        assertTrue(dao.deletePlaylistObservable(id).toBlocking().first().isData());
        assertEquals(List.of(id), deleted);
        assertEquals(0, clients.<List<SimplePlaylist>>get("v5/dcd/playlist/user", listOf(SimplePlaylist.class)).size());
    }
}
