/*
 * Builds an RxFetch from a Fetch client through the module's rxFetch method, pulling the Fetch
 * from its provider on each get. The download manager factory takes the result as one of its
 * inputs.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.helpers.RxFetch;

import com.tonyodev.fetch2.Fetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_RxFetchFactory implements Factory<RxFetch> {
  private final MusicDownloadManagerModule module;

  private final Provider<Fetch> fetchProvider;

  public MusicDownloadManagerModule_RxFetchFactory(MusicDownloadManagerModule module,
      Provider<Fetch> fetchProvider) {
    this.module = module;
    this.fetchProvider = fetchProvider;
  }

  @Override
  public RxFetch get() {
    return rxFetch(module, fetchProvider.get());
  }

  public static MusicDownloadManagerModule_RxFetchFactory create(MusicDownloadManagerModule module,
      Provider<Fetch> fetchProvider) {
    return new MusicDownloadManagerModule_RxFetchFactory(module, fetchProvider);
  }

  public static RxFetch rxFetch(MusicDownloadManagerModule instance, Fetch fetch) {
    // A null result from the module throws a NullPointerException with this message, so the
    // problem surfaces at injection rather than later, at first use.
    return Preconditions.checkNotNull(instance.rxFetch(fetch), "Cannot return null from a non-@Nullable @Provides method");
  }
}
