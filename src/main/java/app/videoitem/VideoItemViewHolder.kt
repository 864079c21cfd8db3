/*
 * Binds a VideoItem into the extended panel. The fixed fields (badges, name, duration, title and
 * thumbnail) are set once per bind. The favourite and ratings streams are subscribed and kept in
 * the worker CompositeDisposable, and subclasses supply the rest of the holder.
 */
package app.videoitem

import io.reactivex.rxjava3.internal.functions.Functions
import app.swipe2.BindableHolder
import androidx.viewbinding.ViewBinding
import app.ui3.UiViewHelpers as UiHelpers
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import io.reactivex.rxjava3.functions.Consumer
import app.ui.binding.ExtendedPanelBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import formatting.DurationFormatter
import app.image.ImageLoader
import app.either.ObservableExtensions
import io.reactivex.rxjava3.core.Completable

abstract class VideoItemViewHolder(
    val itemBinding: ExtendedPanelBinding,
    root: ViewBinding,
    val imageLoader: ImageLoader
) : BindableHolder(root, 0) {

    fun bindVideo(item: VideoItem) {
        super.bind(item)

        itemBinding.run {

            UiHelpers.hide(footer.source)
            val video = item.video

            UiHelpers.setVisibilityOrHide(actions.itemVideoSpicy, 2, video.isSpicy)
            UiHelpers.setVisibilityOrHide(actions.itemVideoPreRelease, 2, video.isPreRelease)
            UiHelpers.setVisibilityOrHide(actions.itemVideoExclusive, 2, video.isZumbaExclusive)
            footer.trackName.text = video.name
            subtitleText.text = DurationFormatter.formatShort(video.duration)

            val relatedMusic = video.relatedMusic
            // With related music, the title is the artist name, " | " and the details, so artist A
            // and details D give "A | D"; without it, the title is just the details.
            val artist = if (relatedMusic != null) relatedMusic.artist.name + " | " else null
            titleText.text = if (artist == null) {
                videoDetails(video)
            } else {
                artist + videoDetails(video)
            }

            // Size and crop are set before load, which draws the thumbnail into itemVideoAvatar as
            // a 72 by 48 dp circle.
            imageLoader.setUrl(video.thumbnailUrl)
            imageLoader.setSizeDp(72, 48)
            imageLoader.options.circleCrop = true
            imageLoader.load(itemVideoAvatar)

            // trackIconAction draws each favourite flag through VideoItemStateAction mode 0.
            // switchMapSingle drops a waiting value when a new one arrives, so if true is followed
            // by false before the first Completable ends, only false is drawn.
            val trackIconAction = Consumer<Boolean> { VideoItemStateAction(this, 0)(it) }
            val favoriteMapper = LambdaDispatcher(13, this@VideoItemViewHolder, this)
            // Each isFavorite value waits for the mapper's Completable (LambdaDispatcher 13: one layout pass when a new
            // favourite animates) and is then drawn (PlaybackAction 10 -> VideoItemStateAction 0 takes the Boolean): the
            // plain rx3 form of the inlined subscribe chain moved to VideoItemViewHolderUncalled.kt.
            val favoriteDisposable = item.isFavoriteObservable
                .switchMapSingle { isFavorite -> (favoriteMapper(isFavorite) as Completable).toSingleDefault(isFavorite) }
                .subscribe(trackIconAction)
            (worker as CompositeDisposable).add(favoriteDisposable)

            // Each ratings value goes to a LambdaDispatcher built from this holder, the binding
            // and the video; errors go to the default error consumer.
            val ratingDisposable = item.ratingsObservable.subscribe(
                Consumer<Any> { LambdaDispatcher(this@VideoItemViewHolder, this, video)(it) },
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION
            )
            (worker as CompositeDisposable).add(ratingDisposable)
        }
    }

    var selected: Boolean = false

    /** Whether a new favourite plays its animation (LambdaDispatcher 13), as BindableSwipeletViewHolder.viewEventsEnabled. */
    var animateFavorite = true
}
