/*
 * Supplies the Fetch download client from the module's fetch method, using a Context resolved on
 * each get. The RxFetch factory takes its Fetch through a provider of this type.
 */
package com.qualarel.zumba.audio.download;

import android.content.Context;

import com.tonyodev.fetch2.Fetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_FetchFactory implements Factory<Fetch> {
  private final MusicDownloadManagerModule module;

  private final Provider<Context> contextProvider;

  public MusicDownloadManagerModule_FetchFactory(MusicDownloadManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Fetch get() {
    return fetch(module, contextProvider.get());
  }

  public static MusicDownloadManagerModule_FetchFactory create(MusicDownloadManagerModule module,
      Provider<Context> contextProvider) {
    return new MusicDownloadManagerModule_FetchFactory(module, contextProvider);
  }

  public static Fetch fetch(MusicDownloadManagerModule instance, Context context) {
    // Whether each call builds a new Fetch or reuses one is decided by the module method or by
    // scoping. This layer only rejects a null result, by throwing a NullPointerException.
    return Preconditions.checkNotNull(instance.fetch(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
