/*
 * Fills the dependency fields of a categories-list fragment from five providers when a Dagger
 * component injects an existing instance. Each injectMembers call pulls one value from every
 * provider and hands it to a static setter. The inherited injector is set through the base
 * fragment's own injector. The presenter, analytics, image loader and navigation state are then
 * written straight into this fragment's fields, so none of those fields can be private.
 */
package com.qualarel.zumba.view.categories.list;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategoriesListFragment_MembersInjector
    implements MembersInjector<CategoriesListFragment> {
  /**
   * Supplies the injector for the base fragment, not for a field declared on this fragment class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<CategoriesListPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NavigationState> navControllerProvider;

  public CategoriesListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<CategoriesListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.navControllerProvider = navControllerProvider;
  }

  /**
   * Builds the same injector as the constructor. The providers are only stored, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<CategoriesListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<CategoriesListPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationState> navControllerProvider) {
    return new CategoriesListFragment_MembersInjector(injectorProvider, presenterProvider, analyticsProvider, imageLoaderProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(CategoriesListFragment instance) {
    // Every get() here runs again on each injectMembers call. Whether a second injection receives
    // the same objects or new ones depends on how each provider is bound.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  /**
   * Public and static so one field can be set without building the whole injector. This is the
   * same way injectInjector on the base fragment's injector is reused above.
   */
  public static void injectPresenter(CategoriesListFragment instance,
      CategoriesListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(CategoriesListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(CategoriesListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The value set here is a NavigationState, although the parameter and field are both named
   * navController.
   */
  public static void injectNavController(CategoriesListFragment instance,
      NavigationState navController) {
    instance.navController = navController;
  }
}
