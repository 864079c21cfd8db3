/*
 * Stateless Dagger factory. create always returns the single shared factory, while both get() and
 * newInstance build a new manager on every call. Having one manager therefore depends on the
 * component honoring @Singleton.
 */
package com.qualarel.zumba.miniplayer;

import dagger.internal.Factory;

public final class MiniPlayerVisibilityManager_Factory implements Factory<MiniPlayerVisibilityManager> {
  private static final MiniPlayerVisibilityManager_Factory INSTANCE = new MiniPlayerVisibilityManager_Factory();

  @Override
  public MiniPlayerVisibilityManager get() {
    return new MiniPlayerVisibilityManager();
  }

  public static MiniPlayerVisibilityManager_Factory create() {
    return INSTANCE;
  }

  public static MiniPlayerVisibilityManager newInstance() {
    return new MiniPlayerVisibilityManager();
  }
}
