/*
 * Dagger factory that adapts UtilsModule.provideImageHelper to the Factory interface. Each get()
 * asks the context provider for a Context and hands it, with the module, to the static
 * provideImageHelper, so every call yields a new ImageHelper; any singleton caching happens in the
 * component, not here.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.zumba.utils.ImageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideImageHelperFactory implements Factory<ImageHelper> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideImageHelperFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageHelper get() {
    return provideImageHelper(module, contextProvider.get());
  }

  public static UtilsModule_ProvideImageHelperFactory create(UtilsModule module, Provider<Context> contextProvider) {
    return new UtilsModule_ProvideImageHelperFactory(module, contextProvider);
  }

  public static ImageHelper provideImageHelper(UtilsModule instance, Context context) {
    // A null result from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
