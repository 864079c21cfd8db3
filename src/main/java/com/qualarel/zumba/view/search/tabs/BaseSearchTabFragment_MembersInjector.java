/*
 * Fills the injectable fields of a BaseSearchTabFragment from three providers when Dagger calls
 * injectMembers. The fields set by the base fragment are written first through
 * BaseFragment_MembersInjector, and then analytics and search scope. Each provider is asked for a
 * value at injection time, not when this injector is built. The static inject methods are public
 * so that subclass injectors can set these fields without repeating the assignments.
 */
package com.qualarel.zumba.view.search.tabs;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the three providers, so one instance can inject any number of fragments.
 */
public final class BaseSearchTabFragment_MembersInjector
    implements MembersInjector<BaseSearchTabFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchScope> searchScopeProvider;

  public BaseSearchTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchScope> searchScopeProvider) {
    this.injectorProvider = injectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.searchScopeProvider = searchScopeProvider;
  }

  public static MembersInjector<BaseSearchTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SearchScope> searchScopeProvider) {
    return new BaseSearchTabFragment_MembersInjector(
        injectorProvider, analyticsProvider, searchScopeProvider);
  }

  @Override
  public void injectMembers(BaseSearchTabFragment instance) {
    // Base-class fields go first so the injection order runs from superclass to subclass.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSearchScope(instance, searchScopeProvider.get());
  }

  /**
   * Assigns the field directly, so analytics must be visible within this package; a null argument
   * is stored as is.
   */
  public static void injectAnalytics(BaseSearchTabFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Reused by SearchMusicFragment_MembersInjector and SearchVideoFragment_MembersInjector for
   * their inherited searchScope field.
   */
  public static void injectSearchScope(BaseSearchTabFragment instance, SearchScope searchScope) {
    instance.searchScope = searchScope;
  }
}
