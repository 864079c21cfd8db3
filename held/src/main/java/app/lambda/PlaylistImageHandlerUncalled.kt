/*
 * Builds two side-effect subscriptions and a shared stream of processed activity results in the
 * init block, and exposes that stream through resultStream, merged with errorSubject. Each chain
 * starts from FragmentArguments.fromSubject over activityCallbacks.activityResults and is wrapped
 * stage by stage in SourceFlowable, ObservableDoOnNext and MapObservable, whose functions are
 * ActionWrapper or ExperimentEffect adapters. The init block must run before resultStream is
 * called, because resultStream reads results.
 */
package app.lambda

import Pi.MapObservable
import Pi.ObservableDoOnNext
import Pi.SourceFlowable
import app.either.ObservableExtensions
import app.coroutine2.ActionWrapper
import wrappers.ExperimentEffect
import app.navigation.FragmentArguments
import combiners.PairCombiner
import app.common.AppUtils
import app.home.ActionMapper
import app.home.PipelineFunction
import app.inject.SwitchLambda
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable

// PlaylistImageHandler's resultStream body and init as first written: lowered rx3 operators (ObservableDoOnNext,
// MapObservable, SourceFlowable, ActionWrapper/ExperimentEffect adapters) over `activityCallbacks.activityResults`, which
// ActivityCallbacks does not have (it has onActivityResult). Rewritten in PlaylistImageHandler with plain rx3 operators
// and the same functions in the same order. Moved verbatim; out of the build.
private abstract class PlaylistImageHandlerUncalled(uiScheduler: io.reactivex.rxjava3.core.Scheduler, imageHelper: Any,
    analytics: Any, activityCallbacks: Any) {
    /**
     * Merges results and errorSubject, so emissions from both reach the subscriber in arrival
     * order. The other two arguments of the outer stage are rx3's no-op consumer and no-op action,
     * so only the ExperimentEffect argument adds behavior.
     */
    fun resultStream(): ObservableDoOnNext<*> {
        val source = ObservableExtensions.asObservable(results)
        // Throws NullPointerException with the message "other is null" before any stream is built
        // if errorSubject is null.
        io.reactivex.rxjava3.internal.functions.ObjectHelper.requireNonNull(errorSubject, "other is null")
        return ObservableDoOnNext(
            Observable.merge(source, errorSubject),
            ExperimentEffect(1, PipelineFunction(22)),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION
        )
    }

    init {
        // Reading from the innermost call outward, the chain runs: activity results, a
        // SourceFlowable stage, the ExperimentEffect 4 side effect, a second SourceFlowable, then
        // two MapObservable stages, each passed through AppUtils.transform; the second of these
        // uses SwitchLambda with analytics.
        val mappedResults = AppUtils.transform(
            MapObservable(
                AppUtils.transform(
                    MapObservable(
                        SourceFlowable(
                            ObservableDoOnNext(
                                SourceFlowable(
                                    FragmentArguments.fromSubject(activityCallbacks.activityResults),
                                    ActionWrapper(PipelineFunction(28), 10),
                                    0
                                ),
                                ExperimentEffect(4, PlaylistImageActions(this, 0)),
                                Functions.emptyConsumer(),
                                Functions.EMPTY_ACTION
                            ),
                            ActionWrapper(PipelineFunction(27), 15),
                            0
                        ),
                        ActionWrapper(PlaylistImageActions(this, 1), 16),
                        2
                    )
                ),
                ActionWrapper(SwitchLambda(29, this, analytics), 17),
                2
            )
        )
        // flatMap expands each mapped result into its own inner stream, and observeOn moves
        // delivery to uiScheduler. share lets every subscriber of resultStream use one upstream
        // subscription rather than running the chain once per subscriber.
        this.results = mappedResults.flatMap(
            ActionWrapper(PlaylistImageActions(this, 2), 19)
        ).observeOn(uiScheduler).share()

        val activityResults = activityCallbacks.activityResults
        // okResults is subscribed twice below, once directly and once inside combineLatest, and
        // share keeps both on a single upstream subscription.
        val okResults = SourceFlowable(
            ObservableDoOnNext(
                SourceFlowable(
                    FragmentArguments.fromSubject(activityResults),
                    ActionWrapper(PipelineFunction(29), 20),
                    0
                ),
                ExperimentEffect(5, PlaylistImageActions(this, 3)),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION
            ),
            ActionWrapper(PlaylistImageMappers(0), 8),
            0
        ).share()

        val filteredResults = com.bumptech.glide.d_2.n0(
            SourceFlowable(
                SourceFlowable(
                    FragmentArguments.fromSubject(activityResults),
                    ActionWrapper(PipelineFunction(23), 9),
                    0
                ),
                ActionWrapper(PipelineFunction(24), 11),
                0
            )
        )
        val matchingEvents = SourceFlowable(
            FragmentArguments.fromSubject(activityResults),
            ActionWrapper(PipelineFunction(25), 12),
            0
        )
        // combineLatest emits nothing until both the okResults branch and matchingEvents have each
        // emitted once. After that, each new item from either side is paired by PairCombiner with
        // the latest item from the other, while items from filteredResults pass into the merge
        // unpaired.
        val combined = Observable.merge(
            Observable.combineLatest(
                SourceFlowable(okResults, ActionWrapper(PipelineFunction(26), 13), 0),
                matchingEvents,
                ActionWrapper(PairCombiner(7), 14)
            ),
            filteredResults
        )

        // Both subscriptions are held in disposables, and their errors go to
        // Functions.ON_ERROR_MISSING.
        val okSubscription = okResults.subscribe(
            ExperimentEffect(2, SwitchLambda(28, imageHelper, this)),
            Functions.ON_ERROR_MISSING, Functions.emptyConsumer()
        )
        // Disposing the disposables container cancels both chains. Functions.ON_ERROR_MISSING
        // wraps any error in OnErrorNotImplementedException and passes it to
        // RxJavaPlugins.onError.
        this.disposables.addAll(okSubscription, combined.subscribe(
            ExperimentEffect(3, ActionMapper(imageHelper, 9)),
            Functions.ON_ERROR_MISSING, Functions.emptyConsumer()
        ))
    }
}
