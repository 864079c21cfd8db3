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

/**
 * All bindings are built once in init and then used by j to fill an App. coreModule and
 * serviceModule are read only while init runs and are not kept as fields. application is kept as
 * app, which the context lookups further down depend on.
 */
public class AppMembersInjector(coreModule: CoreModule, serviceModule: ServiceModule, application: App) : ri.b_2<Any> {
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

    @JvmField val appConfigProvider: ti.d_2<*>

    @JvmField val dispatcherProvider: ti.d_2<*>

    @JvmField val fenmeLioStoreProvider: ti.d_2<*>

    @JvmField val coroutineScopeProvider: ti.d_2<*>

    @JvmField val serializerProvider: ti.d_2<*>

    @JvmField val clockProvider: ti.d_2<*>

    @JvmField val configStoreProvider: ti.d_2<*>

    @JvmField val coreServiceProvider: ti.d_2<*>

    @JvmField val connectivityProvider: ti.d_2<*>

    @JvmField val networkStateProvider: ti.d_2<*>

    @JvmField val jsonProvider: ti.d_2<*>

    @JvmField val networkClientProvider: ti.d_2<*>

    @JvmField val apiServiceProvider: ti.d_2<*>

    @JvmField val buildInfoProvider: ti.d_2<*>

    @JvmField val appStateProvider: ti.d_2<*>

    @JvmField val eventTrackerProvider: ti.d_2<*>

    @JvmField val remoteConfigProvider: ti.d_2<*>

    @JvmField val authTokenFactory: ModuleFactory

    @JvmField val schedulerProvider: ti.d_2<*>

    @JvmField val networkMonitorProvider: ti.d_2<*>

    @JvmField val userRepositoryProvider: ti.d_2<*>

    @JvmField val dataRepositoryProvider: ti.d_2<*>

    @JvmField val fenmeLioJobServiceFactory: BindingFactory

    @JvmField val downloadDirectoryProvider: ti.d_2<*>

    @JvmField val fileSystemProvider: ti.d_2<*>

    @JvmField val storageStatsProvider: ti.d_2<*>

    @JvmField val storageFactory: BindingFactory

    @JvmField val userSessionProvider: ti.d_2<*>

    @JvmField val sessionStateProvider: ti.d_2<*>

    @JvmField val timeProvider: ti.d_2<*>

    @JvmField val syncManagerProvider: ti.d_2<*>

    @JvmField val musicDaoProvider: ti.d_2<*>

    @JvmField val fileNamingProvider: ti.d_2<*>

    @JvmField val musicLibraryProvider: ti.d_2<*>

    @JvmField val videoDatabaseProvider: ti.d_2<*>

    @JvmField val clearUserDataWorkerFactory: BindingFactory

    @JvmField val downloadManagerProvider: ti.d_2<*>

    @JvmField val downloadNotifierFactory: ModuleFactory

    @JvmField val musicDownloadWorkerFactory: TripleDependencyFactory

    @JvmField val workerFactoryProvider: WrappingFactory

    @JvmField val userProvider: ti.d_2<*>

    @JvmField val remoteDefaultsProvider: ti.d_2<*>

    @JvmField val featureFlagStoreProvider: ti.d_2<*>

    @JvmField val featureFlagFactory: BinaryFactory

    @JvmField val featureFlagRepositoryProvider: ti.d_2<*>

    @JvmField val appUpdateCheckerProvider: ti.d_2<*>

    @JvmField val jsonAdapterProvider: ti.d_2<*>

    @JvmField val syncCoordinatorProvider: ti.d_2<*>

    @JvmField val preferenceStoreProvider: ti.d_2<*>

    @JvmField val backgroundSchedulerProvider: ti.d_2<*>

    @JvmField val crashReporterProvider: ti.d_2<*>

    @JvmField val messagingFactory: ModuleFactory

    @JvmField val pushTokenFactory: ServiceModuleFactory

    @JvmField val playlistSerializerProvider: ti.d_2<*>

    @JvmField val playbackHistoryProvider: ti.d_2<*>

    @JvmField val playlistRepositoryProvider: ti.d_2<*>

    @JvmField val offlineDatabaseProvider: ti.d_2<*>

    @JvmField val offlineConfigFactory: ModuleBoundFactory

    @JvmField val offlineRepositoryProvider: ti.d_2<*>

    @JvmField val offlineManagerProvider: ti.d_2<*>

    @JvmField val localeProvider: ti.d_2<*>

    @JvmField val configFlagsFactory: UnaryFactory

    @JvmField val musicCatalogProvider: ti.d_2<*>

    @JvmField val contentRepositoryProvider: ti.d_2<*>

    @JvmField val analyticsDefaultsProvider: ti.d_2<*>

    @JvmField val analyticsProvider: ti.d_2<*>

    @JvmField val downloadControllerProvider: ti.d_2<*>

    @JvmField val downloadSchedulerProvider: ti.d_2<*>

    @JvmField val activityTrackerProvider: ti.d_2<*>

    @JvmField val offlineStatusProvider: ti.d_2<*>

    @JvmField val downloadAnalyticsFactory: BinaryFactory

    @JvmField val featureGateProvider: ti.d_2<*>

    @JvmField val musicDownloadFactory: QuadFactory

    @JvmField val playlistStoreProvider: ti.d_2<*>

    @JvmField val musicPlaylistStoreFactory: UnaryFactory

    @JvmField val offlineAccessFactory: ModuleBoundFactory

    @JvmField val musicPlaylistDownloadFactory: QuadFactory

    @JvmField val videoPlaylistStoreFactory: UnaryFactory

    @JvmField val videoPlaylistDownloadFactory: QuadFactory

    @JvmField val playlistCacheProvider: ti.d_2<*>

    @JvmField val playlistDownloadFactory: AggregateFactory

    @JvmField val downloadStateFactory: UnaryFactory

    @JvmField val downloadStateWrapper: WrappingFactory

    @JvmField val sortOrderProvider: ti.d_2<*>

    @JvmField val filterProvider: ti.d_2<*>

    @JvmField val sortPreferencesProvider: ti.d_2<*>

    @JvmField val musicPlaylistRepositoryProvider: ti.d_2<*>

    @JvmField val playlistEditorFactory: WideFactory

    @JvmField val mediaSessionFactory: ModuleFactory

    @JvmField val fenmeLioRecorderProvider: ti.d_2<*>

    @JvmField val playlistManagerProvider: ti.d_2<*>

    @JvmField val audioFocusProvider: ti.d_2<*>

    @JvmField val mediaDefaultsProvider: ti.d_2<*>

    @JvmField val audioFocusManagerProvider: ti.d_2<*>

    @JvmField val accountProvider: ti.d_2<*>

    @JvmField val userDataCleanerProvider: ti.d_2<*>

    @JvmField val userDataCleanerFactory: IndexedFactory

    @JvmField val logoutHandlerProvider: ti.d_2<*>

    @JvmField val velveTecProvider: ti.d_2<*>

    @JvmField val contentSyncProvider: ti.d_2<*>

    @JvmField val featureFlagSyncProvider: ti.d_2<*>

    @JvmField val libraryRefreshProvider: ti.d_2<*>

    @JvmField val shareHelperFactory: WrappingFactory

    @JvmField val shareManagerProvider: ti.d_2<*>

    @JvmField val dataFlagProvider: ti.d_2<*>

    @JvmField val messagingHandlerProvider: ti.d_2<*>

    @JvmField val migrationProvider: ti.d_2<*>

    @JvmField val playbackHistoryReaderProvider: ti.d_2<*>

    @JvmField val notificationChannelProvider: ti.d_2<*>

    @JvmField val catalogSyncProvider: ti.d_2<*>

    @JvmField val musicTrackMapperProvider: ti.d_2<*>

    @JvmField val videoTrackMapperProvider: ti.d_2<*>

    @JvmField val dataSnapshotProvider: ti.d_2<*>

    @JvmField val musicPollerProvider: ti.d_2<*>

    @JvmField val videoPollerProvider: ti.d_2<*>

    @JvmField val schedulerFactory: IndexedFactory

    @JvmField val videoPlayerProvider: ti.d_2<*>

    @JvmField val messagingScopeProvider: ti.d_2<*>

    @JvmField val videoSyncProvider: ti.d_2<*>

    @JvmField val videoPlayerTrackerProvider: ti.d_2<*>

    @JvmField val videoPlaybackProvider: ti.d_2<*>

    @JvmField val musicTrackSyncProvider: ti.d_2<*>

    @JvmField val audioPlayerProvider: ti.d_2<*>

    @JvmField val audioPlayerTrackerProvider: ti.d_2<*>

    @JvmField val audioPlaybackProvider: ti.d_2<*>

    @JvmField val sessionComponentFactory: ComponentFactory

    @JvmField val playlistImportProvider: ti.d_2<*>

    @JvmField val playlistCreatorProvider: ti.d_2<*>

    @JvmField val catalogFlagProvider: ti.d_2<*>

    @JvmField val dataFlagRepositoryProvider: ti.d_2<*>

    @JvmField val localizedAnalyticsProvider: ti.d_2<*>

    @JvmField val scopedJobProvider: ti.d_2<*>

    @JvmField val syncTriggerFactory: UnaryFactory

    @JvmField val animationProvider: ti.d_2<*>

    @JvmField val userFlagProvider: ti.d_2<*>

    @JvmField val settingsDefaultsProvider: ti.d_2<*>

    @JvmField val themeProvider: ti.d_2<*>

    @JvmField val accountMusicProvider: ti.d_2<*>

    @JvmField val audioPlayerControllerFactory: LargeIndexedFactory

    @JvmField val velveTecFactory: UnaryFactory

    @JvmField val videoPlayerControllerFactory: AssemblerFactory

    @JvmField val cacheRepositoryProvider: ti.d_2<*>

    @JvmField val catalogSessionFactory: BinaryFactory

    @JvmField val contentSessionFactoryInstance: ti.c_2<*>

    @JvmField val mediaDefaultsFactory: UnaryFactory

    @JvmField val dataExportProvider: ti.d_2<*>

    @JvmField val uiDefaultsProvider: ti.d_2<*>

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
        val appInstanceFactory = ti.c_2.a(application)
        // The 12 here is an AppContextModule argument. The later ModuleFactory(appContextModule,
        // 12) is a different class, so the shared number does not link the two.
        this.appContextModule = AppContextModule(appInstanceFactory, 12)
        this.appConfigProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 9))
        this.dispatcherProvider = ti.a_2.b(StaticProviders.DISPATCHER)
        // databaseProvider and databaseDaoProvider are locals used only by
        // fenmeLioStoreProvider, so nothing else can reach them after init.
        val databaseProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 16))
        val databaseDaoProvider = ti.a_2.b(UnaryFactory(databaseProvider, 16))
        val configIndexedFactory = IndexedFactory(this.appConfigProvider, 4)
        this.fenmeLioStoreProvider = ti.a_2.b(TripleDependencyFactory(this.dispatcherProvider, databaseDaoProvider, configIndexedFactory, 1))
        this.coroutineScopeProvider = ti.a_2.b(StaticProviders.COROUTINE_SCOPE)
        val serializerFactory = ModuleFactory(this.appContextModule, 6)
        this.serializerProvider = ti.a_2.b(WrappingFactory(serializerFactory, 5))
        this.clockProvider = ti.a_2.b(StaticProviders.CLOCK)
        this.configStoreProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 11))
        this.coreServiceProvider = ti.a_2.b(UnaryFactory(coreModule, this.configStoreProvider))
        this.connectivityProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 17))
        this.networkStateProvider = ti.a_2.b(ModuleQuadFactory(this.appContextModule, this.coroutineScopeProvider, this.dispatcherProvider, this.clockProvider, this.connectivityProvider, 1))
        this.jsonProvider = ti.a_2.b(StaticProviders.JSON)
        this.networkClientProvider = ti.a_2.b(BindingFactory(coreModule, this.coreServiceProvider, this.networkStateProvider, this.jsonProvider))
        this.apiServiceProvider = ti.a_2.b(ModuleDependencyFactory(coreModule, this.coreServiceProvider, this.networkClientProvider, this.jsonProvider, this.appContextModule))
        // buildInfoProvider and appStateProvider are wrapped with ti.e_2.a, while most providers
        // nearby use ti.a_2.b. Keep each binding's wrapper as it is when moving lines.
        this.buildInfoProvider = ti.e_2.a(StaticProviders.BUILD_INFO)
        this.appStateProvider = ti.e_2.a(StaticProviders.APP_STATE)
        this.eventTrackerProvider = ti.a_2.b(BinaryFactory(this.buildInfoProvider, this.appStateProvider, 14))
        this.remoteConfigProvider = ti.a_2.b(BindingFactory(this.configStoreProvider, this.connectivityProvider, this.eventTrackerProvider, 3))
        this.authTokenFactory = ModuleFactory(this.appContextModule, 21)
        this.schedulerProvider = ti.a_2.b(StaticProviders.SCHEDULER)
        this.networkMonitorProvider = ti.a_2.b(BinaryFactory(this.networkStateProvider, this.schedulerProvider, 18))
        val networkObserverProvider = ti.a_2.b(UnaryFactory(this.networkMonitorProvider, 19))
        val userApiProvider = ti.a_2.b(SevenDependencyFactory(this.appContextModule, this.serializerProvider, this.clockProvider, this.apiServiceProvider, this.remoteConfigProvider, this.authTokenFactory, networkObserverProvider))
        this.userRepositoryProvider = ti.a_2.b(BindingFactory(this.coroutineScopeProvider, userApiProvider, this.dispatcherProvider, 4))
        this.dataRepositoryProvider = ti.e_2.a(UnaryFactory(this.userRepositoryProvider, 9))
        val fenmeLioUploaderProvider = ti.a_2.b(UnaryFactory(this.dataRepositoryProvider, 28))
        // These three worker factories are stored without a ti.a_2.b wrapper because the exact
        // objects held in these fields are the ones put into the worker map below. Wrapping them
        // here would change what the map holds.
        this.fenmeLioJobServiceFactory = BindingFactory(this.fenmeLioStoreProvider, fenmeLioUploaderProvider, this.configStoreProvider, 13)
        this.downloadDirectoryProvider = ti.a_2.b(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 7))
        this.fileSystemProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 20))
        this.storageStatsProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 5))
        this.storageFactory = BindingFactory(this.downloadDirectoryProvider, this.fileSystemProvider, this.storageStatsProvider, 2)
        val sessionPrefsProvider = ti.e_2.a(ModuleFactory(this.appContextModule, 4))
        this.userSessionProvider = ti.a_2.b(QuadFactory(this.appContextModule, this.storageFactory, this.appStateProvider, sessionPrefsProvider, 7))
        this.sessionStateProvider = ti.a_2.b(ModuleBinaryFactory(this.appContextModule, this.userSessionProvider, this.appStateProvider, 3))
        this.timeProvider = ti.a_2.b(StaticProviders.TIME)
        this.syncManagerProvider = ti.a_2.b(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.sessionStateProvider, this.timeProvider, this.dispatcherProvider, 1))
        val musicDatabaseProvider = ti.a_2.b(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 1))
        this.musicDaoProvider = ti.a_2.b(IndexedFactory(musicDatabaseProvider, 2))
        this.fileNamingProvider = ti.a_2.b(StaticProviders.FILE_NAMING)
        this.musicLibraryProvider = ti.a_2.b(BindingFactory(this.musicDaoProvider, this.fileNamingProvider, this.sessionStateProvider, 0))
        this.videoDatabaseProvider = ti.a_2.b(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 2))
        val videoDaoProvider = ti.a_2.b(IndexedFactory(this.videoDatabaseProvider, 3))
        val videoLibraryProvider = ti.a_2.b(BindingFactory(videoDaoProvider, this.fileNamingProvider, this.sessionStateProvider, 1))
        // videoLibraryProvider is a local built only for clearUserDataWorkerFactory. That factory
        // clears through both the music and the video library bindings.
        this.clearUserDataWorkerFactory = BindingFactory(this.syncManagerProvider, this.musicLibraryProvider, videoLibraryProvider, 12)
        this.downloadManagerProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 0))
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
        val workerFactoryMap = ti.c_2(workerFactories)
        // j assigns this provider to application.workerFactory, which is how the worker map above
        // reaches App.
        this.workerFactoryProvider = WrappingFactory(workerFactoryMap, 6)
        this.userProvider = ti.e_2.a(UnaryFactory(this.userRepositoryProvider, 8))
        this.remoteDefaultsProvider = ti.a_2.b(StaticProviders.REMOTE_DEFAULTS)
        this.featureFlagStoreProvider = ti.a_2.b(ModuleBinaryFactory(this.appContextModule, this.coroutineScopeProvider, this.jsonProvider, 2))
        this.featureFlagFactory = BinaryFactory(this.configStoreProvider, this.dispatcherProvider, 8)
        // featureFlagFactory is passed here both directly and inside
        // featureFlagRepositoryProvider. The same factory object is reused by many later bindings,
        // including the track, sync and flag providers.
        this.featureFlagRepositoryProvider = ti.a_2.b(HandlerFactory(this.remoteDefaultsProvider, this.featureFlagStoreProvider, this.sessionStateProvider, this.featureFlagFactory))
        this.appUpdateCheckerProvider = ti.a_2.b(TripleFactory(this.userProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 2))
        this.jsonAdapterProvider = ti.a_2.b(IndexedFactory(this.jsonProvider, 5))
        this.syncCoordinatorProvider = ti.a_2.b(LargeIndexedFactory(this.dataRepositoryProvider, this.dispatcherProvider, this.configStoreProvider, this.jsonAdapterProvider, this.userSessionProvider, this.musicDaoProvider, this.musicLibraryProvider, 1))
        this.preferenceStoreProvider = ti.a_2.b(StaticProviders.PREFERENCE_STORE)
        this.backgroundSchedulerProvider = ti.a_2.b(IndexedFactory(this.schedulerProvider, 6))
        this.crashReporterProvider = ti.a_2.b(ModuleDependencyFactory(this.appContextModule, this.configStoreProvider, this.appStateProvider, this.backgroundSchedulerProvider))
        // messagingFactory is one object shared by pushTokenFactory, messagingHandlerProvider and
        // messagingScopeProvider.
        this.messagingFactory = ModuleFactory(this.appContextModule, 12)
        val messagingClientProvider = ti.e_2.a(ServiceBindingFactory(serviceModule, this.messagingFactory))
        val messagingServiceProvider = ti.a_2.b(ComponentFactory(serviceModule, messagingClientProvider, 5))
        // pushTokenFactory is kept without a ti.a_2.b wrapper. j passes it through ti.a_2.a when
        // it fills pushTokenHandler.
        this.pushTokenFactory = ServiceModuleFactory(serviceModule, this.messagingFactory, messagingServiceProvider)
        this.playlistSerializerProvider = ti.a_2.b(UnaryFactory(this.jsonProvider, 18))
        val playbackSchedulerFactory = ModuleBoundFactory(this.appContextModule, this.schedulerProvider, 6)
        this.playbackHistoryProvider = ti.a_2.b(StorageFactory(this.dataRepositoryProvider, this.configStoreProvider, this.dispatcherProvider, playbackSchedulerFactory, this.sessionStateProvider))
        val playbackHistorySyncProvider = ti.a_2.b(BinaryFactory(this.playbackHistoryProvider, this.configStoreProvider, 15))
        this.playlistRepositoryProvider = ti.a_2.b(LargeIndexedFactory(this.appConfigProvider, this.playlistSerializerProvider, this.sessionStateProvider, playbackHistorySyncProvider, this.dispatcherProvider, this.schedulerProvider, this.timeProvider, 4))
        this.offlineDatabaseProvider = ti.a_2.b(ModuleBoundFactory(this.appContextModule, this.coroutineScopeProvider, 3))
        this.offlineConfigFactory = ModuleBoundFactory(this.appContextModule, this.appConfigProvider, 4)
        val buildScopeFactory = BinaryFactory(this.buildInfoProvider, this.coroutineScopeProvider, 3)
        val buildScopeWrapper = WrappingFactory(buildScopeFactory, 0)
        val offlineStorageFactory = ComponentFactory(this.appContextModule, buildScopeWrapper, 2)
        this.offlineRepositoryProvider = ti.a_2.b(QuadFactory(this.offlineDatabaseProvider, this.timeProvider, this.schedulerProvider, offlineStorageFactory))
        this.offlineManagerProvider = ti.a_2.b(QuadFactory(this.appContextModule, this.offlineConfigFactory, this.offlineRepositoryProvider, this.timeProvider, 5))
        this.localeProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 18))
        this.configFlagsFactory = UnaryFactory(this.appConfigProvider, 6)
        this.musicCatalogProvider = ti.a_2.b(BinaryFactory(this.dataRepositoryProvider, this.musicLibraryProvider, 9))
        this.contentRepositoryProvider = ti.a_2.b(CompositeFactory(this.dataRepositoryProvider, this.schedulerProvider, this.offlineDatabaseProvider, this.offlineManagerProvider, this.offlineRepositoryProvider, this.configStoreProvider, this.appConfigProvider, this.localeProvider, this.userSessionProvider, this.configFlagsFactory, this.musicCatalogProvider))
        this.analyticsDefaultsProvider = ti.a_2.b(StaticProviders.ANALYTICS_DEFAULTS)
        this.analyticsProvider = ti.a_2.b(BindingFactory(this.dataRepositoryProvider, this.analyticsDefaultsProvider, this.appConfigProvider, 9))
        // downloadControllerProvider shares downloadManagerProvider and downloadNotifierFactory
        // with musicDownloadWorkerFactory, so both paths use the same objects.
        this.downloadControllerProvider = ti.a_2.b(ModuleGraphFactory(this.appContextModule, this.appConfigProvider, this.contentRepositoryProvider, this.analyticsProvider, this.jsonProvider, this.dispatcherProvider, this.schedulerProvider, this.downloadManagerProvider, this.downloadNotifierFactory))
        this.downloadSchedulerProvider = ti.a_2.b(BinaryFactory(this.appConfigProvider, this.downloadControllerProvider, 1))
        this.activityTrackerProvider = ti.a_2.b(IndexedComponentProvider(21))
        this.offlineStatusProvider = ti.a_2.b(UnaryFactory(this.offlineManagerProvider, 2))
        this.downloadAnalyticsFactory = BinaryFactory(this.analyticsProvider, this.downloadManagerProvider, 2)
        this.featureGateProvider = ti.a_2.b(QuadFactory(this.appContextModule, this.dataRepositoryProvider, this.featureFlagFactory, this.featureFlagRepositoryProvider))
        val featureGateFactory = UnaryFactory(this.featureGateProvider, 11)
        this.musicDownloadFactory = QuadFactory(this.appContextModule, this.downloadAnalyticsFactory, this.jsonProvider, featureGateFactory)
        this.playlistStoreProvider = ti.a_2.b(ModuleBinaryFactory(this.appContextModule, this.playlistSerializerProvider, this.jsonProvider, 1))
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
        this.playlistCacheProvider = ti.a_2.b(ModuleBinaryFactory(this.appContextModule, this.jsonProvider, this.playlistSerializerProvider, 4))
        // playlistDownloadFactory needs musicDownloadFactory, musicPlaylistDownloadFactory and
        // videoPlaylistDownloadFactory, so all three must be assigned above it.
        this.playlistDownloadFactory = AggregateFactory(this.musicDownloadFactory, this.musicPlaylistDownloadFactory, this.videoPlaylistDownloadFactory, this.playlistCacheProvider, this.playlistStoreProvider, this.jsonProvider, 2)
        this.downloadStateFactory = UnaryFactory(this.downloadControllerProvider, 0)
        this.downloadStateWrapper = WrappingFactory(this.downloadStateFactory, 4)
        this.sortOrderProvider = ti.a_2.b(StaticProviders.SORT_ORDER)
        this.filterProvider = ti.a_2.b(StaticProviders.FILTER)
        this.sortPreferencesProvider = ti.a_2.b(BinaryFactory(this.sortOrderProvider, this.jsonProvider, 4))
        // musicPlaylistRepositoryProvider takes eleven dependencies, including
        // downloadStateWrapper and sortPreferencesProvider, so all of them must be assigned above
        // it.
        this.musicPlaylistRepositoryProvider = ti.a_2.b(CompositeFactory(this.sessionStateProvider, this.playlistDownloadFactory, this.playlistRepositoryProvider, this.downloadManagerProvider, this.downloadStateWrapper, this.sortOrderProvider, this.filterProvider, this.jsonProvider, this.playlistStoreProvider, this.sortPreferencesProvider, this.jsonAdapterProvider))
        val contentLookupFactory = UnaryFactory(this.contentRepositoryProvider, 13)
        this.playlistEditorFactory = WideFactory(this.musicPlaylistRepositoryProvider, this.appContextModule, this.configStoreProvider, this.playlistSerializerProvider, contentLookupFactory, this.playlistCacheProvider, this.playlistStoreProvider, this.appStateProvider)
        this.mediaSessionFactory = ModuleFactory(this.appContextModule, 10)
        val mediaSessionProvider = ti.a_2.b(WrappingFactory(this.mediaSessionFactory, 12))
        this.fenmeLioRecorderProvider = ti.a_2.b(BinaryFactory(this.fenmeLioStoreProvider, mediaSessionProvider, 0))
        // playlistSyncProvider is a local used only by playlistManagerProvider on the next line.
        val playlistSyncProvider = ti.a_2.b(AggregateFactory(this.userSessionProvider, this.sessionStateProvider, this.downloadStateWrapper, this.fenmeLioRecorderProvider, this.musicPlaylistRepositoryProvider, this.playlistStoreProvider))
        this.playlistManagerProvider = ti.a_2.b(QuadFactory(this.playlistEditorFactory, playlistSyncProvider, this.playlistStoreProvider, this.offlineAccessFactory))
        this.audioFocusProvider = ti.a_2.b(ConstantProvider.INSTANCE)
        this.mediaDefaultsProvider = ti.a_2.b(MediaDefaults.INSTANCE)
        val audioFocusRequestProvider = ti.a_2.b(UnaryFactory(this.audioFocusProvider, 27))
        // audioFocusManagerProvider receives audioFocusProvider both directly and through
        // audioFocusRequestProvider, which is built from it.
        this.audioFocusManagerProvider = ti.a_2.b(BinaryFactory(this.audioFocusProvider, audioFocusRequestProvider, 7))
        this.accountProvider = ti.e_2.a(UnaryFactory(this.userRepositoryProvider, 7))
        this.userDataCleanerProvider = ti.a_2.b(BindingFactory(this.accountProvider, this.musicDaoProvider, this.videoDatabaseProvider, 7))
        this.userDataCleanerFactory = IndexedFactory(this.userDataCleanerProvider, 15)
        val contentRefreshFactory = UnaryFactory(this.contentRepositoryProvider, 25)
        // logoutHandlerProvider receives userDataCleanerProvider both directly and through
        // userDataCleanerFactory.
        this.logoutHandlerProvider = ti.a_2.b(AggregateFactory(this.fileNamingProvider, this.userDataCleanerFactory, contentRefreshFactory, this.userDataCleanerProvider, this.accountProvider, this.eventTrackerProvider))
        this.velveTecProvider = ti.a_2.b(UserFactory(this.dataRepositoryProvider, this.appConfigProvider, this.offlineManagerProvider, this.configStoreProvider, this.dispatcherProvider, this.musicLibraryProvider, 1))
        this.contentSyncProvider = ti.a_2.b(ModuleQuadFactory(this.appContextModule, this.timeProvider, this.contentRepositoryProvider, this.offlineDatabaseProvider, this.configStoreProvider, 0))
        this.featureFlagSyncProvider = ti.a_2.b(PairFactory(this.featureFlagFactory, this.dataRepositoryProvider))
        this.libraryRefreshProvider = ti.a_2.b(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.appConfigProvider, this.dispatcherProvider, this.musicLibraryProvider, 3))
        val shareFactory = ModuleFactory(this.appContextModule, 8)
        this.shareHelperFactory = WrappingFactory(shareFactory, 8)
        this.shareManagerProvider = ti.a_2.b(AggregateFactory(this.appContextModule, this.dispatcherProvider, this.appConfigProvider, this.shareHelperFactory, this.sessionStateProvider, this.featureGateProvider))
        this.dataFlagProvider = ti.a_2.b(PairFactory(this.dataRepositoryProvider, this.featureFlagFactory))
        this.messagingHandlerProvider = ti.a_2.b(ServiceBindingFactory(this.messagingFactory, 0))
        val configSnapshotProvider = ti.e_2.a(UnaryFactory(this.appConfigProvider, 3))
        this.migrationProvider = ti.a_2.b(BindingFactory(this.musicDaoProvider, this.accountProvider, configSnapshotProvider, 8))
        this.playbackHistoryReaderProvider = ti.a_2.b(IndexedFactory(this.playbackHistoryProvider, 22))
        this.notificationChannelProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 3))
        this.catalogSyncProvider = ti.a_2.b(FiveDependencyFactory(this.dataRepositoryProvider, this.configStoreProvider, this.musicCatalogProvider, this.userSessionProvider, this.musicLibraryProvider, 4))
        this.musicTrackMapperProvider = ti.a_2.b(StaticProviders.MUSIC_TRACK_MAPPER)
        this.videoTrackMapperProvider = ti.a_2.b(StaticProviders.VIDEO_TRACK_MAPPER)
        this.dataSnapshotProvider = ti.a_2.b(IndexedFactory(this.dataRepositoryProvider, 0))
        this.musicPollerProvider = ti.a_2.b(BinaryFactory(this.schedulerProvider, this.dataRepositoryProvider, 10))
        this.videoPollerProvider = ti.a_2.b(BinaryFactory(this.schedulerProvider, this.dataRepositoryProvider, 11))
        this.schedulerFactory = IndexedFactory(this.schedulerProvider, 1)
        this.videoPlayerProvider = ti.a_2.b(VideoFactory(this.schedulerFactory, 1))
        this.messagingScopeProvider = ti.a_2.b(ServiceModuleFactory(this.messagingFactory, this.coroutineScopeProvider, 1))
        val videoTrackProvider = ti.a_2.b(TrackFactory(this.dataRepositoryProvider, this.userSessionProvider, this.featureFlagFactory, this.sessionStateProvider, this.videoTrackMapperProvider, this.dispatcherProvider, this.schedulerProvider, 1))
        this.videoSyncProvider = ti.a_2.b(UserFactory(this.dataRepositoryProvider, videoTrackProvider, this.configStoreProvider, this.appConfigProvider, this.dispatcherProvider, this.musicLibraryProvider, 2))
        this.videoPlayerTrackerProvider = ti.e_2.a(BinaryFactory(this.videoPlayerProvider, this.eventTrackerProvider, 13))
        this.videoPlaybackProvider = ti.a_2.b(FiveDependencyFactory(this.dataRepositoryProvider, this.appConfigProvider, this.videoPlayerProvider, this.videoPlayerTrackerProvider, this.userSessionProvider, 2))
        val musicTrackProvider = ti.a_2.b(TrackFactory(this.dataRepositoryProvider, this.userSessionProvider, this.featureFlagFactory, this.sessionStateProvider, this.musicTrackMapperProvider, this.dispatcherProvider, this.schedulerProvider, 0))
        this.musicTrackSyncProvider = ti.a_2.b(UserFactory(this.offlineManagerProvider, this.dataRepositoryProvider, musicTrackProvider, this.configStoreProvider, this.dispatcherProvider, this.musicLibraryProvider, 0))
        this.audioPlayerProvider = ti.a_2.b(VideoFactory(this.schedulerFactory, 0))
        this.audioPlayerTrackerProvider = ti.e_2.a(BinaryFactory(this.audioPlayerProvider, this.eventTrackerProvider, 12))
        this.audioPlaybackProvider = ti.a_2.b(FiveDependencyFactory(this.dataRepositoryProvider, this.appConfigProvider, this.audioPlayerProvider, this.audioPlayerTrackerProvider, this.userSessionProvider, 0))
        val sessionScopeFactory = ModuleBoundFactory(this.appContextModule, this.sessionStateProvider, 5)
        this.sessionComponentFactory = ComponentFactory(this.appContextModule, sessionScopeFactory, 4)
        val preferenceReaderProvider = ti.a_2.b(UnaryFactory(this.preferenceStoreProvider, 21))
        // playlistImporterFactory is a local passed only into playlistImportProvider.
        // playlistCreatorProvider then depends on playlistImportProvider, so the three lines must
        // stay in this order.
        val playlistImporterFactory = WideFactory(this.sessionComponentFactory, this.musicPlaylistStoreFactory, this.videoPlaylistStoreFactory, preferenceReaderProvider, this.playlistCacheProvider, this.sessionStateProvider, this.jsonProvider, this.playlistStoreProvider)
        this.playlistImportProvider = ti.a_2.b(SevenDependencyFactory(playlistImporterFactory, this.filterProvider, this.sortOrderProvider, this.playlistRepositoryProvider, this.playlistStoreProvider, this.playlistSerializerProvider, this.appContextModule))
        this.playlistCreatorProvider = ti.a_2.b(SevenDependencyFactory(this.appContextModule, this.playlistSerializerProvider, this.playlistStoreProvider, this.playlistCacheProvider, this.playlistImportProvider, this.fenmeLioRecorderProvider, this.userSessionProvider, 0))
        this.catalogFlagProvider = ti.a_2.b(HandlerFactory(this.dataRepositoryProvider, this.featureFlagFactory, this.musicCatalogProvider, this.featureFlagRepositoryProvider))
        this.dataFlagRepositoryProvider = ti.a_2.b(TripleFactory(this.dataRepositoryProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 0))
        this.localizedAnalyticsProvider = ti.a_2.b(HandlerFactory(this.analyticsDefaultsProvider, this.localeProvider, this.featureFlagFactory, this.dataRepositoryProvider))
        this.scopedJobProvider = ti.a_2.b(UnaryFactory(this.coroutineScopeProvider, 5))
        this.syncTriggerFactory = UnaryFactory(this.syncCoordinatorProvider, 23)
        this.animationProvider = ti.a_2.b(StaticProviders.ANIMATION)
        this.userFlagProvider = ti.a_2.b(TripleFactory(this.userProvider, this.featureFlagRepositoryProvider, this.featureFlagFactory, 1))
        this.settingsDefaultsProvider = ti.a_2.b(SettingsDefaults.INSTANCE)
        this.themeProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 19))
        this.accountMusicProvider = ti.a_2.b(BinaryFactory(this.accountProvider, this.musicDaoProvider, 5))
        // audioPlayerControllerFactory depends on musicTrackSyncProvider, playlistManagerProvider
        // and audioFocusManagerProvider, so it has to follow all of them.
        this.audioPlayerControllerFactory = LargeIndexedFactory(this.musicTrackSyncProvider, this.playlistManagerProvider, this.offlineRepositoryProvider, this.sessionStateProvider, this.audioPlayerTrackerProvider, this.audioFocusManagerProvider, this.schedulerProvider, 2)
        this.velveTecFactory = UnaryFactory(this.velveTecProvider, 26)
        // videoPlayerControllerFactory shares audioFocusManagerProvider with the audio controller
        // above, so both reach the same provider object.
        this.videoPlayerControllerFactory = AssemblerFactory(this.messagingScopeProvider, this.audioFocusManagerProvider, this.videoSyncProvider, this.videoPlayerTrackerProvider, 1)
        val cacheStorageProvider = ti.a_2.b(ModuleFactory(this.appContextModule, 15))
        val cacheDaoProvider = ti.a_2.b(UnaryFactory(cacheStorageProvider, 17))
        // cacheStorageProvider and cacheDaoProvider are locals that exist only to build
        // cacheRepositoryProvider.
        this.cacheRepositoryProvider = ti.a_2.b(UnaryFactory(cacheDaoProvider, 22))
        this.catalogSessionFactory = BinaryFactory(this.catalogSyncProvider, this.userSessionProvider, 6)
        val contentSessionFactory = OptionalFactory(this.contentRepositoryProvider, false, this.userSessionProvider, 24)
        this.contentSessionFactoryInstance = ti.c_2.a(DeferredFactory(contentSessionFactory))
        this.mediaDefaultsFactory = UnaryFactory(this.mediaDefaultsProvider, 24)
        this.dataExportProvider = ti.a_2.b(UnaryFactory(this.dataRepositoryProvider, 29))
        this.uiDefaultsProvider = ti.a_2.b(UiDefaults.INSTANCE)
        this.deviceInfoFactory = ModuleFactory(this.appContextModule, 13)
        this.systemServiceFactory = ModuleFactory(this.appContextModule, 7)
    }

    public final fun createActivityInjector(): mk.m_2 {
        // The 37 passed here equals the number of D registrations that follow. Change it whenever
        // a registration is added or removed.
        val builder = Tc.T_2.b(37)
        builder.D(NavigationActivity::class.java, this.navigationActivityInjectorFactory)
        builder.D(VideoPlayerActivity::class.java, this.videoPlayerActivityInjectorFactory)
        builder.D(PlaylistTipsActivity::class.java, this.playlistTipsActivityInjectorFactory)
        builder.D(AudioPlayerActivity::class.java, this.audioPlayerActivityInjectorFactory)
        builder.D(LoginActivity::class.java, this.loginActivityInjectorFactory)
        builder.D(ForgotPasswordActivity::class.java, this.forgotPasswordActivityInjectorFactory)
        builder.D(WebViewActivity::class.java, this.webViewActivityInjectorFactory)
        builder.D(MaintenanceActivity::class.java, this.maintenanceActivityInjectorFactory)
        builder.D(MusicMigrationActivity::class.java, this.musicMigrationActivityInjectorFactory)
        builder.D(TipActivity::class.java, this.tipActivityInjectorFactory)
        builder.D(AddToPlaylistActivity::class.java, this.addToPlaylistActivityInjectorFactory)
        builder.D(AddVideoToPlaylistActivity::class.java, this.addVideoToPlaylistActivityInjectorFactory)
        builder.D(TrimActivity::class.java, this.trimActivityInjectorFactory)
        builder.D(AdjustTempoActivity::class.java, this.adjustTempoActivityInjectorFactory)
        builder.D(SoundEffectActivity::class.java, this.soundEffectActivityInjectorFactory)
        builder.D(CreateMusicPlaylistActivity::class.java, this.createMusicPlaylistActivityInjectorFactory)
        builder.D(CreateVideoPlaylistActivity::class.java, this.createVideoPlaylistActivityInjectorFactory)
        builder.D(ModifyMusicPlaylistActivity::class.java, this.modifyMusicPlaylistActivityInjectorFactory)
        builder.D(ModifyVideoPlaylistActivity::class.java, this.modifyVideoPlaylistActivityInjectorFactory)
        builder.D(WhatsNewActivity::class.java, this.whatsNewActivityInjectorFactory)
        builder.D(OtherDevicePlayingActivity::class.java, this.otherDevicePlayingActivityInjectorFactory)
        builder.D(MusicPlaylistReorderActivity::class.java, this.musicPlaylistReorderActivityInjectorFactory)
        builder.D(VideoPlaylistReorderActivity::class.java, this.videoPlaylistReorderActivityInjectorFactory)
        builder.D(PlaylistVolumeActivity::class.java, this.playlistVolumeActivityInjectorFactory)
        builder.D(PdfViewerActivity::class.java, this.pdfViewerActivityInjectorFactory)
        builder.D(LookBackVideoActivity::class.java, this.lookBackVideoActivityInjectorFactory)
        builder.D(ChoreoChallengeIntroActivity::class.java, this.choreoChallengeIntroActivityInjectorFactory)
        builder.D(ForceUpdateActivity::class.java, this.forceUpdateActivityInjectorFactory)
        builder.D(SollaRoActivity::class.java, this.sollaRoActivityInjectorFactory)
        builder.D(RewindActivity::class.java, this.rewindActivityInjectorFactory)
        builder.D(ShareTargetBroadcastReceiver::class.java, this.shareTargetBroadcastReceiverInjectorFactory)
        builder.D(RetryMusicDownloadReceiver::class.java, this.retryMusicDownloadReceiverInjectorFactory)
        builder.D(RewindShareIntentReceiver::class.java, this.rewindShareIntentReceiverInjectorFactory)
        builder.D(MediaService::class.java, this.mediaServiceInjectorFactory)
        builder.D(FirebaseMessaging::class.java, this.firebaseMessagingInjectorFactory)
        // FenmeLioJobService and ClearUserDataWorker appear both here and in the worker map
        // built in init. Here they get their BindingProvider fields (28 and 29), while the map
        // holds fenmeLioJobServiceFactory and clearUserDataWorkerFactory, which are different
        // objects.
        builder.D(FenmeLioJobService::class.java, this.fenmeLioJobServiceInjectorFactory)
        builder.D(ClearUserDataWorker::class.java, this.clearUserDataWorkerInjectorFactory)
        // Every class registered above has its injector field assigned in init. A new screen,
        // receiver, service or worker needs a field, an assignment in init and a D line here.
        val injectorFactories = builder.g(true)
        return mk.m_2(injectorFactories)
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
    override fun j(instance: Any) {
        val application = instance as App
        // A new activity injector, with its 37 registrations, is built on every call to j.
        application.androidInjector = createActivityInjector()
        application.appConfig = ti.a_2.a(this.appConfigProvider)
        application.workerFactory = ti.a_2.a(this.workerFactoryProvider)
        // appUpdateChecker and appStatusChecker are both filled from appUpdateCheckerProvider.
        // Repoint one of them explicitly if they should ever come from different bindings.
        application.appUpdateChecker = ti.a_2.a(this.appUpdateCheckerProvider)
        application.appStatusChecker = ti.a_2.a(this.appUpdateCheckerProvider)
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
        application.pushTokenHandler = ti.a_2.a(this.pushTokenFactory)
        application.playlistRepository = ti.a_2.a(this.playlistRepositoryProvider)
        application.downloadScheduler = ti.a_2.a(this.downloadSchedulerProvider)
        application.syncManager = ti.a_2.a(this.syncManagerProvider)
        application.downloadController = ti.a_2.a(this.downloadControllerProvider)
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
