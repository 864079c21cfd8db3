/*
 * Produces FeaturedPagerAdapter objects for Dagger from a LayoutInflater and an ImageLoader,
 * either through the provider-backed get() or the direct newInstance().
 */
package com.qualarel.zumba.carousel;

import android.view.LayoutInflater;

import app.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedPagerAdapter_Factory implements Factory<FeaturedPagerAdapter> {
  /**
   * Kept as a provider rather than a value, so each get() can receive a different inflater if its
   * binding is unscoped.
   */
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public FeaturedPagerAdapter_Factory(
      Provider<LayoutInflater> inflaterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.inflaterProvider = inflaterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FeaturedPagerAdapter get() {
    // Both providers are read on every call, and a new adapter is returned each time. The inflater
    // comes first to match the adapter's constructor.
    return new FeaturedPagerAdapter(inflaterProvider.get(), imageLoaderProvider.get());
  }

  public static FeaturedPagerAdapter_Factory create(Provider<LayoutInflater> inflaterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new FeaturedPagerAdapter_Factory(inflaterProvider, imageLoaderProvider);
  }

  public static FeaturedPagerAdapter newInstance(LayoutInflater inflater,
      ImageLoader imageLoader) {
    return new FeaturedPagerAdapter(inflater, imageLoader);
  }
}
