package app.playlist2

import app.ui.binding.ConstraintScreenBinding
import app.ui3.UiViewHelpers as UiHelpers

/**
 * Binds the download state of a playlist song:
 *   [0] isAvailable → show/hide the downloaded icon; hide the progress bar when downloaded
 *   [1] progress    → show/hide & update the progress bar
 */
class PlaylistSongDownloadBinder(
        private val index: Int,
        private val cell: ConstraintScreenBinding
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Index 0 must receive a Boolean and any other index a Float, or the cast throws.
                val isAvailable = value as Boolean
                UiHelpers.setVisibilityOrHide(cell.playlistSongDownloaded, 2, isAvailable)
                if (isAvailable) {
                    UiHelpers.setVisibilityOrHide(cell.playlistSongDownloadProgress, 2, false)
                }
            }
            else -> {
                val progress = value as Float
                UiHelpers.setVisibilityOrHide(cell.playlistSongDownloadProgress, 2, progress > 0f)
                // A fraction is scaled to a percentage, e.g. 0.42f sets the bar to 42.
                cell.playlistSongDownloadProgress.progress = (progress * 100f).toInt()
                // Only an unfinished download hides the downloaded icon; at exactly 1 the icon
                // keeps whatever index 0 set.
                if (progress > 0f && progress < 1f) {
                    UiHelpers.setVisibilityOrHide(cell.playlistSongDownloaded, 2, false)
                }
            }
        }
    }
}
