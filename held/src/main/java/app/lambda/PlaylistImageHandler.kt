package app.lambda

import Pi.MapObservable
import Pi.ObservableDoOnNext
import Pi.SourceFlowable
import android.app.Activity
import app.analytics2.AnalyticsTracker
import app.either.ObservableExtensions
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.ImageHelper
import app.home.ActionMapper
import app.coroutine2.ActionWrapper
import wrappers.ExperimentEffect
import app.home.PipelineFunction
import app.inject.SwitchLambda
import io.reactivex.rxjava3.internal.functions.Functions
import app.ui.layout.LayoutUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.navigation.FragmentArguments
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.events.ResultEvent
import combiners.PairCombiner
import app.common.AppUtils

/**
 * Turns activity results into an image upload for the registered playlist. Errors and
 * cancellations are reported on separate subjects. Subclasses supply uploadImage.
 */
abstract class PlaylistImageHandler(
    uiScheduler: Scheduler,
    imageHelper: ImageHelper,
    val fileHelper: FileHelper,
    analytics: AnalyticsTracker,
    activityCallbacks: ActivityCallbacks,
    val activity: Activity
) {

    val disposables: CompositeDisposable =
        CompositeDisposable()
    /**
     * Holds the current playlist id. It must have a value before any upload is attempted, or the
     * upload step throws.
     */
    val playlistSubject: BehaviorSubject<Long> =
        BehaviorSubject.create()
    val errorSubject: Subject<Throwable> =
        PublishSubject.create()
    val successSubject: Subject<Unit> =
        PublishSubject.create()
    /**
     * Another name for successSubject. Both refer to the same subject.
     */
    val successEvents: Subject<Unit> = successSubject
    val results: Observable<*>

    fun resultStream(): ObservableDoOnNext<*> {
        // Merges the shared upload results with errorSubject, so subscribers see uploads and
        // errors on one stream.
        val source = ObservableExtensions.asObservable(results)
        io.reactivex.rxjava3.internal.functions.ObjectHelper.requireNonNull(errorSubject, "other is null")
        return ObservableDoOnNext(
            Observable.merge(source, errorSubject),
            ExperimentEffect(1, PipelineFunction(22)),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION
        )
    }

    abstract fun uploadImage(playlistId: Long, imageBase64: String): Observable<*>

    fun handleActivityResult(event: ResultEvent) {
        // RESULT_CANCELED is reported as success. RESULT_OK does nothing here, because OK results
        // continue through the streams built in init.
        when (event.resultCode) {
            // 96 carries the cropper's error in the intent
            96 -> {
                // With an intent present, its error extra must be a non-null Throwable or !!
                // throws. Without an intent, a message carrying the result code is sent instead.
                errorSubject.onNext(if (event.intent != null) (event.intent!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?)!! else Throwable(
                    "Wrong activity result: " + event.resultCode
                ))
            }

            Activity.RESULT_CANCELED -> {
                successSubject.onNext(Unit)
            }

            Activity.RESULT_OK -> {
            }

            else -> {
                errorSubject.onNext(Throwable("Wrong activity result: " + event.resultCode))
            }
        }
    }

    init {
        // Each activity result passes through handleActivityResult before the cropper's output Uri
        // is read from it. The mapped value then goes through SwitchLambda 29 and feeds the upload
        // step.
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
        // share() lets all resultStream subscribers use one upload chain instead of each starting
        // its own. Results arrive on uiScheduler.
        this.results = mappedResults.flatMap(
            ActionWrapper(PlaylistImageActions(this, 2), 19)
        ).observeOn(uiScheduler).share()

        val activityResults = activityCallbacks.activityResults
        // Runs each event through handleActivityResult, then keeps only RESULT_OK (-1). It is
        // shared because okSubscription and the combined stream both read it.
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
        // combineLatest pairs the latest OK result with the latest matching event. Merged with
        // filteredResults, both feed a single ActionMapper subscriber.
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
        this.disposables.addAll(okSubscription, combined.subscribe(
            ExperimentEffect(3, ActionMapper(imageHelper, 9)),
            Functions.ON_ERROR_MISSING, Functions.emptyConsumer()
        ))
    }
}
