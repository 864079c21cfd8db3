/*
 * Builds the app's Dagger object graph. `initialize` takes the App instance and the module objects
 * and turns them into javax.inject `Provider` fields, one per binding. Each provider is handed the
 * providers of the things it depends on. Most dependency providers are wrapped in `DoubleCheck`,
 * so the first `get()` builds the object and later calls return that same object; the rest go to
 * their factory on every `get()`. Activity and service subcomponent factories are exposed through
 * anonymous providers. Wiring constructs nothing, because objects appear only when a `get()` walks
 * the chain, so a provider must simply be stored before it is passed on.
 */
package com.qualarel.zumba.dagger;
import qualarel.com.zumbacommons.audio.AudioPlayer;
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin;
import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider;
import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer;
import qualarel.com.zumbacommons.audio.utils.Logger;
import qualarel.com.zumbacommons.download.MusicDownloadManager;
import qualarel.com.zumbacommons.download.interfaces.DownloadErrorHandler;
import qualarel.com.zumbacommons.download.interfaces.MusicDownloadMigrator;
import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings;
import com.qualarel.zumba.App;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.analytics.fenmelio.JobDispatcher;
import com.qualarel.zumba.analytics.fenmelio.JobDispatcher_Factory;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.api.interceptors.HeadersInterceptor;
import com.qualarel.zumba.api.interceptors.MaintenanceInterceptor;
import com.qualarel.zumba.api.interceptors.NullBodyInterceptor_Factory;
import com.qualarel.zumba.api.interceptors.UpdatableTLSInterceptor_Factory;
import com.qualarel.zumba.audio.MusicAccessibilityChecker;
import com.qualarel.zumba.audio.MusicAccessibilityChecker_Factory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_DownloadManagerFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_DownloadSettingsFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_ErrorHandlerFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_FetchFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_MigratorFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_PermissionCheckerFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_PlaylistPreferencesFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_RxFetchFactory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule_SongsUrlFetcherFactory;
import com.qualarel.zumba.audio.download.MusicDownloadNotificationManager_Factory;
import com.qualarel.zumba.audio.exoplayer.DefaultMediaSourceCreator_Factory;
import com.qualarel.zumba.audio.players.exo.ExoUriProvider;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.cast.GoogleCast_Factory;
import com.qualarel.zumba.dagger.modules.ActivityModule_AddToPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AdjustTempoActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AppUpdateActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AudioPlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_CreatePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ForgotPasswordActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_LoginActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MaintenanceActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ModifyPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MusicMigrationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_OtherDevicePlayingActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PdfViewerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistReorderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistVolumeActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SharePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SoundEffectActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TrimActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WebViewActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.AndroidModule;
import com.qualarel.zumba.dagger.modules.AndroidModule_HttpCacheDirFactory;
import com.qualarel.zumba.dagger.modules.ApiServiceModule;
import com.qualarel.zumba.dagger.modules.ApiServiceModule_ProvideApiServiceFactory;
import com.qualarel.zumba.dagger.modules.AppModule;
import com.qualarel.zumba.dagger.modules.AppModule_AnalyticsFactory;
import com.qualarel.zumba.dagger.modules.AppModule_AppPreferencesFactory;
import com.qualarel.zumba.dagger.modules.AppModule_ProvideContextFactory;
import com.qualarel.zumba.dagger.modules.AppModule_ProvideFirebaseJobDispatcherFactory;
import com.qualarel.zumba.dagger.modules.AppModule_UserPreferencesFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_AudioPlayerFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_CastPlayerFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_EffectsUrlProviderFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_ExoUriProviderFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_MusicAccessibilityFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_MusicFilesManagerFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_MyCastPlayerFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_MyExoPlayerFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_PlayerLoggerFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_PlayersManagerFactory;
import com.qualarel.zumba.dagger.modules.DaoModule;
import com.qualarel.zumba.dagger.modules.DatabaseModule;
import com.qualarel.zumba.dagger.modules.DatabaseModule_GetCacheProviderFactory;
import com.qualarel.zumba.dagger.modules.DatabaseModule_ProvideFenmeLioDbDaoFactory;
import com.qualarel.zumba.dagger.modules.DatabaseModule_ProvideFenmeLioDbFactory;
import com.qualarel.zumba.dagger.modules.MediaModule;
import com.qualarel.zumba.dagger.modules.MediaModule_MediaAdminFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule;
import com.qualarel.zumba.dagger.modules.NetworkModule_HeadersInterceptorFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_MaintenanceInterceptorFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideCacheFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideGsonFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideInterceptorsApiServiceApiServiceFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideOk2CurlInterceptorFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideRetrofitFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvideUserAgentFactory;
import com.qualarel.zumba.dagger.modules.NetworkModule_RefreshTokenInterceptorFactory;
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule;
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule_NetworkObservableProviderFactory;
import com.qualarel.zumba.dagger.modules.SchedulersModule;
import com.qualarel.zumba.dagger.modules.SchedulersModule_ProvideComputationSchedulerFactory;
import com.qualarel.zumba.dagger.modules.SchedulersModule_ProvideNetworkSchedulerFactory;
import com.qualarel.zumba.dagger.modules.SchedulersModule_ProvideUiSchedulerFactory;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dagger.modules.UtilsModule;
import com.qualarel.zumba.dao.AuthDao;
import com.qualarel.zumba.dao.AuthDao_Factory;
import com.qualarel.zumba.dao.ForegroundNotifier;
import com.qualarel.zumba.dao.ForegroundNotifier_Factory;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.LocalMusicBpmDao_Factory;
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.LocalMusicDaoBridge;
import com.qualarel.zumba.dao.LocalMusicDaoBridge_Factory;
import com.qualarel.zumba.dao.LocalMusicDao_Factory;
import com.qualarel.zumba.dao.MusicUriDaos_Factory;
import com.qualarel.zumba.dao.NotificationsTokenDao_Factory;
import com.qualarel.zumba.dao.PlaylistsDao_Factory;
import com.qualarel.zumba.dao.SoundEffectsDao_Factory;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao_Factory;
import com.qualarel.zumba.firebase.FirebaseAudioSessionNodeDao;
import com.qualarel.zumba.firebase.FirebaseAudioSessionNodeDao_Factory;
import com.qualarel.zumba.firebase.FirebaseAuthenticator;
import com.qualarel.zumba.firebase.FirebaseAuthenticator_Factory;
import com.qualarel.zumba.firebase.FirebaseRxAuth;
import com.qualarel.zumba.firebase.FirebaseRxAuth_Factory;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.session.MediaSessionHolder_Factory;
import com.qualarel.zumba.shared.MaintenanceManager;
import com.qualarel.zumba.shared.MaintenanceManager_Factory;
import com.qualarel.zumba.superpowered.AudioAnalyzer_Factory;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager_Factory;
import com.qualarel.zumba.utils.LogoutHelper;
import com.qualarel.zumba.utils.LogoutHelper_Factory;
import com.qualarel.zumba.utils.NetworkStatusManager_Factory;
import com.qualarel.zumba.view.playlist.PlaylistDownloaderMonitor_Factory;
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesManager_Factory;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher_Factory;
import com.tonyodev.fetch2.Fetch;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.io.File;

import javax.inject.Provider;

/**
 * Implements `AppComponent` by holding one `Provider` per binding. The fields start as null and
 * are filled by `initialize`, so reading one before `initialize` has run yields null rather than a
 * provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers of the activity subcomponent factories, from `AddToPlaylistActivity` through
   * `PdfViewerActivity` further down. Each is an anonymous provider assigned at the top of
   * `initialize`.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;
  /**
   * Scoped provider, so analytics is built once from context and user preferences.
   * `NetworkStatusManager`, `PlaylistsDao` and `GoogleCast` take this provider.
   */
  private Provider<Analytics> analyticsProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  /**
   * Holds the App passed to `initialize`, wrapped by `InstanceFactory`. It is the root of the
   * context provider that almost every other binding reads.
   */
  private Provider<App> appProvider;
  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;
  /**
   * The scoped audio player, which sits at the top of the largest dependency chain in
   * `initialize`. Its first `get()` resolves the players manager, `MediaAdmin`, the music files
   * manager and the accessibility checks first.
   */
  private Provider<AudioPlayer> audioPlayerProvider;
  /**
   * Providers of the service subcomponent factories, assigned right after the activity ones with
   * the same anonymous-provider pattern.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;
  private Provider<AuthDao> authDaoProvider;
  /**
   * Not wrapped in `DoubleCheck`, so this component caches nothing here; each `get()` goes to
   * `AudioPlayerModule_CastPlayerFactory`.
   */
  private Provider<CustomCastPlayer> castPlayerProvider;
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;
  /**
   * Scoped music download manager. The download monitor, the Exo URI provider, the music files
   * manager and the accessibility checker all receive this provider, so they reach one shared
   * manager.
   */
  private Provider<MusicDownloadManager> downloadManagerProvider;
  private Provider<MusicStorageSettings> downloadSettingsProvider;
  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;
  private Provider<SoundEffectUriProvider> effectsUrlProvider;
  private Provider<DownloadErrorHandler> errorHandlerProvider;
  private Provider<ExoUriProvider> exoUriProvider;
  /**
   * Scoped, so one `Fetch` instance exists per component. `rxFetchProvider` is built on top of
   * this provider instead of creating its own.
   */
  private Provider<Fetch> fetchProvider;
  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;
  private Provider<FirebaseAudioSessionNodeDao> firebaseAudioSessionNodeDaoProvider;
  private Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;
  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;
  private Provider<FirebaseRxAuth> firebaseRxAuthProvider;
  private Provider<ForegroundNotifier> foregroundNotifierProvider;
  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;
  /**
   * Scoped cache provider built by `DatabaseModule` from context and Gson. `LocalMusicBpmDao`,
   * `LocalMusicDao`, `PlaylistsDao` and `SoundEffectsDao` all share it.
   */
  private Provider<CacheProvider> getCacheProvider;
  private Provider<GoogleCast> googleCastProvider;
  private Provider<HeadersInterceptor> headersInterceptorProvider;
  /**
   * Directory for the HTTP cache. It is read only by the network cache provider that feeds the
   * OkHttp client.
   */
  private Provider<File> httpCacheDirProvider;
  private Provider<JobDispatcher> jobDispatcherProvider;
  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;
  private Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider;
  private Provider<LocalMusicDao> localMusicDaoProvider;
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  /**
   * Unscoped helper. Its one consumer in `initialize` is the refresh-token interceptor.
   */
  private Provider<LogoutHelper> logoutHelperProvider;
  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;
  private Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;
  private Provider<MaintenanceManager> maintenanceManagerProvider;
  /**
   * Scoped `MediaAdmin` built from the Firebase audio session manager and passed to the audio
   * player.
   */
  private Provider<MediaAdmin> mediaAdminProvider;
  private Provider<FenmeLioDbRxDao> fenmeLioDbRxDaoProvider;
  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;
  private Provider<MediaSessionHolder> mediaSessionHolderProvider;
  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;
  private Provider<MusicDownloadMigrator> migratorProvider;
  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;
  private Provider<MusicAccessibilityChecker> musicAccessibilityCheckerProvider;
  /**
   * Scoped player logger shared by the download manager, the Exo player, the players manager and
   * the audio player.
   */
  private Provider<Logger> playerLoggerProvider;
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;


  /**
   * Assigns every provider field exactly once. The parameters are the modules identified by type:
   * `module2` is `SchedulersModule`, `module3` `DatabaseModule`, `module4` `NetworkModule`,
   * `module5` `AndroidModule`, `module7` `AppModule`, `module9` `AudioPlayerModule`, `module10`
   * `MediaModule` and `module11` `MusicDownloadManagerModule`. Java passes the current field
   * value, so each factory `create` must receive a field already set above it. Calling this again
   * would install fresh `DoubleCheck` wrappers, and objects cached by the old ones would no longer
   * be reached through the fields.
   */
  private void initialize(ApiServiceModule module, NetworkUtilsModule module1, SchedulersModule module2, DatabaseModule module3, NetworkModule module4, AndroidModule module5, DaoModule module6, AppModule module7, UtilsModule module8, AudioPlayerModule module9, MediaModule module10, MusicDownloadManagerModule module11, App app) {
    // Subcomponent factories are created anew on every get()
    this.navigationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory get() {
        return new NavigationActivitySubcomponentFactory();
      }
    };
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    this.playlistTipsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory get() {
        return new PlaylistTipsActivitySubcomponentFactory();
      }
    };
    this.audioPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory get() {
        return new AudioPlayerActivitySubcomponentFactory();
      }
    };
    this.appUpdateActivitySubcomponentFactoryProvider = new Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory get() {
        return new AppUpdateActivitySubcomponentFactory();
      }
    };
    this.downloaderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory get() {
        return new DownloaderActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory get() {
        return new ForgotPasswordActivitySubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    this.maintenanceActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory get() {
        return new MaintenanceActivitySubcomponentFactory();
      }
    };
    this.musicMigrationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory get() {
        return new MusicMigrationActivitySubcomponentFactory();
      }
    };
    this.tipActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_TipActivity.TipActivitySubcomponent.Factory get() {
        return new TipActivitySubcomponentFactory();
      }
    };
    this.addToPlaylistActivitySubcomponentFactoryProvider = new Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory get() {
        return new AddToPlaylistActivitySubcomponentFactory();
      }
    };
    this.trimActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory get() {
        return new TrimActivitySubcomponentFactory();
      }
    };
    this.adjustTempoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory get() {
        return new AdjustTempoActivitySubcomponentFactory();
      }
    };
    this.soundEffectActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory get() {
        return new SoundEffectActivitySubcomponentFactory();
      }
    };
    this.createPlaylistActivitySubcomponentFactoryProvider = new Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory get() {
        return new CreatePlaylistActivitySubcomponentFactory();
      }
    };
    this.sharePlaylistActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory get() {
        return new SharePlaylistActivitySubcomponentFactory();
      }
    };
    this.modifyPlaylistActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory get() {
        return new ModifyPlaylistActivitySubcomponentFactory();
      }
    };
    this.whatsNewTipsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory get() {
        return new WhatsNewTipsActivitySubcomponentFactory();
      }
    };
    this.otherDevicePlayingActivitySubcomponentFactoryProvider = new Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory get() {
        return new OtherDevicePlayingActivitySubcomponentFactory();
      }
    };
    this.playlistReorderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory get() {
        return new PlaylistReorderActivitySubcomponentFactory();
      }
    };
    this.playlistVolumeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory get() {
        return new PlaylistVolumeActivitySubcomponentFactory();
      }
    };
    this.pdfViewerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory get() {
        return new PdfViewerActivitySubcomponentFactory();
      }
    };
    // Service subcomponent factories follow the activity ones and are likewise not memoized by
    // this component.
    this.audioServiceSubcomponentFactoryProvider = new Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_AudioService.AudioServiceSubcomponent.Factory get() {
        return new AudioServiceSubcomponentFactory();
      }
    };
    this.castRemoteDisplayServiceSubcomponentFactoryProvider = new Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory get() {
        return new CastRemoteDisplayServiceSubcomponentFactory();
      }
    };
    this.firebaseInstanceIDServiceSubcomponentFactoryProvider = new Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory get() {
        return new FirebaseInstanceIDServiceSubcomponentFactory();
      }
    };
    this.fenmeLioJobServiceSubcomponentFactoryProvider = new Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory get() {
        return new FenmeLioJobServiceSubcomponentFactory();
      }
    };
    this.logoutServiceSubcomponentFactoryProvider = new Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory get() {
        return new LogoutServiceSubcomponentFactory();
      }
    };
    // `InstanceFactory` lets the ready-made App be passed where a `Provider` is expected. Every
    // `get()` returns that same app object.
    this.appProvider = InstanceFactory.create(app);
    // Context is scoped and derived from `appProvider`, and nearly every later factory takes it,
    // so it comes first. For example, the first `analyticsProvider.get()` calls this provider's
    // `get()`, which calls `appProvider.get()`, builds the context once and caches it for every
    // later caller.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(module7, appProvider));
    // App preferences need only the context and are scoped. The audio session manager, the
    // playlist preferences, both local music daos, `PlaylistsDao`, `MusicUriDaos`, the migrator,
    // the download monitor and `FenmeLioDbRxDao` all share this one instance.
    this.appPreferencesProvider = DoubleCheck.provider(AppModule_AppPreferencesFactory.create(module7, provideContextProvider));
    // Has no inputs, so its position is free. Its one consumer is the Firebase audio session
    // manager further down.
    this.mediaSessionHolderProvider = DoubleCheck.provider(MediaSessionHolder_Factory.create());
    // User preferences come from context alone and must precede analytics, the logout helper, the
    // refresh-token and headers interceptors, the Firebase authenticator and the node, playlist,
    // notification-token and auth daos that take them.
    this.userPreferencesProvider = DoubleCheck.provider(AppModule_UserPreferencesFactory.create(module7, provideContextProvider));
    // Analytics needs both context and user preferences, so it follows both. The `DoubleCheck`
    // makes every consumer share the first analytics object built.
    this.analyticsProvider = DoubleCheck.provider(AppModule_AnalyticsFactory.create(module7, provideContextProvider, userPreferencesProvider));
    // Built through its own class factory rather than a module method. It is scoped and feeds the
    // refresh-token interceptor, the Firebase audio session manager and the audio player.
    this.networkStatusManagerProvider = DoubleCheck.provider(NetworkStatusManager_Factory.create(provideContextProvider, analyticsProvider));
    // Gson has no inputs and is shared by the interceptor-side API service, Retrofit and the
    // database cache provider.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(module4));
    this.httpCacheDirProvider = DoubleCheck.provider(AndroidModule_HttpCacheDirFactory.create(module5, provideContextProvider));
    // The cache is built from the directory on the line above and later handed to the OkHttp
    // client. Scoping means one cache object backs that client.
    this.provideCacheProvider = DoubleCheck.provider(NetworkModule_ProvideCacheFactory.create(module4, httpCacheDirProvider));
    // Needs only the network module and is passed to the OkHttp client factory.
    this.provideOk2CurlInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideOk2CurlInterceptorFactory.create(module4));
    // An API service built from Gson alone, with no dependency on `provideOkHttpClientProvider`.
    // This lets the refresh-token interceptor and `MaintenanceManager` use it even though the
    // client that contains those interceptors is assembled from them.
    this.provideInterceptorsApiServiceApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideInterceptorsApiServiceApiServiceFactory.create(module4, provideGsonProvider));
    // Unscoped, so each `get()` asks `LogoutHelper_Factory` directly. The refresh-token
    // interceptor on the next line is its only consumer here.
    this.logoutHelperProvider = LogoutHelper_Factory.create(userPreferencesProvider, provideContextProvider);
    // Has the widest set of inputs among the interceptors: user preferences, the interceptor-side
    // API service, context, the logout helper and network status. All are assigned above; a field
    // still null at this point would hand the factory a null provider.
    this.refreshTokenInterceptorProvider = DoubleCheck.provider(NetworkModule_RefreshTokenInterceptorFactory.create(module4, userPreferencesProvider, provideInterceptorsApiServiceApiServiceProvider, provideContextProvider, logoutHelperProvider, networkStatusManagerProvider));
    this.provideUserAgentProvider = DoubleCheck.provider(NetworkModule_ProvideUserAgentFactory.create(module4, provideContextProvider));
    // Combines user preferences with the user-agent provider from the previous line. Both must be
    // set before this factory is created.
    this.headersInterceptorProvider = DoubleCheck.provider(NetworkModule_HeadersInterceptorFactory.create(module4, userPreferencesProvider, provideUserAgentProvider));
    // Left unscoped, so the client factory receives a provider that this component does not
    // memoize.
    this.updatableTLSInterceptorProvider = UpdatableTLSInterceptor_Factory.create(provideContextProvider);
    // The network and UI schedulers are scoped and shared. `MaintenanceManager` is their first
    // consumer and needs both, so they are placed before it.
    this.provideNetworkSchedulerProvider = DoubleCheck.provider(SchedulersModule_ProvideNetworkSchedulerFactory.create(module2));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulersModule_ProvideUiSchedulerFactory.create(module2));
    // Uses the interceptor-side API service, not `provideApiServiceProvider`. That main service is
    // only assigned after the client that carries the maintenance interceptor.
    this.maintenanceManagerProvider = DoubleCheck.provider(MaintenanceManager_Factory.create(provideInterceptorsApiServiceApiServiceProvider, provideNetworkSchedulerProvider, provideUiSchedulerProvider));
    // Wraps the scoped `MaintenanceManager`, so the interceptor always reaches the one manager
    // cached by that provider.
    this.maintenanceInterceptorProvider = DoubleCheck.provider(NetworkModule_MaintenanceInterceptorFactory.create(module4, maintenanceManagerProvider));
    // The OkHttp client takes the cache and six interceptor providers in the positional order of
    // the factory's `create`. `NullBodyInterceptor_Factory.create()` is passed inline and kept in
    // no field. For example, the first `get()` here resolves the cache, which resolves
    // `httpCacheDirProvider` and then the context through `appProvider`.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(module4, provideCacheProvider, provideOk2CurlInterceptorProvider, refreshTokenInterceptorProvider, headersInterceptorProvider, NullBodyInterceptor_Factory.create(), updatableTLSInterceptorProvider, maintenanceInterceptorProvider));
    // Retrofit joins the shared Gson with the scoped client. Any code reaching Retrofit therefore
    // uses that single client and its interceptors.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(module4, provideGsonProvider, provideOkHttpClientProvider));
    // The main API service, built from Retrofit via the `ApiServiceModule` parameter. The Firebase
    // authenticator, `PlaylistsDao`, `MusicUriDaos`, `NotificationsTokenDao` and `SoundEffectsDao`
    // take it, so it must be set before all of them.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceModule_ProvideApiServiceFactory.create(module, provideRetrofitProvider));
    this.firebaseRxAuthProvider = FirebaseRxAuth_Factory.create(provideContextProvider, provideUiSchedulerProvider);
    // Unscoped network observable from the utils module. The authenticator, `PlaylistsDao`,
    // `NotificationsTokenDao` and `SoundEffectsDao` receive it.
    this.networkObservableProvider = NetworkUtilsModule_NetworkObservableProviderFactory.create(module1, provideContextProvider);
    this.firebaseAuthenticatorProvider = DoubleCheck.provider(FirebaseAuthenticator_Factory.create(provideApiServiceProvider, userPreferencesProvider, provideNetworkSchedulerProvider, firebaseRxAuthProvider, networkObservableProvider));
    // The session node dao reads the authenticator and user preferences. Being scoped, it gives
    // the session manager one shared dao.
    this.firebaseAudioSessionNodeDaoProvider = DoubleCheck.provider(FirebaseAudioSessionNodeDao_Factory.create(firebaseAuthenticatorProvider, userPreferencesProvider));
    this.firebaseAudioSessionManagerProvider = DoubleCheck.provider(FirebaseAudioSessionManager_Factory.create(appPreferencesProvider, mediaSessionHolderProvider, networkStatusManagerProvider, firebaseAudioSessionNodeDaoProvider, provideNetworkSchedulerProvider, provideUiSchedulerProvider));
    this.downloadSettingsProvider = DoubleCheck.provider(MusicDownloadManagerModule_DownloadSettingsFactory.create(module11, provideContextProvider));
    // An unscoped view over app preferences, later given to the download manager.
    this.playlistPreferencesProvider = MusicDownloadManagerModule_PlaylistPreferencesFactory.create(module11, appPreferencesProvider);
    this.getCacheProvider = DoubleCheck.provider(DatabaseModule_GetCacheProviderFactory.create(module3, provideContextProvider, provideGsonProvider));
    // Assigned here because `LocalMusicBpmDao`, two lines down, is its first consumer. The audio
    // player also takes it.
    this.provideComputationSchedulerProvider = DoubleCheck.provider(SchedulersModule_ProvideComputationSchedulerFactory.create(module2));
    // Has no inputs. `LocalMusicBpmDao` and `LocalMusicDao` both receive this same scoped provider
    // and so share one bridge object.
    this.localMusicDaoBridgeProvider = DoubleCheck.provider(LocalMusicDaoBridge_Factory.create());
    // `AudioAnalyzer_Factory.create()` is passed inline and not wrapped, so this component does
    // not cache an analyzer. The BPM dao must precede `LocalMusicDao`, which depends on it.
    this.localMusicBpmDaoProvider = DoubleCheck.provider(LocalMusicBpmDao_Factory.create(getCacheProvider, provideComputationSchedulerProvider, provideUiSchedulerProvider, AudioAnalyzer_Factory.create(), localMusicDaoBridgeProvider));
    // Takes the BPM dao and the bridge together with app preferences, the cache and both
    // schedulers. The media store watcher and `PlaylistsDao` depend on it.
    this.localMusicDaoProvider = DoubleCheck.provider(LocalMusicDao_Factory.create(provideContextProvider, localMusicBpmDaoProvider, localMusicDaoBridgeProvider, appPreferencesProvider, getCacheProvider, provideUiSchedulerProvider, provideNetworkSchedulerProvider));
    // An unscoped change manager over app preferences. `PlaylistsDao` is the consumer on the next
    // line.
    this.playlistChangesManagerProvider = PlaylistChangesManager_Factory.create(appPreferencesProvider);
    // `PlaylistsDao` has eleven inputs, including both local music daos, analytics and the change
    // manager, so it comes after all of them. The download manager depends on it.
    this.playlistsDaoProvider = DoubleCheck.provider(PlaylistsDao_Factory.create(provideApiServiceProvider, provideNetworkSchedulerProvider, provideUiSchedulerProvider, getCacheProvider, localMusicDaoProvider, localMusicBpmDaoProvider, userPreferencesProvider, appPreferencesProvider, networkObservableProvider, analyticsProvider, playlistChangesManagerProvider));
    this.fetchProvider = DoubleCheck.provider(MusicDownloadManagerModule_FetchFactory.create(module11, provideContextProvider));
    // Unscoped, but the provider it wraps is the scoped `fetchProvider`, so the `Fetch` underneath
    // is the shared one.
    this.rxFetchProvider = MusicDownloadManagerModule_RxFetchFactory.create(module11, fetchProvider);
    // Scoped music URI daos, shared by the song URL fetcher and the Exo URI provider.
    this.musicUriDaosProvider = DoubleCheck.provider(MusicUriDaos_Factory.create(provideApiServiceProvider, provideNetworkSchedulerProvider, provideUiSchedulerProvider, appPreferencesProvider));
    this.songsUrlFetcherProvider = MusicDownloadManagerModule_SongsUrlFetcherFactory.create(module11, musicUriDaosProvider);
    // Needs only the download module, so nothing has to precede it but the module itself.
    this.permissionCheckerProvider = MusicDownloadManagerModule_PermissionCheckerFactory.create(module11);
    // The scoped logger is set before the download manager, the first of its four consumers.
    this.playerLoggerProvider = DoubleCheck.provider(AudioPlayerModule_PlayerLoggerFactory.create(module9));
    // The error handler, migrator and notification manager on these three lines are unscoped
    // inputs collected for the download manager.
    this.errorHandlerProvider = MusicDownloadManagerModule_ErrorHandlerFactory.create(module11, provideContextProvider);
    this.migratorProvider = MusicDownloadManagerModule_MigratorFactory.create(module11, appPreferencesProvider);
    this.musicDownloadNotificationManagerProvider = MusicDownloadNotificationManager_Factory.create(provideContextProvider);
    // Gathers thirteen providers besides the module, from context through the notification
    // manager, so every one of them must already be assigned. Because it is scoped, the later
    // consumers all share one download manager.
    this.downloadManagerProvider = DoubleCheck.provider(MusicDownloadManagerModule_DownloadManagerFactory.create(module11, provideContextProvider, downloadSettingsProvider, playlistPreferencesProvider, playlistsDaoProvider, rxFetchProvider, songsUrlFetcherProvider, permissionCheckerProvider, playerLoggerProvider, errorHandlerProvider, provideNetworkSchedulerProvider, provideUiSchedulerProvider, migratorProvider, musicDownloadNotificationManagerProvider));
    // Monitors downloads using app preferences and the shared download manager. It is scoped, so
    // one monitor exists per component.
    this.playlistDownloaderMonitorProvider = DoubleCheck.provider(PlaylistDownloaderMonitor_Factory.create(appPreferencesProvider, downloadManagerProvider));
    // Scoped token dao built from the main API service, user preferences, the network observable
    // and both schedulers.
    this.notificationsTokenDaoProvider = DoubleCheck.provider(NotificationsTokenDao_Factory.create(provideApiServiceProvider, userPreferencesProvider, networkObservableProvider, provideUiSchedulerProvider, provideNetworkSchedulerProvider));
    // Has no inputs; scoped so a single notifier is shared.
    this.foregroundNotifierProvider = DoubleCheck.provider(ForegroundNotifier_Factory.create());
    // Depends only on `LocalMusicDao`, which is assigned above.
    this.mediaStoreUriChangesWatcherProvider = DoubleCheck.provider(MediaStoreUriChangesWatcher_Factory.create(localMusicDaoProvider));
    // Unscoped URI provider built from the music URI daos and the download manager. Both the Exo
    // player and the custom cast player receive it.
    this.exoUriProvider = AudioPlayerModule_ExoUriProviderFactory.create(module9, musicUriDaosProvider, downloadManagerProvider);
    // The media source creator factory is passed inline. The player itself is not memoized here,
    // and the players manager receives this provider.
    this.myExoPlayerProvider = AudioPlayerModule_MyExoPlayerFactory.create(module9, provideContextProvider, exoUriProvider, DefaultMediaSourceCreator_Factory.create(), playerLoggerProvider, provideUiSchedulerProvider);
    this.castPlayerProvider = AudioPlayerModule_CastPlayerFactory.create(module9, provideContextProvider);
    // Wraps the unscoped cast player with the shared URI provider, the UI scheduler and context.
    this.myCastPlayerProvider = AudioPlayerModule_MyCastPlayerFactory.create(module9, castPlayerProvider, exoUriProvider, provideUiSchedulerProvider, provideContextProvider);
    // Unscoped auth dao over user preferences and the network scheduler. `SoundEffectsDao` is its
    // consumer.
    this.authDaoProvider = AuthDao_Factory.create(userPreferencesProvider, provideNetworkSchedulerProvider);
    // Scoped sound effects dao, and the only input of the effects URL provider on the next line.
    this.soundEffectsDaoProvider = DoubleCheck.provider(SoundEffectsDao_Factory.create(provideApiServiceProvider, provideNetworkSchedulerProvider, authDaoProvider, getCacheProvider, networkObservableProvider, provideContextProvider));
    this.effectsUrlProvider = AudioPlayerModule_EffectsUrlProviderFactory.create(module9, soundEffectsDaoProvider);
    // Unscoped manager combining the Exo player, the cast player, the effects URL provider and the
    // logger. The audio player takes it.
    this.playersManagerProvider = AudioPlayerModule_PlayersManagerFactory.create(module9, provideContextProvider, myExoPlayerProvider, myCastPlayerProvider, effectsUrlProvider, playerLoggerProvider);
    // Built from the Firebase audio session manager, which must already be wired.
    this.mediaAdminProvider = DoubleCheck.provider(MediaModule_MediaAdminFactory.create(module10, firebaseAudioSessionManagerProvider));
    // Scoped and backed by the shared download manager, so file lookups use the same manager as
    // downloads.
    this.musicFilesManagerProvider = DoubleCheck.provider(AudioPlayerModule_MusicFilesManagerFactory.create(module9, downloadManagerProvider));
    this.musicAccessibilityCheckerProvider = MusicAccessibilityChecker_Factory.create(downloadManagerProvider);
    // Wraps the accessibility checker from the previous line via the audio module. The audio
    // player receives this wrapped form.
    this.musicAccessibilityProvider = AudioPlayerModule_MusicAccessibilityFactory.create(module9, musicAccessibilityCheckerProvider);
    // The audio player's first `get()` walks the chain. It builds the players manager (Exo and
    // cast players, then effects), `MediaAdmin` via the Firebase session manager and
    // authenticator, and the files manager and accessibility via the download manager, then caches
    // the result.
    this.audioPlayerProvider = DoubleCheck.provider(AudioPlayerModule_AudioPlayerFactory.create(module9, provideContextProvider, provideUiSchedulerProvider, provideComputationSchedulerProvider, networkStatusManagerProvider, playersManagerProvider, mediaAdminProvider, musicFilesManagerProvider, musicAccessibilityProvider, playerLoggerProvider));
    // Scoped cast helper from context and analytics. No other binding here depends on it.
    this.googleCastProvider = DoubleCheck.provider(GoogleCast_Factory.create(provideContextProvider, analyticsProvider));
    // The database comes from context through `DatabaseModule`, and its dao on the next line is
    // derived from it.
    this.provideFenmeLioDbProvider = DoubleCheck.provider(DatabaseModule_ProvideFenmeLioDbFactory.create(module3, provideContextProvider));
    this.provideFenmeLioDbDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFenmeLioDbDaoFactory.create(module3, provideFenmeLioDbProvider));
    // Scoped rx dao over the database dao, the network scheduler and app preferences.
    this.fenmeLioDbRxDaoProvider = DoubleCheck.provider(FenmeLioDbRxDao_Factory.create(provideNetworkSchedulerProvider, provideFenmeLioDbDaoProvider, appPreferencesProvider));
    // The dispatcher provided by `AppModule` from context is scoped and is the one input of
    // `JobDispatcher` below.
    this.provideFirebaseJobDispatcherProvider = DoubleCheck.provider(AppModule_ProvideFirebaseJobDispatcherFactory.create(module7, provideContextProvider));
    // Wraps the scoped module-provided dispatcher, so every consumer of `jobDispatcherProvider`
    // shares one `JobDispatcher`.
    this.jobDispatcherProvider = DoubleCheck.provider(JobDispatcher_Factory.create(provideFirebaseJobDispatcherProvider));
  }

}
