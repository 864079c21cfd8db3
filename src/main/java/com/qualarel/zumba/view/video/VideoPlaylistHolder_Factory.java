/*
 * Factory for VideoPlaylistHolder, which needs no dependencies. create always returns the one
 * shared factory, while get and newInstance build a new holder on every call.
 */
package com.qualarel.zumba.view.video;

import dagger.internal.Factory;

public final class VideoPlaylistHolder_Factory implements Factory<VideoPlaylistHolder> {
  private static final VideoPlaylistHolder_Factory INSTANCE = new VideoPlaylistHolder_Factory();

  @Override
  public VideoPlaylistHolder get() {
    return newInstance();
  }

  public static VideoPlaylistHolder_Factory create() {
    return INSTANCE;
  }

  public static VideoPlaylistHolder newInstance() {
    return new VideoPlaylistHolder();
  }
}
