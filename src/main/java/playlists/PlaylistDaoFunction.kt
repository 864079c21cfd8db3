package playlists

import app.either.ObservableExtensions
import com.qualarel.zumba.api.model.PlaylistWithVideos
import app.either.Either
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 12 (playlist details refresh): Pair(request, playlist) -> the playlist fetched again through
 * the video playlist store (its open streams get the new version), as Either.
 */
class PlaylistDaoFunction(private val dao: PlaylistRepository, private val kind: Int) :
    Function<Any, Single<Either<Throwable, PlaylistWithVideos>>> {
    override fun apply(input: Any): Single<Either<Throwable, PlaylistWithVideos>> = when (kind) {
        12 -> {
            val playlist = (input as Pair<*, *>).second as PlaylistWithVideos
            ObservableExtensions.toEither(dao.videoPlaylistStore.fetch(playlist.id).map { it as PlaylistWithVideos })
        }
        else -> throw IllegalArgumentException("PlaylistDaoFunction kind $kind")
    }
}
