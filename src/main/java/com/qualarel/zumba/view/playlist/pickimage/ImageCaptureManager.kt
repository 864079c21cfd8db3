/*
 * Turns activity results into a cropped playlist image that is saved to the database. A pick
 * result (request code 12) goes to the image helper and opens the UCrop screen, which reports back
 * with request code 10. That crop result is prepared for upload, wrapped in a playlist builder and
 * written through the playlists DAO for the id last passed to registerPlaylist. Failures and
 * cancellations go to separate subjects, and the shared crop stream is split into success and
 * error observables.
 */
package com.qualarel.zumba.view.playlist.pickimage

import android.app.Activity
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import com.yalantis.ucrop.UCrop
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.ImageHelper
import com.qualarel.zumba.utils.LogHelper
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class ImageCaptureManager @Inject
constructor(imageHelper: ImageHelper,
            playlistDao: PlaylistsDao,
            fileHelper: FileHelper,
            analytics: Analytics,
            activityCallbacks: ActivityCallbacks,
            @Dagger.ForActivity activity: Activity) {

    val subscription = CompositeSubscription()
    // A BehaviorSubject keeps the latest registered id, so a crop result arriving later can still
    // read it.
    internal val playlistIdSubject = BehaviorSubject.create<Long>()
    private val errorSubject = PublishSubject.create<Throwable>()
    private val cancelledSubject = PublishSubject.create<Any>()
    val cancelledObservable: PublishSubject<Any> = cancelledSubject
    // share() lets errorObservable and successObservable subscribers reuse one upstream
    // subscription, so each crop result triggers a single DAO update.
    private val croppedImageObservable: Observable<ResponseOrError<PlaylistWithSongs>>

    init {

        // Result of the crop screen (request code 10)
        croppedImageObservable = activityCallbacks.onActivityResult
                .filter({ it.requestCode == 10 })
                .doOnNext { this.showErrorOrCancelIfWrongResult(it) }
                .filter({ it.resultCode == Activity.RESULT_OK && it.data != null })
                .map({ result ->
                    val uri = UCrop.getOutput(result.data!!)
                    // A missing UCrop output is reported as an error and then dropped by the null
                    // filter below.
                    if (uri == null) {
                        errorSubject.onNext(Throwable("null intent"))
                    }
                    uri
                })
                .filter({ it != null })
                .map { uri ->
                    val s = fileHelper.prepareAvatarToUpload(uri!!)
                    // When prepareAvatarToUpload returns null, the error is reported and the item
                    // is filtered out before reaching the DAO.
                    if (s != null) {
                        analytics.sendOnCropPictureSave()
                        return@map PlaylistWithSongs.Builder().image(s).build()
                    } else {
                        errorSubject.onNext(Throwable(""))
                        return@map null
                    }
                }
                .filter(Functions1.isNotNull())
                .switchMap { songs ->
                    if (playlistIdSubject.value == null) {
                        // Throwing here terminates the shared stream with an error, so
                        // registerPlaylist must run before any crop result arrives.
                        throw IllegalStateException("You must call registerPlaylist() method first")
                    }
                    // take(1) limits each crop to one update even if another id is registered
                    // later, and switchMap drops a pending update when a newer crop arrives.
                    playlistIdSubject.flatMap { playlistId -> playlistDao.updatePlaylist(playlistId, songs!!) }
                            .take(1)
                }.share()

        // Result of picking an image (request code 12), which is then passed to the crop screen
        subscription.add(activityCallbacks.onActivityResult
                .filter({ it.requestCode == 12 })
                .doOnNext { this.showErrorOrCancelIfWrongResult(it) }
                .filter({ it.resultCode == Activity.RESULT_OK })
                .subscribe { result ->
                    imageHelper.onResult(result.resultCode, result.data)
                    // lastImage must be set by onResult or the !! throws. The crop is 1:1, capped
                    // at 1200x1200 px, and its result returns under code 10.
                    UCrop.of(imageHelper.lastImage!!, fileHelper.createTempFileIfNotExist())
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(1200, 1200)
                            .start(activity, 10)
                })
    }

    // RESULT_OK emits nothing, RESULT_CANCELED signals cancellation, and any other code, such as
    // RESULT_FIRST_USER, is reported as an error.
    private fun showErrorOrCancelIfWrongResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK && result.resultCode != Activity.RESULT_CANCELED) {
            errorSubject.onNext(Throwable("wrong result"))
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            cancelledSubject.onNext(Any())
        }
    }

    fun registerPlaylist(playlistId: Long) {
        playlistIdSubject.onNext(playlistId)
    }

    // Merges DAO failures with the manually reported errors and logs each one.
    fun errorObservable(): Observable<Throwable> {
        return croppedImageObservable
                .compose(ResponseOrError.onlyError())
                .mergeWith(errorSubject)
                .doOnNext { throwable -> LogHelper.logThrowableAndCrashlytics(TAG, "error while capturing photo ", throwable)
                }
    }

    // Each successful update becomes a plain object, so callers learn only that it succeeded.
    fun successObservable(): Observable<Any> {
        return croppedImageObservable
                .compose(ResponseOrError.onlySuccess())
                .map(Functions1.toObject())
    }

    companion object {

        private const val TAG = "ImageCaptureManager"
    }
}
