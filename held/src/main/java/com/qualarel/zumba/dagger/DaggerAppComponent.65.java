/*
 * Wires the app's object graph for dependency injection: the outer component keeps one provider
 * field per app-wide dependency, and nested subcomponents build objects scoped to a navigation
 * activity and to the fragments inside it. An activity subcomponent fills a NavigationActivity's
 * fields through a fixed chain of members injectors, reading the outer providers through
 * DaggerAppComponent.this. Fragment subcomponents, made by a factory per fragment instance, build
 * fragment-scoped providers from a fresh module and mix them with activity-level and app-level
 * providers to build presenters. Every provider field must be assigned before any subcomponent
 * injects, since injection calls get() on them directly.
 */
package com.qualarel.zumba.dagger;
import android.content.res.Resources;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.shortcuts.ShortcutsDao;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_MusicFilterFragment;
import com.qualarel.zumba.view.addsongs.AddSongsPresenter;
import com.qualarel.zumba.view.addsongs.PlaylistAction;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity_MembersInjector;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_AddSongsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_TrendingMusicFragment;
import com.qualarel.zumba.view.trending.TrendingMusicFragment;
import com.qualarel.zumba.view.trending.TrendingMusicFragment_MembersInjector;
import com.qualarel.zumba.view.trending.TrendingMusicFragment_Module_ProvideMediaControllerFactory;
import com.qualarel.zumba.view.trending.TrendingMusicFragment_Module_ProvideMusicListParamsFactory;
import com.qualarel.zumba.view.trending.TrendingMusicPresenter;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Implements AppComponent and owns the app-level providers; the nested subcomponents are inner,
 * non-static classes so they can reach these fields without copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field here is read by the nested subcomponents through DaggerAppComponent.this;
   * an unassigned field would surface as a NullPointerException at injection time, not at
   * construction.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<TrendingMusicDao> trendingMusicDaoProvider;

  /**
   * rx Scheduler handed to TrendingMusicPresenter as its last constructor argument.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<ShortcutsDao> shortcutsDaoProvider;

  /**
   * Activity-level subcomponent; its own providers (callbacks, resources) sit beside the outer app
   * providers and are visible to the fragment subcomponents nested inside it.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<Resources> activityResourcesProvider;

    private Provider<NavigationActivity> arg0Provider;

    @CanIgnoreReturnValue
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      // The dispatching injector is set first so the activity can later hand it to fragments for
      // their own injection.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, DaggerAppComponent.this.firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, DaggerAppComponent.this.mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, DaggerAppComponent.this.mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, DaggerAppComponent.this.networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, DaggerAppComponent.this.navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
      NavigationActivity_MembersInjector.injectUserPreferences(instance, DaggerAppComponent.this.userPreferencesProvider.get());
      NavigationActivity_MembersInjector.injectDeepLinkManager(instance, getDeepLinkMediaManager());
      // DoubleCheck.lazy defers the ShortcutsDao lookup until the activity calls get() on the
      // Lazy, and then reuses the first result for later calls on that Lazy.
      NavigationActivity_MembersInjector.injectShortcutsDao(instance, DoubleCheck.lazy(DaggerAppComponent.this.shortcutsDaoProvider));
      NavigationActivity_MembersInjector.injectLogoutHelper(instance, DaggerAppComponent.this.getLogoutHelper());
      NavigationActivity_MembersInjector.injectClearHelper(instance, getClearHelper());
      NavigationActivity_MembersInjector.injectPresenter(instance, getNavigationActivityPresenter());
      NavigationActivity_MembersInjector.injectUrgentManager(instance, getUrgentDialogPresenter());
      // NetworkStatusManager is injected a second time here, into a NavigationActivity field,
      // besides the WrapperActivity one at the injectNetworkStatus call; both come from the same
      // outer provider.
      NavigationActivity_MembersInjector.injectNetworkStatusManager(instance, DaggerAppComponent.this.networkStatusManagerProvider.get());
      NavigationActivity_MembersInjector.injectPlayServicesHelper(instance, getPlayServicesHelper());
      NavigationActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      return instance;
    }

    /**
     * Fragment-level subcomponent nested in the activity one, so it can read
     * activityResourcesProvider as well as the outer app providers.
     */
    private final class TrendingMusicFragmentSubcomponentImpl
        implements NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent {
      private Provider<CategoryParams> provideMusicListParamsProvider;

      private Provider<SimpleMediaController> provideMediaControllerProvider;

      /**
       * Builds fragment-scoped providers from the given module; the fragment argument is passed on
       * to initialize.
       */
      private TrendingMusicFragmentSubcomponentImpl(TrendingMusicFragment.Module moduleParam,
          TrendingMusicFragment fragment) {

        initialize(moduleParam, fragment);

      }

      /**
       * Builds a new presenter on each call, passing eleven dependencies positionally, so their
       * order must match the TrendingMusicPresenter constructor exactly. Resources come from the
       * activity subcomponent, the list params and media controller from this subcomponent, and
       * the rest from the app component.
       */
      private TrendingMusicPresenter getTrendingMusicPresenter() {
        return new TrendingMusicPresenter(provideMusicListParamsProvider.get(), DaggerAppComponent.this.musicCategoryDaoProvider.get(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.volumesDaoProvider.get(), DaggerAppComponent.this.audioSessionProvider.get(), activityResourcesProvider.get(), provideMediaControllerProvider.get(), DaggerAppComponent.this.localMusicBpmDaoProvider.get(), DaggerAppComponent.this.networkStatusManagerProvider.get(), DaggerAppComponent.this.trendingMusicDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      /**
       * Wraps both module factories in DoubleCheck.provider so each is created at most once per
       * subcomponent; later get() calls return the cached value.
       */
      private void initialize(TrendingMusicFragment.Module moduleParam, TrendingMusicFragment fragment) {
        this.provideMusicListParamsProvider = DoubleCheck.provider(TrendingMusicFragment_Module_ProvideMusicListParamsFactory.create(moduleParam));
        this.provideMediaControllerProvider = DoubleCheck.provider(TrendingMusicFragment_Module_ProvideMediaControllerFactory.create(moduleParam));
      }

      @Override
      public void inject(TrendingMusicFragment fragment) {
        // Entry point used by the fragment's injector; it delegates to the private helper that
        // sets every field.
        injectTrendingMusicFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TrendingMusicFragment injectTrendingMusicFragment(TrendingMusicFragment instance) {
        // Gives the fragment the activity's dispatching injector, so child fragments are injected
        // through the activity's bindings.
        BaseFragment_MembersInjector.injectInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        TrendingMusicFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        TrendingMusicFragment_MembersInjector.injectPresenter(instance, getTrendingMusicPresenter());
        // Because the provider is memoized, the fragment receives the same SimpleMediaController
        // instance that was passed to its presenter one line earlier.
        TrendingMusicFragment_MembersInjector.injectMediaController(instance, provideMediaControllerProvider.get());
        return instance;
      }
    }

    /**
     * Creates one TrendingMusicFragment subcomponent per fragment instance, each with a new
     * Module, so params and media controller are never shared across fragments.
     */
    private final class TrendingMusicFragmentSubcomponentFactory
        implements NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_TrendingMusicFragment.TrendingMusicFragmentSubcomponent create(
          TrendingMusicFragment fragment) {
        // A null fragment throws a NullPointerException here, before any subcomponent or module is
        // built.
        Preconditions.checkNotNull(fragment);
        return new TrendingMusicFragmentSubcomponentImpl(new TrendingMusicFragment.Module(), fragment);
      }
    }

    /**
     * Subcomponent for AddSongsFragment; its providers cover the music item and playlist action to
     * act on, the song, filter and add-songs presenters, and a factory for the nested music filter
     * fragment.
     */
    private final class NM_ASF_AddSongsFragmentSubcomponentImpl
        implements NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent {
      private Provider<MusicItem> musicToAddProvider;

      private Provider<PlaylistAction> playlistActionProvider;

      private Provider<AddSongsFragment> arg0Provider;

      /**
       * Presenter typed to ZinMusic items, the song list that the add-songs screen works with.
       */
      private Provider<BaseSongsPresenter<ZinMusic>> baseSongsPresenterProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private Provider<AddSongsPresenter> addSongsPresenterProvider;

      /**
       * Provider of the factory that creates subcomponents for the music filter fragment shown
       * inside AddSongsFragment.
       */
      private
      Provider<AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      /**
       * Takes only the fragment and passes it to initialize, which sets up the providers listed
       * above.
       */
      private NM_ASF_AddSongsFragmentSubcomponentImpl(AddSongsFragment fragment) {

        initialize(fragment);

      }
    }
  }
}
