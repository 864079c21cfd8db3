/*
 * Supplies MusicCopyManager objects, which take no dependencies, through one shared factory
 * object.
 */
package com.qualarel.zumba.audio.download;

import dagger.internal.Factory;

public final class MusicCopyManager_Factory implements Factory<MusicCopyManager> {
  /**
   * The factory has no state, so create always returns this single instance, while get still
   * builds a new MusicCopyManager on every call.
   */
  private static final MusicCopyManager_Factory INSTANCE = new MusicCopyManager_Factory();

  @Override
  public MusicCopyManager get() {
    return newInstance();
  }

  public static MusicCopyManager_Factory create() {
    return INSTANCE;
  }

  public static MusicCopyManager newInstance() {
    return new MusicCopyManager();
  }
}
