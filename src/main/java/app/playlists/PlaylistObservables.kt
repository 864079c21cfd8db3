/*
 * Builds RxJava event streams for one playlist, backed by either a PlaylistsDao or a
 * PlaylistRepository. The init block pipes a PublishSubject through a CallbackObservable that uses
 * a SwitchingCallback on this object, observes it on the UI scheduler and shares it. Each
 * secondary constructor runs init first and only then sets kind, playlistId and dao.
 */
package app.playlists

import io.reactivex.rxjava3.subjects.PublishSubject

import app.either.ObservableExtensions
import playlists.PlaylistRepository
import com.qualarel.zumba.dao.PlaylistsDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import callbacks.SwitchingCallback
import operators.CallbackObservable
import io.reactivex.rxjava3.subjects.Subject

/**
 * The primary constructor alone leaves dao null and kind at 0, which equals DaoKind.
 */
class PlaylistObservables(uiScheduler: Scheduler) {
    val mergedEvents: Observable<Any>
    val firstEvents: Observable<Any>
    val lastEvents: Observable<Any>
    val subject: Subject<Any>

    // Tells which kind of dao was handed to the constructor.
    var kind = 0
    var playlistId = 0L
    var dao: Any? = null

    init {
        val created = PublishSubject.create<Any>()
        val callback = SwitchingCallback(this, 10)
        val observed = CallbackObservable(0, created, callback).observeOn(uiScheduler)
        // publish().refCount() lets the merged, success and failure streams share one upstream
        // subscription, dropped when the last subscriber leaves.
        val shared = observed.publish().refCount()
        // Emits true for each shared upstream item and false for each item pushed straight into
        // the subject.
        mergedEvents = Observable.merge(
                shared.map { true },
                created.map { false }
        )
        firstEvents = ObservableExtensions.successes(shared)
        lastEvents = ObservableExtensions.failures<Any>(shared)
        // Items pushed into subject reach mergedEvents as false without passing through the
        // callback pipeline.
        subject = created
    }

    constructor(uiScheduler: Scheduler, playlistId: Long, playlistsDao: PlaylistsDao): this(uiScheduler) {
        this.kind = DaoKind
        this.playlistId = playlistId
        this.dao = playlistsDao
    }
    /**
     * kind becomes VdbPlaylistKind (1) here, so it tells this repository-backed form apart from
     * the dao-backed one.
     */
    constructor(uiScheduler: Scheduler, playlistId: Long, videoPlaylistsDao: PlaylistRepository): this(uiScheduler) {
        this.kind = VdbPlaylistKind
        this.playlistId = playlistId
        this.dao = videoPlaylistsDao
    }

    companion object {
        private const val DaoKind = 0
        private const val VdbPlaylistKind = 1
    }
}
