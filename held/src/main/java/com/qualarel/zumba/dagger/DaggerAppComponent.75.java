/*
 * Wires the app's dependency-injection graph with Dagger. The top-level component holds providers
 * for app-wide services: analytics, the DAOs, the audio session, network status and an RxJava UI
 * scheduler. Nested subcomponent classes read these providers directly through their enclosing
 * instances. Inside the navigation-activity subcomponent, each music category details fragment
 * gets its own subcomponent, which binds that fragment and caches a media controller and category
 * params. That subcomponent in turn creates subcomponents for nested music category fragments,
 * whose presenters combine app-, activity- and fragment-level providers.
 */
package com.qualarel.zumba.dagger;

import android.content.res.Resources;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.MusicCategory;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.categories.details.BaseMusicListPresenter;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment_Module_ProvideCategoryParamsFactory;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment_Module_ProvideMediaControllerFactory;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsPresenter;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryNestedFragment;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryNestedFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryNestedPresenter;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryNestedPresenter_Factory;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule_MusicCategoryDetialsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VideoCategoryDetialsFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * The inner subcomponent classes read these provider fields through the enclosing component
 * instance. All subcomponents therefore share one set of app-level providers.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Analytics> analyticsProvider;

    private Provider<AudioSession> audioSessionProvider;

    private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

    private Provider<MusicCategoryDao> musicCategoryDaoProvider;

    private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

    private Provider<NetworkStatusManager> networkStatusManagerProvider;

    private Provider<Scheduler> provideUiSchedulerProvider;

    private Provider<TrendingMusicDao> trendingMusicDaoProvider;

    private Provider<VolumesDao> volumesDaoProvider;

    /**
     * This is a non-static inner class, so it can reach the outer providers. Its own
     * activityResourcesProvider is also passed down to the nested music presenter factory.
     */
    private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
        private Provider<Resources> activityResourcesProvider;

        private Provider<NavigationActivity> arg0Provider;

        /**
         * create rejects a null fragment with Preconditions.checkNotNull, which throws
         * NullPointerException. Otherwise it builds a new subcomponent, so each call gets its own
         * cached media controller and params.
         */
        private final class MusicCategoryDetailsFragmentSubcomponentFactory implements NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent.Factory {
            @Override
            public NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent create(MusicCategoryDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MusicCategoryDetailsFragmentSubcomponentImpl(fragment);
            }
        }

        private final class MusicCategoryDetailsFragmentSubcomponentImpl implements NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent {
            private Provider<CategoryParams> provideCategoryParamsProvider;

            private Provider<SimpleMediaController> provideMediaControllerProvider;

            private Provider<MusicCategoryDetailsFragment> arg0Provider;

            /**
             * Each get() on this provider returns a new factory instance rather than a shared one.
             */
            private Provider<MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent.Factory> musicCategoryNestedFragmentSubcomponentFactoryProvider;

            private MusicCategoryDetailsFragmentSubcomponentImpl(
                    MusicCategoryDetailsFragment fragment) {
                initialize(fragment);
            }

            /**
             * Order matters here: arg0Provider must be assigned before
             * provideCategoryParamsProvider is built from it. Reversing the two steps would hand
             * the params factory a null provider.
             */
            private void initialize(final MusicCategoryDetailsFragment fragment) {
                this.musicCategoryNestedFragmentSubcomponentFactoryProvider = new Provider<MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent.Factory>() {
                  @Override
                  public MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent.Factory get() {
                    return new MusicCategoryNestedFragmentSubcomponentFactory();
                  }
                };
                // DoubleCheck caches the first result, so this subcomponent hands out one media
                // controller. The fragment field and every nested presenter built here receive
                // that same controller.
                this.provideMediaControllerProvider = DoubleCheck.provider(MusicCategoryDetailsFragment_Module_ProvideMediaControllerFactory.create());
                // InstanceFactory wraps the fragment that already exists, so get() returns that
                // exact object. This lets the params factory read it.
                this.arg0Provider = InstanceFactory.create(fragment);
                this.provideCategoryParamsProvider = DoubleCheck.provider(MusicCategoryDetailsFragment_Module_ProvideCategoryParamsFactory.create(arg0Provider));
            }

            @Override
            public void inject(MusicCategoryDetailsFragment fragment) {
                injectMusicCategoryDetailsFragment(fragment);
            }

            /**
             * Fills fields in a fixed order: the base fragment's injector first, then the media
             * controller, image loader, analytics and presenter. It returns the same instance, and
             * callers may ignore that return value.
             */
            @CanIgnoreReturnValue
            private MusicCategoryDetailsFragment injectMusicCategoryDetailsFragment(
                    MusicCategoryDetailsFragment instance) {
                BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
                MusicCategoryDetailsFragment_MembersInjector.injectMediaController(instance, provideMediaControllerProvider.get());
                MusicCategoryDetailsFragment_MembersInjector.injectImageLoader(instance, getImageLoader());
                MusicCategoryDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
                // The presenter is not cached, so each injection builds a new one. Its category
                // params still come from the cached provider, so they are shared.
                MusicCategoryDetailsFragment_MembersInjector.injectPresenter(instance, getMusicCategoryDetailsPresenter());
                return instance;
            }

            /**
             * Combines this subcomponent's cached CategoryParams with the app-level
             * MusicCategoryDao obtained at call time.
             */
            private MusicCategoryDetailsPresenter getMusicCategoryDetailsPresenter() {
                MusicCategoryDetailsPresenter newInstance = new MusicCategoryDetailsPresenter(this.provideCategoryParamsProvider.get(), musicCategoryDaoProvider.get());
                return newInstance;
            }

            /**
             * Because this is an inner class of the details subcomponent, every nested
             * subcomponent it creates uses that details fragment's params and media controller.
             */
            private final class MusicCategoryNestedFragmentSubcomponentFactory implements MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent.Factory {
                @Override
                public MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent create(MusicCategoryNestedFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new MusicCategoryNestedFragmentSubcomponentImpl(fragment);
                }
            }

            /**
             * This is the innermost scope. It holds the presenter providers for one nested music
             * category fragment.
             */
            private final class MusicCategoryNestedFragmentSubcomponentImpl implements MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent {
                private Provider<MusicCategoryNestedPresenter> musicCategoryNestedPresenterProvider;

                private Provider<BaseMusicListPresenter<MusicCategory>> presenterProvider;

                private MusicCategoryNestedFragmentSubcomponentImpl(MusicCategoryNestedFragment fragment) {
                    initialize(fragment);
                }

                private void initialize(final MusicCategoryNestedFragment fragment) {
                    // The eleven providers come from three levels: category params and media
                    // controller from the details fragment, resources from the activity, and the
                    // rest from the app component. They must appear in the order the presenter
                    // factory's create method expects.
                    this.musicCategoryNestedPresenterProvider = MusicCategoryNestedPresenter_Factory.create(provideCategoryParamsProvider, musicCategoryDaoProvider, musicFavoritesDaoProvider, volumesDaoProvider, audioSessionProvider, provideMediaControllerProvider, activityResourcesProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, trendingMusicDaoProvider, provideUiSchedulerProvider);
                    // The raw Provider cast exposes the concrete presenter provider under the
                    // BaseMusicListPresenter<MusicCategory> type. DoubleCheck caches the result,
                    // so repeated inject calls on this subcomponent receive the same presenter
                    // instance.
                    this.presenterProvider = DoubleCheck.provider((Provider) musicCategoryNestedPresenterProvider);
                }

                @Override
                public void inject(MusicCategoryNestedFragment fragment) {
                    injectMusicCategoryNestedFragment(fragment);
                }

                @CanIgnoreReturnValue
                private MusicCategoryNestedFragment injectMusicCategoryNestedFragment(
                        MusicCategoryNestedFragment instance) {
                    // The presenter comes from the cached provider, while analytics comes from the
                    // app-level provider on each call.
                    MusicCategoryNestedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
                    MusicCategoryNestedFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
                    return instance;
                }
            }
        }

        /**
         * This is the video counterpart of the music details subcomponent, with the same kinds of
         * fields: cached params, a media controller, the bound fragment and a nested-fragment
         * factory provider.
         */
        private final class VideoCategoryDetailsFragmentSubcomponentImpl implements NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent {
            private Provider<CategoryParams> provideCategoryParamsProvider;

            private Provider<SimpleMediaController> provideMediaControllerProvider;

            private Provider<VideoCategoryDetailsFragment> arg0Provider;

            private Provider<VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent.Factory> videoCategoryNestedFragmentSubcomponentFactoryProvider;

            /**
             * As in the music version, the constructor delegates all provider setup to initialize
             * with the bound fragment.
             */
            private VideoCategoryDetailsFragmentSubcomponentImpl(
                    VideoCategoryDetailsFragment fragment) {
                initialize(fragment);
            }
        }
    }
}
