/*
 * Builds the video player's list rows, with each instance fixed to one row kind by its index.
 * Index 0 accepts VideoTagItem and creates a PlaylistAdapterViewHolder over the video details
 * layout. Any other index accepts VideoItemViewModel and creates a VideoViewHolder over the
 * extended swipe layout. The holders take the span creator or image loader from the activity
 * passed in, so each delegate is tied to one activity.
 */
package app.player.support

import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.qualarel.zumba.R
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import app.ui.binding.SwipeExtendedBinding
import app.ui.binding.VideoDetailsBinding
import app.video.presenter.VideoTagItem
import playlist.ui.PlaylistAdapterViewHolder
import app.video4.VideoViewHolder
import app.video.section.VideoItemViewModel

class VideoPlayerItemDelegate(
    val activity: VideoPlayerActivity,
    val index: Int,
) : AdapterDelegate {

    override fun accepts(baseAdapterItem: AdapterItem): Boolean = when (index) {
        0 -> baseAdapterItem is VideoTagItem
        else -> baseAdapterItem is VideoItemViewModel
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder = when (index) {
        0 -> {
            // With attachToRoot set to false, the row is only inflated against the parent's layout
            // params, and the adapter attaches it itself.
            val binding = VideoDetailsBinding.inflate(inflater, parent, false)
            PlaylistAdapterViewHolder(
                binding = binding,
                spanCreator = activity.spanCreator,
            )
        }
        else -> {
            val binding = SwipeExtendedBinding.inflate(inflater, parent, false)
            VideoViewHolder(
                binding = binding,
                imageLoader = activity.imageLoader,
                placeholderId = R.drawable.adaptive_image_compact,
            )
        }
    }
}
