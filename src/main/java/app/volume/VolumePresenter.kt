/*
 * Builds the volume screen's observables from one repository stream for the given CategoryParams.
 * That stream is replayed and ref-counted, so all subscribers share one upstream subscription and
 * late ones get the last item. It is split into successes and errors mapped by ctaErrorMapper.
 * Session streams are keyed by "Category_<id>", and playbackEvents pairs the video count with the
 * forwarder's visible state.
 */
package app.volume

import app.category.CategoryErrorParser
import app.category.CategoryStateHolder
import com.qualarel.zumba.api.model.CategoryError as CtaError
import com.qualarel.zumba.view.categories.CategoryParams
import app.home.MediaStreamRepository
import com.qualarel.zumba.api.model.ZinVolumeResponse as Zin
import app.player.PlayerSessionController
import app.util.AppUtils.Companion.combineSessionStreams
import com.qualarel.rx.dagger.UiScheduler
import interop.toV1Observable
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VolumePresenter @Inject constructor(
        zinVolumeDao: MediaStreamRepository,
        mediaParams: CategoryParams,
        ctaErrorMapper: CategoryErrorParser,
        val audioSession: PlayerSessionController,
        @UiScheduler uiScheduler: Scheduler,
        computationScheduler: Scheduler,
        val mediaEventsForwarder: CategoryStateHolder) {

    /**
     * For id 7 this is "Category_7"; delayedVolume uses it, while sessionEvents and sessionUpdates
     * build the same string inline.
     */
    val categoryKey = "Category_${mediaParams.id}"

    val volumeSuccess: Observable<Zin>

    val ctaError: Observable<CtaError>

    val noAccessError: Observable<CtaError>

    init {

        // start by attempting to get the video

        val shared = zinVolumeDao.streamFor(mediaParams).replay(1).refCount()

        volumeSuccess = shared.onlySuccess()

        // Mapping can yield null, so filterNonNull drops nulls, and replay(1) lets each switchMap
        // resubscription in noAccessError get the latest mapped error at once.
        val ctaErrorOrNull = shared
                .onlyError()
                .map { error -> ctaErrorMapper.parseCategoryError(error) }
                .replay(1)
                .refCount()

        ctaError = ctaErrorOrNull.filterNonNull().map { it!! }

        noAccessError = shared.onlyError()
                .switchMap { ctaErrorOrNull }
                .filterNonNull().map { it!! }
    }

    /**
     * headerInfo, delayedVolume and playbackEvents read volumeSuccess, so they must stay declared
     * after the init block that assigns it.
     */
    val stateSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    /**
     * Emits "0" first. A real count appears only after stateSubject, created empty, has emitted
     * and a volume has arrived, so 12 videos become "12".
     */
    val headerInfo = Observable.combineLatest(stateSubject, volumeSuccess) { _, volume -> volume }
            .map { volume -> volume.videos.size }
            .startWith(0)
            .map(IntToStringFunction.INSTANCE)

    // calculate if something is being played
    val sessionEvents = audioSession.combineSessionStreams("Category_${mediaParams.id}")
            .map { track -> track != null }
            .observeOn(uiScheduler)

    /**
     * The cast throws if the session emits a non-Boolean value.
     */
    val sessionUpdates = audioSession.observeSessionUpdates("Category_${mediaParams.id}")
            .map { isPlaying -> isPlaying as Boolean }
            .observeOn(uiScheduler)

    // retrieve the video stream based on a delay of playback events

    val delayedVolume = audioSession.getPlayerStateChanges()
            .distinctUntilChanged()
            .switchMap { audioSession.observeSessionUpdates(categoryKey) }
            .withLatestFrom(volumeSuccess) { _, volume -> volume }
            .delay(2L, TimeUnit.SECONDS, computationScheduler)
            .observeOn(uiScheduler)

    // provide all media events

    val playbackEvents = Observable.combineLatest(volumeSuccess.map { volume -> volume.videos.size },
            toV1Observable(mediaEventsForwarder.visibleState, BackpressureStrategy.LATEST)) { count, playing -> VolumeMediaEvent(count, playing) }
}
