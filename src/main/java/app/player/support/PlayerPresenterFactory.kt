package app.player.support

import app.analytics2.AnalyticsTracker
import app.factory2.PlayerControls
import app.factory2.VideoSession
import app.video2.VideoPlayerQueueStore
import com.qualarel.zumba.dao.video.AllVideosDao
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import mediasession.AudioMediaSession
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource
import rx.android.schedulers.AndroidSchedulers

/**
 * Builds the video player screen's presenter (ActivityInjector4 keeps one per activity component).
 * The providers come in the order the injector passes them; the presenter's RxJava 1 main-thread
 * scheduler is not a provider.
 */
class PlayerPresenterFactory(
    private val mainSchedulerProvider: Provider<Any>,
    private val videoDaoProvider: Provider<Any>,
    private val videoFavoritesProvider: Provider<Any>,
    private val audioSessionProvider: Provider<Any>,
    private val videoSessionProvider: Provider<Any>,
    private val playerControlsProvider: Provider<Any>,
    private val queueStoreProvider: Provider<Any>,
    private val ratingsProvider: Provider<Any>,
    private val schedulerProvider: Provider<Any>,
    private val analyticsProvider: Provider<Any>,
) : Factory<Any> {
    override fun get(): Any = VideoPlayerPresenter(
        AndroidSchedulers.mainThread(),
        mainSchedulerProvider.get() as io.reactivex.rxjava3.core.Scheduler,
        videoDaoProvider.get() as AllVideosDao,
        videoFavoritesProvider.get() as FavoriteVideoRepository,
        audioSessionProvider.get() as AudioMediaSession,
        videoSessionProvider.get() as VideoSession,
        playerControlsProvider.get() as PlayerControls,
        queueStoreProvider.get() as VideoPlayerQueueStore,
        ratingsProvider.get() as VideoRatingSource,
        schedulerProvider.get() as rx.Scheduler,
        analyticsProvider.get() as AnalyticsTracker,
    )
}
