/*
 * Sets the image loader and presenter fields of the volume video fragment when an instance is
 * injected, pulling one value from each provider per call.
 */
package com.qualarel.zumba.view.categories.details.volume.video;

import app.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeVideoFragment_MembersInjector
    implements MembersInjector<VolumeVideoFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<VolumeVideoPresenter> presenterProvider;

  /**
   * Only stores the two providers; nothing is resolved until injectMembers runs.
   */
  public VolumeVideoFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<VolumeVideoPresenter> presenterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VolumeVideoFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<VolumeVideoPresenter> presenterProvider) {
    return new VolumeVideoFragment_MembersInjector(imageLoaderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VolumeVideoFragment instance) {
    // The image loader is set before the presenter. Each setter writes the fragment field
    // directly, so neither field can be private.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so a single field can be set without creating the injector.
   */
  public static void injectImageLoader(VolumeVideoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(VolumeVideoFragment instance,
      VolumeVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
