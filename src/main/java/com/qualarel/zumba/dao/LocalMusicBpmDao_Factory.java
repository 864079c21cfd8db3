/*
 * Supplies LocalMusicBpmDao instances to Dagger from five providers: cache provider, computation
 * scheduler, UI scheduler, audio analyzer and local music bridge. get() reads each provider and
 * calls the LocalMusicBpmDao constructor with the values in that order. The two Scheduler
 * providers share a type, so only their positions decide which one becomes the computation
 * scheduler and which the UI scheduler.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.superpowered.AudioAnalyzer;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LocalMusicBpmDao_Factory implements Factory<LocalMusicBpmDao> {
  private final Provider<CacheProvider> cacheProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<AudioAnalyzer> audioAnalyzerProvider;

  private final Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider;

  public LocalMusicBpmDao_Factory(Provider<CacheProvider> cacheProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AudioAnalyzer> audioAnalyzerProvider,
      Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider) {
    this.cacheProvider = cacheProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.audioAnalyzerProvider = audioAnalyzerProvider;
    this.localMusicDaoBridgeProvider = localMusicDaoBridgeProvider;
  }

  @Override
  public LocalMusicBpmDao get() {
    // Each call constructs a new LocalMusicBpmDao, and that constructor subscribes its two
    // background pipelines, so every call starts another pair of them.
    return new LocalMusicBpmDao(cacheProvider.get(), computationSchedulerProvider.get(), uiSchedulerProvider.get(), audioAnalyzerProvider.get(), localMusicDaoBridgeProvider.get());
  }

  /**
   * Wraps the five providers in a factory, keeping the constructor's argument order.
   */
  public static LocalMusicBpmDao_Factory create(Provider<CacheProvider> cacheProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AudioAnalyzer> audioAnalyzerProvider,
      Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider) {
    return new LocalMusicBpmDao_Factory(cacheProvider, computationSchedulerProvider, uiSchedulerProvider, audioAnalyzerProvider, localMusicDaoBridgeProvider);
  }

  /**
   * Builds a LocalMusicBpmDao straight from ready values, using the same argument order as get().
   */
  public static LocalMusicBpmDao newInstance(CacheProvider cacheProvider,
      Scheduler computationScheduler, Scheduler uiScheduler, AudioAnalyzer audioAnalyzer,
      LocalMusicDaoBridge localMusicDaoBridge) {
    return new LocalMusicBpmDao(cacheProvider, computationScheduler, uiScheduler, audioAnalyzer, localMusicDaoBridge);
  }
}
