/*
 * Creates each playlist row holder as a PlaylistViewHolder over a newly inflated
 * BlockableSwipeItemBinding, paired with a NoSwipe helper built from a drawable resource.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dragsort.DragSortAdapter
import app.dragsort.VideoPlayerControls
import app.swipe2.NoSwipe
import app.ui.binding.BlockableSwipeItemBinding
import recycler.ViewHolder
import com.qualarel.zumba.R

class PlaylistAdapter constructor(manager: VideoPlayerControls) : DragSortAdapter(manager) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the list attaches the row view itself.
        return PlaylistViewHolder(BlockableSwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), NoSwipe(R.drawable.playlist_adapter_swipe_helper))
    }
}
