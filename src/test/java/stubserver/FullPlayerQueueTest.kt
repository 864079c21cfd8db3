package stubserver

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.miniplayer2.MiniPlayerFragment
import app.preferences.AppPreferences
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playermedia.PlayerMediaMapper
import rx.Observable
import java.util.Collections

/**
 * The full player opened while a song plays: opening it leaves the song playing, its queue button shows the
 * queue's songs, and its previous button goes back one song. Run with the clock standing still where it can: the
 * stand-in's songs last 1 s.
 */
@RunWith(RobolectricTestRunner::class)
class FullPlayerQueueTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun openedWhilePlayingItKeepsPlayingShowsTheQueueAndGoesBack() {
        // As FullPlayerTest: category 10's songs play, here from the second one.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        var songs: List<MusicItem>? = null
        ((app.applicationInjectorLazy.value as AppMembersInjector).iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }
        val session = navigation.audioSession.audioSessionManager
        val states = mutableListOf<Boolean>()
        session.isPlayingObservable.subscribe { states += it }
        navigation.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![1].mediaId, songs!!), "Category_10"))
        AppSession.idleUntil { true in states }
        var mini: MiniPlayerFragment? = null
        AppSession.idleUntil { mini = navigation.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") as? MiniPlayerFragment; mini?.view != null }
        while (shadowOf(navigation).nextStartedActivity != null) continue // the start's notification permission request

        // A tap on the mini player opens the full player; what its opening posts runs.
        mini!!.requireView().performClick()
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val views = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get().binding
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("opening the full player paused the song", session.audioPlayer.playersManager.activePlayer!!.player.playWhenReady)

        views.playlistsGrid.performClick()
        assertTrue("the queue button showed no queue", views.playlistRecyclerView.isShown)
        val queue = views.playlistRecyclerView.adapter!!
        val rows = (0 until queue.itemCount).map { queue.createViewHolder(views.playlistRecyclerView, 0).also { row -> queue.bindViewHolder(row, it) } }
        assertEquals(songs!!.map { it.name }, rows.map { (it.itemView as TextView).text.toString() })

        // The stand-in's songs play through as soon as they are ready, and a song's end that comes within 3 s of the one
        // before is let go (AudioPlayer.endOfSongReached): previous is tapped once the queue has come to rest, and the
        // first other song that the player then takes is the one before.
        val played = Collections.synchronizedList(mutableListOf<String>())
        session.audioPlayer.playersManager.activePlayerChanges.switchMap { it?.trackStream ?: Observable.empty() }
            .subscribe { track -> track?.let { played += it.id } }
        var seen = played.toList()
        var changed = System.currentTimeMillis()
        AppSession.idleUntil {
            if (played != seen) { seen = played.toList(); changed = System.currentTimeMillis() }
            session.audioPlayer.playersManager.activePlayer!!.player.playbackState == Player.STATE_ENDED && System.currentTimeMillis() - changed > 3500
        }
        val before = songs!!.indexOfFirst { it.mediaId == session.audioPlayer.getCurrentTrack()!!.id }
        val tapped = played.size
        views.playerPrevious.performClick()
        AppSession.idleUntil { played.drop(tapped).any { it != songs!![before].mediaId } }
        assertEquals(songs!![before - 1].mediaId, played.drop(tapped).first { it != songs!![before].mediaId })
    }
}
