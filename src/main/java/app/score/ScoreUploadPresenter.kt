/*
 * Loads the score screen's challenge and uploads the stored gameplay result, exposing Rx streams
 * for the UI. Each emission on resultSubject starts an upload on the network scheduler, and its
 * outcome reaches the UI scheduler as Success or Left. resultStream fires on a success or on any
 * uploadSubject emission, and errorStream fires on a failure. mergedStream gives true when an
 * upload starts and false when one fails. The error dialog reaches the presenter through the
 * static instance.
 */
package app.score

import android.app.Activity
import app.challenges.cache.ChallengeRepository
import camera.DebugFlags
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.choreo.ChoreoChallenge
import app.either.Either
import app.either.Left
import app.either.Success
import app.rewind.ui.RewindUiUtils
import app.scoring.FrameResult
import com.google.gson.Gson
import com.qualarel.gameplay.utils.PersonFramesTypeToken
import com.qualarel.zumba.api.model.ChallengeResult
import com.qualarel.zumba.api.model.UserChallengeAttempt
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class ScoreUploadPresenter(challengeProvider: ChallengeRepository,
                           challengeUploader: ChallengeRepository,
                           challengeId: String,
                           uiScheduler: Scheduler,
                           networkScheduler: Scheduler) {

    /**
     * The score screen's presenter: the challenge of the screen's "challenge_id" extra, loaded and
     * uploaded through the gameplay's repositories (App sets DebugFlags.instance).
     */
    constructor(activity: Activity) : this(
        checkNotNull(DebugFlags.instance).choreoChallengeProvider,
        checkNotNull(DebugFlags.instance).challengeUploader,
        activity.intent.getStringExtra("challenge_id")!!,
        AndroidSchedulers.mainThread(),
        Schedulers.io(),
    )

    val uploadSubject: PublishSubject<Unit> = PublishSubject.create()
    val resultSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * fromCallable is lazy: every subscription calls load again on the network scheduler and
     * delivers the result on the UI scheduler.
     */
    val challengeStream: Single<ChoreoChallenge> = Single.fromCallable { challengeProvider.load(challengeId) }.subscribeOn(networkScheduler)
            .observeOn(uiScheduler)

    val resultStream: Observable<Unit>
    val errorStream: Observable<Unit>
    val mergedStream: Observable<Boolean>

    init {
        // Upload results started by resultSubject, shared between all streams below
        val uploadResults = resultSubject
                .switchMap { upload(challengeUploader, challengeId).subscribeOn(networkScheduler).observeOn(uiScheduler) }
                .share()
        resultStream = Observable.merge(uploadResults.filter { it is Success }.map { },
                uploadSubject.map { })
        errorStream = uploadResults.filter { it is Left }.map { }
        mergedStream = Observable.merge(resultSubject.map { true }, errorStream.map { false })
    }

    /**
     * Sends the stored gameplay result: its points and its scored frames (the JSON list of their
     * PersonFrames). A failure comes back as Left instead of ending the stream.
     */
    private fun upload(uploader: ChallengeRepository, challengeId: String): Observable<Either<Throwable, UserChallengeAttempt>> {
        // This check runs before the Single is built, so a missing result throws inside switchMap
        // rather than becoming Left.
        val result = checkNotNull(RewindUiUtils.gamePlayResult) { "GamePlayResult must be set before" }
        // Every frame result must be a FrameResult, or this throws ClassCastException.
        val frames = result.frameResults.map { (it as FrameResult).sdkSizeFrame }
        val body = ChallengeResult(result.totalPoints, Gson().toJson(frames, PersonFramesTypeToken().type))
        return uploader.upload(challengeId, body)
            .map<Either<Throwable, UserChallengeAttempt>> { Success(it) }
            .onErrorReturn { Left(it) }
            .toObservable()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ScoreUploadPresenter? = null
    }
}
