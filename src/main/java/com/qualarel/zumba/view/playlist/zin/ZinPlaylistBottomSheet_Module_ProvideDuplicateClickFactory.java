/*
 * Provides the duplicate-click stream for the bottom sheet by having the module build it from the
 * sheet supplied by fragmentProvider, and fails at once on null.
 */
package com.qualarel.zumba.view.playlist.zin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory implements Factory<Observable<Void>> {
  private final ZinPlaylistBottomSheet.Module module;

  private final Provider<ZinPlaylistBottomSheet> fragmentProvider;

  public ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory(
      ZinPlaylistBottomSheet.Module module,
      Provider<ZinPlaylistBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call asks the module again, so whether callers share one stream depends on the module;
   * the presenter applies share to whatever it receives.
   */
  @Override
  public Observable<Void> get() {
    return Preconditions.checkNotNull(
        module.provideDuplicateClick(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory create(
      ZinPlaylistBottomSheet.Module module,
      Provider<ZinPlaylistBottomSheet> fragmentProvider) {
    return new ZinPlaylistBottomSheet_Module_ProvideDuplicateClickFactory(module, fragmentProvider);
  }

  /**
   * Same null check as get, for callers that already hold the module and the sheet.
   */
  public static Observable<Void> provideDuplicateClick(ZinPlaylistBottomSheet.Module instance,
      ZinPlaylistBottomSheet fragment) {
    return Preconditions.checkNotNull(
        instance.provideDuplicateClick(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
