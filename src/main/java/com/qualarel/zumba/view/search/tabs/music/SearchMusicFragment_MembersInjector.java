/*
 * Fills all five injectable fields of a SearchMusicFragment. Two of the seven statements are local
 * field writes; the rest delegate to other injectors. The three inherited fields are set through
 * the static methods of BaseFragment_MembersInjector and BaseSearchTabFragment_MembersInjector, in
 * superclass-first order. After those, the presenter and the navController fields are set. Each
 * injectMembers call asks every provider for a value, so whether fragments share a presenter
 * depends on how the component binds those providers.
 */
package com.qualarel.zumba.view.search.tabs.music;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;
import com.qualarel.zumba.view.search.tabs.BaseSearchTabFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchMusicFragment_MembersInjector
    implements MembersInjector<SearchMusicFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchScope> searchScopeProvider;

  private final Provider<SearchMusicPresenter> presenterProvider;

  /**
   * The provider type is NavigationState even though the field and setter use the name
   * navController.
   */
  private final Provider<NavigationState> navControllerProvider;

  public SearchMusicFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchScope> searchScopeProvider,
      Provider<SearchMusicPresenter> presenterProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchScopeProvider = searchScopeProvider;
    this.presenterProvider = presenterProvider;
    this.navControllerProvider = navControllerProvider;
  }

  /**
   * Static entry point that takes the same five providers, in the same order, as the constructor.
   */
  public static MembersInjector<SearchMusicFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchScope> searchScopeProvider,
      Provider<SearchMusicPresenter> presenterProvider,
      Provider<NavigationState> navControllerProvider) {
    return new SearchMusicFragment_MembersInjector(
        injectorProvider,
        analyticsProvider,
        searchScopeProvider,
        presenterProvider,
        navControllerProvider);
  }

  @Override
  public void injectMembers(SearchMusicFragment instance) {
    // Fields are written from the top of the class hierarchy down, so subclass values are set
    // last.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    // Calls the base tab injector's static setters instead of holding a
    // BaseSearchTabFragment_MembersInjector instance, so only the providers are kept here.
    BaseSearchTabFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseSearchTabFragment_MembersInjector.injectSearchScope(instance, searchScopeProvider.get());
    // presenterProvider.get() runs here on every injection. A provider without caching would give
    // each fragment its own presenter.
    injectPresenter(instance, presenterProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectPresenter(SearchMusicFragment instance, SearchMusicPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the package-visible navController field directly. No null check is made.
   */
  public static void injectNavController(
      SearchMusicFragment instance, NavigationState navController) {
    instance.navController = navController;
  }
}
