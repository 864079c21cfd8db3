/*
 * Wraps the blocking media_plays DAO calls in RxJava Observables that run on the injected network
 * scheduler rather than on the subscriber's thread. Each method wraps one DAO call in a deferred
 * emitter, turns its outcome into a ResponseOrError value, and logs failures and successes along
 * the way. Inserts first build a MediaPlay through a MediaPlayHelper created from the app
 * preferences.
 */
package com.qualarel.zumba.database.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.database.entity.MediaPlay
import com.qualarel.zumba.database.entity.MediaPlayHelper
import qualarel.com.zumbacommons.extensions.Observables
import com.qualarel.zumba.extensions.onErrorCall
import com.qualarel.zumba.extensions.onSuccessCall
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.LogHelper
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler

@Singleton
class FenmeLioDbRxDao @Inject constructor(@NetworkScheduler private val networkScheduler: Scheduler,
                                            private val fenmeLioDbDao: FenmeLioDbDao,
                                            private val appPreferences: AppPreferences) {

    /**
     * Emits the whole table as one list; a failed query is logged with crash reporting and
     * delivered as the error side of ResponseOrError.
     */
    fun getAllObservable(): Observable<ResponseOrError<List<MediaPlay>>> {
        return Observables.asEmitter({ fenmeLioDbDao.getAll() })
                .toResponseOrError()
                .onErrorCall { throwable -> LogHelper.logThrowableAndCrashlytics(TAG, "error when fetching from db", throwable) }
                .onSuccessCall { LogHelper.logIfDebug(TAG, "Successfully fetched ${it.size} items") }
                .subscribeOn(networkScheduler)
    }

    /**
     * The emitted Int is the row count Room reports as deleted; for example, a table holding three
     * plays yields 3, and an empty table yields 0.
     */
    fun deleteAllObservable(): Observable<ResponseOrError<Int>> {
        return Observables.asEmitter({ fenmeLioDbDao.deleteAll() })
                .toResponseOrError()
                .onErrorCall { throwable -> LogHelper.logThrowableAndCrashlytics(TAG, "error when deleting from db", throwable) }
                .onSuccessCall { LogHelper.logIfDebug(TAG, "Successfully deleted $it items") }
                .subscribeOn(networkScheduler)
    }

    fun insertAudioPlayObservable(musicItem: MusicItem): Observable<ResponseOrError<Unit>> {
        // Only Zin songs are recorded. Any other item gets Observable.empty(), which completes
        // without emitting, so subscribers receive no ResponseOrError and nothing is written.
        return if (musicItem.isZinSong)
            insertObservable(MediaPlayHelper(appPreferences).newAudioInstance(musicItem.musicId))
        else Observable.empty()
    }

    /**
     * Unlike audio plays, every video play is inserted, with no filtering on the item.
     */
    fun insertVideoPlayObservable(videoItem: Video): Observable<ResponseOrError<Unit>> {
        return insertObservable(MediaPlayHelper(appPreferences).newVideoInstance(videoItem.mediaId))
    }

    private fun insertObservable(mediaPlay: MediaPlay): Observable<ResponseOrError<Unit>> {
        // The insert runs only once the Observable is subscribed, and then on networkScheduler
        // because of the subscribeOn below; success carries Unit.
        return Observables.asEmitter({ fenmeLioDbDao.insert(mediaPlay) })
                .toResponseOrError()
                .onErrorCall { throwable -> LogHelper.logThrowableAndCrashlytics(TAG, "error when inserting to db", throwable) }
                .onSuccessCall { LogHelper.logIfDebug(TAG, "Successfully inserted item") }
                .subscribeOn(networkScheduler)
    }

    companion object {
        const val TAG = "FenmeLioDbRxDao"
    }
}
