/*
 * Provides the BasicPlaylistInfo for the bottom sheet by having the module derive it from the
 * sheet supplied by fragmentProvider, and rejects a null result.
 */
package com.qualarel.zumba.view.playlist.zin;

import com.qualarel.zumba.api.model.BasicPlaylistInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory implements Factory<BasicPlaylistInfo> {
  private final ZinPlaylistBottomSheet.Module module;

  private final Provider<ZinPlaylistBottomSheet> fragmentProvider;

  public ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory(
      ZinPlaylistBottomSheet.Module module,
      Provider<ZinPlaylistBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * checkNotNull throws NullPointerException with this message when the module returns null, so a
   * missing playlist fails here instead of later, when the presenter reads its id for a clone
   * call.
   */
  @Override
  public BasicPlaylistInfo get() {
    return Preconditions.checkNotNull(
        module.provideBasicPlaylistInfo(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory create(
      ZinPlaylistBottomSheet.Module module,
      Provider<ZinPlaylistBottomSheet> fragmentProvider) {
    return new ZinPlaylistBottomSheet_Module_ProvideBasicPlaylistInfoFactory(module, fragmentProvider);
  }

  /**
   * The static form repeats the null check, so callers that skip the factory get the same
   * guarantee.
   */
  public static BasicPlaylistInfo provideBasicPlaylistInfo(ZinPlaylistBottomSheet.Module instance,
      ZinPlaylistBottomSheet fragment) {
    return Preconditions.checkNotNull(
        instance.provideBasicPlaylistInfo(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
