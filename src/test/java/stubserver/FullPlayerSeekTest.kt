/*
 * Plays category 10's songs through a MediaService that is built in the test and bound to the app,
 * then pauses them from the mini player and opens the full player. The player screen is measured,
 * laid out and drawn at a phone's size so the seek bar has a real position. The test then sends
 * one down and up touch at a fifth of the bar's track. It checks that the player's position lands
 * within 20 of a fifth of the song's duration. The order matters: the pause keeps the position
 * still, so the only thing that moves it is the touch.
 */
package stubserver

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.media3.session.MediaSessionService
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.miniplayer2.MiniPlayerFragment
import app.preferences.AppPreferences
import app.ui.binding.MiniPlayerBinding2
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playermedia.PlayerMediaMapper

/** The full player's seek bar: a touch at a fifth of the bar moves the song to a fifth of its length. */
@RunWith(RobolectricTestRunner::class)
class FullPlayerSeekTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aTouchAtAFifthOfTheBarSeeksToAFifthOfTheSong() {
        // As FullPlayerQueueTest: category 10's songs play, listed with the length of the stand-in's audio (1 s); the mini
        // player pauses the song, then opens the full player.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        // The same device id goes into the secure settings and into the app's preferences, so both
        // places give the same value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        // The service is created here and its binder is registered for its component, so when the
        // app binds to MediaService it gets this instance.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        var songs: List<MusicItem>? = null
        ((app.applicationInjectorLazy.value as AppMembersInjector).iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> (song.toMusicItem() as ZinMusic).copy(duration = 1) } }
        AppSession.idleUntil { songs != null }
        val session = navigation.audioSession.audioSessionManager
        val states = mutableListOf<Boolean>()
        // Every isPlaying value is recorded, so the wait below ends on any true even if false
        // follows later.
        session.isPlayingObservable.subscribe { states += it }
        navigation.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![0].mediaId, songs!!), "Category_10"))
        AppSession.idleUntil { true in states }
        var mini: MiniPlayerFragment? = null
        AppSession.idleUntil { mini = navigation.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") as? MiniPlayerFragment; mini?.view != null }
        // Pausing first keeps the position from moving by playback, which could otherwise end the
        // wait on the position before the touch arrives.
        MiniPlayerBinding2.bind(mini!!.requireView()).miniPlayerPlayPauseIv.performClick()
        val exo = session.audioPlayer.playersManager.activePlayer!!.player
        AppSession.idleUntil { !exo.playWhenReady }
        // Drains the activities started so far, so the next one peeked is the full player.
        while (shadowOf(navigation).nextStartedActivity != null) continue // the start's notification permission request
        mini!!.requireView().performClick()
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        val song = session.audioPlayer.getCurrentTrack()!!
        // Waits until the player shows the current song's title, which means its views are bound
        // to that song.
        AppSession.idleUntil { player.binding.titleTextView.text.toString() == song.mediaItem.name }

        // The screen as a phone draws it; then a finger touches the bar at a fifth of its track and lifts.
        val root = player.window.decorView
        // Without a measure, layout and draw the bar has width 0 and no location in the window, so
        // the touch point would miss its track.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        root.draw(Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)))
        val bar = player.binding.playerProgress
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // The track lies inside the bar's padding; for example, with the bar at x 0, a width of
        // 1000 and a padding of 50 on each side, x = 0 + 50 + 900 × 0.2 = 230.
        val x = at[0] + bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.2f
        val y = at[1] + bar.height / 2f
        // The position before the touch, so the wait below ends only once the seek has moved it.
        val before = exo.currentPosition
        val t = SystemClock.uptimeMillis()
        // Down and up share the down time t and are 50 apart at the same point, so the pair reads
        // as a tap rather than a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppSession.idleUntil { exo.currentPosition != before }
        // For example, a durationMs() of 1000 expects a position of 200, within 20 either way.
        assertEquals(song.mediaItem.durationMs() / 5.0, exo.currentPosition.toDouble(), 20.0)
    }
}
