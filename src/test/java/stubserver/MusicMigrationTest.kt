/*
 * Sets up one device song that the server lacks the details for, and checks that the migration
 * screen sends it. The test first stores the song as a favourite through direct API clients. It
 * then gives the app the device id and media permission, and serves MediaStore from the
 * DeviceSongs provider. After that it follows the start to MusicMigrationActivity and checks the
 * server's partial list, and the app's migrated users, once the screen closes.
 */
package stubserver

import android.provider.MediaStore
import android.provider.Settings
import app.injection2.AppMembersInjector
import app.preferences.AppPreferences
import com.qualarel.zumba.App
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.preferences.ZumbaAppPreferences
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

/**
 * A song on this device is in the member's favourites but the server lacks its details (v4/dcd/music/external/partial):
 * the start opens the migration screen, which reads the song from MediaStore, sends it, marks the user migrated
 * and closes.
 */
@RunWith(RobolectricTestRunner::class)
class MusicMigrationTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aDeviceSongTheServerLacksIsSentByTheMigrationScreen() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // The dollar signs are escaped so Kotlin keeps them as literals. The id holds the device
        // id set below and 42, the _ID that DeviceSongs serves.
        val songId = "robolectric-device\$LOCAL_ID\$42"
        val clients = StubClients(server).login()
        // The favourite is stored before the app starts, so the start sees it in the member's
        // favourites.
        assertEquals(200, clients.status("POST", "v4/dcd/music/favorite",
            mapOf("id" to songId, "source" to "local", "music" to mapOf("id" to songId, "title" to "Cumbia Mix"))))

        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        // Without this media permission granted, the app's MediaStore reads could be refused.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        // Robolectric now resolves MediaStore.AUTHORITY queries to DeviceSongs for the rest of the
        // test.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, DeviceSongs())

        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        (graph.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences).deviceId = "robolectric-device"
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == MusicMigrationActivity::class.java.name }
        val next = checkNotNull(shadowOf(start).nextStartedActivity) { "the start opened nothing" }
        assertEquals(MusicMigrationActivity::class.java.name, next.component!!.className)

        val migration = Robolectric.buildActivity(MusicMigrationActivity::class.java, next).setup().get()
        AppSession.idleUntil { migration.isFinishing }
        assertTrue("the migration screen did not close", migration.isFinishing)
        // Once the song is sent, the server lists no external ids as partial.
        assertEquals(0, clients.`object`("v4/dcd/music/external/partial").getAsJsonArray("external_ids").size())
        assertTrue((graph.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences).migratedUsers.isNotEmpty())
    }
}

/** MediaStore on a device holding one song, _ID 42, as LocalMusicDao's queries read it (by _ID or all music). */
class DeviceSongs : android.content.ContentProvider() {
    override fun onCreate() = true
    /**
     * The cursor has exactly the requested columns.
     */
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        android.database.MatrixCursor(projection).apply {
            // The selection and its arguments are printed, to show what each query asked for.
            println("MediaStore query: $selection ${args?.toList()}")
            // A query that selects by IN( gets the row only if its arguments contain "42". Any
            // other query, or one with no selection, always gets the row.
            if (selection?.contains("IN(") != true || args?.contains("42") == true) {
                // Each requested column is looked up in the map, and a column not in the map reads
                // as null. A null projection fails here.
                addRow(projection!!.map { column -> mapOf(MediaStore.Audio.Media._ID to 42L, MediaStore.Audio.Media.TITLE to "Cumbia Mix",
                    MediaStore.Audio.Media.ARTIST to "DJ Test", MediaStore.Audio.Media.DISPLAY_NAME to "cumbia.mp3",
                    MediaStore.Audio.Media.ALBUM to "Class Hits", MediaStore.Audio.Media.DATA to "/sdcard/Music/cumbia.mp3",
                    MediaStore.Audio.Media.DURATION to 215000L, MediaStore.Audio.Media.DATE_ADDED to 1700000000L)[column] })
            }
        }
    /**
     * Type, insert, delete and update do nothing: they return null or 0 rows.
     */
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}
