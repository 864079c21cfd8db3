/*
 * Supplies a FenmeLioDb by passing the Context from its Provider to
 * DatabaseModule.provideFenmeLioDb on each get. This class keeps no instance, so reuse of one
 * database object is not handled here.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.zumba.database.FenmeLioDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFenmeLioDbFactory implements Factory<FenmeLioDb> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideFenmeLioDbFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FenmeLioDb get() {
    // The Context is resolved per call, so the factory can exist before the Context binding is
    // usable.
    return provideFenmeLioDb(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideFenmeLioDbFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideFenmeLioDbFactory(module, contextProvider);
  }

  public static FenmeLioDb provideFenmeLioDb(DatabaseModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideFenmeLioDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
