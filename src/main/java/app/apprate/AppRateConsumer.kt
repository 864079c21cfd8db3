/*
 * Adapts an RxJava Consumer to several callback targets, using the type code to pick the cast
 * applied before the emitted value is forwarded. Codes 0–2 go to AppRateAction; 3, 4 and 7 to
 * DispatchFunction; 8–15 and 17–21 to NavigationCallbacks; 23 to SessionRefreshHandler; and 26 to
 * SwitchLambda. Code 22 ignores the value and starts the delayed startup loads instead, collecting
 * their subscriptions in a shared container. Any other code does nothing.
 */
package app.apprate

import factories.IndexedCallback
import app.download.FunctionWrapper
import app.main.NavigationCallbacks
import app.dispatch5.ComponentBuilder
import app.main.SessionRefreshHandler
import app.home.ActionMapper
import app.home.PageKey
import app.home.PipelineFunction
import app.repository.ApiBackedRepository
import app.filter.FilterSortBy as SortKey
import app.main.AppStartupStreams
import app.inject.SwitchLambda
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

class AppRateConsumer(
    private val target: Any?,
    private val type: Int
) : Consumer<Any> {
    /**
     * If the target's class does not match the cast for its code, the call throws
     * ClassCastException when an item arrives, not at construction.
     */
    override fun accept(o: Any) {
        val b1 = target
        when (type) {
            0, 1, 2 -> {
                (b1 as AppRateAction).invoke(o)
            }
            3, 4 -> {
                (b1 as DispatchFunction).invoke(o)
            }
            7 -> {
                (b1 as DispatchFunction).invoke(o)
            }
            8, 9, 10, 11, 12, 13, 14, 15 -> {
                (b1 as NavigationCallbacks).invoke(o)
            }
            17, 18, 19, 20, 21 -> {
                (b1 as NavigationCallbacks).invoke(o)
            }
            22 -> {
                // Loads the first pages of music and videos after 2 s and the downloaded effects after 4 s
                val startupStreams: ComponentBuilder = (b1 as AppStartupStreams).appStartManager
                val sortKey: SortKey = SortKey.NAME_A_Z
                val musicRepository: ApiBackedRepository = startupStreams.musicRepository
                // Music and videos both use NAME_A_Z and a null first argument, so the two
                // requests differ only in their repository.
                val localPaginationEmitter1: PageKey = PageKey(null as String?, sortKey)
                val musicStream = musicRepository.fetchPage(localPaginationEmitter1).stream
                val musicFilter = FunctionWrapper(ActionMapper(musicRepository, 19), 9)
                // Music items reach the subscription only if they pass the FunctionWrapper
                // predicate; video items are not filtered.
                val filteredMusic = ObservableFilter(musicStream, musicFilter)
                val timeUnit: TimeUnit = TimeUnit.SECONDS
                val scheduler = Schedulers.computation()
                Objects.requireNonNull(timeUnit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // coerceAtLeast(0) would clamp a negative delay to zero. The delay runs on the
                // computation scheduler, so the fetch starts off the calling thread.
                val musicSubscription = filteredMusic.delaySubscription(2L.coerceAtLeast(0L), timeUnit, scheduler).subscribe()
                val imagePathStreamResponse: ApiBackedRepository = startupStreams.videoPageLoader
                val localPaginationEmitter2: PageKey = PageKey(null as String?, sortKey)
                val videoStream = imagePathStreamResponse.fetchPage(localPaginationEmitter2).stream
                Objects.requireNonNull(timeUnit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                val videoSubscription = videoStream.delaySubscription(2L.coerceAtLeast(0L), timeUnit, scheduler).subscribe()
                val downloadedEffects = startupStreams.soundDownloader.downloadedEffects
                Objects.requireNonNull(timeUnit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Effects wait twice as long as music and videos, so they start after the other
                // two loads have begun.
                val delayedEffects = downloadedEffects.delaySubscription(4L.coerceAtLeast(0L), timeUnit, scheduler)
                IndexedCallback(29)
                // Each downloaded effect is ignored here; a failure goes to PipelineFunction 0, the sound effect download logger.
                val pipelineFunction = PipelineFunction(0)
                // LambdaObserver is itself Disposable, which lets it sit in the same container as
                // the two subscriptions returned by subscribe().
                val effectsSubscription = LambdaObserver<Any?>(Functions.emptyConsumer(), Consumer<Throwable> { pipelineFunction(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                delayedEffects.subscribe(effectsSubscription)
                // All three go into one container, so disposing it also cancels any load whose
                // delay has not yet elapsed.
                startupStreams.subscriptions.addAll(musicSubscription, videoSubscription, effectsSubscription)
            }
            23 -> {
                (b1 as SessionRefreshHandler).invoke(o)
            }
            26 -> {
                (b1 as SwitchLambda).invoke(o)
            }
        }
    }
}
