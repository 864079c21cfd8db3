/*
 * Base adapter item for a video row: it carries the video and the favourite and ratings streams
 * that VideoItemViewHolder subscribes to.
 */
package app.videoitem

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.core.Observable

abstract class VideoItem(
    val video: Video,
    val isFavoriteObservable: Observable<Boolean>,
    val ratingsObservable: Observable<Boolean>
) : UnknownDurationBase() {

    /**
     * Rows match by mediaId even when other fields have changed; isContentSame then compares the
     * whole video.
     */
    override fun isSameItem(item: AdapterItem): Boolean = item is VideoItem && video.mediaId == item.video.mediaId

    override fun isContentSame(item: AdapterItem): Boolean = (item as? VideoItem)?.video == video
}
