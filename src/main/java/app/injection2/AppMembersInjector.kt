/*
 * Builds the app's whole object graph by hand, in the style of Dagger's generated components, and
 * injects the App with it. The init block only wires providers. Each get() in it sits inside a
 * lambda, and most bindings are wrapped in DoubleCheck.provider or SingleCheck.provider, so an
 * object is built on its first get() and then shared. That deferral lets a binding name fields
 * that init assigns later, lateinit ones included. Many fields are aliases that hold the same
 * provider object, or a small lambda that calls through to one, so every name yields one instance.
 * After construction, inject() installs the DispatchingAndroidInjector that createActivityInjector
 * builds from a class-keyed map of injector factories, gives App most of its dependencies as
 * DoubleCheck.lazy handles and resolves a few bindings at once.
 */
package app.injection2

import app.audio.session.AudioSession as MusicSession
import app.player2.AudioPlayer as MusicPlayer
import app.player2.PlayersManager
import app.player.PlayerSessionController
import app.player5.PlayerTracker
import app.player.LocalMediaServer
import app.player.PlayerComponentFactory
import app.player.SoundEffectsDaoHolder
import app.player.SongAvailabilityChecker
import app.player.FenmeLioController
import app.player5.WorkManagerWrapper
import app.playback.PlaybackAvailability
import app.cast2.CastPlayer as RemotePlayer
import androidx.media3.cast.CastPlayer as CastingPlayer
import player.source.AudioTrackSource
import player.source.ExoSourceFactory
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import common.MappedStateHolder
import common.MainThreadSchedulers
import app.core4.PlaybackHelper
import app.appcomponent.AppComponentModule
import app.home.FeaturedRepository
import app.home.CategoryRepository
import app.di2.MusicFavoriteRepository
import app.di2.MusicFilterRepository
import favorites.MusicFavoritesRepository
import search.VideoSearchTabStateManagerFactory
import app.search2.SearchVideoPagingSource
import app.coroutine3.SearchStores
import app.paging.PageConfig
import app.music.list.VideoPlaylistsState
import app.filters.FiltersViewModel
import app.errors.ErrorManager
import app.coroutine2.RhythmsViewModel
import app.coroutine2.RhythmsState
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.audio.download.preview.DownloaderActivity
import com.qualarel.zumba.audio.download.preview.DownloaderActivity_MembersInjector
import com.qualarel.zumba.audio.download.preview.DownloaderPresenter
import appcontext.AppContextModule
import appcontext.CompositeFactory
import qualarel.com.zumbacommons.download.MusicDownloadWorker
import assemblers.AssemblerFactory
import app.provider.ProviderFactory
import app.zumba.providers.ServiceFactory as ProvidersServiceFactory
import com.qualarel.zumba.App
import app.analytics2.AnalyticsTracker
import app.core2.ComponentHolder
import app.videos.VideoRepository
import com.qualarel.zumba.dagger.modules.AudioPlayerModule
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_PlayerLoggerFactory
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import components.ComponentFactory
import components.ConstantProvider
import components.IndexedComponentProvider
import com.qualarel.zumba.shared.MaintenanceManager
import com.qualarel.zumba.api.InterceptorsApiService
import composite.SevenDependencyFactory
import com.qualarel.zumba.preferences.Preferences
import core.CoreModule
import crash.CrashReporter
import app.api.ContentApiService
import app.player.ServiceFactory as PlayerServiceFactory
import factories.ModuleBinaryFactory
import factories.ModuleBoundFactory
import factories.QuadFactory
import app.player.RepositoryFactory
import gateway.ServiceBindingFactory
import handlers.HandlerFactory
import helper.ContextHelper
import initializer.AppInitializer
import media.MediaDefaults
import modulefactory.AggregateFactory
import app.factory.CoreServiceProvider
import modulefactory.ModuleGraphFactory
import network.NetworkClient
import notification.NotificationSetup
import options.OptionalFactory
import ordered.LargeIndexedFactory
import preferences.PreferenceStore
import app.image.ImageLoader
import services.DeferredFactory
import services.ServiceModule
import services.ServiceModuleFactory
import session.UserSession
import settings.SettingsDefaults
import staticproviders.AppState
import staticproviders.ModuleDependencyFactory
import staticproviders.StaticProviders
import app.main.ServiceProvider
import staticproviders.WideFactory
import storage.StorageFactory
import app.diagnostics.ActivityTracker
import sync.FiveDependencyFactory
import sync.IndexedFactory
import sync.PairFactory
import sync.SyncCoordinator
import sync.TripleFactory
import tracking.EventTracker
import tracks.TrackFactory
import ui.UiDefaults
import users.UserFactory
import video.VideoFactory
import app.download.ServiceProviderFactory
import wrappers.WrappingFactory
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import app.deeplink.UiDeeplinkEvents
import com.qualarel.zumba.shortcuts.ShortcutsDao
import app.home.RatingsRepository
import app.search5.SearchViewModel as MusicSearchViewModel
import app.sections.SectionsViewModelFactory
import app.zinmusic.SearchSectionStateManagerFactory
import app.galvinix.GalviNixSectionStateManagerFactory
import app.search2.SearchPagingSource
import app.dispatch5.TaskHolder2
import app.dispatch5.ModuleHolder
import app.flow2.SearchViewModelFactory
import app.flow2.SearchViewModelDependencies
import app.search2.SearchHistorySource
import app.search2.SearchHistoryUseCase
import app.search2.SaveSearchHistoryAction
import app.coroutine3.SearchHistoryStore
import usecase.SearchHintsFetcher
import bridge.BridgePresenter
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SingleCheck
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DaggerCollections
import battery.BatteryOptimizationManager
import dagger.internal.Preconditions
import androidx.work.WorkManager
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.home.CacheStore
import app.home.MediaStreamRepository
import com.qualarel.rx.android.MyAndroidSchedulers
import com.qualarel.zumba.api.ApiService as LegacyApiService
import com.qualarel.zumba.dao.MusicCategoryDao
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import app.cache.ResponsesCache
import app.cache2.RewindPrefs
import app.category.CategoryErrorParser
import app.main.NavigationState
import app.video2.VideoPlayerQueueStore
import auth.AuthRepository
import app.home.mappers.UrgentNotificationChannel
import com.qualarel.zumba.dagger.modules.AppModule
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.preferences.ZinUserPreferences
import app.preferences.UserPreferences2
import app.preferences.AppPreferences
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.ImageHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import app.featureflags.FeatureFlagRouter
import app.player2.PlayerControls
import app.factory2.PlayerControls as FactoryPlayerControls
import favorites.FavoritesCache
import rating.cache.MusicRatingCache
import rating.cache.MusicRatingSource
import rating.cache.RatingStoreManager
import rating.cache.VideoRatingCache
import rating.cache.VideoRatingSource
import stores.StoresManager
import app.text.CacheExpiry
import cache.LocalStorageCache
import common.CrashlyticsLogger
import common.LogUtils
import api.error.Logger2
import qualarel.com.zumbacommons.audio.utils.Logger
import app.home.UserSessionState
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule
import app.tracking.TrackerType
import app.tracking.FirebaseTracker
import app.tracking.MixpanelTracker
import app.sprig.SprigTracker
import dao.TokenDao as LogoutTokenDao
import app.api.TokenService as LogoutTokenService
import app.fenmelio.FenmeLioDbDao as FenmeLioInsertDao
import com.qualarel.zumba.database.FenmeLioDb
import app.feed.ContextHolder as FeedContextHolder
import app.home.AuthDependencies
import app.coroutine3.SearchRepository
import app.coroutine3.FeedRepository
import valdedex.ValdeDexApi
import app.feed.DeviceInfo
import app.cache.PlaylistsCache
import cast.session.RepeatModeLogger
import app.injection.PlayerOptionsController
import app.datastore.AppDataStore
import animation.AnimationParams
import app.cache.CacheDependencies
import app.home.SoundEffectsRepository
import app.factory.SoundEffectDownloader
import com.qualarel.zumba.dao.ForegroundNotifier
import app.home.CoreDependencies
import app.home.MusicMigrationIds
import com.qualarel.zumba.dao.AuthDao
import app.home.SessionStoreFactory
import auth.AuthConfig
import com.qualarel.zumba.api.cache.DataSource as AuthDataSource
import cast.session.CastSessionRepository
import app.music.list.NavigationHub
import app.music.list.NavigationEventSender
import app.zumba.providers.RxStoresManager
import com.qualarel.zumba.dao.LocalMusicDaoBridge
import com.qualarel.zumba.dao.LocalMusicBpmDao as LegacyLocalMusicBpmDao
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.MusicUriDaos
import com.qualarel.zumba.dao.NotificationsTokenDao
import com.qualarel.zumba.superpowered.AudioAnalyzer
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesManager
import com.qualarel.zumba.view.playlist.PlaylistDownloaderMonitor
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule
import com.qualarel.zumba.audio.download.MusicDownloadNotificationManager
import qualarel.com.zumbacommons.download.MusicDownloadManager
import app.challenges.cache.ChallengeRepository
import network.http.HttpClientHolder
import network.http.HttpDataSourceFactory
import app.factory2.VideoPlayersManager
import app.factory2.VideoPlayerController as VideoController
import app.factory2.VideoSession
import app.exoplayer.ExoPlayers
import attribution.JavascriptSource
import com.meldetor.shared.AppConstants as SharedAppConstants
import okhttp3.OkHttpClient
import com.qualarel.zumba.dagger.modules.DatabaseModule
import com.qualarel.zumba.api.cache.CacheProvider as LegacyCacheProvider
import com.qualarel.zumba.dao.UserDao
import app.remote.RemoteRoutes
import app.home.UserRepository
import app.home.HomeRepository
import app.home.PlaylistRepository
import com.qualarel.zumba.dao.video.AllVideosDao
import app.home.BpmRepository
import app.home.LocalMusicLoader
import app.home.LocalMusicRepository
import app.bpm.BpmLogger
import app.bpm.CodecSelector
import app.main.ModuleProviderFactory
import app.playlist4.PlaylistPreferences
import app.home.MusicRepository
import playlists.PlaylistRepository as VideoPlaylistRepository
import playlists.VideoPageLoader
import playlists.FavoriteVideoRepository
import favorites.VideoFavoritesRepository
import app.api.ApiService
import app.api.DataSource
import app.search2.ValdeDexFeedbackHandler
import app.search2.PlaylistFeedbackSaver
import app.music.list.PlaylistClearAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualarel.zumba.firebase.FirebaseAuthenticator
import com.qualarel.zumba.firebase.FirebaseRxAuth
import com.qualarel.zumba.firebase.FirebaseAudioSessionNodeDao
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.preferences.ZumbaAppPreferences
import app.download.PlaylistSyncManager
import app.download.DownloadStorage
import app.notification.DownloadNotifierContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Implements AndroidInjector<Any>, yet inject() casts its argument to App, so any other instance
 * throws ClassCastException. The constructor arguments are read only inside init. coreModule feeds
 * the core network and API bindings, and serviceModule feeds the messaging and push-token
 * bindings. application feeds appInstanceFactory, app and the many lambdas that capture it.
 */
public class AppMembersInjector(coreModule: CoreModule, serviceModule: ServiceModule, application: App) : AndroidInjector<Any> {
    /**
     * Refers to this object. Property initializers run in declaration order before the init block,
     * so this field and self are already set when init passes this to each BindingProvider and
     * RepositoryProvider.
     */
    @JvmField val appComponent: AppMembersInjector = this

    /**
     * The App given to the constructor, assigned first in init. createResourceProvider, inject()
     * and getWorkManager get their Context from it through AppContextModule.provideContext; no
     * Context is stored.
     */
    @JvmField val app: App
    /** The component itself, as the switching providers (BindingProvider, RepositoryProvider, ObjectProvider) read it. */
    @JvmField val self: AppMembersInjector = this

    /**
     * NavigationActivity's entry in the injector map, BindingProvider kind 10.
     * videoPlayerActivityInjectorFactory takes kind 21, and the other BindingProvider fields share
     * out the rest of kinds 0 to 29, one kind per field, with no kind used twice.
     */
    @JvmField val navigationActivityInjectorFactory: BindingProvider

    @JvmField val videoPlayerActivityInjectorFactory: BindingProvider

    /**
     * The seven fields from here through musicMigrationActivityInjectorFactory are
     * RepositoryProviders with kinds 0 to 6 in field order. The two classes number their kinds
     * independently, so RepositoryProvider 0 and BindingProvider 0 are different entries.
     */
    @JvmField val playlistTipsActivityInjectorFactory: RepositoryProvider

    @JvmField val audioPlayerActivityInjectorFactory: RepositoryProvider

    @JvmField val loginActivityInjectorFactory: RepositoryProvider

    @JvmField val forgotPasswordActivityInjectorFactory: RepositoryProvider

    @JvmField val webViewActivityInjectorFactory: RepositoryProvider

    @JvmField val maintenanceActivityInjectorFactory: RepositoryProvider

    @JvmField val musicMigrationActivityInjectorFactory: RepositoryProvider

    /**
     * This field and the ones down to modifyVideoPlaylistActivityInjectorFactory take
     * BindingProvider kinds 0 to 9 in field order. whatsNewActivityInjectorFactory through
     * clearUserDataWorkerInjectorFactory then take 11 to 29, skipping 21. With navigation's 10
     * that makes 30 BindingProviders; adding the 7 RepositoryProviders gives the 37 that
     * createActivityInjector sizes its builder for.
     */
    @JvmField val tipActivityInjectorFactory: BindingProvider

    @JvmField val addToPlaylistActivityInjectorFactory: BindingProvider

    @JvmField val addVideoToPlaylistActivityInjectorFactory: BindingProvider

    @JvmField val trimActivityInjectorFactory: BindingProvider

    @JvmField val adjustTempoActivityInjectorFactory: BindingProvider

    @JvmField val soundEffectActivityInjectorFactory: BindingProvider

    @JvmField val createMusicPlaylistActivityInjectorFactory: BindingProvider

    @JvmField val createVideoPlaylistActivityInjectorFactory: BindingProvider

    @JvmField val modifyMusicPlaylistActivityInjectorFactory: BindingProvider

    @JvmField val modifyVideoPlaylistActivityInjectorFactory: BindingProvider

    @JvmField val whatsNewActivityInjectorFactory: BindingProvider

    @JvmField val otherDevicePlayingActivityInjectorFactory: BindingProvider

    @JvmField val musicPlaylistReorderActivityInjectorFactory: BindingProvider

    @JvmField val videoPlaylistReorderActivityInjectorFactory: BindingProvider

    @JvmField val playlistVolumeActivityInjectorFactory: BindingProvider

    @JvmField val pdfViewerActivityInjectorFactory: BindingProvider

    @JvmField val lookBackVideoActivityInjectorFactory: BindingProvider

    @JvmField val choreoChallengeIntroActivityInjectorFactory: BindingProvider

    @JvmField val forceUpdateActivityInjectorFactory: BindingProvider

    @JvmField val sollaRoActivityInjectorFactory: BindingProvider

    @JvmField val rewindActivityInjectorFactory: BindingProvider

    @JvmField val shareTargetBroadcastReceiverInjectorFactory: BindingProvider

    @JvmField val retryMusicDownloadReceiverInjectorFactory: BindingProvider

    @JvmField val rewindShareIntentReceiverInjectorFactory: BindingProvider

    @JvmField val mediaServiceInjectorFactory: BindingProvider

    @JvmField val firebaseMessagingInjectorFactory: BindingProvider

    @JvmField val fenmeLioJobServiceInjectorFactory: BindingProvider

    @JvmField val clearUserDataWorkerInjectorFactory: BindingProvider

    /**
     * Built once in init over the App's InstanceFactory. Every CoreServiceProvider in this file
     * takes it as its first argument, with 19 distinct kind numbers and none repeated. Many of the
     * module-bound and component factories take it too.
     */
    @JvmField val appContextModule: AppContextModule

    /**
     * CoreServiceProvider kind 9 behind DoubleCheck, so every reader shares one object. Readers
     * include the fenmeLio config factory, the playlist, content, analytics and download bindings,
     * and App.appConfig through DoubleCheck.lazy. appPreferencesProvider is this same provider
     * object.
     */
    @JvmField val appConfigProvider: Provider<Any>

    /**
     * ServiceProvider kind 16 behind DoubleCheck. The fenmeLio store, sync manager and
     * coordinator, playback history, playlist repository, download controller, feature flag
     * factory and both track factories all receive this one provider.
     */
    @JvmField val dispatcherProvider: Provider<Any>

    @JvmField val fenmeLioStoreProvider: Provider<Any>

    /**
     * ServiceProvider kind 8. mixerProvider and layoutProvider read it as a kotlinx
     * CoroutineScope, and messagingScopeProvider, scopedJobProvider and the build-scope factory
     * are built on it.
     */
    @JvmField val coroutineScopeProvider: Provider<Any>

    @JvmField val serializerProvider: Provider<Any>

    @JvmField val clockProvider: Provider<Any>

    @JvmField val configStoreProvider: Provider<Any>

    @JvmField val coreServiceProvider: Provider<Any>

    @JvmField val connectivityProvider: Provider<Any>

    /**
     * ProviderFactory kind 1 over the shared API Gson, scheduler, request interceptor and
     * connectivity. videoPageLoaderProvider and favoriteVideoRepository read it as ApiService, and
     * networkClientProvider is built over it.
     */
    @JvmField val networkStateProvider: Provider<Any>

    @JvmField val jsonProvider: Provider<Any>

    @JvmField val networkClientProvider: Provider<Any>

    /**
     * ModuleDependencyFactory over coreModule, the core service, the network client, JSON and the
     * context module. userApiProvider is its one reader in init.
     */
    @JvmField val apiServiceProvider: Provider<Any>

    @JvmField val buildInfoProvider: Provider<Any>

    @JvmField val appStateProvider: Provider<Any>

    @JvmField val eventTrackerProvider: Provider<Any>

    @JvmField val remoteConfigProvider: Provider<Any>

    /**
     * Left without a DoubleCheck wrapper and passed bare to userApiProvider's
     * SevenDependencyFactory, its only reader.
     */
    @JvmField val authTokenFactory: CoreServiceProvider

    @JvmField val schedulerProvider: Provider<Any>

    @JvmField val networkMonitorProvider: Provider<Any>

    /**
     * Read as a retrofit2.Retrofit by tokenDaoProvider. RepositoryFactory kinds 9, 8 and 7 over it
     * give dataRepositoryProvider (read as ContentApiService), userProvider, and accountProvider
     * (read as ValdeDexApi).
     */
    @JvmField val userRepositoryProvider: Provider<Any>

    /**
     * Cast to ContentApiService by the repositories built near the end of init. Many core bindings
     * also take it: sync, catalog, analytics, the pollers and the flag bindings. It sits behind
     * SingleCheck, not DoubleCheck.
     */
    @JvmField val dataRepositoryProvider: Provider<Any>

    @JvmField val fenmeLioJobServiceFactory: ProvidersServiceFactory

    @JvmField val downloadDirectoryProvider: Provider<Any>

    @JvmField val fileSystemProvider: Provider<Any>

    @JvmField val storageStatsProvider: Provider<Any>

    @JvmField val storageFactory: ProvidersServiceFactory

    @JvmField val userSessionProvider: Provider<Any>

    @JvmField val sessionStateProvider: Provider<Any>

    @JvmField val timeProvider: Provider<Any>

    @JvmField val syncManagerProvider: Provider<Any>

    /**
     * IndexedFactory kind 2 over musicDatabaseProvider. storesManagerProvider is this same
     * provider object, read as StoresManager. Under this name it is read by the music library,
     * sync coordinator, user data cleaner, migration and account music bindings.
     */
    @JvmField val musicDaoProvider: Provider<Any>

    @JvmField val fileNamingProvider: Provider<Any>

    @JvmField val musicLibraryProvider: Provider<Any>

    @JvmField val videoDatabaseProvider: Provider<Any>

    @JvmField val clearUserDataWorkerFactory: ProvidersServiceFactory

    /**
     * CoreServiceProvider kind 0 behind DoubleCheck. playlistSyncManagerProvider and the audio
     * chain cast it to DownloadStorage; the download worker factory and the download controller
     * take the provider itself.
     */
    @JvmField val downloadManagerProvider: Provider<Any>

    /**
     * Stored bare. The download worker factory and the download controller take it as it is, and
     * playlistSyncManagerProvider calls its get() and casts the result to
     * DownloadNotifierContract.
     */
    @JvmField val downloadNotifierFactory: CoreServiceProvider

    @JvmField val musicDownloadWorkerFactory: ServiceProviderFactory

    /**
     * WrappingFactory kind 6 over the three-entry worker map. App receives it as workerFactory
     * through DoubleCheck.lazy, which is what memoizes it.
     */
    @JvmField val workerFactoryProvider: WrappingFactory

    @JvmField val userProvider: Provider<Any>

    @JvmField val remoteDefaultsProvider: Provider<Any>

    @JvmField val featureFlagStoreProvider: Provider<Any>

    /**
     * PlayerServiceFactory kind 8 over the config store and dispatcher. It is kept bare and passed
     * to the flag, gate, track, catalog and localized analytics bindings.
     * sessionRepositoryProvider memoizes this same factory in its own DoubleCheck.
     */
    @JvmField val featureFlagFactory: PlayerServiceFactory

    @JvmField val featureFlagRepositoryProvider: Provider<Any>

    /**
     * TripleFactory kind 2 over the user, the flag repository and the flag factory. inject() gives
     * App two DoubleCheck.lazy handles over it, appUpdateChecker and appStatusChecker. Both read
     * this one DoubleCheck, so they return the same object.
     */
    @JvmField val appUpdateCheckerProvider: Provider<Any>

    @JvmField val jsonAdapterProvider: Provider<Any>

    @JvmField val syncCoordinatorProvider: Provider<Any>

    @JvmField val preferenceStoreProvider: Provider<Any>

    @JvmField val backgroundSchedulerProvider: Provider<Any>

    @JvmField val crashReporterProvider: Provider<Any>

    @JvmField val messagingFactory: CoreServiceProvider

    @JvmField val pushTokenFactory: ServiceModuleFactory

    @JvmField val playlistSerializerProvider: Provider<Any>

    @JvmField val playbackHistoryProvider: Provider<Any>

    @JvmField val playlistRepositoryProvider: Provider<Any>

    @JvmField val offlineDatabaseProvider: Provider<Any>

    @JvmField val offlineConfigFactory: ModuleBoundFactory

    @JvmField val offlineRepositoryProvider: Provider<Any>

    @JvmField val offlineManagerProvider: Provider<Any>

    @JvmField val localeProvider: Provider<Any>

    @JvmField val configFlagsFactory: RepositoryFactory

    @JvmField val musicCatalogProvider: Provider<Any>

    @JvmField val contentRepositoryProvider: Provider<Any>

    @JvmField val analyticsDefaultsProvider: Provider<Any>

    @JvmField val analyticsProvider: Provider<Any>

    @JvmField val downloadControllerProvider: Provider<Any>

    @JvmField val downloadSchedulerProvider: Provider<Any>

    @JvmField val activityTrackerProvider: Provider<Any>

    @JvmField val offlineStatusProvider: Provider<Any>

    @JvmField val downloadAnalyticsFactory: PlayerServiceFactory

    @JvmField val featureGateProvider: Provider<Any>

    @JvmField val musicDownloadFactory: QuadFactory

    @JvmField val playlistStoreProvider: Provider<Any>

    @JvmField val musicPlaylistStoreFactory: RepositoryFactory

    @JvmField val offlineAccessFactory: ModuleBoundFactory

    @JvmField val musicPlaylistDownloadFactory: QuadFactory

    @JvmField val videoPlaylistStoreFactory: RepositoryFactory

    @JvmField val videoPlaylistDownloadFactory: QuadFactory

    @JvmField val playlistCacheProvider: Provider<Any>

    @JvmField val playlistDownloadFactory: AggregateFactory

    @JvmField val downloadStateFactory: RepositoryFactory

    @JvmField val downloadStateWrapper: WrappingFactory

    @JvmField val sortOrderProvider: Provider<Any>

    @JvmField val filterProvider: Provider<Any>

    @JvmField val sortPreferencesProvider: Provider<Any>

    @JvmField val musicPlaylistRepositoryProvider: Provider<Any>

    @JvmField val playlistEditorFactory: WideFactory

    @JvmField val mediaSessionFactory: CoreServiceProvider

    /**
     * PlayerServiceFactory kind 0 over the fenmeLio store and init's local mediaSessionProvider
     * (the WrappingFactory, not the field of that name). playlistSyncProvider and
     * playlistCreatorProvider take it as an input.
     */
    @JvmField val fenmeLioRecorderProvider: Provider<Any>

    @JvmField val playlistManagerProvider: Provider<Any>

    @JvmField val audioFocusProvider: Provider<Any>

    @JvmField val mediaDefaultsProvider: Provider<Any>

    @JvmField val audioFocusManagerProvider: Provider<Any>

    @JvmField val accountProvider: Provider<Any>

    @JvmField val userDataCleanerProvider: Provider<Any>

    @JvmField val userDataCleanerFactory: IndexedFactory

    @JvmField val logoutHandlerProvider: Provider<Any>

    @JvmField val velveTecProvider: Provider<Any>

    @JvmField val contentSyncProvider: Provider<Any>

    @JvmField val featureFlagSyncProvider: Provider<Any>

    @JvmField val libraryRefreshProvider: Provider<Any>

    @JvmField val shareHelperFactory: WrappingFactory

    @JvmField val shareManagerProvider: Provider<Any>

    @JvmField val dataFlagProvider: Provider<Any>

    @JvmField val messagingHandlerProvider: Provider<Any>

    @JvmField val migrationProvider: Provider<Any>

    @JvmField val playbackHistoryReaderProvider: Provider<Any>

    @JvmField val notificationChannelProvider: Provider<Any>

    @JvmField val catalogSyncProvider: Provider<Any>

    @JvmField val musicTrackMapperProvider: Provider<Any>

    @JvmField val videoTrackMapperProvider: Provider<Any>

    @JvmField val dataSnapshotProvider: Provider<Any>

    @JvmField val musicPollerProvider: Provider<Any>

    @JvmField val videoPollerProvider: Provider<Any>

    @JvmField val schedulerFactory: IndexedFactory

    /**
     * VideoFactory kind 1 over schedulerFactory. audioPlayerProvider is VideoFactory kind 0 over
     * the same factory, and each feeds its own SingleCheck tracker and FiveDependencyFactory
     * playback binding.
     */
    @JvmField val videoPlayerProvider: Provider<Any>

    @JvmField val messagingScopeProvider: Provider<Any>

    @JvmField val videoSyncProvider: Provider<Any>

    @JvmField val videoPlayerTrackerProvider: Provider<Any>

    @JvmField val videoPlaybackProvider: Provider<Any>

    @JvmField val musicTrackSyncProvider: Provider<Any>

    @JvmField val audioPlayerProvider: Provider<Any>

    @JvmField val audioPlayerTrackerProvider: Provider<Any>

    @JvmField val audioPlaybackProvider: Provider<Any>

    @JvmField val sessionComponentFactory: ComponentFactory

    @JvmField val playlistImportProvider: Provider<Any>

    @JvmField val playlistCreatorProvider: Provider<Any>

    @JvmField val catalogFlagProvider: Provider<Any>

    @JvmField val dataFlagRepositoryProvider: Provider<Any>

    @JvmField val localizedAnalyticsProvider: Provider<Any>

    @JvmField val scopedJobProvider: Provider<Any>

    @JvmField val syncTriggerFactory: RepositoryFactory

    @JvmField val animationProvider: Provider<Any>

    @JvmField val userFlagProvider: Provider<Any>

    @JvmField val settingsDefaultsProvider: Provider<Any>

    @JvmField val themeProvider: Provider<Any>

    @JvmField val accountMusicProvider: Provider<Any>

    /**
     * LargeIndexedFactory kind 2 with seven inputs, stored bare. The kind 1 and kind 4 forms of
     * the same class back the memoized syncCoordinatorProvider and playlistRepositoryProvider.
     */
    @JvmField val audioPlayerControllerFactory: LargeIndexedFactory

    @JvmField val velveTecFactory: RepositoryFactory

    /**
     * AssemblerFactory kind 1 over the messaging scope, audio focus, video sync and video tracker.
     * It is a different binding from videoPlayerControllerProvider, which holds the
     * VideoController of the video playback chain.
     */
    @JvmField val videoPlayerControllerFactory: AssemblerFactory

    @JvmField val cacheRepositoryProvider: Provider<Any>

    @JvmField val catalogSessionFactory: PlayerServiceFactory

    /**
     * An InstanceFactory around a DeferredFactory, so get() returns that DeferredFactory object
     * itself rather than anything it builds.
     */
    @JvmField val contentSessionFactoryInstance: dagger.internal.Factory<*>

    @JvmField val mediaDefaultsFactory: RepositoryFactory

    @JvmField val dataExportProvider: Provider<Any>

    @JvmField val uiDefaultsProvider: Provider<Any>

    @JvmField val deviceInfoFactory: CoreServiceProvider

    @JvmField val systemServiceFactory: CoreServiceProvider

    // Bindings read by the screen and dialog injectors of the live graph (SwitchingInjector,
    // NavigationActivityComponent and the other injection2 files) under these names. Each is
    // built in init from the real class; the names listed as aliases share one binding.
    @JvmField val userPreferencesProvider: Provider<Any>

    /**
     * AppPreferences over the App, behind DoubleCheck. Most readers cast it to Preferences, and
     * playlistSyncManagerProvider casts it to AppPreferences. preferenceProvider,
     * preferencesProvider, sessionStore, preferences and App.appPreferences all resolve to this
     * one object.
     */
    @JvmField val userDataRepository: Provider<Any>

    /**
     * Holds the rx3 Android main-thread scheduler. RatingStoreManager reads it as a Scheduler.
     * uiSchedulerProvider, uiScheduler, mainSchedulerProvider, mainScheduler and
     * workSchedulerProvider are this same provider object.
     */
    @JvmField val gsonProvider: Provider<Any>

    /**
     * rx3 Schedulers.io(). ioSchedulerProvider and ioScheduler are this same provider object.
     */
    @JvmField val networkSchedulerProvider: Provider<Any>

    /**
     * rx3 Schedulers.computation(). computationScheduler, speedProvider and
     * resultSchedulerProvider are this same provider object.
     */
    @JvmField val computationSchedulerProvider: Provider<Any>

    /**
     * ResponsesCache over the App and the API Gson. bpmRepository and libraryProvider read it.
     */
    @JvmField val scoreProvider: Provider<Any>

    /**
     * The FavoritesCache that musicFavoriteRepository's inner MusicFavoritesRepository reads.
     * videoFavsCacheProvider below holds the one the video favourites read.
     */
    @JvmField val fontProvider: Provider<Any>

    @JvmField val videoFavsCacheProvider: Provider<Any>

    /**
     * VideoPlayerQueueStore over the App and the API Gson. videoPlayerQueueStore is the same
     * provider, and the VideoPlaylistsState made for the video search tab reads it.
     */
    @JvmField val stringProvider: Provider<Any>

    /**
     * Holds a NavigationState. navigationProvider, navigationState, navigationStateProvider and
     * router are this same provider, and bundleProvider hands that one state to both NavigationHub
     * and its NavigationEventSender. It is not featureGateProvider, which is a QuadFactory
     * binding.
     */
    @JvmField val featureGate: Provider<Any>

    /**
     * Holds the one MediaSessionHolder, which mediaSessionHolderProvider, mediaSessionProvider and
     * sessionHolderProvider alias. The cast session repository, the remote routes, the audio
     * session manager, the music session, the video controller and the video session all share it.
     */
    @JvmField val tempoProvider: Provider<Any>

    /**
     * MiniPlayerVisibilityManager; visibilityManagerProvider and visibilityProvider are this same
     * provider object.
     */
    @JvmField val miniPlayerVisibilityManagerProvider: Provider<Any>

    @JvmField val pushProvider: Provider<Any>

    /**
     * ImageHelper over the App; imageHelperProvider is this same provider object.
     */
    @JvmField val sleepProvider: Provider<Any>

    /**
     * CategoryErrorParser over the API Gson.
     */
    @JvmField val authTokenProvider: Provider<Any>

    /**
     * The analytics object that a new AppModule builds from the App and the user preferences on
     * first get(). NetworkStatusManager, PlaylistsDao and the legacy favourites delegate cast it
     * to analytics.Analytics.
     */
    @JvmField val legacyAnalyticsProvider: Provider<Any>

    /**
     * Holds NetworkStatusManager, built over legacyAnalyticsProvider. networkProvider,
     * networkStatusManagerProvider and networkStatusProvider alias it, and repositories, caches
     * and both playback chains cast it to NetworkStatusManager.
     */
    @JvmField val authProvider: Provider<Any>

    /**
     * One RatingStoreManager, built with the main-thread scheduler from gsonProvider and shared by
     * the video and the music rating caches.
     */
    @JvmField val ratingStoreManagerProvider: Provider<Any>

    @JvmField val textProvider: Provider<Any>

    /**
     * VideoRatingSource over the video rating cache and the FeatureFlagRouter from headerProvider.
     * styleProvider and the video search tab's VideoPlaylistsState read it.
     */
    @JvmField val dimenProvider: Provider<Any>

    /**
     * MusicRatingSource over the music rating cache and the FeatureFlagRouter. animProvider is
     * this same provider, and menuProvider reads it.
     */
    @JvmField val musicRatingSourceProvider: Provider<Any>

    /**
     * app.player2.PlayerControls. printProvider holds app.factory2's PlayerControls, and the music
     * player and the video controller each take both.
     */
    @JvmField val playerControlsProvider: Provider<Any>

    @JvmField val printProvider: Provider<Any>

    /**
     * UrgentNotificationChannel over the AuthRepository that stemProvider builds.
     */
    @JvmField val wakeProvider: Provider<Any>

    // Aliases: other names the injectors use for the bindings above.
    @JvmField val navigationProvider: Provider<Any>

    @JvmField val navigationState: Provider<Any>

    @JvmField val navigationStateProvider: Provider<Any>

    @JvmField val preferenceProvider: Provider<Any>

    @JvmField val preferencesProvider: Provider<Any>

    @JvmField val sessionStore: Provider<Any>

    @JvmField val uiSchedulerProvider: Provider<Any>

    @JvmField val uiScheduler: Provider<Any>

    @JvmField val mainSchedulerProvider: Provider<Any>

    @JvmField val ioSchedulerProvider: Provider<Any>

    @JvmField val videoPlayerQueueStore: Provider<Any>

    @JvmField val mediaSessionHolderProvider: Provider<Any>

    @JvmField val mediaSessionProvider: Provider<Any>

    @JvmField val sessionHolderProvider: Provider<Any>

    @JvmField val visibilityManagerProvider: Provider<Any>

    @JvmField val visibilityProvider: Provider<Any>

    @JvmField val imageHelperProvider: Provider<Any>

    @JvmField val networkProvider: Provider<Any>

    @JvmField val networkStatusManagerProvider: Provider<Any>

    @JvmField val networkStatusProvider: Provider<Any>

    @JvmField val computationScheduler: Provider<Any>

    @JvmField val ioScheduler: Provider<Any>

    @JvmField val mainScheduler: Provider<Any>

    @JvmField val preferences: Provider<Any>

    // Bindings the injectors read whose classes need more of the graph than is built here yet
    // (or are not in the tree): set once their dependencies are bound.
    lateinit var alarmProvider: Provider<Any>

    lateinit var animProvider: Provider<Any>

    lateinit var apiCacheProvider: Provider<Any>

    lateinit var apiProvider: Provider<Any>

    lateinit var audioSessionProvider: Provider<Any>

    lateinit var backupProvider: Provider<Any>

    lateinit var beatProvider: Provider<Any>

    lateinit var bpmRepositoryProvider: Provider<Any>

    lateinit var bridgePresenterProvider: Provider<Any>

    lateinit var bufferProvider: Provider<Any>

    lateinit var bundleProvider: Provider<Any>

    lateinit var cacheDependencies: Provider<Any>

    lateinit var cacheProvider: Provider<Any>

    lateinit var categoryProvider: Provider<Any>

    lateinit var categoryRepositoryProvider: Provider<Any>

    lateinit var checkValdeDexPreconditionsUseCaseProvider: Provider<Any>

    lateinit var colorProvider: Provider<Any>

    lateinit var contextProvider: Provider<Any>

    /**
     * The RemoteRoutes that the music player's PlayersManager, the music session, the video
     * players manager and the video session share.
     */
    lateinit var cropProvider: Provider<Any>

    /**
     * SoundEffectsRepository. soundEffectsRepository calls through to it, and the audio chain's
     * SoundEffectsDaoHolder and SoundEffectDownloader read it.
     */
    lateinit var dataProvider: Provider<Any>

    lateinit var dataSource: Provider<Any>

    lateinit var dataSourceProvider: Provider<Any>

    lateinit var deeplinkHandlerProvider: Provider<Any>

    lateinit var downloadProvider: Provider<Any>

    lateinit var downloadRepositoryProvider: Provider<Any>

    lateinit var eventBusProvider: Provider<Any>

    lateinit var eventLoggerProvider: Provider<Any>

    lateinit var eventProvider: Provider<Any>

    lateinit var exportProvider: Provider<Any>

    lateinit var extraProvider: Provider<Any>

    lateinit var favoriteVideoRepository: Provider<Any>

    lateinit var favoritesProvider: Provider<Any>

    lateinit var featureFlags: Provider<Any>

    lateinit var featuredRepositoryProvider: Provider<Any>

    lateinit var flagProvider: Provider<Any>

    lateinit var formatProvider: Provider<Any>

    lateinit var genreProvider: Provider<Any>

    lateinit var getCurrentUserImgUseCaseProvider: Provider<Any>

    lateinit var getFeatureByNameUseCaseProvider: Provider<Any>

    lateinit var getMusicPartUseCaseProvider: Provider<Any>

    lateinit var gridProvider: Provider<Any>

    /**
     * FeatureFlagRouter over FirebaseRemoteConfig.getInstance(). The rating sources, the feedback
     * handler and featureFlagRouter read it, and inject() resolves it eagerly for
     * App.featuresManager.
     */
    lateinit var headerProvider: Provider<Any>

    lateinit var hintProvider: Provider<Any>

    lateinit var iconProvider: Provider<Any>

    lateinit var imageProvider: Provider<Any>

    lateinit var layoutProvider: Provider<Any>

    lateinit var legacyApiServiceProvider: Provider<Any>

    /**
     * app.home.PlaylistRepository, built near the end of init. homePlaylistRepository and
     * playbackRepository call through to it; PlaylistClearAction, PlaylistSyncManager and
     * PlaylistsDao take it.
     */
    lateinit var libraryProvider: Provider<Any>

    /**
     * FirebaseAudioSessionManager. audioSessionProvider is this same provider;
     * audioSessionControllerProvider and App.switchDevicesManager read it; both playback chains
     * take it.
     */
    lateinit var loopProvider: Provider<Any>

    lateinit var menuProvider: Provider<Any>

    lateinit var miniPlayerSource: Provider<Any>

    lateinit var miniPlayerStateProvider: Provider<Any>

    lateinit var mixerProvider: Provider<Any>

    lateinit var musicFavoriteRepository: Provider<Any>

    lateinit var musicFilterRepositoryProvider: Provider<Any>

    lateinit var musicMigrationIdsProvider: Provider<Any>

    lateinit var notifyProvider: Provider<Any>

    lateinit var pageProvider: Provider<Any>

    lateinit var pitchProvider: Provider<Any>

    lateinit var playbackControllerProvider: Provider<Any>

    lateinit var playerOptionsControllerProvider: Provider<Any>

    lateinit var playerProvider: Provider<Any>

    lateinit var playlistDaoProvider: Provider<Any>

    lateinit var playlistFragmentViewModelFactoryProvider: Provider<Any>

    lateinit var playlistProvider: Provider<Any>

    lateinit var playlistRepository: Provider<Any>

    lateinit var playlistSyncManagerProvider: Provider<Any>

    lateinit var pollProvider: Provider<Any>

    lateinit var repeatModeLoggerProvider: Provider<Any>

    lateinit var resourceProvider: Provider<Any>

    lateinit var resultSchedulerProvider: Provider<Any>

    lateinit var retryProvider: Provider<Any>

    /** The one LocalMusicDao (the device's songs), for the screens that watch the media store. */
    lateinit var localMusicDaoProvider: Provider<Any>

    /**
     * The PlayerSessionController at the end of the audio chain. playerSessionController,
     * playerSessionControllerProvider and playerSessionProvider call through to it.
     */
    lateinit var routeProvider: Provider<Any>

    lateinit var routerProvider: Provider<Any>

    lateinit var schedersFactoryProvider: Provider<Any>

    /**
     * The AnalyticsTracker. analytics, analyticsTracker and analyticsTrackerProvider call through
     * to it, and inject() builds it eagerly for ComponentHolder.
     */
    lateinit var sessionManager: Provider<Any>

    lateinit var sessionRepositoryProvider: Provider<Any>

    lateinit var sessionStoreFactoryProvider: Provider<Any>

    lateinit var setSettingUseCaseProvider: Provider<Any>

    lateinit var settingsProvider: Provider<Any>

    lateinit var shortcutsDaoProvider: Provider<Any>

    lateinit var signalProvider: Provider<Any>

    lateinit var speedProvider: Provider<Any>

    lateinit var stemProvider: Provider<Any>

    lateinit var styleProvider: Provider<Any>

    lateinit var tabsRouterProvider: Provider<Any>

    lateinit var tempoAnalyzer: Provider<Any>

    lateinit var trackDaoProvider: Provider<Any>

    lateinit var uploadProvider: Provider<Any>

    lateinit var userPlaylistsRepositoryProvider: Provider<Any>

    lateinit var valdeDexRepositoryProvider: Provider<Any>

    lateinit var videoPageLoaderProvider: Provider<Any>

    lateinit var videoPlayerControllerProvider: Provider<Any>

    lateinit var videoPlaylistsDaoProvider: Provider<Any>

    lateinit var videoPlaylistsServiceProvider: Provider<Any>

    lateinit var videoPlaylistsSyncProvider: Provider<Any>

    lateinit var videoRepositoryProvider: Provider<Any>

    lateinit var videoSessionProvider: Provider<Any>

    /**
     * The CastSessionRepository shared by the audio and video chains and by RemoteRoutes'
     * neighbours. castSessionRepository calls through to it.
     */
    lateinit var volumeProvider: Provider<Any>

    lateinit var workSchedulerProvider: Provider<Any>

    lateinit var contentRepository: Provider<Any>

    lateinit var offlineStore: Provider<Any>

    lateinit var playbackRepository: Provider<Any>

    lateinit var router: Provider<Any>

    lateinit var dialogQueueProvider: Provider<Any>

    lateinit var musicPlaylistProvider: Provider<Any>

    lateinit var playbackStateProvider: Provider<Any>

    lateinit var playlistModuleProvider: Provider<Any>

    lateinit var resourcesProvider: Provider<Any>

    lateinit var trackerProvider: Provider<Any>

    lateinit var userStoreProvider: Provider<Any>

    lateinit var videoPlaylistProvider: Provider<Any>

    lateinit var playlistItemLoaderProvider: Provider<Any>

    lateinit var hybridHolderProvider: Provider<Any>

    lateinit var playlistsInteractorProvider: Provider<Any>

    lateinit var configRepositoryProvider: Provider<Any>

    lateinit var cameraLauncherProvider: Provider<Any>

    lateinit var musicActionHandlerProvider: Provider<Any>

    lateinit var tempoFormatterProvider: Provider<Any>

    lateinit var appPreferencesProvider: Provider<Any>

    lateinit var connectivityMonitorProvider: Provider<Any>

    lateinit var deviceInfoProvider: Provider<Any>

    lateinit var deviceManagerProvider: Provider<Any>

    lateinit var downloadStoreProvider: Provider<Any>

    lateinit var errorHandlerProvider: Provider<Any>

    lateinit var featureFlagsProvider: Provider<Any>

    lateinit var imageLoaderProvider: Provider<Any>

    lateinit var mediaControllerProvider: Provider<Any>

    lateinit var musicRepositoryProvider: Provider<Any>

    lateinit var offlineStoreProvider: Provider<Any>

    lateinit var playerControllerProvider: Provider<Any>

    lateinit var subscriptionManagerProvider: Provider<Any>

    lateinit var syncRepositoryProvider: Provider<Any>

    // The FenmeLioController the audio and video sessions report plays to (ServiceFactory kind 0).
    @JvmField val fenmeLioControllerProvider: Provider<Any>

    // The search screens' app-wide factories (ConnectionHelper kinds 28 and 29 read them).
    @JvmField val videoSearchTabFactoryProvider: Provider<Any>

    // app.flow2.SearchViewModelFactory: set once its holder (history use cases, search hints) is
    // built; the search part is completing those classes.
    lateinit var searchSuggestionsFactoryProvider: Provider<Any>

    // The home screen's HomeRepository (HomeFragment's HomePresenter; NavigationScreenInjector 13).
    lateinit var homeRepositoryProvider: Provider<Any>

    // The music search screen's view model, built anew per screen (app.search5.SearchScreen.viewModelFactory).
    lateinit var musicSearchViewModelProvider: Provider<Any>

    // The debug download monitor (DownloaderActivity) and its injector-map entry.
    @JvmField val downloaderPresenterProvider: Provider<Any>

    /**
     * Not memoized: each get() returns a new AndroidInjector.Factory, and each create() on it a
     * new injector. The presenter behind them is memoized, so every DownloaderActivity gets the
     * same DownloaderPresenter.
     */
    @JvmField val downloaderActivityInjectorFactory: Provider<Any>

    // Further names the injectors use for the bindings just above; each reads its binding on get().
    @JvmField val userRepository: Provider<Any>

    /**
     * Calls through to layoutProvider, as valdeDexFeedbackHandlerProvider does, so both names give
     * the one ValdeDexFeedbackHandler.
     */
    @JvmField val aiFeedbackProvider: Provider<Any>

    @JvmField val analytics: Provider<Any>

    @JvmField val analyticsTracker: Provider<Any>

    @JvmField val analyticsTrackerProvider: Provider<Any>

    @JvmField val audioSessionControllerProvider: Provider<Any>

    @JvmField val bitmapProvider: Provider<Any>

    @JvmField val castSessionRepository: Provider<Any>

    @JvmField val favoriteVideosProvider: Provider<Any>

    @JvmField val featureFlagRouter: Provider<Any>

    @JvmField val homePlaylistRepository: Provider<Any>

    @JvmField val mediaStreamRepositoryProvider: Provider<Any>

    /**
     * musicFavoriteRepositoryProvider and musicFavoritesProvider both call through to
     * musicFavoriteRepository, the MusicFavoriteRepository built near the end of init.
     */
    @JvmField val musicFavoriteRepositoryProvider: Provider<Any>

    @JvmField val musicFavoritesProvider: Provider<Any>

    @JvmField val musicFiltersProvider: Provider<Any>

    @JvmField val navigationHubProvider: Provider<Any>

    @JvmField val playerSessionController: Provider<Any>

    @JvmField val playerSessionControllerProvider: Provider<Any>

    @JvmField val playerSessionProvider: Provider<Any>

    @JvmField val playlistsCacheProvider: Provider<Any>

    @JvmField val soundEffectsRepository: Provider<Any>

    @JvmField val toastProvider: Provider<Any>

    @JvmField val toolbarPresenterProvider: Provider<Any>

    @JvmField val toolbarProvider: Provider<Any>

    @JvmField val valdeDexFeedbackHandlerProvider: Provider<Any>

    // Shared app-wide pieces the repositories below are built from.
    @JvmField val storesManagerProvider: Provider<Any>

    /**
     * LocalStorageCache over the App and the API Gson. SearchRepository and every CacheExpiry
     * built in init read it.
     */
    @JvmField val localStorageCacheProvider: Provider<Any>

    /**
     * UserSessionState over the user preferences, with an rx1 and an rx3 io scheduler.
     */
    @JvmField val userSessionStateProvider: Provider<Any>

    /**
     * CrashlyticsLogger, cast to api.error.Logger2 by its readers. playerLoggerProvider below is a
     * separate binding read as the audio utils Logger type.
     */
    @JvmField val loggerProvider: Provider<Any>

    @JvmField val playerLoggerProvider: Provider<Any>

    /**
     * The cache provider from a new DatabaseModule over the App and the API Gson. The legacy rx1
     * DAOs and repositories share it.
     */
    @JvmField val legacyCacheProvider: Provider<Any>

    /**
     * The rx1 main-thread scheduler from MyAndroidSchedulers.
     */
    @JvmField val legacyUiSchedulerProvider: Provider<Any>

    @JvmField val userDaoProvider: Provider<Any>

    @JvmField val zumbaAppPreferencesProvider: Provider<Any>

    @JvmField val legacyPlaylistsDaoProvider: Provider<Any>

    /**
     * One MusicDownloadManager shared by App.musicDownloadManager, the playlist downloader
     * monitor, DownloaderPresenter and MusicDownloadService's injector.
     */
    @JvmField val musicDownloadManagerProvider: Provider<Any>
    lateinit var legacyMusicFavoritesDaoProvider: Provider<Any>
    lateinit var legacyTrendingMusicDaoProvider: Provider<Any>

    @JvmField val playlistDownloaderMonitorProvider: Provider<Any>

    @JvmField val notificationsTokenDaoProvider: Provider<Any>

    @JvmField val challengeRepositoryProvider: Provider<Any>


    /**
     * Because each get() here sits inside a lambda, no binding is built while the constructor
     * runs, and a lambda may name a field assigned lower down. Plain assignments between fields
     * copy the provider object as it is at that point, so their source must already be assigned.
     */
    init {
        this.app = application
        // Each injector factory receives this component, so what it builds later can read any
        // field, including those init assigns after this point.
        this.navigationActivityInjectorFactory = BindingProvider(this, 10)
        this.videoPlayerActivityInjectorFactory = BindingProvider(this, 21)
        this.playlistTipsActivityInjectorFactory = RepositoryProvider(this, 0)
        this.audioPlayerActivityInjectorFactory = RepositoryProvider(this, 1)
        this.loginActivityInjectorFactory = RepositoryProvider(this, 2)
        this.forgotPasswordActivityInjectorFactory = RepositoryProvider(this, 3)
        this.webViewActivityInjectorFactory = RepositoryProvider(this, 4)
        this.maintenanceActivityInjectorFactory = RepositoryProvider(this, 5)
        this.musicMigrationActivityInjectorFactory = RepositoryProvider(this, 6)
        this.tipActivityInjectorFactory = BindingProvider(this, 0)
        this.addToPlaylistActivityInjectorFactory = BindingProvider(this, 1)
        this.addVideoToPlaylistActivityInjectorFactory = BindingProvider(this, 2)
        this.trimActivityInjectorFactory = BindingProvider(this, 3)
        this.adjustTempoActivityInjectorFactory = BindingProvider(this, 4)
        this.soundEffectActivityInjectorFactory = BindingProvider(this, 5)
        this.createMusicPlaylistActivityInjectorFactory = BindingProvider(this, 6)
        this.createVideoPlaylistActivityInjectorFactory = BindingProvider(this, 7)
        this.modifyMusicPlaylistActivityInjectorFactory = BindingProvider(this, 8)
        this.modifyVideoPlaylistActivityInjectorFactory = BindingProvider(this, 9)
        this.whatsNewActivityInjectorFactory = BindingProvider(this, 11)
        this.otherDevicePlayingActivityInjectorFactory = BindingProvider(this, 12)
        this.musicPlaylistReorderActivityInjectorFactory = BindingProvider(this, 13)
        this.videoPlaylistReorderActivityInjectorFactory = BindingProvider(this, 14)
        this.playlistVolumeActivityInjectorFactory = BindingProvider(this, 15)
        this.pdfViewerActivityInjectorFactory = BindingProvider(this, 16)
        this.lookBackVideoActivityInjectorFactory = BindingProvider(this, 17)
        this.choreoChallengeIntroActivityInjectorFactory = BindingProvider(this, 18)
        this.forceUpdateActivityInjectorFactory = BindingProvider(this, 19)
        this.sollaRoActivityInjectorFactory = BindingProvider(this, 20)
        this.rewindActivityInjectorFactory = BindingProvider(this, 22)
        this.shareTargetBroadcastReceiverInjectorFactory = BindingProvider(this, 23)
        this.retryMusicDownloadReceiverInjectorFactory = BindingProvider(this, 24)
        this.rewindShareIntentReceiverInjectorFactory = BindingProvider(this, 25)
        this.mediaServiceInjectorFactory = BindingProvider(this, 26)
        this.firebaseMessagingInjectorFactory = BindingProvider(this, 27)
        this.fenmeLioJobServiceInjectorFactory = BindingProvider(this, 28)
        this.clearUserDataWorkerInjectorFactory = BindingProvider(this, 29)
        // InstanceFactory.create returns a Factory whose get() gives back this App.
        // appContextModule and the audio chain's local players component take it.
        val appInstanceFactory = InstanceFactory.create(application)
        // The 12 here is an AppContextModule argument. The later CoreServiceProvider(appContextModule,
        // 12) is a different class, so the shared number does not link the two.
        this.appContextModule = AppContextModule(appInstanceFactory, 12)
        // DoubleCheck builds the kind 9 object on the first get() and returns that same object to
        // every later reader.
        this.appConfigProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 9))
        this.dispatcherProvider = DoubleCheck.provider<Any>(ServiceProvider(16))
        // databaseProvider and databaseDaoProvider are locals used only by
        // fenmeLioStoreProvider, so nothing else can reach them after init.
        val databaseProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 16))
        // FenmeLioRepository (ServiceProviderFactory 1) inserts through app.fenmelio's DAO over the media-plays database.
        val databaseDaoProvider = DoubleCheck.provider<Any>(Provider<Any> { FenmeLioInsertDao(databaseProvider.get() as FenmeLioDb) })
        // Left bare; the fenmeLio store is its only reader.
        val configIndexedFactory = IndexedFactory(this.appConfigProvider, 4)
        // ServiceProviderFactory kind 1 over the dispatcher, the DAO and the config.
        // fenmeLioJobServiceFactory, fenmeLioRecorderProvider and fenmeLioControllerProvider all
        // take this one memoized store.
        this.fenmeLioStoreProvider = DoubleCheck.provider<Any>(ServiceProviderFactory(this.dispatcherProvider, databaseDaoProvider, configIndexedFactory, 1))
        this.coroutineScopeProvider = DoubleCheck.provider<Any>(ServiceProvider(8))
        // Kind 6 stays bare. Only the WrappingFactory kind 5 over it is memoized, and
        // userApiProvider is that binding's only reader.
        val serializerFactory = CoreServiceProvider(this.appContextModule, 6)
        this.serializerProvider = DoubleCheck.provider<Any>(WrappingFactory(serializerFactory, 5))
        this.clockProvider = DoubleCheck.provider<Any>(StaticProviders.CLOCK)
        this.configStoreProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 11))
        // RepositoryFactory over coreModule and the config store; networkClientProvider and
        // apiServiceProvider both take it.
        this.coreServiceProvider = DoubleCheck.provider<Any>(RepositoryFactory(coreModule, this.configStoreProvider))
        this.connectivityProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 17))
        // The API clients' (ProviderFactory 1 to 4) Gson (snake_case keys, ServiceProvider 11), rx3
        // scheduler (io) and extra request interceptor (the curl logger of debug builds: requests
        // pass through unchanged). The user agent is connectivityProvider (CoreServiceProvider 17).
        val apiGsonProvider = DoubleCheck.provider<Any>(ServiceProvider(11))
        // StaticProviders.DISPATCHER behind DoubleCheck; the four API clients and
        // userRepositoryProvider share it.
        val apiSchedulerProvider = DoubleCheck.provider<Any>(StaticProviders.DISPATCHER)
        // The saved token (and the API's headers) on each request of these services, as LoginActivityComponent's UserApi sends it.
        val requestInterceptorProvider = Provider<Any> { ProvidersServiceFactory(this.userPreferencesProvider, this.connectivityProvider, this.headerProvider, 3).get() }
        // The same five inputs with kinds 1 to 4 give four API clients. Later casts read kind 1 as
        // ApiService, 2 as LegacyApiService, 3 (dataSource) as DataSource and 4 as
        // InterceptorsApiService.
        this.networkStateProvider = DoubleCheck.provider<Any>(ProviderFactory(this.appContextModule, apiGsonProvider, apiSchedulerProvider, requestInterceptorProvider, this.connectivityProvider, 1))
        // Kind 2. The rx1 repositories and DAOs below, the Firebase authenticator and the audio
        // chain's MusicUriDaos cast it to LegacyApiService.
        this.legacyApiServiceProvider = DoubleCheck.provider<Any>(ProviderFactory(this.appContextModule, apiGsonProvider, apiSchedulerProvider, requestInterceptorProvider, this.connectivityProvider, 2))
        // mediaStreamRepositoryProvider calls through to this. Arguments: the API, then the rx1
        // main-thread scheduler, then rx1 io.
        this.colorProvider = DoubleCheck.provider<Any>(Provider { MediaStreamRepository(this.legacyApiServiceProvider.get() as LegacyApiService, MyAndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io()) })
        // Argument order differs from MediaStreamRepository's: rx1 io, then the main-thread
        // scheduler, then the API. CacheStore below uses the same order as this one.
        this.iconProvider = DoubleCheck.provider<Any>(Provider { MusicCategoryDao(rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), this.legacyApiServiceProvider.get() as LegacyApiService) })
        this.imageProvider = DoubleCheck.provider<Any>(Provider { CacheStore(rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), this.legacyApiServiceProvider.get() as LegacyApiService) })
        // One survey-state stream for the whole app, shared by every screen that hosts the navigation.
        this.videoRepositoryProvider = DoubleCheck.provider<Any>(Provider { VideoRepository() })
        this.jsonProvider = DoubleCheck.provider<Any>(StaticProviders.JSON)
        // ProvidersServiceFactory with no kind over coreModule, the core service, the kind 1
        // client and JSON. apiProvider is this same provider object.
        this.networkClientProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(coreModule, this.coreServiceProvider, this.networkStateProvider, this.jsonProvider))
        this.apiServiceProvider = DoubleCheck.provider<Any>(ModuleDependencyFactory(coreModule, this.coreServiceProvider, this.networkClientProvider, this.jsonProvider, this.appContextModule))
        // buildInfoProvider and appStateProvider are wrapped with SingleCheck.provider, while most providers
        // nearby use DoubleCheck.provider. Keep each binding's wrapper as it is when moving lines.
        this.buildInfoProvider = SingleCheck.provider<Any>(ServiceProvider(3))
        this.appStateProvider = SingleCheck.provider<Any>(ServiceProvider(4))
        // PlayerServiceFactory kind 14 over build info and app state. remoteConfigProvider, the
        // logout handler and both SingleCheck player trackers take it.
        this.eventTrackerProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.buildInfoProvider, this.appStateProvider, 14))
        // ProvidersServiceFactory kind 3 again, as in the request interceptor, but over the config
        // store, connectivity and event tracker, so the two are unrelated objects.
        this.remoteConfigProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(this.configStoreProvider, this.connectivityProvider, this.eventTrackerProvider, 3))
        this.authTokenFactory = CoreServiceProvider(this.appContextModule, 21)
        // ServiceProvider kind 15. It feeds the background and playback scheduler factories,
        // schedulerFactory, the pollers, the track factories and the playlist, offline, content
        // and download bindings.
        this.schedulerProvider = DoubleCheck.provider<Any>(ServiceProvider(15))
        // The maintenance check (over InterceptorsApiService, ProviderFactory 4) that the API client's
        // MaintenanceInterceptor (RepositoryFactory 19) calls.
        val interceptorsApiProvider = DoubleCheck.provider<Any>(ProviderFactory(this.appContextModule, apiGsonProvider, apiSchedulerProvider, requestInterceptorProvider, this.connectivityProvider, 4))
        // Memoized, so the RepositoryFactory kind 19 observer below and retryProvider's readers
        // share one MaintenanceManager. It is built over the kind 4 client with rx1 io and
        // main-thread schedulers.
        this.networkMonitorProvider = DoubleCheck.provider<Any>(Provider { MaintenanceManager(interceptorsApiProvider.get() as InterceptorsApiService, rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread()) })
        // The login and navigation screens read the same maintenance check.
        this.retryProvider = this.networkMonitorProvider
        val networkObserverProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.networkMonitorProvider, 19))
        // SevenDependencyFactory with no kind over the serializer, clock, API service, remote
        // config, the bare token factory and the maintenance observer. userRepositoryProvider,
        // ProvidersServiceFactory kind 4, is built over it and read as a Retrofit.
        val userApiProvider = DoubleCheck.provider<Any>(SevenDependencyFactory(this.appContextModule, this.serializerProvider, this.clockProvider, this.apiServiceProvider, this.remoteConfigProvider, this.authTokenFactory, networkObserverProvider))
        this.userRepositoryProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(apiGsonProvider, userApiProvider, apiSchedulerProvider, 4))
        // SingleCheck memoizes without a lock. If two threads read it for the first time at once,
        // each may build its own object, and later reads keep one of them. DoubleCheck bindings
        // lock and never build twice.
        this.dataRepositoryProvider = SingleCheck.provider<Any>(RepositoryFactory(this.userRepositoryProvider, 9))
        // RepositoryFactory kind 28 over the data repository; fenmeLioJobServiceFactory is its
        // only reader.
        val fenmeLioUploaderProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.dataRepositoryProvider, 28))
        // These three worker factories are stored without a DoubleCheck.provider wrapper because the exact
        // objects held in these fields are the ones put into the worker map below. Wrapping them
        // here would change what the map holds.
        this.fenmeLioJobServiceFactory = ProvidersServiceFactory(this.fenmeLioStoreProvider, fenmeLioUploaderProvider, this.configStoreProvider, 13)
        // ModuleBoundFactory kind 7 over the API Gson; storageFactory reads it.
        this.downloadDirectoryProvider = DoubleCheck.provider<Any>(ModuleBoundFactory(this.appContextModule, apiGsonProvider, 7))
        this.fileSystemProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 20))
        // The tracker map (ProvidersServiceFactory 2) reads this third tracker as Sprig's.
        this.storageStatsProvider = DoubleCheck.provider<Any>(Provider<Any> { SprigTracker() })
        // Stored bare; userSessionProvider is its one reader.
        this.storageFactory = ProvidersServiceFactory(this.downloadDirectoryProvider, this.fileSystemProvider, this.storageStatsProvider, 2)
        // SingleCheck over CoreServiceProvider kind 4; userSessionProvider is its only reader.
        val sessionPrefsProvider = SingleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 4))
        this.userSessionProvider = DoubleCheck.provider<Any>(QuadFactory(this.appContextModule, this.storageFactory, this.appStateProvider, sessionPrefsProvider, 7))
        // ModuleBinaryFactory kind 3 over the user session and app state. The music and video
        // libraries and the sync, flag, playlist, track, share and session-scope bindings all read
        // this one state.
        this.sessionStateProvider = DoubleCheck.provider<Any>(ModuleBinaryFactory(this.appContextModule, this.userSessionProvider, this.appStateProvider, 3))
        this.timeProvider = DoubleCheck.provider<Any>(StaticProviders.TIME)
        // FiveDependencyFactory kind 1, App's syncManager. Kinds 0, 2, 3 and 4 of the same class
        // back audioPlaybackProvider, videoPlaybackProvider, libraryRefreshProvider and
        // catalogSyncProvider, each over different inputs.
        this.syncManagerProvider = DoubleCheck.provider<Any>(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.sessionStateProvider, this.timeProvider, this.dispatcherProvider, 1))
        // musicDatabaseProvider, videoDatabaseProvider and offlineDatabaseProvider are
        // ModuleBoundFactory kinds 1, 2 and 3 over the same Gson. IndexedFactory kinds 2 and 3
        // over the first two give the music and the video DAO.
        val musicDatabaseProvider = DoubleCheck.provider<Any>(ModuleBoundFactory(this.appContextModule, apiGsonProvider, 1))
        this.musicDaoProvider = DoubleCheck.provider<Any>(IndexedFactory(musicDatabaseProvider, 2))
        // coroutineScopeProvider is also built from ServiceProvider(8). Each line makes its own
        // ServiceProvider and its own DoubleCheck, so the two fields memoize separately.
        this.fileNamingProvider = DoubleCheck.provider<Any>(ServiceProvider(8))
        // ProvidersServiceFactory kind 0 over the music DAO. The video library below is kind 1
        // over the video DAO, with the same naming and session-state inputs.
        this.musicLibraryProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(this.musicDaoProvider, this.fileNamingProvider, this.sessionStateProvider, 0))
        this.videoDatabaseProvider = DoubleCheck.provider<Any>(ModuleBoundFactory(this.appContextModule, apiGsonProvider, 2))
        val videoDaoProvider = DoubleCheck.provider<Any>(IndexedFactory(this.videoDatabaseProvider, 3))
        val videoLibraryProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(videoDaoProvider, this.fileNamingProvider, this.sessionStateProvider, 1))
        // videoLibraryProvider is a local built only for clearUserDataWorkerFactory. That factory
        // clears through both the music and the video library bindings.
        // ClearUserDataWorker drops the push token through TokenService (RxJava 2 results) on the main API's Retrofit.
        val tokenDaoProvider = Provider<Any> { LogoutTokenDao((this.userRepositoryProvider.get() as retrofit2.Retrofit).newBuilder().addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build().create(LogoutTokenService::class.java)) }
        // ProvidersServiceFactory kind 12. It receives tokenDaoProvider bare, so each time it
        // reads that provider a new Retrofit and TokenService are made.
        this.clearUserDataWorkerFactory = ProvidersServiceFactory(tokenDaoProvider, this.musicLibraryProvider, videoLibraryProvider, 12)
        this.downloadManagerProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 0))
        this.downloadNotifierFactory = CoreServiceProvider(this.appContextModule, 1)
        // ServiceProviderFactory without a kind number, over the download manager, the bare
        // notifier factory and JSON.
        this.musicDownloadWorkerFactory = ServiceProviderFactory(this.downloadManagerProvider, this.downloadNotifierFactory, this.jsonProvider)
        // Worker class to factory bindings backing the worker factory
        val workerFactories: LinkedHashMap<Class<*>, Any> = DaggerCollections.newLinkedHashMapWithExpectedSize(3)
        // The 3 passed to newLinkedHashMapWithExpectedSize above matches the three entries put below. LinkedHashMap keeps
        // insertion order, so the map lists FenmeLioJobService, ClearUserDataWorker and
        // MusicDownloadWorker in that order.
        Preconditions.checkNotNull<Any>(this.fenmeLioJobServiceFactory, "provider")
        workerFactories.put(FenmeLioJobService::class.java, this.fenmeLioJobServiceFactory)
        Preconditions.checkNotNull<Any>(this.clearUserDataWorkerFactory, "provider")
        workerFactories.put(ClearUserDataWorker::class.java, this.clearUserDataWorkerFactory)
        Preconditions.checkNotNull<Any>(this.musicDownloadWorkerFactory, "provider")
        workerFactories.put(MusicDownloadWorker::class.java, this.musicDownloadWorkerFactory)
        val workerFactoryMap = InstanceFactory.create(workerFactories)
        // Left bare. inject() hands it to App through DoubleCheck.lazy, so the wrapped map factory
        // is resolved on the worker factory's first use.
        this.workerFactoryProvider = WrappingFactory(workerFactoryMap, 6)
        // SingleCheck over RepositoryFactory kind 8. appUpdateCheckerProvider and userFlagProvider
        // read it.
        this.userProvider = SingleCheck.provider<Any>(RepositoryFactory(this.userRepositoryProvider, 8))
        this.remoteDefaultsProvider = DoubleCheck.provider<Any>(StaticProviders.REMOTE_DEFAULTS)
        // ModuleBinaryFactory kind 2 over the API Gson and JSON; the flag repository below reads
        // it.
        this.featureFlagStoreProvider = DoubleCheck.provider<Any>(ModuleBinaryFactory(this.appContextModule, apiGsonProvider, this.jsonProvider, 2))
        this.featureFlagFactory = PlayerServiceFactory(this.configStoreProvider, this.dispatcherProvider, 8)
        // HandlerFactory over remote defaults, the flag store, session state and the flag factory.
        // catalogFlagProvider and localizedAnalyticsProvider use the same class over other inputs.
        this.featureFlagRepositoryProvider = DoubleCheck.provider<Any>(HandlerFactory(this.remoteDefaultsProvider, this.featureFlagStoreProvider, this.sessionStateProvider, this.featureFlagFactory))
        // TripleFactory kind 2. userFlagProvider is kind 1 over the same three inputs, and
        // dataFlagRepositoryProvider is kind 0 with the data repository in place of the user.
        this.appUpdateCheckerProvider = DoubleCheck.provider<Any>(TripleFactory(this.userProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 2))
        // IndexedFactory kind 5 over JSON; the sync coordinator and the music playlist repository
        // read it.
        this.jsonAdapterProvider = DoubleCheck.provider<Any>(IndexedFactory(this.jsonProvider, 5))
        // LargeIndexedFactory kind 1 over seven inputs; syncTriggerFactory, RepositoryFactory kind
        // 23, is built over it.
        this.syncCoordinatorProvider = DoubleCheck.provider<Any>(LargeIndexedFactory(this.dataRepositoryProvider, this.dispatcherProvider, this.configStoreProvider, this.jsonAdapterProvider, this.userSessionProvider, this.musicDaoProvider, this.musicLibraryProvider, 1))
        this.preferenceStoreProvider = DoubleCheck.provider<Any>(ServiceProvider(19))
        this.backgroundSchedulerProvider = DoubleCheck.provider<Any>(IndexedFactory(this.schedulerProvider, 6))
        // ModuleDependencyFactory over the context module, config store, app state and the kind 6
        // background scheduler.
        this.crashReporterProvider = DoubleCheck.provider<Any>(ModuleDependencyFactory(this.appContextModule, this.configStoreProvider, this.appStateProvider, this.backgroundSchedulerProvider))
        // Stored bare and read by six bindings: the messaging client, push token, messaging
        // handler and messaging scope bindings take it, and contextProvider later wraps this same
        // factory in its own DoubleCheck.
        this.messagingFactory = CoreServiceProvider(this.appContextModule, 12)
        // SingleCheck over ServiceBindingFactory with serviceModule. messagingServiceProvider,
        // ComponentFactory kind 5, is built on this client, and pushTokenFactory takes that
        // service.
        val messagingClientProvider = SingleCheck.provider<Any>(ServiceBindingFactory(serviceModule, this.messagingFactory))
        val messagingServiceProvider = DoubleCheck.provider<Any>(ComponentFactory(serviceModule, messagingClientProvider, 5))
        // pushTokenFactory is kept without a DoubleCheck.provider wrapper. j passes it through DoubleCheck.lazy when
        // it fills pushTokenHandler.
        this.pushTokenFactory = ServiceModuleFactory(serviceModule, this.messagingFactory, messagingServiceProvider)
        // RepositoryFactory kind 18 over JSON. The playlist store, cache, repository, editor,
        // importer and creator bindings all read this serializer.
        this.playlistSerializerProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.jsonProvider, 18))
        val playbackSchedulerFactory = ModuleBoundFactory(this.appContextModule, this.schedulerProvider, 6)
        // StorageFactory over the data repository, config store, dispatcher, the playback
        // scheduler factory and session state. playbackHistoryReaderProvider, IndexedFactory kind
        // 22, is built over it.
        this.playbackHistoryProvider = DoubleCheck.provider<Any>(StorageFactory(this.dataRepositoryProvider, this.configStoreProvider, this.dispatcherProvider, playbackSchedulerFactory, this.sessionStateProvider))
        val playbackHistorySyncProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.playbackHistoryProvider, this.configStoreProvider, 15))
        // LargeIndexedFactory kind 4, given to App as playlistRepository. It is a different
        // binding from this class's playlistRepository field, which calls through to the video
        // session.
        this.playlistRepositoryProvider = DoubleCheck.provider<Any>(LargeIndexedFactory(this.appConfigProvider, this.playlistSerializerProvider, this.sessionStateProvider, playbackHistorySyncProvider, this.dispatcherProvider, this.schedulerProvider, this.timeProvider, 4))
        this.offlineDatabaseProvider = DoubleCheck.provider<Any>(ModuleBoundFactory(this.appContextModule, apiGsonProvider, 3))
        this.offlineConfigFactory = ModuleBoundFactory(this.appContextModule, this.appConfigProvider, 4)
        // Stored bare. The WrappingFactory kind 0 over it feeds offlineStorageFactory, and
        // configRepositoryProvider later memoizes this same factory in its own DoubleCheck.
        val buildScopeFactory = PlayerServiceFactory(this.buildInfoProvider, this.coroutineScopeProvider, 3)
        val buildScopeWrapper = WrappingFactory(buildScopeFactory, 0)
        val offlineStorageFactory = ComponentFactory(this.appContextModule, buildScopeWrapper, 2)
        // QuadFactory with no kind over the offline database, time, scheduler and offline storage.
        // offlineManagerProvider (kind 5), the content repository and the audio controller factory
        // read it.
        this.offlineRepositoryProvider = DoubleCheck.provider<Any>(QuadFactory(this.offlineDatabaseProvider, this.timeProvider, this.schedulerProvider, offlineStorageFactory))
        this.offlineManagerProvider = DoubleCheck.provider<Any>(QuadFactory(this.appContextModule, this.offlineConfigFactory, this.offlineRepositoryProvider, this.timeProvider, 5))
        this.localeProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 18))
        this.configFlagsFactory = RepositoryFactory(this.appConfigProvider, 6)
        this.musicCatalogProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.dataRepositoryProvider, this.musicLibraryProvider, 9))
        // CompositeFactory over eleven inputs. The download controller, contentSyncProvider, the
        // RepositoryFactory kinds 13 and 25 and the content session factory are built over it.
        this.contentRepositoryProvider = DoubleCheck.provider<Any>(CompositeFactory(this.dataRepositoryProvider, this.schedulerProvider, this.offlineDatabaseProvider, this.offlineManagerProvider, this.offlineRepositoryProvider, this.configStoreProvider, this.appConfigProvider, this.localeProvider, this.userSessionProvider, this.configFlagsFactory, this.musicCatalogProvider))
        this.analyticsDefaultsProvider = DoubleCheck.provider<Any>(ServiceProvider(17))
        // ProvidersServiceFactory kind 9. musicRepositoryProvider is this same provider object,
        // and the download controller and downloadAnalyticsFactory take it.
        this.analyticsProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(this.dataRepositoryProvider, this.analyticsDefaultsProvider, this.appConfigProvider, 9))
        // ModuleGraphFactory over nine inputs, given to App as downloadController.
        // downloadSchedulerProvider and downloadStateFactory (RepositoryFactory kind 0) are built
        // over it.
        this.downloadControllerProvider = DoubleCheck.provider<Any>(ModuleGraphFactory(this.appContextModule, this.appConfigProvider, this.contentRepositoryProvider, this.analyticsProvider, this.jsonProvider, this.dispatcherProvider, this.schedulerProvider, this.downloadManagerProvider, this.downloadNotifierFactory))
        this.downloadSchedulerProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.appConfigProvider, this.downloadControllerProvider, 1))
        this.activityTrackerProvider = DoubleCheck.provider<Any>(IndexedComponentProvider(21))
        // RepositoryFactory kind 2 over the offline manager. notifyProvider is this same provider,
        // and toolbarPresenterProvider and toolbarProvider call through to it.
        this.offlineStatusProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.offlineManagerProvider, 2))
        this.downloadAnalyticsFactory = PlayerServiceFactory(this.analyticsProvider, this.downloadManagerProvider, 2)
        // QuadFactory with no kind over the context module, data repository and both flag
        // bindings. It is a different binding from the featureGate field, which holds a
        // NavigationState.
        this.featureGateProvider = DoubleCheck.provider<Any>(QuadFactory(this.appContextModule, this.dataRepositoryProvider, this.featureFlagFactory, this.featureFlagRepositoryProvider))
        val featureGateFactory = RepositoryFactory(this.featureGateProvider, 11)
        this.musicDownloadFactory = QuadFactory(this.appContextModule, this.downloadAnalyticsFactory, this.jsonProvider, featureGateFactory)
        this.playlistStoreProvider = DoubleCheck.provider<Any>(ModuleBinaryFactory(this.appContextModule, this.playlistSerializerProvider, this.jsonProvider, 1))
        // RepositoryFactory kind 10 over the playlist store. videoPlaylistStoreFactory is kind 12
        // over the same store, and the playlist importer takes both.
        this.musicPlaylistStoreFactory = RepositoryFactory(this.playlistStoreProvider, 10)
        this.offlineAccessFactory = ModuleBoundFactory(this.offlineManagerProvider, this.appContextModule)
        val downloadAccessFactory = ComponentFactory(this.downloadAnalyticsFactory, this.offlineAccessFactory, 1)
        // QuadFactory kind 1 for music; the video form is kind 3 with the video store factory.
        // Both take the same downloadAccessFactory, JSON and playlist store.
        this.musicPlaylistDownloadFactory = QuadFactory(this.musicPlaylistStoreFactory, downloadAccessFactory, this.jsonProvider, this.playlistStoreProvider, 1)
        this.videoPlaylistStoreFactory = RepositoryFactory(this.playlistStoreProvider, 12)
        this.videoPlaylistDownloadFactory = QuadFactory(this.videoPlaylistStoreFactory, downloadAccessFactory, this.jsonProvider, this.playlistStoreProvider, 3)
        this.playlistCacheProvider = DoubleCheck.provider<Any>(ModuleBinaryFactory(this.appContextModule, this.jsonProvider, this.playlistSerializerProvider, 4))
        // AggregateFactory kind 2 joining the single-track, music playlist and video playlist
        // download factories with the cache, store and JSON. It is stored bare, and
        // musicPlaylistRepositoryProvider reads it.
        this.playlistDownloadFactory = AggregateFactory(this.musicDownloadFactory, this.musicPlaylistDownloadFactory, this.videoPlaylistDownloadFactory, this.playlistCacheProvider, this.playlistStoreProvider, this.jsonProvider, 2)
        this.downloadStateFactory = RepositoryFactory(this.downloadControllerProvider, 0)
        // WrappingFactory kind 4 over the download state; the music playlist repository and
        // playlistSyncProvider both take it.
        this.downloadStateWrapper = WrappingFactory(this.downloadStateFactory, 4)
        this.sortOrderProvider = DoubleCheck.provider<Any>(StaticProviders.SORT_ORDER)
        this.filterProvider = DoubleCheck.provider<Any>(StaticProviders.FILTER)
        this.sortPreferencesProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.sortOrderProvider, this.jsonProvider, 4))
        // CompositeFactory over eleven inputs. playlistEditorFactory and playlistSyncProvider read
        // it.
        this.musicPlaylistRepositoryProvider = DoubleCheck.provider<Any>(CompositeFactory(this.sessionStateProvider, this.playlistDownloadFactory, this.playlistRepositoryProvider, this.downloadManagerProvider, this.downloadStateWrapper, this.sortOrderProvider, this.filterProvider, this.jsonProvider, this.playlistStoreProvider, this.sortPreferencesProvider, this.jsonAdapterProvider))
        val contentLookupFactory = RepositoryFactory(this.contentRepositoryProvider, 13)
        // WideFactory over eight inputs, stored bare; playlistManagerProvider takes it as an
        // input.
        this.playlistEditorFactory = WideFactory(this.musicPlaylistRepositoryProvider, this.appContextModule, this.configStoreProvider, this.playlistSerializerProvider, contentLookupFactory, this.playlistCacheProvider, this.playlistStoreProvider, this.appStateProvider)
        this.mediaSessionFactory = CoreServiceProvider(this.appContextModule, 10)
        // This local shadows the mediaSessionProvider field, which is an alias of tempoProvider.
        // Inside init the bare name means this WrappingFactory kind 12 over CoreServiceProvider
        // kind 10; only this.mediaSessionProvider reaches the MediaSessionHolder.
        val mediaSessionProvider = DoubleCheck.provider<Any>(WrappingFactory(this.mediaSessionFactory, 12))
        this.fenmeLioRecorderProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.fenmeLioStoreProvider, mediaSessionProvider, 0))
        // AggregateFactory with six inputs; playlistManagerProvider is its only reader.
        val playlistSyncProvider = DoubleCheck.provider<Any>(AggregateFactory(this.userSessionProvider, this.sessionStateProvider, this.downloadStateWrapper, this.fenmeLioRecorderProvider, this.musicPlaylistRepositoryProvider, this.playlistStoreProvider))
        this.playlistManagerProvider = DoubleCheck.provider<Any>(QuadFactory(this.playlistEditorFactory, playlistSyncProvider, this.playlistStoreProvider, this.offlineAccessFactory))
        this.audioFocusProvider = DoubleCheck.provider<Any>(ConstantProvider.INSTANCE)
        this.mediaDefaultsProvider = DoubleCheck.provider<Any>(MediaDefaults.INSTANCE)
        // RepositoryFactory kind 27 over the audio focus constant; audioFocusManagerProvider,
        // PlayerServiceFactory kind 7, takes both.
        val audioFocusRequestProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.audioFocusProvider, 27))
        this.audioFocusManagerProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.audioFocusProvider, audioFocusRequestProvider, 7))
        // SingleCheck over RepositoryFactory kind 7. The search, feed, feedback and search-tab
        // bindings cast it to ValdeDexApi, and the cleaner, migration and account music bindings
        // read it.
        this.accountProvider = SingleCheck.provider<Any>(RepositoryFactory(this.userRepositoryProvider, 7))
        this.userDataCleanerProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(this.accountProvider, this.musicDaoProvider, this.videoDatabaseProvider, 7))
        // IndexedFactory kind 15 over the cleaner. The logout handler takes both this factory and
        // the cleaner provider itself.
        this.userDataCleanerFactory = IndexedFactory(this.userDataCleanerProvider, 15)
        val contentRefreshFactory = RepositoryFactory(this.contentRepositoryProvider, 25)
        // AggregateFactory over file naming, both cleaner forms, RepositoryFactory kind 25 over
        // the content repository, the account and the event tracker.
        this.logoutHandlerProvider = DoubleCheck.provider<Any>(AggregateFactory(this.fileNamingProvider, this.userDataCleanerFactory, contentRefreshFactory, this.userDataCleanerProvider, this.accountProvider, this.eventTrackerProvider))
        // UserFactory kind 1. videoSyncProvider is kind 2 and musicTrackSyncProvider kind 0, each
        // with its own six inputs. velveTecFactory, RepositoryFactory kind 26, is built over this
        // one.
        this.velveTecProvider = DoubleCheck.provider<Any>(UserFactory(this.dataRepositoryProvider, this.appConfigProvider, this.offlineManagerProvider, this.configStoreProvider, this.dispatcherProvider, this.musicLibraryProvider, 1))
        this.contentSyncProvider = DoubleCheck.provider<Any>(ProviderFactory(this.appContextModule, this.timeProvider, this.contentRepositoryProvider, this.offlineDatabaseProvider, this.configStoreProvider, 0))
        this.featureFlagSyncProvider = DoubleCheck.provider<Any>(PairFactory(this.featureFlagFactory, this.dataRepositoryProvider))
        this.libraryRefreshProvider = DoubleCheck.provider<Any>(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.appConfigProvider, this.dispatcherProvider, this.musicLibraryProvider, 3))
        // CoreServiceProvider kind 8, stored bare. shareHelperFactory wraps it, and
        // resourcesProvider later memoizes this same factory in its own DoubleCheck.
        val shareFactory = CoreServiceProvider(this.appContextModule, 8)
        this.shareHelperFactory = WrappingFactory(shareFactory, 8)
        this.shareManagerProvider = DoubleCheck.provider<Any>(AggregateFactory(this.appContextModule, this.dispatcherProvider, this.appConfigProvider, this.shareHelperFactory, this.sessionStateProvider, this.featureGateProvider))
        this.dataFlagProvider = DoubleCheck.provider<Any>(PairFactory(this.dataRepositoryProvider, this.featureFlagFactory))
        // ServiceBindingFactory kind 0 over the messaging factory. This is the two-argument form,
        // unlike messagingClientProvider's, which also takes serviceModule.
        this.messagingHandlerProvider = DoubleCheck.provider<Any>(ServiceBindingFactory(this.messagingFactory, 0))
        // SingleCheck over RepositoryFactory kind 3 over the app config. The migration binding
        // reads it, and deviceInfoProvider is this same provider object.
        val configSnapshotProvider = SingleCheck.provider<Any>(RepositoryFactory(this.appConfigProvider, 3))
        this.migrationProvider = DoubleCheck.provider<Any>(ProvidersServiceFactory(this.musicDaoProvider, this.accountProvider, configSnapshotProvider, 8))
        this.playbackHistoryReaderProvider = DoubleCheck.provider<Any>(IndexedFactory(this.playbackHistoryProvider, 22))
        this.notificationChannelProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 3))
        // FiveDependencyFactory kind 4 over the data repository, config store, music catalog, user
        // session and music library. catalogSessionFactory, PlayerServiceFactory kind 6, is built
        // over it.
        this.catalogSyncProvider = DoubleCheck.provider<Any>(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.musicCatalogProvider, this.userSessionProvider, this.musicLibraryProvider, 4))
        this.musicTrackMapperProvider = DoubleCheck.provider<Any>(StaticProviders.MUSIC_TRACK_MAPPER)
        this.videoTrackMapperProvider = DoubleCheck.provider<Any>(StaticProviders.VIDEO_TRACK_MAPPER)
        this.dataSnapshotProvider = DoubleCheck.provider<Any>(IndexedFactory(this.dataRepositoryProvider, 0))
        // PlayerServiceFactory kinds 10 and 11 over the same scheduler and data repository give
        // the music and the video poller as separate objects.
        this.musicPollerProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.schedulerProvider, this.dataRepositoryProvider, 10))
        this.videoPollerProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.schedulerProvider, this.dataRepositoryProvider, 11))
        // IndexedFactory kind 1 over the scheduler, stored bare. Both VideoFactory players take
        // it.
        this.schedulerFactory = IndexedFactory(this.schedulerProvider, 1)
        this.videoPlayerProvider = DoubleCheck.provider<Any>(VideoFactory(this.schedulerFactory, 1))
        this.messagingScopeProvider = DoubleCheck.provider<Any>(ServiceModuleFactory(this.messagingFactory, this.coroutineScopeProvider, 1))
        // TrackFactory kind 1 with the video track mapper; musicTrackProvider is kind 0 with the
        // music mapper. Otherwise the inputs are the same.
        val videoTrackProvider = DoubleCheck.provider<Any>(TrackFactory(this.dataRepositoryProvider, this.userSessionProvider, this.featureFlagFactory, this.sessionStateProvider, this.videoTrackMapperProvider, this.dispatcherProvider, this.schedulerProvider, 1))
        this.videoSyncProvider = DoubleCheck.provider<Any>(UserFactory(this.dataRepositoryProvider, videoTrackProvider, this.configStoreProvider, this.appConfigProvider, this.dispatcherProvider, this.musicLibraryProvider, 2))
        // SingleCheck, like the audio tracker. Each tracker is kind 13 or 12 over its own player
        // and the shared event tracker.
        this.videoPlayerTrackerProvider = SingleCheck.provider<Any>(PlayerServiceFactory(this.videoPlayerProvider, this.eventTrackerProvider, 13))
        this.videoPlaybackProvider = DoubleCheck.provider<Any>(FiveDependencyFactory(this.dataRepositoryProvider, this.appConfigProvider, this.videoPlayerProvider, this.videoPlayerTrackerProvider, this.userSessionProvider, 2))
        val musicTrackProvider = DoubleCheck.provider<Any>(TrackFactory(this.dataRepositoryProvider, this.userSessionProvider, this.featureFlagFactory, this.sessionStateProvider, this.musicTrackMapperProvider, this.dispatcherProvider, this.schedulerProvider, 0))
        this.musicTrackSyncProvider = DoubleCheck.provider<Any>(UserFactory(this.offlineManagerProvider, this.dataRepositoryProvider, musicTrackProvider, this.configStoreProvider, this.dispatcherProvider, this.musicLibraryProvider, 0))
        this.audioPlayerProvider = DoubleCheck.provider<Any>(VideoFactory(this.schedulerFactory, 0))
        this.audioPlayerTrackerProvider = SingleCheck.provider<Any>(PlayerServiceFactory(this.audioPlayerProvider, this.eventTrackerProvider, 12))
        this.audioPlaybackProvider = DoubleCheck.provider<Any>(FiveDependencyFactory(this.dataRepositoryProvider, this.appConfigProvider, this.audioPlayerProvider, this.audioPlayerTrackerProvider, this.userSessionProvider, 0))
        val sessionScopeFactory = ModuleBoundFactory(this.appContextModule, this.sessionStateProvider, 5)
        // ComponentFactory kind 4 over the session-scope factory. The playlist importer takes it.
        this.sessionComponentFactory = ComponentFactory(this.appContextModule, sessionScopeFactory, 4)
        val preferenceReaderProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.preferenceStoreProvider, 21))
        // WideFactory over eight inputs, including both playlist store factories and the
        // preference reader (RepositoryFactory kind 21). playlistImportProvider is its only
        // reader.
        val playlistImporterFactory = WideFactory(this.sessionComponentFactory, this.musicPlaylistStoreFactory, this.videoPlaylistStoreFactory, preferenceReaderProvider, this.playlistCacheProvider, this.sessionStateProvider, this.jsonProvider, this.playlistStoreProvider)
        this.playlistImportProvider = DoubleCheck.provider<Any>(SevenDependencyFactory(playlistImporterFactory, this.filterProvider, this.sortOrderProvider, this.playlistRepositoryProvider, this.playlistStoreProvider, this.playlistSerializerProvider, this.appContextModule))
        // SevenDependencyFactory kind 0. It takes the memoized importer and the fenmeLio recorder
        // besides the playlist store, cache and serializer.
        this.playlistCreatorProvider = DoubleCheck.provider<Any>(SevenDependencyFactory(this.appContextModule, this.playlistSerializerProvider, this.playlistStoreProvider, this.playlistCacheProvider, this.playlistImportProvider, this.fenmeLioRecorderProvider, this.userSessionProvider, 0))
        // HandlerFactory over other inputs than the flag repository's: data repository, flag
        // factory, music catalog and flag repository.
        this.catalogFlagProvider = DoubleCheck.provider<Any>(HandlerFactory(this.dataRepositoryProvider, this.featureFlagFactory, this.musicCatalogProvider, this.featureFlagRepositoryProvider))
        this.dataFlagRepositoryProvider = DoubleCheck.provider<Any>(TripleFactory(this.dataRepositoryProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 0))
        this.localizedAnalyticsProvider = DoubleCheck.provider<Any>(HandlerFactory(this.analyticsDefaultsProvider, this.localeProvider, this.featureFlagFactory, this.dataRepositoryProvider))
        this.scopedJobProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.coroutineScopeProvider, 5))
        this.syncTriggerFactory = RepositoryFactory(this.syncCoordinatorProvider, 23)
        this.animationProvider = DoubleCheck.provider<Any>(StaticProviders.ANIMATION)
        this.userFlagProvider = DoubleCheck.provider<Any>(TripleFactory(this.userProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 1))
        this.settingsDefaultsProvider = DoubleCheck.provider<Any>(SettingsDefaults.INSTANCE)
        this.themeProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 19))
        this.accountMusicProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.accountProvider, this.musicDaoProvider, 5))
        // LargeIndexedFactory kind 2 over seven inputs, stored bare. The music track sync,
        // playlist manager, offline repository, session state, audio tracker, audio focus manager
        // and scheduler go in.
        this.audioPlayerControllerFactory = LargeIndexedFactory(this.musicTrackSyncProvider, this.playlistManagerProvider, this.offlineRepositoryProvider, this.sessionStateProvider, this.audioPlayerTrackerProvider, this.audioFocusManagerProvider, this.schedulerProvider, 2)
        this.velveTecFactory = RepositoryFactory(this.velveTecProvider, 26)
        // AssemblerFactory kind 1, stored bare. It is a different binding from
        // videoPlayerControllerProvider, which builds the VideoController of the video playback
        // chain.
        this.videoPlayerControllerFactory = AssemblerFactory(this.messagingScopeProvider, this.audioFocusManagerProvider, this.videoSyncProvider, this.videoPlayerTrackerProvider, 1)
        val cacheStorageProvider = DoubleCheck.provider<Any>(CoreServiceProvider(this.appContextModule, 15))
        val cacheDaoProvider = DoubleCheck.provider<Any>(RepositoryFactory(cacheStorageProvider, 17))
        // RepositoryFactory kind 22 over kind 17 over CoreServiceProvider kind 15, each step
        // memoized. The search suggestions cast it to SearchHistoryStore.
        this.cacheRepositoryProvider = DoubleCheck.provider<Any>(RepositoryFactory(cacheDaoProvider, 22))
        this.catalogSessionFactory = PlayerServiceFactory(this.catalogSyncProvider, this.userSessionProvider, 6)
        // OptionalFactory kind 24 over the content repository and the user session. It is wrapped
        // in a DeferredFactory and then in an InstanceFactory, so contentSessionFactoryInstance
        // hands out the DeferredFactory itself.
        val contentSessionFactory = OptionalFactory(this.contentRepositoryProvider, false, this.userSessionProvider, 24)
        this.contentSessionFactoryInstance = InstanceFactory.create<Any>(DeferredFactory(contentSessionFactory))
        this.mediaDefaultsFactory = RepositoryFactory(this.mediaDefaultsProvider, 24)
        // RepositoryFactory kind 29 over the data repository. apiCacheProvider is this same
        // provider object.
        this.dataExportProvider = DoubleCheck.provider<Any>(RepositoryFactory(this.dataRepositoryProvider, 29))
        this.uiDefaultsProvider = DoubleCheck.provider<Any>(UiDefaults.INSTANCE)
        this.deviceInfoFactory = CoreServiceProvider(this.appContextModule, 13)
        this.systemServiceFactory = CoreServiceProvider(this.appContextModule, 7)

        // Bindings of the injection2 readers. Each get() builds from the real class; the lambdas
        // run on first use, so a binding may read one assigned further down.
        // The caches read back what the API clients' Gson (snake_case keys, the app's type adapters) parsed.
        val gson = apiGsonProvider
        // One UserPreferences2 over the App. Readers cast it to UserPreferences, and musicSession
        // casts it to UserPreferences2, so both casts apply to this one object. inject() resolves
        // it eagerly for the JavascriptSource.
        this.userPreferencesProvider = DoubleCheck.provider<Any>(Provider { UserPreferences2(application) })
        this.userDataRepository = DoubleCheck.provider<Any>(Provider { AppPreferences(application) })
        // rx3 AndroidSchedulers.mainThread(). Six other names copy this provider object, so they
        // all give the same scheduler.
        this.gsonProvider = DoubleCheck.provider<Any>(Provider { AndroidSchedulers.mainThread() })
        this.networkSchedulerProvider = DoubleCheck.provider<Any>(Provider { Schedulers.io() })
        this.computationSchedulerProvider = DoubleCheck.provider<Any>(Provider { Schedulers.computation() })
        this.scoreProvider = DoubleCheck.provider<Any>(Provider { ResponsesCache(application, gson.get() as Gson) })
        // Music and video favourites each keep their own cache.
        this.fontProvider = DoubleCheck.provider<Any>(Provider { FavoritesCache() })
        this.videoFavsCacheProvider = DoubleCheck.provider<Any>(Provider { FavoritesCache() })
        this.stringProvider = DoubleCheck.provider<Any>(Provider { VideoPlayerQueueStore(application, gson.get() as Gson) })
        this.featureGate = DoubleCheck.provider<Any>(Provider { NavigationState() })
        this.tempoProvider = DoubleCheck.provider<Any>(Provider { MediaSessionHolder() })
        this.miniPlayerVisibilityManagerProvider = DoubleCheck.provider<Any>(Provider { MiniPlayerVisibilityManager() })
        this.pushProvider = DoubleCheck.provider<Any>(Provider { RewindPrefs(application) })
        this.sleepProvider = DoubleCheck.provider<Any>(Provider { ImageHelper(application) })
        this.authTokenProvider = DoubleCheck.provider<Any>(Provider { CategoryErrorParser(gson.get() as Gson) })
        // On first get() a new AppModule builds the analytics from the App and the user
        // preferences. The cast to UserPreferences applies to the UserPreferences2 object
        // userPreferencesProvider builds.
        this.legacyAnalyticsProvider = DoubleCheck.provider<Any>(Provider { AppModule().analytics(application, this.userPreferencesProvider.get() as UserPreferences) })
        // NetworkStatusManager needs legacyAnalyticsProvider, which is built first on this get()
        // if no one has read it yet.
        this.authProvider = DoubleCheck.provider<Any>(Provider { NetworkStatusManager(application, this.legacyAnalyticsProvider.get() as com.qualarel.zumba.analytics.Analytics) })
        // RatingStoreManager takes the main-thread scheduler that gsonProvider holds; the video
        // and music rating caches both read this one manager.
        this.ratingStoreManagerProvider = DoubleCheck.provider<Any>(Provider { RatingStoreManager(this.gsonProvider.get() as Scheduler) })
        this.textProvider = DoubleCheck.provider<Any>(Provider { VideoRatingCache(this.ratingStoreManagerProvider.get() as RatingStoreManager) })
        // Local, so only musicRatingSourceProvider and menuProvider reach this MusicRatingCache.
        val musicRatingCache = DoubleCheck.provider<Any>(Provider { MusicRatingCache(this.ratingStoreManagerProvider.get() as RatingStoreManager) })
        // VideoRatingSource and MusicRatingSource both read the one FeatureFlagRouter that
        // headerProvider builds.
        this.dimenProvider = DoubleCheck.provider<Any>(Provider { VideoRatingSource(this.textProvider.get() as VideoRatingCache, this.headerProvider.get() as FeatureFlagRouter) })
        this.musicRatingSourceProvider = DoubleCheck.provider<Any>(Provider { MusicRatingSource(musicRatingCache.get() as MusicRatingCache, this.headerProvider.get() as FeatureFlagRouter) })
        // The rating sheets' repositories (MemberInjector's ModelFactory 3: song sheets read
        // menuProvider, video sheets styleProvider).
        this.menuProvider = DoubleCheck.provider<Any>(Provider<Any> { RatingsRepository(this.dataRepositoryProvider.get() as ContentApiService, this.userDataRepository.get() as Preferences, musicRatingCache.get() as MusicRatingCache, this.musicRatingSourceProvider.get() as MusicRatingSource, this.sessionManager.get() as AnalyticsTracker) })
        this.styleProvider = DoubleCheck.provider<Any>(Provider<Any> { RatingsRepository(this.dataRepositoryProvider.get() as ContentApiService, this.userDataRepository.get() as Preferences, this.textProvider.get() as VideoRatingCache, this.dimenProvider.get() as VideoRatingSource, this.sessionManager.get() as AnalyticsTracker) })
        this.playerControlsProvider = DoubleCheck.provider<Any>(Provider { PlayerControls() })
        this.printProvider = DoubleCheck.provider<Any>(Provider { FactoryPlayerControls() })
        this.wakeProvider = DoubleCheck.provider<Any>(Provider { UrgentNotificationChannel(this.stemProvider.get() as AuthRepository) })
        // Plain aliases: each copies the provider object, so all names here share one memoized
        // instance. Each source is assigned above, which these copies need.
        this.navigationProvider = this.featureGate
        this.navigationState = this.featureGate
        this.navigationStateProvider = this.featureGate
        this.preferenceProvider = this.userDataRepository
        this.preferencesProvider = this.userDataRepository
        this.sessionStore = this.userDataRepository
        this.uiSchedulerProvider = this.gsonProvider
        this.uiScheduler = this.gsonProvider
        this.mainSchedulerProvider = this.gsonProvider
        this.ioSchedulerProvider = this.networkSchedulerProvider
        this.videoPlayerQueueStore = this.stringProvider
        this.mediaSessionHolderProvider = this.tempoProvider
        this.mediaSessionProvider = this.tempoProvider
        this.sessionHolderProvider = this.tempoProvider
        this.visibilityManagerProvider = this.miniPlayerVisibilityManagerProvider
        this.visibilityProvider = this.miniPlayerVisibilityManagerProvider
        this.imageHelperProvider = this.sleepProvider
        this.networkProvider = this.authProvider
        this.networkStatusManagerProvider = this.authProvider
        this.networkStatusProvider = this.authProvider
        this.computationScheduler = this.computationSchedulerProvider
        this.ioScheduler = this.networkSchedulerProvider
        this.mainScheduler = this.gsonProvider
        this.preferences = this.userDataRepository
        // These wrap get() in a new, undecorated Provider because their targets are lateinit
        // fields assigned further down. Copying the field now would throw
        // UninitializedPropertyAccessException. The instance still comes from the target's
        // DoubleCheck.
        this.userRepository = Provider<Any> { this.mixerProvider.get() }
        this.aiFeedbackProvider = Provider<Any> { this.layoutProvider.get() }
        this.analytics = Provider<Any> { this.sessionManager.get() }
        this.analyticsTracker = Provider<Any> { this.sessionManager.get() }
        this.analyticsTrackerProvider = Provider<Any> { this.sessionManager.get() }
        this.audioSessionControllerProvider = Provider<Any> { this.loopProvider.get() }
        // bitmapProvider and favoriteVideosProvider both call through to favoriteVideoRepository,
        // so they give the same FavoriteVideoRepository.
        this.bitmapProvider = Provider<Any> { this.favoriteVideoRepository.get() }
        this.castSessionRepository = Provider<Any> { this.volumeProvider.get() }
        this.favoriteVideosProvider = Provider<Any> { this.favoriteVideoRepository.get() }
        this.featureFlagRouter = Provider<Any> { this.headerProvider.get() }
        this.homePlaylistRepository = Provider<Any> { this.libraryProvider.get() }
        this.mediaStreamRepositoryProvider = Provider<Any> { this.colorProvider.get() }
        this.musicFavoriteRepositoryProvider = Provider<Any> { this.musicFavoriteRepository.get() }
        this.musicFavoritesProvider = Provider<Any> { this.musicFavoriteRepository.get() }
        this.musicFiltersProvider = Provider<Any> { this.musicFilterRepositoryProvider.get() }
        this.navigationHubProvider = Provider<Any> { this.bundleProvider.get() }
        this.playerSessionController = Provider<Any> { this.routeProvider.get() }
        this.playerSessionControllerProvider = Provider<Any> { this.routeProvider.get() }
        this.playerSessionProvider = Provider<Any> { this.routeProvider.get() }
        this.playlistsCacheProvider = Provider<Any> { this.formatProvider.get() }
        this.soundEffectsRepository = Provider<Any> { this.dataProvider.get() }
        this.toastProvider = Provider<Any> { this.videoPlayerControllerProvider.get() }
        this.toolbarPresenterProvider = Provider<Any> { this.notifyProvider.get() }
        this.toolbarProvider = Provider<Any> { this.notifyProvider.get() }
        this.valdeDexFeedbackHandlerProvider = Provider<Any> { this.layoutProvider.get() }
        // Readers' bindings that the real factories above already build (same class, kind noted).
        this.headerProvider = DoubleCheck.provider<Any>(Provider<Any> { FeatureFlagRouter(FirebaseRemoteConfig.getInstance(), LogUtils()) })
        // Wraps the bare messagingFactory in its own DoubleCheck. contextProvider keeps the first
        // object it gets, memoized separately from the messaging client and the other readers.
        this.contextProvider = DoubleCheck.provider<Any>(this.messagingFactory)
        // Wraps the bare shareFactory in its own DoubleCheck, memoized separately from
        // shareHelperFactory's WrappingFactory over it.
        this.resourcesProvider = DoubleCheck.provider<Any>(shareFactory)
        // Plain copies of providers assigned above: each name here gives the same object as its
        // source.
        this.appPreferencesProvider = this.appConfigProvider
        this.apiProvider = this.networkClientProvider
        this.musicRepositoryProvider = this.analyticsProvider
        this.deviceInfoProvider = configSnapshotProvider
        this.notifyProvider = this.offlineStatusProvider
        // DoubleCheck over the bare featureFlagFactory. This field keeps the first result,
        // memoized separately from the flag bindings that read the factory directly.
        this.sessionRepositoryProvider = DoubleCheck.provider<Any>(this.featureFlagFactory)
        this.configRepositoryProvider = DoubleCheck.provider<Any>(buildScopeFactory)
        // Through a lambda because userPlaylistsRepositoryProvider is a lateinit field assigned
        // further down.
        this.hintProvider = Provider<Any> { this.userPlaylistsRepositoryProvider.get() }
        this.apiCacheProvider = this.dataExportProvider
        // The repositories, sessions and helpers the screen injectors read, each built from its class
        // on first get() and kept for the whole app.
        // The API stores' manager (IndexedFactory kind 2), which logout's ClearUserDataWorker clears.
        this.storesManagerProvider = this.musicDaoProvider
        this.localStorageCacheProvider = DoubleCheck.provider<Any>(Provider<Any> { LocalStorageCache(application, gson.get() as Gson) })
        this.loggerProvider = DoubleCheck.provider<Any>(Provider<Any> { CrashlyticsLogger() })
        // Asks AudioPlayerModule_PlayerLoggerFactory for the logger of a new AudioPlayerModule.
        // ForegroundNotifier, the cast session repository, the download manager and the audio
        // chain read it as Logger.
        this.playerLoggerProvider = DoubleCheck.provider<Any>(Provider<Any> { AudioPlayerModule_PlayerLoggerFactory.playerLogger(AudioPlayerModule()) })
        // UserSessionState takes an rx1 io scheduler and an rx3 io scheduler, in that order.
        this.userSessionStateProvider = DoubleCheck.provider<Any>(Provider<Any> { UserSessionState(this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io(), Schedulers.io()) })
        // Local and memoized. The legacy DAOs, the authenticator, the feature and trending
        // repositories and libraryProvider share this one NetworkObservableProvider.
        val networkObservables = DoubleCheck.provider<Any>(Provider<Any> { NetworkUtilsModule().networkObservableProvider(application) })
        // On first get() the tracker map is built with three trackers keyed by TrackerType, in
        // insertion order, which mapOf keeps. These trackers are made here, so this map's third
        // tracker is not the object storageStatsProvider holds. inject() forces this build.
        this.sessionManager = DoubleCheck.provider<Any>(Provider<Any> {
            val trackers = mapOf(TrackerType.Firebase to FirebaseTracker(application, gson.get() as Gson), TrackerType.Mixpanel to MixpanelTracker(application), TrackerType.Sprig to SprigTracker())
            AnalyticsTracker(application, trackers, LogUtils(), FeedContextHolder(application))
        })
        this.pollProvider = DoubleCheck.provider<Any>(Provider<Any> { AuthDependencies(this.dataRepositoryProvider.get() as ContentApiService, this.userSessionStateProvider.get() as UserSessionState) })
        // SearchRepository and FeedRepository below share the account API and the stores manager.
        // FeedRepository also gets a new DeviceInfo over the app preferences.
        this.bufferProvider = DoubleCheck.provider<Any>(Provider<Any> { SearchRepository(this.accountProvider.get() as ValdeDexApi, this.storesManagerProvider.get() as StoresManager, this.localStorageCacheProvider.get() as LocalStorageCache) })
        this.alarmProvider = DoubleCheck.provider<Any>(Provider<Any> { FeedRepository(this.storesManagerProvider.get() as StoresManager, this.accountProvider.get() as ValdeDexApi, DeviceInfo(this.userDataRepository.get() as Preferences)) })
        this.animProvider = this.musicRatingSourceProvider
        // PlaylistsCache over the App, the API Gson and the Logger2. cacheDependencies,
        // categoryRepositoryProvider and playlistsCacheProvider read this one cache.
        this.formatProvider = DoubleCheck.provider<Any>(Provider<Any> { PlaylistsCache(application, gson.get() as Gson, this.loggerProvider.get() as Logger2) })
        this.repeatModeLoggerProvider = DoubleCheck.provider<Any>(Provider<Any> { RepeatModeLogger(this.loggerProvider.get() as Logger2) })
        this.flagProvider = this.repeatModeLoggerProvider
        // PlayerOptionsController over the player2 controls and the logger. backupProvider is this
        // same provider object, and the music player takes it.
        this.playerOptionsControllerProvider = DoubleCheck.provider<Any>(Provider<Any> { PlayerOptionsController(this.playerControlsProvider.get() as PlayerControls, this.loggerProvider.get() as Logger2) })
        this.backupProvider = this.playerOptionsControllerProvider
        this.beatProvider = DoubleCheck.provider<Any>(Provider<Any> { AppDataStore() })
        // featureFlags holds an AnimationParams.
        this.featureFlags = DoubleCheck.provider<Any>(Provider<Any> { AnimationParams() })
        // CacheDependencies takes a computation scheduler plus the shared playlists cache, network
        // status and user session state. SoundEffectsRepository is its only reader.
        this.cacheDependencies = DoubleCheck.provider<Any>(Provider<Any> { CacheDependencies(Schedulers.computation(), this.formatProvider.get() as PlaylistsCache, this.authProvider.get() as NetworkStatusManager, this.userSessionStateProvider.get() as UserSessionState) })
        this.dataProvider = DoubleCheck.provider<Any>(Provider<Any> { SoundEffectsRepository(application, this.dataRepositoryProvider.get() as ContentApiService, this.userSessionStateProvider.get() as UserSessionState, this.cacheDependencies.get() as CacheDependencies) })
        // Memoizes the first ImageLoader that createResourceProvider returns.
        // SoundEffectDownloader reads it.
        this.imageLoaderProvider = DoubleCheck.provider<Any>(Provider<Any> { createResourceProvider() })
        this.signalProvider = DoubleCheck.provider<Any>(Provider<Any> { SoundEffectDownloader(application, Schedulers.io(), this.userDataRepository.get() as Preferences, this.imageLoaderProvider.get() as ImageLoader, this.authProvider.get() as NetworkStatusManager, this.dataProvider.get() as SoundEffectsRepository) })
        // ForegroundNotifier over the player logger. inject() resolves it eagerly for
        // App.foregroundNotifier.
        this.pageProvider = DoubleCheck.provider<Any>(Provider<Any> { ForegroundNotifier(this.playerLoggerProvider.get() as Logger) })
        this.uploadProvider = DoubleCheck.provider<Any>(Provider<Any> { CoreDependencies(this.dataRepositoryProvider.get() as ContentApiService, this.userPreferencesProvider.get() as UserPreferences, this.authProvider.get() as NetworkStatusManager, Schedulers.computation(), Schedulers.io()) })
        // A new AuthDao over the user preferences and rx1 io is built here for this binding alone.
        // The same happens for the favourites, trending and featured bindings.
        this.musicMigrationIdsProvider = DoubleCheck.provider<Any>(Provider<Any> { MusicMigrationIds(AuthDao(this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io()), AndroidSchedulers.mainThread(), this.dataRepositoryProvider.get() as ContentApiService) })
        // SessionStoreFactory over an rx1 computation scheduler, the network observables, the
        // session state and the legacy API. tempoAnalyzer is this same provider object.
        this.sessionStoreFactoryProvider = DoubleCheck.provider<Any>(Provider<Any> { SessionStoreFactory(rx.schedulers.Schedulers.computation(), networkObservables.get() as NetworkObservableProvider, this.userSessionStateProvider.get() as UserSessionState, this.legacyApiServiceProvider.get() as LegacyApiService) })
        this.tempoAnalyzer = this.sessionStoreFactoryProvider
        // AuthRepository over AuthDataSource.REQUEST, the user preferences, rx3 io, a new
        // AuthConfig and the network status. wakeProvider reads it.
        this.stemProvider = DoubleCheck.provider<Any>(Provider<Any> { AuthRepository(AuthDataSource.REQUEST, this.userPreferencesProvider.get() as UserPreferences, Schedulers.io(), AuthConfig(application, AndroidSchedulers.mainThread()), this.authProvider.get() as NetworkStatusManager) })
        // One CastSessionRepository over the player logger, the media session holder and the App.
        // The music player, music session, session controller, video players manager, video
        // controller and video session all read it.
        this.volumeProvider = DoubleCheck.provider<Any>(Provider<Any> { CastSessionRepository(this.playerLoggerProvider.get() as Logger, this.tempoProvider.get() as MediaSessionHolder, application) })
        // NavigationHub and its NavigationEventSender receive the same NavigationState, because
        // featureGate is memoized.
        this.bundleProvider = DoubleCheck.provider<Any>(Provider<Any> { NavigationHub(this.featureGate.get() as NavigationState, NavigationEventSender(this.featureGate.get() as NavigationState)) })
        // Kind 3 of the API client family, cast to DataSource by the music and video favourites
        // and by the music filters.
        this.dataSource = DoubleCheck.provider<Any>(ProviderFactory(this.appContextModule, apiGsonProvider, apiSchedulerProvider, requestInterceptorProvider, this.connectivityProvider, 3))
        // On first get() a new RxStoresManager is built over the shared StoresManager and
        // coroutine scope with Dispatchers.IO. A new CacheExpiry is built too. userStoreProvider
        // is this same provider object, and userRepository calls through to it.
        this.mixerProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val storesManager = this.storesManagerProvider.get() as StoresManager
            val rxStoresManager = RxStoresManager(storesManager, this.coroutineScopeProvider.get() as CoroutineScope, Dispatchers.IO, this.authProvider.get() as NetworkStatusManager)
            UserRepository(this.dataRepositoryProvider.get() as ContentApiService, Schedulers.io(), this.userPreferencesProvider.get() as UserPreferences, this.repeatModeLoggerProvider.get() as RepeatModeLogger, this.sessionManager.get() as AnalyticsTracker, rxStoresManager, CacheExpiry(storesManager, this.localStorageCacheProvider.get() as LocalStorageCache))
        })
        this.userStoreProvider = this.mixerProvider
        // Local and memoized. userPlaylistsRepositoryProvider, libraryProvider and
        // homeRepositoryProvider share this one HomeRepository.
        val homeRepository = DoubleCheck.provider<Any>(Provider<Any> { HomeRepository(this.dataRepositoryProvider.get() as ContentApiService, this.storesManagerProvider.get() as StoresManager) })
        this.userPlaylistsRepositoryProvider = DoubleCheck.provider<Any>(Provider<Any> { VideoPlaylistRepository(this.dataRepositoryProvider.get() as ContentApiService, this.userPreferencesProvider.get() as UserPreferences, homeRepository.get() as HomeRepository, this.sessionManager.get() as AnalyticsTracker, this.storesManagerProvider.get() as StoresManager) })
        // VideoPageLoader reads the kind 1 client as ApiService, plus rx3 io, both preference
        // objects and the stores manager.
        this.videoPageLoaderProvider = DoubleCheck.provider<Any>(Provider<Any> { VideoPageLoader(this.networkStateProvider.get() as ApiService, Schedulers.io(), this.userDataRepository.get() as Preferences, this.userPreferencesProvider.get() as UserPreferences, this.storesManagerProvider.get() as StoresManager) })
        // The inner VideoFavoritesRepository is built inside, over the kind 3 DataSource and the
        // video favourites cache. Only this FavoriteVideoRepository reaches it. cacheProvider is
        // this same provider object.
        this.favoriteVideoRepository = DoubleCheck.provider<Any>(Provider<Any> {
            val favorites = VideoFavoritesRepository(this.dataSource.get() as DataSource, this.sessionManager.get() as AnalyticsTracker, this.userSessionStateProvider.get() as UserSessionState, this.authProvider.get() as NetworkStatusManager, this.videoFavsCacheProvider.get() as FavoritesCache, Schedulers.io(), AndroidSchedulers.mainThread())
            FavoriteVideoRepository(this.networkStateProvider.get() as ApiService, favorites, this.userPreferencesProvider.get() as UserPreferences, this.userDataRepository.get() as Preferences, Schedulers.io(), this.storesManagerProvider.get() as StoresManager)
        })
        // The one SearchRepository goes to both PlaylistFeedbackSaver and ValdeDexFeedbackHandler.
        // PlaylistClearAction takes libraryProvider's repository, which is built now if no one has
        // read it yet.
        this.layoutProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val searchRepository = this.bufferProvider.get() as SearchRepository
            ValdeDexFeedbackHandler(this.coroutineScopeProvider.get() as CoroutineScope, PlaylistFeedbackSaver(searchRepository), PlaylistClearAction(this.libraryProvider.get() as PlaylistRepository), searchRepository, this.accountProvider.get() as ValdeDexApi, this.headerProvider.get() as FeatureFlagRouter)
        })
        // Through a lambda because libraryProvider is a lateinit field assigned further down.
        this.playbackRepository = Provider<Any> { this.libraryProvider.get() }
        // The authenticator is built inside and reached only through FirebaseAudioSessionNodeDao,
        // so no other binding shares it. DoubleCheck makes loginToFirebase run once per component,
        // on whichever read comes first.
        this.loopProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val userPreferences = this.userPreferencesProvider.get() as UserPreferences
            val authenticator = FirebaseAuthenticator(this.legacyApiServiceProvider.get() as LegacyApiService, userPreferences, rx.schedulers.Schedulers.io(), FirebaseRxAuth(application, MyAndroidSchedulers.mainThread()), networkObservables.get() as NetworkObservableProvider)
            FirebaseAudioSessionManager(this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences, this.tempoProvider.get() as MediaSessionHolder, this.authProvider.get() as NetworkStatusManager, FirebaseAudioSessionNodeDao(authenticator, userPreferences), rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread())
                // Its node is read once the authenticator signs in, as the navigation start had it do.
                .also { authenticator.loginToFirebase() }
        })
        this.audioSessionProvider = this.loopProvider
        // A MusicRepository is built inside for this manager only. The download storage, the
        // notifier result and libraryProvider are shared. offlineStore is this same provider
        // object, and songAvailability reads it.
        this.playlistSyncManagerProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val musicRepository = MusicRepository(this.dataRepositoryProvider.get() as ContentApiService, Schedulers.io(), AndroidSchedulers.mainThread(), this.userDataRepository.get() as Preferences)
            PlaylistSyncManager(application, this.downloadManagerProvider.get() as DownloadStorage, this.downloadNotifierFactory.get() as DownloadNotifierContract, this.userDataRepository.get() as AppPreferences, this.libraryProvider.get() as PlaylistRepository, musicRepository, Schedulers.io(), AndroidSchedulers.mainThread(), this.loggerProvider.get() as Logger2)
        })
        this.offlineStore = this.playlistSyncManagerProvider
        // RemoteRoutes over the Logger2, the media session holder and the App.
        this.cropProvider = DoubleCheck.provider<Any>(Provider<Any> { RemoteRoutes(this.loggerProvider.get() as Logger2, this.tempoProvider.get() as MediaSessionHolder, application) })
        // The rx1 screens (feedback, legacy DAOs) read the main thread and their cache through these.
        this.legacyUiSchedulerProvider = DoubleCheck.provider<Any>(Provider<Any> { MyAndroidSchedulers.mainThread() })
        // A new DatabaseModule is asked for the cache provider on first get(); rx1 DAOs share the
        // result.
        this.legacyCacheProvider = DoubleCheck.provider<Any>(Provider<Any> { DatabaseModule().getCacheProvider(application, gson.get() as Gson) })
        // UserDao over the legacy API, the rx1 main and io schedulers and the legacy cache.
        this.userDaoProvider = DoubleCheck.provider<Any>(Provider<Any> { UserDao(this.legacyApiServiceProvider.get() as LegacyApiService, MyAndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io(), this.legacyCacheProvider.get() as LegacyCacheProvider) })
        this.router = this.featureGate
        // The legacy music library and downloads: one app preferences, one local music bridge.
        this.zumbaAppPreferencesProvider = DoubleCheck.provider<Any>(Provider<Any> { ZumbaAppPreferences(application) })
        // The video player presenter's video list (videoDao) and favourite videos.
        this.eventProvider = DoubleCheck.provider<Any>(Provider<Any> { AllVideosDao(this.legacyApiServiceProvider.get() as LegacyApiService, this.userPreferencesProvider.get() as UserPreferences, this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences, rx.schedulers.Schedulers.io(), networkObservables.get() as NetworkObservableProvider, this.legacyCacheProvider.get() as LegacyCacheProvider) })
        this.cacheProvider = this.favoriteVideoRepository
        // Local and memoized. The BPM DAO and LocalMusicDao below share this one bridge.
        val localMusicBridge = DoubleCheck.provider<Any>(Provider<Any> { LocalMusicDaoBridge() })
        // The BPM DAO makes its own AudioAnalyzer on first get() and runs on rx1 computation with
        // the rx1 main-thread scheduler.
        val legacyLocalMusicBpmDao = DoubleCheck.provider<Any>(Provider<Any> { LegacyLocalMusicBpmDao(this.legacyCacheProvider.get() as LegacyCacheProvider, rx.schedulers.Schedulers.computation(), MyAndroidSchedulers.mainThread(), AudioAnalyzer(), localMusicBridge.get() as LocalMusicDaoBridge) })
        // One LocalMusicDao. localMusicDaoProvider is this same provider, and the music favourites
        // DAO, PlaylistsDao, DownloaderPresenter's ZinMusicDao and the search screen's
        // device-songs section read it.
        val legacyLocalMusicDao = DoubleCheck.provider<Any>(Provider<Any> { LocalMusicDao(application, legacyLocalMusicBpmDao.get() as LegacyLocalMusicBpmDao, localMusicBridge.get() as LocalMusicDaoBridge, this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences, this.legacyCacheProvider.get() as LegacyCacheProvider, MyAndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io()) })
        this.localMusicDaoProvider = legacyLocalMusicDao
        // The music playlists repository over the device music (with its BPM analysis) and the legacy API.
        val bpmRepository = DoubleCheck.provider<Any>(Provider<Any> {
            BpmRepository(this.scoreProvider.get() as ResponsesCache, Schedulers.computation(), AndroidSchedulers.mainThread(), ModuleProviderFactory(Provider<Any> { CodecSelector() }, this.appContextModule, 2), BpmLogger)
        })
        // One LocalMusicRepository, with a LocalMusicLoader made here. libraryProvider,
        // LocalMediaServer, the music favourites and the music filters share it.
        val localMusicRepository = DoubleCheck.provider<Any>(Provider<Any> {
            LocalMusicRepository(application, LocalMusicLoader(application, this.userDataRepository.get() as Preferences), bpmRepository.get() as BpmRepository, Schedulers.computation())
        })
        // PlaylistRepository takes both the rx1 main-thread scheduler (MyAndroidSchedulers) and
        // the rx3 one (AndroidSchedulers). It also takes a new PlaylistPreferences over the legacy
        // app preferences cast to Preferences, and the HomeRepository shared with
        // userPlaylistsRepositoryProvider.
        this.libraryProvider = DoubleCheck.provider<Any>(Provider<Any> {
            PlaylistRepository(this.legacyApiServiceProvider.get() as LegacyApiService, rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), AndroidSchedulers.mainThread(), this.scoreProvider.get() as ResponsesCache, localMusicRepository.get() as LocalMusicRepository, legacyLocalMusicBpmDao.get() as LegacyLocalMusicBpmDao, this.userPreferencesProvider.get() as UserPreferences, this.userDataRepository.get() as Preferences, networkObservables.get() as NetworkObservableProvider, this.sessionManager.get() as AnalyticsTracker, PlaylistPreferences(this.zumbaAppPreferencesProvider.get() as Preferences), homeRepository.get() as HomeRepository)
        })
        // The PlaylistRepository is set on the DAO after construction, not passed in. None of
        // libraryProvider's inputs read legacyPlaylistsDaoProvider, so getting it here does not
        // re-enter this DoubleCheck. The session state holder and ShortcutsDao read this DAO.
        this.legacyPlaylistsDaoProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val appPreferences = this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences
            PlaylistsDao(this.legacyApiServiceProvider.get() as LegacyApiService, rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), this.legacyCacheProvider.get() as LegacyCacheProvider, legacyLocalMusicDao.get() as LocalMusicDao, legacyLocalMusicBpmDao.get() as LegacyLocalMusicBpmDao, this.userPreferencesProvider.get() as UserPreferences, appPreferences, networkObservables.get() as NetworkObservableProvider, this.legacyAnalyticsProvider.get() as com.qualarel.zumba.analytics.Analytics, PlaylistChangesManager(appPreferences))
                    .also { it.playlistRepository = this.libraryProvider.get() as PlaylistRepository }
        })
        // A new MusicDownloadManagerModule makes the settings, playlist preferences, fetch, song
        // URL fetcher, permission checker, error handler and migrator here; they are not shared.
        // The PlaylistsDao, player logger and legacy app preferences come from shared bindings.
        this.musicDownloadManagerProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val module = MusicDownloadManagerModule()
            val appPreferences = this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences
            val legacyApi = this.legacyApiServiceProvider.get() as LegacyApiService
            module.downloadManager(application, module.downloadSettings(application), module.playlistPreferences(appPreferences), this.legacyPlaylistsDaoProvider.get() as PlaylistsDao, module.rxFetch(module.fetch(application)), module.songsUrlFetcher(MusicUriDaos(legacyApi, rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), appPreferences)), module.permissionChecker(), this.playerLoggerProvider.get() as Logger, module.errorHandler(application), rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), module.migrator(appPreferences), MusicDownloadNotificationManager(application))
        })
        // PlaylistDownloaderMonitor over the legacy app preferences and the one download manager.
        // App receives it through DoubleCheck.lazy.
        this.playlistDownloaderMonitorProvider = DoubleCheck.provider<Any>(Provider<Any> { PlaylistDownloaderMonitor(this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences, this.musicDownloadManagerProvider.get() as MusicDownloadManager) })
        // The legacy music favourites and trending music (PlaylistDetailsPresenter), over one favourites cache
        // and delegate, as DaoModule's @Named("music_favs_cache") singletons.
        this.legacyMusicFavoritesDaoProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val legacyApi = this.legacyApiServiceProvider.get() as LegacyApiService
            val authDao = AuthDao(this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io())
            val delegate = com.qualarel.zumba.dao.favorite.MusicFavoriteDelegate(legacyApi, this.legacyAnalyticsProvider.get() as com.qualarel.zumba.analytics.Analytics, authDao, networkObservables.get() as NetworkObservableProvider, com.qualarel.zumba.dao.favorite.FavoritesCache(), rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread())
            com.qualarel.zumba.dao.music.MusicFavoritesDao(legacyLocalMusicDao.get() as LocalMusicDao, legacyApi, delegate, this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io(), networkObservables.get() as NetworkObservableProvider, this.legacyCacheProvider.get() as LegacyCacheProvider)
        })
        this.legacyTrendingMusicDaoProvider = DoubleCheck.provider<Any>(Provider<Any> {
            com.qualarel.zumba.dao.TrendingMusicDao(rx.schedulers.Schedulers.io(), networkObservables.get() as NetworkObservableProvider, AuthDao(this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io()), this.legacyApiServiceProvider.get() as LegacyApiService)
        })
        // NotificationsTokenDao over the legacy API, the user preferences, the network observables
        // and the rx1 schedulers. App receives it through DoubleCheck.lazy.
        this.notificationsTokenDaoProvider = DoubleCheck.provider<Any>(Provider<Any> { NotificationsTokenDao(this.legacyApiServiceProvider.get() as LegacyApiService, this.userPreferencesProvider.get() as UserPreferences, networkObservables.get() as NetworkObservableProvider, MyAndroidSchedulers.mainThread(), rx.schedulers.Schedulers.io()) })
        // ChallengeRepository gets a new default OkHttpClient, which shares no connection pool
        // with the clients built elsewhere. App's challengeProvider and challengeUploader both
        // resolve to this one repository.
        this.challengeRepositoryProvider = DoubleCheck.provider<Any>(Provider<Any> { ChallengeRepository(this.dataRepositoryProvider.get() as ContentApiService, OkHttpClient(), Schedulers.io()) })
        this.speedProvider = this.computationSchedulerProvider
        // The favourite music and trending screens read these as their ui and computation schedulers.
        this.workSchedulerProvider = this.gsonProvider
        this.resultSchedulerProvider = this.computationSchedulerProvider
        // One bridge for the whole app: the choreo intro activity and its last page share its events.
        this.bridgePresenterProvider = DoubleCheck.provider<Any>(Provider<Any> { BridgePresenter() })
        this.bpmRepositoryProvider = bpmRepository
        // VideoListViewModel's fixedScheduler and VideoPlayerPresenter's background scheduler (rx1):
        // both move mapping work off the main thread.
        this.genreProvider = DoubleCheck.provider<Any>(Provider<Any> { rx.schedulers.Schedulers.computation() })
        // Same class and kind as fenmeLioRecorderProvider, but its second input is a
        // WorkManagerWrapper and it has its own DoubleCheck, so each field memoizes its own result
        // over the one fenmeLio store. getWorkManager runs only when the factory reads that
        // lambda.
        this.fenmeLioControllerProvider = DoubleCheck.provider<Any>(PlayerServiceFactory(this.fenmeLioStoreProvider, Provider<Any> { WorkManagerWrapper(getWorkManager(this)) }, 0))
        // The audio playback chain: one player, session and local media server for the whole app.
        // routeProvider is the PlayerSessionController every screen reads as its audio session;
        // the parts are built as PlayerComponentFactory kinds 0-2 and PlayerFactory mode 0 build them.
        val audioTrackSource = DoubleCheck.provider<Any>(Provider<Any> {
            val musicUriDaos = MusicUriDaos(this.legacyApiServiceProvider.get() as LegacyApiService, rx.schedulers.Schedulers.io(), MyAndroidSchedulers.mainThread(), this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences)
            AudioTrackSource(musicUriDaos, this.downloadManagerProvider.get() as DownloadStorage)
        })
        // One LocalMediaServer over the shared LocalMusicRepository. castUriSource and the session
        // controller use it.
        val localMediaServer = DoubleCheck.provider<Any>(Provider<Any> { LocalMediaServer(localMusicRepository.get() as LocalMusicRepository, application) })
        // A dagger Factory, not memoized: each get() makes a new ExoSourceFactory over the one
        // track source and local media server. The cast player component takes it.
        val castUriSource = dagger.internal.Factory<Any> { ExoSourceFactory(audioTrackSource.get() as AudioTrackSource, localMediaServer.get() as LocalMediaServer) }
        // One SongAvailabilityChecker over the playlist sync manager. The player's
        // PlaybackAvailability and the PlayerTracker share it.
        val songAvailability = DoubleCheck.provider<Any>(Provider<Any> { SongAvailabilityChecker(this.playlistSyncManagerProvider.get() as PlaylistSyncManager) })
        // The reorder activity's PlaylistViewModelFactory reads the availability checker under this name.
        this.exportProvider = songAvailability
        // On first get() this builds the players manager and MusicPlayer. The session and the
        // session controller then both receive this one player.
        val musicPlayer = DoubleCheck.provider<Any>(Provider<Any> {
            val castHelper = this.volumeProvider.get() as CastSessionRepository
            val logger = this.loggerProvider.get() as Logger2
            // Unmemoized: each get() wraps the one SoundEffectsRepository in a new
            // SoundEffectsDaoHolder.
            val soundEffects = dagger.internal.Factory<Any> { SoundEffectsDaoHolder(this.dataProvider.get() as SoundEffectsRepository) }
            // Local players component kind 2 over the App, sound effects, the logger provider and
            // the track source. It is handed to PlayersManager as a factory, not resolved with
            // get() here, unlike the cast player below.
            val localPlayers = PlayerComponentFactory(appInstanceFactory, soundEffects, this.loggerProvider, audioTrackSource, 2)
            // Yields null whenever castHelper has no castContext when read; otherwise it yields a
            // new media3 CastPlayer over that context.
            val castSession = dagger.internal.Factory<Any?> { castHelper.castContext?.let { CastingPlayer(it) } }
            // Kind 1 is resolved now with get(), and the cast to RemotePlayer? accepts null, which
            // PlayersManager then receives as is.
            val chromecastPlayer = PlayerComponentFactory(castSession, castUriSource, this.loggerProvider, this.volumeProvider, 1).get() as RemotePlayer?
            // No Fire TV player session is built in this tree (the Fire TV route provider is a stand-in).
            val playersManager = PlayersManager(localPlayers, chromecastPlayer, null, this.cropProvider.get() as RemoteRoutes, MainThreadSchedulers.mainThreadScheduler(), castHelper, logger)
            // PlaybackAvailability over the network status, the shared availability checker and
            // the player logger.
            val availability = PlaybackAvailability(this.authProvider.get() as NetworkStatusManager, songAvailability.get() as SongAvailabilityChecker, this.playerLoggerProvider.get() as Logger)
            // MusicPlayer shares castHelper and the Logger2 with the PlayersManager above. Its
            // inputs also include the main-thread scheduler from MainThreadSchedulers and an rx1
            // computation scheduler.
            MusicPlayer(MainThreadSchedulers.mainThreadScheduler(), rx.schedulers.Schedulers.computation(), playersManager, this.loopProvider.get() as FirebaseAudioSessionManager, this.downloadManagerProvider.get() as DownloadStorage, availability, this.playerControlsProvider.get() as PlayerControls, this.printProvider.get() as FactoryPlayerControls, logger, castHelper, this.playerOptionsControllerProvider.get() as PlayerOptionsController, this.repeatModeLoggerProvider.get() as RepeatModeLogger)
        })
        // One MusicSession over the one MusicPlayer. PlaybackHelper(22),
        // AppComponentModule(application, false) and LogUtils are made fresh on this first get().
        val musicSession = DoubleCheck.provider<Any>(Provider<Any> {
            // Converts the UserPreferences2 accessTokenState with BackpressureStrategy.BUFFER.
            // That strategy keeps every token update, without dropping any, while the session's
            // consumer lags.
            val accessTokenState = toV1Observable((this.userPreferencesProvider.get() as UserPreferences2).accessTokenState, BackpressureStrategy.BUFFER)
            MusicSession(musicPlayer.get() as MusicPlayer, application, accessTokenState, this.tempoProvider.get() as MediaSessionHolder, MappedStateHolder(this.legacyPlaylistsDaoProvider.get() as PlaylistsDao), MainThreadSchedulers.mainThreadScheduler(), rx.schedulers.Schedulers.computation(), this.cropProvider.get() as RemoteRoutes, PlaybackHelper(22), AppComponentModule(application, false), this.volumeProvider.get() as CastSessionRepository, LogUtils())
        })
        // The end of the audio chain. The PlayerTracker and the session below are handed the same
        // MusicPlayer, because musicPlayer is memoized, and the same CastSessionRepository; the
        // controller also takes the one LocalMediaServer.
        this.routeProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val castHelper = this.volumeProvider.get() as CastSessionRepository
            val tracker = PlayerTracker(this.sessionManager.get() as AnalyticsTracker, this.authProvider.get() as NetworkStatusManager, songAvailability.get() as SongAvailabilityChecker, this.fenmeLioControllerProvider.get() as FenmeLioController, musicPlayer.get() as MusicPlayer, castHelper)
            PlayerSessionController(musicSession.get() as MusicSession, tracker, MainThreadSchedulers.mainThreadScheduler(), castHelper, localMediaServer.get() as LocalMediaServer)
        })
        // The video playback chain: one players manager, controller and session for the whole app, built as
        // common.PlayerFactory mode 1 and app.factory2.SwitchingProvider kinds 3 and 0 build them.
        this.videoPlayerControllerProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val castHelper = this.volumeProvider.get() as CastSessionRepository
            // Reads exoPlayerHttpClientHolder from the constructor's App when the controller is
            // first built. inject() is what sets that field on the App it is given.
            val dataSources = RepositoryFactory(Provider<Any> { application.exoPlayerHttpClientHolder }, 21).get() as HttpDataSourceFactory
            // The first argument is an unmemoized Provider, so each get() creates a new ExoPlayer
            // for the App. RepositoryFactory kinds 10 and 12 over the cast repository are passed
            // unresolved.
            val players = VideoPlayersManager(Provider<Any> { ExoPlayers.newPlayer(application) }, RepositoryFactory(this.volumeProvider, 10), RepositoryFactory(this.volumeProvider, 12), dataSources, this.cropProvider.get() as RemoteRoutes, this.authProvider.get() as NetworkStatusManager, this.loggerProvider.get() as Logger2, MainThreadSchedulers.mainThreadScheduler(), castHelper)
            VideoController(players, this.printProvider.get() as FactoryPlayerControls, this.playerControlsProvider.get() as PlayerControls, castHelper, this.loopProvider.get() as FirebaseAudioSessionManager, this.tempoProvider.get() as MediaSessionHolder, MainThreadSchedulers.mainThreadScheduler(), application)
        })
        // VideoSession takes the one VideoController, a new PlaybackHelper(22), an rx1 computation
        // scheduler and the shared FenmeLioController and AnalyticsTracker.
        this.videoSessionProvider = DoubleCheck.provider<Any>(Provider<Any> {
            VideoSession(application, this.tempoProvider.get() as MediaSessionHolder, this.volumeProvider.get() as CastSessionRepository, this.cropProvider.get() as RemoteRoutes, this.videoPlayerControllerProvider.get() as VideoController, PlaybackHelper(22), rx.schedulers.Schedulers.computation(), this.fenmeLioControllerProvider.get() as FenmeLioController, this.sessionManager.get() as AnalyticsTracker)
        })
        // VideoPlayerActivity's injector (ActivityInjector4) reads the video session under this name.
        this.playlistRepository = Provider<Any> { this.videoSessionProvider.get() }
        // FeaturedRepository over the legacy API, the network observables, a new AuthDao, rx1 io
        // and the legacy cache.
        this.featuredRepositoryProvider = DoubleCheck.provider<Any>(Provider<Any> { FeaturedRepository(this.legacyApiServiceProvider.get() as LegacyApiService, networkObservables.get() as NetworkObservableProvider, AuthDao(this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io()), rx.schedulers.Schedulers.io(), this.legacyCacheProvider.get() as LegacyCacheProvider) })
        // CategoryRepository shares formatProvider's PlaylistsCache and runs on rx3 io.
        this.categoryRepositoryProvider = DoubleCheck.provider<Any>(Provider<Any> { CategoryRepository(this.legacyApiServiceProvider.get() as LegacyApiService, this.formatProvider.get() as PlaylistsCache, Schedulers.io()) })
        // Music favourites and the filtered music list, over the device music and the content API.
        this.musicFavoriteRepository = DoubleCheck.provider<Any>(Provider<Any> {
            val favorites = MusicFavoritesRepository(this.dataSource.get() as DataSource, this.sessionManager.get() as AnalyticsTracker, this.userSessionStateProvider.get() as UserSessionState, this.authProvider.get() as NetworkStatusManager, this.fontProvider.get() as FavoritesCache, Schedulers.io(), AndroidSchedulers.mainThread())
            MusicFavoriteRepository(localMusicRepository.get() as LocalMusicRepository, this.dataSource.get() as DataSource, favorites, this.userPreferencesProvider.get() as UserPreferences, Schedulers.io(), this.storesManagerProvider.get() as StoresManager)
        })
        // MusicFilterRepository over the kind 3 DataSource, both preference objects, the
        // LocalMusicRepository, rx3 io and the stores manager. musicFiltersProvider calls through
        // to it.
        this.musicFilterRepositoryProvider = DoubleCheck.provider<Any>(Provider<Any> { MusicFilterRepository(this.dataSource.get() as DataSource, this.userDataRepository.get() as Preferences, localMusicRepository.get() as LocalMusicRepository, this.userPreferencesProvider.get() as UserPreferences, Schedulers.io(), this.storesManagerProvider.get() as StoresManager) })
        // The javax.inject.Provider lambdas are not memoized. Each request makes a new paging
        // source, with new SearchStores, CacheExpiry and PageConfig, a new VideoPlaylistsState,
        // and a new FiltersViewModel with a fresh RhythmsState. The fourth lambda returns the one
        // AnalyticsTracker.
        this.videoSearchTabFactoryProvider = DoubleCheck.provider<Any>(Provider<Any> {
            VideoSearchTabStateManagerFactory(
                javax.inject.Provider { SearchVideoPagingSource(SearchStores(this.accountProvider.get() as ValdeDexApi, CacheExpiry(this.storesManagerProvider.get() as StoresManager, this.localStorageCacheProvider.get() as LocalStorageCache)), PageConfig()) },
                javax.inject.Provider { VideoPlaylistsState(this.stringProvider.get() as VideoPlayerQueueStore, this.bundleProvider.get() as NavigationHub, this.favoriteVideoRepository.get() as FavoriteVideoRepository, this.dimenProvider.get() as VideoRatingSource) },
                javax.inject.Provider { FiltersViewModel(ErrorManager(), RhythmsViewModel(RhythmsState(false, null, "", emptyList(), emptyList(), emptyList(), emptyList(), false, false, false))) },
                javax.inject.Provider { this.sessionManager.get() as AnalyticsTracker },
            )
        })
        // The search suggestions (history and hints) of the music and video search screens.
        // No hints are known before the user types (the hints API needs a query), so none are given.
        this.searchSuggestionsFactoryProvider = DoubleCheck.provider<Any>(Provider<Any> {
            // Unmemoized, but it returns cacheRepositoryProvider's memoized object. The history
            // source, use case and save action therefore all read one SearchHistoryStore, while
            // each of them is built anew per request.
            val historyStore = Provider<Any> { this.cacheRepositoryProvider.get() }
            SearchViewModelFactory(SearchViewModelDependencies(
                Provider<Any> { SearchHistorySource(historyStore.get() as SearchHistoryStore) },
                Provider<Any> { SearchHintsFetcher { emptyList() } },
                Provider<Any> { SearchHistoryUseCase(historyStore.get() as SearchHistoryStore) },
                Provider<Any> { SaveSearchHistoryAction(historyStore.get() as SearchHistoryStore) },
                this.analyticsTrackerProvider,
            ))
        })
        this.homeRepositoryProvider = homeRepository
        // NavigationActivityComponent reads these two when the navigation activity starts: the deep
        // link handler's UI events (ProviderFactory 3's last input) and NavigationActivity.shortcutsDao.
        this.pitchProvider = DoubleCheck.provider<Any>(Provider<Any> { UiDeeplinkEvents(AndroidSchedulers.mainThread()) })
        // ShortcutsDao takes the RxAndroid 2 main-thread scheduler. This file uses three
        // main-thread schedulers: rx1 from MyAndroidSchedulers, rx2 here, and rx3 from
        // AndroidSchedulers.
        this.shortcutsDaoProvider = DoubleCheck.provider<Any>(Provider<Any> {
            ShortcutsDao(this.legacyPlaylistsDaoProvider.get() as PlaylistsDao, application, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), this.legacyCacheProvider.get() as LegacyCacheProvider, this.userPreferencesProvider.get() as UserPreferences)
        })
        // Undecorated, so each get() builds a new MusicSearchViewModel with new section factories.
        // The search suggestions factory, the tracker and the device LocalMusicDao behind them are
        // shared objects.
        this.musicSearchViewModelProvider = Provider<Any> {
            // The songs and device-songs factories below receive this same Provider. Each request
            // on it still builds a new FiltersViewModel with a fresh RhythmsState.
            val filters = javax.inject.Provider { FiltersViewModel(ErrorManager(), RhythmsViewModel(RhythmsState(false, null, "", emptyList(), emptyList(), emptyList(), emptyList(), false, false, false))) }
            val analytics = javax.inject.Provider { this.sessionManager.get() as AnalyticsTracker }
            // Each request the songs factory makes gives a new SearchPagingSource, with new
            // SearchStores, CacheExpiry and PageConfig.
            val songs = SearchSectionStateManagerFactory(javax.inject.Provider { SearchPagingSource(SearchStores(this.accountProvider.get() as ValdeDexApi, CacheExpiry(this.storesManagerProvider.get() as StoresManager, this.localStorageCacheProvider.get() as LocalStorageCache)), PageConfig()) }, filters, analytics)
            val deviceSongs = GalviNixSectionStateManagerFactory(filters, analytics, javax.inject.Provider { legacyLocalMusicDao.get() as LocalMusicDao })
            // TaskHolder2 gets a Provider that always returns this call's songs factory and an
            // InstanceFactory over deviceSongs, so both sections keep their factory for the view
            // model's life.
            MusicSearchViewModel(SectionsViewModelFactory(TaskHolder2(0, Provider<Any> { songs }, InstanceFactory.create<Any>(deviceSongs))), this.searchSuggestionsFactoryProvider.get() as SearchViewModelFactory, ErrorManager())
        }
        // DownloaderPresenter builds its own ZinMusicDao but shares the download manager, the
        // legacy app preferences and the LocalMusicDao.
        this.downloaderPresenterProvider = DoubleCheck.provider<Any>(Provider<Any> {
            val appPreferences = this.zumbaAppPreferencesProvider.get() as ZumbaAppPreferences
            val musicDao = ZinMusicDao(this.legacyApiServiceProvider.get() as LegacyApiService, appPreferences, legacyLocalMusicDao.get() as LocalMusicDao, this.userPreferencesProvider.get() as UserPreferences, rx.schedulers.Schedulers.io(), networkObservables.get() as NetworkObservableProvider, this.legacyCacheProvider.get() as LegacyCacheProvider)
            DownloaderPresenter(this.musicDownloadManagerProvider.get() as MusicDownloadManager, musicDao, appPreferences, MyAndroidSchedulers.mainThread())
        })
        // DownloaderActivity is a DaggerActivity: its injector fills the activity's own (empty)
        // fragment injector and the presenter, as DownloaderActivity_MembersInjector does.
        this.downloaderActivityInjectorFactory = Provider<Any> {
            // The factory ignores the instance given to create and returns a new injector each
            // time.
            AndroidInjector.Factory<DownloaderActivity> { _ ->
                AndroidInjector<DownloaderActivity> { activity ->
                    val fragmentInjector = DispatchingAndroidInjector_Factory.newInstance<Any>(ImmutableMap.of(), ImmutableMap.of())
                    // The presenter Provider reads the memoized downloaderPresenterProvider, so
                    // all DownloaderActivity instances share one presenter.
                    DownloaderActivity_MembersInjector(javax.inject.Provider { fragmentInjector }, javax.inject.Provider { this.downloaderPresenterProvider.get() as DownloaderPresenter }).injectMembers(activity)
                }
            }
        }
    }

    /**
     * Returns a new DispatchingAndroidInjector on each call; inject() calls it once per injection.
     * The map gets the 37 injector-factory fields plus three entries made here, 40 in all. When
     * asked to inject an object, the dispatcher looks up that object's class among these keys.
     */
    public final fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        // The 37 matches the injector-factory fields and is only a capacity hint; the builder
        // takes all 40 entries.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(37)
        builder.put(NavigationActivity::class.java, this.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, this.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, this.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, this.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, this.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, this.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, this.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, this.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, this.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, this.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, this.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, this.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, this.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, this.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, this.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, this.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, this.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, this.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, this.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, this.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, this.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, this.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, this.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, this.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, this.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, this.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, this.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, this.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, this.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, this.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, this.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, this.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, this.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, this.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, this.firebaseMessagingInjectorFactory)
        // FenmeLioJobService and ClearUserDataWorker appear both here and in the worker map
        // built in init. Here they get their BindingProvider fields (28 and 29), while the map
        // holds fenmeLioJobServiceFactory and clearUserDataWorkerFactory, which are different
        // objects.
        builder.put(FenmeLioJobService::class.java, this.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, this.clearUserDataWorkerInjectorFactory)
        // A plain Provider field rather than a BindingProvider: its get() returns the
        // AndroidInjector.Factory that fills DownloaderActivity's presenter.
        builder.put(DownloaderActivity::class.java, this.downloaderActivityInjectorFactory)
        // Made on each call of this method. The factory ignores the instance and returns a new
        // ModuleHolder over this component, which the lambda's type requires to be an
        // AndroidInjector.
        builder.put(com.qualarel.gameplay.view.camera.GameplayActivity::class.java, Provider<Any> { AndroidInjector.Factory<Any> { _ -> ModuleHolder(this, 8) } })
        // The injector casts the service and sets its musicDownloadManager from the memoized
        // provider. The service and App.musicDownloadManager therefore get the same manager.
        builder.put(qualarel.com.zumbacommons.download.MusicDownloadService::class.java, Provider<Any> { AndroidInjector.Factory<Any> { _ -> AndroidInjector<Any> { service -> (service as qualarel.com.zumbacommons.download.MusicDownloadService).musicDownloadManager = this.musicDownloadManagerProvider.get() as MusicDownloadManager } } })
        // buildOrThrow throws IllegalArgumentException if a class key was put twice, so a screen
        // must appear here only once.
        val injectorFactories = builder.buildOrThrow()
        // The unchecked cast needs every value to be a javax.inject.Provider whose get() yields an
        // AndroidInjector.Factory. The second, string-keyed map is empty.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactories as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Builds a new ImageLoader over the App's Resources on each call. imageLoaderProvider memoizes
     * the first one.
     */
    public final fun createResourceProvider(): ImageLoader {
        val context = AppContextModule.provideContext(this.app)
        val resources = context.resources
        // checkNotNullFromProvides throws NullPointerException if resources is null, before
        // ImageLoader receives it.
        Preconditions.checkNotNullFromProvides(resources)
        return ImageLoader(resources)
    }

    /**
     * Sets App's injector first, then stores DoubleCheck.lazy handles that build nothing yet. Then
     * it resolves foregroundNotifier, featuresManager, the user preferences and the
     * AnalyticsTracker at once. Calling it again replaces every field with new handles and a new
     * DispatchingAndroidInjector.
     */
    override fun inject(instance: Any) {
        val application = instance as App
        application.injector = createActivityInjector()
        application.appConfig = DoubleCheck.lazy<Any>(this.appConfigProvider)
        application.workerFactory = DoubleCheck.lazy<Any>(this.workerFactoryProvider)
        // appUpdateChecker and appStatusChecker are two Lazy handles over one DoubleCheck
        // provider, so both return the same object.
        application.appUpdateChecker = DoubleCheck.lazy<Any>(this.appUpdateCheckerProvider)
        application.appStatusChecker = DoubleCheck.lazy<Any>(this.appUpdateCheckerProvider)
        val helperContext = AppContextModule.provideContext(this.app)
        application.contextHelper = ContextHelper(helperContext)
        // DoubleCheck.lazy memoizes the bare pushTokenFactory for this field, so pushTokenHandler
        // keeps the first object it gets.
        application.pushTokenHandler = DoubleCheck.lazy<Any>(this.pushTokenFactory)
        application.playlistRepository = DoubleCheck.lazy<Any>(this.playlistRepositoryProvider)
        application.downloadScheduler = DoubleCheck.lazy<Any>(this.downloadSchedulerProvider)
        application.syncManager = DoubleCheck.lazy<Any>(this.syncManagerProvider)
        application.downloadController = DoubleCheck.lazy<Any>(this.downloadControllerProvider)
        // App's own fields with a binding in this graph. Lazy ones read their binding on first
        // get(), so a binding still to be set only fails when it is used.
        application.appPreferences = DoubleCheck.lazy<Any>(this.userDataRepository)
        // The lambda puts off reading loopProvider until first use, and the Lazy then keeps that
        // FirebaseAudioSessionManager.
        application.switchDevicesManager = DoubleCheck.lazy<Any>(Provider { this.loopProvider.get() })
        // Built at once over the App's context, not through a binding.
        application.batteryManager = BatteryOptimizationManager(AppContextModule.provideContext(this.app))
        // The rest of App's fields that App.onCreate reads.
        application.foregroundNotifier = this.pageProvider.get() as ForegroundNotifier
        application.notificationsTokenDao = DoubleCheck.lazy<Any>(this.notificationsTokenDaoProvider)
        application.musicDownloadManager = DoubleCheck.lazy<Any>(this.musicDownloadManagerProvider)
        application.playlistDownloaderMonitor = DoubleCheck.lazy<Any>(this.playlistDownloaderMonitorProvider)
        // Two Lazy handles over one memoized ChallengeRepository.
        application.challengeProvider = DoubleCheck.lazy<Any>(this.challengeRepositoryProvider)
        application.challengeUploader = DoubleCheck.lazy<Any>(this.challengeRepositoryProvider)
        // Eager: the FeatureFlagRouter is built now, which calls
        // FirebaseRemoteConfig.getInstance(). That call needs the default FirebaseApp to exist
        // already.
        application.featuresManager = this.headerProvider.get() as FeatureFlagRouter
        // A new HttpClientHolder over a fresh OkHttpClient.Builder on each inject(). The video
        // chain reads this field when it first builds its data source factory, so the video
        // controller must not be built before this line runs.
        application.exoPlayerHttpClientHolder = HttpClientHolder(OkHttpClient.Builder())
        // Passes the resolved user preferences object, so userPreferencesProvider is built here if
        // no one has read it earlier.
        application.appsFlyerManager = JavascriptSource(AppContextModule.provideContext(this.app), SharedAppConstants.appsFlyerApiKey.value, this.userPreferencesProvider.get())
        // What the app-update screens read from com.bumptech.glide.cacheInstance, which App.onCreate sets.
        application.appUpdateModuleDependencies = ComponentHolder(AppContextModule.provideContext(this.app), this.sessionManager.get() as AnalyticsTracker, AudioPlayerModule_PlayerLoggerFactory.playerLogger(AudioPlayerModule()))
    }

    /**
     * Holds getWorkManager as a static method.
     */
    companion object {
        /**
         * Called from fenmeLioControllerProvider's lambda with this component. Each call asks
         * WorkManager.getInstance for the App's context, and checkNotNullFromProvides throws
         * NullPointerException if that returns null.
         */
        @JvmStatic
        public fun getWorkManager(appMembersInjector: AppMembersInjector): WorkManager {
            val context = AppContextModule.provideContext(appMembersInjector.app)
            val workManager = WorkManager.getInstance(context)
            Preconditions.checkNotNullFromProvides(workManager)
            return workManager
        }
    }
}
