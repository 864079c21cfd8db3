/*
 * Builds the object graph for the navigation screen and its music and video fragments, with
 * app-wide providers for schedulers, DAOs, audio session, network status and analytics. The graph
 * nests in layers: the navigation activity subcomponent holds the activity and its callbacks, the
 * all-music subcomponent builds its presenters, and the music filter subcomponent sits inside
 * that. Each fragment subcomponent first wires its providers in initialize, and inject then pushes
 * values into the fragment through generated members injectors. Inner classes reach outer
 * providers through the enclosing instances, so a child fragment reuses its parent's memoized
 * presenters.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.shared.SearchResultsGrouper_Factory;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.BaseMusicFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.music.MusicFiltersModule_FilterPresenterFactory;
import com.qualarel.zumba.view.music.MusicFiltersModule_MusicFilterFragment;
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment;
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment_Module_ProvideInitialQueryFactory;
import com.qualarel.zumba.view.music.allsongs.AllSongsPresenter;
import com.qualarel.zumba.view.music.allsongs.AllSongsPresenter_Factory;
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_AllMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_AllVideosFragment;
import com.qualarel.zumba.view.video.VideoFiltersModule_VideoFilterFragment;
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level providers that every nested subcomponent reads through DaggerAppComponent.this
   * instead of keeping its own copy.
   */
  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Subcomponent for one navigation activity; it holds the activity and the activity callbacks
   * provider that nested filter fragments are injected from.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private final NavigationActivity arg0;

    private Provider<NavigationActivity> arg0Provider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private final class AllMusicFragmentSubcomponentFactory
        implements NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent create(AllMusicFragment instance) {
        // A null fragment fails here with a NullPointerException, before any subcomponent or
        // provider is built.
        Preconditions.checkNotNull(instance);
        return new AllMusicFragmentSubcomponentImpl(instance);
      }
    }

    private final class AllMusicFragmentSubcomponentImpl
        implements NavigationModule_AllMusicFragment.AllMusicFragmentSubcomponent {
      /**
       * Kept so getInitialMusicQuery can derive the query straight from the fragment at injection
       * time.
       */
      private final AllMusicFragment arg0;

      private Provider<MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private Provider<AllMusicFragment> arg0Provider;

      private Provider<InitialMusicQuery> provideInitialQueryProvider;

      private Provider<AllSongsPresenter> allSongsPresenterProvider;

      private Provider<BaseSongsPresenter<ZinMusic>> baseSongsPresenterProvider;

      /**
       * The fragment is stored before initialize runs, so every method called later can read arg0.
       */
      private AllMusicFragmentSubcomponentImpl(AllMusicFragment allMusicFragment) {
        this.arg0 = allMusicFragment;
        initialize(allMusicFragment);
      }

      /**
       * Calls the static module method directly and caches nothing, so each injection computes a
       * fresh query from the current fragment.
       */
      private InitialMusicQuery getInitialMusicQuery() {
        return AllMusicFragment_Module_ProvideInitialQueryFactory.provideInitialQuery(arg0);
      }

      private void initialize(final AllMusicFragment allMusicFragment) {
        // Unscoped: every get() returns a new factory, and each factory builds a new filter
        // fragment subcomponent.
        this.musicFilterFragmentSubcomponentFactoryProvider = new Provider<MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>() {
          @Override
          public MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory get() {
            return new MFM_MFF_MusicFilterFragmentSubcomponentFactory();
          }
        };
        // DoubleCheck memoizes the presenter, so all get() calls in this subcomponent return one
        // FilterPresenter. The AllSongsPresenter, this fragment and the nested MusicFilterFragment
        // therefore share the same filter state.
        this.filterPresenterProvider = DoubleCheck.provider(MusicFiltersModule_FilterPresenterFactory.create(analyticsProvider));
        this.arg0Provider = InstanceFactory.create(allMusicFragment);
        // This provider is handed to the presenter factory. It is separate from
        // getInitialMusicQuery, which the fragment injection uses.
        this.provideInitialQueryProvider = AllMusicFragment_Module_ProvideInitialQueryFactory.create(arg0Provider);
        // The assignments above run in dependency order, so every provider passed here is already
        // set. The arguments follow the factory's parameter order, and swapping two providers of
        // the same type, such as the UI and network schedulers, would still compile.
        this.allSongsPresenterProvider = AllSongsPresenter_Factory.create(zinMusicDaoProvider, filterPresenterProvider, musicFavoritesDaoProvider, provideUiSchedulerProvider, provideNetworkSchedulerProvider, audioSessionProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, SearchResultsGrouper_Factory.create(), provideInitialQueryProvider);
        // Wrapping the unscoped factory in DoubleCheck makes the AllSongsPresenter a single
        // instance per all-music subcomponent, exposed as the generic BaseSongsPresenter<ZinMusic>
        // the base fragment expects.
        this.baseSongsPresenterProvider = DoubleCheck.provider(allSongsPresenterProvider);
      }

      @Override
      public void inject(AllMusicFragment allMusicFragment) {
        injectAllMusicFragment(allMusicFragment);
      }

      @CanIgnoreReturnValue
      private AllMusicFragment injectAllMusicFragment(AllMusicFragment instance) {
        // Fields are set in a fixed order: the Android injector first, then the presenters, audio
        // session, analytics and the initial query.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        // This returns the same memoized instance the AllSongsPresenter receives from this
        // provider, so two get() calls never create two filter presenters.
        BaseMusicFragment_MembersInjector.injectFilterPresenter(instance, filterPresenterProvider.get());
        BaseMusicFragment_MembersInjector.injectPresenter(instance, baseSongsPresenterProvider.get());
        // Qualified with DaggerAppComponent.this because the app-level providers belong to the
        // outermost class.
        BaseMusicFragment_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
        BaseMusicFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        BaseMusicFragment_MembersInjector.injectQueryAndSource(instance, getInitialMusicQuery());
        return instance;
      }

      private final class MFM_MFF_MusicFilterFragmentSubcomponentFactory
          implements MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory {
        @Override
        public MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent create(MusicFilterFragment instance) {
          Preconditions.checkNotNull(instance);
          return new MFM_MFF_MusicFilterFragmentSubcomponentImpl(instance);
        }
      }

      private final class MFM_MFF_MusicFilterFragmentSubcomponentImpl
          implements MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent {
        /**
         * The fragment argument is ignored, because every dependency comes from enclosing
         * subcomponents.
         */
        private MFM_MFF_MusicFilterFragmentSubcomponentImpl(MusicFilterFragment fragment) {
        }

        @Override
        public void inject(MusicFilterFragment musicFilterFragment) {
          injectMusicFilterFragment(musicFilterFragment);
        }

        @CanIgnoreReturnValue
        private MusicFilterFragment injectMusicFilterFragment(MusicFilterFragment instance) {
          // Each value resolves at a different level: the callbacks come from the navigation
          // activity subcomponent, the presenter from the enclosing all-music subcomponent, and
          // analytics from the app component.
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          return instance;
        }
      }
    }

    /**
     * Subcomponent for one all-videos fragment. It declares its own filter presenter provider, so
     * it does not receive the music fragment's memoized filter presenter through this graph.
     */
    private final class AllVideosFragmentSubcomponentImpl
        implements NavigationModule_AllVideosFragment.AllVideosFragmentSubcomponent {
      private Provider<VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory> videoFilterFragmentSubcomponentFactoryProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private AllVideosFragmentSubcomponentImpl(AllVideosFragment fragment) {
        // Provider wiring happens once, at construction, before any inject call can use it.
        initialize(fragment);
      }
    }
  }

}
