/*
 * Stores JSON responses as files in a responses folder under the app's files directory, and hands
 * out a disk-backed cache creator for each key. Construction first moves any .json files left in
 * the cache directory into that folder. Clearing walks the folder recursively and deletes every
 * file except those whose names mark playlist or bpm data.
 */
package com.qualarel.zumba.cache

import android.content.Context

import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.cache.DiskCacheCreator
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.utils.LogHelper
import com.google.gson.Gson

import java.io.File
import java.lang.reflect.Type

class ResponsesCache(@Dagger.ForApplication private val context: Context, private val gson: Gson) : CacheProvider {

    // v2
    private val cacheDirV2 by lazy {
        // mkdirs runs on first access, so the folder exists before any file is copied or written
        // into it.
        val fullPath = "${context.filesDir.absolutePath}${File.separator}responses"
        val file = File(fullPath)
        file.mkdirs()
        file
    }

    // v1
    private val cacheDirV1 by lazy {
        context.cacheDir
    }

    init {
        migrateCacheToV2()
    }

    private fun migrateCacheToV2() {
        cacheDirV1.listFiles()
                .filter { it.isFile && it.name.endsWith(".json") }
                .forEach {
                    val destFile = File(cacheDirV2, it.name)
                    // With overwrite = true, a v1 file replaces a v2 file of the same name. The
                    // source is deleted only after the copy succeeds, since copyTo throws on
                    // failure.
                    it.copyTo(destFile, overwrite = true)
                    log("ResponsesCache", "File ${it.absolutePath} has been copied to ${destFile.absolutePath}")
                    it.delete()
                }
    }

    override fun <T> getCacheCreatorForKey(key: String, type: Type): CacheSubject.CacheCreator<T> {
        return DiskCacheCreator(gson, type, File(cacheDirV2, "$key.json"))
    }

    override fun clearAllCache() {
        try {
            if (cacheDirV2.isDirectory) {
                deleteDir(cacheDirV2)
            }
        } catch (e: Exception) {
            LogHelper.logThrowableAndCrashlytics("CACHE", "clear cache error", e)
        }
    }

    private fun deleteDir(dir: File?) {
        if (dir != null && dir.isDirectory) {
            // Directories themselves are never deleted; only the unprotected files inside them are
            // removed.
            dir.list().forEach { child ->
                deleteDir(File(dir, child))
            }
        } else if (isNotProtectedCacheFile(dir)) {
            dir!!.delete()
        }
    }

    private fun isNotProtectedCacheFile(dir: File?): Boolean {
        return dir?.run {
            !this.name.contains("playlistsV3")                  // playlist
                && !this.name.contains("bpm_map")               // bpm
                && !this.name.contains("playlist_with_id_V3")   // playlist
                && !this.name.contains("playlists_shortcuts")   // playlist
        } ?: false
    }
}
