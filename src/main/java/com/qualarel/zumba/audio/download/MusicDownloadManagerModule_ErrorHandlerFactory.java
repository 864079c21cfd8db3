/*
 * Supplies a DownloadErrorHandler from the module's errorHandler method, using a Context that its
 * provider resolves on each get.
 */
package com.qualarel.zumba.audio.download;

import android.content.Context;

import qualarel.com.zumbacommons.download.interfaces.DownloadErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_ErrorHandlerFactory
    implements Factory<DownloadErrorHandler> {
  /**
   * The module instance is fixed when the factory is constructed; only the context is looked up
   * lazily.
   */
  private final MusicDownloadManagerModule module;

  private final Provider<Context> contextProvider;

  public MusicDownloadManagerModule_ErrorHandlerFactory(MusicDownloadManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadErrorHandler get() {
    return errorHandler(module, contextProvider.get());
  }

  public static MusicDownloadManagerModule_ErrorHandlerFactory create(
      MusicDownloadManagerModule module, Provider<Context> contextProvider) {
    return new MusicDownloadManagerModule_ErrorHandlerFactory(module, contextProvider);
  }

  public static DownloadErrorHandler errorHandler(MusicDownloadManagerModule instance, Context context) {
    // Fails fast with a NullPointerException and this message if the module returns null. The
    // static form also lets a caller pass a context directly, without a provider.
    return Preconditions.checkNotNull(instance.errorHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
