package app.home

import android.content.Context
import android.provider.MediaStore
import android.database.Cursor
import app.player.TaskCallable
import app.preferences.UserPreferences2
import com.meldetor.shared.api.model.Artist
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.TextsHelper
import io.reactivex.rxjava3.core.Single
import logging.DebugLog
import okio.ByteString.Companion.encodeUtf8
import java.io.File

class LocalMusicLoader(
        val context: Context, val appPreferences: Preferences) {

    // Queries the media store, converts the cursor and closes it afterwards.
    fun loadLocalMusic(location: List<String>): Single<List<LocalMusic?>> {
        val cursorQuery = TaskCallable(7, this, location)
        // Query, conversion and closing are passed together, so the closer takes part in the same
        // pipeline as the conversion.
        // (Single.using takes no null resource; the query may answer none.)
        return Single.defer {
            val cursor = cursorQuery.call() as Cursor?
            convertCursorToLocalMusic(cursor).doFinally { closeCursor(cursor) }
        }
    }

    /** [loadLocalMusic] for these media ids; an empty list reads every song. */
    fun loadSongsFromProvider(ids: List<String>): Single<List<LocalMusic?>> = loadLocalMusic(ids)

    /** The signed-in user's id: the prefix of local media ids ("<user>${'$'}LOCAL_ID${'$'}<_ID>"). */
    val userStore = UserStore(UserPreferences2(context))

    class UserStore(val preferences: UserPreferences) {
        fun userId(): String? = preferences.userId
    }

    /** One LocalMusic per cursor row (a null cursor gives none); bpm stays 0 until merged with the bpm map. */
    fun convertCursorToLocalMusic(cursor: Cursor?): Single<List<LocalMusic?>> = Single.fromCallable {
        val songs = ArrayList<LocalMusic?>()
        val userId = userStore.userId()
        while (cursor != null && cursor.moveToNext()) {
            val text = { column: String -> cursor.getString(cursor.getColumnIndexOrThrow(column)) }
            val title = text(MediaStore.Audio.Media.TITLE)
            val artist = sanitizeMetadata(text(MediaStore.Audio.Media.ARTIST))
            val displayName = text(MediaStore.Audio.Media.DISPLAY_NAME)
            val path = text(MediaStore.Audio.Media.DATA)
            val seconds = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)).toInt() / 1000
            // An album named like the file's folder counts as none (MediaStore's fallback).
            val album = sanitizeMetadata(text(MediaStore.Audio.Media.ALBUM))
                .takeIf { it.isNotEmpty() && path != null && File(path).parentFile?.name != it }
            // SHA-1 of "artist;title;album;seconds", the key bpm values and playlists keep.
            val hash = (artist + ";" + sanitizeMetadata(title) + ";" + (album ?: "") + ";" + seconds).encodeUtf8().sha1().hex()
            songs.add(LocalMusic(
                id = userId + "${'$'}LOCAL_ID${'$'}" + cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                name = TextsHelper.getLocalMusicTitle(title, artist),
                source = "android-local-music",
                subtitle = artist,
                duration = seconds,
                bpm = 0,
                keywords = listOfNotNull(album, artist.ifEmpty { null }),
                image = null,
                artist = Artist(0L, artist),
                releaseDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)),
                favoriteAdded = 0L,
                uri = path,
                hashedIdentity = hash,
                hasSollaRo = null,
                fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)).toInt(),
                fileExtension = displayName?.substringAfterLast('.', "")?.let { ".$it" },
            ))
        }
        songs
    }

    fun closeCursor(cursor: Cursor?) {
        DebugLog.log("LocalMusicProvider", "Cursor closed " + (cursor?.hashCode() ?: 0))
        cursor?.close()
    }

    companion object {

        /**
         * Column projection for audio entries; a cursor built from it indexes its columns in this
         * order.
         */
        val MUSIC_COLUMNS =
                arrayOf<String>(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATE_ADDED,
                        MediaStore.Audio.Media.SIZE)

        fun sanitizeMetadata(metadata: String?): String {
            // Null, empty and the literal "<unknown>" all become an empty string.
            return if (metadata == null || metadata.isEmpty() || metadata == "<unknown>") {
                ""
            } else metadata
        }
    }
}
