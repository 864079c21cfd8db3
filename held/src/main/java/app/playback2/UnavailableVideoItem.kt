package app.playback2

import app.dispatch8.MappedFunction
import Pi.JustObservable
import app.util.Stream
import app.video.presenter.ActionForwarder
import app.videoitem.UnavailableVideoItem as UnavailableVideoItemBase
import com.meldetor.shared.api.model.UnavailableVideo
import managers.adapter.AdapterItem

/**
 * Actions default to enabled; generated equality also covers the callbacks and that stream.
 */
data class UnavailableVideoItem(
    override val unavailableVideo: UnavailableVideo,
    val onShowVideoOptions: MappedFunction,
    val onSwipeAction: ActionForwarder,
    val areActionsEnabled: JustObservable = Stream.just(true)
) : UnavailableVideoItemBase(unavailableVideo) {

    override fun isContentSame(item: AdapterItem): Boolean {
        // Compares all four properties, not just the video.
        return this == item
    }

    override fun isSameItem(item: AdapterItem): Boolean {
        // Identity is the unavailable video id alone.
        return item is UnavailableVideoItem && unavailableVideo.id == item.unavailableVideo.id
    }
}
