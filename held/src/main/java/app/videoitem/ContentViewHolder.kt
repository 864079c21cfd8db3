package app.videoitem

import managers.adapter.AdapterItem
import app.dragsort.DraggableItem
import app.playback2.UnavailableVideoItem as PlaybackUnavailableVideoItem
import app.playlist.PlaylistEventConsumer
import app.playlist.reorder.UnavailableVideoReorderItem
import app.support2.Functions
import app.swipe2.BindableHolder
import app.ui.binding.ViewBinding
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import audio.session.PlaybackAction
import app.ui.binding.FrameListItemBinding
import app.ui.binding.SwipeListItemBinding
import com.bumptech.glide.UiSupportUtils
import app.effects.ComposeLambda
import flows.Observable
import app.audio2.CheckMapper
import app.audio2.LambdaAdapter
import observers.ConsumerSubscriber
import operators.MappedObservable
import schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * One holder for two layouts: viewType 0 is the swipe reorder row, 1 the plain frame row.
 */
class ContentViewHolder(
    val itemBinding: FrameListItemBinding,
    root: ViewBinding,
    marker: Byte
) : BindableHolder(root, 0), DraggableItem {

    var viewType: Int = 0

    /**
     * The primary constructor leaves viewType at 0, so this constructor sets it afterwards.
     */
    constructor(itemBinding: FrameListItemBinding, root: ViewBinding) : this(itemBinding, root, 0) {
        this.viewType = 1
    }

    /**
     * The swipe layout's video sub-binding supplies the title and action views.
     */
    constructor(binding: SwipeListItemBinding) : this(binding.extendedPanel, binding, 0) {
        this.viewType = 0
    }

    /**
     * The casts follow viewType; an item or binding of the other layout throws ClassCastException.
     */
    override fun bind(item: AdapterItem) {
        when (viewType) {
            0 -> {
                val reorderItem = item as UnavailableVideoReorderItem
                val swipeBinding = binding as SwipeListItemBinding
                bindTitle(reorderItem)

                val unit = TimeUnit.MILLISECONDS
                val scheduler = Schedulers.computation
                val errorConsumer = Functions.ERROR_CONSUMER

                // throttleFirst passes the first click and drops further clicks for 500 ms on the
                // computation scheduler, so a double tap acts once.
                val actionClicks = UiSupportUtils.clicks(swipeBinding.extendedPanel.image)
                    .throttleFirst(500L, unit, scheduler)
                val actionSubscriber = ConsumerSubscriber(PlaybackAction(12, ComposeLambda(reorderItem, 6)), errorConsumer)
                actionClicks.subscribe(actionSubscriber)
                // Each subscriber is added to worker so it is disposed with the holder's other
                // bindings.
                UiSupportUtils.addTo(actionSubscriber, worker)

                val swipeClicks = UiSupportUtils.clicks(swipeBinding.image)
                    .throttleFirst(500L, unit, scheduler)
                val swipeSubscriber = ConsumerSubscriber(
                    PlaybackAction(13, LambdaDispatcher(15, swipeBinding, reorderItem)),
                    errorConsumer
                )
                swipeClicks.subscribe(swipeSubscriber)
                UiSupportUtils.addTo(swipeSubscriber, worker)

                val stateSubscriber = ConsumerSubscriber(PlaybackAction(14, ComposeLambda(swipeBinding, 7)), errorConsumer)
                // State changes restyle the swipe row for as long as the subscription in worker
                // lives.
                reorderItem.stateChanges.subscribe(stateSubscriber)
                UiSupportUtils.addTo(stateSubscriber, worker)
            }
            else -> {
                val unavailableItem = item as PlaybackUnavailableVideoItem
                val frameBinding = binding as FrameListItemBinding
                bindTitle(unavailableItem)

                val containerEvents = UiSupportUtils.clickEvents(frameBinding.containerContent)
                val actionEvents = UiSupportUtils.touchEvents(frameBinding.image)
                // Container clicks and mapped action touches feed one consumer, so both reach the
                // same event handler.
                val events = Observable.merge(
                    containerEvents,
                    MappedObservable(actionEvents, LambdaAdapter(CheckMapper(1), 19), 0)
                )
                val subscriber = ConsumerSubscriber(PlaylistEventConsumer(3, unavailableItem, this), Functions.ERROR_CONSUMER)
                events.subscribe(subscriber)
                UiSupportUtils.addTo(subscriber, worker)
            }
        }
    }

    /**
     * Shared by both layouts; the title always comes from the unavailable video's name.
     */
    fun bindTitle(item: UnavailableVideoItem) {
        super.bind(item)
        itemBinding.textTitle.text = item.unavailableVideo.name
    }
}
