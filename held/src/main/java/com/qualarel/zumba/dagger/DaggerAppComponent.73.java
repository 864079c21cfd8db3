/*
 * Wires the app's object graph with Dagger. An app-level component keeps providers for shared
 * services, and nested subcomponents build and inject the fragments hosted in one activity. A
 * fragment asks its factory for a subcomponent, and that subcomponent's inject call fills the
 * fragment's fields with presenters, controllers and an injector for the fragment's own children.
 * Each volume fragment subcomponent memoizes one media controller and one set of category
 * parameters. Its video and music child subcomponents read those same providers, so a volume
 * fragment and the fragments nested in it share those objects. Presenters are constructed anew on
 * every inject call, while DAOs, analytics and schedulers come from the app-level providers.
 */
package com.qualarel.zumba.dagger;

import android.content.res.Resources;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.CTAErrorMapper;
import com.qualarel.zumba.view.categories.CategoryContainerFragment;
import com.qualarel.zumba.view.categories.CategoryContainerFragment_MembersInjector;
import com.qualarel.zumba.view.categories.CategoryContainerFragment_Module_ProvideCategoryParamsFactory;
import com.qualarel.zumba.view.categories.CategoryContainerPresenter;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment;
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_Module_ProvideCategoryParamsFactory;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_Module_ProvideMediaControllerFactory;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_Module_VolumeMusicFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment_Module_VolumeVideoFragment;
import com.qualarel.zumba.view.categories.details.volume.VolumePresenter;
import com.qualarel.zumba.view.categories.details.volume.music.VolumeMusicFragment;
import com.qualarel.zumba.view.categories.details.volume.music.VolumeMusicFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.volume.music.VolumeMusicPresenter;
import com.qualarel.zumba.view.categories.details.volume.video.VolumeVideoFragment;
import com.qualarel.zumba.view.categories.details.volume.video.VolumeVideoFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.volume.video.VolumeVideoPresenter;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_CategoryContainerFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_MusicCategoryDetialsFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VolumeFragment;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Each provider field below is read by nested subcomponents through DaggerAppComponent.this.
 * Fragments in every activity subcomponent therefore draw DAOs, analytics, schedulers and the
 * navigation controller from this one component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<CTAErrorMapper> cTAErrorMapperProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<TrendingMusicDao> trendingMusicDaoProvider;

  private Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  /**
   * Activity-level subcomponent. Its inner classes are non-static, so fragment subcomponents can
   * reach activityResourcesProvider and the activity's injector map, and through the outer
   * instance the app-wide providers.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    private Provider<NavigationActivity> arg0Provider;

    /**
     * Supplies the Resources handed to the video and music presenters nested under a volume
     * fragment.
     */
    private Provider<Resources> activityResourcesProvider;

    private final class VolumeFragmentSubcomponentFactory implements NavigationModule_VolumeFragment.VolumeFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_VolumeFragment.VolumeFragmentSubcomponent create(VolumeFragment instance) {
        // Throws NullPointerException on a null fragment before any subcomponent state is built.
        // Each call yields a new subcomponent, so every VolumeFragment gets its own memoized
        // controller and parameters.
        Preconditions.checkNotNull(instance);
        return new VolumeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Scope owner for one VolumeFragment. State held in its fields lives as long as this object,
     * and the two child subcomponents below read those same fields.
     */
    private final class VolumeFragmentSubcomponentImpl implements NavigationModule_VolumeFragment.VolumeFragmentSubcomponent {
      private Provider<VolumeFragment> arg0Provider;

      private Provider<CategoryParams> provideCategoryParamsProvider;

      /**
       * Memoized by DoubleCheck, so the fragment and both child presenters receive one
       * SimpleMediaController per volume fragment subcomponent.
       */
      private Provider<SimpleMediaController> provideMediaControllerProvider;

      private Provider<VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.Factory> volumeVideoFragmentSubcomponentFactoryProvider;

      private Provider<VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent.Factory> volumeMusicFragmentSubcomponentFactoryProvider;

      private VolumeFragmentSubcomponentImpl(VolumeFragment instance) {

        initialize(instance);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final VolumeFragment instance) {
        // Each get returns a new factory object. That breaks no sharing, because the factory keeps
        // no state of its own and every child it creates reads this subcomponent's fields.
        this.volumeVideoFragmentSubcomponentFactoryProvider = new Provider<VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.Factory>() {
          @Override
          public VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.Factory get(
              ) {
            return new VolumeVideoFragmentSubcomponentFactory();
          }
        };
        this.volumeMusicFragmentSubcomponentFactoryProvider = new Provider<VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent.Factory>() {
          @Override
          public VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent.Factory get(
              ) {
            return new VolumeMusicFragmentSubcomponentFactory();
          }
        };
        // The controller factory takes no input, so it can be set up before the fragment instance
        // is wrapped.
        this.provideMediaControllerProvider = DoubleCheck.provider(VolumeFragment_Module_ProvideMediaControllerFactory.create());
        // Must be assigned before the next line. The category-params factory captures this
        // provider reference when it is created, so swapping the two lines would hand it null.
        this.arg0Provider = InstanceFactory.create(instance);
        // DoubleCheck runs the factory only on the first get, so CategoryParams is derived from
        // the fragment once, for example when getVolumePresenter first asks for it. Later requests
        // from the video and music presenters receive the same object.
        this.provideCategoryParamsProvider = DoubleCheck.provider(VolumeFragment_Module_ProvideCategoryParamsFactory.create(arg0Provider));
      }

      @Override
      public void inject(VolumeFragment instance) {
        injectVolumeFragment(instance);
      }

      @CanIgnoreReturnValue
      private VolumeFragment injectVolumeFragment(VolumeFragment instance) {
        // Each inject call builds a new dispatching injector and a new VolumePresenter. The media
        // controller and category parameters repeat across calls on this subcomponent.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        VolumeFragment_MembersInjector.injectMediaController(instance, provideMediaControllerProvider.get());
        VolumeFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        VolumeFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        VolumeFragment_MembersInjector.injectPresenter(instance, getVolumePresenter());
        VolumeFragment_MembersInjector.injectNavController(instance, DaggerAppComponent.this.navigationControllerProvider.get());
        return instance;
      }

      /**
       * The activity's map plus this fragment's own video and music child factories, so the
       * fragments nested in it find their subcomponents through the injector handed to it.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // Guava's builder throws IllegalArgumentException at build() if the activity map already
        // holds a key for either child class, so each fragment class may be bound only once across
        // the two levels. The string-keyed map is left empty, so lookups go by class alone.
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().putAll(NavigationActivitySubcomponentImpl.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf()).put(VolumeVideoFragment.class, (Provider) volumeVideoFragmentSubcomponentFactoryProvider).put(VolumeMusicFragment.class, (Provider) volumeMusicFragmentSubcomponentFactoryProvider).build(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Not cached: every call constructs a presenter, though its CategoryParams argument is the
       * memoized one.
       */
      private VolumePresenter getVolumePresenter() {
        return new VolumePresenter(DaggerAppComponent.this.volumesDaoProvider.get(), provideCategoryParamsProvider.get(), DaggerAppComponent.this.cTAErrorMapperProvider.get());
      }

      private final class VolumeVideoFragmentSubcomponentFactory implements VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent.Factory {
        @Override
        public VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent create(
            VolumeVideoFragment instance) {
          // Like the parent factory, refuses a null fragment with NullPointerException.
          Preconditions.checkNotNull(instance);
          return new VolumeVideoFragmentSubcomponentImpl(instance);
        }
      }

      private final class VolumeVideoFragmentSubcomponentImpl implements VolumeFragment_Module_VolumeVideoFragment.VolumeVideoFragmentSubcomponent {
        /**
         * The fragment argument is ignored. This subcomponent has no providers of its own and
         * reads the enclosing volume subcomponent's fields instead.
         */
        private VolumeVideoFragmentSubcomponentImpl(VolumeVideoFragment instance) {

        }

        @Override
        public void inject(VolumeVideoFragment instance) {
          injectVolumeVideoFragment(instance);
        }

        @CanIgnoreReturnValue
        private VolumeVideoFragment injectVolumeVideoFragment(VolumeVideoFragment instance) {
          // No injector is set here, so this fragment receives only an image loader and a
          // presenter.
          VolumeVideoFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
          VolumeVideoFragment_MembersInjector.injectPresenter(instance, getVolumeVideoPresenter());
          return instance;
        }

        private VolumeVideoPresenter getVolumeVideoPresenter() {
          // Shares CategoryParams and SimpleMediaController with the parent volume fragment,
          // because both come from the enclosing subcomponent's DoubleCheck providers. Resources
          // comes from the activity subcomponent.
          return new VolumeVideoPresenter(provideCategoryParamsProvider.get(), activityResourcesProvider.get(), DaggerAppComponent.this.videoCategoryDaoProvider.get(), DaggerAppComponent.this.volumesDaoProvider.get(), DaggerAppComponent.this.videoFavoritesDaoProvider.get(), provideMediaControllerProvider.get(), DaggerAppComponent.this.videoPlaylistHolderProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
        }
      }

      private final class VolumeMusicFragmentSubcomponentFactory implements VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent.Factory {
        @Override
        public VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent create(
            VolumeMusicFragment instance) {
          Preconditions.checkNotNull(instance);
          return new VolumeMusicFragmentSubcomponentImpl(instance);
        }
      }

      private final class VolumeMusicFragmentSubcomponentImpl implements VolumeFragment_Module_VolumeMusicFragment.VolumeMusicFragmentSubcomponent {
        /**
         * Like the video child, keeps nothing from the fragment argument.
         */
        private VolumeMusicFragmentSubcomponentImpl(VolumeMusicFragment instance) {

        }

        @Override
        public void inject(VolumeMusicFragment instance) {
          injectVolumeMusicFragment(instance);
        }

        @CanIgnoreReturnValue
        private VolumeMusicFragment injectVolumeMusicFragment(VolumeMusicFragment instance) {
          // Only the presenter is injected; this fragment gets no image loader or injector from
          // the subcomponent.
          VolumeMusicFragment_MembersInjector.injectPresenter(instance, getVolumeMusicPresenter());
          return instance;
        }

        private VolumeMusicPresenter getVolumeMusicPresenter() {
          // Receives the same controller the volume fragment and its video sibling hold, so all
          // three under one volume subcomponent work with a single SimpleMediaController.
          return new VolumeMusicPresenter(provideCategoryParamsProvider.get(), DaggerAppComponent.this.musicCategoryDaoProvider.get(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.volumesDaoProvider.get(), DaggerAppComponent.this.audioSessionProvider.get(), activityResourcesProvider.get(), provideMediaControllerProvider.get(), DaggerAppComponent.this.localMusicBpmDaoProvider.get(), DaggerAppComponent.this.networkStatusManagerProvider.get(), DaggerAppComponent.this.trendingMusicDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
        }
      }
    }

    private final class CategoryContainerFragmentSubcomponentFactory implements NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent create(
          CategoryContainerFragment instance) {
        Preconditions.checkNotNull(instance);
        // A fresh CategoryContainerFragment.Module is created for each fragment subcomponent, so
        // no module object is shared between container fragments.
        return new CategoryContainerFragmentSubcomponentImpl(new CategoryContainerFragment.Module(), instance);
      }
    }

    private final class CategoryContainerFragmentSubcomponentImpl implements NavigationModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent {
      private Provider<CategoryContainerFragment> arg0Provider;

      private Provider<CategoryParams> provideCategoryParamsProvider;

      private CategoryContainerFragmentSubcomponentImpl(CategoryContainerFragment.Module categoryContainerFragmentModule,
          CategoryContainerFragment instance) {

        initialize(categoryContainerFragmentModule, instance);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CategoryContainerFragment.Module categoryContainerFragmentModule,
          final CategoryContainerFragment instance) {
        // The same ordering rule as in the volume subcomponent applies: the fragment provider is
        // set before the params factory that captures it.
        this.arg0Provider = InstanceFactory.create(instance);
        // Memoized per subcomponent, so every presenter built by repeated inject calls sees one
        // CategoryParams derived from this fragment.
        this.provideCategoryParamsProvider = DoubleCheck.provider(CategoryContainerFragment_Module_ProvideCategoryParamsFactory.create(categoryContainerFragmentModule, arg0Provider));
      }

      @Override
      public void inject(CategoryContainerFragment instance) {
        injectCategoryContainerFragment(instance);
      }

      @CanIgnoreReturnValue
      private CategoryContainerFragment injectCategoryContainerFragment(
          CategoryContainerFragment instance) {
        // Unlike the volume fragment, this fragment gets the activity-level injector with no
        // additions, so its children resolve only through the activity's map.
        BaseFragment_MembersInjector.injectInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        CategoryContainerFragment_MembersInjector.injectPresenter(instance, getCategoryContainerPresenter());
        return instance;
      }

      private CategoryContainerPresenter getCategoryContainerPresenter() {
        // Built anew on each call, with DAOs and the error mapper drawn from the app-level
        // providers.
        return new CategoryContainerPresenter(provideCategoryParamsProvider.get(), DaggerAppComponent.this.musicCategoryDaoProvider.get(), DaggerAppComponent.this.videoCategoryDaoProvider.get(), DaggerAppComponent.this.cTAErrorMapperProvider.get());
      }
    }

    /**
     * Holds the same kinds of per-fragment providers as the volume subcomponent, plus a factory
     * provider for the nested music category fragment.
     */
    private final class MusicCategoryDetailsFragmentSubcomponentImpl implements NavigationModule_MusicCategoryDetialsFragment.MusicCategoryDetailsFragmentSubcomponent {
      private Provider<SimpleMediaController> provideMediaControllerProvider;

      private Provider<MusicCategoryDetailsFragment> arg0Provider;

      private Provider<MusicCategoryDetailsFragment_Module_MusicCategoryNestedFragment.MusicCategoryNestedFragmentSubcomponent.Factory> musicCategoryNestedFragmentSubcomponentFactoryProvider;

      private Provider<CategoryParams> provideCategoryParamsProvider;

      private MusicCategoryDetailsFragmentSubcomponentImpl(MusicCategoryDetailsFragment instance) {

        // Passes the fragment straight to initialize, which sets up the providers declared above.
        initialize(instance);
      }
    }
  }
}
