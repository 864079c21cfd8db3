/*
 * Hands out FileCacheStore instances, each backed by one JSON file in a responses directory under
 * internal storage. Also supplies a recursive cleaner that deletes files unless their names
 * contain a protected fragment.
 */
package app.cache

import android.content.Context
import api.error.Logger2
import app.cache3.FileCacheStore
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

class PlaylistsCache(
    context: Context,
    val gson: Gson,
    val logger: Logger2
) {
    /**
     * The directory is made on the first openCache call, not when the object is built.
     */
    val lazyDirectory: Lazy<File> = lazy { File(context.filesDir.absolutePath + File.separator + "responses").apply { mkdirs() } }

    fun openCache(key: String, type: Type): FileCacheStore {
        // For example, "abc" is stored as abc.json in the responses directory.
        return FileCacheStore(gson, type, File(lazyDirectory.value, key + ".json"))
    }

    companion object {
        /* Any files with matching names will not be cleared. */
        @JvmField
        val excludedNames: Array<String> =
            arrayOf("playlistsV3", "bpm_map", "playlist_with_id_V3", "playlists_shortcuts")

        @JvmStatic
        fun deleteUnlistedFiles(fileOrDirectory: File) {
            // Directories are only walked, never deleted. A file such as playlistsV3_old.json
            // survives because the match is by substring.
            if (!fileOrDirectory.isDirectory) {
                for (name in excludedNames) {
                    if (fileOrDirectory.name.contains(name)) {
                        return
                    }
                }
                fileOrDirectory.delete()
            } else {
                // list() gives null on an I/O error, which is treated as no children.
                val files = fileOrDirectory.list() ?: arrayOf<String>()
                for (s in files) {
                    deleteUnlistedFiles(File(fileOrDirectory, s))
                }
            }
        }
    }
}
