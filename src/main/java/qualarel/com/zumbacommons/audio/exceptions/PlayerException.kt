/*
 * Exception for a failed song load that carries the song id, music id and uri, and a flag for
 * whether the error is unrecoverable. Its message is built once from songId, songUri and the
 * cause's message. The constructor is private, so callers go through the companion factories.
 * combineWithThrowable takes any failure and returns a single PlayerException without nesting one
 * inside another.
 */
package qualarel.com.zumbacommons.audio.exceptions

import android.net.Uri

class PlayerException private constructor(
    override val cause: Throwable?,
    val songId: String?,
    private val songUri: String?,
    val musicId: String?,
    val isUnrecoverableError: Boolean = false,
) : Throwable("There was a problem when loading song with id: $songId and uri: $songUri. Error message: ${cause?.message}", cause) {

    /**
     * The fields are vals, so this returns a new instance whose message is rebuilt from the new
     * uri. A null uri keeps the old one: an exception with uri "a" updated with null still reports
     * "a".
     */
    private fun withUpdatedUri(uri: String?) = PlayerException(
        cause = cause,
        songId = songId,
        songUri = uri ?: songUri,
        musicId = musicId,
        isUnrecoverableError = isUnrecoverableError,
    )

    companion object {
        // Leaves songUri null, so the message reads "uri: null".
        fun simpleException(
            cause: Throwable,
            songId: String?,
            musicId: String?,
            isUnrecoverableError: Boolean = false,
        ) = PlayerException(
            cause = cause,
            songId = songId,
            songUri = null,
            musicId = musicId,
            isUnrecoverableError = isUnrecoverableError,
        )

        fun withSongUri(
            cause: Throwable,
            songId: String?,
            songUri: String?,
            musicId: String?,
            isUnrecoverableError: Boolean = false,
        ) = PlayerException(
            cause = cause,
            songId = songId,
            songUri = songUri,
            musicId = musicId,
            isUnrecoverableError = isUnrecoverableError,
        )

        // An existing PlayerException is not wrapped again. Its songId and musicId are kept, the
        // uri is replaced, and it becomes unrecoverable if it was already or the caller says so.
        fun combineWithThrowable(
            cause: Throwable,
            songId: String,
            uri: Uri?,
            musicId: String?,
            isUnrecoverableError: Boolean = false,
        ): PlayerException =
            when (cause) {
                is PlayerException -> cause.withUpdatedUri(uri?.toString()).let {
                    // isUnrecoverableError cannot change after construction, so raising the flag
                    // means building another instance. The flag can be raised here but never
                    // cleared.
                    if (isUnrecoverableError && !it.isUnrecoverableError) {
                        PlayerException(it.cause, it.songId, it.songUri, it.musicId, isUnrecoverableError = true)
                    } else {
                        it
                    }
                }
                else -> withSongUri(
                    cause = cause,
                    songId = songId,
                    songUri = uri?.toString(),
                    musicId = musicId,
                    isUnrecoverableError = isUnrecoverableError,
                )
            }
    }
}
