package app.cache

import android.content.Context
import api.error.Logger2
import app.ui.DeferredAction
import cache2.JsonCacheFile
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import util.lazy.Lazy
import util.lazy.LazyFactory

class PlaylistsCache(
    context: Context,
    val gson: Gson,
    val logger: Logger2
) {
    /**
     * Resolved on first access to filesDir/responses, created if absent.
     */
    val lazyDirectory: Lazy<Any> = LazyFactory.create(CacheDirectoryProvider(context, 0))

    fun <T : Any> openCache(key: String, type: Type): JsonCacheFile<T> {
        val provider = DeferredAction(4, this, key)
        return JsonCacheFile<T>(gson, type, provider, errorLogger = logger)
    }

    companion object {
        /* Any files with matching names will not be cleared. */
        @JvmField
        val excludedNames: Array<String> =
            arrayOf("playlistsV3", "bpm_map", "playlist_with_id_V3", "playlists_shortcuts")

        /**
         * Deletes every file below the given path except names containing an excluded entry;
         * directories themselves are kept.
         */
        @JvmStatic
        fun deleteUnlistedFiles(fileOrDirectory: File) {
            if (!fileOrDirectory.isDirectory) {
                for (name in excludedNames) {
                    if (fileOrDirectory.name.contains(name)) {
                        return
                    }
                }
                fileOrDirectory.delete()
            } else {
                // A directory that cannot be listed yields no entries, so nothing beneath it is
                // touched.
                val files = fileOrDirectory.list() ?: arrayOf<String>()
                for (s in files) {
                    deleteUnlistedFiles(File(fileOrDirectory, s))
                }
            }
        }
    }
}
