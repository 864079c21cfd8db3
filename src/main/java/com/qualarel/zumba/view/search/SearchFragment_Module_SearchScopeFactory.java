/*
 * Builds a SearchScope by passing the fragment from its provider to the static
 * SearchFragment.Module.searchScope; it holds no module object.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.shared.SearchScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragment_Module_SearchScopeFactory implements Factory<SearchScope> {
  private final Provider<SearchFragment> fragmentProvider;

  public SearchFragment_Module_SearchScopeFactory(Provider<SearchFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchScope get() {
    // Reads the fragment provider on every call; nothing is cached between calls.
    return searchScope(fragmentProvider.get());
  }

  public static SearchFragment_Module_SearchScopeFactory create(
      Provider<SearchFragment> fragmentProvider) {
    return new SearchFragment_Module_SearchScopeFactory(fragmentProvider);
  }

  public static SearchScope searchScope(SearchFragment fragment) {
    // A null return from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(SearchFragment.Module.searchScope(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
