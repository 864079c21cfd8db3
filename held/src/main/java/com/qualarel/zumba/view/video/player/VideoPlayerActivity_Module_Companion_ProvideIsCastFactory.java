/*
 * Supplies the Boolean that the companion object of VideoPlayerActivity.Module computes for an
 * activity. Each get() resolves the activity from its provider and passes it, together with the
 * stored companion instance, to the static provideIsCast, which calls the companion's instance
 * method.
 */
package com.qualarel.zumba.view.video.player;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerActivity_Module_Companion_ProvideIsCastFactory implements Factory<Boolean> {
  private final VideoPlayerActivity.Module.Companion module;

  private final Provider<VideoPlayerActivity> activityProvider;

  public VideoPlayerActivity_Module_Companion_ProvideIsCastFactory(
      VideoPlayerActivity.Module.Companion module,
      Provider<VideoPlayerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here, so this factory never hands back null.
    return provideIsCast(module, activityProvider.get());
  }

  public static VideoPlayerActivity_Module_Companion_ProvideIsCastFactory create(
      VideoPlayerActivity.Module.Companion module,
      Provider<VideoPlayerActivity> activityProvider) {
    return new VideoPlayerActivity_Module_Companion_ProvideIsCastFactory(module, activityProvider);
  }

  public static boolean provideIsCast(VideoPlayerActivity.Module.Companion instance,
      VideoPlayerActivity activity) {
    return instance.provideIsCast(activity);
  }
}
