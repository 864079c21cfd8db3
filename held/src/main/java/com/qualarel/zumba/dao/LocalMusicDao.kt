/*
 * Reads audio rows from MediaStore and turns each into a LocalMusic keyed by a hash of its tags,
 * keeping them in the "local_songs_map" store. observeMusicItems opens a cursor through
 * ScopedResourceSource and closes it when done. In between, observeCursorMusic pairs the bpm map
 * with the local music prefix, and buildMusicIdMap merges the rows into the store. The resulting
 * map goes to the bridge's musicMapSubject and to LocalMusicBpmDao, whose bpm analysis then
 * signals a refresh. fetchNewSongsSubject re-runs the query and also signals the bpm refresh.
 */
package com.qualarel.zumba.dao

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils

import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.refreshWhen

import bytes.ByteData

import caching.CacheProvider

import com.qualarel.zumba.api.model.Artist
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.google.gson.reflect.TypeToken

import data.LocalMusicDaoBridge

import java.io.File
import java.nio.ByteBuffer

import lookup.BpmLookup

import operators.ScopedResourceSource

import optional.AbsentValue
import optional.OptionalValue
import optional.PresentValue

import preferences.AppPreferences

import rx.Observable

import scheduling.TaskScheduler

import signals.SignalSubject

import store.TypedStore

import util.Checks

class LocalMusicDao(
    @JvmField
    val context: Context,
    @JvmField
    val localMusicBpmDao: LocalMusicBpmDao,
    @JvmField
    val localMusicDaoBridge: LocalMusicDaoBridge,
    @JvmField
    val appPreferences: AppPreferences,
    @JvmField
    val cacheProvider: CacheProvider,
    @JvmField
    val uiScheduler: TaskScheduler,
    @JvmField
    val ioScheduler: TaskScheduler,
) {
    /**
     * Source of the prefix that is placed in front of every local music id.
     */
    @JvmField
    val appPreferenceChanges: Observable<String> = appPreferences.observeLocalMusicPrefix()

    /**
     * Each signal re-runs the MediaStore query in observeMusicItems.
     */
    @JvmField
    val fetchNewSongsSubject: SignalSubject<Any> = SignalSubject.create()

    /**
     * Maps cache key to LocalMusic. buildMusicIdMap only adds or overwrites entries, so within one
     * instance a song that leaves the device stays here.
     */
    @JvmField
    val musicMapCache: TypedStore.Entry<Map<String, LocalMusic>> =
        cacheProvider.cacheFor<Map<String, LocalMusic>>(
            "local_songs_map",
            object : TypeToken<Map<String, LocalMusic>>() {}.type,
        )

    init {
        // Clearing at construction means each instance starts from an empty song map rather than
        // the entries of an earlier run.
        cacheProvider.clear("local_songs_map")
    }

    fun observeMusicItems(): Observable<List<MusicItem>> {
        val getLocalMusicRequest =
            Observable
                .T(
                    ScopedResourceSource(
                        {
                            // The selection keeps only tracks whose duration column is over 1000,
                            // that is, longer than one second. Rows are ordered by title
                            // ascending.
                            context.contentResolver.query(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                MUSIC_PROJECTION,
                                "duration > 1000",
                                null,
                                MediaStore.Audio.Media.TITLE + " asc",
                            )
                        },
                        { cursor: Cursor? -> observeCursorMusic(this, cursor) },
                        { cursor: Cursor? ->
                            if (cursor != null && !cursor.isClosed) {
                                // The cursor is closed only if it exists and is still open, so a
                                // null or already closed cursor is left alone.
                                cursor.close()
                            }
                        },
                    ),
                ).s { musicMap: Map<String, LocalMusic> ->
                    localMusicDaoBridge.musicMapSubject.onNext(musicMap)
                    // Passing the songs to LocalMusicBpmDao lets bpms be computed for any song not
                    // yet analysed.
                    localMusicBpmDao.cachedMusicSubject.onNext(musicMap.values.toList())
                }

        // The signal passed to refreshWhen is fetchNewSongsSubject with a callOnNext lambda that
        // also signals LocalMusicBpmDao's refreshSubject, so a rescan re-reads the stored bpms
        // too.
        return getLocalMusicRequest
            .refreshWhen(fetchNewSongsSubject.callOnNext { localMusicBpmDao.refreshSubject.onNext(Any()) })
            .z<List<MusicItem>> { it.values.toList() }
    }

    companion object {
        /**
         * Every column read by buildCacheKey and musicFromCursor must be in this projection, since
         * getColumnIndexOrThrow throws for a missing column.
         */
        @JvmField
        val MUSIC_PROJECTION: Array<String> =
            arrayOf(
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.DATE_ADDED,
                MediaStore.Audio.AudioColumns.SIZE,
            )

        @JvmField
        val UNSUPPORTED_EXTENSIONS: Array<String> = arrayOf(".wma")

        // Returns the part after the local id marker when the id belongs to the given prefix
        fun String.extractLocalId(musicFolderPath: String?): OptionalValue<*> {
            if (this.contains("\$LOCAL_ID\$")) {
                if (this.contains(musicFolderPath!!)) {
                    // For "p$LOCAL_ID$42" with folder "p" the result is "42". An id with the
                    // marker but without the folder gives AbsentValue, and a null folder throws
                    // before the check.
                    val startOfLocalSubstring = this.indexOf("\$LOCAL_ID\$") + "\$LOCAL_ID\$".length
                    val endOfLocalSubstring = this.length
                    val localSubstring = this.substring(startOfLocalSubstring, endOfLocalSubstring)
                    return PresentValue(localSubstring)
                }
            }
            return AbsentValue.INSTANCE
        }

        @JvmStatic
        fun observeCursorMusic(
            dao: LocalMusicDao,
            cursor: Cursor?,
        ): Observable<Map<String, LocalMusic>> {
            // Fails fast when the resource source passes a null or closed cursor.
            Checks.checkState(cursor != null && !cursor.isClosed)
            // The lambda pairs each bpm map with a non-null prefix from the preference.
            val getCursorMusic =
                dao.localMusicBpmDao
                    .bpmMap
                    .R(1)
                    .V(
                        dao.appPreferenceChanges.filterNonNull(),
                    ) { bpms: Map<String, Float>, prefix: String -> bpms to prefix }

            return getCursorMusic
                .z { (bpms, prefix) ->
                    buildMusicIdMap(cursor, dao, prefix, bpms)
                    // The emitted value is the full store content after the rebuild, not the id
                    // map that buildMusicIdMap returns.
                    dao.musicMapCache.get().orEmpty()
                }
        }

        @JvmStatic
        fun buildMusicIdMap(
            cursor: Cursor?,
            dao: LocalMusicDao,
            prefix: String,
            bpms: Map<String, Float>,
        ): HashMap<String, String> {
            // A null cursor returns an empty map and leaves the store untouched.
            if (cursor == null) {
                return HashMap()
            }

            // Each uri is stored under both the cache key and the mediaId, so either one finds it.
            val musicIdMap: LinkedHashMap<String, String> = LinkedHashMap()
            val cached = dao.musicMapCache.get()
            val musicMap: MutableMap<String, LocalMusic> = cached?.toMutableMap() ?: LinkedHashMap()
            while (cursor.moveToNext()) {
                val key: String = buildCacheKey(cursor)

                val music: LocalMusic = musicFromCursor(cursor, prefix, bpms)
                val uri = music.uri
                if (uri != null) {
                    musicIdMap[key] = uri
                    musicIdMap[music.mediaId] = uri
                }
                // Rows with the same artist, title, album and whole-second duration produce the
                // same key, so the last such row wins.
                musicMap[key] = music
            }

            // The merged map replaces the stored one.
            dao.musicMapCache.put(musicMap)
            return musicIdMap
        }

        // Hash of artist, title, album and duration that identifies a song between scans
        @JvmStatic
        fun buildCacheKey(cursor: Cursor): String {
            // Null, empty and "<unknown>" values become empty strings, so a missing tag and an
            // unknown tag give the same key.
            val artist = getStringOrEmpty(cursor, MediaStore.Audio.AudioColumns.ARTIST)
            val title = getStringOrEmpty(cursor, MediaStore.Audio.AudioColumns.TITLE)
            var album: String? =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM))
            val path: String? =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA))

            // An album that is missing or only repeats the parent folder name is blanked, so such
            // a file keeps its key whether or not an album tag is set.
            album =
                if (isAmpsongIdentical(album, path)) {
                    ""
                } else {
                    album
                }
            // Integer division drops milliseconds, for example 215400 becomes 215.
            val duration =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)) / 1000 // get length in seconds
            // For example "Band;Song;;215" when the album was blanked.
            val uuid = "$artist;$title;$album;$duration"

            val byteBuffer = ByteBuffer.wrap(uuid.toByteArray())
            val bytes = ByteArray(byteBuffer.remaining())
            byteBuffer.get(bytes)
            // The bytes are hashed with SHA-1 through ByteData and returned as hex, so the key has
            // a fixed length whatever the tags are.
            return ByteData(bytes).digest("SHA-1").hex()
        }

        @JvmStatic
        fun musicFromCursor(
            cursor: Cursor,
            prefix: String,
            cachedData: Map<String, Float>?,
        ): LocalMusic {
            val localId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID))
            // From Android Q on, the content uri is built from the external volume's audio uri;
            // before that the fixed external audio uri is used.
            val baseUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            // The row _ID is appended as the last path segment of the base uri.
            val contentUri: String =
                ContentUris
                    .withAppendedId(
                        baseUri,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)),
                    ).toString()

            val cacheKey: String = buildCacheKey(cursor)

            // With prefix "p" and row id 42 this gives "p$LOCAL_ID$42", which extractLocalId
            // splits back into "42".
            val combinedId = "$prefix\$LOCAL_ID\$$localId"
            // BpmLookup is given the combined id, the cache key and the bpm map, and its result is
            // truncated to an Int.
            val bpm = BpmLookup.bpmFor(combinedId, cacheKey, cachedData).toInt()

            var title: String? =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE))
            if (title == null) {
                title = "unknown"
            }

            val artist: String? = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST))
            // The artist is appended unless the title already contains it, for example "Song" with
            // "Band" gives "Song - Band".
            if (artist != null && !title.contains(artist)) {
                title = "$title - $artist"
            }
            val album: String? = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM))
            val size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE))
            val displayName: String? =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME))
            // The album is added even when it is an empty string, while the artist is added only
            // when it is non-blank.
            val tags: MutableList<String> = ArrayList()
            if (album != null) {
                tags.add(album)
            }
            if (artist != null && !artist.isBlank()) {
                tags.add(artist)
            }
            // The duration is passed in whole seconds. The extension is the text after the last
            // dot of the display name, for example "a.b.flac" gives "flac"; with no dot it is
            // null.
            return LocalMusic.create(
                combinedId,
                title,
                "android-local-music",
                album ?: "",
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)).toInt() / 1000,
                bpm,
                tags,
                null,
                Artist(0L, artist ?: ""),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED)),
                0L,
                contentUri,
                cacheKey,
                size,
                if (displayName != null && displayName.contains(".")) displayName.split(".").last() else null,
            )
        }

        @JvmStatic
        fun questionMarks(n: Int): String {
            // n = 3 gives "?,?,?", and n of zero or less gives an empty string.
            val builder = StringBuilder()
            var separator = ""
            for (i in 0..<n) {
                builder.append(separator)
                builder.append("?")
                separator = ","
            }
            return builder.toString()
        }

        @JvmStatic
        fun getStringOrEmpty(
            cursor: Cursor,
            columnName: String,
        ): String {
            val valueRaw: String? = cursor.getString(cursor.getColumnIndexOrThrow(columnName))
            // Null, empty and the literal "<unknown>" all map to "".
            return if (TextUtils.isEmpty(valueRaw) ||
                "<unknown>" ==
                valueRaw
            ) {
                ""
            } else {
                valueRaw!!
            }
        }

        // True when the album is missing or only repeats the name of the file's parent folder
        private fun isAmpsongIdentical(
            album: String?,
            path: String?,
        ): Boolean {
            if (!TextUtils.isEmpty(album) && "<unknown>" != album) {
                // The outer check already ensures that album is non-empty here, so this returns
                // true only when path is empty.
                if (TextUtils.isEmpty(album) || TextUtils.isEmpty(path)) {
                    return true
                }

                // For the path "/music/Hits/a.mp3" and the album "Hits" this returns true. A path
                // with no parent compares the album with "".
                val parentFolderName = File(path!!).parentFile?.name
                return (parentFolderName ?: "") == album
            }
            return true
        }
    }
}
