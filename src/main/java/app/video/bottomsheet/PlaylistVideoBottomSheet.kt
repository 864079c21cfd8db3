/*
 * Sets up the shared video sheet for a video that sits in a playlist. Remove and replace are
 * shown, related song is hidden, and the toggle action appears only when the presenter's video
 * allows toggling. One playlist video id, read from the arguments, feeds all three click handlers.
 */
package app.video.bottomsheet

import android.os.Bundle
import android.view.View
import fragments.requireArgs
import com.qualarel.zumba.R
import com.meldetor.shared.api.model.ToggleVideoType
import app.ui3.setVisibilityOrHide
import com.jakewharton.rxbinding4.view.clicks

class PlaylistVideoBottomSheet : VideoBottomSheetFragment() {

    companion object {
        val TAG = PlaylistVideoBottomSheet::class.java.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // The !! makes a missing playlist_video_id argument throw here, before any view is
            // configured.
            val videoId = requireArgs().getString("playlist_video_id")!!

            val canToggleVideo = presenter.video.canToggleVideo
            videoBsToggle.setVisibilityOrHide(2, canToggleVideo)
            if (canToggleVideo) {
                // The label follows the video's toggle type: ONE_ON_ONE gives play_bigscreen, and
                // any other type gives play_tablet.
                videoBsToggle.text = getString(
                    if (video.toggleVideoType == ToggleVideoType.ONE_ON_ONE) R.string.play_bigscreen
                    else R.string.play_tablet
                )
            }
            videoBsRemove.setVisibilityOrHide(2, true)
            videoBsReplace.setVisibilityOrHide(2, true)
            videoBsRelatedSong.setVisibilityOrHide(2, false)


            // Each click calls the inherited handler with the same id read above.
            videoBsRemove.clicks().let { click ->
                click.observeWith {
                    removePlaylistVideo(videoId)
                }
            }

            videoBsReplace.clicks().let { click ->
                click.observeWith {
                    replacePlaylistVideo(videoId)
                }
            }

            videoBsToggle.clicks().let { click ->
                click.observeWith {
                    onToggledVideoClick(videoId)
                }
            }
        }
    }

}
