/*
 * Wires an Android screen graph: an app-wide component holds long-lived providers, an activity
 * subcomponent nests inside it, and per-fragment or per-dialog subcomponents nest inside that.
 * Each child subcomponent is made by a small factory that null-checks the screen and passes it to
 * the child's constructor. The constructor runs initialize, which builds that child's own
 * providers; a later inject call pushes values into the screen's members. Inner classes are
 * non-static, so any level reads its parents' providers directly. Providers wrapped in DoubleCheck
 * hand out one instance for the life of the subcomponent object that owns them.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import qualarel.com.zumbacommons.audio.AudioPlayer;
import qualarel.com.zumbacommons.download.MusicDownloadManager;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.apprate.AppRateDialog;
import com.qualarel.zumba.apprate.AppRateDialog_MembersInjector;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.players.AudioAnalytics;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.image.ImageLoader;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.shared.SearchResultsGrouper_Factory;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.shortcuts.ShortcutsDao;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
import com.qualarel.zumba.urgent.UrgentNotificationDialog;
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.utils.ScreenshotUtils;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_MembersInjector;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_FilterPresenterFactory;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_InitialQueryFactory;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_MusicFilterFragment;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_MusicToAddFactory;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_PlaylistActionFactory;
import com.qualarel.zumba.view.addsongs.AddSongsPresenter;
import com.qualarel.zumba.view.addsongs.AddSongsPresenter_Factory;
import com.qualarel.zumba.view.addsongs.PlaylistAction;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.BaseMusicFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_AddSongsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_AppRateDialog;
import com.qualarel.zumba.view.navigation.NavigationModule_PlaylistDetailsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SettingsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_UrgentNotificationDialog;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment_MembersInjector;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment_Module_ImageUrlFactory;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment_Module_IsUserPlaylistFactory;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment_Module_PlaylistIdFactory;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsPresenter;
import com.qualarel.zumba.view.settings.SettingsFragment;
import com.qualarel.zumba.view.settings.SettingsFragment_MembersInjector;
import com.qualarel.zumba.view.settings.SettingsPresenter;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Application-level component; its Provider fields are the shared source that every nested
 * subcomponent below reads when building presenters and filling screen members.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AudioPlayer> audioPlayerProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private Provider<MusicDownloadManager> downloadManagerProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<PlaylistEditAnimationParams> provideAnimationParamsProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ShortcutsDao> shortcutsDaoProvider;

  private Provider<TrendingMusicDao> trendingMusicDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Activity-level subcomponent; its factories create one child subcomponent per fragment or
   * dialog, and those children read both its fields and the outer component's providers.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * Read when injecting a MusicFilterFragment and a PlaylistDetailsFragment, so those screens
     * get callbacks from this activity's graph.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<NavigationActivity> arg0Provider;

    /**
     * Creates one AddSongs subcomponent per fragment handed in; a fresh subcomponent means fresh
     * DoubleCheck caches, so two AddSongsFragment instances never share a presenter.
     */
    private final class NM_ASF_AddSongsFragmentSubcomponentFactory implements NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent create(AddSongsFragment fragment) {
        // Preconditions.checkNotNull throws a NullPointerException here, so a null fragment fails
        // before any provider is built.
        Preconditions.checkNotNull(fragment);
        return new NM_ASF_AddSongsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Per-fragment graph for adding songs; it also owns the factory for the MusicFilterFragment
     * nested inside this fragment.
     */
    private final class NM_ASF_AddSongsFragmentSubcomponentImpl implements NavigationModule_AddSongsFragment.AddSongsFragmentSubcomponent {
      private Provider<AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<AddSongsFragment> arg0Provider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private Provider<MusicItem> musicToAddProvider;

      private Provider<PlaylistAction> playlistActionProvider;

      private Provider<AddSongsPresenter> addSongsPresenterProvider;

      private Provider<BaseSongsPresenter<ZinMusic>> baseSongsPresenterProvider;

      /**
       * All providers are ready once the constructor returns, so inject can be called on the new
       * object right away.
       */
      private NM_ASF_AddSongsFragmentSubcomponentImpl(AddSongsFragment fragment) {

        initialize(fragment);

      }

      /**
       * Order matters: arg0Provider is assigned before the playlist-action and music-to-add
       * factories read it, and addSongsPresenterProvider before it is wrapped, since each create
       * call reads the field's value at that moment.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final AddSongsFragment fragment) {
        // Each get returns a new factory object; the factory keeps no state of its own, so
        // separate instances behave the same.
        this.musicFilterFragmentSubcomponentFactoryProvider = new Provider<AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>() {
          @Override
          public AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory get() {
            return new ASF_M_MFF_MusicFilterFragmentSubcomponentFactory();
          }
        };
        // Memoized per subcomponent: AddSongsFragment and its nested MusicFilterFragment both call
        // get on this provider, so two injections receive one shared FilterPresenter.
        this.filterPresenterProvider = DoubleCheck.provider(AddSongsFragment_Module_FilterPresenterFactory.create(analyticsProvider));
        // Wraps the fragment that was passed in, so module factories that depend on it derive
        // their values from this very fragment.
        this.arg0Provider = InstanceFactory.create(fragment);
        // Both values are derived from the fragment once and then cached by DoubleCheck, so later
        // reads in this subcomponent return the first result.
        this.playlistActionProvider = DoubleCheck.provider(AddSongsFragment_Module_PlaylistActionFactory.create(arg0Provider));
        this.musicToAddProvider = DoubleCheck.provider(AddSongsFragment_Module_MusicToAddFactory.create(arg0Provider));
        // The presenter factory itself is not memoized; only the wrapped provider below caches the
        // instance that the fragment receives.
        this.addSongsPresenterProvider = AddSongsPresenter_Factory.create(this.playlistActionProvider, musicToAddProvider, zinMusicDaoProvider, filterPresenterProvider, musicFavoritesDaoProvider, playlistsDaoProvider, provideUiSchedulerProvider, provideNetworkSchedulerProvider, audioSessionProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, SearchResultsGrouper_Factory.create(), analyticsProvider, AddSongsFragment_Module_InitialQueryFactory.create());

        // Raw cast: the AddSongsPresenter provider also serves the BaseSongsPresenter<ZinMusic> binding.
        this.baseSongsPresenterProvider = DoubleCheck.provider((Provider)addSongsPresenterProvider);
      }

      /**
       * Entry point used for the fragment; it delegates to the private injector and drops the
       * returned instance.
       */
      @Override
      public void inject(AddSongsFragment fragment) {
        injectAddSongsFragment(fragment);
      }

      /**
       * Fills base-fragment members first, then base-music members, then AddSongs-specific ones;
       * each get call on a DoubleCheck provider returns the cached object.
       */
      @CanIgnoreReturnValue
      private AddSongsFragment injectAddSongsFragment(AddSongsFragment instance) {
        // Gives the fragment a dispatching injector built for this subcomponent, which is how
        // children such as MusicFilterFragment find their own subcomponent.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseMusicFragment_MembersInjector.injectFilterPresenter(instance, filterPresenterProvider.get());
        // Receives the AddSongsPresenter through its BaseSongsPresenter<ZinMusic> binding, cached
        // once per subcomponent.
        BaseMusicFragment_MembersInjector.injectPresenter(instance, baseSongsPresenterProvider.get());
        BaseMusicFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        BaseMusicFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // Calls the module's static method directly rather than through a provider, so each
        // injection computes its own initial query value.
        BaseMusicFragment_MembersInjector.injectQueryAndSource(instance, AddSongsFragment_Module_InitialQueryFactory.initialQuery());
        AddSongsFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        AddSongsFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        return instance;
      }

      /**
       * The activity's map plus this fragment's own MusicFilterFragment factory, so the filter
       * fragment nested in it finds its subcomponent through the injector handed to this fragment.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // Builds a new map and injector on each call: an activity map of N entries becomes N+1
        // with MusicFilterFragment added. ImmutableMap's builder throws on a duplicate key at
        // build, so the activity map must not already contain MusicFilterFragment.class. The
        // string-keyed map is left empty.
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().putAll(NavigationActivitySubcomponentImpl.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf()).put(MusicFilterFragment.class, (Provider) musicFilterFragmentSubcomponentFactoryProvider).build(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Factory stored behind musicFilterFragmentSubcomponentFactoryProvider; each create
       * null-checks and returns a new child bound to the enclosing AddSongs subcomponent.
       */
      private final class ASF_M_MFF_MusicFilterFragmentSubcomponentFactory implements AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory {
        @Override
        public AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent create(MusicFilterFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new ASF_M_MFF_MusicFilterFragmentSubcomponentImpl(fragment);
        }
      }

      /**
       * The fragment given to the constructor is not kept; every value it injects comes from the
       * enclosing subcomponents.
       */
      private final class ASF_M_MFF_MusicFilterFragmentSubcomponentImpl implements AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent {
        private ASF_M_MFF_MusicFilterFragmentSubcomponentImpl(MusicFilterFragment fragment) {

        }

        @Override
        public void inject(MusicFilterFragment fragment) {
          injectMusicFilterFragment(fragment);
        }

        @CanIgnoreReturnValue
        private MusicFilterFragment injectMusicFilterFragment(MusicFilterFragment instance) {
          // Callbacks come from the activity subcomponent, while presenter and analytics come from
          // the AddSongs subcomponent and the app component respectively.
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          // Same memoized FilterPresenter that the parent AddSongsFragment received, so filter
          // changes made here reach the parent's presenter.
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          return instance;
        }
      }
    }

    /**
     * Each create pairs the fragment with a new PlaylistDetailsFragment.Module, so module state is
     * never shared between fragments.
     */
    private final class PlaylistDetailsFragmentSubcomponentFactory implements NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent create(PlaylistDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlaylistDetailsFragmentSubcomponentImpl(new PlaylistDetailsFragment.Module(), fragment);
      }
    }

    /**
     * Per-fragment graph for playlist details; the playlist id, user-playlist flag and image URL
     * are read from the fragment once and cached.
     */
    private final class PlaylistDetailsFragmentSubcomponentImpl implements NavigationModule_PlaylistDetailsFragment.PlaylistDetailsFragmentSubcomponent {
      private Provider<Long> playlistIdProvider;

      private Provider<Boolean> isUserPlaylistProvider;

      private Provider<String> imageUrlProvider;

      private Provider<PlaylistDetailsFragment> arg0Provider;

      private PlaylistDetailsFragmentSubcomponentImpl(PlaylistDetailsFragment.Module module, PlaylistDetailsFragment fragment) {

        initialize(module, fragment);
      }

      /**
       * Builds a new FileHelper on each call, so one injection creates two: one inside
       * ScreenshotUtils and one set directly on the fragment.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      private ScreenshotUtils getScreenshotUtils() {
        return new ScreenshotUtils(getFileHelper());
      }

      /**
       * Builds a new presenter from the cached fragment-derived values (id, user flag, image URL)
       * plus app-wide DAOs, schedulers and audio objects; it runs once per injection.
       */
      private PlaylistDetailsPresenter getPlaylistDetailsPresenter() {
        return new PlaylistDetailsPresenter(playlistsDaoProvider.get(), musicFavoritesDaoProvider.get(), downloadManagerProvider.get(), playlistIdProvider.get(), isUserPlaylistProvider.get(), provideUiSchedulerProvider.get(), provideNetworkSchedulerProvider.get(), audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), appPreferencesProvider.get(), networkStatusManagerProvider.get(), trendingMusicDaoProvider.get(), DaggerAppComponent.this.getMusicAccessibilityChecker(), imageUrlProvider.get(), analyticsProvider.get());
      }

      /**
       * Not cached: each call pairs the app-wide audio player with analytics in a new
       * AudioAnalytics.
       */
      private AudioAnalytics getAudioAnalytics() {
        return new AudioAnalytics(audioPlayerProvider.get(), analyticsProvider.get());
      }

      /**
       * arg0Provider must be set first, since all three module factories read it when created.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final PlaylistDetailsFragment.Module module, PlaylistDetailsFragment fragment) {
        this.arg0Provider = InstanceFactory.create(fragment);
        this.playlistIdProvider = DoubleCheck.provider(PlaylistDetailsFragment_Module_PlaylistIdFactory.create(module, arg0Provider));
        this.isUserPlaylistProvider = DoubleCheck.provider(PlaylistDetailsFragment_Module_IsUserPlaylistFactory.create(module, arg0Provider));
        this.imageUrlProvider = DoubleCheck.provider(PlaylistDetailsFragment_Module_ImageUrlFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(PlaylistDetailsFragment fragment) {
        injectPlaylistDetailsFragment(fragment);
      }

      /**
       * Several members are built fresh here (screenshot utils, file helper, presenter, audio
       * analytics), while the rest come from cached or app-wide providers.
       */
      @CanIgnoreReturnValue
      private PlaylistDetailsFragment injectPlaylistDetailsFragment(PlaylistDetailsFragment instance) {
        // Uses the activity's dispatching injector unchanged, since this fragment adds no child
        // bindings of its own.
        BaseFragment_MembersInjector.injectInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        PlaylistDetailsFragment_MembersInjector.injectScreenshotUtils(instance, getScreenshotUtils());
        PlaylistDetailsFragment_MembersInjector.injectAnimationParams(instance, provideAnimationParamsProvider.get());
        PlaylistDetailsFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        PlaylistDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // Passes the provider itself rather than a value, so the fragment decides when to fetch an
        // image loader.
        PlaylistDetailsFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
        // DoubleCheck.lazy defers the first get until the fragment reads the value, then keeps
        // returning that same result.
        PlaylistDetailsFragment_MembersInjector.injectShortcutsDao(instance, DoubleCheck.lazy(shortcutsDaoProvider));
        PlaylistDetailsFragment_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
        PlaylistDetailsFragment_MembersInjector.injectPresenter(instance, getPlaylistDetailsPresenter());
        PlaylistDetailsFragment_MembersInjector.injectNetworkStatusManager(instance, networkStatusManagerProvider.get());
        PlaylistDetailsFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        PlaylistDetailsFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        PlaylistDetailsFragment_MembersInjector.injectAudioAnalytics(instance, getAudioAnalytics());
        return instance;
      }
    }

    /**
     * Creates a dialog subcomponent after a null check; the subcomponent reads all its values from
     * the enclosing components.
     */
    private final class AppRateDialogSubcomponentFactory implements NavigationModule_AppRateDialog.AppRateDialogSubcomponent.Factory {
      @Override
      public NavigationModule_AppRateDialog.AppRateDialogSubcomponent create(AppRateDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AppRateDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * The dialog passed in is not stored; injection works on the instance given to inject.
     */
    private final class AppRateDialogSubcomponentImpl implements NavigationModule_AppRateDialog.AppRateDialogSubcomponent {
      private AppRateDialogSubcomponentImpl(AppRateDialog dialog) {

      }

      @Override
      public void inject(AppRateDialog dialog) {
        injectAppRateDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AppRateDialog injectAppRateDialog(AppRateDialog instance) {
        // Dialog fragments take their injector through the dialog-fragment injector helper instead
        // of the base-fragment one used above.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        AppRateDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // A new presenter comes from the enclosing component on each injection.
        AppRateDialog_MembersInjector.injectPresenter(instance, getAppRatePresenter());
        return instance;
      }
    }

    /**
     * Null-checks the dialog, then returns a subcomponent that keeps no state.
     */
    private final class UrgentNotificationDialogSubcomponentFactory implements NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent.Factory {
      @Override
      public NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent create(UrgentNotificationDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new UrgentNotificationDialogSubcomponentImpl(dialog);
      }
    }

    private final class UrgentNotificationDialogSubcomponentImpl implements NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent {
      private UrgentNotificationDialogSubcomponentImpl(UrgentNotificationDialog dialog) {

      }

      /**
       * No members are injected; calling this leaves the dialog unchanged.
       */
      @Override
      public void inject(UrgentNotificationDialog dialog) {}
    }

    /**
     * Null-checks the fragment and returns a new settings subcomponent; it holds no providers, so
     * each value is fetched at inject time.
     */
    private final class SettingsFragmentSubcomponentFactory implements NavigationModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_SettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements NavigationModule_SettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {

      }

      /**
       * A new presenter per call, built only from the app-wide user DAO.
       */
      private SettingsPresenter getSettingsPresenter() {
        return new SettingsPresenter(provideUserDaoProvider.get());
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * Mixes app-wide values (preferences, analytics, logout helper, navigation) with helpers
       * built fresh for this injection.
       */
      @CanIgnoreReturnValue
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // Gets the activity's shared dispatching injector, so screens opened from settings resolve
        // through the same map.
        BaseFragment_MembersInjector.injectInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SettingsFragment_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
        SettingsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SettingsFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
        // Qualified with the outer class name, so the logout helper is always built by the
        // app-level component.
        SettingsFragment_MembersInjector.injectLogoutHelper(instance, DaggerAppComponent.this.getLogoutHelper());
        // Unqualified calls resolve to an enclosing class's method, since this subcomponent
        // declares no such method itself.
        SettingsFragment_MembersInjector.injectClearHelper(instance, getClearHelper());
        SettingsFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        SettingsFragment_MembersInjector.injectAppUpdateManager(instance, getAppUpdateManager());
        return instance;
      }
    }
  }

}
