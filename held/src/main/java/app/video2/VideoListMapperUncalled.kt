// Out of the build: nothing in the tree references app.video2.VideoListMapper (another version of the favourite videos rows:
// FavouriteVideosPresenter reads no such mapper); it has errors of its own.
package app.video2

import app.duration.FooterItem
import app.favourites.FavouriteVideosPresenter
import app.prefs.StateMapper
import app.ui.bind.CallbackAdapter
import app.video.section.VideoItemViewModel
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.meldetor.shared.api.model.Video
import lists.ListUtils
import app.tempo.ReceiverDelegateFunction
import kotlin.jvm.functions.Function2
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Picks one of three mappings by type: 0 and 1 turn a chosen video plus its surrounding list into
 * a serialized player queue, and any other type turns a page of videos into list rows.
 */
class VideoListMapper(val owner: FavouriteVideosPresenter, val type: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are untyped and each branch casts them, so arguments of the wrong kind for
     * the chosen type throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (type) {
            0 -> {
                val video = p1 as Video
                val list = p2 as List<Video>
                val s = video.mediaId
                val l = ListUtils.toArrayList(list)
                // The queue is keyed by the chosen video's mediaId and holds an ArrayList made
                // from the whole list.
                val ps = VideoPlayerQueue(s, l)
                owner.playerQueue.serialize(ps)
            }
            1 -> {
                val video = p1 as Video
                val list = p2 as List<Video>
                val s = video.mediaId
                val l = ListUtils.toArrayList(list)
                val ps = VideoPlayerQueue(s, l)
                val player = owner.playerQueue.serialize(ps)
                // Type 1 pairs the serialized queue with the video; type 0 returns the serialized
                // queue alone.
                Pair(player, video)
            }
            else -> {
                val list = p1 as List<Video>
                val canLoadMore = p2 as Boolean
                // Each video gets a VideoItemViewModel wired to the owner's search, filter and
                // sort subjects, its own favourite and rating streams, the shared removes and the
                // mapped loading state.
                val videoItems =
                    list.map { video ->
                        VideoItemViewModel(
                            video,
                            ReceiverDelegateFunction(owner.searchSubject, 7),
                            ReceiverDelegateFunction(owner.filterSubject, 8),
                            ReceiverDelegateFunction(owner.sortSubject, 9),
                            owner.favoritesDao.observeFavourite(video.mediaId),
                            owner.favoritesDao.sharedRemoves,
                            owner.ratingsProvider.observe(video),
                            ObservableMap(owner.loadingState, CallbackAdapter(StateMapper(21), 28)),
                        )
                    }
                // When more can load, FooterItem is appended, so 3 videos give 4 items; otherwise
                // the 3 rows come back as a new list.
                if (canLoadMore) videoItems + FooterItem else videoItems.toList()
            }
        }
}
