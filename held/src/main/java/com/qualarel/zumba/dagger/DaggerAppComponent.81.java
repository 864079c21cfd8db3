/*
 * Builds and injects objects for the navigation screen with Dagger. The top-level component keeps
 * app-wide providers for analytics, three rx schedulers, the video favourites DAO and the playlist
 * holder, and the nested subcomponents read them through the enclosing instance. A navigation
 * activity subcomponent creates per-fragment subcomponents. The favourite-video subcomponent fills
 * its providers in its constructor, so they are set before inject runs. Within one favourite-video
 * subcomponent, the fragment's presenter and any nested video filter fragment receive the same
 * cached FilterPresenter instance.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFiltersModule_MusicFilterFragment;
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment;
import com.qualarel.zumba.view.music.allsongs.AllSongsPresenter;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_AllMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteVideoFragment;
import com.qualarel.zumba.view.video.VideoFilterFragment;
import com.qualarel.zumba.view.video.VideoFiltersModule_FilterPresenterFactory;
import com.qualarel.zumba.view.video.VideoFiltersModule_VideoFilterFragment;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment;
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment_MembersInjector;
import com.qualarel.zumba.view.video.favourite.FavouriteVideoPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Holds the app-level providers; the inner classes are non-static, so they read these fields
 * directly through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  /**
   * One instance per NavigationActivity, which is kept in arg0; the fragment subcomponents it
   * creates read its activityCallbacksProvider as an outer field.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private final NavigationActivity arg0;

    private NavigationActivitySubcomponentImpl(NavigationActivity arg0) {
      this.arg0 = arg0;
    }

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<NavigationActivity> arg0Provider;

    /**
     * Per-fragment scope for the all-music screen; like the favourite-video subcomponent it keeps
     * its own FilterPresenter provider and a factory provider for nested music filter fragment
     * subcomponents.
     */
    private final class AllMusicFragmentSubcomponentImpl
        implements NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent {
      private final AllMusicFragment arg0;

      private Provider<AllMusicFragment> arg0Provider;

      private Provider<AllSongsPresenter> allSongsPresenterProvider;

      private Provider<BaseSongsPresenter<ZinMusic>> baseSongsPresenterProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private Provider<MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>
          musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<InitialMusicQuery> provideInitialQueryProvider;

      private AllMusicFragmentSubcomponentImpl(AllMusicFragment arg0) {

        this.arg0 = arg0;
        initialize(arg0);
      }

    }

    /**
     * Per-fragment scope for the favourite video list. Its filterPresenterProvider is created once
     * per instance, so the list's presenter and every video filter fragment built from this
     * subcomponent get the same FilterPresenter.
     */
    private final class FavouriteVideoFragmentSubcomponentImpl
        implements NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent {
      private Provider<FilterPresenter> filterPresenterProvider;

      private Provider<VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory> videoFilterFragmentSubcomponentFactoryProvider;

      private FavouriteVideoFragmentSubcomponentImpl(FavouriteVideoFragment favouriteVideoFragment) {

        // initialize must run here, before any inject call, because getFavouriteVideoPresenter and
        // the nested filter injector dereference the providers it assigns; an unset provider would
        // throw NullPointerException.
        initialize(favouriteVideoFragment);
      }

      /**
       * Builds a new presenter on every call, with no caching here; of its arguments, only the
       * filter presenter is known to be shared, because its provider is wrapped in DoubleCheck.
       */
      private FavouriteVideoPresenter getFavouriteVideoPresenter() {
        return new FavouriteVideoPresenter(
            videoFavoritesDaoProvider.get(),
            filterPresenterProvider.get(),
            provideUiSchedulerProvider.get(),
            provideComputationSchedulerProvider.get(),
            provideNetworkSchedulerProvider.get(),
            videoPlaylistHolderProvider.get());
      }

      private void initialize(FavouriteVideoFragment favouriteVideoFragment) {
        // Each get returns a new factory object; the factory holds no state of its own and only
        // creates subcomponents bound to this favourite-video scope.
        videoFilterFragmentSubcomponentFactoryProvider =
            new Provider<VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory>() {
              @Override
              public VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory get() {
                return new VFM_VFF_VideoFilterFragmentSubcomponentFactory();
              }
            };
        // DoubleCheck keeps the first FilterPresenter built from analyticsProvider and returns
        // that same object on every later get, even when the first calls race.
        filterPresenterProvider =
            DoubleCheck.provider(VideoFiltersModule_FilterPresenterFactory.create(analyticsProvider));
      }

      @Override
      public void inject(FavouriteVideoFragment favouriteVideoFragment) {
        injectFavouriteVideoFragment(favouriteVideoFragment);
      }

      @CanIgnoreReturnValue
      private FavouriteVideoFragment injectFavouriteVideoFragment(FavouriteVideoFragment instance) {
        // The base-class field is set first, then the fragment's own fields. The presenter is new
        // per injection, so injecting the same fragment twice gives it a second presenter that
        // still holds the cached FilterPresenter.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        FavouriteVideoFragment_MembersInjector.injectPresenter(instance, getFavouriteVideoPresenter());
        FavouriteVideoFragment_MembersInjector.injectImageLoader(
            instance, DaggerAppComponent.this.getImageLoader());
        FavouriteVideoFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }

      /**
       * Non-static, so each subcomponent it creates can read filterPresenterProvider of the
       * enclosing favourite-video subcomponent.
       */
      private final class VFM_VFF_VideoFilterFragmentSubcomponentFactory
          implements VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory {
        @Override
        public VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent create(
            VideoFilterFragment videoFilterFragment) {
          // A null fragment fails here with NullPointerException before any subcomponent is built.
          Preconditions.checkNotNull(videoFilterFragment);
          return new VFM_VFF_VideoFilterFragmentSubcomponentImpl(videoFilterFragment);
        }
      }

      private final class VFM_VFF_VideoFilterFragmentSubcomponentImpl
          implements VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent {
        /**
         * The fragment argument is not stored; every dependency comes from the enclosing scopes.
         */
        private VFM_VFF_VideoFilterFragmentSubcomponentImpl(VideoFilterFragment videoFilterFragment) {

        }

        @Override
        public void inject(VideoFilterFragment videoFilterFragment) {
          injectVideoFilterFragment(videoFilterFragment);
        }

        @CanIgnoreReturnValue
        private VideoFilterFragment injectVideoFilterFragment(VideoFilterFragment instance) {
          // activityCallbacksProvider comes from the navigation activity scope and
          // filterPresenterProvider from the favourite-video scope, so this filter fragment gets
          // the same FilterPresenter as the favourites list presenter.
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          return instance;
        }
      }
    }

    /**
     * Creates one FavouriteVideoFragmentSubcomponentImpl per call, so each favourite video
     * fragment gets its own FilterPresenter scope.
     */
    private final class FavouriteVideoFragmentSubcomponentFactory
        implements NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent create(
          FavouriteVideoFragment favouriteVideoFragment) {
        // Throws NullPointerException on a null fragment instead of building a subcomponent for
        // it.
        Preconditions.checkNotNull(favouriteVideoFragment);
        return new FavouriteVideoFragmentSubcomponentImpl(favouriteVideoFragment);
      }
    }
  }
}
