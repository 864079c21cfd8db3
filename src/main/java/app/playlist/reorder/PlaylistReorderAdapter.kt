/*
 * Builds the rows for the drag-sortable playlist reorder list. getItemViewType gives each item in
 * the differ's current list a number, and onCreateViewHolder reads that number to choose a layout
 * and holder. In both branches the row's image view is set to the drag handle icon.
 */
package app.playlist.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.qualarel.zumba.R
import app.ui.binding.ExtendedPanelBinding
import app.ui.binding.FrameListItemBinding
import app.dragsort.DragSortAdapter
import recycler.ViewHolder
import app.image.ImageLoader
import app.videoitem.ContentViewHolder

class PlaylistReorderAdapter(
    private val imageLoader: ImageLoader,
    dragResultCallback: PlaylistReorderDataSource
) :
    DragSortAdapter(dragResultCallback) {

  /**
   * The when has no else, so PlaylistReorderItem has exactly these two subtypes; the numbers must
   * match the branches in onCreateViewHolder().
   */
  override fun getItemViewType(position: Int): Int {
    // The cast throws ClassCastException if the differ holds anything that is not a
    // PlaylistReorderItem.
    val item = differ.currentList[position] as PlaylistReorderItem
    return when (item) {
      is PlaylistVideoReorderItem -> 0
      is UnavailableVideoReorderItem -> 1
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Type 0 inflates extended_panel with a PlaylistVideoReorderViewHolder, and type 1 inflates
    // frame_list_item with a ContentViewHolder. Any other number throws, so getItemViewType must
    // only return 0 or 1.
    val holder = when (viewType) {
      0 -> {
        val itemBinding = ExtendedPanelBinding.bind(
            inflater.inflate(R.layout.extended_panel, parent, false)
        )
        val image: ImageView = itemBinding.itemVideoAction
        // The same binding is passed twice: once as the typed ExtendedPanelBinding and once as the
        // generic ViewBinding that the holder also takes.
        PlaylistVideoReorderViewHolder(itemBinding, itemBinding, imageLoader)
          .apply {
            image.setImageResource(R.drawable.ic_drag_handle)
          }
      }
      1 -> {
        val itemBinding = FrameListItemBinding.bind(
            inflater.inflate(R.layout.frame_list_item, parent, false)
        )
        val image: ImageView = itemBinding.image
        ContentViewHolder(itemBinding, itemBinding)
          .apply {
            image.setImageResource(R.drawable.ic_drag_handle)
          }
      }
      else -> throw IllegalStateException("Unknown item type")
    }
    return holder
  }
}
