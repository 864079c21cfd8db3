package app.video.section

import app.duration.UnknownDurationBase
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.core.Observable
import managers.adapter.AdapterItem

/**
 * A video row of a list: the video, what a tap, the options button and a swipe do with it, whether it is a
 * favourite, the favourites-changed stream the row refreshes on, and its rating stream.
 */
open class VideoItemViewModel(
    val video: Video,
    val onVideoSelected: (Video) -> Any?,
    val onShowVideoOptions: (Video) -> Any?,
    val onSwipeAction: (Video) -> Any?,
    val isFavoritedFlow: Observable<Boolean>,
    val showFavoriteIndicator: Observable<*>,
    val showRatingsIndicator: Observable<*>,
) : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem): Boolean = item is VideoItemViewModel && item.video.mediaId == video.mediaId

    override fun isContentSame(item: AdapterItem): Boolean = (item as? VideoItemViewModel)?.video == video
}
