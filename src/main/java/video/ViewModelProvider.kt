/*
 * Creates a VideoListViewModel for one of two video sources, chosen by kind, from seven injected
 * providers. Each provider is read by position and cast to the type that the kind expects. The
 * providers must therefore be passed in this order: category params, then the data source,
 * favorites, category state holder, player queue, a scheduler and video ratings. Each call to get
 * builds a new view model and asks every provider again.
 */
package video

import com.meldetor.shared.interfaces.toVideoCategory
import app.analytics2.AnalyticsTracker
import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import app.home.BpmRepository
import app.home.CacheStore
import app.home.MediaStreamRepository
import app.home.UserRepository
import app.music.list.MusicSearchStore
import app.music.list.NavigationHub
import app.player.PlayerSessionController
import app.player3.VideoListViewModel
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.video2.VideoPlayerQueueStore
import app.zumba.providers.RxStoresManager
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import cast.session.RepeatModeLogger
import app.di2.MusicFavoriteRepository
import dagger.internal.Provider as DependencyProvider
import app.inject.Provider2
import app.ui.lambda.SwitchLambda
import com.qualarel.zumba.session.MediaSessionHolder
import app.navigation.FragmentArguments
import com.qualarel.zumba.utils.NetworkStatusManager
import playlists.FavoriteVideoRepository
import rating.cache.MusicRatingSource
import rating.cache.VideoRatingSource
import rx.Scheduler
import common.MainThreadSchedulers
import stores.StoresManager
import volume.video.ResponseMapper

/**
 * Only kinds 0 and 3 are handled; any other kind, for example 1, makes get throw
 * IllegalArgumentException with the message "kind 1".
 */
internal class ViewModelProvider(
    private val firstProvider: DependencyProvider<*>,
    private val secondProvider: DependencyProvider<*>,
    private val thirdProvider: DependencyProvider<*>,
    private val fourthProvider: DependencyProvider<*>,
    private val fifthProvider: DependencyProvider<*>,
    private val sixthProvider: DependencyProvider<*>,
    private val seventhProvider: DependencyProvider<*>,
    private val kind: Int,
) : Provider2 {

    override fun get(): Any {
        when (kind) {
            0 -> {
                // Kind 0 reads the category's videos from the cache store by the id in the params.
                val mediaParams = firstProvider.get() as CategoryParams
                val cacheStore = secondProvider.get() as CacheStore
                val favoriteVideoRepository = thirdProvider.get() as FavoriteVideoRepository
                val streamStateHolder = fourthProvider.get() as CategoryStateHolder
                val playerQueueStore = fifthProvider.get() as VideoPlayerQueueStore
                // The main-thread scheduler comes from MainThreadSchedulers rather than from a
                // provider; the sixth provider supplies the second scheduler.
                val mainThreadScheduler = MainThreadSchedulers.mainThreadScheduler()
                val fixedScheduler = sixthProvider.get() as Scheduler
                val videoRatingSource = seventhProvider.get() as VideoRatingSource
                // Passed as the item mapper: given a VideoItemFactory and a response stream, it
                // maps every response to video items.
                val itemFactory = ResponseMapFunction()
                // The cache store answers RxJava 1 ResponseOrError values of the API's category: the
                // model takes them with the category as the shared model its item mapper reads.
                val videos = (cacheStore.observeVideos(mediaParams.id) as rx.Observable<com.qualarel.rx.ResponseOrError<com.qualarel.zumba.api.model.VideoCategory>>)
                    .map { if (it.isData) com.qualarel.rx.ResponseOrError.fromData<Any?>(it.data().toVideoCategory()) else com.qualarel.rx.ResponseOrError.fromError<Any?>(it.error()) } as rx.Observable<Any?>
                // Both kinds pass the arguments in the same order; only the video stream and the
                // item mapper differ.
                return VideoListViewModel(
                    videos, itemFactory, favoriteVideoRepository, streamStateHolder,
                    playerQueueStore, mainThreadScheduler, fixedScheduler, videoRatingSource
                )
            }

            3 -> {
                // Kind 3 uses the same provider positions, but the second provider must be a
                // MediaStreamRepository. Its volume-video stream is passed on as is, with no
                // conversion.
                val mediaParams = firstProvider.get() as CategoryParams
                val mediaStreamRepository = secondProvider.get() as MediaStreamRepository
                val favoriteVideoRepository = thirdProvider.get() as FavoriteVideoRepository
                val streamStateHolder = fourthProvider.get() as CategoryStateHolder
                val playerQueueStore = fifthProvider.get() as VideoPlayerQueueStore
                val mainThreadScheduler = MainThreadSchedulers.mainThreadScheduler()
                val fixedScheduler = sixthProvider.get() as Scheduler
                val videoRatingSource = seventhProvider.get() as VideoRatingSource
                // ResponseMapper fills the role that ResponseMapFunction has for kind 0.
                val itemFactory = ResponseMapper()
                return VideoListViewModel(
                    mediaStreamRepository.observeVolumeVideos(mediaParams), itemFactory, favoriteVideoRepository,
                    streamStateHolder, playerQueueStore, mainThreadScheduler, fixedScheduler, videoRatingSource
                )
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
