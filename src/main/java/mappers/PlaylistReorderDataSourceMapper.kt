package mappers

import app.playlist.reorder.PlaylistReorderDataSource
import app.playlist.reorder.PlaylistVideoReorderItem
import app.playlist.reorder.UnavailableVideoReorderItem
import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.functions.Function
import managers.adapter.AdapterItem
import playlists.FavoriteVideoRepository

/**
 * The rows of a video playlist's reorder list ([kind] 8, the only one): one row per entry of the
 * loaded [PlaylistWithVideos], in playlist order. Available videos show their favorite state and
 * the user's rating (the row's holder reads each UserRating, as on the other video lists); every
 * row reports a drag start on [source]'s order stream.
 */
class PlaylistReorderDataSourceMapper(
    val kind: Int,
    private val favoritesDao: FavoriteVideoRepository,
    private val source: PlaylistReorderDataSource,
) : Function<Any, List<AdapterItem>> {

    override fun apply(playlist: Any): List<AdapterItem> =
        (playlist as PlaylistWithVideos).videos.map { entry ->
            when (entry) {
                is PlaylistVideo -> PlaylistVideoReorderItem(
                    entry,
                    favoritesDao.observeFavorite(entry.video.mediaId),
                    source.order,
                    source.ratingsProvider.observeVideoRating(entry.video) as io.reactivex.rxjava3.core.Observable<Boolean>,
                )
                else -> UnavailableVideoReorderItem(entry as UnavailableVideo, source.order)
            }
        }
}
