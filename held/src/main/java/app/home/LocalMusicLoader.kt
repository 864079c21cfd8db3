package app.home

import android.content.Context
import android.provider.MediaStore
import app.account.FunctionReferenceAdapter
import app.player.TaskCallable
import com.qualarel.zumba.preferences.Preferences
import consumers.CursorCloser
import single.CursorSingle

class LocalMusicLoader(
        val context: Context, val appPreferences: Preferences) {

    // Queries the media store, converts the cursor and closes it afterwards.
    fun loadLocalMusic(location: List<String>): CursorSingle {
        val cursorQuery = TaskCallable(7, this, location)
        // The descriptor string must match convertCursorToLocalMusic's signature: it takes a
        // Cursor and returns a Single.
        val convertReference = FunctionReferenceAdapter(1, this, LocalMusicLoader::class.java, "convertCursorToLocalMusic",
                "convertCursorToLocalMusic(Landroid/database/Cursor;)Lio/reactivex/Single;", 0, 16)
        val converter = RxFunctionAdapter(convertReference, 9)
        val closeReference = FunctionReferenceAdapter(1, this, LocalMusicLoader::class.java, "closeCursor",
                "closeCursor(Landroid/database/Cursor;)V", 0, 17)
        val cursorCloser = CursorCloser(29, closeReference)
        // Query, conversion and closing are passed together, so the closer takes part in the same
        // pipeline as the conversion.
        return CursorSingle(cursorQuery, converter, cursorCloser)
    }

    /** [loadLocalMusic] for these media ids; an empty list reads every song. */
    fun loadSongsFromProvider(ids: List<String>): CursorSingle = loadLocalMusic(ids)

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
