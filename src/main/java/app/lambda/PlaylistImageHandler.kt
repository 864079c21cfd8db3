package app.lambda

import android.app.Activity
import app.analytics2.AnalyticsTracker
import app.either.BreakTimeOption
import app.either.BreakTimeValue
import interop.toV3Observable
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.ImageHelper
import app.home.ActionMapper
import app.home.PipelineFunction
import app.inject.SwitchLambda
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.events.ResultEvent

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

    fun resultStream(): Observable<*> {
        // Merges the shared upload results with errorSubject, so subscribers see uploads and
        // errors on one stream; each error is logged (PipelineFunction 22) as it passes.
        return Observable.merge(results, errorSubject.doOnNext { PipelineFunction(22)(it) })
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
        val activityResults = activityCallbacks.onActivityResult.toV3Observable()
            .map { ResultEvent(it.requestCode, it.resultCode, it.data) }
        // Cropper results (69) pass handleActivityResult; an OK one with an intent gives the cropped image's Uri
        // (none: reported on errorSubject), which SwitchLambda 29 turns into the base64 payload of the upload.
        val mappedResults = activityResults
            .filter { PipelineFunction(28)(it) as Boolean }
            .doOnNext { PlaylistImageActions(this, 0)(it) }
            .filter { PipelineFunction(27)(it) as Boolean }
            .map { PlaylistImageActions(this, 1)(it) as BreakTimeOption<*> }
            .filter { it is BreakTimeValue<*> }
            .map { (it as BreakTimeValue<*>).value!! }
            .map { SwitchLambda(29, this, analytics)(it) as BreakTimeOption<*> }
            .filter { it is BreakTimeValue<*> }
            .map { (it as BreakTimeValue<*>).value!! }
        // share() lets all resultStream subscribers use one upload chain instead of each starting
        // its own. Results arrive on uiScheduler.
        this.results = mappedResults
            .flatMap { PlaylistImageActions(this, 2)(it) as Observable<*> }
            .observeOn(uiScheduler)
            .share()

        // Picker and camera results (16, 15) pass handleActivityResult; the OK ones start the crop (SwitchLambda 28).
        val okResults = activityResults
            .filter { PipelineFunction(29)(it) as Boolean }
            .doOnNext { PlaylistImageActions(this, 3)(it) }
            .filter { PlaylistImageMappers(0)(it) as Boolean }
            .share()
        // The camera's photo is deleted (ActionMapper 9) when the capture is cancelled, or once a captured photo
        // has come back from the cropper.
        val cancelledCaptures = activityResults
            .filter { PipelineFunction(23)(it) as Boolean }
            .filter { PipelineFunction(24)(it) as Boolean }
            .map { }
        val cropResults = activityResults.filter { PipelineFunction(25)(it) as Boolean }
        val combined = Observable.merge(
            Observable.combineLatest(okResults.filter { PipelineFunction(26)(it) as Boolean }, cropResults) { _, _ -> },
            cancelledCaptures
        )
        this.disposables.addAll(
            okResults.subscribe({ SwitchLambda(28, imageHelper, this)(it) }, Functions.ON_ERROR_MISSING),
            combined.subscribe({ ActionMapper(imageHelper, 9)(it) }, Functions.ON_ERROR_MISSING)
        )
    }
}
