package app.playlist.actions

import app.either.Either
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.core.Single
import playlists.PlaylistRepository

/**
 * Adds [video] to the playlist it is given and saves the playlist. Kind 1 appends the video at
 * the end of the playlist.
 */
class AddVideoFunction(
    private val kind: Int,
    private val video: Video,
    private val videoPlaylistsDao: PlaylistRepository
) : (PlaylistWithVideos) -> Single<Either<Throwable, PlaylistWithVideos>> {

    override fun invoke(playlist: PlaylistWithVideos): Single<Either<Throwable, PlaylistWithVideos>> = when (kind) {
        1 -> videoPlaylistsDao.addVideosToPlaylist(
            playlist.id,
            playlist.mapToSimplifiedPlaylist().appendVideos(listOf(video)),
            listOf(video)
        )
        else -> throw IllegalArgumentException("AddVideoFunction kind $kind")
    }
}
