/*
 * Dagger members injector for TrendingMusicFragment, built from four providers. injectMembers
 * first sets the base fragment's dispatching injector through BaseFragment's setter. It then
 * assigns analytics, presenter and media controller through this class's own static setters,
 * taking a fresh value from each provider on every call.
 */
package com.qualarel.zumba.view.trending;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TrendingMusicFragment_MembersInjector implements MembersInjector<TrendingMusicFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<TrendingMusicPresenter> presenterProvider;
  private final Provider<SimpleMediaController> mediaControllerProvider;

  public TrendingMusicFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<Analytics> analyticsProvider, Provider<TrendingMusicPresenter> presenterProvider, Provider<SimpleMediaController> mediaControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  public static MembersInjector<TrendingMusicFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<Analytics> analyticsProvider, Provider<TrendingMusicPresenter> presenterProvider, Provider<SimpleMediaController> mediaControllerProvider) {
      return new TrendingMusicFragment_MembersInjector(injectorProvider, analyticsProvider, presenterProvider, mediaControllerProvider);
  }

  @Override
  public void injectMembers(TrendingMusicFragment instance) {
    // The base-class field is set before the three fields this fragment declares itself.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
  }

  /**
   * The static setters assign the fragment's fields directly, so those fields must be reachable
   * from this package and must not be final. Each setter can also be called on its own to set a
   * single field.
   */
  public static void injectAnalytics(TrendingMusicFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(TrendingMusicFragment instance, TrendingMusicPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The controller comes from its own provider, so it is the same object as the presenter's
   * controller only if the binding returns a shared instance.
   */
  public static void injectMediaController(TrendingMusicFragment instance,
      SimpleMediaController mediaController) {
    instance.mediaController = mediaController;
  }
}
