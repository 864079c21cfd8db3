/*
 * Supplies MusicStorageSettings by passing a Context from its provider to the module's
 * downloadSettings method, then checks the result for null.
 */
package com.qualarel.zumba.audio.download;

import android.content.Context;

import qualarel.com.zumbacommons.download.interfaces.MusicStorageSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_DownloadSettingsFactory
    implements Factory<MusicStorageSettings> {
  private final MusicDownloadManagerModule module;

  private final Provider<Context> contextProvider;

  public MusicDownloadManagerModule_DownloadSettingsFactory(MusicDownloadManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicStorageSettings get() {
    // The context is resolved on every call, so if the provider returned different contexts, each
    // set of settings would be built from a different one.
    return downloadSettings(module, contextProvider.get());
  }

  public static MusicDownloadManagerModule_DownloadSettingsFactory create(
      MusicDownloadManagerModule module, Provider<Context> contextProvider) {
    return new MusicDownloadManagerModule_DownloadSettingsFactory(module, contextProvider);
  }

  public static MusicStorageSettings downloadSettings(MusicDownloadManagerModule instance,
      Context context) {
    // If the module returns null, a NullPointerException carrying this message is thrown instead
    // of the null being returned.
    return Preconditions.checkNotNull(instance.downloadSettings(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
