/*
 * Binds a VideoItemViewModel to a swipeable video row. It shows the video through the base class,
 * then connects three click sources and two model streams to ActionConsumer-wrapped handlers.
 * Every subscription is added to the holder's worker CompositeDisposable, so disposing or clearing
 * that container stops all of them together. Clicks are throttled to the first in each 500 ms
 * window on the computation scheduler.
 */
package app.video4

import android.view.View
import app.audio2.LambdaAdapter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.favourites.FavouriteEventConsumer
import app.image.ImageLoader
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions as ErrorUtils
import app.videoitem.VideoItem
import io.reactivex.rxjava3.internal.observers.LambdaObserver as ConsumerObserver
import io.reactivex.rxjava3.schedulers.Schedulers as SchedulerProvider
import io.reactivex.rxjava3.internal.functions.Functions
import app.swipe2.ActionConsumer
import app.swipe2.MediaActionFunction
import app.swipe2.TrackAnimationFunction
import io.reactivex.rxjava3.core.Observable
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
     * typeFavorite is always 1 and bind's when has only an else branch, so every item goes to
     * bindVideoItem. Any AdapterItem that is not a VideoItemViewModel fails the cast with a
     * ClassCastException.
     */
    val typeFavorite: Int

    constructor(binding: SwipeExtendedBinding, imageLoader: ImageLoader, placeholderId: Int) : super(binding.video, binding, imageLoader) {
        this.typeFavorite = 1
        binding.itemVideoSwipeableAction.setImageResource(placeholderId)
    }

    override fun bind(item: AdapterItem) {
        when (this.typeFavorite) {
            else -> run {
                val videoItem = item as VideoItemViewModel
                bindVideoItem(videoItem)
            }
        }
    }

    open fun bindVideoItem(item: VideoItemViewModel) {
        val binding = this.binding as SwipeExtendedBinding
        // The base class receives an anonymous VideoItem built from the model's video, its
        // favourite flow and its ratings-indicator stream.
        bindVideo(object : VideoItem(item.video, item.isFavoritedFlow, item.showRatingsIndicator as Observable<Boolean>) {})

        val unit = TimeUnit.MILLISECONDS
        val scheduler = SchedulerProvider.computation()
        val onError = Functions.ON_ERROR_MISSING

        // ON_ERROR_MISSING means an upstream error is passed to RxJavaPlugins.onError as an
        // OnErrorNotImplementedException instead of being handled here.
        val actionClicks = ConsumerObserver(ActionConsumer(MediaActionFunction(item, 0), 8), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // throttleFirst lets the first click through and drops the rest for 500 ms. For example,
        // taps at 0, 200 and 600 ms deliver only those at 0 and 600.
        binding.video.itemVideoAction.clicks()
                .throttleFirst(500L, unit, scheduler)
                .subscribe(actionClicks)
        // The cast requires worker to be a CompositeDisposable and throws otherwise.
        val disposables = this.worker as CompositeDisposable
        actionClicks.addTo(disposables)

        val containerClicks = ConsumerObserver(ActionConsumer(MediaActionFunction(item, 1), 9), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        binding.video.itemVideoContainer.clicks()
                .throttleFirst(500L, unit, scheduler)
                .subscribe(containerClicks)
        containerClicks.addTo(disposables)

        val swipeableActionClicks = ConsumerObserver(ActionConsumer(LoginStepFunction(11, binding, item), 10), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        binding.itemVideoSwipeableAction.clicks()
                .throttleFirst(500L, unit, scheduler)
                .subscribe(swipeableActionClicks)
        swipeableActionClicks.addTo(disposables)

        // Only events for which MediaActionFunction in mode 2 returns exactly true pass the
        // filter; false or null results are dropped.
        val favouriteEvents = io.reactivex.rxjava3.functions.Predicate<Any> { MediaActionFunction(item, 2)(it) == true }
        val addedToFavsObserver = ConsumerObserver(ActionConsumer(TrackAnimationFunction(binding, 0), 6), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Subscribing may only fail with a NullPointerException, so any other failure is wrapped in one
        try {
            (item.addedToFavsObservable as Observable<Any>).filter(favouriteEvents).subscribe(addedToFavsObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // throwIfFatal rethrows VM-level fatal errors unchanged. Other errors are first
            // reported to the global RxJava error handler and only then wrapped.
            ErrorUtils.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
        // The observer is tracked only after subscribe returns normally.
        addedToFavsObserver.addTo(disposables)

        val actionsEnabledObserver = ConsumerObserver(ActionConsumer(TrackAnimationFunction(binding, 1), 7), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // No filter is applied here, so every emission of areActionsEnabled reaches
        // TrackAnimationFunction in mode 1.
        item.areActionsEnabled.subscribe(actionsEnabledObserver)
        actionsEnabledObserver.addTo(disposables)
    }
}
