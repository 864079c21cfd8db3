/*
 * Packs several small callbacks into one Function1: the selector picks a branch of invoke, and
 * captured and extra hold the objects that branch casts to its expected types. Branches bind a
 * crossfade value, animate a favorite, fill a rating footer, handle a swipe, build a "next up"
 * list, find a video by id, register navigation routes, and forward a track to an observer. The
 * next-up branch (21) creates a selector-25 instance for each track, so clicking a list item sends
 * that track to the presenter. Any selector without a branch throws IllegalArgumentException.
 */
package qualarel.com.zumbacommons.extensions

import android.widget.TextView
import badges.RatingFooterBinding
import app.ui.binding.CrossfadeDialogBinding
import app.ui.binding.ExtendedPanelBinding
import app.ui.binding.SwipeListItemBinding
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import com.meldetor.shared.api.model.Video
import app.crossfade.CrossfadeDialogFragment
import app.either.Success
import app.network.ViewUtils
import app.video.presenter.NextUpHeaderItem as PlaylistHeaderItem
import app.video.section.VideoItemViewModel as PlaylistVideoItem
import rating.cache.UserRating
import ratingviews.RatingViews
import app.video.VideoTrack
import app.playback2.UnavailableVideoItem
import app.videoitem.VideoItemViewHolder
import app.either.Left
import com.jakewharton.rxbinding4.view.globalLayouts
import interop.toV3Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import rx.subjects.BehaviorSubject
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.metronome.MetronomeFragment as MainNavigationScreen
import app.metronome.RouteComposables as RouteContent
import app.metronome.Loader as StartRoute
import app.metronome.TelveLio as ListRoute
import app.metronome.CustomizeAiRecommendedSongs as DetailRoute
import app.metronome.EmptyTelveLio as SummaryRoute

/** Runs the body of one of several small lambdas, chosen by [selector]. */
class LambdaDispatcher(val selector: Int, val captured: Any?, val extra: Any?) : Function1<Any?, Any?> {

    /**
     * Builds a rating-footer dispatcher (selector 14) with the panel binding as captured and the
     * video as extra; the view holder argument is not kept.
     */
    constructor(viewHolder: VideoItemViewHolder, binding: ExtendedPanelBinding, video: Video) : this(14, binding, video)

    /**
     * Needed for the casts to generic types such as BehaviorSubject<Any?>, List<VideoTrack> and
     * rx.Observer<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (selector) {
        8 -> {
            // The label is set before the presenter's subject receives the same number, so 3 shows
            // "3s" and then emits 3.
            val seconds = value as Int?

            (captured as CrossfadeDialogBinding).textViewCrossfadeValue.setText("${seconds}s")
            val presenter = (extra as CrossfadeDialogFragment).presenter
            (presenter.audioSessionId as BehaviorSubject<Any?>).onNext(seconds!!)
            Unit
        }

        13 -> {
            val isFavorite = value as Boolean
            val trackName = (extra as ExtendedPanelBinding).trackInfo.trackName as TextView
            // The animation runs only when the holder allows it and the video has just become a
            // favorite. Otherwise a completed Completable is returned.
            if ((captured as VideoItemViewHolder).animateFavorite && isFavorite)
                // Finishes after the first global layout pass of the track name view: firstElement
                // keeps one event and ignoreElement turns it into a Completable.
                trackName.globalLayouts().firstElement().ignoreElement()
            else Completable.complete()
        }

        14 -> {
            val videoInfo = extra as Video
            val ratingFooter = (captured as ExtendedPanelBinding).videoBadges.ratingFooter as RatingFooterBinding
            // True when at least one of the three flags is set; a spicy video that is neither
            // pre-release nor exclusive gives true.
            val highlighted =
                if (!videoInfo.isSpicy && !videoInfo.isPreRelease && !videoInfo.isZumbaExclusive) false
                else true
            RatingViews.bindRatingFooter(
                ratingFooter,
                videoInfo.rating,
                (value as UserRating).rating,
                highlighted
            )
            Unit
        }

        15 -> {
            (captured as SwipeListItemBinding).swipeLayout.close(true, true)
            // The swipe action of an unavailable playlist video (app.playback2.UnavailableVideoItem; the app.videoitem base has none).
            val item = extra as UnavailableVideoItem
            // The layout is closed before the item's swipe action runs with its unavailable video.
            item.onSwipeAction.invoke(item.unavailableVideo)
            Unit
        }

        21 -> {
            val tracks = value as List<VideoTrack>
            // The current track must be found and must not be last. With five tracks and the
            // current one at index 2, drop(3) keeps tracks 3 and 4, giving the header plus two
            // items; a missing or last track gives an empty list.
            tracks.indexOfFirst { track ->
                track.id == (extra as VideoTrack).id
            }.takeIf { it >= 0 && it < tracks.size - 1 }?.let { currentVideoTrackIndex ->
                val presenter = captured as VideoPlayerPresenter
                listOf(PlaylistHeaderItem) + tracks.drop(currentVideoTrackIndex + 1).map { track ->
                    val videoSelectedObserver = presenter.playlistVideoClickedSubject
                    val showVideoOptionsObserver = presenter.moreOptionsClickedSubject
                    val swipeActionObserver = presenter.addVideoToPlaylistSubject
                    val mediaId = track.video.mediaId
                    val favoritesRepository = presenter.videoFavoritesDao
                    val isFavoriteObservable = favoritesRepository.observeFavorite(mediaId)
                    val ratingsObservable = presenter.ratingsProvider.observeVideoRating(track.video)
                    PlaylistVideoItem(
                        track.video,
                        LambdaDispatcher(25, videoSelectedObserver, track),
                        showVideoOptionsObserver::onNext,
                        swipeActionObserver::onNext,
                        isFavoriteObservable,
                        favoritesRepository.sharedAdds,
                        ratingsObservable
                    )
                }
            } ?: emptyList<Any?>()
        }

        22 -> {
            // A queued track whose id matches yields one Success. Otherwise the DAO observable is
            // converted to RxJava 3, and each result becomes Success with its data or Left with
            // its error.
            val videoId = extra as Long?
            // Videos missing from the queue are fetched from the API
            (value as VideoPlayerQueue).videoTracks.find { track ->
                videoId != null && track.video.id == videoId
            }?.let { track ->
                Observable.just(Success(track.video))
            } ?: (captured as VideoPlayerPresenter).videoDao.getVideoByIdObservable(videoId!!).toV3Observable()
                .map { if (it.isData) Success(it.data()) else Left(it.error()) }
        }

        23 -> {
            val builder = value as NavGraphBuilder
            val screen = captured as MainNavigationScreen
            val navController = extra as NavHostController
            // All four route types use the same screen and controller and differ only in the index
            // given to RouteContent, which is then called with the composable scope and back stack
            // entry.
            builder.composable<StartRoute> { RouteContent(screen, navController, 0)(this, it) }
            builder.composable<ListRoute> { RouteContent(screen, navController, 1)(this, it) }
            builder.composable<DetailRoute> { RouteContent(screen, navController, 2)(this, it) }
            builder.composable<SummaryRoute> { RouteContent(screen, navController, 3)(this, it) }
            Unit
        }

        25 -> {
            (captured as rx.Observer<Any?>).onNext(extra as VideoTrack)
            Unit
        }

        else -> throw IllegalArgumentException("selector $selector")
    }
}
