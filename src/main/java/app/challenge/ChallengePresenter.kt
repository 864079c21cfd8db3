/*
 * Builds the reactive wiring of one challenge session by combining the loaded challenge with
 * player, scorer, camera, calibration and classifier streams into UI-thread flowables. The
 * challenge is loaded once and replayed, so all derived streams share one load. Classifier output
 * is bridged from a listener callback into one shared stream, which is split into recognized
 * frames and failures. Many state sources are merged into one state stream that begins with Ready.
 * Every subscription made in the constructor is kept in disposables, so disposing that container
 * stops them.
 */
package app.challenge

import app.camera.CameraSource
import app.challenges.cache.ChallengeRepository
import app.pose.PosePipeline
import app.recognition.FrameClassifierThread
import app.either.Either
import app.either.Left
import app.either.Success
import app.scoring.TimedPerson
import com.qualarel.rx.dagger.UiScheduler
import app.scoring.PosePlayerObserver
import app.scoring.FinalScore
import ralnetix.ChallengeState
import io.reactivex.rxjava3.core.BackpressureStrategy
import app.challenge.FenmeLioMapper as PlaylistMapperLambda
import app.challenge.ChallengeHandler as ChallengePresenterAction
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChallengePresenter(
    challengeId: String,
    challengeProvider: ChallengeRepository,
    val cameraManager: CameraSource,
    val calibrationManager: CalibrationPresenter,
    val classifier: FrameClassifierThread,
    val videoPlayerManager: PosePlayerObserver,
    val videoScorer: ChallengeState,
    @UiScheduler val uiScheduler: Scheduler,
    val computationScheduler: Scheduler,
    val testingOptions: TestingOptions
) {

    /**
     * Behavior processors replay their latest value to late subscribers, while the publish
     * processors below drop anything sent before a subscriber arrives.
     */
    val startSubject: BehaviorProcessor<Unit> = BehaviorProcessor.create()
    val retrySubject: BehaviorProcessor<ChallengeEvent> = BehaviorProcessor.create()
    val frameSubject: BehaviorProcessor<Unit> = BehaviorProcessor.create()
    val stateSubject: PublishProcessor<Unit> = PublishProcessor.create()
    val resultSubject: PublishProcessor<FinalScore> = PublishProcessor.create()

    val disposables = CompositeDisposable()

    val retryEvents: Flowable<ChallengeEvent> = retrySubject.hide().observeOn(uiScheduler)

    val cameraState = cameraManager.stateUpdates().toFlowable(BackpressureStrategy.BUFFER)

    val scores: Flowable<*>

    val stateChanges: Flowable<*>

    val startedAt: Date

    val timeFormat: SimpleDateFormat

    val elapsedTime: Flowable<*>

    val playbackState: Flowable<*>

    val results: Flowable<*>

    init {
        // No subscribeOn is applied, so the load runs on whichever thread first subscribes; replay
        // with autoConnect runs it once and hands the cached result, or its error, to every later
        // subscriber.
        val challenge = Single.fromCallable { challengeProvider.load(challengeId) }
            .toFlowable()
            .replay()
            .autoConnect()
            .observeOn(uiScheduler)

        // combineLatest emits only after both player states and the challenge have produced a
        // value, then again on each new player state.
        val combineLatest = Flowables.combineLatest(videoPlayerManager.playerStates, challenge)
            .filter(PlaylistMapperLambda(4))
            .map(PlaylistMapperLambda(5))
        val share = combineLatest.share()
        val sessionEvents = GameplayLog.doOnNextWithDefault(share)

        val scoreEvents = videoScorer.scoreEvents
        scores = Flowables.combineLatest(
            scoreEvents
                .filter(EventTypeLambda.SCORE_MATCH)
                .map(EventTypeLambda.SCORE_CAST)
                .map(PlaylistMapperLambda(6)),
            challenge
        ).observeOn(uiScheduler)

        // switchMap cancels the previous inner stream on each new signal, and signals sent to the
        // publish processor before anything subscribes are lost.
        val sharedStates = stateSubject
            .switchMap(ChallengePresenterAction(this, 1).inner<Any>())
            .share()
            .observeOn(uiScheduler)
        stateChanges = sharedStates

        startedAt = Date()

        // The pattern gives unpadded minutes and two-digit seconds, so 2 minutes 5 seconds renders
        // as 2:05.
        timeFormat = SimpleDateFormat("m:ss", Locale.GERMAN)

        elapsedTime = videoPlayerManager.positionUpdates
            .map(ChallengePresenterAction(this, 3))
            .observeOn(uiScheduler)

        playbackState = GameplayLog.doOnNextWithDefault(
            challenge.switchMap(ChallengePresenterAction(this, 2).inner<Any>()).observeOn(uiScheduler),
            PlaylistMapperLambda(14)
        ).share()

        // The classifier's listener is pointed at the emitter and reset to a no-op on
        // cancellation, so it stops feeding a finished stream; BUFFER queues every frame while
        // downstream is slow.
        val frameResults = Flowable.create<Classification>({ emitter -> classifier.listener = emitter::onNext; emitter.setCancellable { classifier.listener = {} } }, BackpressureStrategy.BUFFER)
            .observeOn(computationScheduler)
            .map<Either<Throwable, TimedPerson>> { Success(TimedPerson(it.person, System.currentTimeMillis() - it.processingDurationMs)) }
            .onErrorReturn { Left(it) }
            .share()
        // Each split keeps frame order, emitting the wrapped value for its own case and nothing
        // for the other.
        val recognizedFrames = frameResults.concatMap { if (it is Success) Flowable.just(it.value) else Flowable.empty() }
        val frameFailures = frameResults.concatMap { if (it is Left) Flowable.just(it.value) else Flowable.empty() }
        val uiRecognizedFrames = recognizedFrames.observeOn(uiScheduler)

        // Results sent before anything subscribes are dropped, and before the challenge loads only
        // the latest result is kept for combining.
        results = Flowables.combineLatest(resultSubject, challenge)
            .map(PlaylistMapperLambda(22))
            .share()
            .observeOn(uiScheduler)

        PosePipeline(recognizedFrames, computationScheduler).output.share().observeOn(uiScheduler)

        val challengeInfo = challenge.map(PlaylistMapperLambda(9))
        val challengeInfoStates = challengeInfo.map(PlaylistMapperLambda(15))
        val loadedStates = sessionEvents
            .filter(EventTypeLambda.LOADED_MATCH)
            .map(EventTypeLambda.LOADED_CAST)
            .map(PlaylistMapperLambda(16))
        val loadedFollowUps = loadedStates
            .switchMap(ChallengePresenterAction(this, 6).inner<Any>())
            .distinctUntilChanged()
            .map(PlaylistMapperLambda(17))
        val calibrationStates = calibrationManager.calibrationEvents.map(PlaylistMapperLambda(10))
        val stateUpdates = sharedStates
            .filter(PlaylistMapperLambda(11))
            .map(PlaylistMapperLambda(12))
        val scoreFinishedStates = scoreEvents
            .filter(EventTypeLambda.SCORE_FINISHED_MATCH)
            .map(EventTypeLambda.SCORE_FINISHED_CAST)
            .map(PlaylistMapperLambda(13))

        val frameStates = frameSubject.map(PlaylistMapperLambda(18))
        val cameraErrors = cameraState
            .filter(EventTypeLambda.CAMERA_ERROR_MATCH)
            .map(EventTypeLambda.CAMERA_ERROR_CAST)
            .map(PlaylistMapperLambda(19))
        val playerErrors = videoPlayerManager.playerEvents
            .filter(EventTypeLambda.PLAYER_ERROR_MATCH)
            .map(EventTypeLambda.PLAYER_ERROR_CAST)
            .map(PlaylistMapperLambda(20))
        val loadErrors = sessionEvents
            .filter(EventTypeLambda.LOAD_ERROR_MATCH)
            .map(EventTypeLambda.LOAD_ERROR_CAST)
            .map(PlaylistMapperLambda(21))
        val classifierErrors = frameFailures.map(PlaylistMapperLambda(23))
        val otherStates = Flowable.merge(
            listOf(frameStates, cameraErrors, playerErrors, loadErrors, classifierErrors)
        )

        val challengeStates = GameplayLog.doOnNextWithDefault(
            Flowable.merge(
                listOf(
                    challengeInfo,
                    challengeInfoStates,
                    loadedStates,
                    loadedFollowUps,
                    calibrationStates,
                    stateUpdates,
                    scoreFinishedStates,
                    otherStates
                )
            ).startWith(Flowable.just(Ready.INSTANCE))
        )

        // Every subscription below is added to disposables, so clearing that container ends them
        // all.
        challengeStates.subscribe(ChallengePresenterAction(this, 5)).addTo(disposables)
        retryEvents.subscribe(ChallengePresenterAction(this, 7)).addTo(disposables)
        uiRecognizedFrames.subscribe(ChallengePresenterAction(this, 8)).addTo(disposables)
        recognizedFrames.observeOn(uiScheduler)
            .subscribe(ChallengePresenterAction(this, 9))
            .addTo(disposables)
        cameraManager.stateUpdates()
            .filter(EventTypeLambda.CAMERA_READY_MATCH)
            .map(EventTypeLambda.CAMERA_READY_CAST)
            .subscribe(ChallengePresenterAction(this, 0))
            .addTo(disposables)
        videoPlayerManager.playerEvents
            .filter(EventTypeLambda.PLAYER_STATUS_MATCH)
            .map(EventTypeLambda.PLAYER_STATUS_CAST)
            .observeOn(uiScheduler)
            .subscribe(ChallengePresenterAction(this, 4))
            .addTo(disposables)
    }
}
