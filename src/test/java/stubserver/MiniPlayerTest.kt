/*
 * Plays category 10 through a MediaService bound by hand and checks the mini player shown in
 * NavigationActivity, against a StubServer shared for the class. Two subscriptions on the session
 * manager record each playing state and each current track id, in order, into lists. Each step
 * clicks a mini-player control, then waits on those lists or the views. The steps run in a fixed
 * order: play, pause and read, resume, pause and skip, tap, fling. Each step starts from the state
 * the one before left.
 */
package stubserver

import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.media3.session.MediaSessionService
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.miniplayer2.MiniPlayerFragment
import app.preferences.AppPreferences
import app.ui.binding.MiniPlayerBinding2
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playermedia.PlayerMediaMapper

/**
 * The mini player: once a song plays, the navigation's mini player shows its title; its play/pause
 * button pauses and resumes the song, its next button skips to the next song of the list, a tap opens the full
 * player, and a sideways fling stops the session and takes the mini player away.
 */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppSession.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun miniPlayerPausesSkipsOpensAndIsSwipedAway() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        // The secure setting and the app preferences get the same device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        // After this, a bindService for the MediaService component returns the binder of the
        // service built above, so the app's session connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        // songs is set only by a data emission, so it stays null through loading and error states.
        // The wait below depends on that.
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }
        val session = activity.audioSession.audioSessionManager
        // Every isPlaying emission is appended here, so states.last() is the latest state, and
        // true in states means play has started at least once.
        val states = mutableListOf<Boolean>()
        session.isPlayingObservable.subscribe { states += it }
        val tracks = mutableListOf<String>()
        // Track ids are collected in order, so tracks.last() is the song now current. These ids
        // are compared with MusicItem.mediaId.
        session.getCurrentSongChanges().subscribe { tracks += (it as AudioTrack).id }
        // Playback starts at the list's first song, with the whole list as the queue.
        activity.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![0].mediaId, songs!!), "Category_10"))
        AppSession.idleUntil { true in states }

        var mini: MiniPlayerFragment? = null
        // The tag lookup repeats on each pass, because the fragment and its view appear only once
        // playback state reaches the navigation.
        AppSession.idleUntil { mini = activity.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") as? MiniPlayerFragment; mini?.view != null }
        val binding = MiniPlayerBinding2.bind(mini!!.requireView())
        // The stand-in's songs last 1 s: pause first, so the song stays put while the mini player is read.
        binding.miniPlayerPlayPauseIv.performClick()
        AppSession.idleUntil { states.last() == false }
        assertFalse("pause left the song playing", states.last())
        // The song is found by the latest track id, not assumed to be songs[0], because a 1 s song
        // may already have given way to the next.
        val song = songs!!.first { it.mediaId == tracks.last() }
        AppSession.idleUntil { binding.subtitleTv.text.toString() == song.name }
        assertEquals(song.name, binding.subtitleTv.text.toString())
        // The test expects the song's name in subtitleTv and displaySubtitle in titleTv.
        assertEquals(song.displaySubtitle, binding.titleTv.text.toString())

        // Clearing the list makes the check below see only emissions that come after this resume
        // click.
        states.clear()
        binding.miniPlayerPlayPauseIv.performClick()
        AppSession.idleUntil { true in states }
        assertTrue("play did not resume", true in states)

        // Paused again, next moves to the following song (and plays it).
        binding.miniPlayerPlayPauseIv.performClick()
        AppSession.idleUntil { states.last() == false }
        // The expected song is the one after the current one. If index 0 is current, next is
        // songs[1]. The current song must not be the list's last, or this indexing throws.
        val next = songs!![songs!!.indexOfFirst { it.mediaId == tracks.last() } + 1].mediaId
        binding.miniPlayerNextIv.performClick()
        AppSession.idleUntil { next in tracks }
        assertTrue("next did not move to the following song", next in tracks)

        // Intents already queued are drained, so the next started activity can only come from the
        // tap.
        while (shadowOf(activity).nextStartedActivity != null) continue // the start's notification permission request
        binding.root.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AudioPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // A sideways fling over the mini player stops the session and takes the mini player away.
        val t = SystemClock.uptimeMillis()
        // The gesture starts at (10, 10).
        binding.root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Ten ms later the pointer is at (200, 12): nearly all the movement is sideways.
        binding.root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f, 12f, 0))
        // The pointer lifts at (400, 14), 20 ms after the down. That is 390 px across and 4 px
        // down, so the gesture reads as a sideways fling.
        binding.root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400f, 14f, 0))
        AppSession.idleUntil { activity.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("MiniPlayerFragment"))
        // A stopped session leaves the session id at the placeholder "no_session_id".
        assertEquals("no_session_id", session.sessionIdSubject.value)
    }
}
