/*
 * Fills a MusicLandingFragment's fields, first the five inherited ones through the base-fragment
 * and base-landing-fragment injectors' static setters, then its own presenter. Each injectMembers
 * call obtains one value from each of six providers. Because the inherited writes stay in
 * BaseLandingFragment_MembersInjector, a change to how those fields are set is made in one place
 * and reaches this injector too.
 */
package com.qualarel.zumba.view.landing.music;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.carousel.FeaturedManager;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.landing.base.BaseLandingFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MusicLandingFragment_MembersInjector
    implements MembersInjector<MusicLandingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FeaturedManager> featuredManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationState> navControllerProvider;

  /**
   * The only provider not shared with BaseLandingFragment_MembersInjector; it feeds the sole field
   * this class writes itself.
   */
  private final Provider<MusicLandingPresenter> presenterProvider;

  /**
   * The first five parameters match BaseLandingFragment_MembersInjector's in type and order, with
   * the presenter provider added last.
   */
  public MusicLandingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MusicLandingPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.featuredManagerProvider = featuredManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicLandingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MusicLandingPresenter> presenterProvider) {
    return new MusicLandingFragment_MembersInjector(
        injectorProvider,
        featuredManagerProvider,
        imageLoaderProvider,
        analyticsProvider,
        navControllerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(MusicLandingFragment instance) {
    // Inherited fields are set first and the presenter last. The instance is not null-checked, and
    // a provider that returns null simply leaves its field null.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseLandingFragment_MembersInjector.injectFeaturedManager(
        instance, featuredManagerProvider.get());
    BaseLandingFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseLandingFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseLandingFragment_MembersInjector.injectNavController(instance, navControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so MusicLandingFragment.presenter must be visible from this
   * package.
   */
  public static void injectPresenter(
      MusicLandingFragment instance, MusicLandingPresenter presenter) {
    instance.presenter = presenter;
  }
}
