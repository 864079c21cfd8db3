/*
 * Supplies LocalMusicDaoBridge, which takes no dependencies; create always returns one shared
 * factory, while get and newInstance each build a new bridge.
 */
package com.qualarel.zumba.dao;

import dagger.internal.Factory;

public final class LocalMusicDaoBridge_Factory implements Factory<LocalMusicDaoBridge> {
  private static final LocalMusicDaoBridge_Factory INSTANCE = new LocalMusicDaoBridge_Factory();

  @Override
  public LocalMusicDaoBridge get() {
    return new LocalMusicDaoBridge();
  }

  public static LocalMusicDaoBridge_Factory create() {
    return INSTANCE;
  }

  public static LocalMusicDaoBridge newInstance() {
    return new LocalMusicDaoBridge();
  }
}
