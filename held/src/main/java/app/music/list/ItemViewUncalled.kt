/*
 * Builds one list row view in one of four setups, and the constructor that runs picks the setup.
 * The context-and-mode constructor inflates the blockable swipe layout around a MusicViewHolder.
 * The two factory constructors set up a VideoViewHolder with the factory's imageLoader. Every
 * setup marks its holder selected and packs two actions, indexed 0 and 1, plus a HolderCallback
 * into an ItemViewCallbacks that getCallbacks hands back.
 */
package app.music.list

import android.content.Context
import android.view.LayoutInflater
import app.adapter.AdapterItemView
import app.adapter.ItemViewCallbacks
import app.callbacks.HolderCallback
import app.music3.MusicViewHolder
import app.swipe2.NoSwipe
import app.ui.binding.BlockableSwipeItemBinding
import app.ui.binding.ExtendedPanelBinding
import app.ui.binding.SwipeExtendedBinding
import app.video4.VideoViewHolder

class ItemView : AdapterItemView {
    private val mode: Int
    private val callbacks: ItemViewCallbacks

    /**
     * Mode 2 builds a holder from the binding alone with SwipeItemAction handlers. Any other
     * value, including the 0 that ItemViewFactory passes, gets a NoSwipe holder and
     * MusicItemAction handlers.
     */
    constructor(context: Context, mode: Int) : super(context) {
        this.mode = mode
        when (mode) {
            2 -> {
                val itemView = BlockableSwipeItemBinding.inflate(LayoutInflater.from(context), this, true)
                val viewHolder = MusicViewHolder(itemView)
                viewHolder.selected = true

                callbacks = ItemViewCallbacks(
                    SwipeItemAction(viewHolder, 0),
                    SwipeItemAction(viewHolder, 1),
                    HolderCallback(viewHolder, 25)
                )
            }
            else -> {
                val itemView = BlockableSwipeItemBinding.inflate(LayoutInflater.from(context), this, true)
                val viewHolder = MusicViewHolder(itemView, NoSwipe(2131230888), 0)
                viewHolder.selected = true

                callbacks = ItemViewCallbacks(
                    MusicItemAction(viewHolder, 0),
                    MusicItemAction(viewHolder, 1),
                    HolderCallback(viewHolder, 23)
                )
            }
        }
    }

    constructor(factory: ImageLoaderViewFactoryImpl, context: Context) : super(context) {
        this.mode = 1
        // Inflating without attaching returns the inflated view itself rather than this parent,
        // which bind needs; addView then attaches it.
        val itemView = LayoutInflater.from(context).inflate(2131558606, this, false)
        addView(itemView)

        val viewHolder = ExtendedPanelBinding.bind(itemView)

        val videoViewHolder = VideoViewHolder(viewHolder, viewHolder, factory.imageLoader)
        viewHolder.startImage.setImageResource(2131230888)
        videoViewHolder.selected = true

        callbacks = ItemViewCallbacks(
            ExtendedItemAction(videoViewHolder, 0),
            ExtendedItemAction(videoViewHolder, 1),
            HolderCallback(videoViewHolder, 24)
        )
    }

    constructor(factory: ImageLoaderViewFactory, context: Context) : super(context) {
        this.mode = 3
        val itemView = SwipeExtendedBinding.inflate(LayoutInflater.from(context), this, true)
        val viewHolder = VideoViewHolder(itemView, factory.imageLoader, 2131231129)
        viewHolder.selected = true

        callbacks = ItemViewCallbacks(
            SwipeExtendedItemAction(viewHolder, 0),
            SwipeExtendedItemAction(viewHolder, 1),
            HolderCallback(viewHolder, 27)
        )
    }

    /**
     * Returns the callbacks fixed at construction, so every call hands out the same instance.
     */
    override fun getCallbacks(): ItemViewCallbacks = callbacks

}
