package stubserver

import android.content.ContentProvider
import android.database.MatrixCursor
import android.provider.MediaStore
import app.galvinix.RefreshGalviNix
import app.search5.SearchScreen
import com.qualarel.zumba.view.navigation.NavigationTab
import java.io.File
import java.nio.ByteBuffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver

/**
 * The music landing's all-songs tile opens all songs (app.search5's screen): the catalogue's songs
 * from the server, sorted and filtered through the section's filter sheet, and the songs on the device
 * (MediaStore) with the BPM of their ID3 tags.
 */
@RunWith(RobolectricTestRunner::class)
class AllSongsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /** An audio file whose ID3v2.3 tag holds only a BPM (TBPM) frame, as a device song may carry. */
    private fun songWithBpm(bpm: Int): File {
        val text = byteArrayOf(0) + bpm.toString().toByteArray()
        val frame = "TBPM".toByteArray() + ByteBuffer.allocate(4).putInt(text.size).array() + byteArrayOf(0, 0) + text
        return File.createTempFile("device-song", ".mp3").apply {
            deleteOnExit()
            writeBytes("ID3".toByteArray() + byteArrayOf(3, 0, 0) + ByteBuffer.allocate(4).putInt(frame.size + 16).array() + frame + ByteArray(80))
        }
    }

    /** Opens all songs from the music landing's tile, as a person does; the screen, while it shows. */
    private fun openAllSongs(): () -> SearchScreen? {
        val activity = FilterSheet.openAll(NavigationTab.MUSIC)
        val screen = { activity.supportFragmentManager.fragments.filterIsInstance<SearchScreen>().firstOrNull() }
        AppSession.idleUntil { screen()?.view != null }
        checkNotNull(screen()) { "no all-songs screen: " + activity.supportFragmentManager.fragments }
        return screen
    }

    /** The catalogue's songs that the screen shows, in their order. */
    private fun songsShown(screen: SearchScreen) = FilterSheet.texts(screen.requireView()).filter { it in serverOrder }

    /** seed.json's songs in the server's default order (relevance: the newest first). */
    private val serverOrder = listOf("Fuego Lento", "Calle Alegre", "Noche Urbana", "Rio Suave", "Sol de Manana", "Paso Firme", "Brisa", "Tumbao")

    @Test
    fun allSongsTileListsTheCatalogueAndTheDeviceSongs() {
        // Its progress bar animates without end: frames wait for the looper's clock, as a device's wait for vsync.
        ShadowChoreographer.setPaused(true)
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // The device holds one song, tagged 124 BPM, and the app may read it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO")
        val song = songWithBpm(124)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: android.net.Uri): String? = null
            override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
            override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
            override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
                MatrixCursor(projection).apply {
                    addRow(projection!!.map { mapOf(MediaStore.Audio.Media._ID to 42L, MediaStore.Audio.Media.TITLE to "Cumbia Mix",
                        MediaStore.Audio.Media.ARTIST to "DJ Test", MediaStore.Audio.Media.ALBUM to "Class Hits", MediaStore.Audio.Media.DATA to song.path,
                        MediaStore.Audio.Media.DURATION to 215000L, MediaStore.Audio.Media.DATE_ADDED to 1700000000L)[it] })
                }
        })

        val screen = openAllSongs()
        val sections = screen()!!.viewModel.store.musicSearchTabStateManager
        val catalogue = sections.zinMusicSectionManager.state
        val device = sections.galviNixSectionManager.state
        AppSession.idleUntil { catalogue.value.musicItems.isNotEmpty() && device.value.musicItems.isNotEmpty() }
        // The catalogue in the server's order (relevance), and the device's song.
        assertEquals(serverOrder, catalogue.value.musicItems.map { it.name })
        assertEquals(listOf("Cumbia Mix"), device.value.musicItems.map { it.name })
        // "See all" opens the catalogue with its filter button; the sheet's choices (A to Z, high BPM) reload it from
        // the server (sortBy=name_asc, bpm_filters[]=high), on the screen.
        AppSession.idleUntil { songsShown(screen()!!).isNotEmpty() }
        FilterSheet.tap(screen()!!.requireView(), "See all")
        AppSession.idleUntil { FilterSheet.canTap(screen()!!.view, "Filter") }
        FilterSheet.apply({ screen()!!.requireView() }, mapOf("Sort by" to listOf("A to Z"), "BPM" to listOf("High (120 and up)")))
        val filtered = listOf("Calle Alegre", "Fuego Lento", "Paso Firme", "Sol de Manana")
        AppSession.idleUntil { songsShown(screen()!!) == filtered }
        assertEquals(filtered, songsShown(screen()!!))
        assertTrue(FilterSheet.canTap(screen()!!.view, "Filter (2)"))
        // Reading the device songs looks for their BPM in their ID3 tags; the section shows it when it reloads, as it
        // does each time the screen comes back into view.
        AppSession.idleUntil(3000) { false }
        sections.galviNixSectionManager.onEvent(RefreshGalviNix)
        AppSession.idleUntil { device.value.musicItems.singleOrNull()?.bpm == 124 }
        assertEquals(124, device.value.musicItems.single().bpm)
    }
}
