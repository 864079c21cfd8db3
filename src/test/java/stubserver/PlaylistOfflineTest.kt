package stubserver

import android.app.NotificationManager
import android.os.Environment
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadStatusUpdater
import app.download.DownloadStorage
import app.download.DownloadSummary
import app.download.MusicDownloader
import app.factory.DownloadNotifier
import app.injection2.AppMembersInjector
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.preferences.ZumbaAppPreferences
import common.CrashlyticsLogger
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowEnvironment
import qualarel.com.zumbacommons.download.MusicDownloadManager
import qualarel.com.zumbacommons.download.MusicDownloadService
import java.io.File

/**
 * Make a playlist available offline: the details header's offline switch has MusicDownloadManager
 * fetch each song's stream URL from the server and download the files; the manager starts the download service,
 * which posts the playlist's notification once all songs are in.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistOfflineTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /** The manager is a process-wide singleton: the next test's app builds its own. */
    @After fun dropManager() = MusicDownloadManager.reset()

    @Test
    fun theOfflineSwitchDownloadsTheSongs() {
        // Downloads go to the app's external files, as on a device with its storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        val (_, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > 2 }
        val header = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(0))
        songs.adapter!!.bindViewHolder(header, 0)
        header.itemView.findViewById<SwitchCompat>(R.id.playlist_details_offline_switch)!!.isChecked = true

        // The manager starts the download service; the system creates it and hands it the intent.
        var start: android.content.Intent? = null
        AppSession.idleUntil {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == MusicDownloadService::class.java.name }
                ?.let { start = it }
            start != null
        }
        Robolectric.buildService(MusicDownloadService::class.java, start!!).create().startCommand(0, 1)

        val files = File(app.getExternalFilesDir(null), "zm")
        AppSession.idleUntil { File(files, "101").isFile && File(files, "102").isFile }
        assertEquals(listOf("101", "102"), files.list()!!.sorted())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The heads-up that the playlist is ready offline.
        fun texts() = notifications.allNotifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() }
        AppSession.idleUntil { texts().any { it.startsWith("Warm Up") } }
        assertEquals(true, texts().any { it.startsWith("Warm Up") })
    }

    /** A second playlist switched offline moments after the first downloads its songs too. */
    @Test
    fun twoPlaylistsSwitchedOfflineTogetherBothDownload() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication() as App
        val (_, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        // A second playlist, of another song.
        val clients = StubClients(server).apply { token = UserPreferences2(app).accessToken }
        val other = clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "Cool Down", "songs" to listOf(
            mapOf("music" to mapOf("id" to "103", "source" to "zin-music"), "options" to listOf<Any>()))), JsonObject::class.java)["id"].asLong
        val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > 2 }
        val header = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(0))
        songs.adapter!!.bindViewHolder(header, 0)
        header.itemView.findViewById<SwitchCompat>(R.id.playlist_details_offline_switch)!!.isChecked = true
        AppSession.idleUntil(500) { false }
        // At once the second one, as its own offline switch does: the preference, then the download.
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        (graph.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences).addOrRemoveFromOfflinePlaylists(other, true)
        MusicDownloadManager.getInstance().initDownload(other)

        val files = File(app.getExternalFilesDir(null), "zm")
        AppSession.idleUntil { listOf("101", "102", "103").all { File(files, it).isFile } }
        assertEquals(listOf("101", "102", "103"), files.list()!!.sorted())
    }

    /** A synced playlist whose songs all came in is reported ready, with no failure text. */
    @Test
    fun aSyncedPlaylistIsReportedReady() {
        val app = RuntimeEnvironment.getApplication()
        val downloader = MusicDownloader(app, DownloadStorage(app.filesDir), DownloadNotifier(app), Schedulers.trampoline(), CrashlyticsLogger())
        downloader.downloadScopeController.downloadSummaryMap[7L] = DownloadSummary("Warm Up", 1)
        runBlocking { DownloadStatusUpdater(downloader).invoke(emptyList()) }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(552)!!.extras
        assertEquals(listOf("Warm Up is ready offline", null), listOf(NotificationCompat.EXTRA_TITLE, NotificationCompat.EXTRA_TEXT).map { shown.getCharSequence(it)?.toString() })
    }
}
