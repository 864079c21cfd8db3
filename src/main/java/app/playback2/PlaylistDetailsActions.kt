package app.playback2

import app.either.ObservableExtensions
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function
import playlists.FavoriteVideoRepository
import playlists.PlaylistRepository

/**
 * The playlist details model's steps that need the model itself ([model]) and a repository ([dao]):
 * 3 deletes the paired playlist (Pair(request, playlist) -> Single of the result as Either);
 * 4 builds the list rows of a playlist: a PlaylistVideoItem per available video (tap = play request,
 * options = videoOptionsRequests, delete = deleteItemRequests, favourite and rating streams) and an
 * UnavailableVideoItem per unavailable one (both actions = unavailableVideoRequests).
 */
class PlaylistDetailsActions<R : Any>(private val kind: Int, private val model: PlaylistViewModel, private val dao: Any) :
    Function<Any, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): R = when (kind) {
        3 -> {
            val playlist = (input as Pair<*, *>).second as PlaylistWithVideos
            ObservableExtensions.toEither((dao as PlaylistRepository).deletePlaylist(playlist.id).map { playlist }) as R
        }
        4 -> {
            val favorites = dao as FavoriteVideoRepository
            (input as PlaylistWithVideos).videos.map { entry ->
                if (entry is PlaylistVideo) {
                    PlaylistVideoItem(
                        entry,
                        model.playVideoRequests as Observer<Any>,
                        model.videoOptionsRequests,
                        model.deleteItemRequests,
                        favorites.observeFavorite(entry.video.mediaId),
                        favorites.favoriteChanges,
                        model.ratingsProvider.observeVideoRating(entry.video),
                    )
                } else {
                    UnavailableVideoItem(
                        entry as UnavailableVideo,
                        model.unavailableVideoRequests::onNext,
                        model.unavailableVideoRequests::onNext,
                    )
                }
            } as R
        }
        else -> throw IllegalArgumentException("PlaylistDetailsActions kind $kind")
    }
}
