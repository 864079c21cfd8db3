/*
 * Wraps a PlaylistVideo as a list row by passing its video and three PlaylistVideoAction callbacks
 * to VideoItemViewModel. The click and more-actions observers receive the PlaylistVideo, and the
 * delete observer receives its id. For diffing, rows are matched by the playlist video's id, and
 * their content is compared by PlaylistVideo equality.
 */
package app.playback2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import app.video.section.VideoItemViewModel
import com.meldetor.shared.api.model.PlaylistVideo
import managers.adapter.AdapterItem

class PlaylistVideoItem(
    val playlistVideo: PlaylistVideo,
    clickObserver: ButtonClickObserver<Any>,
    moreActionsObserver: ButtonClickObserver<Any>,
    deleteObserver: ButtonClickObserver<Any>,
    isFavoriteObserver: Observable<Boolean>,
    addedToFavsObservable: Observable<*>,
    ratingsObservable: Observable<*>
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
        // For any other item type the safe cast gives null, which never equals the non-null
        // playlistVideo, so the result is false.
        return playlistVideoItem?.playlistVideo == playlistVideo
    }

    override fun isSameItem(item: AdapterItem): Boolean {
        return item is PlaylistVideoItem && item.playlistVideo.id == playlistVideo.id
    }
}
