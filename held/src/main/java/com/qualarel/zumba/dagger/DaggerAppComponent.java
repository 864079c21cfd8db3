/*
 * Implements AppComponent by holding one AudioPlayerModule instance and a javax.inject.Provider
 * for each object the component can supply. These cover networking (OkHttpClient, Retrofit, Gson,
 * interceptors, RxJava Schedulers), data-access objects, audio, cast and download services, and
 * preferences, plus a Factory for each activity and service subcomponent. Code that needs one of
 * these types calls get() on the matching field instead of building the object itself. Every field
 * except the module is non-final and starts as null, so each must be assigned before its get() is
 * first called.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import android.content.res.Resources;

import qualarel.com.zumbacommons.audio.AudioController;
import qualarel.com.zumbacommons.audio.AudioPlayer;
import qualarel.com.zumbacommons.audio.PlayersManager;
import qualarel.com.zumbacommons.audio.interfaces.FilesManager;
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin;
import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility;
import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider;
import qualarel.com.zumbacommons.audio.players.cast.MyCastPlayer;
import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer;
import qualarel.com.zumbacommons.audio.players.exo.MyExoPlayer;
import qualarel.com.zumbacommons.audio.utils.Logger;
import qualarel.com.zumbacommons.download.MusicDownloadManager;
import qualarel.com.zumbacommons.download.helpers.RxFetch;
import qualarel.com.zumbacommons.download.interfaces.DownloadErrorHandler;
import qualarel.com.zumbacommons.download.interfaces.MusicDownloadMigrator;
import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings;
import qualarel.com.zumbacommons.download.interfaces.PermissionChecker;
import qualarel.com.zumbacommons.download.interfaces.PlaylistPreferences;
import qualarel.com.zumbacommons.download.interfaces.SongsUrlFetcher;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.App;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.analytics.fenmelio.JobDispatcher;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.InterceptorsApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.api.interceptors.HeadersInterceptor;
import com.qualarel.zumba.api.interceptors.MaintenanceInterceptor;
import com.qualarel.zumba.api.interceptors.RefreshTokenInterceptor;
import com.qualarel.zumba.api.interceptors.UpdatableTLSInterceptor;
import com.qualarel.zumba.audio.AndroidAudioSession;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.FenmeLioAnalytics;
import com.qualarel.zumba.audio.MusicAccessibilityChecker;
import com.qualarel.zumba.audio.download.MusicDownloadNotificationManager;
import com.qualarel.zumba.audio.download.SoundEffectsDownloadManager;
import com.qualarel.zumba.audio.download.preview.DownloaderPresenter;
import com.qualarel.zumba.audio.players.exo.ExoUriProvider;
import com.qualarel.zumba.cast.CastController;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.cast.VideoCast;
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
import com.qualarel.zumba.dagger.modules.AudioPlayerModule;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dao.AuthDao;
import com.qualarel.zumba.dao.CategoriesDao;
import com.qualarel.zumba.dao.DeviceNameDao;
import com.qualarel.zumba.dao.FeaturedDao;
import com.qualarel.zumba.dao.ForegroundNotifier;
import com.qualarel.zumba.dao.HomeDao;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.LocalMusicDaoBridge;
import com.qualarel.zumba.dao.FenmeLioApiDao;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.MusicMigrationDao;
import com.qualarel.zumba.dao.MusicUriDaos;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import com.qualarel.zumba.dao.NotificationsTokenDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.favorite.FavoritesCache;
import com.qualarel.zumba.dao.favorite.MusicFavoriteDelegate;
import com.qualarel.zumba.dao.favorite.VideoFavoriteDelegate;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.database.FenmeLioDb;
import com.qualarel.zumba.database.dao.FenmeLioDbDao;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao;
import com.qualarel.zumba.firebase.FirebaseAudioSessionNodeDao;
import com.qualarel.zumba.firebase.FirebaseAuthenticator;
import com.qualarel.zumba.firebase.FirebaseRxAuth;
import com.qualarel.zumba.firebase.FirebaseUrgentNotificationDao;
import com.qualarel.zumba.image.ImageLoader;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.MaintenanceManager;
import com.qualarel.zumba.shortcuts.ShortcutsDao;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.utils.LogoutHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.categories.CTAErrorMapper;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.PlaylistDownloaderMonitor;
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesManager;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.player.VideoSession;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.gson.Gson;
import com.tonyodev.fetch2.Fetch;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import rx.Scheduler;

/**
 * Silences unchecked-conversion warnings for the whole class, so the compiler will not flag a
 * Provider assigned from a raw or differently typed value; a wrong element type would then show up
 * only as a ClassCastException where the provided object is used.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Being final, this must be assigned exactly once in every constructor. Unlike the fields below
   * it is the module object itself, not a Provider, so its methods can be called directly without
   * a get() step.
   */
  private final AudioPlayerModule audioPlayerModule;

  /**
   * Like every Provider field from here to the end of the class, this is non-final and null until
   * assigned; calling get() on it earlier throws NullPointerException.
   */
  private Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  private Provider<HeadersInterceptor> headersInterceptorProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<NetworkObservableProvider> networkObservableProvider;

  private Provider<FirebaseRxAuth> firebaseRxAuthProvider;

  private Provider<MaintenanceManager> maintenanceManagerProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<FenmeLioDbRxDao> fenmeLioDbRxDaoProvider;

  /**
   * The database, its plain DAO and its Rx DAO each have their own Provider, so a consumer asks
   * for whichever of the three it needs rather than reaching one through another.
   */
  private Provider<FenmeLioDbDao> provideFenmeLioDbDaoProvider;

  private Provider<FenmeLioDb> provideFenmeLioDbProvider;

  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Context and Resources come from separate Providers (see provideResourceProvider), so code
   * needing only Resources does not have to hold a Context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideCacheProvider;

  /**
   * Typed as a plain String, so any Provider<String> would type-check here; only the field name
   * marks it as the user agent, and swapping it with another string provider would compile without
   * complaint.
   */
  private Provider<String> provideUserAgentProvider;

  private Provider<UpdatableTLSInterceptor> updatableTLSInterceptorProvider;

  /**
   * Typed as the general okhttp3 Interceptor, unlike the neighbouring interceptor fields, which
   * use their concrete classes; anything implementing Interceptor fits.
   */
  private Provider<Interceptor> provideOk2CurlInterceptorProvider;

  /**
   * This field, provideNetworkSchedulerProvider and provideUiSchedulerProvider all share the type
   * Provider<Scheduler>. The type cannot tell them apart, so choosing the wrong field compiles yet
   * runs work on a different Scheduler.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  /**
   * A second Provider<OkHttpClient> exists (providePicassoOkHttpClientProvider); the two are told
   * apart only by name, so check which one a consumer needs before changing either.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<OkHttpClient> providePicassoOkHttpClientProvider;

  /**
   * Supplies the App object itself, the application-level type imported from the app's root
   * package.
   */
  private Provider<App> appProvider;

  private Provider<ForegroundNotifier> foregroundNotifierProvider;

  private Provider<PlayersManager> playersManagerProvider;

  /**
   * Each field of this kind supplies the Factory nested in a subcomponent type declared inside an
   * ActivityModule_ or ServiceModule_ class; one field exists per such subcomponent.
   */
  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  /**
   * The module class is named ActivityModule_VidoePlayerActivity while its nested type is
   * VideoPlayerActivitySubcomponent, so a text search for one spelling will not find the other.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  /**
   * A service subcomponent factory listed among the activity ones; it comes from
   * ServiceModule_AudioService rather than an ActivityModule_ class.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  /**
   * AudioPlayer and PlayersManager both come from the shared commons audio package.
   */
  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<DeviceNameDao> deviceNameDaoProvider;

  private Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private Provider<HomeDao> homeDaoProvider;

  private Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private Provider<TrendingMusicDao> trendingMusicDaoProvider;

  private Provider<PlaylistPreferences> playlistPreferencesProvider;

  /**
   * The field name differs from its type, SoundEffectUriProvider; search by type rather than by
   * field name when tracing where it is used.
   */
  private Provider<SoundEffectUriProvider> effectsUrlProvider;

  private Provider<SoundEffectsDownloadManager> soundEffectsDownloadManagerProvider;

  /**
   * AndroidAudioSession and AudioSession (audioSessionProvider) have separate Providers, so a
   * consumer can ask for the concrete class or the other type independently.
   */
  private Provider<AndroidAudioSession> androidAudioSessionProvider;

  private Provider<MediaAdmin> mediaAdminProvider;

  private Provider<DownloaderPresenter> downloaderPresenterProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  private Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  /**
   * Named controllerProvider but typed AudioController from the commons audio package.
   */
  private Provider<AudioController> controllerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  /**
   * MyCastPlayer here and CustomCastPlayer in castPlayerProvider are distinct types with separate
   * Providers; the field named castPlayerProvider supplies the CustomCastPlayer one.
   */
  private Provider<MyCastPlayer> myCastPlayerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<FenmeLioAnalytics> fenmeLioAnalyticsProvider;

  private Provider<AuthDao> authDaoProvider;

  private Provider<MyExoPlayer> myExoPlayerProvider;

  private Provider<CustomCastPlayer> castPlayerProvider;

  /**
   * Supplies the Logger from the commons audio utils package; the field name adds "player"
   * although the type does not.
   */
  private Provider<Logger> playerLoggerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<FenmeLioApiDao> fenmeLioApiDaoProvider;

  /**
   * Fetch here and RxFetch in rxFetchProvider are separate Providers for two different types.
   */
  private Provider<Fetch> fetchProvider;

  private Provider<PlaylistChangesManager> playlistChangesManagerProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  /**
   * Another activity subcomponent factory, from ActivityModule_AdjustTempoActivity.
   */
  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<AllVideosDao> allVideosDaoProvider;

  private Provider<CTAErrorMapper> cTAErrorMapperProvider;

  private Provider<CastController> castControllerProvider;

  /**
   * The module is ServiceModule_CastService but the nested type is
   * CastRemoteDisplayServiceSubcomponent, so the two names differ.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<CategoriesDao> categoriesDaoProvider;

  /**
   * Named downloadManagerProvider but supplies MusicDownloadManager from the commons download
   * package.
   */
  private Provider<MusicDownloadManager> downloadManagerProvider;

  /**
   * Named for settings but typed MusicStorageSettings, imported from the commons download
   * interfaces package.
   */
  private Provider<MusicStorageSettings> downloadSettingsProvider;

  /**
   * Supplies DownloadErrorHandler from the commons download interfaces package, as do
   * migratorProvider, permissionCheckerProvider, songsUrlFetcherProvider and
   * playlistPreferencesProvider for their types.
   */
  private Provider<DownloadErrorHandler> errorHandlerProvider;

  private Provider<ExoUriProvider> exoUriProvider;

  private Provider<FeaturedDao> featuredDaoProvider;

  private Provider<FirebaseAudioSessionNodeDao> firebaseAudioSessionNodeDaoProvider;

  private Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;

  /**
   * The module is ServiceModule_FirebaseInstanceService while the nested type is
   * FirebaseInstanceIDServiceSubcomponent.
   */
  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<FirebaseUrgentNotificationDao> firebaseUrgentNotificationDaoProvider;

  /**
   * Named getCacheProvider but supplies CacheProvider from the api cache package; the okhttp3
   * Cache comes from provideCacheProvider instead.
   */
  private Provider<CacheProvider> getCacheProvider;

  private Provider<GoogleCast> googleCastProvider;

  /**
   * Typed as a plain java.io.File, so only the field name marks it as the HTTP cache directory.
   */
  private Provider<File> httpCacheDirProvider;

  /**
   * JobDispatcher here is the app's own analytics type; the FirebaseJobDispatcher from the
   * firebase jobdispatcher library has its own field, provideFirebaseJobDispatcherProvider.
   */
  private Provider<JobDispatcher> jobDispatcherProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  /**
   * LocalMusicDaoBridge and LocalMusicDao (next field) are separate types with separate Providers,
   * as is LocalMusicBpmDao above.
   */
  private Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider;

  private Provider<LocalMusicDao> localMusicDaoProvider;

  private Provider<LogoutHelper> logoutHelperProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  /**
   * Service subcomponent factory from ServiceModule_FenmeLioJobService, separate from the
   * FenmeLioDb and FenmeLioApiDao providers.
   */
  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<MusicDownloadMigrator> migratorProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * MusicAccessibilityChecker here and MusicAccessibility in the next field are different types,
   * each with its own Provider; a consumer picks one by the type it declares.
   */
  private Provider<MusicAccessibilityChecker> musicAccessibilityCheckerProvider;

  private Provider<MusicAccessibility> musicAccessibilityProvider;

  private Provider<MusicDownloadNotificationManager> musicDownloadNotificationManagerProvider;

  private Provider<MusicFavoriteDelegate> musicFavoriteDelegateProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  /**
   * Named musicFilesManagerProvider but typed FilesManager from the commons audio interfaces
   * package.
   */
  private Provider<FilesManager> musicFilesManagerProvider;

  /**
   * Activity subcomponent factory from ActivityModule_MusicMigrationActivity; MusicMigrationDao
   * and MusicDownloadMigrator have their own Providers.
   */
  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<MusicMigrationDao> musicMigrationDaoProvider;

  private Provider<MusicUriDaos> musicUriDaosProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<NotificationsTokenDao> notificationsTokenDaoProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;

  private Provider<PlaylistDownloaderMonitor> playlistDownloaderMonitorProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  /**
   * Supplies PlaylistEditAnimationParams, imported from the app's singleton package.
   */
  private Provider<PlaylistEditAnimationParams> provideAnimationParamsProvider;

  /**
   * ApiService and InterceptorsApiService (provideInterceptorsApiServiceApiServiceProvider) are
   * different types with separate Providers.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<FirebaseJobDispatcher> provideFirebaseJobDispatcherProvider;

  private Provider<InterceptorsApiService> provideInterceptorsApiServiceApiServiceProvider;

  /**
   * Two Provider<FavoritesCache> fields exist, this one and provideVideoFavsCacheProvider; only
   * the names separate the music and video caches, so mixing them up still compiles.
   */
  private Provider<FavoritesCache> provideMusicFavsCacheProvider;

  private Provider<Resources> provideResourceProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<FavoritesCache> provideVideoFavsCacheProvider;

  private Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider;

  private Provider<RxFetch> rxFetchProvider;

  /**
   * Supplies ShortcutsDao from the app's shortcuts package.
   */
  private Provider<ShortcutsDao> shortcutsDaoProvider;

  private Provider<SongsUrlFetcher> songsUrlFetcherProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  private Provider<VideoCast> videoCastProvider;

  /**
   * The favorite delegate and the favorites DAO for video have separate Providers, as do their
   * music counterparts musicFavoriteDelegateProvider and musicFavoritesDaoProvider.
   */
  private Provider<VideoFavoriteDelegate> videoFavoriteDelegateProvider;

  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  /**
   * VideoSession, like VideoPlaylistHolder earlier, comes from the app's video view packages.
   */
  private Provider<VideoSession> videoSessionProvider;

  /**
   * Activity subcomponent factory from ActivityModule_WhatsNewTipsActivity, distinct from the
   * PlaylistTipsActivity and TipActivity factories declared earlier.
   */
  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;
}
