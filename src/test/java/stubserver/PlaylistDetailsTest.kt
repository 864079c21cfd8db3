package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import app.injection2.AppMembersInjector
import app.player.PlayerSessionController
import app.preferences.AppPreferences
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.widget.BpmChartView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qualarel.com.zumbacommons.audio.players.RepeatMode

/**
 * Open a playlist and play it: a row of the Playlists tab opens PlaylistDetailsFragment, which lists
 * the playlist's songs from the server; its play button plays them through the app's audio session, in the
 * playlist's own session ("Playlist_<id>"), whose shuffle and repeat the screen's buttons set. The header's BPM chart
 * draws the songs' BPMs and its bar follows the playlist's playback.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /** Signs in, saves a playlist of [songIds] on the server and opens it from the Playlists tab; gives the playlist as the server keeps it. */
        fun openPlaylist(server: StubServer, name: String, vararg songIds: String): Pair<JsonObject, PlaylistDetailsFragment> {
            server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
            val intent = AppSession.signIn()
            val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
            val created = clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to name, "songs" to songIds.map {
                mapOf("music" to mapOf("id" to it, "source" to "zin-music"), "options" to listOf<Any>()) }), JsonObject::class.java)
            val saved = clients.get<JsonObject>("v5/dcd/playlist/user/" + created["id"].asLong, JsonObject::class.java)

            val (activity, tab) = PlaylistsTabTest.openPlaylistsTab(intent)
            val list = tab.binding.playlistsRecyclerView
            AppSession.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
            val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(1))
            list.adapter!!.bindViewHolder(row, 1)
            // The row's body (SwipeItemBinding.playlistItemBody).
            row.itemView.findViewById<View>(2131362753)!!.performClick()
            AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment && it.isResumed } }
            return saved to activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailsFragment>().single()
        }
    }

    @Test
    fun theChartDrawsAMiddleTempoHalfwayUp() {
        // Tempos 96, 98 and 100: the middle song's point lies halfway between the slowest (bottom) and the fastest (top).
        val (_, details) = openPlaylist(server, "Steady", "103", "108", "104")
        val chart = details.requireView().findViewById<BpmChartView>(R.id.playlist_details_chart_view)!!
        AppSession.idleUntil { chart.items.size == 3 && chart.isAnimated && chart.width > 0 }
        val drawn = android.graphics.Path()
        chart.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawPath(path: android.graphics.Path, paint: android.graphics.Paint) = drawn.set(path)
        })
        // approximate gives (fraction, x, y) triples; the curve starts at the first song's point and its segments end at the others.
        val points = drawn.approximate(0.5f).toList().chunked(3).map { it[1] to it[2] }
        val (slowest, fastest) = points.first().second to points.last().second
        val middle = points.single { it.first == chart.width / 2f }.second
        assertEquals(true, slowest > fastest)
        assertEquals((slowest + fastest) / 2, middle, 0.5f)
    }

    @Test
    fun aTappedPlaylistShowsItsSongsAndPlaysThem() {
        val app = RuntimeEnvironment.getApplication() as App
        // As PlaySongTest: the device id App keeps, and the manifest's MediaService bound as the system binds it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val (saved, details) = openPlaylist(server, "Warm Up", "101", "102")
        val id = saved["id"].asLong
        val view = details.requireView()
        val songs = view.findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > 2 }
        // The header, then a row a song.
        assertEquals("Warm Up", view.findViewById<android.widget.TextView>(R.id.playlist_details_title_tv)!!.text.toString())
        assertEquals("Fuego Lento", PlaylistsTabTest.rowTexts(songs, 1).first())
        assertEquals("Calle Alegre", PlaylistsTabTest.rowTexts(songs, 2).first())

        val session = ((app.applicationInjectorLazy.value as AppMembersInjector).playerSessionControllerProvider.get() as PlayerSessionController).audioSessionManager
        val play = view.findViewById<View>(R.id.playlist_details_play_stop)!!
        AppSession.idleUntil { play.isEnabled }
        // The header's BPM chart: a point a song, from the songs' BPMs in order; its bar, the share of the playlist
        // played, is empty before playing.
        val chart = view.findViewById<BpmChartView>(R.id.playlist_details_chart_view)!!
        assertEquals(listOf(128, 132), chart.items.map { it.musicItem.bpm })
        val bar = view.findViewById<ProgressBar>(R.id.secondBar)!!
        assertEquals(0, bar.progress)
        play.performClick()
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack() != null }
        // The bar takes a value at most every 2 s (the throttle counts real time).
        Thread.sleep(2100)
        assertEquals("Playlist_$id", session.sessionIdSubject.value)
        // The player's tracks are the playlist's entries, from the first one.
        assertEquals(saved["songs"].asJsonArray[0].asJsonObject["id"].asString, session.audioPlayer.getCurrentTrack()!!.id)
        // The playing song's row shows in the accent colour; when the first (one-second) song ends the next one follows at
        // once (well within 2.5 s), takes the highlight and its progress bar moves.
        val rows = (1..2).map { songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(it)).also { h -> songs.adapter!!.bindViewHolder(h, it) }.itemView }
        fun playing(row: View) = row.findViewById<android.widget.TextView>(R.id.track_item_name_tv)!!.currentTextColor == app.getColor(R.color.accent)
        fun progress(row: View) = row.findViewById<ProgressBar>(R.id.item_playlist_song_progress)!!.progress
        assertEquals(listOf(true, false), rows.map { playing(it) })
        AppSession.idleUntil(2500) { playing(rows[1]) }
        assertEquals(listOf(false, true), rows.map { playing(it) })
        AppSession.idleUntil { progress(rows[1]) > 0 }
        assertEquals(true, progress(rows[1]) > 0)

        view.findViewById<View>(R.id.playlist_details_shuffle)!!.performClick()
        view.findViewById<View>(R.id.playlist_details_repeat)!!.performClick()
        AppSession.idleUntil(2000) { false }
        assertEquals(true, session.audioPlayer.options.isShuffleEnabled("Playlist_$id"))
        assertEquals(false, session.audioPlayer.options.getRepeatMode("Playlist_$id") == RepeatMode.OFF)
    }
}
