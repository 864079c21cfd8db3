package video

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
import app.util.BackpressureStrategy
import app.util.RxScheduler
import app.video2.VideoPlayerQueueStore
import app.zumba.providers.RxStoresManager
import qualarel.com.zumbacommons.extensions.TaggedCallback
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import audio.session.FirebaseAudioSession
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
import io.reactivex.rxjava3.core.Scheduler
import common.MainThreadSchedulers
import service.DataSource
import stores.StoresManager
import volume.video.ResponseMapper

/**
 * One provider for several types. kind selects what get builds and how the seven providers are
 * read. Each provider must yield the type cast for that kind, or get throws ClassCastException.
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

    /**
     * Every call builds a new instance from freshly read providers.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                // Kind 0 builds a VideoListViewModel over the cached videos for mediaParams.id,
                // with items made by ResponseMapFunction.
                val mediaParams = firstProvider.get() as CategoryParams
                val cacheStore = secondProvider.get() as CacheStore
                val favoriteVideoRepository = thirdProvider.get() as FavoriteVideoRepository
                val streamStateHolder = fourthProvider.get() as CategoryStateHolder
                val playerQueueStore = fifthProvider.get() as VideoPlayerQueueStore
                // The main thread scheduler is taken from MainThreadSchedulers, not from a
                // provider, so the seven slots cover the other dependencies.
                val mainThreadScheduler = MainThreadSchedulers.mainThread()
                val fixedScheduler = sixthProvider.get() as Scheduler
                val videoRatingSource = seventhProvider.get() as VideoRatingSource
                val itemFactory = ResponseMapFunction()
                // The cache stream is converted with the BUFFER strategy before each emission is
                // mapped.
                val videos = FragmentArguments.toObservable(cacheStore.observeVideos(mediaParams.id), BackpressureStrategy.BUFFER)
                    .map(TaggedCallback(SwitchLambda(7), 5))
                return VideoListViewModel(
                    videos, itemFactory, favoriteVideoRepository, streamStateHolder,
                    playerQueueStore, mainThreadScheduler, fixedScheduler, videoRatingSource
                )
            }
            1 -> {
                // Kind 1 builds a UserRepository. The constructor gets the seventh provider's
                // value before the sixth's, so keep that order if either changes.
                val user = firstProvider.get() as DataSource
                val scheduler = secondProvider.get() as RxScheduler
                val userPreferences = thirdProvider.get() as UserPreferences
                val repeatModeLogger = fourthProvider.get() as RepeatModeLogger
                val analyticsTracker = fifthProvider.get() as AnalyticsTracker
                val apiStoresManager = sixthProvider.get() as StoresManager
                val rxApiStoresManager = seventhProvider.get() as RxStoresManager
                return UserRepository(
                    user, scheduler, userPreferences, repeatModeLogger, analyticsTracker,
                    rxApiStoresManager, apiStoresManager
                )
            }
            2 -> {
                // Kind 2 builds a MusicSearchStore, with the arguments passed in provider order.
                val musicFavoriteRepository = firstProvider.get() as MusicFavoriteRepository
                val playerSessionController = secondProvider.get() as PlayerSessionController
                val bpmRepository = thirdProvider.get() as BpmRepository
                val networkStatusManager = fourthProvider.get() as NetworkStatusManager
                val musicRatingSource = fifthProvider.get() as MusicRatingSource
                val navigationHub = sixthProvider.get() as NavigationHub
                val scheduler = seventhProvider.get() as RxScheduler
                return MusicSearchStore(
                    musicFavoriteRepository, playerSessionController, bpmRepository,
                    networkStatusManager, musicRatingSource, navigationHub, scheduler
                )
            }

            3 -> {
                // Kind 3 works like kind 0, but the videos come from observeVolumeVideos and items
                // are built by ResponseMapper.
                val mediaParams = firstProvider.get() as CategoryParams
                val mediaStreamRepository = secondProvider.get() as MediaStreamRepository
                val favoriteVideoRepository = thirdProvider.get() as FavoriteVideoRepository
                val streamStateHolder = fourthProvider.get() as CategoryStateHolder
                val playerQueueStore = fifthProvider.get() as VideoPlayerQueueStore
                val mainThreadScheduler = MainThreadSchedulers.mainThread()
                val fixedScheduler = sixthProvider.get() as Scheduler
                val videoRatingSource = seventhProvider.get() as VideoRatingSource
                val itemFactory = ResponseMapper()
                return VideoListViewModel(
                    mediaStreamRepository.observeVolumeVideos(mediaParams), itemFactory, favoriteVideoRepository,
                    streamStateHolder, playerQueueStore, mainThreadScheduler, fixedScheduler, videoRatingSource
                )
            }

            else -> {
                // Any other kind builds an FirebaseAudioSessionManager. The fifth, sixth and seventh
                // providers all yield RxScheduler and are passed by position, so their order
                // decides which scheduler fills which parameter.
                val appPreferences = firstProvider.get() as Preferences
                val mediaSessionHolder = secondProvider.get() as MediaSessionHolder
                val networkStatusManager = thirdProvider.get() as NetworkStatusManager
                val firebaseAudioSession = fourthProvider.get() as FirebaseAudioSession
                val scheduler = fifthProvider.get() as RxScheduler
                val scheduler2 = sixthProvider.get() as RxScheduler
                val scheduler3 = seventhProvider.get() as RxScheduler
                return FirebaseAudioSessionManager(
                    appPreferences,
                    mediaSessionHolder,
                    networkStatusManager,
                    firebaseAudioSession,
                    scheduler,
                    scheduler2,
                    scheduler3
                )
            }
        }
    }
}
