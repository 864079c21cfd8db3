/*
 * Wires the favourite-music and favourite-video screens of the navigation activity into the
 * app-wide object graph, using app-level providers kept as outer fields. Each
 * FavouriteMusicFragment gets its own nested subcomponent, which builds a FavoriteMusicPresenter
 * and injects the fragment's fields. A single FilterPresenter is memoized per favourite-music
 * subcomponent and shared by the fragment, its presenter and the nested MusicFilterFragment
 * subcomponent. Activity callbacks come from the enclosing activity subcomponent. Providers are
 * assigned in initialize from the constructor, so they are ready before any inject call.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.music.MusicFiltersModule_FilterPresenterFactory;
import com.qualarel.zumba.view.music.MusicFiltersModule_MusicFilterFragment;
import com.qualarel.zumba.view.music.favourites.FavoriteMusicPresenter;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment_MembersInjector;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment_Module_InitialQueryFactory;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteVideoFragment;
import com.qualarel.zumba.view.video.VideoFiltersModule_VideoFilterFragment;
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Inner classes reach these providers through DaggerAppComponent.this, so every fragment
 * subcomponent draws on the same app-level bindings.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Analytics> analyticsProvider;
    private Provider<AudioSession> audioSessionProvider;
    private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;
    private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;
    private Provider<NetworkStatusManager> networkStatusManagerProvider;
    /**
     * Both scheduler providers have the same type, so only the argument order in
     * getFavoriteMusicPresenter tells them apart; swapping them there would still compile.
     */
    private Provider<Scheduler> provideNetworkSchedulerProvider;
    private Provider<Scheduler> provideUiSchedulerProvider;

    /**
     * Holds the activity-level activityCallbacksProvider, which is read both when injecting
     * FavouriteMusicFragment and when injecting the nested MusicFilterFragment.
     */
    private final class NavigationActivitySubcomponentImpl
            implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        /**
         * A null fragment fails fast with NullPointerException from checkNotNull. Each create
         * makes a fresh Module and subcomponent, so every fragment instance gets its own
         * FilterPresenter.
         */
        private final class FavouriteMusicFragmentSubcomponentFactory
                implements NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent.Factory {
            @Override
            public NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent create(FavouriteMusicFragment instance) {
                Preconditions.checkNotNull(instance);
                return new FavouriteMusicFragmentSubcomponentImpl(new FavouriteMusicFragment.Module(), instance);
            }
        }

        private final class FavouriteMusicFragmentSubcomponentImpl
                implements NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent {
            /**
             * Memoized in initialize, so within one subcomponent the presenter, the fragment's
             * filterPresenter field and the music filter fragment all receive the same instance.
             */
            private Provider<FilterPresenter> filterPresenterProvider;
            private Provider<MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>
                    musicFilterFragmentSubcomponentFactoryProvider;
            /**
             * Kept so initialQuery can be read from it each time a FavoriteMusicPresenter is
             * built.
             */
            private final FavouriteMusicFragment.Module module;

            private FavouriteMusicFragmentSubcomponentImpl(FavouriteMusicFragment.Module module,
                                                           FavouriteMusicFragment instance) {
                this.module = module;
                // initialize must run here, before inject; until then filterPresenterProvider is
                // null and injection would throw.
                initialize(module, instance);

            }
            /**
             * Unscoped: each call builds a new presenter and a new SearchResultsGrouper, while the
             * FilterPresenter passed in is the memoized one. Injecting the same fragment twice
             * therefore yields two presenters sharing one FilterPresenter.
             */
            private FavoriteMusicPresenter getFavoriteMusicPresenter() {
                return new FavoriteMusicPresenter(filterPresenterProvider.get(),
                        musicFavoritesDaoProvider.get(),
                        audioSessionProvider.get(),
                        provideUiSchedulerProvider.get(),
                        provideNetworkSchedulerProvider.get(),
                        localMusicBpmDaoProvider.get(),
                        new SearchResultsGrouper(),
                        networkStatusManagerProvider.get(),
                        FavouriteMusicFragment_Module_InitialQueryFactory.initialQuery(module));
            }
            private void initialize(FavouriteMusicFragment.Module module,
                                    FavouriteMusicFragment fragment) {
                // Not memoized: each get returns a new factory instance, which is harmless because
                // the factory holds no state of its own.
                this.musicFilterFragmentSubcomponentFactoryProvider = new Provider<MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>() {
                    @Override
                    public MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory get() {
                        return new MFM_MFF_MusicFilterFragmentSubcomponentFactory();
                    }
                };

                // DoubleCheck.provider caches the first instance it produces, which is what makes
                // the FilterPresenter shared across this subcomponent.
                filterPresenterProvider =
                        DoubleCheck.provider(MusicFiltersModule_FilterPresenterFactory.create(
                                DaggerAppComponent.this.analyticsProvider));

            }

            @Override
            public void inject(FavouriteMusicFragment instance) {
                injectFavouriteMusicFragment(instance);

            }

            /**
             * Sets the base injector first, then the presenter, analytics, activity callbacks and
             * filter presenter. The presenter and the filterPresenter field end up referring to
             * the same FilterPresenter.
             */
            @CanIgnoreReturnValue
            private FavouriteMusicFragment injectFavouriteMusicFragment(FavouriteMusicFragment instance) {
                BaseFragment_MembersInjector.injectInjector(instance,
                        DaggerAppComponent.this.getDispatchingAndroidInjectorOfObject());
                FavouriteMusicFragment_MembersInjector.injectPresenter(instance,
                        getFavoriteMusicPresenter());
                FavouriteMusicFragment_MembersInjector.injectAnalytics(instance,
                        DaggerAppComponent.this.analyticsProvider.get());
                FavouriteMusicFragment_MembersInjector.injectActivityCallbacks(instance,
                        NavigationActivitySubcomponentImpl.this.activityCallbacksProvider.get());
                FavouriteMusicFragment_MembersInjector.injectFilterPresenter(instance,
                        filterPresenterProvider.get());

                return instance;
            }

            /**
             * Nested inside the favourite-music subcomponent so it can reach that subcomponent's
             * FilterPresenter and the activity's callbacks. The constructor keeps nothing from the
             * fragment it is given.
             */
            private final class MFM_MFF_MusicFilterFragmentSubcomponentImpl
                    implements MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent{

                private MFM_MFF_MusicFilterFragmentSubcomponentImpl(MusicFilterFragment instance) {

                }

                @Override
                public void inject(MusicFilterFragment instance) {
                    injectMusicFilterFragment(instance);
                }

                /**
                 * Sets three fields. The unqualified analyticsProvider resolves through the
                 * enclosing instances to the outer DaggerAppComponent field.
                 */
                @CanIgnoreReturnValue
                private MusicFilterFragment injectMusicFilterFragment(MusicFilterFragment
                                                                              instance) {
                    FilterFragment_MembersInjector.injectActivityCallbacks(instance,
                            NavigationActivitySubcomponentImpl.this.activityCallbacksProvider.get());
                    FilterFragment_MembersInjector.injectPresenter(instance,
                            FavouriteMusicFragmentSubcomponentImpl.this.filterPresenterProvider.get());
                    FilterFragment_MembersInjector.injectAnalytics(instance,
                            analyticsProvider.get());
                    return instance;
                }
            }

            /**
             * Rejects a null fragment with NullPointerException. Otherwise it returns a new filter
             * subcomponent bound to this favourite-music subcomponent.
             */
            private final class MFM_MFF_MusicFilterFragmentSubcomponentFactory
                    implements MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory {
                @Override
                public MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent create(MusicFilterFragment instance) {
                    Preconditions.checkNotNull(instance);
                    return new MFM_MFF_MusicFilterFragmentSubcomponentImpl(instance);
                }
            }
        }

        /**
         * Holds its own FilterPresenter provider, separate from the music subcomponent, so the
         * video and music screens do not share filter state.
         */
        private final class FavouriteVideoFragmentSubcomponentImpl
                implements NavigationModule_FavouriteVideoFragment.FavouriteVideoFragmentSubcomponent {
            private Provider<FilterPresenter> filterPresenterProvider;
            private Provider<VideoFiltersModule_VideoFilterFragment.VideoFilterFragmentSubcomponent.Factory>
                    videoFilterFragmentSubcomponentFactoryProvider;

            /**
             * Delegates to initialize with the fragment so the providers are set before the
             * subcomponent is used.
             */
            private FavouriteVideoFragmentSubcomponentImpl(FavouriteVideoFragment instance) {
                initialize(instance);

            }
        }
    }
}
