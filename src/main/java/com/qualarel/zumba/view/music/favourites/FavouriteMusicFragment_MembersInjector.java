/*
 * Fills the injected fields of a FavouriteMusicFragment. The injector for the base fragment goes
 * in first, through BaseFragment_MembersInjector, then the presenter, analytics, activity
 * callbacks and filter presenter. Each provider is asked for a value once per injectMembers call.
 * The static inject methods assign the fields directly, so those fields must be visible from this
 * package. They can also be called on their own to set a single field.
 */
package com.qualarel.zumba.view.music.favourites;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FavouriteMusicFragment_MembersInjector implements MembersInjector<FavouriteMusicFragment> {
  /**
   * Holds the DispatchingAndroidInjector that the base fragment needs; it is handed over through
   * the base class's static injector rather than set here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FavoriteMusicPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  /**
   * Stores the five providers unchecked. A null one fails only when injectMembers calls it.
   */
  public FavouriteMusicFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FavoriteMusicPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> filterPresenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.filterPresenterProvider = filterPresenterProvider;
  }

  public static MembersInjector<FavouriteMusicFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FavoriteMusicPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> filterPresenterProvider) {
    return new FavouriteMusicFragment_MembersInjector(injectorProvider, presenterProvider, analyticsProvider, activityCallbacksProvider, filterPresenterProvider);
  }

  @Override
  public void injectMembers(FavouriteMusicFragment instance) {
    // The base class field is set first, before this class's fields.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    // A new value is requested from each provider on every call, so injecting twice may give the
    // fragment different instances, depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectActivityCallbacks(instance, activityCallbacksProvider.get());
    injectFilterPresenter(instance, filterPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; the fragment gets exactly the value passed in.
   */
  public static void injectPresenter(FavouriteMusicFragment instance,
      FavoriteMusicPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(FavouriteMusicFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectActivityCallbacks(FavouriteMusicFragment instance,
      ActivityCallbacks activityCallbacks) {
    instance.activityCallbacks = activityCallbacks;
  }

  /**
   * The filter presenter is also a FavoriteMusicPresenter constructor argument, but this writes
   * only the fragment's own field.
   */
  public static void injectFilterPresenter(FavouriteMusicFragment instance,
      FilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}
