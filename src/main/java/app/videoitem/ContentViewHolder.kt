/*
 * Binds a row for an unavailable video in one of two layouts, picked by the constructor that built
 * the holder. The swipe layout wires an options button, a swipe action and an enabled-state stream
 * from the item. The frame layout sends content clicks and presses on its image to a
 * PlaylistEventConsumer. Both layouts set the title through bindTitle, and every subscription goes
 * into the worker CompositeDisposable.
 */
package app.videoitem

import managers.adapter.AdapterItem
import app.dragsort.DraggableItem
import app.playback2.UnavailableVideoItem as PlaybackUnavailableVideoItem
import app.playlist.PlaylistEventConsumer
import app.playlist.reorder.UnavailableVideoReorderItem
import io.reactivex.rxjava3.internal.functions.Functions
import app.swipe2.BindableHolder
import androidx.viewbinding.ViewBinding
import app.ui.binding.FrameListItemBinding
import app.ui.binding.SwipeListItemBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.view.MotionEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ContentViewHolder(
    val itemBinding: FrameListItemBinding,
    root: ViewBinding,
    marker: Byte
) : BindableHolder(root, 0), DraggableItem {

    /**
     * 0 means the swipe layout and 1 the frame layout. bind casts the item and the binding by this
     * value, so an item of the wrong type throws ClassCastException.
     */
    var viewType: Int = 0

    /**
     * The marker byte only keeps the primary signature apart from this one; viewType is set after
     * delegation.
     */
    constructor(itemBinding: FrameListItemBinding, root: ViewBinding) : this(itemBinding, root, 0) {
        this.viewType = 1
    }

    /**
     * extendedPanel becomes itemBinding, so bindTitle writes into the panel inside the swipe row.
     */
    constructor(binding: SwipeListItemBinding) : this(binding.extendedPanel, binding, 0) {
        this.viewType = 0
    }

    override fun bind(item: AdapterItem) {
        when (viewType) {
            0 -> {
                // The swipe row shows the player's unavailable video (ItemViewTypeFactory 3); the frame row is the reorder row.
                val reorderItem = item as PlaybackUnavailableVideoItem
                val swipeBinding = binding as SwipeListItemBinding
                bindTitle(reorderItem)

                val unit = TimeUnit.MILLISECONDS
                val scheduler = Schedulers.computation()
                val errorConsumer = Functions.ERROR_CONSUMER

                // throttleFirst lets the first tap through and drops taps for the next 500 ms, so
                // taps at 0, 200 and 600 ms call onShowVideoOptions at 0 and at 600.
                val actionClicks = swipeBinding.extendedPanel.image.clicks()
                    .throttleFirst(500L, unit, scheduler)
                val actionSubscriber = actionClicks.subscribe({ reorderItem.onShowVideoOptions(reorderItem.unavailableVideo) }, errorConsumer)
                (worker as CompositeDisposable).add(actionSubscriber)

                val swipeClicks = swipeBinding.image.clicks()
                    .throttleFirst(500L, unit, scheduler)
                val swipeSubscriber = swipeClicks.subscribe({
                    // The row closes before the item handles the swipe action.
                    swipeBinding.swipeLayout.close(true, true)
                    reorderItem.onSwipeAction(reorderItem.unavailableVideo)
                }, errorConsumer)
                (worker as CompositeDisposable).add(swipeSubscriber)

                val stateSubscriber = reorderItem.areActionsEnabled.subscribe({ enabled -> setActionsEnabled(swipeBinding, enabled) }, errorConsumer)
                (worker as CompositeDisposable).add(stateSubscriber)
            }
            else -> {
                val unavailableItem = item as UnavailableVideoReorderItem
                val frameBinding = binding as FrameListItemBinding
                bindTitle(unavailableItem)

                // Clicks and touches share one stream. Only ACTION_DOWN touches pass, so the image
                // reacts when pressed, not on each move or on release.
                val containerEvents = frameBinding.containerContent.clicks()
                val actionEvents = frameBinding.image.touches()
                val events = Observable.merge(
                    containerEvents,
                    actionEvents.filter { it.action == MotionEvent.ACTION_DOWN }
                )
                val subscriber = events.subscribe(PlaylistEventConsumer(3, unavailableItem, this), Functions.ERROR_CONSUMER)
                (worker as CompositeDisposable).add(subscriber)
            }
        }
    }

    fun bindTitle(item: UnavailableVideoItem) {
        // The base bind runs first; then the title comes from the item's video name.
        super.bind(item)
        itemBinding.textTitle.text = item.unavailableVideo.name
    }

    /** Actions off: the swipe action and the options button are disabled and dimmed. */
    private fun setActionsEnabled(swipeBinding: SwipeListItemBinding, enabled: Boolean) {
        for (view in listOf(swipeBinding.image, swipeBinding.extendedPanel.image)) {
            view.isEnabled = enabled
            view.alpha = if (enabled) 1f else 0.5f
        }
    }
}
