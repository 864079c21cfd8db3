/*
 * Builds the app's dependency graph for Dagger: each Provider field is a factory for one type, and
 * most are wrapped in DoubleCheck so that the first get() builds the object and later calls return
 * that same object. initialize2 assigns the second group of these fields, passing providers that
 * already exist into each factory's create call, so the order of assignment follows the
 * dependencies. Building a provider does not build its object; objects are built when get() is
 * called. inject(App) then copies values or lazy handles from these providers into the App, and
 * LogoutServiceSubcomponentImpl handles injection for LogoutService.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import android.content.res.Resources;

import qualarel.com.zumbacommons.audio.AudioController;
import qualarel.com.zumbacommons.audio.AudioPlayer;
import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility;
import qualarel.com.zumbacommons.download.MusicDownloadManager;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.App;
import com.qualarel.zumba.App_MembersInjector;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.analytics.fenmelio.JobDispatcher;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.audio.AndroidAudioSession;
import com.qualarel.zumba.audio.AndroidAudioSession_Factory;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.AudioSession_Factory;
import com.qualarel.zumba.audio.FenmeLioAnalytics;
import com.qualarel.zumba.audio.FenmeLioAnalytics_Factory;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule;
import com.qualarel.zumba.audio.download.SoundEffectsDownloadManager;
import com.qualarel.zumba.audio.download.SoundEffectsDownloadManager_Factory;
import com.qualarel.zumba.audio.download.preview.DownloaderPresenter;
import com.qualarel.zumba.audio.download.preview.DownloaderPresenter_Factory;
import com.qualarel.zumba.cast.CastController;
import com.qualarel.zumba.cast.CastController_Factory;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.cast.VideoCast;
import com.qualarel.zumba.cast.VideoCast_Factory;
import com.qualarel.zumba.dagger.modules.AndroidModule;
import com.qualarel.zumba.dagger.modules.AndroidModule_ProvideResourceFactory;
import com.qualarel.zumba.dagger.modules.ApiServiceModule;
import com.qualarel.zumba.dagger.modules.AppModule;
import com.qualarel.zumba.dagger.modules.AppModule_ProvideAnimationParamsFactory;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_ControllerFactory;
import com.qualarel.zumba.dagger.modules.DaoModule;
import com.qualarel.zumba.dagger.modules.DaoModule_ProvideMusicFavsCacheFactory;
import com.qualarel.zumba.dagger.modules.DaoModule_ProvideUserDaoFactory;
import com.qualarel.zumba.dagger.modules.DaoModule_ProvideVideoFavsCacheFactory;
import com.qualarel.zumba.dagger.modules.DatabaseModule;
import com.qualarel.zumba.dagger.modules.MediaModule;
import com.qualarel.zumba.dagger.modules.NetworkModule;
import com.qualarel.zumba.dagger.modules.NetworkModule_ProvidePicassoOkHttpClientFactory;
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule;
import com.qualarel.zumba.dagger.modules.SchedulersModule;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.UtilsModule;
import com.qualarel.zumba.dagger.modules.UtilsModule_ProvideImageHelperFactory;
import com.qualarel.zumba.dao.AuthDao;
import com.qualarel.zumba.dao.CategoriesDao;
import com.qualarel.zumba.dao.CategoriesDao_Factory;
import com.qualarel.zumba.dao.DeviceNameDao;
import com.qualarel.zumba.dao.DeviceNameDao_Factory;
import com.qualarel.zumba.dao.FeaturedDao;
import com.qualarel.zumba.dao.FeaturedDao_Factory;
import com.qualarel.zumba.dao.ForegroundNotifier;
import com.qualarel.zumba.dao.HomeDao;
import com.qualarel.zumba.dao.HomeDao_Factory;
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.FenmeLioApiDao;
import com.qualarel.zumba.dao.FenmeLioApiDao_Factory;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.MusicCategoryDao_Factory;
import com.qualarel.zumba.dao.MusicMigrationDao;
import com.qualarel.zumba.dao.MusicMigrationDao_Factory;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos_Factory;
import com.qualarel.zumba.dao.NotificationsTokenDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.TrendingMusicDao_Factory;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserConfigDao_Factory;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VideoCategoryDao_Factory;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.VolumesDao_Factory;
import com.qualarel.zumba.dao.favorite.FavoritesCache;
import com.qualarel.zumba.dao.favorite.MusicFavoriteDelegate;
import com.qualarel.zumba.dao.favorite.MusicFavoriteDelegate_Factory;
import com.qualarel.zumba.dao.favorite.VideoFavoriteDelegate;
import com.qualarel.zumba.dao.favorite.VideoFavoriteDelegate_Factory;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao_Factory;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.music.ZinMusicDao_Factory;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.AllVideosDao_Factory;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao_Factory;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao;
import com.qualarel.zumba.firebase.FirebaseAuthenticator;
import com.qualarel.zumba.firebase.FirebaseUrgentNotificationDao;
import com.qualarel.zumba.firebase.FirebaseUrgentNotificationDao_Factory;
import com.qualarel.zumba.image.ImageLoader;
import com.qualarel.zumba.image.ImageLoader_Factory;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager_Factory;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shortcuts.ShortcutsDao;
import com.qualarel.zumba.shortcuts.ShortcutsDao_Factory;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.categories.CTAErrorMapper;
import com.qualarel.zumba.view.categories.CTAErrorMapper_Factory;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationController_Factory;
import com.qualarel.zumba.view.playlist.PlaylistDownloaderMonitor;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.VideoPlaylistHolder_Factory;
import com.qualarel.zumba.view.video.player.VideoSession;
import com.qualarel.zumba.view.video.player.VideoSession_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import rx.Scheduler;

/**
 * Implements AppComponent with one Provider field per dependency. The fields are not final because
 * they are assigned in initialization steps after the object exists. Scheduler and FavoritesCache
 * each have more than one field of the same type, told apart only by which module method supplies
 * them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AllVideosDao> allVideosDaoProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AndroidAudioSession> androidAudioSessionProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<AuthDao> authDaoProvider;

  private Provider<CTAErrorMapper> cTAErrorMapperProvider;

  private Provider<CastController> castControllerProvider;

  private Provider<CategoriesDao> categoriesDaoProvider;

  private Provider<AudioController> controllerProvider;

  private Provider<DeviceNameDao> deviceNameDaoProvider;

  private Provider<MusicDownloadManager> downloadManagerProvider;

  private Provider<DownloaderPresenter> downloaderPresenterProvider;

  private Provider<FeaturedDao> featuredDaoProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;

  private Provider<FirebaseUrgentNotificationDao> firebaseUrgentNotificationDaoProvider;

  private Provider<ForegroundNotifier> foregroundNotifierProvider;

  /**
   * Passed to ZinMusicDao, ShortcutsDao, UserDao, AllVideosDao, both favorites DAOs, HomeDao,
   * FeaturedDao and CategoriesDao, so a change to how it is provided affects all of them at once.
   */
  private Provider<CacheProvider> getCacheProvider;

  private Provider<GoogleCast> googleCastProvider;

  private Provider<HomeDao> homeDaoProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<JobDispatcher> jobDispatcherProvider;

  private Provider<LocalMusicDao> localMusicDaoProvider;

  private Provider<FenmeLioAnalytics> fenmeLioAnalyticsProvider;

  private Provider<FenmeLioApiDao> fenmeLioApiDaoProvider;

  private Provider<FenmeLioDbRxDao> fenmeLioDbRxDaoProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<MusicAccessibility> musicAccessibilityProvider;

  private Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private Provider<MusicFavoriteDelegate> musicFavoriteDelegateProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<MusicMigrationDao> musicMigrationDaoProvider;

  private Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkObservableProvider> networkObservableProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<NotificationsTokenDao> notificationsTokenDaoProvider;

  private Provider<PlaylistDownloaderMonitor> playlistDownloaderMonitorProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<PlaylistEditAnimationParams> provideAnimationParamsProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<Cache> provideCacheProvider;

  /**
   * Three fields share the type Provider<Scheduler>, so each create call picks one only by
   * argument position. Swapping two of them still compiles but gives a DAO the wrong scheduler.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * The music and video favorites each get their own FavoritesCache field. The music delegate
   * reads this one and the video delegate reads the video one.
   */
  private Provider<FavoritesCache> provideMusicFavsCacheProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<OkHttpClient> providePicassoOkHttpClientProvider;

  private Provider<Resources> provideResourceProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<FavoritesCache> provideVideoFavsCacheProvider;

  private Provider<ShortcutsDao> shortcutsDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<SoundEffectsDownloadManager> soundEffectsDownloadManagerProvider;

  private Provider<TrendingMusicDao> trendingMusicDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<VideoCast> videoCastProvider;

  private Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private Provider<VideoFavoriteDelegate> videoFavoriteDelegateProvider;

  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<VideoSession> videoSessionProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  /**
   * Assigns the second group of provider fields. Every Provider field read here but not assigned
   * here, such as fenmeLioDbRxDaoProvider, jobDispatcherProvider, audioPlayerProvider and
   * provideApiServiceProvider, must already be set before this runs. Each create call receives the
   * field's current value, and a field that is still null at that moment stays null inside that
   * factory even if it is assigned later.
   */
  private void initialize2(ApiServiceModule apiServiceModuleParam,
      final NetworkUtilsModule networkUtilsModuleParam, SchedulersModule schedulersModuleParam,
      final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
      final AndroidModule androidModuleParam, final DaoModule daoModuleParam,
      AppModule appModuleParam, final UtilsModule utilsModuleParam,
      final AudioPlayerModule audioPlayerModuleParam, final MediaModule mediaModuleParam,
      final MusicDownloadManagerModule musicDownloadManagerModuleParam, App app) {
    // DoubleCheck.provider memoizes the first get() result in a thread-safe way. From then on,
    // every consumer in this component shares one FenmeLioAnalytics.
    this.fenmeLioAnalyticsProvider = DoubleCheck.provider(FenmeLioAnalytics_Factory.create(fenmeLioDbRxDaoProvider,
        jobDispatcherProvider));
    // Must come after fenmeLioAnalyticsProvider is assigned just above. Moving it earlier would
    // hand the factory a null provider for media-play analytics.
    this.audioSessionProvider = DoubleCheck.provider(AudioSession_Factory.create(audioPlayerProvider,
        provideContextProvider, userPreferencesProvider, mediaSessionHolderProvider, playlistsDaoProvider,
        googleCastProvider, provideUiSchedulerProvider, musicAccessibilityProvider,
        networkStatusManagerProvider, fenmeLioAnalyticsProvider, analyticsProvider));
    // Takes no providers, so it can sit anywhere in this method; DoubleCheck still limits it to
    // one NavigationController per component.
    this.navigationControllerProvider = DoubleCheck.provider(NavigationController_Factory.create());
    this.miniPlayerVisibilityManagerProvider = DoubleCheck.provider(MiniPlayerVisibilityManager_Factory.create());
    // Must stay above downloaderPresenterProvider, which receives this field at create time and
    // would otherwise capture null.
    this.zinMusicDaoProvider = DoubleCheck.provider(ZinMusicDao_Factory.create(provideApiServiceProvider,
        appPreferencesProvider, localMusicDaoProvider, userPreferencesProvider, provideNetworkSchedulerProvider,
        networkObservableProvider, getCacheProvider));
    // Reads playlistsDaoProvider and userPreferencesProvider, which this method does not assign,
    // so both must already be set.
    this.shortcutsDaoProvider = DoubleCheck.provider(ShortcutsDao_Factory.create(playlistsDaoProvider,
        provideContextProvider, provideComputationSchedulerProvider, getCacheProvider, userPreferencesProvider));
    // The two favorites caches use the same daoModuleParam but separate DoubleCheck wrappers, so
    // each memoizes its own result. Both must be assigned before the favorite delegates below that
    // read them.
    this.provideMusicFavsCacheProvider = DoubleCheck.provider(DaoModule_ProvideMusicFavsCacheFactory.create(daoModuleParam));
    this.provideVideoFavsCacheProvider = DoubleCheck.provider(DaoModule_ProvideVideoFavsCacheFactory.create(daoModuleParam));
    // The order of scheduler arguments follows each factory's create signature, not a common
    // order. VolumesDao takes UI then network, while MusicCategoryDao takes network then UI. Check
    // the signature before reordering.
    this.volumesDaoProvider = DoubleCheck.provider(VolumesDao_Factory.create(provideApiServiceProvider,
        provideUiSchedulerProvider, provideNetworkSchedulerProvider));
    this.musicCategoryDaoProvider = DoubleCheck.provider(MusicCategoryDao_Factory.create(provideNetworkSchedulerProvider,
        provideUiSchedulerProvider, provideApiServiceProvider));
    this.videoCategoryDaoProvider = DoubleCheck.provider(VideoCategoryDao_Factory.create(provideNetworkSchedulerProvider,
        provideUiSchedulerProvider, provideApiServiceProvider));
    this.musicMigrationDaoProvider = DoubleCheck.provider(MusicMigrationDao_Factory.create(provideNetworkSchedulerProvider,
        authDaoProvider, provideUiSchedulerProvider, provideApiServiceProvider));
    // Module-method factories here always take the module instance first, and then the providers
    // the method needs.
    this.provideUserDaoProvider = DoubleCheck.provider(DaoModule_ProvideUserDaoFactory.create(daoModuleParam,
        provideApiServiceProvider, provideUiSchedulerProvider, provideNetworkSchedulerProvider,
        getCacheProvider));
    this.allVideosDaoProvider = DoubleCheck.provider(AllVideosDao_Factory.create(provideApiServiceProvider,
        userPreferencesProvider, appPreferencesProvider, provideNetworkSchedulerProvider,
        networkObservableProvider, getCacheProvider));
    // Must come before imageLoaderProvider, which is built from this Resources provider.
    this.provideResourceProvider = DoubleCheck.provider(AndroidModule_ProvideResourceFactory.create(androidModuleParam,
        provideContextProvider));
    // No DoubleCheck wrapper, so every get() builds a new ImageLoader. SoundEffectsDownloadManager
    // and AndroidAudioSession are each memoized, so they end up holding separate ImageLoader
    // instances.
    this.imageLoaderProvider = ImageLoader_Factory.create(provideResourceProvider);
    // soundEffectsDaoProvider is not assigned in this method and must already be set.
    // imageLoaderProvider was assigned just above.
    this.soundEffectsDownloadManagerProvider = DoubleCheck.provider(SoundEffectsDownloadManager_Factory.create(provideContextProvider,
        provideNetworkSchedulerProvider, appPreferencesProvider, imageLoaderProvider, soundEffectsDaoProvider));
    this.userConfigDaoProvider = DoubleCheck.provider(UserConfigDao_Factory.create(provideApiServiceProvider,
        provideNetworkSchedulerProvider));
    this.firebaseUrgentNotificationDaoProvider = DoubleCheck.provider(FirebaseUrgentNotificationDao_Factory.create(firebaseAuthenticatorProvider,
        userPreferencesProvider));
    this.provideImageHelperProvider = DoubleCheck.provider(UtilsModule_ProvideImageHelperFactory.create(utilsModuleParam,
        provideContextProvider));
    // Uses provideMusicFavsCacheProvider, which is assigned above. MusicFavoritesDao must follow
    // because it takes this delegate's provider.
    this.musicFavoriteDelegateProvider = DoubleCheck.provider(MusicFavoriteDelegate_Factory.create(provideApiServiceProvider,
        analyticsProvider, authDaoProvider, networkObservableProvider, provideMusicFavsCacheProvider,
        provideNetworkSchedulerProvider, provideUiSchedulerProvider));
    // Gets the delegate as a Provider, not an instance, so the delegate is built only when
    // MusicFavoritesDao first needs it.
    this.musicFavoritesDaoProvider = DoubleCheck.provider(MusicFavoritesDao_Factory.create(localMusicDaoProvider,
        provideApiServiceProvider, musicFavoriteDelegateProvider, userPreferencesProvider,
        provideNetworkSchedulerProvider, networkObservableProvider, getCacheProvider));
    // Same pattern as the music delegate, with the video favorites cache. It must come before
    // videoFavoritesDaoProvider, which receives it.
    this.videoFavoriteDelegateProvider = DoubleCheck.provider(VideoFavoriteDelegate_Factory.create(provideApiServiceProvider,
        analyticsProvider, authDaoProvider, networkObservableProvider, provideVideoFavsCacheProvider,
        provideNetworkSchedulerProvider, provideUiSchedulerProvider));
    this.videoFavoritesDaoProvider = DoubleCheck.provider(VideoFavoritesDao_Factory.create(provideApiServiceProvider,
        videoFavoriteDelegateProvider, userPreferencesProvider, appPreferencesProvider,
        provideNetworkSchedulerProvider, networkObservableProvider, getCacheProvider));
    this.videoPlaylistHolderProvider = DoubleCheck.provider(VideoPlaylistHolder_Factory.create());
    // Must come before featuredDaoProvider, which takes homeDaoProvider as an argument.
    this.homeDaoProvider = DoubleCheck.provider(HomeDao_Factory.create(provideNetworkSchedulerProvider,
        provideApiServiceProvider, getCacheProvider, networkObservableProvider));
    this.featuredDaoProvider = DoubleCheck.provider(FeaturedDao_Factory.create(provideApiServiceProvider,
        networkObservableProvider, provideNetworkSchedulerProvider, authDaoProvider, homeDaoProvider,
        getCacheProvider));
    this.categoriesDaoProvider = DoubleCheck.provider(CategoriesDao_Factory.create(provideApiServiceProvider,
        getCacheProvider, authDaoProvider, provideNetworkSchedulerProvider, networkObservableProvider));
    this.trendingMusicDaoProvider = DoubleCheck.provider(TrendingMusicDao_Factory.create(provideNetworkSchedulerProvider,
        networkObservableProvider, authDaoProvider, provideApiServiceProvider));
    // provideGsonProvider must already be set. Otherwise the mapper factory captures null and
    // fails on its first get().
    this.cTAErrorMapperProvider = DoubleCheck.provider(CTAErrorMapper_Factory.create(provideGsonProvider));
    this.provideAnimationParamsProvider = DoubleCheck.provider(AppModule_ProvideAnimationParamsFactory.create(appModuleParam));
    // mediaSessionHolderProvider and firebaseAudioSessionManagerProvider come from outside this
    // method. The same media session holder provider is also passed to audioSessionProvider above.
    this.videoSessionProvider = DoubleCheck.provider(VideoSession_Factory.create(mediaSessionHolderProvider,
        firebaseAudioSessionManagerProvider));
    // Unscoped, so VideoCast receives a provider that builds a new CastController on each get(),
    // even though VideoCast itself is memoized.
    this.castControllerProvider = CastController_Factory.create(googleCastProvider);
    this.videoCastProvider = DoubleCheck.provider(VideoCast_Factory.create(googleCastProvider, analyticsProvider,
        castControllerProvider));
    // Uses the provideCacheProvider (OkHttp Cache) field, which is separate from getCacheProvider
    // used by the DAOs above.
    this.providePicassoOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidePicassoOkHttpClientFactory.create(networkModuleParam,
        provideCacheProvider));
    // downloadManagerProvider must already be set, and zinMusicDaoProvider is assigned earlier in
    // this method.
    this.downloaderPresenterProvider = DoubleCheck.provider(DownloaderPresenter_Factory.create(downloadManagerProvider,
        zinMusicDaoProvider, appPreferencesProvider, provideUiSchedulerProvider));
    this.musicWaveformUrlDaosProvider = DoubleCheck.provider(MusicWaveformUrlDaos_Factory.create(provideApiServiceProvider,
        provideNetworkSchedulerProvider));
    // Not wrapped in DoubleCheck, so the module's controller method runs again on every get(),
    // using whatever audioPlayerProvider returns.
    this.controllerProvider = AudioPlayerModule_ControllerFactory.create(audioPlayerModuleParam, audioPlayerProvider);
    // Depends on audioSessionProvider and controllerProvider, both assigned earlier in this
    // method. Moving this line above either one would capture a null provider.
    this.androidAudioSessionProvider = DoubleCheck.provider(AndroidAudioSession_Factory.create(audioSessionProvider,
        controllerProvider, provideContextProvider, imageLoaderProvider, provideUiSchedulerProvider));
    this.deviceNameDaoProvider = DoubleCheck.provider(DeviceNameDao_Factory.create(provideContextProvider,
        provideNetworkSchedulerProvider, provideUiSchedulerProvider));
    // Unrelated to fenmeLioAnalyticsProvider at the top of the method, so its position here is
    // free.
    this.fenmeLioApiDaoProvider = DoubleCheck.provider(FenmeLioApiDao_Factory.create(provideNetworkSchedulerProvider,
        provideApiServiceProvider));
  }

  /**
   * Ignores injectApp's return value, which CanIgnoreReturnValue permits.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the framework's Android injector first, then the App's own members. It returns the same
   * instance it was given.
   */
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Calls get() right away, so AppPreferences and its dependencies are built while the App is
    // being injected.
    App_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    // DoubleCheck.lazy hands the App a Lazy, so FirebaseAudioSessionManager is built only on the
    // App's first get(), and later calls return that same object.
    App_MembersInjector.injectSwitchDevicesManager(instance, DoubleCheck.lazy(firebaseAudioSessionManagerProvider));
    // Uses the same lazy pattern, so building the playlist download monitor is put off until the
    // App first needs it.
    App_MembersInjector.injectMonitor(instance, DoubleCheck.lazy(playlistDownloaderMonitorProvider));
    App_MembersInjector.injectNotificationsTokenDao(instance, DoubleCheck.lazy(notificationsTokenDaoProvider));
    // Uses the same lazy pattern. MusicDownloadManager is built only on first use, through the
    // downloadManagerProvider that DownloaderPresenter also uses.
    App_MembersInjector.injectMusicDownloadManager(instance, DoubleCheck.lazy(downloadManagerProvider));
    // Calls get() right away like AppPreferences, so ForegroundNotifier is built at injection
    // time, not on first use.
    App_MembersInjector.injectForegroundNotifier(instance, foregroundNotifierProvider.get());
    return instance;
  }

  /**
   * A non-static inner class, so injection can reach the outer component's provider fields.
   */
  private final class LogoutServiceSubcomponentImpl implements ServiceModule_LogoutService.LogoutServiceSubcomponent {
    /**
     * Keeps nothing from the service argument; the service is passed again when inject is called.
     */
    private LogoutServiceSubcomponentImpl(LogoutService service) {
    }

    @Override
    public void inject(LogoutService service) {
      // Hands the service to the outer component's member injection.
      injectLogoutService(service);
    }
  }
}
