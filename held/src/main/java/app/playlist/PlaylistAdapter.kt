package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dragsort.DragSortAdapter
import app.dragsort.VideoPlayerControls
import app.swipe2.SwipeHelper
import app.ui.binding.BlockableSwipeItemBinding
import e4.m0_2

class PlaylistAdapter constructor(manager: VideoPlayerControls) : DragSortAdapter(manager) {
    override fun e(parent: ViewGroup, viewType: Int): m0_2 {
        // Inflated with attachToRoot false so the view is not added to parent here. Each holder
        // gets its own SwipeHelper.
        return PlaylistViewHolder(BlockableSwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), SwipeHelper(2131231425))
    }
}
