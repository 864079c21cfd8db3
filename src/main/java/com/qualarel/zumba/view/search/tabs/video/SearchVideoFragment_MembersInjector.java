/*
 * Fills all five injectable fields of a SearchVideoFragment. The three inherited fields are set
 * through the static setters of BaseFragment_MembersInjector and
 * BaseSearchTabFragment_MembersInjector, and only then are the video-specific imageLoader and
 * presenter fields set. Every provider is queried once for each injectMembers call. This injector
 * holds only providers, so it keeps no state between injections.
 */
package com.qualarel.zumba.view.search.tabs.video;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.search.tabs.BaseSearchTabFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchVideoFragment_MembersInjector
    implements MembersInjector<SearchVideoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchScope> searchScopeProvider;

  /**
   * Provides the ImageLoader stored in the fragment's imageLoader field. The music tab's injector
   * has no counterpart to this provider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SearchVideoPresenter> presenterProvider;

  public SearchVideoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchScope> searchScopeProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SearchVideoPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchScopeProvider = searchScopeProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the five providers in the same order as the constructor and returns a new injector.
   */
  public static MembersInjector<SearchVideoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchScope> searchScopeProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SearchVideoPresenter> presenterProvider) {
    return new SearchVideoFragment_MembersInjector(
        injectorProvider,
        analyticsProvider,
        searchScopeProvider,
        imageLoaderProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SearchVideoFragment instance) {
    // Superclass fields come first, matching the order used by the music tab injector.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseSearchTabFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseSearchTabFragment_MembersInjector.injectSearchScope(instance, searchScopeProvider.get());
    // The image loader is set before the presenter. Neither setter reads the other field, so this
    // order does not affect the values that are stored.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must stay visible to this package.
   */
  public static void injectImageLoader(SearchVideoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same pattern as the music tab's injectPresenter, but typed to SearchVideoPresenter.
   */
  public static void injectPresenter(SearchVideoFragment instance, SearchVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
