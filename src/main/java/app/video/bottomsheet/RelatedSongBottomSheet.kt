/*
 * Configures the shared video sheet for related songs, sending add-song clicks to the view model's
 * onAddRelatedSongClicked.
 */
package app.video.bottomsheet

import android.os.Bundle
import android.view.View
import app.ui3.setVisibilityOrHide
import com.jakewharton.rxbinding4.view.clicks

class RelatedSongBottomSheet : VideoBottomSheetFragment() {

    companion object {
        val TAG = RelatedSongBottomSheet::class.java.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // The add-song action shows only when the video has related music, and the
            // related-song action stays hidden in every case.
            videoBsAddSongToPlaylist.setVisibilityOrHide(2, video.relatedMusic != null)
            videoBsRelatedSong.setVisibilityOrHide(2, false)

            videoBsAddSongToPlaylist.clicks().let { click ->
                click.observeWith {
                    viewModel.onAddRelatedSongClicked()
                }
            }
        }
    }
}
