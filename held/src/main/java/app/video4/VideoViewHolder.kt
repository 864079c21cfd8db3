package app.video4

import android.view.View
import app.audio2.LambdaAdapter
import app.debug.DebugLog
import app.favourites.FavouriteEventConsumer
import app.image.ImageLoader
import managers.adapter.AdapterItem
import app.rx.disposable.CompositeDisposable
import app.rx.errors.ErrorUtils
import app.rx.observable.ObserverWrapper
import app.rx.observer.ConsumerObserver
import app.rx.scheduler.SchedulerProvider
import app.support2.Functions
import app.swipe2.ActionConsumer
import app.swipe2.MediaActionFunction
import app.swipe2.TrackAnimationFunction
import app.ui.base.ViewBinding
import app.ui.binding.ExtendedPanelBinding
import app.ui.binding.SwipeExtendedBinding
import app.video.section.VideoItemViewModel
import app.videoitem.VideoItemStateAction
import app.videoitem.VideoItemViewHolder
import login2.LoginStepFunction
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

public open class VideoViewHolder : VideoItemViewHolder {
    /**
     * 0 for holders built from ExtendedPanelBinding and 1 for swipeable ones; bind casts the item
     * by this flag, so a mismatched item throws ClassCastException.
     */
    val typeFavorite: Int

    constructor(binding: ExtendedPanelBinding, fragmentBinding: ViewBinding, imageLoader: ImageLoader) : super(binding, fragmentBinding, imageLoader) {
        this.typeFavorite = 0
    }

    constructor(binding: SwipeExtendedBinding, imageLoader: ImageLoader, placeholderId: Int) : super(binding.video, binding, imageLoader) {
        this.typeFavorite = 1
        binding.itemVideoSwipeableAction.setImageResource(placeholderId)
    }

    override fun bind(item: AdapterItem) {
        when (this.typeFavorite) {
            0 -> {
                val videoItem = item as FavoriteVideoItem
                bindFavoriteItem(videoItem)
            }
            else -> run {
                val videoItem = item as VideoItemViewModel
                bindVideoItem(videoItem)
            }
        }
    }

    open fun bindVideoItem(item: VideoItemViewModel) {
        // Only the SwipeExtendedBinding constructor sets the flag that routes here, so this cast
        // holds for holders it built.
        val binding = this.binding as SwipeExtendedBinding
        bindVideo(item)

        val unit = TimeUnit.MILLISECONDS
        val scheduler = SchedulerProvider.computation
        val onError = Functions.errorConsumer

        val actionClicks = ConsumerObserver(ActionConsumer(MediaActionFunction(item, 0), 8), onError)
        // Only the first click in each 500 ms window is handled, timed on the computation
        // scheduler, so a double tap fires one action.
        binding.video.itemVideoAction.clicks()
                .throttleFirst(500L, unit, scheduler)
                .subscribe(actionClicks)
        val disposables = this.disposables as CompositeDisposable
        actionClicks.addTo(disposables)

        val containerClicks = ConsumerObserver(ActionConsumer(MediaActionFunction(item, 1), 9), onError)
        binding.video.itemVideoContainer.clicks()
                .throttleFirst(500L, unit, scheduler)
                .subscribe(containerClicks)
        containerClicks.addTo(disposables)

        val swipeableActionClicks = ConsumerObserver(ActionConsumer(LoginStepFunction(11, binding, item), 10), onError)
        binding.itemVideoSwipeableAction.clicks()
                .throttleFirst(500L, unit, scheduler)
                .subscribe(swipeableActionClicks)
        swipeableActionClicks.addTo(disposables)

        val favouriteEvents = FavouriteEventConsumer(MediaActionFunction(item, 2), 28)
        val addedToFavsObserver = ConsumerObserver(ActionConsumer(TrackAnimationFunction(binding, 0), 6), onError)
        // Subscribing may only fail with a NullPointerException, so any other failure is wrapped in one
        try {
            item.addedToFavsObservable.subscribe(ObserverWrapper(addedToFavsObserver, favouriteEvents, 0))
        } catch (e: NullPointerException) {
            // A NullPointerException is rethrown unchanged so it is not wrapped a second time.
            throw e
        } catch (e: Throwable) {
            // This runs before reporting, so an error it rethrows is neither logged nor wrapped.
            ErrorUtils.throwIfFatal(e)
            DebugLog.reportError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            // The original failure stays reachable through getCause of the thrown exception.
            npe.initCause(e)
            throw npe
        }
        addedToFavsObserver.addTo(disposables)

        val actionsEnabledObserver = ConsumerObserver(ActionConsumer(TrackAnimationFunction(binding, 1), 7), onError)
        // Not throttled: every value from areActionsEnabled reaches the observer.
        item.areActionsEnabled.subscribe(actionsEnabledObserver)
        actionsEnabledObserver.addTo(disposables)
    }

    open fun bindFavoriteItem(item: FavoriteVideoItem) {
        val binding = this.binding as ExtendedPanelBinding
        bindVideo(item)

        val onError = Functions.errorConsumer

        val selectionObserver = ConsumerObserver(LambdaAdapter(VideoItemStateAction(binding, 1), 4), onError)
        item.isSelected.subscribe(selectionObserver)
        val disposables = this.disposables as CompositeDisposable
        selectionObserver.addTo(disposables)

        val containerClicks = ConsumerObserver(LambdaAdapter(CallbackDialog(item, 0), 5), onError)
        // Unlike the swipeable layout, these clicks are not throttled, so each tap is delivered.
        binding.itemVideoContainer.clicks().subscribe(containerClicks)
        containerClicks.addTo(disposables)

        val itemVideoAction: View = binding.itemVideoAction
        val actionClicks = ConsumerObserver(LambdaAdapter(CallbackDialog(item, 1), 6), onError)
        itemVideoAction.clicks().subscribe(actionClicks)
        actionClicks.addTo(disposables)
        // Skips pending drawable state animations, so a reused view does not animate from the
        // previous item's state.
        itemVideoAction.jumpDrawablesToCurrentState()
    }
}
