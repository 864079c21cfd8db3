package app.videoitem

import app.support2.Functions
import app.swipe2.BindableHolder
import app.ui.binding.ViewBinding
import app.ui3.UiViewHelpers as UiHelpers
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import audio.session.PlaybackAction
import auth.FunctionAdapter
import app.ui.binding.ExtendedPanelBinding
import com.bumptech.glide.UiSupportUtils
import disposables.DisposableSlot
import errors.Exceptions
import helpers.DebugLog
import formatting.DurationFormatter
import app.image.ImageLoader
import operators.CallbackSubscriber
import Pi.ForwardingSubscriber
import app.either.ObservableExtensions

abstract class VideoItemViewHolder(
    val itemBinding: ExtendedPanelBinding,
    root: ViewBinding,
    val imageLoader: ImageLoader
) : BindableHolder(root, 0) {

    /**
     * Every subscription made here is added to worker so it is released with the holder's
     * bindings.
     */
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
            // With related music the title reads as artist, then " | ", then the video details;
            // without it, the details alone.
            val artist = if (relatedMusic != null) relatedMusic.artist.name + " | " else null
            titleText.text = if (artist == null) {
                ObservableExtensions.videoDetails(video)
            } else {
                artist + ObservableExtensions.videoDetails(video)
            }

            imageLoader.setUrl(video.thumbnailUrl)
            // The thumbnail is requested at 72 by 48 dp and drawn in a circle; size and options
            // are set before load so they apply to this load.
            imageLoader.setSizeDp(72, 48)
            imageLoader.options.wrapBitmapInCircle = true
            imageLoader.load(itemVideoAvatar)

            val trackIconAction = PlaybackAction(10, VideoItemStateAction(this, 0))
            val favoriteMapper = FunctionAdapter(LambdaDispatcher(13, this@VideoItemViewHolder, this), 16)
            val favoriteDisposable = DisposableSlot(3)
            // Reactive Streams only allows NullPointerException out of subscribe, so other failures are wrapped in one
            try {
                val forwardingSubscriber = ForwardingSubscriber(favoriteDisposable, favoriteMapper)
                try {
                    item.isFavoriteObservable.subscribe(
                        CallbackSubscriber(forwardingSubscriber, trackIconAction, Functions.EMPTY, Functions.EMPTY_ACTION)
                    )
                } catch (e: NullPointerException) {
                    // An existing NullPointerException passes through unchanged, so it is never
                    // wrapped twice.
                    throw e
                } catch (e: Throwable) {
                    // Fatal errors are rethrown as they are; any other error is logged, then
                    // wrapped with the original kept as cause.
                    Exceptions.throwIfFatal(e)
                    DebugLog.onError(e)
                    val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    wrapped.initCause(e)
                    throw wrapped
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                DebugLog.onError(e)
                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                wrapped.initCause(e)
                throw wrapped
            }
            // Added only after subscribe returns, so a failed subscribe leaves nothing in worker.
            UiSupportUtils.addTo(favoriteDisposable, worker)

            // Rating errors go to the shared error consumer instead of being thrown from bind.
            val ratingDisposable = item.ratingsObservable.subscribe(
                PlaybackAction(11, LambdaDispatcher(this@VideoItemViewHolder, this, video)),
                Functions.ERROR_CONSUMER,
                Functions.EMPTY
            )
            UiSupportUtils.addTo(ratingDisposable, worker)
        }
    }

    var selected: Boolean = false

    /** Whether a new favourite plays its animation (LambdaDispatcher 13), as BindableSwipeletViewHolder.viewEventsEnabled. */
    var animateFavorite = true
}
