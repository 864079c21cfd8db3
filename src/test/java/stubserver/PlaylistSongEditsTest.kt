package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.media3.session.MediaSessionService
import app.preferences.AppPreferences
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.addbreak.AddBreakDialogFragment
import app.crossfade.CrossfadeDialogFragment
import app.music.sheet.TrackOptionsBottomSheet
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Song edits: the playlist sheet's crossfade dialog saves the playlist's crossfade on the server; a
 * song's options sheet adds a break after the song (the break dialog's chips, then OK) and opens the tempo screen,
 * which plays its preview and saves the song's speed.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistSongEditsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theCrossfadeABreakAndATempoAreSaved() {
        // As PlaylistDetailsTest: the device id App keeps, and the manifest's MediaService bound as the system binds
        // it (the tempo screen plays its preview).
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val id = saved["id"].asLong
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        fun playlist() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)
        val manager = details.requireActivity().supportFragmentManager

        // Crossfade: the dialog's slider (CrossfadeDialogBinder's seek bar), then its confirm text.
        PlaylistEditsTest.sheetAction(details, PlaylistEditsTest.crossfade)
        AppSession.idleUntil { manager.fragments.any { it is CrossfadeDialogFragment && it.isResumed } }
        val crossfade = manager.fragments.filterIsInstance<CrossfadeDialogFragment>().single().requireView()
        crossfade.findViewById<SeekBar>(2131362119)!!.progress = 5
        crossfade.findViewById<View>(2131362118)!!.performClick()
        AppSession.idleUntil { playlist()["crossfade"].asInt == 5 }
        assertEquals(5, playlist()["crossfade"].asInt)

        // A break: the first song's "more" opens its sheet, whose "add break" opens the dialog.
        val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        val row = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(1))
        songs.adapter!!.bindViewHolder(row, 1)
        // The row as laid out on a screen (the details screen takes its picture for the sheet).
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        row.itemView.layout(0, 0, 720, 160)
        row.itemView.findViewById<View>(R.id.track_item_more_iv)!!.performClick()
        AppSession.idleUntil { manager.fragments.any { it is TrackOptionsBottomSheet && it.isResumed } }
        manager.fragments.filterIsInstance<TrackOptionsBottomSheet>().single().requireView().findViewById<View>(R.id.track_bs_add_break)!!.performClick()
        AppSession.idleUntil { manager.fragments.any { it is AddBreakDialogFragment && it.isResumed } }
        val breaks = manager.fragments.filterIsInstance<AddBreakDialogFragment>().single()
        val chips = breaks.binding.addBreakPlaylistRecycler
        AppSession.idleUntil { (chips.adapter?.itemCount ?: 0) > 1 }
        // The chips are the break lengths in minutes (1, 3, 5, ...): pick 3.
        assertEquals(listOf("3", "min"), PlaylistsTabTest.rowTexts(chips, 1))
        val chip = chips.adapter!!.createViewHolder(chips, chips.adapter!!.getItemViewType(1))
        chips.adapter!!.bindViewHolder(chip, 1)
        chip.itemView.performClick()
        breaks.binding.addBreakPlaylistOk.performClick()
        fun firstSongOptions() = playlist()["songs"].asJsonArray[0].asJsonObject["options"].asJsonArray
        AppSession.idleUntil { firstSongOptions().size() > 0 }
        val option = firstSongOptions().single().asJsonObject
        assertEquals("Break", option["option_type"].asString)
        assertEquals("3", option["value"].asString)

        // Tempo: the second song's sheet opens the tempo screen (started past the details' permission request); two
        // steps up, then OK. Its preview lasts well over the few seconds that it plays before the labels are read.
        server.setAudioSeconds(30.0)
        val row2 = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(2))
        songs.adapter!!.bindViewHolder(row2, 2)
        row2.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        row2.itemView.layout(0, 0, 720, 160)
        row2.itemView.findViewById<View>(R.id.track_item_more_iv)!!.performClick()
        AppSession.idleUntil { manager.fragments.any { it is TrackOptionsBottomSheet && it.isResumed } }
        manager.fragments.filterIsInstance<TrackOptionsBottomSheet>().single().requireView().findViewById<View>(R.id.track_bs_tempo)!!.performClick()
        val shadow = shadowOf(details.requireActivity())
        AppSession.idleUntil { shadow.peekNextStartedActivity()?.component?.className == AdjustTempoActivity::class.java.name || shadow.peekNextStartedActivity()?.let { shadow.nextStartedActivity; false } ?: false }
        val tempo = Robolectric.buildActivity(AdjustTempoActivity::class.java, shadow.nextStartedActivity).setup().get()
        // The row's picture, taken at the tap, shows on the screen.
        AppSession.idleUntil { tempo.findViewById<android.widget.ImageView>(R.id.content_view)!!.drawable != null }
        assertEquals(true, tempo.findViewById<android.widget.ImageView>(R.id.content_view)!!.drawable != null)
        AppSession.idleUntil { tempo.findViewById<View>(R.id.tempo_ok)!!.isEnabled }
        tempo.findViewById<View>(R.id.tempo_plus)!!.performClick()
        // A pause past the 300 ms after which the screen plays the settled tempo again (its views set on the main thread).
        AppSession.idleUntil(1000) { false }
        tempo.findViewById<View>(R.id.tempo_plus)!!.performClick()
        // The preview plays for a few seconds: only the taps move the dial.
        AppSession.idleUntil(3000) { false }
        // Its labels: the tempo in percent and the song's length at that tempo (3:18 / 1.02).
        fun label(id: Int) = tempo.findViewById<android.widget.TextView>(id)!!.text.toString()
        AppSession.idleUntil { label(R.id.tempo_label_view) == "+2%" }
        assertEquals(listOf("+2%", "3:14"), listOf(label(R.id.tempo_label_view), label(R.id.progress_label)))
        tempo.findViewById<View>(R.id.tempo_ok)!!.performClick()
        fun secondSongOptions() = playlist()["songs"].asJsonArray[1].asJsonObject["options"].asJsonArray
        AppSession.idleUntil { secondSongOptions().size() > 0 }
        val speed = secondSongOptions().single().asJsonObject
        assertEquals("Speed", speed["option_type"].asString)
        // The dial's middle (10 of 20) is the song's own tempo; two steps up are 1.02.
        assertEquals("1.02", speed["value"].asString)
        assertEquals(true, tempo.isFinishing)
    }
}
