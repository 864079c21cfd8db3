/*
 * Dagger factory for the dependency-free ForegroundNotifier: create() always returns the one
 * shared INSTANCE, while each get() builds a new notifier.
 */
package com.qualarel.zumba.dao;

import dagger.internal.Factory;

public final class ForegroundNotifier_Factory implements Factory<ForegroundNotifier> {
  private static final ForegroundNotifier_Factory INSTANCE = new ForegroundNotifier_Factory();

  @Override
  public ForegroundNotifier get() {
    return newInstance();
  }

  public static ForegroundNotifier_Factory create() {
    return INSTANCE;
  }

  public static ForegroundNotifier newInstance() {
    return new ForegroundNotifier();
  }
}
