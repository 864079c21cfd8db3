/*
 * Supplies a Video by passing a VideoBottomSheet, taken from a provider, to
 * VideoBottomSheet.Module's provideVideo. get() fetches the fragment and delegates to the static
 * provideVideo, which rejects a null result. Code that takes a Video from this factory therefore
 * never gets null.
 */
package com.qualarel.zumba.view.video.bottomsheet;

import com.meldetor.shared.api.model.Video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoBottomSheet_Module_ProvideVideoFactory implements Factory<Video> {
  private final VideoBottomSheet.Module module;

  private final Provider<VideoBottomSheet> fragmentProvider;

  public VideoBottomSheet_Module_ProvideVideoFactory(VideoBottomSheet.Module module,
      Provider<VideoBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Video get() {
    return provideVideo(module, fragmentProvider.get());
  }

  public static VideoBottomSheet_Module_ProvideVideoFactory create(VideoBottomSheet.Module module,
      Provider<VideoBottomSheet> fragmentProvider) {
    return new VideoBottomSheet_Module_ProvideVideoFactory(module, fragmentProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException carrying the message below
   * instead of passing null on.
   */
  public static Video provideVideo(VideoBottomSheet.Module instance, VideoBottomSheet fragment) {
    return Preconditions.checkNotNull(instance.provideVideo(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
