/*
 * Holds the favourite state of one video and turns sheet presses into writes. A press on
 * favoriteClicks is paired with the latest value of favorite, negated and pushed into subject,
 * whose subscriber calls setFavorite with the store's video. The repository's change stream is
 * shared once and split into change, event, error and progress streams; the progress stream merges
 * that change stream with subject. Both internal subscriptions live in disposables.
 */
package app.video.bottomsheet

import app.featureflags.FeatureFlagRouter
import app.either.ObservableExtensions
import app.rx.mapToFalse
import app.rx.mapToTrue
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import favorites.toFavoriteChanges
import favorites.toFavoriteEvents
import io.reactivex.rxjava3.core.Observable as BooleanObservable
import playlists.FavoriteVideoRepository
import io.reactivex.rxjava3.core.Observable as ObservableStream
import app.rx.EventSubject
import io.reactivex.rxjava3.kotlin.addTo

class VideoFavoriteStore(
    favoriteDao: FavoriteVideoRepository, video: Video, featuresManager: FeatureFlagRouter
) {

    val video = video

    val featuresManager = featuresManager

    val subject = EventSubject.create<Boolean>()
    /**
     * The store never disposes this bag itself, and disposing it ends both internal subscriptions.
     */
    val disposables = DisposableBag()

    val favorite: BooleanObservable<Boolean>

    val favoriteStatus: ObservableStream<Unit>
    val favoriteEvents: ObservableStream<Boolean>

    val mergedFavorite: ObservableStream<Boolean>

    /** Failures of the favourite requests (the sheet shows them and closes). */
    val errors: ObservableStream<Throwable>

    /** Favourite presses of the sheet (VideoSheetAction 0). */
    val favoriteClicks: EventSubject<Unit> = EventSubject.create()


    init {
        // publish().refCount() gives the four derived streams one upstream subscription, which
        // connects on the first subscriber and is dropped after the last one leaves.
        val sharedChanges = favoriteDao.favoriteChanges.publish().refCount()
        favorite = favoriteDao.observeFavorite(video.mediaId)
        favoriteStatus = sharedChanges.toFavoriteChanges().map { Unit }
        favoriteEvents = sharedChanges.toFavoriteEvents()
        mergedFavorite = ObservableStream.merge(sharedChanges.mapToFalse(), subject.mapToTrue())

        // Example: if favorite last emitted true, a press yields false and setFavorite(video,
        // false) runs. Presses that arrive before favorite's first value are dropped by
        // withLatestFrom.
        val subscriber = subject.map { isFavorite: Boolean -> this.video to isFavorite }
            .subscribe { (favoriteVideo, isFavorite): Pair<Video, Boolean> ->
                favoriteDao.setFavorite(favoriteVideo, isFavorite)
            }
        subscriber.addTo(disposables)
        errors = ObservableExtensions.failures(sharedChanges)
        // A favourite press asks for the opposite of the video's current state.
        favoriteClicks.withLatestFrom(favorite) { _, isFavorite -> !isFavorite }
            .subscribe(subject)
            .addTo(disposables)
    }

    /** The sheet's names for the streams above: the video's favourite state, a finished change, the progress flag. */
    val viewState: ObservableStream<Boolean> get() = favorite
    val favoriteChanged: ObservableStream<Boolean> get() = favoriteEvents
    val loading: ObservableStream<Boolean> get() = mergedFavorite
}
