/*
 * Shows a reduced video sheet for an unavailable playlist video, as a BaseLifecycleFragment with
 * its own layout rather than the shared video sheet. The view is inflated with the BottomSheet
 * theme, bound through BottomSheetVideoBinding, and filled from the UnavailableVideo argument.
 * Only the title, remove and replace stay visible, and both actions pass the video's id to
 * removePlaylistVideo or replacePlaylistVideo.
 */
package app.video.bottomsheet

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.player.state.BaseLifecycleFragment
import fragments.requireArgs
import bundles.getParcelableCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.BottomSheetVideoBinding
import com.meldetor.shared.api.model.UnavailableVideo
import app.ui3.setVisibilityOrHide
import app.common.createViewBinding
import com.jakewharton.rxbinding4.view.clicks

class VideoUnavailableBottomSheet : BaseLifecycleFragment() {

    /**
     * Bound to the view returned by onCreateView, so bottomsheet_unavailable_video must hold the
     * ids that BottomSheetVideoBinding expects.
     */
    private val binding by createViewBinding(BottomSheetVideoBinding::bind)

    companion object {
        val TAG = VideoUnavailableBottomSheet::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), R.style.BottomSheet)
        // Cloning the inflater with the themed wrapper makes the inflated views resolve their
        // attributes from R.style.BottomSheet.
        val specialLayoutInflater = inflater.cloneInContext(contextThemeWrapper)

        return specialLayoutInflater.inflate(R.layout.bottomsheet_unavailable_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // A missing unavailable_video argument throws through the !!.
            val video = requireArgs().getParcelableCompat("unavailable_video", UnavailableVideo::class.java)!!

            videoBsReplace.setVisibilityOrHide(2, true)
            videoBsRemove.setVisibilityOrHide(2, true)

            statsBinding.title.text = video.name

            statsBinding.run {
                tooltipContainer.setVisibilityOrHide(2, false)
                ratingViewsContainer.setVisibilityOrHide(2, false)
            }

            // Every other action and the stats extras are hidden, leaving only the title, remove
            // and replace.
            videoBsAddToPlaylist.setVisibilityOrHide(2, false)
            videoBsTitle.setVisibilityOrHide(2, false)
            videoBsFavUnfav.setVisibilityOrHide(2, false)
            videoBsAddSongToPlaylist.setVisibilityOrHide(2, false)
            videoBsRelatedSong.setVisibilityOrHide(2, false)
            videoBsChoreoNotes.setVisibilityOrHide(2, false)
            videoBsPushVideo.setVisibilityOrHide(2, false)

            // Remove and replace actions for the playlist video
            val playlistVideoId = video.id

            videoBsRemove.clicks().let { click ->
                click.observeWith {
                    removePlaylistVideo(playlistVideoId)
                }
            }

            videoBsReplace.clicks().let { click ->
                click.observeWith {
                    replacePlaylistVideo(playlistVideoId)
                }
            }
        }
    }
}
