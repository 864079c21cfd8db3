/*
 * Fills the presenter and image loader fields of an already created VideoCategoryNestedFragment.
 * injectMembers gets one value from each provider and passes it to the matching static setter.
 * Those setters also serve callers that already hold the values.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.api.model.VideoCategory;
import app.image.ImageLoader;
import com.qualarel.zumba.view.categories.details.BaseVideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCategoryNestedFragment_MembersInjector implements MembersInjector<VideoCategoryNestedFragment> {
  private final Provider<BaseVideoListPresenter<VideoCategory>> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public VideoCategoryNestedFragment_MembersInjector(
      Provider<BaseVideoListPresenter<VideoCategory>> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VideoCategoryNestedFragment> create(
      Provider<BaseVideoListPresenter<VideoCategory>> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VideoCategoryNestedFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VideoCategoryNestedFragment instance) {
    // The presenter is set first, then the image loader. If the presenter provider throws, neither
    // field changes. If the image loader provider throws, the presenter has already been set.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * This is a plain field assignment, so the field has to stay non-private for this class to reach
   * it.
   */
  public static void injectPresenter(VideoCategoryNestedFragment instance,
      BaseVideoListPresenter<VideoCategory> presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(VideoCategoryNestedFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
