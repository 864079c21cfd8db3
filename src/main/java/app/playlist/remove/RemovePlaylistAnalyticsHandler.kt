/*
 * Handles clicks in the remove-playlist dialog by logging an analytics event chosen by playlist
 * type and by kind; the click value itself is not used. Kind 0 is the cancel button and also
 * dismisses the dialog, while every other kind, which the dialog uses for delete, only logs and
 * leaves closing to the result handlers.
 */
package app.playlist.remove

import app.analytics2.AnalyticsEvent
import app.playlist2.PlaylistType

class RemovePlaylistAnalyticsHandler(private val playlistType: PlaylistType,
                                     private val fragment: RemovePlaylistDialog,
                                     private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?): Unit {
        when (kind) {
            0 -> {
                when (playlistType) {
                    PlaylistType.MUSIC -> {
                        fragment.analytics.trackEvent(AnalyticsEvent.PLAYLIST,
                                "playlist_deletion_cancelled")
                    }
                    PlaylistType.VIDEO -> {
                        fragment.analytics.trackEvent(AnalyticsEvent.VIDEO_PLAYLIST,
                                "video_playlist_deletion_cancelled")
                    }
                }

                // Only the cancel path dismisses here; after delete, the dialog stays open until
                // the removal succeeds or fails.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                when (playlistType) {
                    PlaylistType.MUSIC -> {
                        fragment.analytics.trackEvent(AnalyticsEvent.PLAYLIST,
                                "playlist_deleted")
                    }
                    PlaylistType.VIDEO -> {
                        fragment.analytics.trackEvent(AnalyticsEvent.VIDEO_PLAYLIST,
                                "delete_video_playlist")
                    }
                }
            }
        }
    }
}
