/*
 * Plays one song, checks that an upload job is enqueued while the server has no plays yet, then
 * runs that job's worker by hand and checks that the server has counted a play. The song plays
 * through a MediaService bound by hand, with the device id set in both the secure setting and the
 * preferences. The worker is built from the enqueued work's id and tags through the app's own
 * worker factory, and its result is awaited.
 */
package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.media3.session.MediaSessionService
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executors
import androidx.work.WorkManager
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.preferences.AppPreferences
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.dao.MusicCategoryDao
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

/**
 * A song that plays is queued in the media-plays database and the upload job is enqueued; when its
 * 20 minutes have passed, the worker (FenmeLioJobService) sends the queued plays to report_play on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PlayReportsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppSession.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun playedSongIsQueuedAndUploadedByTheWorker() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        // Binding to MediaService returns the service built above, so the navigation's audio
        // session has a player to drive.
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        // songs is set only by a data emission; loading and error states leave it null.
        AppSession.idleUntil { songs != null }
        val session = navigation.audioSession.audioSessionManager
        // played turns true at the first playing emission and never goes back to false.
        var played = false
        session.isPlayingObservable.subscribe { if (it) played = true }
        navigation.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![0].mediaId, songs!!), "Category_10"))
        AppSession.idleUntil { played }

        // Plays are kept at most one per 6 s, then stored and the upload job enqueued.
        val work = WorkManager.getInstance(app)
        // The unique work named "FenmeLioJobService" is looked up, blocking on the returned
        // future. The result is null until the job is enqueued.
        fun upload() = work.getWorkInfosForUniqueWork("FenmeLioJobService").get().firstOrNull()
        AppSession.idleUntil { upload() != null }
        assertEquals(WorkInfo.State.ENQUEUED, upload()?.state)
        // The job hasn't run yet, so the server still counts zero plays for this user.
        assertEquals(0, server.playCount("instructor@example.com"))

        // 20 minutes later WorkManager runs the job through the app's worker factory (its delay counts wall-clock
        // time, which the test cannot move, so the test starts the worker as WorkManager would).
        val executor = Executors.newSingleThreadExecutor()
        // The factory is the app's own, so the worker is built as WorkManager would build it.
        val factory = app.workManagerConfiguration.workerFactory
        // The parameters reuse the enqueued work's id and tags, with empty input, run attempt 0
        // and generation 0, and one single-thread executor for both background and task work. The
        // two updater callbacks return futures that never complete.
        val params = WorkerParameters(upload()!!.id, Data.EMPTY, upload()!!.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // createWorkerWithDefaultFallback tries the factory first and falls back to building the
        // class by name.
        val worker = factory.createWorkerWithDefaultFallback(app, FenmeLioJobService::class.java.name, params) as FenmeLioJobService
        var result: ListenableWorker.Result? = null
        // Subscribing starts the worker's work directly, and result is set when it finishes.
        worker.createWork().subscribe { done -> result = done }
        AppSession.idleUntil { result != null }
        assertEquals(ListenableWorker.Result.success(), result)
        // Any count above zero passes, because the number of plays kept depends on the 6 s limit.
        assertTrue("no play reached report_play", server.playCount("instructor@example.com") > 0)
    }
}
