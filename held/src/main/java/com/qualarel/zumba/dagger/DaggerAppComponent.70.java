/*
 * Builds and injects the objects behind the navigation activity's playlists fragment and search
 * fragment. The outer component holds app-wide providers. An activity-level subcomponent adds the
 * activity, its resources and its inflater. Fragment-level subcomponents nest inside it and read
 * each enclosing level's fields directly. Inside one search fragment subcomponent, the query
 * subject, filter presenter and search scope are each created once, while presenters, pager
 * adapters and result groupers are built anew on every call. A fragment is wired by passing it to
 * its factory's create method and then handing it to that subcomponent's inject.
 */
package com.qualarel.zumba.dagger;

import android.content.res.Resources;
import android.view.LayoutInflater;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.carousel.CarouselPresenter;
import com.qualarel.zumba.carousel.FeaturedManager;
import com.qualarel.zumba.carousel.FeaturedPagerAdapter;
import com.qualarel.zumba.carousel.FeaturedScreen;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.FeaturedDao;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_PlaylistsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SearchFragment;
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment;
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment_Module_ProvideFeatureScreenFactory;
import com.qualarel.zumba.view.playlist.list.PlaylistsPresenter;
import com.qualarel.zumba.view.search.SearchFragment;
import com.qualarel.zumba.view.search.SearchFragment_MembersInjector;
import com.qualarel.zumba.view.search.SearchFragment_Module_FilterPresenterFactory;
import com.qualarel.zumba.view.search.SearchFragment_Module_InitialQueryFactory;
import com.qualarel.zumba.view.search.SearchFragment_Module_MusicFilterFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_QueryChangedSubjectFactory;
import com.qualarel.zumba.view.search.SearchFragment_Module_SearchMusicFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_SearchScopeFactory;
import com.qualarel.zumba.view.search.SearchFragment_Module_SearchVideoFragment;
import com.qualarel.zumba.view.search.SearchFragment_Module_VideoFilterFragment;
import com.qualarel.zumba.view.search.SearchSongsPresenter;
import com.qualarel.zumba.view.search.tabs.BaseSearchTabFragment_MembersInjector;
import com.qualarel.zumba.view.search.tabs.music.SearchMusicFragment;
import com.qualarel.zumba.view.search.tabs.music.SearchMusicFragment_MembersInjector;
import com.qualarel.zumba.view.search.tabs.music.SearchMusicPresenter;
import com.qualarel.zumba.view.search.tabs.video.SearchVideoFragment;
import com.qualarel.zumba.view.search.tabs.video.SearchVideoFragment_MembersInjector;
import com.qualarel.zumba.view.search.tabs.video.SearchVideoPresenter;
import com.qualarel.zumba.view.video.VideoFilterFragment;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.view.video.allvideos.AllVideosPresenter;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;
import rx.subjects.BehaviorSubject;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The nested subcomponent classes read these outer-instance fields directly, so whether a
   * dependency is shared or fresh depends on what each provider's get() returns, not on the
   * subcomponent that asks.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Three Scheduler providers share one type, so consumers are matched to the UI, network or
   * computation scheduler only by which field is read; swapping two of them would still compile.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private Provider<AllVideosDao> allVideosDaoProvider;

  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<FeaturedDao> featuredDaoProvider;

  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * The activity instance this subcomponent serves; the carousel presenter and featured manager
     * receive it as a plain value rather than through a provider.
     */
    private final NavigationActivity arg0;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<NavigationActivity> arg0Provider;

    private Provider<Resources> activityResourcesProvider;

    private Provider<LayoutInflater> activityLayoutInflaterProvider;

    private final class PlaylistsFragmentSubcomponentImpl
        implements NavigationModule_PlaylistsFragment.PlaylistsFragmentSubcomponent {
      /**
       * Wrapped in DoubleCheck, so one FeaturedScreen is created on first use and then reused for
       * every carousel presenter this playlists subcomponent builds.
       */
      private Provider<FeaturedScreen> provideFeatureScreenProvider;

      /**
       * The constructor only sets up the scoped provider; nothing is created until inject or a
       * getter runs.
       */
      private PlaylistsFragmentSubcomponentImpl(
          PlaylistsFragment.Module playlistsFragmentModule, PlaylistsFragment fragment) {

        initialize(playlistsFragmentModule, fragment);
      }

      /**
       * Unscoped: each call constructs a new PlaylistsPresenter, and every argument comes from the
       * outer component's providers.
       */
      private PlaylistsPresenter getPlaylistsPresenter() {
        return new PlaylistsPresenter(
            playlistsDaoProvider.get(),
            appPreferencesProvider.get(),
            networkStatusManagerProvider.get(),
            provideUiSchedulerProvider.get(),
            provideNetworkSchedulerProvider.get());
      }

      /**
       * Combines the activity, the featured DAO, the UI scheduler and the memoized FeaturedScreen,
       * so successive carousel presenters differ but share one screen object.
       */
      private CarouselPresenter getCarouselPresenter() {
        return new CarouselPresenter(
            arg0,
            featuredDaoProvider.get(),
            provideUiSchedulerProvider.get(),
            provideFeatureScreenProvider.get());
      }

      /**
       * The inflater comes from the activity level and the image loader from the outer component,
       * so the adapter inflates views with the activity's inflater.
       */
      private FeaturedPagerAdapter getFeaturedPagerAdapter() {
        return new FeaturedPagerAdapter(
            activityLayoutInflaterProvider.get(), DaggerAppComponent.this.getImageLoader());
      }

      /**
       * Each call builds its own carousel presenter and pager adapter through the getters above,
       * so two managers never share those parts; they share only the FeaturedScreen, the activity
       * and whatever the outer providers reuse.
       */
      private FeaturedManager getFeaturedManager() {
        return new FeaturedManager(
            getCarouselPresenter(),
            getFeaturedPagerAdapter(),
            getDeepLinkMediaManager(),
            arg0);
      }

      private void initialize(
          final PlaylistsFragment.Module playlistsFragmentModule, PlaylistsFragment fragment) {

        // The factory keeps the module instance and asks it for the screen only on the first
        // get(); later calls return that same screen.
        this.provideFeatureScreenProvider =
            DoubleCheck.provider(
                PlaylistsFragment_Module_ProvideFeatureScreenFactory.create(
                    playlistsFragmentModule));
      }

      /**
       * Delegates to the fragment's field-injection routine, which uses the getters above to fill
       * in its members.
       */
      @Override
      public void inject(PlaylistsFragment playlistsFragment) {
        injectPlaylistsFragment(playlistsFragment);
      }
    }
    private final class SearchFragmentSubcomponentImpl
        implements NavigationModule_SearchFragment.SearchFragmentSubcomponent {
      /**
       * These four fields hold providers of factories for the tab and filter child subcomponents;
       * each get() allocates a new, stateless factory.
       */
      private Provider<SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory> videoFilterFragmentSubcomponentFactoryProvider;

      private Provider<SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent.Factory> searchMusicFragmentSubcomponentFactoryProvider;

      private Provider<SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent.Factory> searchVideoFragmentSubcomponentFactoryProvider;

      /**
       * One subject per search fragment subcomponent: the search fragment and both tab presenters
       * receive this same instance, which links them.
       */
      private Provider<BehaviorSubject<String>> queryChangedSubjectProvider;

      /**
       * Scoped to this search subcomponent, so the search fragment, both filter fragments,
       * AllVideosPresenter and SearchSongsPresenter all receive the same FilterPresenter.
       */
      private Provider<FilterPresenter> filterPresenterProvider;

      private Provider<SearchFragment> arg0Provider;

      /**
       * Derived from this subcomponent's own SearchFragment, so each search fragment gets its own
       * scope object, reused by every tab and presenter under it.
       */
      private Provider<SearchScope> searchScopeProvider;

      /**
       * Memoized providers are set up here, so the subcomponent is ready before any child factory
       * or inject call uses it.
       */
      private SearchFragmentSubcomponentImpl(SearchFragment fragmentSearchFragment) {

        initialize(fragmentSearchFragment);
      }

      /**
       * Creates music-filter subcomponents; the null check throws NullPointerException before
       * anything is built, and the fragment itself is not kept.
       */
      private final class SF_M_MFF_MusicFilterFragmentSubcomponentFactory
          implements SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory {
        @Override
        public SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent create(MusicFilterFragment instance) {
          Preconditions.checkNotNull(instance);
          return new SF_M_MFF_MusicFilterFragmentSubcomponentImpl(instance);
        }
      }

      /**
       * Same pattern for the video filter fragment: reject null, then build a child that draws
       * every dependency from this search subcomponent.
       */
      private final class SF_M_VFF_VideoFilterFragmentSubcomponentFactory
          implements SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory {
        @Override
        public SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent create(VideoFilterFragment instance) {
          Preconditions.checkNotNull(instance);
          return new SF_M_VFF_VideoFilterFragmentSubcomponentImpl(instance);
        }
      }

      /**
       * Each music tab subcomponent it returns reads this search subcomponent's scoped subject,
       * scope and filter presenter through the enclosing instance.
       */
      private final class SearchMusicFragmentSubcomponentFactory
          implements SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent.Factory {
        @Override
        public SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent create(SearchMusicFragment instance) {
          Preconditions.checkNotNull(instance);
          return new SearchMusicFragmentSubcomponentImpl(instance);
        }
      }

      /**
       * Mirrors the music tab factory for the video tab: null is rejected, otherwise a new child
       * is returned.
       */
      private final class SearchVideoFragmentSubcomponentFactory
          implements SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent.Factory {
        @Override
        public SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent create(SearchVideoFragment instance) {
          Preconditions.checkNotNull(instance);
          return new SearchVideoFragmentSubcomponentImpl(instance);
        }
      }

      private final class SearchVideoFragmentSubcomponentImpl
          implements SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent {
        /**
         * The fragment argument is discarded; every object this child hands out comes from the
         * enclosing search, activity or outer scopes.
         */
        private SearchVideoFragmentSubcomponentImpl(SearchVideoFragment fragment) {
        }

        /**
         * Builds a new AllVideosPresenter per call, but its FilterPresenter is the scoped instance
         * shared with the search fragment and filter fragments.
         */
        private AllVideosPresenter getAllVideosPresenter() {
          return new AllVideosPresenter(
              allVideosDaoProvider.get(),
              videoFavoritesDaoProvider.get(),
              filterPresenterProvider.get(),
              provideUiSchedulerProvider.get(),
              provideComputationSchedulerProvider.get(),
              provideNetworkSchedulerProvider.get(),
              videoPlaylistHolderProvider.get());
        }

        /**
         * Calls getAllVideosPresenter, so each SearchVideoPresenter owns a fresh
         * AllVideosPresenter, while the scope, resources and query subject are the shared
         * instances; the grouper is new each time.
         */
        private SearchVideoPresenter getSearchVideoPresenter() {
          return new SearchVideoPresenter(
              getAllVideosPresenter(),
              provideUiSchedulerProvider.get(),
              searchScopeProvider.get(),
              activityResourcesProvider.get(),
              queryChangedSubjectProvider.get(),
              new SearchResultsGrouper());
        }

        @Override
        public void inject(SearchVideoFragment searchVideoFragment) {
          injectSearchVideoFragment(searchVideoFragment);
        }

        /**
         * Fields are assigned from the base fragment outward to this subclass; a new dispatching
         * injector and presenter are made on every call, so re-injecting the same fragment
         * replaces them while the scoped objects stay identical.
         */
        @CanIgnoreReturnValue
        private SearchVideoFragment injectSearchVideoFragment(SearchVideoFragment instance) {
          BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
          BaseSearchTabFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          BaseSearchTabFragment_MembersInjector.injectSearchScope(instance, searchScopeProvider.get());
          SearchVideoFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
          SearchVideoFragment_MembersInjector.injectPresenter(instance, getSearchVideoPresenter());
          return instance;
        }
      }

      private final class SearchMusicFragmentSubcomponentImpl
          implements SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent {
        /**
         * Like the video tab child, it ignores the fragment and keeps no state.
         */
        private SearchMusicFragmentSubcomponentImpl(SearchMusicFragment fragment) {
        }

        /**
         * The initial query comes from a static factory method evaluated at each construction, and
         * this presenter gets its own SearchResultsGrouper, separate from the one given to
         * SearchMusicPresenter below.
         */
        private SearchSongsPresenter getSearchSongsPresenter() {
          return new SearchSongsPresenter(
              searchScopeProvider.get(),
              zinMusicDaoProvider.get(),
              filterPresenterProvider.get(),
              musicFavoritesDaoProvider.get(),
              provideUiSchedulerProvider.get(),
              provideNetworkSchedulerProvider.get(),
              audioSessionProvider.get(),
              localMusicBpmDaoProvider.get(),
              networkStatusManagerProvider.get(),
              new SearchResultsGrouper(),
              SearchFragment_Module_InitialQueryFactory.initialQuery());
        }

        /**
         * Wraps a freshly built SearchSongsPresenter, so one SearchMusicPresenter and its inner
         * songs presenter are created per injection.
         */
        private SearchMusicPresenter getSearchMusicPresenter() {
          return new SearchMusicPresenter(
              getSearchSongsPresenter(),
              provideUiSchedulerProvider.get(),
              searchScopeProvider.get(),
              activityResourcesProvider.get(),
              queryChangedSubjectProvider.get(),
              new SearchResultsGrouper());
        }

        @Override
        public void inject(SearchMusicFragment searchMusicFragment) {
          injectSearchMusicFragment(searchMusicFragment);
        }

        /**
         * Differs from the video tab by injecting the outer navigation controller instead of an
         * image loader; the base-class fields are assigned first in the same order.
         */
        @CanIgnoreReturnValue
        private SearchMusicFragment injectSearchMusicFragment(SearchMusicFragment instance) {
          BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
          BaseSearchTabFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          BaseSearchTabFragment_MembersInjector.injectSearchScope(instance, searchScopeProvider.get());
          SearchMusicFragment_MembersInjector.injectPresenter(instance, getSearchMusicPresenter());
          SearchMusicFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
          return instance;
        }
      }

      /**
       * Carries no state; injection pulls everything from the enclosing search and activity
       * subcomponents.
       */
      private final class SF_M_VFF_VideoFilterFragmentSubcomponentImpl
          implements SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent {
        private SF_M_VFF_VideoFilterFragmentSubcomponentImpl(VideoFilterFragment fragment) {
        }

        @Override
        public void inject(VideoFilterFragment videoFilterFragment) {
          injectVideoFilterFragment(videoFilterFragment);
        }

        @CanIgnoreReturnValue
        private VideoFilterFragment injectVideoFilterFragment(VideoFilterFragment instance) {
          // Activity callbacks are taken from the activity-level subcomponent two levels up, so
          // both filter fragments and the search fragment share the activity's callbacks object.
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          return instance;
        }
      }

      /**
       * Wired exactly like the video filter child, so both filter fragments end up holding the
       * same FilterPresenter instance.
       */
      private final class SF_M_MFF_MusicFilterFragmentSubcomponentImpl
          implements SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent {
        private SF_M_MFF_MusicFilterFragmentSubcomponentImpl(MusicFilterFragment fragment) {
        }

        @Override
        public void inject(MusicFilterFragment musicFilterFragment) {
          injectMusicFilterFragment(musicFilterFragment);
        }

        @CanIgnoreReturnValue
        private MusicFilterFragment injectMusicFilterFragment(MusicFilterFragment instance) {
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          return instance;
        }
      }

      /**
       * Builds a new DispatchingAndroidInjector on every call from the class-keyed factory map and
       * an empty second map, so each injected fragment gets its own dispatcher.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

      /**
       * Order matters: arg0Provider must be assigned before searchScopeProvider is built, because
       * the scope factory captures the provider reference at creation and would otherwise receive
       * null.
       */
      private void initialize(final SearchFragment fragmentSearchFragment) {
        // Each get() returns a new factory object; since the factories reach scoped state only
        // through this enclosing instance, every one yields children wired to the same shared
        // objects.
        this.musicFilterFragmentSubcomponentFactoryProvider =
            new Provider<SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>() {
              @Override
              public SearchFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory get() {
                return new SF_M_MFF_MusicFilterFragmentSubcomponentFactory();
              }
            };

        this.videoFilterFragmentSubcomponentFactoryProvider =
            new Provider<SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory>() {
              @Override
              public SearchFragment_Module_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory get() {
                return new SF_M_VFF_VideoFilterFragmentSubcomponentFactory();
              }
            };

        this.searchMusicFragmentSubcomponentFactoryProvider =
            new Provider<SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent.Factory>() {
              @Override
              public SearchFragment_Module_SearchMusicFragment.SearchMusicFragmentSubcomponent.Factory get() {
                return new SearchMusicFragmentSubcomponentFactory();
              }
            };

        this.searchVideoFragmentSubcomponentFactoryProvider =
            new Provider<SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent.Factory>() {
              @Override
              public SearchFragment_Module_SearchVideoFragment.SearchVideoFragmentSubcomponent.Factory get() {
                return new SearchVideoFragmentSubcomponentFactory();
              }
            };

        // DoubleCheck makes the first get() create the BehaviorSubject and every later get()
        // return that same subject for this search fragment.
        this.queryChangedSubjectProvider =
            DoubleCheck.provider(SearchFragment_Module_QueryChangedSubjectFactory.create());

        // The factory receives the outer analytics provider itself, not a value, so analytics is
        // resolved only when the filter presenter is first requested.
        this.filterPresenterProvider =
            DoubleCheck.provider(
                SearchFragment_Module_FilterPresenterFactory.create(analyticsProvider));

        // Wraps the fragment passed to the factory so that provider-based factories, such as the
        // scope factory below, can read it.
        this.arg0Provider = InstanceFactory.<SearchFragment>create(fragmentSearchFragment);

        this.searchScopeProvider = DoubleCheck.provider(
                SearchFragment_Module_SearchScopeFactory.create(arg0Provider));
      }

      /**
       * Entry point the framework uses after create(); assigns all of the search fragment's
       * injected fields.
       */
      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      /**
       * The subject and filter presenter set here are the same instances that the tab and filter
       * subcomponents later hand out, which is what ties the search fragment to its children.
       */
      @CanIgnoreReturnValue
      private SearchFragment injectSearchFragment(SearchFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        SearchFragment_MembersInjector.injectQuerySearchSubject(instance, queryChangedSubjectProvider.get());
        SearchFragment_MembersInjector.injectFilterPresenter(instance, filterPresenterProvider.get());
        SearchFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        SearchFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SearchFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        SearchFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Activity-level factory for search fragment subcomponents; it rejects a null fragment and
     * otherwise returns a new subcomponent with its own scoped subject, filter presenter and
     * search scope.
     */
    private final class SearchFragmentSubcomponentFactory
        implements NavigationModule_SearchFragment.SearchFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_SearchFragment.SearchFragmentSubcomponent create(SearchFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SearchFragmentSubcomponentImpl(instance);
      }
    }

  }
}
