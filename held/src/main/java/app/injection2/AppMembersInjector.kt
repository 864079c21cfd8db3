package app.injection2

import appcontext.AppContextModule
import appcontext.CompositeFactory
import qualarel.com.zumbacommons.download.MusicDownloadWorker
import assemblers.AssemblerFactory
import assembly.ModuleQuadFactory
import bindings.BindingFactory
import com.qualarel.zumba.App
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
import app.ui4.ComponentFactory
import components.ConstantProvider
import components.IndexedComponentProvider
import composite.SevenDependencyFactory
import config.AppConfig
import config.ConfigStore
import core.CoreModule
import crash.CrashReporter
import data.DataRepository
import factories.BinaryFactory
import factories.ModuleBinaryFactory
import factories.ModuleBoundFactory
import factories.QuadFactory
import factories.UnaryFactory
import gateway.ServiceBindingFactory
import handlers.HandlerFactory
import helper.ContextHelper
import initializer.AppInitializer
import media.MediaDefaults
import modulefactory.AggregateFactory
import modulefactory.ModuleFactory
import modulefactory.ModuleGraphFactory
import network.NetworkClient
import notification.NotificationSetup
import options.OptionalFactory
import ordered.LargeIndexedFactory
import preferences.PreferenceStore
import resources.ResourceProvider
import services.DeferredFactory
import services.ServiceModule
import services.ServiceModuleFactory
import session.UserSession
import settings.SettingsDefaults
import staticproviders.AppState
import staticproviders.ModuleDependencyFactory
import staticproviders.StaticProviders
import staticproviders.WideFactory
import storage.StorageFactory
import sync.ActivityTracker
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
import worker.TripleDependencyFactory
import wrappers.WrappingFactory
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SingleCheck
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * All bindings are built once in init and then used by j to fill an App. coreModule and
 * serviceModule are read only while init runs and are not kept as fields. application is kept as
 * app, which the context lookups further down depend on.
 */
public class AppMembersInjector(coreModule: CoreModule, serviceModule: ServiceModule, application: App) : AndroidInjector<Any> {
    /**
     * appComponent always refers to this same instance.
     */
    @JvmField val appComponent: AppMembersInjector = this

    @JvmField val app: App

    @JvmField val navigationActivityInjectorFactory: BindingProvider

    @JvmField val videoPlayerActivityInjectorFactory: BindingProvider

    @JvmField val playlistTipsActivityInjectorFactory: RepositoryProvider

    @JvmField val audioPlayerActivityInjectorFactory: RepositoryProvider

    @JvmField val loginActivityInjectorFactory: RepositoryProvider

    @JvmField val forgotPasswordActivityInjectorFactory: RepositoryProvider

    @JvmField val webViewActivityInjectorFactory: RepositoryProvider

    @JvmField val maintenanceActivityInjectorFactory: RepositoryProvider

    @JvmField val musicMigrationActivityInjectorFactory: RepositoryProvider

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

    @JvmField val appContextModule: AppContextModule

    @JvmField val appConfigProvider: Provider<*>

    @JvmField val dispatcherProvider: Provider<*>

    @JvmField val fenmeLioStoreProvider: Provider<*>

    @JvmField val coroutineScopeProvider: Provider<*>

    @JvmField val serializerProvider: Provider<*>

    @JvmField val clockProvider: Provider<*>

    @JvmField val configStoreProvider: Provider<*>

    @JvmField val coreServiceProvider: Provider<*>

    @JvmField val connectivityProvider: Provider<*>

    @JvmField val networkStateProvider: Provider<*>

    @JvmField val jsonProvider: Provider<*>

    @JvmField val networkClientProvider: Provider<*>

    @JvmField val apiServiceProvider: Provider<*>

    @JvmField val buildInfoProvider: Provider<*>

    @JvmField val appStateProvider: Provider<*>

    @JvmField val eventTrackerProvider: Provider<*>

    @JvmField val remoteConfigProvider: Provider<*>

    @JvmField val authTokenFactory: ModuleFactory

    @JvmField val schedulerProvider: Provider<*>

    @JvmField val networkMonitorProvider: Provider<*>

    @JvmField val userRepositoryProvider: Provider<*>

    @JvmField val dataRepositoryProvider: Provider<*>

    @JvmField val fenmeLioJobServiceFactory: BindingFactory

    @JvmField val downloadDirectoryProvider: Provider<*>

    @JvmField val fileSystemProvider: Provider<*>

    @JvmField val storageStatsProvider: Provider<*>

    @JvmField val storageFactory: BindingFactory

    @JvmField val userSessionProvider: Provider<*>

    @JvmField val sessionStateProvider: Provider<*>

    @JvmField val timeProvider: Provider<*>

    @JvmField val syncManagerProvider: Provider<*>

    @JvmField val musicDaoProvider: Provider<*>

    @JvmField val fileNamingProvider: Provider<*>

    @JvmField val musicLibraryProvider: Provider<*>

    @JvmField val videoDatabaseProvider: Provider<*>

    @JvmField val clearUserDataWorkerFactory: BindingFactory

    @JvmField val downloadManagerProvider: Provider<*>

    @JvmField val downloadNotifierFactory: ModuleFactory

    @JvmField val musicDownloadWorkerFactory: TripleDependencyFactory

    @JvmField val workerFactoryProvider: WrappingFactory

    @JvmField val userProvider: Provider<*>

    @JvmField val remoteDefaultsProvider: Provider<*>

    @JvmField val featureFlagStoreProvider: Provider<*>

    @JvmField val featureFlagFactory: BinaryFactory

    @JvmField val featureFlagRepositoryProvider: Provider<*>

    @JvmField val appUpdateCheckerProvider: Provider<*>

    @JvmField val jsonAdapterProvider: Provider<*>

    @JvmField val syncCoordinatorProvider: Provider<*>

    @JvmField val preferenceStoreProvider: Provider<*>

    @JvmField val backgroundSchedulerProvider: Provider<*>

    @JvmField val crashReporterProvider: Provider<*>

    @JvmField val messagingFactory: ModuleFactory

    @JvmField val pushTokenFactory: ServiceModuleFactory

    @JvmField val playlistSerializerProvider: Provider<*>

    @JvmField val playbackHistoryProvider: Provider<*>

    @JvmField val playlistRepositoryProvider: Provider<*>

    @JvmField val offlineDatabaseProvider: Provider<*>

    @JvmField val offlineConfigFactory: ModuleBoundFactory

    @JvmField val offlineRepositoryProvider: Provider<*>

    @JvmField val offlineManagerProvider: Provider<*>

    @JvmField val localeProvider: Provider<*>

    @JvmField val configFlagsFactory: UnaryFactory

    @JvmField val musicCatalogProvider: Provider<*>

    @JvmField val contentRepositoryProvider: Provider<*>

    @JvmField val analyticsDefaultsProvider: Provider<*>

    @JvmField val analyticsProvider: Provider<*>

    @JvmField val downloadControllerProvider: Provider<*>

    @JvmField val downloadSchedulerProvider: Provider<*>

    @JvmField val activityTrackerProvider: Provider<*>

    @JvmField val offlineStatusProvider: Provider<*>

    @JvmField val downloadAnalyticsFactory: BinaryFactory

    @JvmField val featureGateProvider: Provider<*>

    @JvmField val musicDownloadFactory: QuadFactory

    @JvmField val playlistStoreProvider: Provider<*>

    @JvmField val musicPlaylistStoreFactory: UnaryFactory

    @JvmField val offlineAccessFactory: ModuleBoundFactory

    @JvmField val musicPlaylistDownloadFactory: QuadFactory

    @JvmField val videoPlaylistStoreFactory: UnaryFactory

    @JvmField val videoPlaylistDownloadFactory: QuadFactory

    @JvmField val playlistCacheProvider: Provider<*>

    @JvmField val playlistDownloadFactory: AggregateFactory

    @JvmField val downloadStateFactory: UnaryFactory

    @JvmField val downloadStateWrapper: WrappingFactory

    @JvmField val sortOrderProvider: Provider<*>

    @JvmField val filterProvider: Provider<*>

    @JvmField val sortPreferencesProvider: Provider<*>

    @JvmField val musicPlaylistRepositoryProvider: Provider<*>

    @JvmField val playlistEditorFactory: WideFactory

    @JvmField val mediaSessionFactory: ModuleFactory

    @JvmField val fenmeLioRecorderProvider: Provider<*>

    @JvmField val playlistManagerProvider: Provider<*>

    @JvmField val audioFocusProvider: Provider<*>

    @JvmField val mediaDefaultsProvider: Provider<*>

    @JvmField val audioFocusManagerProvider: Provider<*>

    @JvmField val accountProvider: Provider<*>

    @JvmField val userDataCleanerProvider: Provider<*>

    @JvmField val userDataCleanerFactory: IndexedFactory

    @JvmField val logoutHandlerProvider: Provider<*>

    @JvmField val velveTecProvider: Provider<*>

    @JvmField val contentSyncProvider: Provider<*>

    @JvmField val featureFlagSyncProvider: Provider<*>

    @JvmField val libraryRefreshProvider: Provider<*>

    @JvmField val shareHelperFactory: WrappingFactory

    @JvmField val shareManagerProvider: Provider<*>

    @JvmField val dataFlagProvider: Provider<*>

    @JvmField val messagingHandlerProvider: Provider<*>

    @JvmField val migrationProvider: Provider<*>

    @JvmField val playbackHistoryReaderProvider: Provider<*>

    @JvmField val notificationChannelProvider: Provider<*>

    @JvmField val catalogSyncProvider: Provider<*>

    @JvmField val musicTrackMapperProvider: Provider<*>

    @JvmField val videoTrackMapperProvider: Provider<*>

    @JvmField val dataSnapshotProvider: Provider<*>

    @JvmField val musicPollerProvider: Provider<*>

    @JvmField val videoPollerProvider: Provider<*>

    @JvmField val schedulerFactory: IndexedFactory

    @JvmField val videoPlayerProvider: Provider<*>

    @JvmField val messagingScopeProvider: Provider<*>

    @JvmField val videoSyncProvider: Provider<*>

    @JvmField val videoPlayerTrackerProvider: Provider<*>

    @JvmField val videoPlaybackProvider: Provider<*>

    @JvmField val musicTrackSyncProvider: Provider<*>

    @JvmField val audioPlayerProvider: Provider<*>

    @JvmField val audioPlayerTrackerProvider: Provider<*>

    @JvmField val audioPlaybackProvider: Provider<*>

    @JvmField val sessionComponentFactory: ComponentFactory

    @JvmField val playlistImportProvider: Provider<*>

    @JvmField val playlistCreatorProvider: Provider<*>

    @JvmField val catalogFlagProvider: Provider<*>

    @JvmField val dataFlagRepositoryProvider: Provider<*>

    @JvmField val localizedAnalyticsProvider: Provider<*>

    @JvmField val scopedJobProvider: Provider<*>

    @JvmField val syncTriggerFactory: UnaryFactory

    @JvmField val animationProvider: Provider<*>

    @JvmField val userFlagProvider: Provider<*>

    @JvmField val settingsDefaultsProvider: Provider<*>

    @JvmField val themeProvider: Provider<*>

    @JvmField val accountMusicProvider: Provider<*>

    @JvmField val audioPlayerControllerFactory: LargeIndexedFactory

    @JvmField val velveTecFactory: UnaryFactory

    @JvmField val videoPlayerControllerFactory: AssemblerFactory

    @JvmField val cacheRepositoryProvider: Provider<*>

    @JvmField val catalogSessionFactory: BinaryFactory

    @JvmField val contentSessionFactoryInstance: InstanceFactory<*>

    @JvmField val mediaDefaultsFactory: UnaryFactory

    @JvmField val dataExportProvider: Provider<*>

    @JvmField val uiDefaultsProvider: Provider<*>

    @JvmField val deviceInfoFactory: ModuleFactory

    @JvmField val systemServiceFactory: ModuleFactory

    /**
     * Each assignment passes only fields and locals set on earlier lines, so the order follows the
     * dependency chain. Keep that order when adding or moving a binding. For example,
     * networkClientProvider has to follow coreServiceProvider, networkStateProvider and
     * jsonProvider, and apiServiceProvider has to follow networkClientProvider.
     */
    init {
        this.app = application
        // BindingProvider indexes 0 to 29 each appear exactly once across these assignments, with
        // 10 and 21 set first and the rest in ascending order. A new BindingProvider needs an
        // unused index, because reusing one would give two fields the same index.
        this.navigationActivityInjectorFactory = BindingProvider(this, 10)
        this.videoPlayerActivityInjectorFactory = BindingProvider(this, 21)
        // RepositoryProvider has its own index range, 0 to 6, separate from BindingProvider. The
        // numbers 0 to 6 that repeat below belong to a different class and do not clash with
        // these.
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
        // Every appContextModule-based factory below draws on this one application instance.
        val appInstanceFactory = InstanceFactory.create(application)
        // The 12 here is an AppContextModule argument. The later ModuleFactory(appContextModule,
        // 12) is a different class, so the shared number does not link the two.
        this.appContextModule = AppContextModule(appInstanceFactory, 12)
        this.appConfigProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 9))
        this.dispatcherProvider = DoubleCheck.provider(StaticProviders.DISPATCHER)
        // databaseProvider and databaseDaoProvider are locals used only by
        // fenmeLioStoreProvider, so nothing else can reach them after init.
        val databaseProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 16))
        val databaseDaoProvider = DoubleCheck.provider(UnaryFactory(databaseProvider, 16))
        val configIndexedFactory = IndexedFactory(this.appConfigProvider, 4)
        this.fenmeLioStoreProvider = DoubleCheck.provider(TripleDependencyFactory(this.dispatcherProvider, databaseDaoProvider, configIndexedFactory, 1))
        this.coroutineScopeProvider = DoubleCheck.provider(StaticProviders.COROUTINE_SCOPE)
        val serializerFactory = ModuleFactory(this.appContextModule, 6)
        this.serializerProvider = DoubleCheck.provider(WrappingFactory(serializerFactory, 5))
        this.clockProvider = DoubleCheck.provider(StaticProviders.CLOCK)
        this.configStoreProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 11))
        this.coreServiceProvider = DoubleCheck.provider(UnaryFactory(coreModule, this.configStoreProvider))
        this.connectivityProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 17))
        this.networkStateProvider = DoubleCheck.provider(ModuleQuadFactory(this.appContextModule, this.coroutineScopeProvider, this.dispatcherProvider, this.clockProvider, this.connectivityProvider, 1))
        this.jsonProvider = DoubleCheck.provider(StaticProviders.JSON)
        this.networkClientProvider = DoubleCheck.provider(BindingFactory(coreModule, this.coreServiceProvider, this.networkStateProvider, this.jsonProvider))
        this.apiServiceProvider = DoubleCheck.provider(ModuleDependencyFactory(coreModule, this.coreServiceProvider, this.networkClientProvider, this.jsonProvider, this.appContextModule))
        // buildInfoProvider and appStateProvider are wrapped with SingleCheck.provider, while most providers
        // nearby use DoubleCheck.provider. Keep each binding's wrapper as it is when moving lines.
        this.buildInfoProvider = SingleCheck.provider(StaticProviders.BUILD_INFO)
        this.appStateProvider = SingleCheck.provider(StaticProviders.APP_STATE)
        this.eventTrackerProvider = DoubleCheck.provider(BinaryFactory(this.buildInfoProvider, this.appStateProvider, 14))
        this.remoteConfigProvider = DoubleCheck.provider(BindingFactory(this.configStoreProvider, this.connectivityProvider, this.eventTrackerProvider, 3))
        this.authTokenFactory = ModuleFactory(this.appContextModule, 21)
        this.schedulerProvider = DoubleCheck.provider(StaticProviders.SCHEDULER)
        this.networkMonitorProvider = DoubleCheck.provider(BinaryFactory(this.networkStateProvider, this.schedulerProvider, 18))
        val networkObserverProvider = DoubleCheck.provider(UnaryFactory(this.networkMonitorProvider, 19))
        val userApiProvider = DoubleCheck.provider(SevenDependencyFactory(this.appContextModule, this.serializerProvider, this.clockProvider, this.apiServiceProvider, this.remoteConfigProvider, this.authTokenFactory, networkObserverProvider))
        this.userRepositoryProvider = DoubleCheck.provider(BindingFactory(this.coroutineScopeProvider, userApiProvider, this.dispatcherProvider, 4))
        this.dataRepositoryProvider = SingleCheck.provider(UnaryFactory(this.userRepositoryProvider, 9))
        val fenmeLioUploaderProvider = DoubleCheck.provider(UnaryFactory(this.dataRepositoryProvider, 28))
        // These three worker factories are stored without a DoubleCheck.provider wrapper because the exact
        // objects held in these fields are the ones put into the worker map below. Wrapping them
        // here would change what the map holds.
        this.fenmeLioJobServiceFactory = BindingFactory(this.fenmeLioStoreProvider, fenmeLioUploaderProvider, this.configStoreProvider, 13)
        this.downloadDirectoryProvider = DoubleCheck.provider(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 7))
        this.fileSystemProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 20))
        this.storageStatsProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 5))
        this.storageFactory = BindingFactory(this.downloadDirectoryProvider, this.fileSystemProvider, this.storageStatsProvider, 2)
        val sessionPrefsProvider = SingleCheck.provider(ModuleFactory(this.appContextModule, 4))
        this.userSessionProvider = DoubleCheck.provider(QuadFactory(this.appContextModule, this.storageFactory, this.appStateProvider, sessionPrefsProvider, 7))
        this.sessionStateProvider = DoubleCheck.provider(ModuleBinaryFactory(this.appContextModule, this.userSessionProvider, this.appStateProvider, 3))
        this.timeProvider = DoubleCheck.provider(StaticProviders.TIME)
        this.syncManagerProvider = DoubleCheck.provider(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.sessionStateProvider, this.timeProvider, this.dispatcherProvider, 1))
        val musicDatabaseProvider = DoubleCheck.provider(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 1))
        this.musicDaoProvider = DoubleCheck.provider(IndexedFactory(musicDatabaseProvider, 2))
        this.fileNamingProvider = DoubleCheck.provider(StaticProviders.FILE_NAMING)
        this.musicLibraryProvider = DoubleCheck.provider(BindingFactory(this.musicDaoProvider, this.fileNamingProvider, this.sessionStateProvider, 0))
        this.videoDatabaseProvider = DoubleCheck.provider(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 2))
        val videoDaoProvider = DoubleCheck.provider(IndexedFactory(this.videoDatabaseProvider, 3))
        val videoLibraryProvider = DoubleCheck.provider(BindingFactory(videoDaoProvider, this.fileNamingProvider, this.sessionStateProvider, 1))
        // videoLibraryProvider is a local built only for clearUserDataWorkerFactory. That factory
        // clears through both the music and the video library bindings.
        this.clearUserDataWorkerFactory = BindingFactory(this.syncManagerProvider, this.musicLibraryProvider, videoLibraryProvider, 12)
        this.downloadManagerProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 0))
        this.downloadNotifierFactory = ModuleFactory(this.appContextModule, 1)
        this.musicDownloadWorkerFactory = TripleDependencyFactory(this.downloadManagerProvider, this.downloadNotifierFactory, this.jsonProvider)
        // Worker class to factory bindings backing the worker factory
        val workerFactories: LinkedHashMap<Class<*>, Any> = sa.j_2.k0(3)
        // The 3 passed to sa.j_2.k0 above matches the three entries put below. LinkedHashMap keeps
        // insertion order, so the map lists FenmeLioJobService, ClearUserDataWorker and
        // MusicDownloadWorker in that order.
        sa.n_2.s(this.fenmeLioJobServiceFactory, "provider")
        workerFactories.put(FenmeLioJobService::class.java, this.fenmeLioJobServiceFactory)
        sa.n_2.s(this.clearUserDataWorkerFactory, "provider")
        workerFactories.put(ClearUserDataWorker::class.java, this.clearUserDataWorkerFactory)
        sa.n_2.s(this.musicDownloadWorkerFactory, "provider")
        workerFactories.put(MusicDownloadWorker::class.java, this.musicDownloadWorkerFactory)
        // A new worker needs its class and factory put above this line, so that the entry is in
        // workerFactories when workerFactoryMap is built from it.
        val workerFactoryMap = InstanceFactory(workerFactories)
        // j assigns this provider to application.workerFactory, which is how the worker map above
        // reaches App.
        this.workerFactoryProvider = WrappingFactory(workerFactoryMap, 6)
        this.userProvider = SingleCheck.provider(UnaryFactory(this.userRepositoryProvider, 8))
        this.remoteDefaultsProvider = DoubleCheck.provider(StaticProviders.REMOTE_DEFAULTS)
        this.featureFlagStoreProvider = DoubleCheck.provider(ModuleBinaryFactory(this.appContextModule, this.coroutineScopeProvider, this.jsonProvider, 2))
        this.featureFlagFactory = BinaryFactory(this.configStoreProvider, this.dispatcherProvider, 8)
        // featureFlagFactory is passed here both directly and inside
        // featureFlagRepositoryProvider. The same factory object is reused by many later bindings,
        // including the track, sync and flag providers.
        this.featureFlagRepositoryProvider = DoubleCheck.provider(HandlerFactory(this.remoteDefaultsProvider, this.featureFlagStoreProvider, this.sessionStateProvider, this.featureFlagFactory))
        this.appUpdateCheckerProvider = DoubleCheck.provider(TripleFactory(this.userProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 2))
        this.jsonAdapterProvider = DoubleCheck.provider(IndexedFactory(this.jsonProvider, 5))
        this.syncCoordinatorProvider = DoubleCheck.provider(LargeIndexedFactory(this.dataRepositoryProvider, this.dispatcherProvider, this.configStoreProvider, this.jsonAdapterProvider, this.userSessionProvider, this.musicDaoProvider, this.musicLibraryProvider, 1))
        this.preferenceStoreProvider = DoubleCheck.provider(StaticProviders.PREFERENCE_STORE)
        this.backgroundSchedulerProvider = DoubleCheck.provider(IndexedFactory(this.schedulerProvider, 6))
        this.crashReporterProvider = DoubleCheck.provider(ModuleDependencyFactory(this.appContextModule, this.configStoreProvider, this.appStateProvider, this.backgroundSchedulerProvider))
        // messagingFactory is one object shared by pushTokenFactory, messagingHandlerProvider and
        // messagingScopeProvider.
        this.messagingFactory = ModuleFactory(this.appContextModule, 12)
        val messagingClientProvider = SingleCheck.provider(ServiceBindingFactory(serviceModule, this.messagingFactory))
        val messagingServiceProvider = DoubleCheck.provider(ComponentFactory(serviceModule, messagingClientProvider, 5))
        // pushTokenFactory is kept without a DoubleCheck.provider wrapper. j passes it through DoubleCheck.lazy when
        // it fills pushTokenHandler.
        this.pushTokenFactory = ServiceModuleFactory(serviceModule, this.messagingFactory, messagingServiceProvider)
        this.playlistSerializerProvider = DoubleCheck.provider(UnaryFactory(this.jsonProvider, 18))
        val playbackSchedulerFactory = ModuleBoundFactory(this.appContextModule, this.schedulerProvider, 6)
        this.playbackHistoryProvider = DoubleCheck.provider(StorageFactory(this.dataRepositoryProvider, this.configStoreProvider, this.dispatcherProvider, playbackSchedulerFactory, this.sessionStateProvider))
        val playbackHistorySyncProvider = DoubleCheck.provider(BinaryFactory(this.playbackHistoryProvider, this.configStoreProvider, 15))
        this.playlistRepositoryProvider = DoubleCheck.provider(LargeIndexedFactory(this.appConfigProvider, this.playlistSerializerProvider, this.sessionStateProvider, playbackHistorySyncProvider, this.dispatcherProvider, this.schedulerProvider, this.timeProvider, 4))
        this.offlineDatabaseProvider = DoubleCheck.provider(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 3))
        this.offlineConfigFactory = ModuleBoundFactory(this.appContextModule, this.appConfigProvider, 4)
        val buildScopeFactory = BinaryFactory(this.buildInfoProvider, this.coroutineScopeProvider, 3)
        val buildScopeWrapper = WrappingFactory(buildScopeFactory, 0)
        val offlineStorageFactory = ComponentFactory(this.appContextModule, buildScopeWrapper, 2)
        this.offlineRepositoryProvider = DoubleCheck.provider(QuadFactory(this.offlineDatabaseProvider, this.timeProvider, this.schedulerProvider, offlineStorageFactory))
        this.offlineManagerProvider = DoubleCheck.provider(QuadFactory(this.appContextModule, this.offlineConfigFactory, this.offlineRepositoryProvider, this.timeProvider, 5))
        this.localeProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 18))
        this.configFlagsFactory = UnaryFactory(this.appConfigProvider, 6)
        this.musicCatalogProvider = DoubleCheck.provider(BinaryFactory(this.dataRepositoryProvider, this.musicLibraryProvider, 9))
        this.contentRepositoryProvider = DoubleCheck.provider(CompositeFactory(this.dataRepositoryProvider, this.schedulerProvider, this.offlineDatabaseProvider, this.offlineManagerProvider, this.offlineRepositoryProvider, this.configStoreProvider, this.appConfigProvider, this.localeProvider, this.userSessionProvider, this.configFlagsFactory, this.musicCatalogProvider))
        this.analyticsDefaultsProvider = DoubleCheck.provider(StaticProviders.ANALYTICS_DEFAULTS)
        this.analyticsProvider = DoubleCheck.provider(BindingFactory(this.dataRepositoryProvider, this.analyticsDefaultsProvider, this.appConfigProvider, 9))
        // downloadControllerProvider shares downloadManagerProvider and downloadNotifierFactory
        // with musicDownloadWorkerFactory, so both paths use the same objects.
        this.downloadControllerProvider = DoubleCheck.provider(ModuleGraphFactory(this.appContextModule, this.appConfigProvider, this.contentRepositoryProvider, this.analyticsProvider, this.jsonProvider, this.dispatcherProvider, this.schedulerProvider, this.downloadManagerProvider, this.downloadNotifierFactory))
        this.downloadSchedulerProvider = DoubleCheck.provider(BinaryFactory(this.appConfigProvider, this.downloadControllerProvider, 1))
        this.activityTrackerProvider = DoubleCheck.provider(IndexedComponentProvider(21))
        this.offlineStatusProvider = DoubleCheck.provider(UnaryFactory(this.offlineManagerProvider, 2))
        this.downloadAnalyticsFactory = BinaryFactory(this.analyticsProvider, this.downloadManagerProvider, 2)
        this.featureGateProvider = DoubleCheck.provider(QuadFactory(this.appContextModule, this.dataRepositoryProvider, this.featureFlagFactory, this.featureFlagRepositoryProvider))
        val featureGateFactory = UnaryFactory(this.featureGateProvider, 11)
        this.musicDownloadFactory = QuadFactory(this.appContextModule, this.downloadAnalyticsFactory, this.jsonProvider, featureGateFactory)
        this.playlistStoreProvider = DoubleCheck.provider(ModuleBinaryFactory(this.appContextModule, this.playlistSerializerProvider, this.jsonProvider, 1))
        this.musicPlaylistStoreFactory = UnaryFactory(this.playlistStoreProvider, 10)
        // This ModuleBoundFactory takes offlineManagerProvider first and appContextModule second,
        // with no index. That differs from the other ModuleBoundFactory calls in init.
        this.offlineAccessFactory = ModuleBoundFactory(this.offlineManagerProvider, this.appContextModule)
        // downloadAccessFactory is one object shared by both playlist download factories below.
        // Both therefore see the same download analytics and offline access factories.
        val downloadAccessFactory = ComponentFactory(this.downloadAnalyticsFactory, this.offlineAccessFactory, 1)
        this.musicPlaylistDownloadFactory = QuadFactory(this.musicPlaylistStoreFactory, downloadAccessFactory, this.jsonProvider, this.playlistStoreProvider, 1)
        this.videoPlaylistStoreFactory = UnaryFactory(this.playlistStoreProvider, 12)
        this.videoPlaylistDownloadFactory = QuadFactory(this.videoPlaylistStoreFactory, downloadAccessFactory, this.jsonProvider, this.playlistStoreProvider, 3)
        this.playlistCacheProvider = DoubleCheck.provider(ModuleBinaryFactory(this.appContextModule, this.jsonProvider, this.playlistSerializerProvider, 4))
        // playlistDownloadFactory needs musicDownloadFactory, musicPlaylistDownloadFactory and
        // videoPlaylistDownloadFactory, so all three must be assigned above it.
        this.playlistDownloadFactory = AggregateFactory(this.musicDownloadFactory, this.musicPlaylistDownloadFactory, this.videoPlaylistDownloadFactory, this.playlistCacheProvider, this.playlistStoreProvider, this.jsonProvider, 2)
        this.downloadStateFactory = UnaryFactory(this.downloadControllerProvider, 0)
        this.downloadStateWrapper = WrappingFactory(this.downloadStateFactory, 4)
        this.sortOrderProvider = DoubleCheck.provider(StaticProviders.SORT_ORDER)
        this.filterProvider = DoubleCheck.provider(StaticProviders.FILTER)
        this.sortPreferencesProvider = DoubleCheck.provider(BinaryFactory(this.sortOrderProvider, this.jsonProvider, 4))
        // musicPlaylistRepositoryProvider takes eleven dependencies, including
        // downloadStateWrapper and sortPreferencesProvider, so all of them must be assigned above
        // it.
        this.musicPlaylistRepositoryProvider = DoubleCheck.provider(CompositeFactory(this.sessionStateProvider, this.playlistDownloadFactory, this.playlistRepositoryProvider, this.downloadManagerProvider, this.downloadStateWrapper, this.sortOrderProvider, this.filterProvider, this.jsonProvider, this.playlistStoreProvider, this.sortPreferencesProvider, this.jsonAdapterProvider))
        val contentLookupFactory = UnaryFactory(this.contentRepositoryProvider, 13)
        this.playlistEditorFactory = WideFactory(this.musicPlaylistRepositoryProvider, this.appContextModule, this.configStoreProvider, this.playlistSerializerProvider, contentLookupFactory, this.playlistCacheProvider, this.playlistStoreProvider, this.appStateProvider)
        this.mediaSessionFactory = ModuleFactory(this.appContextModule, 10)
        val mediaSessionProvider = DoubleCheck.provider(WrappingFactory(this.mediaSessionFactory, 12))
        this.fenmeLioRecorderProvider = DoubleCheck.provider(BinaryFactory(this.fenmeLioStoreProvider, mediaSessionProvider, 0))
        // playlistSyncProvider is a local used only by playlistManagerProvider on the next line.
        val playlistSyncProvider = DoubleCheck.provider(AggregateFactory(this.userSessionProvider, this.sessionStateProvider, this.downloadStateWrapper, this.fenmeLioRecorderProvider, this.musicPlaylistRepositoryProvider, this.playlistStoreProvider))
        this.playlistManagerProvider = DoubleCheck.provider(QuadFactory(this.playlistEditorFactory, playlistSyncProvider, this.playlistStoreProvider, this.offlineAccessFactory))
        this.audioFocusProvider = DoubleCheck.provider(ConstantProvider.INSTANCE)
        this.mediaDefaultsProvider = DoubleCheck.provider(MediaDefaults.INSTANCE)
        val audioFocusRequestProvider = DoubleCheck.provider(UnaryFactory(this.audioFocusProvider, 27))
        // audioFocusManagerProvider receives audioFocusProvider both directly and through
        // audioFocusRequestProvider, which is built from it.
        this.audioFocusManagerProvider = DoubleCheck.provider(BinaryFactory(this.audioFocusProvider, audioFocusRequestProvider, 7))
        this.accountProvider = SingleCheck.provider(UnaryFactory(this.userRepositoryProvider, 7))
        this.userDataCleanerProvider = DoubleCheck.provider(BindingFactory(this.accountProvider, this.musicDaoProvider, this.videoDatabaseProvider, 7))
        this.userDataCleanerFactory = IndexedFactory(this.userDataCleanerProvider, 15)
        val contentRefreshFactory = UnaryFactory(this.contentRepositoryProvider, 25)
        // logoutHandlerProvider receives userDataCleanerProvider both directly and through
        // userDataCleanerFactory.
        this.logoutHandlerProvider = DoubleCheck.provider(AggregateFactory(this.fileNamingProvider, this.userDataCleanerFactory, contentRefreshFactory, this.userDataCleanerProvider, this.accountProvider, this.eventTrackerProvider))
        this.velveTecProvider = DoubleCheck.provider(UserFactory(this.dataRepositoryProvider, this.appConfigProvider, this.offlineManagerProvider, this.configStoreProvider, this.dispatcherProvider, this.musicLibraryProvider, 1))
        this.contentSyncProvider = DoubleCheck.provider(ModuleQuadFactory(this.appContextModule, this.timeProvider, this.contentRepositoryProvider, this.offlineDatabaseProvider, this.configStoreProvider, 0))
        this.featureFlagSyncProvider = DoubleCheck.provider(PairFactory(this.featureFlagFactory, this.dataRepositoryProvider))
        this.libraryRefreshProvider = DoubleCheck.provider(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.appConfigProvider, this.dispatcherProvider, this.musicLibraryProvider, 3))
        val shareFactory = ModuleFactory(this.appContextModule, 8)
        this.shareHelperFactory = WrappingFactory(shareFactory, 8)
        this.shareManagerProvider = DoubleCheck.provider(AggregateFactory(this.appContextModule, this.dispatcherProvider, this.appConfigProvider, this.shareHelperFactory, this.sessionStateProvider, this.featureGateProvider))
        this.dataFlagProvider = DoubleCheck.provider(PairFactory(this.dataRepositoryProvider, this.featureFlagFactory))
        this.messagingHandlerProvider = DoubleCheck.provider(ServiceBindingFactory(this.messagingFactory, 0))
        val configSnapshotProvider = SingleCheck.provider(UnaryFactory(this.appConfigProvider, 3))
        this.migrationProvider = DoubleCheck.provider(BindingFactory(this.musicDaoProvider, this.accountProvider, configSnapshotProvider, 8))
        this.playbackHistoryReaderProvider = DoubleCheck.provider(IndexedFactory(this.playbackHistoryProvider, 22))
        this.notificationChannelProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 3))
        this.catalogSyncProvider = DoubleCheck.provider(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.musicCatalogProvider, this.userSessionProvider, this.musicLibraryProvider, 4))
        this.musicTrackMapperProvider = DoubleCheck.provider(StaticProviders.MUSIC_TRACK_MAPPER)
        this.videoTrackMapperProvider = DoubleCheck.provider(StaticProviders.VIDEO_TRACK_MAPPER)
        this.dataSnapshotProvider = DoubleCheck.provider(IndexedFactory(this.dataRepositoryProvider, 0))
        this.musicPollerProvider = DoubleCheck.provider(BinaryFactory(this.schedulerProvider, this.dataRepositoryProvider, 10))
        this.videoPollerProvider = DoubleCheck.provider(BinaryFactory(this.schedulerProvider, this.dataRepositoryProvider, 11))
        this.schedulerFactory = IndexedFactory(this.schedulerProvider, 1)
        this.videoPlayerProvider = DoubleCheck.provider(VideoFactory(this.schedulerFactory, 1))
        this.messagingScopeProvider = DoubleCheck.provider(ServiceModuleFactory(this.messagingFactory, this.coroutineScopeProvider, 1))
        val videoTrackProvider = DoubleCheck.provider(TrackFactory(this.dataRepositoryProvider, this.userSessionProvider, this.featureFlagFactory, this.sessionStateProvider, this.videoTrackMapperProvider, this.dispatcherProvider, this.schedulerProvider, 1))
        this.videoSyncProvider = DoubleCheck.provider(UserFactory(this.dataRepositoryProvider, videoTrackProvider, this.configStoreProvider, this.appConfigProvider, this.dispatcherProvider, this.musicLibraryProvider, 2))
        this.videoPlayerTrackerProvider = SingleCheck.provider(BinaryFactory(this.videoPlayerProvider, this.eventTrackerProvider, 13))
        this.videoPlaybackProvider = DoubleCheck.provider(FiveDependencyFactory(this.dataRepositoryProvider, this.appConfigProvider, this.videoPlayerProvider, this.videoPlayerTrackerProvider, this.userSessionProvider, 2))
        val musicTrackProvider = DoubleCheck.provider(TrackFactory(this.dataRepositoryProvider, this.userSessionProvider, this.featureFlagFactory, this.sessionStateProvider, this.musicTrackMapperProvider, this.dispatcherProvider, this.schedulerProvider, 0))
        this.musicTrackSyncProvider = DoubleCheck.provider(UserFactory(this.offlineManagerProvider, this.dataRepositoryProvider, musicTrackProvider, this.configStoreProvider, this.dispatcherProvider, this.musicLibraryProvider, 0))
        this.audioPlayerProvider = DoubleCheck.provider(VideoFactory(this.schedulerFactory, 0))
        this.audioPlayerTrackerProvider = SingleCheck.provider(BinaryFactory(this.audioPlayerProvider, this.eventTrackerProvider, 12))
        this.audioPlaybackProvider = DoubleCheck.provider(FiveDependencyFactory(this.dataRepositoryProvider, this.appConfigProvider, this.audioPlayerProvider, this.audioPlayerTrackerProvider, this.userSessionProvider, 0))
        val sessionScopeFactory = ModuleBoundFactory(this.appContextModule, this.sessionStateProvider, 5)
        this.sessionComponentFactory = ComponentFactory(this.appContextModule, sessionScopeFactory, 4)
        val preferenceReaderProvider = DoubleCheck.provider(UnaryFactory(this.preferenceStoreProvider, 21))
        // playlistImporterFactory is a local passed only into playlistImportProvider.
        // playlistCreatorProvider then depends on playlistImportProvider, so the three lines must
        // stay in this order.
        val playlistImporterFactory = WideFactory(this.sessionComponentFactory, this.musicPlaylistStoreFactory, this.videoPlaylistStoreFactory, preferenceReaderProvider, this.playlistCacheProvider, this.sessionStateProvider, this.jsonProvider, this.playlistStoreProvider)
        this.playlistImportProvider = DoubleCheck.provider(SevenDependencyFactory(playlistImporterFactory, this.filterProvider, this.sortOrderProvider, this.playlistRepositoryProvider, this.playlistStoreProvider, this.playlistSerializerProvider, this.appContextModule))
        this.playlistCreatorProvider = DoubleCheck.provider(SevenDependencyFactory(this.appContextModule, this.playlistSerializerProvider, this.playlistStoreProvider, this.playlistCacheProvider, this.playlistImportProvider, this.fenmeLioRecorderProvider, this.userSessionProvider, 0))
        this.catalogFlagProvider = DoubleCheck.provider(HandlerFactory(this.dataRepositoryProvider, this.featureFlagFactory, this.musicCatalogProvider, this.featureFlagRepositoryProvider))
        this.dataFlagRepositoryProvider = DoubleCheck.provider(TripleFactory(this.dataRepositoryProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 0))
        this.localizedAnalyticsProvider = DoubleCheck.provider(HandlerFactory(this.analyticsDefaultsProvider, this.localeProvider, this.featureFlagFactory, this.dataRepositoryProvider))
        this.scopedJobProvider = DoubleCheck.provider(UnaryFactory(this.coroutineScopeProvider, 5))
        this.syncTriggerFactory = UnaryFactory(this.syncCoordinatorProvider, 23)
        this.animationProvider = DoubleCheck.provider(StaticProviders.ANIMATION)
        this.userFlagProvider = DoubleCheck.provider(TripleFactory(this.userProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 1))
        this.settingsDefaultsProvider = DoubleCheck.provider(SettingsDefaults.INSTANCE)
        this.themeProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 19))
        this.accountMusicProvider = DoubleCheck.provider(BinaryFactory(this.accountProvider, this.musicDaoProvider, 5))
        // audioPlayerControllerFactory depends on musicTrackSyncProvider, playlistManagerProvider
        // and audioFocusManagerProvider, so it has to follow all of them.
        this.audioPlayerControllerFactory = LargeIndexedFactory(this.musicTrackSyncProvider, this.playlistManagerProvider, this.offlineRepositoryProvider, this.sessionStateProvider, this.audioPlayerTrackerProvider, this.audioFocusManagerProvider, this.schedulerProvider, 2)
        this.velveTecFactory = UnaryFactory(this.velveTecProvider, 26)
        // videoPlayerControllerFactory shares audioFocusManagerProvider with the audio controller
        // above, so both reach the same provider object.
        this.videoPlayerControllerFactory = AssemblerFactory(this.messagingScopeProvider, this.audioFocusManagerProvider, this.videoSyncProvider, this.videoPlayerTrackerProvider, 1)
        val cacheStorageProvider = DoubleCheck.provider(ModuleFactory(this.appContextModule, 15))
        val cacheDaoProvider = DoubleCheck.provider(UnaryFactory(cacheStorageProvider, 17))
        // cacheStorageProvider and cacheDaoProvider are locals that exist only to build
        // cacheRepositoryProvider.
        this.cacheRepositoryProvider = DoubleCheck.provider(UnaryFactory(cacheDaoProvider, 22))
        this.catalogSessionFactory = BinaryFactory(this.catalogSyncProvider, this.userSessionProvider, 6)
        val contentSessionFactory = OptionalFactory(this.contentRepositoryProvider, false, this.userSessionProvider, 24)
        this.contentSessionFactoryInstance = InstanceFactory.create(DeferredFactory(contentSessionFactory))
        this.mediaDefaultsFactory = UnaryFactory(this.mediaDefaultsProvider, 24)
        this.dataExportProvider = DoubleCheck.provider(UnaryFactory(this.dataRepositoryProvider, 29))
        this.uiDefaultsProvider = DoubleCheck.provider(UiDefaults.INSTANCE)
        this.deviceInfoFactory = ModuleFactory(this.appContextModule, 13)
        this.systemServiceFactory = ModuleFactory(this.appContextModule, 7)
    }

    public final fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        // The 37 passed here equals the number of D registrations that follow. Change it whenever
        // a registration is added or removed.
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
        // Every class registered above has its injector field assigned in init. A new screen,
        // receiver, service or worker needs a field, an assignment in init and a D line here.
        val injectorFactories = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactories as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    public final fun createResourceProvider(): ResourceProvider {
        // The context is looked up from app on every call and never cached.
        val context = AppContextModule.provideContext(this.app)
        val resources = context.resources
        sa.n_2.u(resources)
        return ResourceProvider(resources)
    }

    /**
     * The instance is cast to App, so anything else fails here with ClassCastException.
     */
    override fun inject(instance: Any) {
        val application = instance as App
        // A new activity injector, with its 37 registrations, is built on every call to j.
        application.androidInjector = createActivityInjector()
        application.appConfig = DoubleCheck.lazy(this.appConfigProvider)
        application.workerFactory = DoubleCheck.lazy(this.workerFactoryProvider)
        // appUpdateChecker and appStatusChecker are both filled from appUpdateCheckerProvider.
        // Repoint one of them explicitly if they should ever come from different bindings.
        application.appUpdateChecker = DoubleCheck.lazy(this.appUpdateCheckerProvider)
        application.appStatusChecker = DoubleCheck.lazy(this.appUpdateCheckerProvider)
        val context = AppContextModule.provideContext(this.app)
        // Most providers are typed with a star projection, so each get() result is cast here. A
        // binding that yields another type fails at this point with ClassCastException, not while
        // init runs.
        val syncCoordinator = this.syncCoordinatorProvider.get() as SyncCoordinator
        val dataRepository = this.dataRepositoryProvider.get() as DataRepository
        val configStore = this.configStoreProvider.get() as ConfigStore
        val networkClient = this.networkClientProvider.get() as NetworkClient
        val appState = this.appStateProvider.get() as AppState
        val userSession = this.userSessionProvider.get() as UserSession
        val eventTracker = this.eventTrackerProvider.get() as EventTracker
        application.appInitializer = AppInitializer(context, syncCoordinator, dataRepository, configStore, networkClient, appState, userSession, eventTracker)
        // userSessionProvider, appStateProvider and dataRepositoryProvider are read a second time
        // here for NotificationSetup. The values read above for AppInitializer are not reused.
        val notificationContext = AppContextModule.provideContext(this.app)
        val notificationSession = this.userSessionProvider.get() as UserSession
        val notificationAppState = this.appStateProvider.get() as AppState
        val notificationData = this.dataRepositoryProvider.get() as DataRepository
        val appConfig = this.appConfigProvider.get() as AppConfig
        application.notificationSetup = NotificationSetup(notificationContext, notificationSession, notificationAppState, notificationData, appConfig)
        // eventTrackerProvider is read again here, separately from the value passed to
        // AppInitializer.
        application.eventTracker = this.eventTrackerProvider.get() as EventTracker
        application.preferenceStore = this.preferenceStoreProvider.get() as PreferenceStore
        application.crashReporter = this.crashReporterProvider.get() as CrashReporter
        val helperContext = AppContextModule.provideContext(this.app)
        application.contextHelper = ContextHelper(helperContext)
        application.pushTokenHandler = DoubleCheck.lazy(this.pushTokenFactory)
        application.playlistRepository = DoubleCheck.lazy(this.playlistRepositoryProvider)
        application.downloadScheduler = DoubleCheck.lazy(this.downloadSchedulerProvider)
        application.syncManager = DoubleCheck.lazy(this.syncManagerProvider)
        application.downloadController = DoubleCheck.lazy(this.downloadControllerProvider)
        application.activityTracker = this.activityTrackerProvider.get() as ActivityTracker
    }

    companion object {
        /**
         * getWorkManager takes the context from the given injector's app on every call and uses
         * none of the providers built in init.
         */
        @JvmStatic
        public fun getWorkManager(appMembersInjector: AppMembersInjector): F4.N_2 {
            val context = AppContextModule.provideContext(appMembersInjector.app)
            val workManager = G4.r_2.d(context)
            sa.n_2.u(workManager)
            return workManager
        }
    }
}
