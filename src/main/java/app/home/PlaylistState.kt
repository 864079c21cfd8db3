/*
 * Per-playlist holder kept in PlaylistRepository's per-id state cache, pairing three signal
 * subjects with a songs stream. songsObservable reloads the playlist through PlaylistSongsLoader
 * for each user-id emission and drops the previous load when a new id arrives.
 * replay(1).refCount() shares one upstream among all subscribers, replays the latest value to new
 * ones and disconnects when the last subscriber leaves.
 */
package app.home

import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferences2
import app.soundeffect2.PlaylistSongsLoader
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.subjects.PublishSubject
import app.defaults.FunctionAdapter

class PlaylistState(
    val playlistRepository: PlaylistRepository,
    playlistId: Long,
    userPreferences: UserPreferences
) {
    val updateLocallySubject = PublishSubject.create<Any?>()
    val updateSubject = PublishSubject.create<Any?>()
    val playlistSubject = PublishSubject.create<Any?>()

    val observable = playlistSubject.observeOn(playlistRepository.uiScheduler)
    val songsObservable = interop.toV1Observable((userPreferences as UserPreferences2).userIdFlow.toObservable(), BackpressureStrategy.BUFFER)
        .subscribeOn(playlistRepository.networkScheduler)
        .switchMap(FunctionAdapter(PlaylistSongsLoader(playlistRepository, playlistId, this), 26) as rx.functions.Func1<Any?, rx.Observable<Any>>)
        .replay(1)
        .refCount()
}
