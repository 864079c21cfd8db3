/*
 * Hands out FileCacheStore instances for JSON files in the app cache directory. Each construction
 * first moves any .json files left in the internal responses directory into that cache directory.
 * A companion cleaner recursively deletes files except those with playlist-related names.
 */
package app.cache

import android.content.Context
import app.cache3.FileCacheStore
import logging.DebugLog
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

class ResponsesCache(val context: Context, val gson: Gson) {
    val lazyDirectory: Lazy<File>

    // Moves the JSON files from the "responses" directory into the cache directory.
    init {
        val lazyResponsesDirectory: Lazy<File> =
            lazy {
                File(context.filesDir.absolutePath + File.separator + "responses").apply { mkdirs() }
            }

        lazyDirectory = lazy { context.cacheDir }

        // Reading the lazy value here creates the responses directory if it is missing. A null
        // listing becomes empty, so the migration loop is skipped.
        val lazyFiles = lazyResponsesDirectory.value.listFiles() ?: emptyArray()

        val jsonFiles = lazyFiles.filter { it.isFile && it.name.endsWith(".json") }

        jsonFiles.forEach {
            val newFile = File(lazyDirectory.value, it.name)
            // Copy comes before delete, so if copyTo throws, the source stays and construction
            // fails. An existing file in the cache with the same name is replaced.
            it.copyTo(newFile, overwrite = true)
            DebugLog.log("ResponsesCache", "File ${it.absolutePath} has been copied to ${newFile.absolutePath}")
            it.delete()
        }
    }

    fun openCache(key: String, type: Type): FileCacheStore {
        val filename = key + ".json"
        val file = File(lazyDirectory.value, filename)

        return FileCacheStore(gson, type, file)
    }

    companion object {
        @JvmStatic
        fun clearCacheFiles(fileOrDirectory: File?) {
            // A null argument does nothing, and directories are recursed into but kept.
            if (fileOrDirectory?.isDirectory == true) {
                fileOrDirectory.list()?.forEach { child ->
                    clearCacheFiles(File(fileOrDirectory, child))
                }
            } else if (fileOrDirectory != null) {
                // dont delete playlist cache files etc.
                val name = fileOrDirectory.name
                // These are the same fragments as PlaylistsCache.excludedNames, also matched as
                // substrings anywhere in the name.
                if (name.contains("playlistsV3") ||
                    name.contains("bpm_map") ||
                    name.contains("playlist_with_id_V3") ||
                    name.contains("playlists_shortcuts")) {
                    return
                }
                fileOrDirectory.delete()
            }
        }
    }
}
