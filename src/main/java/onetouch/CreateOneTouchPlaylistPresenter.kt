package onetouch

import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.PlaylistId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import playlists.PlaylistRepository

/**
 * Makes a video playlist from a music playlist with one touch. [isUserPlaylist] tells a user
 * playlist from a ZIN one. Creation is tracked by the repository. Every output is delivered on
 * [uiScheduler].
 */
class CreateOneTouchPlaylistPresenter(
    private val isUserPlaylist: Boolean,
    private val playlist: BasicPlaylistInfo,
    private val videoPlaylistsDao: PlaylistRepository,
    uiScheduler: Scheduler,
    val analytics: AnalyticsTracker,
) {
    private val requests = PublishSubject.create<Unit>()
    private val running = BehaviorSubject.createDefault(false)
    private val failures = PublishSubject.create<Throwable>()

    /** Only a playlist with songs has videos to make a playlist of. */
    val canCreate: Boolean = playlist.itemsCount > 0

    val isOneTouchEnabled: Boolean = canCreate

    /** The id of each video playlist made; a request while one runs is dropped. */
    val createdPlaylistId: Observable<PlaylistId> = requests
        .filter { canCreate && running.value != true }
        .flatMapMaybe {
            videoPlaylistsDao.createPlaylistFrom(playlist.id, isUserPlaylist)
                .doOnSubscribe { running.onNext(true) }
                .doFinally { running.onNext(false) }
                .doOnError { failures.onNext(it) }
                .toMaybe()
                .onErrorComplete()
        }
        .observeOn(uiScheduler)
        .share()

    val progress: Observable<Boolean> = running.distinctUntilChanged().observeOn(uiScheduler)

    val errors: Observable<Throwable> = failures.observeOn(uiScheduler)

    /** The made playlist to open. */
    val navigation: Observable<PlaylistId> get() = createdPlaylistId

    val mergedSource: Observable<Throwable> get() = errors

    val allSource: Observable<Boolean> get() = progress

    fun createPlaylist() {
        requests.onNext(Unit)
    }
}
