/*
 * Supplies a Video for a VideoPlayerBottomSheet. get() fetches the sheet from its provider and
 * passes it, with the stored module, to the static provideVideo, which calls the module's
 * provideVideo. It has the same shape as the VideoBottomSheet factory but is bound to the player
 * sheet's own module and type.
 */
package com.qualarel.zumba.view.video.bottomsheet;

import com.meldetor.shared.api.model.Video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerBottomSheet_Module_ProvideVideoFactory implements Factory<Video> {
  private final VideoPlayerBottomSheet.Module module;

  private final Provider<VideoPlayerBottomSheet> fragmentProvider;

  public VideoPlayerBottomSheet_Module_ProvideVideoFactory(VideoPlayerBottomSheet.Module module,
      Provider<VideoPlayerBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Video get() {
    return provideVideo(module, fragmentProvider.get());
  }

  public static VideoPlayerBottomSheet_Module_ProvideVideoFactory create(
      VideoPlayerBottomSheet.Module module, Provider<VideoPlayerBottomSheet> fragmentProvider) {
    return new VideoPlayerBottomSheet_Module_ProvideVideoFactory(module, fragmentProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, so callers of
   * get() never receive a null Video.
   */
  public static Video provideVideo(VideoPlayerBottomSheet.Module instance,
      VideoPlayerBottomSheet fragment) {
    return Preconditions.checkNotNull(instance.provideVideo(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
