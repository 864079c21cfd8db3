/*
 * Supplies a Boolean from the static VideoPlayerActivity.Module.provideIsCast and needs no module
 * instance. Each get() fetches the activity from its provider and computes the value again, with
 * nothing cached.
 */
package com.qualarel.zumba.view.video.player;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerActivity_Module_ProvideIsCastFactory implements Factory<Boolean> {
  private final Provider<VideoPlayerActivity> activityProvider;

  public VideoPlayerActivity_Module_ProvideIsCastFactory(
      Provider<VideoPlayerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideIsCast(activityProvider.get());
  }

  public static VideoPlayerActivity_Module_ProvideIsCastFactory create(
      Provider<VideoPlayerActivity> activityProvider) {
    return new VideoPlayerActivity_Module_ProvideIsCastFactory(activityProvider);
  }

  /**
   * Returns a primitive, so get() boxes it and never yields null.
   */
  public static boolean provideIsCast(VideoPlayerActivity activity) {
    return VideoPlayerActivity.Module.provideIsCast(activity);
  }
}
