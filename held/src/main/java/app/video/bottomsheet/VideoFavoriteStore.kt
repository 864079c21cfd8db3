package app.video.bottomsheet

import app.featureflags.FeatureFlagRouter
import callbacks.CallbackDefaults
import com.bumptech.glide.d_2
import com.meldetor.shared.api.model.Video
import debug.DebugLog
import disposables.DisposableBag
import errors.FatalErrors
import favorites.toFavoriteChanges
import favorites.toFavoriteEvents
import Pi.BooleanObservable
import observables.ForwardingObserver
import observers.CallbackSubscriber
import playlists.FavoriteVideoRepository
import streams.ObservableStream
import subjects.EventSubject
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Holds the favorite state for one video, and writes each Boolean pushed to subject back to the
 * repository for that video.
 */
class VideoFavoriteStore(
    favoriteDao: FavoriteVideoRepository, video: Video, featuresManager: FeatureFlagRouter
) {

    val video = video

    val featuresManager = featuresManager

    val subject = EventSubject.create<Boolean>()
    val disposables = DisposableBag(0)

    val favorite: BooleanObservable

    val favoriteStatus: ObservableStream
    val favoriteEvents: ObservableStream

    val mergedFavorite: ObservableStream


    init {
        // Sharing through refCount gives favoriteStatus, favoriteEvents and mergedFavorite one
        // upstream subscription, which is dropped when the last subscriber leaves.
        val sharedChanges = favoriteDao.favoriteChanges.multicast().refCount()
        favorite = favoriteDao.observeFavorite(video.mediaId)
        favoriteStatus = sharedChanges.toFavoriteChanges().map { Unit }
        favoriteEvents = sharedChanges.toFavoriteEvents()
        // Emits on both repository changes and local values pushed to subject.
        mergedFavorite = ObservableStream.merge(d_2.L(sharedChanges), d_2.N(subject))

        val subscriber = CallbackSubscriber(
            { (favoriteVideo, isFavorite): Pair<Video, Boolean> ->
                favoriteDao.setFavorite(favoriteVideo, isFavorite)
            },
            CallbackDefaults.missingErrorHandler
        )
        // Subscribing may only throw NullPointerException, so any other error is reported and wrapped in one
        try {
            // Each value becomes the pair (video, isFavorite) before it reaches setFavorite.
            subject.subscribe(ForwardingObserver(subscriber, { isFavorite: Boolean -> this.video to isFavorite }, 1))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Fatal errors propagate unchanged and are never reported or wrapped.
            FatalErrors.rethrowIfFatal(e)
            DebugLog.report(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        subscriber.addTo(disposables)
    }
}
