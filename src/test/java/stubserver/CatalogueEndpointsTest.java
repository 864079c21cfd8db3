package stubserver;

import static org.junit.Assert.assertEquals;
import static stubserver.StubClients.listOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualarel.zumba.api.model.ApiSoundEffect;
import com.qualarel.zumba.api.model.AppVersionResponse;
import com.qualarel.zumba.api.model.Featured;
import com.qualarel.zumba.api.model.MusicUrl;
import com.qualarel.zumba.api.model.SollaRo;
import com.qualarel.zumba.api.model.WaveformUrl;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

/**
 * Catalogue endpoints of ApiService (songs, videos, categories, featured, trending, sound effects,
 * choreo steps, waveforms, volumes, minimum version) read into the app's models, and the media
 * they link to.
 */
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

    private List<String> field(String path, String key) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : clients.array(path)) out.add(e.getAsJsonObject().get(key).getAsString());
        return out;
    }

    private String head(String url, int from, int length) throws Exception {
        return new String(clients.bytes(url), from, length, StandardCharsets.US_ASCII);
    }

    @Test
    public void catalogueAnswersFromTheSeedAndServesMedia() throws Exception {
        assertEquals(List.of("Sol de Manana"), field("v6/dcd/music?query=salsa&limit=1&offset=1&sort_field=name&sort_direction=asc", "name"));
        assertEquals("zin-music", clients.object("v4/dcd/music/101").get("source").getAsString());
        assertEquals(2, clients.object("v5/dcd/music/category/11").getAsJsonArray("music").size());
        assertEquals(3, clients.array("v6/dcd/video?limit=5").size());
        assertEquals(List.of("202", "203"), field("v6/dcd/video/201/related", "id"));

        clients.call("POST", "dcd/music/report_play", List.of(Map.of("music_id", "108", "device_token", "d", "country", "US", "play_time", 1)));
        assertEquals("108", field("v4/dcd/music/trending", "id").get(0));
        assertEquals("NEW", clients.<List<Featured>>get("dcd/featured?platform=android", listOf(Featured.class)).get(0).getTag());
        assertEquals("Air Horn", clients.<List<ApiSoundEffect>>get("dcd/sound_effect", listOf(ApiSoundEffect.class)).get(1).getTitle());
        assertEquals("00:00:45", clients.<List<SollaRo>>get("dcd/music/101/choreo_steps", listOf(SollaRo.class)).get(1).getStartTime());
        assertEquals("1.0.0", clients.<AppVersionResponse>get("mobileapp/minimum_version?slug=zinplay-android", AppVersionResponse.class).getMinimum());

        String audio = clients.<List<MusicUrl>>get("dcd/music/101/assets?device_token=d", listOf(MusicUrl.class)).get(0).getAssetUrl();
        assertEquals("RIFF", head(audio, 0, 4));
        assertEquals("PNG", head(clients.<WaveformUrl>get("dcd/music/101/waveform", WaveformUrl.class).getUrl(), 1, 3));
        JsonObject volume = clients.object("v6/dcd/zin_volume/20?type=music");
        assertEquals(4, volume.getAsJsonObject("sections").getAsJsonObject("music").getAsJsonArray("music").size());
        assertEquals("%PDF", head(volume.getAsJsonObject("notes").get("url").getAsString(), 0, 4));
    }
}
