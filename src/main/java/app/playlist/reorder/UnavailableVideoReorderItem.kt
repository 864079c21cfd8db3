/*
 * A reorder row for a video that cannot be played. Because it is a data class, equality compares
 * both the unavailable video and the drag observer.
 */
package app.playlist.reorder

import managers.adapter.AdapterItem
import com.meldetor.shared.api.model.UnavailableVideo
import app.videoitem.UnavailableVideoItem
import io.reactivex.rxjava3.core.Observer
import app.videoitem.ContentViewHolder

data class UnavailableVideoReorderItem(
    override val unavailableVideo: UnavailableVideo,
    val dragObserver: Observer<in ContentViewHolder>
) : UnavailableVideoItem(unavailableVideo), PlaylistReorderItem {

  override val id = unavailableVideo.id

  override fun isSameItem(item: AdapterItem): Boolean {
    // Identity depends only on the id.
    return item is UnavailableVideoReorderItem && id == item.id
  }

  override fun isContentSame(item: AdapterItem): Boolean {
    // Uses the data class equals, so a different dragObserver instance makes the content differ
    // even when the video is the same.
    return this == item
  }
}
