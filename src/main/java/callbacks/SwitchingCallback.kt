package callbacks

import app.either.Either
import app.either.Left
import app.either.Success
import app.playlists.PlaylistObservables
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.dao.PlaylistsDao
import io.reactivex.rxjava3.core.Observable
import interop.toV3Observable
import playlists.PlaylistRepository

/**
 * The removal request of a [PlaylistObservables], selected by [kind]: 10 deletes its playlist
 * through the dao it was built with (music or video) and answers one result, the server's answer
 * as a [Success] or the failure as a [Left].
 */
class SwitchingCallback(private val owner: PlaylistObservables, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        10 -> when (val dao = owner.dao) {
            is PlaylistsDao -> dao.deletePlaylistObservable(owner.playlistId)
                .toV3Observable()
                .map<Either<Throwable, Any>> { result: ResponseOrError<*> ->
                    if (result.isError) Left(result.error()) else Success(result.data() ?: Unit)
                }
                .take(1)
            is PlaylistRepository -> dao.deletePlaylist(owner.playlistId)
                .toObservable()
                .map<Either<Throwable, Any>> { Success(it) }
                .onErrorReturn { Left(it) }
            else -> Observable.just<Either<Throwable, Any>>(Left(IllegalStateException("no playlist dao")))
        }
        else -> throw IllegalArgumentException("SwitchingCallback kind $kind")
    }
}
