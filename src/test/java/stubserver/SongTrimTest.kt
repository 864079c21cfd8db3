package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.media3.session.MediaSessionService
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.music.sheet.TrackOptionsBottomSheet
import app.preferences.AppPreferences
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import app.soundeffect2.SoundEffectDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Song edits, trim: a song's options sheet in a playlist opens the trim screen, which loads the song's
 * waveform from the server before it lets the range be picked; its OK saves the picked range as the song's trim option
 * of the playlist on the server and closes the screen. Sound effects take the same sheet to their dialog and screen.
 */
@RunWith(RobolectricTestRunner::class)
class SongTrimTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /** Clicks [action] on the options sheet of the playlist's song at [position] (its row's "more"). */
        fun songAction(details: PlaylistDetailsFragment, position: Int, action: Int) {
            val manager = details.requireActivity().supportFragmentManager
            val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
            AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > position }
            val row = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(position))
            songs.adapter!!.bindViewHolder(row, position)
            // The row as laid out on a screen (the details screen takes its picture for the edit screens).
            row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
            row.itemView.layout(0, 0, 720, 160)
            row.itemView.findViewById<View>(R.id.track_item_more_iv)!!.performClick()
            AppSession.idleUntil { manager.fragments.any { it is TrackOptionsBottomSheet && it.isResumed } }
            manager.fragments.filterIsInstance<TrackOptionsBottomSheet>().last().requireView().findViewById<View>(action)!!.performClick()
        }

        /** The next activity that [details]'s activity starts, past the storage-permission request of the screen's start. */
        fun nextStarted(details: PlaylistDetailsFragment): Intent {
            val shadow = shadowOf(details.requireActivity())
            AppSession.idleUntil {
                while (shadow.peekNextStartedActivity()?.action?.endsWith("REQUEST_PERMISSIONS") == true) shadow.nextStartedActivity
                shadow.peekNextStartedActivity() != null
            }
            return shadow.nextStartedActivity
        }
    }

    /** The test's MediaService, destroyed after it as the system destroys it: a process holds one media session. */
    private var service: ServiceController<MediaService>? = null

    @After
    fun destroyService() {
        service?.destroy()
    }

    @Test
    fun aTrimPickedOnTheSongsWaveformIsSaved() {
        // As PlaylistDetailsTest: the device id App keeps, and the manifest's MediaService bound as the system binds it
        // (the trim screen previews the song through the app's audio session).
        val app = RuntimeEnvironment.getApplication() as com.qualarel.zumba.App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().also { this.service = it }.get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val song = saved["songs"].asJsonArray[0].asJsonObject
        // The first song's sheet: "trim" opens the trim screen for that playlist entry.
        songAction(details, 1, R.id.track_bs_trim)
        val trim = Robolectric.buildActivity(TrimActivity::class.java, nextStarted(details)).setup().get()
        assertEquals(song["id"].asString, trim.playlistItem.id)
        // The row's picture, taken at the tap, shows on the screen.
        AppSession.idleUntil { trim.binding.screenshot.drawable != null }
        assertEquals(true, trim.binding.screenshot.drawable != null)
        // The song's waveform comes from the server (dcd/music/{id}/waveform); then the range can be picked.
        AppSession.idleUntil { trim.isTrimReady }
        assertEquals(true, trim.binding.trimLayout.isEnabled)
        // The thumbs moved to 0:10 and 1:00 (the layout reports the range to the screen).
        trim.binding.trimLayout.listener!!(10, 60)
        AppSession.idleUntil { trim.binding.trimOk.isEnabled }
        assertEquals(true, trim.binding.trimOk.isEnabled)
        val clients = StubClients(server).apply { token = UserPreferences2(app).accessToken }
        fun firstSongOptions() = clients.get<JsonObject>("v5/dcd/playlist/user/" + saved["id"].asLong, JsonObject::class.java)["songs"].asJsonArray[0].asJsonObject["options"].asJsonArray
        // OK saves the playlist with the picked range.
        trim.binding.trimOk.performClick()
        AppSession.idleUntil { firstSongOptions().size() > 0 }
        // The playlist saved on the server with the song's trim option (start and end in seconds).
        val option = firstSongOptions().single().asJsonObject
        assertEquals("Trim", option["option_type"].asString)
        assertEquals(10, option["start"].asInt)
        assertEquals("60", option["value"].asString)
        // Saved, the trim screen closes.
        AppSession.idleUntil { trim.isFinishing }
        assertEquals(true, trim.isFinishing)
    }

    /** Sound effects: the song's "add sound" lists the server's effects; the one picked, after OK on its screen, is saved. */
    @Test
    fun aSoundEffectPickedForASongIsSaved() {
        val app = RuntimeEnvironment.getApplication() as com.qualarel.zumba.App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().also { this.service = it }.get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Cool Down", "101", "102")
        // The first song's sheet: "add sound" opens the dialog with the server's sound effects (spacer, Whistle, Air Horn, spacer).
        songAction(details, 1, R.id.track_bs_add_sound)
        val manager = details.requireActivity().supportFragmentManager
        AppSession.idleUntil { manager.fragments.any { it is SoundEffectDialog && it.adapter.itemCount == 4 } }
        val dialog = manager.fragments.filterIsInstance<SoundEffectDialog>().single()
        val tiles = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The tiles as the dialog lays them out, side by side in the list: Air Horn's shows.
        AppSession.idleUntil { tiles.findViewHolderForAdapterPosition(2)?.itemView?.isShown == true }
        val tile = tiles.findViewHolderForAdapterPosition(2)!!
        assertEquals(true, tile.itemView.height > 0 && tile.itemView.right <= tiles.width)
        assertEquals("Air Horn", tile.itemView.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        // Tap the tile, then OK: the sound effect screen opens for the song with that effect.
        tile.itemView.findViewById<View>(R.id.body)!!.performClick()
        dialog.requireView().findViewById<View>(R.id.done)!!.performClick()
        val screen = Robolectric.buildActivity(SoundEffectActivity::class.java, nextStarted(details)).setup().get()
        assertEquals("Air Horn", screen.soundEffect!!.title)
        AppSession.idleUntil { screen.binding.animatedView.drawable != null }
        assertEquals(true, screen.binding.animatedView.drawable != null)
        val clients = StubClients(server).apply { token = UserPreferences2(app).accessToken }
        fun firstSongOptions() = clients.get<JsonObject>("v5/dcd/playlist/user/" + saved["id"].asLong, JsonObject::class.java)["songs"].asJsonArray[0].asJsonObject["options"].asJsonArray
        AppSession.idleUntil { screen.binding.soundEffOk.isEnabled }
        screen.binding.soundEffOk.performClick()
        AppSession.idleUntil { firstSongOptions().size() > 0 }
        // The playlist saved on the server with the song's effect option (the effect's id).
        val option = firstSongOptions().single().asJsonObject
        assertEquals("Effect", option["option_type"].asString)
        assertEquals("2", option["value"].asString)
    }

    /** A device's stereo WAV song gives its waveform: one gain a block of 1024 frames, from both channels' samples. */
    @Test
    fun aStereoWavSongGivesItsWaveform() {
        val frames = 2048
        val bytes = frames * 2 * 2
        val wav = java.nio.ByteBuffer.allocate(44 + bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + bytes).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(2).putInt(44100).putInt(44100 * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(bytes)
        repeat(frames * 2) { wav.putShort(10000) }
        val file = soundfile.WavSoundFile()
        file.setInput(java.io.ByteArrayInputStream(wav.array()), wav.capacity().toLong())
        assertEquals(listOf(100, 100), file.frameGains.toList())
    }
}
