/*
 * Wraps a PlaylistVideo as a reorder row. It passes the video and the favorite and rating streams
 * to VideoItem, and keeps the drag observer for others to read.
 */
package app.playlist.reorder

import managers.adapter.AdapterItem
import com.meldetor.shared.api.model.PlaylistVideo
import app.videoitem.VideoItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class PlaylistVideoReorderItem(
    val playlistVideo: PlaylistVideo,
    isFavoriteObservable: Observable<Boolean>,
    val dragObserver: Observer<in PlaylistVideoReorderViewHolder>,
    ratingsObservable: Observable<Boolean>
) : VideoItem(playlistVideo.video, isFavoriteObservable, ratingsObservable),
    PlaylistReorderItem {
  override val id = playlistVideo.id

  /**
   * Rows with the same playlist-video id count as the same item, even if the video changed.
   * Content only counts as unchanged when the whole PlaylistVideo is equal.
   */
  override fun isSameItem(item: AdapterItem): Boolean {
    return (item is PlaylistVideoReorderItem)
        && item.playlistVideo.id == playlistVideo.id
  }

  override fun isContentSame(item: AdapterItem): Boolean {
    return (item as? PlaylistVideoReorderItem)?.playlistVideo == playlistVideo
  }
}
