/*
 * Produces the initial music query for the fragment from its provider through the static
 * AllMusicFragment.Module.provideInitialQuery, so no module instance is held.
 */
package com.qualarel.zumba.view.music.allsongs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllMusicFragment_Module_ProvideInitialQueryFactory implements Factory<InitialMusicQuery> {
  private final Provider<AllMusicFragment> fragmentProvider;

  public AllMusicFragment_Module_ProvideInitialQueryFactory(
      Provider<AllMusicFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InitialMusicQuery get() {
    // The fragment is fetched from its provider on every call.
    return provideInitialQuery(fragmentProvider.get());
  }

  public static AllMusicFragment_Module_ProvideInitialQueryFactory create(
      Provider<AllMusicFragment> fragmentProvider) {
    return new AllMusicFragment_Module_ProvideInitialQueryFactory(fragmentProvider);
  }

  public static InitialMusicQuery provideInitialQuery(AllMusicFragment fragment) {
    // checkNotNull turns a null query into a NullPointerException with this message rather than
    // returning it.
    return Preconditions.checkNotNull(AllMusicFragment.Module.provideInitialQuery(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
