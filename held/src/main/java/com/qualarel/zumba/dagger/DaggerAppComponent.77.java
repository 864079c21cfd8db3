/*
 * Wires the object graph for the navigation screen: app-wide providers live on the outer
 * component, and nested classes form per-activity and per-fragment scopes that read those
 * providers through their enclosing instances. Each factory's create rejects a null fragment and
 * builds an Impl whose constructor runs initialize to set up providers, and inject then hands
 * values to the members-injector helpers. Providers wrapped in DoubleCheck hand back one instance
 * per scope object, while the presenters built directly here are new on each injection. A details
 * fragment gets an injector whose class map also routes its nested fragments to their own
 * subcomponent factory.
 */
package com.qualarel.zumba.dagger;
import android.content.res.Resources;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.Category;
import com.qualarel.zumba.api.model.CategoryError;
import com.qualarel.zumba.api.model.VideoCategory;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.categories.details.BaseVideoListPresenter;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment_Module_ProvideCategoryParamsFactory;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsPresenter;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryNestedFragment;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryNestedFragment_MembersInjector;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryNestedPresenter;
import com.qualarel.zumba.view.categories.details.video.VideoCategoryNestedPresenter_Factory;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment_MembersInjector;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment_Module_ProvideCategoryErrorFactory;
import com.qualarel.zumba.view.categories.list.CategoriesListFragment_Module_ProvideCategoryFactory;
import com.qualarel.zumba.view.categories.list.CategoriesListPresenter;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFiltersModule_MusicFilterFragment;
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.navigation.NavigationModule_FavouriteMusicFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_SubcategoriesFragment;
import com.qualarel.zumba.view.navigation.NavigationModule_VideoCategoryDetialsFragment;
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
 * Needed because typed providers are cast to the raw Provider type when put into the injector map
 * and when widened to the base presenter type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Outer fields read by every nested subcomponent class. initialize in the nested fragment scope
  // copies these references when it runs, so a field that is still null at that moment stays null
  // inside that presenter factory.
  private Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  // Scheduler provider handed to the nested presenter factory along with the DAO providers.
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<VideoCategoryDao> videoCategoryDaoProvider;

  // Scope for one NavigationActivity. The fragment subcomponent classes are inner classes of it,
  // so they can use its activity resources provider and its class-keyed injector map.
  private final class NavigationActivitySubcomponentImpl implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * Provider of the activity instance this scope was built for.
     */
    private Provider<NavigationActivity> arg0Provider;

    /**
     * Read only by the nested video fragment scope, which passes it to its presenter factory.
     */
    private Provider<Resources> activityResourcesProvider;

    /**
     * Builds a fresh details-fragment scope for each fragment passed in.
     */
    private final class VideoCategoryDetailsFragmentSubcomponentFactory implements NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent create(
          VideoCategoryDetailsFragment videoCategoryDetailsFragment) {
        // Throws NullPointerException on a null fragment before any scope is built.
        Preconditions.checkNotNull(videoCategoryDetailsFragment);
        return new VideoCategoryDetailsFragmentSubcomponentImpl(videoCategoryDetailsFragment);
      }
    }

    /**
     * One instance per details fragment. Its memoized media controller and category params are
     * shared by that fragment and by every nested fragment scope created from it.
     */
    private final class VideoCategoryDetailsFragmentSubcomponentImpl implements NavigationModule_VideoCategoryDetialsFragment.VideoCategoryDetailsFragmentSubcomponent {
      private Provider<VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent.Factory> videoCategoryNestedFragmentSubcomponentFactoryProvider;

      private Provider<SimpleMediaController> provideMediaControllerProvider;

      private Provider<CategoryParams> provideCategoryParamsProvider;

      private Provider<VideoCategoryDetailsFragment> arg0Provider;

      private VideoCategoryDetailsFragmentSubcomponentImpl(
          VideoCategoryDetailsFragment videoCategoryDetailsFragment) {
        initialize(videoCategoryDetailsFragment);

      }

      /**
       * The order matters: arg0Provider must be assigned before the params factory is created,
       * because that factory keeps the reference it is given; reversed, it would hold null.
       */
      private void initialize(final VideoCategoryDetailsFragment videoCategoryDetailsFragment) {
        // Each get returns a new factory object, which is harmless because the factory holds no
        // state of its own beyond its enclosing scope.
        this.videoCategoryNestedFragmentSubcomponentFactoryProvider = new Provider<VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent.Factory>() {
          @Override
          public VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent.Factory get() {
            return new VideoCategoryNestedFragmentSubcomponentFactory();
          }
        };
        // DoubleCheck creates the controller on the first get and returns that same object
        // afterwards, so the injection below and the nested presenters use one controller.
        this.provideMediaControllerProvider = DoubleCheck.provider(VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory.create());
        // Wraps the already-built fragment so the params factory can read it.
        this.arg0Provider = InstanceFactory.create(videoCategoryDetailsFragment);
        // Category params are derived from the fragment once and then reused for this scope's
        // lifetime.
        this.provideCategoryParamsProvider = DoubleCheck.provider(VideoCategoryDetailsFragment_Module_ProvideCategoryParamsFactory.create(arg0Provider));
      }

      @Override
      public void inject(VideoCategoryDetailsFragment videoCategoryDetailsFragment) {
        injectVideoCategoryDetailsFragment(videoCategoryDetailsFragment);
      }

      @CanIgnoreReturnValue
      private VideoCategoryDetailsFragment injectVideoCategoryDetailsFragment(
          VideoCategoryDetailsFragment instance) {
        // The injector built below carries the nested fragment entry, so children of this fragment
        // can be injected through it.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        VideoCategoryDetailsFragment_MembersInjector.injectMediaController(instance, provideMediaControllerProvider.get());
        // The image loader comes from the outer component, not from this scope.
        VideoCategoryDetailsFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        VideoCategoryDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // A new presenter on each injection; only its inputs, params and the category DAO, are
        // shared.
        VideoCategoryDetailsFragment_MembersInjector.injectPresenter(instance, getVideoCategoryDetailsPresenter());
        return instance;
      }

      /**
       * The activity's map plus this fragment's own nested category factory, so the fragments
       * nested in it find their subcomponent through the injector handed to it.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // A new injector and map are built on every call: the activity's entries plus one key,
        // VideoCategoryNestedFragment, with an empty string-keyed map. ImmutableMap.Builder.build
        // throws IllegalArgumentException on a duplicate key, so the activity map must not already
        // contain that class.
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().putAll(NavigationActivitySubcomponentImpl.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf()).put(VideoCategoryNestedFragment.class, (Provider) videoCategoryNestedFragmentSubcomponentFactoryProvider).build(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      private VideoCategoryDetailsPresenter getVideoCategoryDetailsPresenter() {
        return new VideoCategoryDetailsPresenter(provideCategoryParamsProvider.get(), videoCategoryDaoProvider.get());
      }

      /**
       * Creates a nested fragment scope inside the current details scope, so it sees that scope's
       * memoized providers.
       */
      private final class VideoCategoryNestedFragmentSubcomponentFactory implements VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent.Factory {
        @Override
        public VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent create(
            VideoCategoryNestedFragment videoCategoryNestedFragment) {
          // Throws NullPointerException on a null nested fragment.
          Preconditions.checkNotNull(videoCategoryNestedFragment);
          return new VideoCategoryNestedFragmentSubcomponentImpl(videoCategoryNestedFragment);
        }
      }

      /**
       * Per nested fragment. It reads params and the media controller from the enclosing details
       * scope and everything else from the activity or app level.
       */
      private final class VideoCategoryNestedFragmentSubcomponentImpl implements VideoCategoryDetailsFragment_Module_VideoCategoryNestedFragment.VideoCategoryNestedFragmentSubcomponent {
        private Provider<VideoCategoryNestedPresenter> videoCategoryNestedPresenterProvider;

        private Provider<BaseVideoListPresenter<VideoCategory>> presenterProvider;

        private VideoCategoryNestedFragmentSubcomponentImpl(
            VideoCategoryNestedFragment videoCategoryNestedFragment) {
          initialize(videoCategoryNestedFragment);

        }

        private void initialize(final VideoCategoryNestedFragment videoCategoryNestedFragment) {
          // Providers, not values, are passed. The presenter factory calls get on each one when it
          // builds a presenter, so memoized ones such as params and the media controller yield
          // shared objects, and unmemoized ones yield whatever they produce.
          this.videoCategoryNestedPresenterProvider = VideoCategoryNestedPresenter_Factory.create(provideCategoryParamsProvider, activityResourcesProvider, videoCategoryDaoProvider, volumesDaoProvider, videoFavoritesDaoProvider, provideMediaControllerProvider, videoPlaylistHolderProvider, provideUiSchedulerProvider);
          // Memoizes a single presenter per nested scope. The raw cast lets the concrete presenter
          // provider stand in as BaseVideoListPresenter<VideoCategory>.
          this.presenterProvider = DoubleCheck.provider((Provider) videoCategoryNestedPresenterProvider);
        }

        @Override
        public void inject(VideoCategoryNestedFragment videoCategoryNestedFragment) {
          injectVideoCategoryNestedFragment(videoCategoryNestedFragment);
        }

        @CanIgnoreReturnValue
        private VideoCategoryNestedFragment injectVideoCategoryNestedFragment(
            VideoCategoryNestedFragment instance) {
          // Because of DoubleCheck, injecting twice through the same scope gives the same
          // presenter.
          VideoCategoryNestedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
          VideoCategoryNestedFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
          return instance;
        }
      }
    }

    /**
     * Builds a list fragment scope with a new module object on each create.
     */
    private final class CategoriesListFragmentSubcomponentFactory implements NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent.Factory {
      @Override
      public NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent create(CategoriesListFragment fragment) {
        // Throws NullPointerException on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new CategoriesListFragmentSubcomponentImpl(new CategoriesListFragment.Module(), fragment);
      }
    }

    /**
     * Per categories list fragment. Category and error values are derived from that fragment and
     * memoized here.
     */
    private final class CategoriesListFragmentSubcomponentImpl implements NavigationModule_SubcategoriesFragment.CategoriesListFragmentSubcomponent {
      private Provider<Category> provideCategoryProvider;

      private Provider<CategoryError> provideCategoryErrorProvider;

      private Provider<CategoriesListFragment> arg0Provider;

      private CategoriesListFragmentSubcomponentImpl(CategoriesListFragment.Module module, CategoriesListFragment fragment) {
        initialize(module, fragment);

      }

      private void initialize(final CategoriesListFragment.Module module, final CategoriesListFragment fragment) {
        // Must be assigned before the two factories below, which keep this provider reference.
        this.arg0Provider = InstanceFactory.create(fragment);
        // Reads the category from the fragment at most once per scope.
        this.provideCategoryProvider = DoubleCheck.provider(CategoriesListFragment_Module_ProvideCategoryFactory.create(module, arg0Provider));
        // Same pattern for the error value: created on the first get and reused after that.
        this.provideCategoryErrorProvider = DoubleCheck.provider(CategoriesListFragment_Module_ProvideCategoryErrorFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CategoriesListFragment categoriesListFragment) {
        injectCategoriesListFragment(categoriesListFragment);
      }

      @CanIgnoreReturnValue
      private CategoriesListFragment injectCategoriesListFragment(
          CategoriesListFragment instance) {
        // Uses the activity subcomponent's injector; the details fragment gets its own above.
        BaseFragment_MembersInjector.injectInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Each injection builds a new presenter from the memoized category and error.
        CategoriesListFragment_MembersInjector.injectPresenter(instance, getCategoriesListPresenter());
        CategoriesListFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        CategoriesListFragment_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        // The navigation controller provider belongs to the outer component.
        CategoriesListFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        return instance;
      }

      /**
       * Both get calls hit DoubleCheck providers, so repeated calls pass the same category and
       * error objects.
       */
      private CategoriesListPresenter getCategoriesListPresenter() {
        return new CategoriesListPresenter(provideCategoryProvider.get(), provideCategoryErrorProvider.get());
      }
    }

    /**
     * Favourite music fragment scope holding the module, the music filter factory provider and the
     * filter presenter provider.
     */
    private final class FavouriteMusicFragmentSubcomponentImpl implements NavigationModule_FavouriteMusicFragment.FavouriteMusicFragmentSubcomponent {
      /**
       * Kept as a field so the module is reachable after construction, not only inside initialize.
       */
      private final FavouriteMusicFragment.Module module;

      private Provider<MusicFiltersModule_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private FavouriteMusicFragmentSubcomponentImpl(FavouriteMusicFragment.Module module, FavouriteMusicFragment fragment) {
        // Assigned before initialize runs, so the field is already set for anything that
        // initialize wires up.
        this.module = module;
        initialize(module, fragment);

      }
    }
  }
}
