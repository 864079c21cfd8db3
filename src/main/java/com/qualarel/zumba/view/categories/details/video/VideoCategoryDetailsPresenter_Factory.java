/*
 * Builds a VideoCategoryDetailsPresenter from CategoryParams and a VideoCategoryDao. get() draws
 * both values from stored providers and constructs a new presenter on every call. newInstance
 * takes the two values directly, and create only wraps the providers.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCategoryDetailsPresenter_Factory implements Factory<VideoCategoryDetailsPresenter> {
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<VideoCategoryDao> videoCategoryDaoProvider;

  public VideoCategoryDetailsPresenter_Factory(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider) {
    this.categoryParamsProvider = categoryParamsProvider;
    this.videoCategoryDaoProvider = videoCategoryDaoProvider;
  }

  @Override
  public VideoCategoryDetailsPresenter get() {
    // The category params are fetched before the DAO, matching the constructor's order. Because
    // the two types differ, swapping them would not compile.
    return new VideoCategoryDetailsPresenter(categoryParamsProvider.get(), videoCategoryDaoProvider.get());
  }

  public static VideoCategoryDetailsPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider) {
    return new VideoCategoryDetailsPresenter_Factory(categoryParamsProvider, videoCategoryDaoProvider);
  }

  public static VideoCategoryDetailsPresenter newInstance(CategoryParams categoryParams,
      VideoCategoryDao videoCategoryDao) {
    return new VideoCategoryDetailsPresenter(categoryParams, videoCategoryDao);
  }
}
