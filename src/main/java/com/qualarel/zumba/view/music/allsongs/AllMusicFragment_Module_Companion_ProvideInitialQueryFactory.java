/*
 * Builds the InitialMusicQuery for an AllMusicFragment by passing the fragment from the stored
 * provider to provideInitialQuery on the held AllMusicFragment.Module.Companion instance.
 */
package com.qualarel.zumba.view.music.allsongs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllMusicFragment_Module_Companion_ProvideInitialQueryFactory implements Factory<InitialMusicQuery> {
  private final AllMusicFragment.Module.Companion module;

  private final Provider<AllMusicFragment> fragmentProvider;

  public AllMusicFragment_Module_Companion_ProvideInitialQueryFactory(
      AllMusicFragment.Module.Companion module, Provider<AllMusicFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InitialMusicQuery get() {
    // The query is derived from the fragment object itself, so this factory needs an
    // AllMusicFragment binding to be available.
    return provideInitialQuery(module, fragmentProvider.get());
  }

  public static AllMusicFragment_Module_Companion_ProvideInitialQueryFactory create(
      AllMusicFragment.Module.Companion module, Provider<AllMusicFragment> fragmentProvider) {
    return new AllMusicFragment_Module_Companion_ProvideInitialQueryFactory(module, fragmentProvider);
  }

  public static InitialMusicQuery provideInitialQuery(AllMusicFragment.Module.Companion instance,
      AllMusicFragment fragment) {
    // A null query from the companion method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInitialQuery(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
