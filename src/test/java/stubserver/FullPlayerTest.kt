package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.media3.session.MediaSessionService
import app.api.DataSource
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.miniplayer2.MiniPlayerFragment
import app.preferences.AppPreferences
import app.ui.binding.MiniPlayerBinding2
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
import qualarel.com.zumbacommons.audio.players.RepeatMode

/**
 * The full player: opened from the mini player while a song of a category is paused, it shows the
 * song; its seek bar moves the player, its repeat button steps the category's repeat mode,
 * its queue button is on for the category's songs, its love button favourites the song on the server, its shuffle button
 * shuffles the category and unshuffles it again (its icon follows at once), its play button resumes, and its close
 * button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class FullPlayerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppSession.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun fullPlayerOpenedFromTheMiniPlayerSeeksRepeatsAndResumes() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }
        val session = navigation.audioSession.audioSessionManager
        val states = mutableListOf<Boolean>()
        session.isPlayingObservable.subscribe { states += it }
        navigation.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![0].mediaId, songs!!), "Category_10"))
        AppSession.idleUntil { true in states }

        // The stand-in's songs last 1 s: the mini player pauses the song at once, then opens the full player.
        var mini: MiniPlayerFragment? = null
        AppSession.idleUntil { mini = navigation.supportFragmentManager.findFragmentByTag("MiniPlayerFragment") as? MiniPlayerFragment; mini?.view != null }
        MiniPlayerBinding2.bind(mini!!.requireView()).miniPlayerPlayPauseIv.performClick()
        fun exo() = session.audioPlayer.playersManager.activePlayer!!.player
        AppSession.idleUntil { !exo().playWhenReady }
        while (shadowOf(navigation).nextStartedActivity != null) continue // the start's notification permission request
        mini!!.requireView().performClick()
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        val views = player.binding

        val current = session.audioPlayer.getCurrentTrack()!!
        AppSession.idleUntil { views.titleTextView.text.toString() == current.mediaItem.name }
        assertEquals(current.mediaItem.name, views.titleTextView.text.toString())
        assertTrue("the queue button is off though the category queues 4 songs", views.playlistsGrid.isEnabled)

        // The user drags the seek bar to 0.5 s: the player goes there.
        val exo = exo()
        views.playerProgress.listeners.toList().forEach { it.onProgressChanged(views.playerProgress, 500f, true) }
        AppSession.idleUntil { exo.currentPosition == 500L }
        assertEquals(500L, exo.currentPosition)

        // The repeat button steps the category's repeat mode from off to one song.
        assertEquals(RepeatMode.OFF, session.audioPlayer.options.getRepeatMode("Category_10"))
        views.repeatImageView.performClick()
        AppSession.idleUntil { session.audioPlayer.options.getRepeatMode("Category_10") != RepeatMode.OFF }
        assertEquals(RepeatMode.ONE, session.audioPlayer.options.getRepeatMode("Category_10"))

        // The love button adds the song to the user's favourites on the server.
        val api = graph.dataSource.get() as DataSource
        fun favourites() = api.getFavoriteMusic(null, null).blockingGet().map { it.name }
        views.favoriteImageView.performClick()
        AppSession.idleUntil { current.mediaItem.name in favourites() }
        assertTrue("the love button did not favourite the song", current.mediaItem.name in favourites())

        // The shuffle button turns on the category's shuffle and shows it on while the song is paused; a second tap
        // turns it off and shows it off.
        val options = session.audioPlayer.options
        assertTrue(!options.isShuffleEnabled("Category_10"))
        views.shuffleImageView.performClick()
        AppSession.idleUntil(2_000) { options.isShuffleEnabled("Category_10") && views.shuffleImageView.isSelected }
        assertTrue("the shuffle button did not shuffle the category", options.isShuffleEnabled("Category_10"))
        assertTrue("the shuffle icon stayed off after shuffle was turned on", views.shuffleImageView.isSelected)
        views.shuffleImageView.performClick()
        AppSession.idleUntil(2_000) { !options.isShuffleEnabled("Category_10") && !views.shuffleImageView.isSelected }
        assertTrue("a second shuffle tap did not turn shuffle off", !options.isShuffleEnabled("Category_10"))
        assertTrue("the shuffle icon stayed on after shuffle was turned off", !views.shuffleImageView.isSelected)

        // Its play button resumes the song.
        states.clear()
        views.playerPlay.performClick()
        AppSession.idleUntil { true in states }
        assertTrue("the full player's play button did not resume", true in states)

        views.closeImageView.performClick()
        assertTrue("close left the full player open", player.isFinishing)
    }
}
