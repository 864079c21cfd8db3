package app.core4

import android.content.Context

/**
 * Starts and stops the media service for a playback session; the audio session stops the
 * service through it when the session ends with stopService.
 */
class PlaybackHelper(val kind: Int) {
    fun stopMediaService(context: Context) {
        DataFlow.stopMediaService(context)
    }

    companion object {
        /**
         * The playlist a PlaylistFeedbackDialog was opened for: its "extra_playlist_id" argument, the
         * key the feedback screen (app.feedback.ViewModelProvider) reads. ItemBinderA to E read it.
         */
        @JvmStatic
        fun getPlaylistId(dialog: app.playlist.feedback.PlaylistFeedbackDialog): Long =
            dialog.requireArguments().getLong("extra_playlist_id")
    }
}
