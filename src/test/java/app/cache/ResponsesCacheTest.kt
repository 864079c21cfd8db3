/*
 * Checks that ResponsesCache.clearCacheFiles reaches into subfolders. It deletes response files
 * but keeps the playlists, playlist-by-id, BPM map and shortcuts files, and it leaves the folders
 * in place.
 */
package app.cache

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class ResponsesCacheTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun clearingTheCacheKeepsPlaylistsBpmMapAndShortcutsOnly() {
        val root = folder.newFolder("cache")
        val nested = File(root, "responses").apply { mkdirs() }
        val kept = listOf(
            File(root, "playlistsV3u1.json"),
            File(nested, "playlist_with_id_V342u1.json"),
            File(root, "bpm_map.json"),
            File(root, "playlists_shortcuts.json"),
        )
        // Other response files, whether at the top or nested, must be deleted.
        val dropped = listOf(File(root, "musicV2home.json"), File(nested, "choreo_steps12.json"))
        (kept + dropped).forEach { it.writeText("{}") }

        ResponsesCache.clearCacheFiles(root)

        assertEquals(listOf(true, true, true, true), kept.map { it.exists() })
        assertEquals(listOf(false, false), dropped.map { it.exists() })
        // The subfolder is left in place, still holding the kept playlist file.
        assertEquals(true, nested.isDirectory)
    }
}
