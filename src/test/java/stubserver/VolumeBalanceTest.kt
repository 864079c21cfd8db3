package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.media3.session.MediaSessionService
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection2.AppMembersInjector
import app.player.PlayerSessionController
import app.preferences.AppPreferences
import app.preferences.UserPreferences2
import com.google.android.material.slider.Slider
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Song edits, volume balance: the playlist sheet's "volume" opens the screen with a slider per song; a
 * song's slider moved previews the song at that volume, done saves it as the song's volume option of the playlist on
 * the server, and the playlist then plays that song at that volume.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeBalanceTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        // The sheet's volume row (BottomSheetBinder's id).
        const val volume = 2131362729
    }

    @Test
    fun aSongsVolumeSetOnTheBalanceScreenIsSaved() {
        // As PlaylistDetailsTest: the device id App keeps, and the manifest's MediaService bound as the system binds it
        // (the screen previews the song at its new volume).
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        PlaylistEditsTest.sheetAction(details, volume)
        val screen = Robolectric.buildActivity(PlaylistVolumeActivity::class.java, SongTrimTest.nextStarted(details)).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        AppSession.idleUntil { (rows.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, rows.adapter!!.itemCount)
        // The second song's slider (0..10, full volume at first) down to 6.
        val row = rows.adapter!!.createViewHolder(rows, rows.adapter!!.getItemViewType(1))
        rows.adapter!!.bindViewHolder(row, 1)
        val slider = row.itemView.findViewById<Slider>(R.id.volume_slider)!!
        assertEquals(10f, slider.value)
        // The row is enabled and titled once the song is known playable (online or downloaded).
        val title = row.itemView.findViewById<TextView>(R.id.title_textView)!!
        AppSession.idleUntil { title.text.isNotEmpty() }
        assertEquals("Calle Alegre", title.text.toString())
        slider.value = 6f
        // The screen previews the song at its new volume through the app's player (0.6 of the player's 0..1).
        val session = ((app.applicationInjectorLazy.value as AppMembersInjector).playerSessionControllerProvider.get() as PlayerSessionController).audioSessionManager
        val songId = saved["songs"].asJsonArray[1].asJsonObject["id"].asString
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.id == songId }
        assertEquals(0.6f, session.audioPlayer.getCurrentTrack()!!.volume, 0.001f)
        screen.findViewById<android.view.View>(R.id.done)!!.performClick()
        val clients = StubClients(server).apply { token = UserPreferences2(app).accessToken }
        fun songOptions(i: Int) = clients.get<JsonObject>("v5/dcd/playlist/user/" + saved["id"].asLong, JsonObject::class.java)["songs"].asJsonArray[i].asJsonObject["options"].asJsonArray
        AppSession.idleUntil { songOptions(1).size() > 0 }
        // The server keeps the API's scale (-10..0): 6 of 10 is -4.
        val option = songOptions(1).single().asJsonObject
        assertEquals("Volume", option["option_type"].asString)
        assertEquals("-4", option["value"].asString)
        assertEquals(0, songOptions(0).size())
        AppSession.idleUntil { screen.isFinishing }
        assertEquals(true, screen.isFinishing)

        // Played from its details screen, the playlist plays that song at the saved volume, the other at full volume.
        val view = details.requireView()
        val play = view.findViewById<android.view.View>(R.id.playlist_details_play_stop)!!
        AppSession.idleUntil { play.isEnabled }
        play.performClick()
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.let { it.id != songId } == true }
        assertEquals("Playlist_" + saved["id"].asLong, session.sessionIdSubject.value)
        assertEquals(1f, session.audioPlayer.getCurrentTrack()!!.volume, 0.001f)
        view.findViewById<android.view.View>(R.id.playlist_details_forward)!!.performClick()
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.id == songId }
        assertEquals(0.6f, session.audioPlayer.getCurrentTrack()!!.volume, 0.001f)
    }
}
