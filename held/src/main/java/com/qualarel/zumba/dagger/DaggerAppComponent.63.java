/*
 * Wires the objects a NavigationActivity needs from the shared providers held by the enclosing
 * component. NavigationActivitySubcomponentImpl keeps the activity instance, and its getters build
 * helpers and presenters on demand, each time with new. These getters read the outer component's
 * Provider fields at call time. The largest of them, getNavigationActivityPresenter, composes
 * several of the other getters, so calling it assembles a small tree of new objects at once.
 */
package com.qualarel.zumba.dagger;
import android.content.res.Resources;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.download.SoundEffectsDownloadManager;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.AppStartRequestsManager;
import com.qualarel.zumba.dao.ForegroundNotifier;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.MusicMigrationDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.favorite.FavoritesCache;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.deeplink.DeepLinkMediaManager;
import com.qualarel.zumba.firebase.FirebaseAuthenticator;
import com.qualarel.zumba.firebase.FirebaseUrgentNotificationDao;
import com.qualarel.zumba.migration.MigrationManager;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.MaintenanceManager;
import com.qualarel.zumba.update.AppUpdateManager;
import com.qualarel.zumba.urgent.UrgentDialogPresenter;
import com.qualarel.zumba.utils.ClearHelper;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationActivityPresenter;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_PlayServicesCallbackFactory;
import com.qualarel.zumba.view.navigation.PlayServicesCallback;
import com.qualarel.zumba.view.navigation.PlayServicesHelper;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Holds one Provider per shared dependency. The nested subcomponent reads these fields directly,
 * so any field a getter touches must be assigned before that getter runs; otherwise get() throws a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<MaintenanceManager> maintenanceManagerProvider;

  private Provider<MusicMigrationDao> musicMigrationDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<CacheProvider> getCacheProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<FavoritesCache> provideMusicFavsCacheProvider;

  private Provider<FavoritesCache> provideVideoFavsCacheProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  private Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;

  private Provider<AllVideosDao> allVideosDaoProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  private Provider<SoundEffectsDownloadManager> soundEffectsDownloadManagerProvider;

  private Provider<ForegroundNotifier> foregroundNotifierProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<FirebaseUrgentNotificationDao> firebaseUrgentNotificationDaoProvider;

  /**
   * Bound to a single NavigationActivity (arg0). None of its getters cache their result, so two
   * calls to the same getter return two distinct objects, though the dependencies inside them come
   * from whatever the shared providers return.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private Provider<Resources> activityResourcesProvider;

    private final NavigationActivity arg0;

    /**
     * Only stores the activity; the shared dependencies are fetched lazily by each getter.
     */
    private NavigationActivitySubcomponentImpl(NavigationActivity arg0) {
      this.arg0 = arg0;
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map handed to the dispatching injector is empty, so lookups can succeed only
      // through the class-keyed factory map in the first argument.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private DeepLinkMediaManager getDeepLinkMediaManager() {
      // Unlike most helpers here, DeepLinkMediaManager also receives the activity itself as its
      // first argument.
      return new DeepLinkMediaManager(arg0, audioSessionProvider.get(), zinMusicDaoProvider.get(), navigationControllerProvider.get());
    }

    private ClearHelper getClearHelper() {
      // Both favorites caches share the type FavoritesCache, so only argument order (music, then
      // video) tells them apart; swapping them would still compile.
      return new ClearHelper(getCacheProvider.get(), provideMusicFavsCacheProvider.get(), provideVideoFavsCacheProvider.get(), playlistsDaoProvider.get(), audioSessionProvider.get(), volumesDaoProvider.get(), musicCategoryDaoProvider.get(), videoCategoryDaoProvider.get());
    }

    private MigrationManager getMigrationManager() {
      // Both schedulers are of type Scheduler and are passed network first, then UI; the same
      // order recurs in AppUpdateManager and the presenter, and a swap would compile silently.
      return new MigrationManager(musicMigrationDaoProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), provideNetworkSchedulerProvider.get(), provideUiSchedulerProvider.get());
    }

    private AppUpdateManager getAppUpdateManager() {
      return new AppUpdateManager(provideApiServiceProvider.get(), provideNetworkSchedulerProvider.get(), provideUiSchedulerProvider.get(), appPreferencesProvider.get());
    }

    private AppStartRequestsManager getAppStartRequestsManager() {
      return new AppStartRequestsManager(zinMusicDaoProvider.get(), allVideosDaoProvider.get(), soundEffectsDownloadManagerProvider.get());
    }

    private AppRatePresenter getAppRatePresenter() {
      return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
    }

    private NavigationActivityPresenter getNavigationActivityPresenter() {
      // Calls getMigrationManager, getAppUpdateManager, getAppStartRequestsManager and
      // getAppRatePresenter inline, so each presenter gets its own fresh instances of those four
      // rather than shared ones.
      return new NavigationActivityPresenter(provideNetworkSchedulerProvider.get(), provideUiSchedulerProvider.get(), getMigrationManager(), provideUserDaoProvider.get(), getAppUpdateManager(), maintenanceManagerProvider.get(), firebaseAuthenticatorProvider.get(), getAppStartRequestsManager(), appPreferencesProvider.get(), foregroundNotifierProvider.get(), getAppRatePresenter());
    }

    private UrgentDialogPresenter getUrgentDialogPresenter() {
      // Unlike the other getters, this one uses activityResourcesProvider, the subcomponent's own
      // field, rather than a field of the enclosing component.
      return new UrgentDialogPresenter(firebaseUrgentNotificationDaoProvider.get(), activityResourcesProvider.get());
    }

    private PlayServicesCallback getPlayServicesCallback() {
      // The callback is derived from the same activity instance that PlayServicesHelper receives
      // alongside it below.
      return NavigationModule_PlayServicesCallbackFactory.playServicesCallback(arg0);
    }

    private PlayServicesHelper getPlayServicesHelper() {
      return new PlayServicesHelper(arg0, getPlayServicesCallback());
    }
  }
}
