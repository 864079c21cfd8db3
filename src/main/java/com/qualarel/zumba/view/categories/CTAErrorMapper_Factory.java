/*
 * Builds a CTAErrorMapper for Dagger and takes the Gson dependency from its provider, so each get
 * call returns a new mapper.
 */
package com.qualarel.zumba.view.categories;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CTAErrorMapper_Factory implements Factory<CTAErrorMapper> {
  private final Provider<Gson> gsonProvider;

  public CTAErrorMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CTAErrorMapper get() {
    return new CTAErrorMapper(gsonProvider.get());
  }

  public static CTAErrorMapper_Factory create(Provider<Gson> gsonProvider) {
    return new CTAErrorMapper_Factory(gsonProvider);
  }

  /**
   * Static path that builds a mapper from a Gson the caller already holds, so no provider is
   * involved.
   */
  public static CTAErrorMapper newInstance(Gson gson) {
    return new CTAErrorMapper(gson);
  }
}
