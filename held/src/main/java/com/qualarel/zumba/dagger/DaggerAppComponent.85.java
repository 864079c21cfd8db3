/*
 * Builds the dependency graph for the app in three levels. The outer component holds the shared
 * Provider fields. An activity subcomponent is bound to one NavigationActivity. Fragment and
 * bottom-sheet subcomponents nested inside it read the outer fields through
 * DaggerAppComponent.this and the activity's fields directly. Each fragment factory null-checks
 * its argument, builds a subcomponent whose constructor runs initialize to set up memoized
 * providers, and its inject method then fills the target's fields through static *_MembersInjector
 * calls. Objects returned by the get* helper methods are new on every call, while those behind
 * DoubleCheck providers are created once per subcomponent instance.
 */
package com.qualarel.zumba.dagger;
import android.content.res.Resources;
import android.view.LayoutInflater;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.carousel.CarouselPresenter;
import com.qualarel.zumba.carousel.FeaturedManager;
import com.qualarel.zumba.carousel.FeaturedPagerAdapter;
import com.qualarel.zumba.carousel.FeaturedScreen;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.CategoriesDao;
import com.qualarel.zumba.dao.FeaturedDao;
import com.qualarel.zumba.dao.HomeDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.shared.BottomSheetModule_PlaylistSongBottomSheet;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.home.HomeFragment;
import com.qualarel.zumba.view.home.HomeFragment_MembersInjector;
import com.qualarel.zumba.view.home.HomeFragment_Module_ProvideFeatureScreenFactory;
import com.qualarel.zumba.view.home.HomePresenter;
import com.qualarel.zumba.view.landing.base.BaseLandingFragment_MembersInjector;
import com.qualarel.zumba.view.landing.music.MusicLandingFragment;
import com.qualarel.zumba.view.landing.music.MusicLandingFragment_MembersInjector;
import com.qualarel.zumba.view.landing.music.MusicLandingFragment_Module_ProvideFeatureScreenFactory;
import com.qualarel.zumba.view.landing.music.MusicLandingPresenter;
import com.qualarel.zumba.view.landing.video.VideoLandingFragment;
import com.qualarel.zumba.view.landing.video.VideoLandingFragment_MembersInjector;
import com.qualarel.zumba.view.landing.video.VideoLandingFragment_Module_ProvideFeatureScreenFactory;
import com.qualarel.zumba.view.landing.video.VideoLandingPresenter;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet;
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet_Module_ProvideMusicItemFactory;
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetPresenter;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_AllVideosFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_HomeFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_MusicLandingFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VideoLandingFragment;
import com.qualarel.zumba.view.video.VideoFilterFragment;
import com.qualarel.zumba.view.video.VideoFiltersModule_FilterPresenterFactory;
import com.qualarel.zumba.view.video.VideoFiltersModule_VideoFilterFragment;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment;
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment_MembersInjector;
import com.qualarel.zumba.view.video.allvideos.AllVideosPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Its Provider fields are read by the inner subcomponent classes through DaggerAppComponent.this,
 * so every subcomponent created under any activity subcomponent draws on these same provider
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AllVideosDao> allVideosDaoProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<CategoriesDao> categoriesDaoProvider;

  private Provider<FeaturedDao> featuredDaoProvider;

  /**
   * Passed only to the music and video landing presenters, as their last constructor argument.
   */
  private Provider<CacheProvider> getCacheProvider;

  private Provider<HomeDao> homeDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Three Scheduler providers of one type, told apart only by field. The UI one feeds the
   * carousel, home, landing and all-videos presenters and HomeFragment itself. The computation and
   * network ones reach only AllVideosPresenter.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  /**
   * Read only when an AllVideosPresenter is built.
   */
  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  /**
   * Inner, non-static class tied to one NavigationActivity. The fragment subcomponent classes
   * nested in it are inner classes too, so they reach arg0 and the activity-level providers of the
   * instance that encloses them.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * The activity this subcomponent was created for. It goes straight into each CarouselPresenter
     * as the first argument and each FeaturedManager as the last, not through a provider.
     */
    private final NavigationActivity arg0;

    /**
     * Read only when a VideoFilterFragment is injected, at the deepest nesting level, to supply
     * its ActivityCallbacks.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<NavigationActivity> arg0Provider;

    /**
     * Supplies the activity's Resources to HomePresenter.
     */
    private Provider<Resources> activityResourcesProvider;

    /**
     * Supplies the inflater for every FeaturedPagerAdapter built in the home and landing fragment
     * subcomponents.
     */
    private Provider<LayoutInflater> activityLayoutInflaterProvider;

    /**
     * Only stores the activity; the provider fields are not assigned in this constructor.
     */
    private NavigationActivitySubcomponentImpl(NavigationActivity arg0Param) {
      this.arg0 = arg0Param;
    }

    private final class HomeFragmentSubcomponentFactory implements NavigationModule_HomeFragment.HomeFragmentSubcomponent.Factory {
      /**
       * Each call makes a new HomeFragment.Module and a new subcomponent, so two home fragments
       * created through this factory never share the module-backed FeaturedScreen.
       */
      @Override
      public NavigationModule_HomeFragment.HomeFragmentSubcomponent create(HomeFragment homeFragment) {
        // Throws NullPointerException on a null fragment. The fragment is not stored afterwards,
        // so this is the only check it gets here.
        Preconditions.checkNotNull(homeFragment);
        return new HomeFragmentSubcomponentImpl(new HomeFragment.Module(), homeFragment);
      }
    }

    private final class HomeFragmentSubcomponentImpl implements NavigationModule_HomeFragment.HomeFragmentSubcomponent {
      /**
       * Wrapped in DoubleCheck in initialize. The first get() asks the module's factory, and later
       * calls in this subcomponent return that same FeaturedScreen, so every CarouselPresenter
       * built here shares one screen.
       */
      private Provider<FeaturedScreen> provideFeatureScreenProvider;

      private HomeFragmentSubcomponentImpl(HomeFragment.Module module, HomeFragment homeFragmentParam) {

        initialize(module, homeFragmentParam);

      }

      /**
       * Builds a new CarouselPresenter on each call from the activity, the featured DAO, the UI
       * scheduler and the memoized FeaturedScreen; only getFeaturedManager calls it.
       */
      private CarouselPresenter getCarouselPresenter() {
        return new CarouselPresenter(arg0, DaggerAppComponent.this.featuredDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), provideFeatureScreenProvider.get());
      }

      private FeaturedPagerAdapter getFeaturedPagerAdapter() {
        return new FeaturedPagerAdapter(activityLayoutInflaterProvider.get(), DaggerAppComponent.this.getImageLoader());
      }

      /**
       * Each call assembles a fresh FeaturedManager with its own new carousel presenter and pager
       * adapter. Injecting the same fragment twice would therefore give it two independent
       * managers built on one FeaturedScreen.
       */
      private FeaturedManager getFeaturedManager() {
        return new FeaturedManager(getCarouselPresenter(), getFeaturedPagerAdapter(), getDeepLinkMediaManager(), arg0);
      }

      /**
       * The Resources come from the activity-level provider of the enclosing subcomponent, not
       * from the fragment.
       */
      private HomePresenter getHomePresenter() {
        return new HomePresenter(DaggerAppComponent.this.homeDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), activityResourcesProvider.get());
      }

      /**
       * Runs from the constructor before any get* call can happen. getCarouselPresenter
       * dereferences provideFeatureScreenProvider and would throw NullPointerException if the
       * field were still null. The fragment argument takes no part in the wiring.
       */
      private void initialize(final HomeFragment.Module module, final HomeFragment homeFragmentParam) {
        this.provideFeatureScreenProvider = DoubleCheck.provider(HomeFragment_Module_ProvideFeatureScreenFactory.create(module));
      }

      /**
       * Delegates to injectHomeFragment and drops the instance it returns.
       */
      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }

      /**
       * Sets the BaseFragment dispatching injector first, then HomeFragment's own fields. Each
       * get() and helper call runs at the point shown, so the featured manager and home presenter
       * are built during this call, not lazily.
       */
      @CanIgnoreReturnValue
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        HomeFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        HomeFragment_MembersInjector.injectFeaturedManager(instance, getFeaturedManager());
        HomeFragment_MembersInjector.injectNetworkStatusManager(instance, DaggerAppComponent.this.networkStatusManagerProvider.get());
        HomeFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
        // The loader comes from a method of the outer component; the pager adapter inside the
        // featured manager built for injectFeaturedManager got its loader from the same method.
        HomeFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        HomeFragment_MembersInjector.injectNavController(instance, DaggerAppComponent.this.navigationControllerProvider.get());
        HomeFragment_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Same shape as the home factory: a fresh MusicLandingFragment.Module per fragment, so the
     * FeaturedScreen is memoized per music landing fragment.
     */
    private final class MusicLandingFragmentSubcomponentFactory implements NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent create(MusicLandingFragment musicLandingFragment) {
        Preconditions.checkNotNull(musicLandingFragment);
        return new MusicLandingFragmentSubcomponentImpl(new MusicLandingFragment.Module(), musicLandingFragment);
      }
    }

    /**
     * Carousel wiring matches the home subcomponent, but this one keeps its own FeaturedScreen
     * from MusicLandingFragment.Module; only the presenter differs.
     */
    private final class MusicLandingFragmentSubcomponentImpl implements NavigationModule_MusicLandingFragment.MusicLandingFragmentSubcomponent {
      private Provider<FeaturedScreen> provideFeatureScreenProvider;

      private MusicLandingFragmentSubcomponentImpl(MusicLandingFragment.Module module,
          MusicLandingFragment musicLandingFragmentParam) {

        initialize(module, musicLandingFragmentParam);

      }

      private CarouselPresenter getCarouselPresenter() {
        return new CarouselPresenter(arg0, DaggerAppComponent.this.featuredDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), provideFeatureScreenProvider.get());
      }

      private FeaturedPagerAdapter getFeaturedPagerAdapter() {
        return new FeaturedPagerAdapter(activityLayoutInflaterProvider.get(), DaggerAppComponent.this.getImageLoader());
      }

      private FeaturedManager getFeaturedManager() {
        return new FeaturedManager(getCarouselPresenter(), getFeaturedPagerAdapter(), getDeepLinkMediaManager(), arg0);
      }

      /**
       * Seven arguments in constructor order: video favourites, music favourites, categories, all
       * videos, music DAO, UI scheduler, cache. The video landing presenter is built from the same
       * seven in the same order.
       */
      private MusicLandingPresenter getMusicLandingPresenter() {
        return new MusicLandingPresenter(DaggerAppComponent.this.videoFavoritesDaoProvider.get(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.categoriesDaoProvider.get(), DaggerAppComponent.this.allVideosDaoProvider.get(), DaggerAppComponent.this.zinMusicDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.getCacheProvider.get());
      }

      private void initialize(final MusicLandingFragment.Module module,
          final MusicLandingFragment musicLandingFragmentParam) {
        // Must be set before getCarouselPresenter runs, which the constructor guarantees by
        // calling initialize first.
        this.provideFeatureScreenProvider = DoubleCheck.provider(MusicLandingFragment_Module_ProvideFeatureScreenFactory.create(module));
      }

      @Override
      public void inject(MusicLandingFragment musicLandingFragment) {
        injectMusicLandingFragment(musicLandingFragment);
      }

      /**
       * Injects the base fragment injector first, then the BaseLandingFragment fields shared with
       * the video landing fragment, then the subclass's own presenter.
       */
      @CanIgnoreReturnValue
      private MusicLandingFragment injectMusicLandingFragment(MusicLandingFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseLandingFragment_MembersInjector.injectFeaturedManager(instance, getFeaturedManager());
        BaseLandingFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        BaseLandingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        BaseLandingFragment_MembersInjector.injectNavController(instance, DaggerAppComponent.this.navigationControllerProvider.get());
        MusicLandingFragment_MembersInjector.injectPresenter(instance, getMusicLandingPresenter());
        return instance;
      }
    }

    /**
     * Null-checks, then pairs each video landing fragment with a fresh
     * VideoLandingFragment.Module.
     */
    private final class VideoLandingFragmentSubcomponentFactory implements NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent create(VideoLandingFragment videoLandingFragment) {
        Preconditions.checkNotNull(videoLandingFragment);
        return new VideoLandingFragmentSubcomponentImpl(new VideoLandingFragment.Module(), videoLandingFragment);
      }
    }

    /**
     * Mirrors the music landing subcomponent, with its own memoized FeaturedScreen from
     * VideoLandingFragment.Module and a VideoLandingPresenter in place of the music one.
     */
    private final class VideoLandingFragmentSubcomponentImpl implements NavigationModule_VideoLandingFragment.VideoLandingFragmentSubcomponent {
      private Provider<FeaturedScreen> provideFeatureScreenProvider;

      private VideoLandingFragmentSubcomponentImpl(VideoLandingFragment.Module module,
          VideoLandingFragment videoLandingFragmentParam) {

        initialize(module, videoLandingFragmentParam);

      }

      private CarouselPresenter getCarouselPresenter() {
        return new CarouselPresenter(arg0, DaggerAppComponent.this.featuredDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), provideFeatureScreenProvider.get());
      }

      private FeaturedPagerAdapter getFeaturedPagerAdapter() {
        return new FeaturedPagerAdapter(activityLayoutInflaterProvider.get(), DaggerAppComponent.this.getImageLoader());
      }

      private FeaturedManager getFeaturedManager() {
        return new FeaturedManager(getCarouselPresenter(), getFeaturedPagerAdapter(), getDeepLinkMediaManager(), arg0);
      }

      private VideoLandingPresenter getVideoLandingPresenter() {
        return new VideoLandingPresenter(DaggerAppComponent.this.videoFavoritesDaoProvider.get(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.categoriesDaoProvider.get(), DaggerAppComponent.this.allVideosDaoProvider.get(), DaggerAppComponent.this.zinMusicDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.getCacheProvider.get());
      }

      private void initialize(final VideoLandingFragment.Module module,
          final VideoLandingFragment videoLandingFragmentParam) {
        // Set once from the constructor; each get() then returns the same FeaturedScreen for every
        // carousel presenter this subcomponent builds.
        this.provideFeatureScreenProvider = DoubleCheck.provider(VideoLandingFragment_Module_ProvideFeatureScreenFactory.create(module));
      }

      @Override
      public void inject(VideoLandingFragment videoLandingFragment) {
        injectVideoLandingFragment(videoLandingFragment);
      }

      /**
       * Injects the same BaseLandingFragment fields in the same order as the music landing
       * injection; only the last, presenter step is specific to this fragment.
       */
      @CanIgnoreReturnValue
      private VideoLandingFragment injectVideoLandingFragment(VideoLandingFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseLandingFragment_MembersInjector.injectFeaturedManager(instance, getFeaturedManager());
        BaseLandingFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        BaseLandingFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        BaseLandingFragment_MembersInjector.injectNavController(instance, DaggerAppComponent.this.navigationControllerProvider.get());
        VideoLandingFragment_MembersInjector.injectPresenter(instance, getVideoLandingPresenter());
        return instance;
      }
    }

    /**
     * No module instance is made here. The subcomponent's one memoized binding comes from the
     * static VideoFiltersModule_FilterPresenterFactory.create.
     */
    private final class AllVideosFragmentSubcomponentFactory implements NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent create(AllVideosFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AllVideosFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AllVideosFragmentSubcomponentImpl implements NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent {
      /**
       * One FilterPresenter per all-videos subcomponent, memoized by DoubleCheck. The same object
       * goes to AllVideosPresenter and to each VideoFilterFragment injected through the nested
       * subcomponent, so both hold one presenter.
       */
      private Provider<FilterPresenter> filterPresenterProvider;

      /**
       * Each get() returns a new nested factory. That factory class has no fields; it is an inner
       * class, so its subcomponents still reach this instance's filterPresenterProvider.
       */
      private Provider<VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory> videoFilterFragmentSubcomponentFactoryProvider;

      private AllVideosFragmentSubcomponentImpl(AllVideosFragment allVideosFragmentParam) {
        initialize(allVideosFragmentParam);
      }

      /**
       * A new presenter per call. It takes the memoized FilterPresenter, so presenters built from
       * this subcomponent share one filter presenter, plus all three schedulers and the playlist
       * holder.
       */
      private AllVideosPresenter getAllVideosPresenter() {
        return new AllVideosPresenter(DaggerAppComponent.this.allVideosDaoProvider.get(), DaggerAppComponent.this.videoFavoritesDaoProvider.get(), filterPresenterProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideComputationSchedulerProvider.get(), DaggerAppComponent.this.provideNetworkSchedulerProvider.get(), DaggerAppComponent.this.videoPlaylistHolderProvider.get());
      }

      private void initialize(final AllVideosFragment allVideosFragmentParam) {
        // A plain anonymous Provider, not wrapped in DoubleCheck, so nothing is cached between
        // get() calls.
        this.videoFilterFragmentSubcomponentFactoryProvider = new Provider<VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory>() {
          @Override
          public VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory get() {
            return new VFM_VFF_VideoFilterFragmentSubcomponentFactory();
          }
        };
        // Wraps the outer analyticsProvider itself rather than a fetched Analytics, so analytics
        // is obtained only when the filter presenter is first created.
        this.filterPresenterProvider = DoubleCheck.provider(VideoFiltersModule_FilterPresenterFactory.create(DaggerAppComponent.this.analyticsProvider));
      }

      @Override
      public void inject(AllVideosFragment allVideosFragment) {
        injectAllVideosFragment(allVideosFragment);
      }

      /**
       * Besides the presenter, which already holds a DAO from allVideosDaoProvider, the fragment
       * is given a DAO from that provider directly.
       */
      @CanIgnoreReturnValue
      private AllVideosFragment injectAllVideosFragment(AllVideosFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        AllVideosFragment_MembersInjector.injectPresenter(instance, getAllVideosPresenter());
        AllVideosFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        AllVideosFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        AllVideosFragment_MembersInjector.injectVideoDao(instance, DaggerAppComponent.this.allVideosDaoProvider.get());
        return instance;
      }

      /**
       * Null-checks the filter fragment, then creates a subcomponent that keeps no reference to
       * it.
       */
      private final class VFM_VFF_VideoFilterFragmentSubcomponentFactory implements VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory {
        @Override
        public VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent create(VideoFilterFragment videoFilterFragment) {
          Preconditions.checkNotNull(videoFilterFragment);
          return new VFM_VFF_VideoFilterFragmentSubcomponentImpl(videoFilterFragment);
        }
      }

      /**
       * Has no fields or initialize. All it injects comes from enclosing instances: callbacks from
       * the activity subcomponent, the filter presenter from the all-videos subcomponent, and
       * analytics from the outer component.
       */
      private final class VFM_VFF_VideoFilterFragmentSubcomponentImpl implements VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent {
        private VFM_VFF_VideoFilterFragmentSubcomponentImpl(VideoFilterFragment videoFilterFragmentParam) {
        }

        @Override
        public void inject(VideoFilterFragment videoFilterFragment) {
          injectVideoFilterFragment(videoFilterFragment);
        }

        @CanIgnoreReturnValue
        private VideoFilterFragment injectVideoFilterFragment(VideoFilterFragment instance) {
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          // This is the memoized presenter: the same object AllVideosPresenter got when both were
          // built through one all-videos subcomponent.
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
          return instance;
        }
      }
    }

    /**
     * Bottom-sheet subcomponent nested under the activity. It binds the sheet instance itself so
     * that the module can derive the MusicItem from it.
     */
    private final class PlaylistSongBottomSheetSubcomponentImpl implements BottomSheetModule_PlaylistSongBottomSheet.PlaylistSongBottomSheetSubcomponent {
      /**
       * InstanceFactory wraps the sheet so that get() hands back that same object; its only use is
       * as input to the MusicItem factory.
       */
      private Provider<PlaylistSongBottomSheet> arg0Provider;

      /**
       * Memoized: the MusicItem is computed from the module and the sheet once, on the first
       * get(), and reused by every song presenter built here.
       */
      private Provider<MusicItem> provideMusicItemProvider;

      private PlaylistSongBottomSheetSubcomponentImpl(PlaylistSongBottomSheet.Module module,
          PlaylistSongBottomSheet sheet) {
        initialize(module, sheet);
      }

      /**
       * Builds a new presenter per call from the music favourites DAO and the memoized music item.
       */
      private SongBottomSheetPresenter getSongBottomSheetPresenter() {
        return new SongBottomSheetPresenter(DaggerAppComponent.this.musicFavoritesDaoProvider.get(), provideMusicItemProvider.get());
      }

      private void initialize(final PlaylistSongBottomSheet.Module module,
          final PlaylistSongBottomSheet sheet) {
        // Must be assigned before the next line, which passes arg0Provider into the MusicItem
        // factory; reversing the two would hand that factory a null provider.
        this.arg0Provider = InstanceFactory.create(sheet);
        this.provideMusicItemProvider = DoubleCheck.provider(PlaylistSongBottomSheet_Module_ProvideMusicItemFactory.create(module, arg0Provider));
      }

      /**
       * Delegates to injectPlaylistSongBottomSheet and ignores its result.
       */
      @Override
      public void inject(PlaylistSongBottomSheet sheet) {
        injectPlaylistSongBottomSheet(sheet);
      }
    }
  }
}
