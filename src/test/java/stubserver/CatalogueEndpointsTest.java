/*
 * Each test runs the app's ApiService against a fresh stub server through a client whose login()
 * has run. One test walks many catalogue endpoints, checks values from the server's seed, and
 * checks that the linked audio, waveform and notes URLs serve bytes with the expected file
 * signatures. One test parcels a Video and reads it back. One wraps ApiService in a proxy whose
 * first Observable fails, to show that MusicWaveformUrlDaos fetches again.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.model.AudioPlay;
import com.qualarel.zumba.api.model.Video;
import com.qualarel.zumba.api.model.VideoCategory;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.api.model.ZinVolumeResponse;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Catalogue endpoints of ApiService (songs, videos, categories, featured, trending, sound effects,
 * choreo steps, waveforms, volumes, minimum version) read into the app's models, and the media
 * they link to. Robolectric gives the app's Retrofit its Android setting (the RxJava 1 scheduler reads Build).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogueEndpointsTest {
    private final StubServer server;
    private final StubClients clients;

    public CatalogueEndpointsTest() throws Exception {
        server = StubServer.start();
        clients = new StubClients(server).login();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Downloads the whole body at url and decodes length bytes, starting at offset from, as ASCII.
     * For example, bytes 0 to 3 of a WAV file read RIFF, and bytes 0 to 3 of a PDF read %PDF.
     */
    private String head(String url, int from, int length) throws Exception {
        return new String(clients.bytes(url), from, length, StandardCharsets.US_ASCII);
    }

    @Test
    public void catalogueAnswersFromTheSeedAndServesMedia() throws Exception {
        ApiService api = clients.api(ApiService.class);
        // With these arguments the seed yields exactly one song.
        List<ZinMusic> page = api.music("salsa", 1, 1, "name", "asc").toBlocking().single().response().body();
        assertEquals(List.of("Sol de Manana"), page.stream().map(ZinMusic::getName).collect(Collectors.toList()));
        ZinMusic song = api.getSongById(101).toBlocking().single();
        assertEquals(List.of("101", "zin-music"), List.of(song.getId(), song.getMusicSource()));
        assertEquals(2, api.musicCategory(11L).toBlocking().single().getMusic().size());
        assertEquals(3, api.allVideos(null, 5, null, null, null).toBlocking().single().response().body().size());
        assertEquals(List.of(202L, 203L), api.relatedVideos(201L).toBlocking().single().stream().map(Video::getId).collect(Collectors.toList()));

        // The play report must come before the trending query, which then lists song 108 first.
        api.reportPlay(List.of(new AudioPlay("108", "d", "US", 1))).toBlocking().single();
        assertEquals("108", api.getTrendingMusic().toBlocking().single().get(0).getId());
        assertEquals("NEW", api.featuredHome("android").toBlocking().single().get(0).getTag());
        assertEquals("Air Horn", api.soundEffects().toBlocking().single().get(1).getTitle());
        assertEquals("00:00:45", api.getSollaRo(101L).toBlocking().single().get(1).getStartTime());
        assertEquals("1.0.0", api.getMinimumAppVersion("zinplay-android").toBlocking().single().getMinimum());

        String audio = api.getMusicUrl(101L, "d").toBlocking().single().get(0).getAssetUrl();
        assertEquals("RIFF", head(audio, 0, 4));
        // A PNG signature begins with a non-ASCII byte, so three bytes are read starting at offset
        // 1.
        assertEquals("PNG", head(api.getWaveformUrl("101").toBlocking().single().getUrl(), 1, 3));
        ZinVolumeResponse volume = api.zinVolume(20L, "music").toBlocking().single();
        assertEquals(4, volume.getSections().getMusicSection().getMusic().size());
        assertEquals("%PDF", head(volume.getNotes().getUrl(), 0, 4));
    }

    /** A video whose category lists its videos is parcelled and read back whole. */
    @Test
    public void aVideoWhoseCategoryListsVideosParcels() {
        VideoCategory category = clients.api(ApiService.class).videoCategory(30L).toBlocking().single();
        Video v = category.videos.get(0);
        // The copy's categories are replaced by a list holding its own category, whose videos
        // include the original. The parcel must then carry a video, its category, and that
        // category's videos nested inside.
        Video video = new Video(v.getId(), v.getDuration(), v.getBpm(), v.getName(), v.getKeywords(), v.getReleaseDate(),
                v.getFavoriteAdded(), v.getRhythm(), v.getThumbnailUrl(), List.of(category), v.getChoreoNotes(), v.getRelatedMusic(),
                v.isSpicy(), v.isZumbaExclusive(), v.isPreRelease(), v.getDescription(), v.getAssets(), v.getRating(), v.getUserRating());
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        assertEquals(video, Video.CREATOR.createFromParcel(parcel));
    }

    /** A waveform URL whose first fetch fails once on the network is fetched again and given. */
    @Test
    public void aWaveformFetchThatFailsOnceIsRetried() {
        ApiService api = clients.api(ApiService.class);
        // A one-element array lets the lambda change the counter, because lambdas capture only
        // effectively final locals.
        int[] calls = {0};
        // Forwards every ApiService call to the real service and casts the result to Observable,
        // so the proxy fits only methods that return one.
        ApiService flaky = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
            Observable<?> real = (Observable<?>) method.invoke(api, args);
            // defer checks the counter on each subscription, not when the method is called. The
            // first subscription gets an IOException, and a later one gets the real response.
            return Observable.defer(() -> calls[0]++ == 0 ? Observable.error(new IOException("connection reset")) : real);
        });
        // Schedulers.immediate runs the work on the calling thread, so first() sees the result
        // after the repeated fetch without any other scheduler involved.
        ResponseOrError<String> url = new MusicWaveformUrlDaos(flaky, Schedulers.immediate()).getWaveformUrl("101").toBlocking().first();
        // If url holds an error instead of data, the assertion message shows the whole
        // ResponseOrError.
        assertTrue(String.valueOf(url), url.isData() && url.data().endsWith("waveform-101.png"));
    }
}
