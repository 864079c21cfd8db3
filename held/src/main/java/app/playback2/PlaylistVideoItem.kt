package app.playback2

import Pi.BooleanObservable
import Pi.SharedObservable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import app.util.Stream
import app.video.section.VideoItemViewModel
import com.meldetor.shared.api.model.PlaylistVideo
import managers.adapter.AdapterItem

/**
 * Mode 0 is the click action, 1 more actions and 2 delete, which emits the id instead of the
 * entry.
 */
class PlaylistVideoItem(
    val playlistVideo: PlaylistVideo,
    clickObserver: ButtonClickObserver,
    moreActionsObserver: ButtonClickObserver,
    deleteObserver: ButtonClickObserver,
    isFavoriteObserver: BooleanObservable,
    addedToFavsObservable: SharedObservable,
    ratingsObservable: Stream
) : VideoItemViewModel(
    playlistVideo.video,
    PlaylistVideoAction(clickObserver, playlistVideo, 0),
    PlaylistVideoAction(moreActionsObserver, playlistVideo, 1),
    PlaylistVideoAction(deleteObserver, playlistVideo, 2),
    isFavoriteObserver,
    addedToFavsObservable,
    ratingsObservable
) {

    override fun isContentSame(item: AdapterItem): Boolean {
        val playlistVideoItem = item as? PlaylistVideoItem
        // Any other item type yields null here, which never equals playlistVideo, so the content
        // counts as different.
        return playlistVideoItem?.playlistVideo == playlistVideo
    }

    override fun isSameItem(item: AdapterItem): Boolean {
        // Identity is the playlist video id, so edits to the same entry update it in place.
        return item is PlaylistVideoItem && item.playlistVideo.id == playlistVideo.id
    }
}
