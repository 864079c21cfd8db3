/*
 * Dagger factory that builds a new ImageLoader on every get() from the Resources its provider
 * returns. newInstance does the same from a Resources value passed in directly. The factory lives
 * in com.qualarel.zumba.image while ImageLoader comes from app.image.
 */
package com.qualarel.zumba.image;

import android.content.res.Resources;
import app.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Resources> resourcesProvider;

  public ImageLoader_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageLoader get() {
    return new ImageLoader(resourcesProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Resources> resourcesProvider) {
    return new ImageLoader_Factory(resourcesProvider);
  }

  public static ImageLoader newInstance(Resources resources) {
    return new ImageLoader(resources);
  }
}
