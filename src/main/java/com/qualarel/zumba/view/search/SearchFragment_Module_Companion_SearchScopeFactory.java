/*
 * Builds a SearchScope from a SearchFragment. get() takes the fragment from its provider and hands
 * it, together with the held SearchFragment.Module.Companion object, to searchScope.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.shared.SearchScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragment_Module_Companion_SearchScopeFactory implements Factory<SearchScope> {
  private final SearchFragment.Module.Companion module;

  private final Provider<SearchFragment> fragmentProvider;

  public SearchFragment_Module_Companion_SearchScopeFactory(SearchFragment.Module.Companion module,
      Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchScope get() {
    // Reads the fragment provider on every call, so the scope is built for whichever fragment
    // instance that provider yields at that moment.
    return searchScope(module, fragmentProvider.get());
  }

  public static SearchFragment_Module_Companion_SearchScopeFactory create(
      SearchFragment.Module.Companion module, Provider<SearchFragment> fragmentProvider) {
    return new SearchFragment_Module_Companion_SearchScopeFactory(module, fragmentProvider);
  }

  public static SearchScope searchScope(SearchFragment.Module.Companion instance,
      SearchFragment fragment) {
    // A null return from the module method throws NullPointerException instead of being handed on.
    return Preconditions.checkNotNull(instance.searchScope(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
