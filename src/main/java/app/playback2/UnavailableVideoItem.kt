/*
 * Row model for an unavailable video that carries its options and swipe callbacks, plus an
 * actions-enabled stream that defaults to a single true. Rows are matched by video id, and content
 * sameness uses data-class equality over all four properties.
 */
package app.playback2

import io.reactivex.rxjava3.core.Observable
import app.videoitem.UnavailableVideoItem as UnavailableVideoItemBase
import com.meldetor.shared.api.model.UnavailableVideo
import managers.adapter.AdapterItem

data class UnavailableVideoItem(
    override val unavailableVideo: UnavailableVideo,
    val onShowVideoOptions: (UnavailableVideo) -> Any?,
    val onSwipeAction: (UnavailableVideo) -> Any?,
    val areActionsEnabled: Observable<Boolean> = Observable.just(true)
) : UnavailableVideoItemBase(unavailableVideo) {

    override fun isContentSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun isSameItem(item: AdapterItem): Boolean {
        return item is UnavailableVideoItem && unavailableVideo.id == item.unavailableVideo.id
    }
}
