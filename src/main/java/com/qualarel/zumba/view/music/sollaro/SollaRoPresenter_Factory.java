/*
 * Builds SollaRoPresenter instances for Dagger from a DAO provider and a song id provider.
 */
package com.qualarel.zumba.view.music.sollaro;

import com.qualarel.zumba.dao.SollaRoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SollaRoPresenter on every get(). The boxed song id is unboxed to long, so a
 * null id throws NullPointerException.
 */
public final class SollaRoPresenter_Factory implements Factory<SollaRoPresenter> {
  private final Provider<SollaRoDao> sollaRoDaoProvider;

  private final Provider<Long> songIdProvider;

  public SollaRoPresenter_Factory(Provider<SollaRoDao> sollaRoDaoProvider,
      Provider<Long> songIdProvider) {
    this.sollaRoDaoProvider = sollaRoDaoProvider;
    this.songIdProvider = songIdProvider;
  }

  @Override
  public SollaRoPresenter get() {
    // Both providers are read on every call, so each presenter gets its own shared response stream
    // for the id current at that moment.
    return new SollaRoPresenter(sollaRoDaoProvider.get(), songIdProvider.get());
  }

  public static SollaRoPresenter_Factory create(
      Provider<SollaRoDao> sollaRoDaoProvider, Provider<Long> songIdProvider) {
    return new SollaRoPresenter_Factory(sollaRoDaoProvider, songIdProvider);
  }

  /**
   * Skips the providers and takes the id already as a primitive long, so no unboxing happens here.
   */
  public static SollaRoPresenter newInstance(SollaRoDao sollaRoDao, long songId) {
    return new SollaRoPresenter(sollaRoDao, songId);
  }
}
