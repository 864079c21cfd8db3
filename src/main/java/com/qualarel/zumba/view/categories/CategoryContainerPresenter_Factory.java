/*
 * Builds CategoryContainerPresenter for Dagger from four dependencies: category params, the music
 * and video category DAOs, and the CTA error mapper. get resolves each provider and passes the
 * results straight to the constructor, create wraps providers into a factory that can be reused,
 * and newInstance takes values that are already resolved.
 */
package com.qualarel.zumba.view.categories;

import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.VideoCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryContainerPresenter_Factory implements Factory<CategoryContainerPresenter> {
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private final Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private final Provider<CTAErrorMapper> ctaErrorMapperProvider;

  public CategoryContainerPresenter_Factory(Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider,
      Provider<CTAErrorMapper> ctaErrorMapperProvider) {
    this.categoryParamsProvider = categoryParamsProvider;
    this.musicCategoryDaoProvider = musicCategoryDaoProvider;
    this.videoCategoryDaoProvider = videoCategoryDaoProvider;
    this.ctaErrorMapperProvider = ctaErrorMapperProvider;
  }

  @Override
  public CategoryContainerPresenter get() {
    // Providers are read in constructor-argument order on every call, so each get builds a new
    // presenter. Any sharing of params, DAOs or mapper depends only on how those providers are
    // scoped.
    return new CategoryContainerPresenter(categoryParamsProvider.get(), musicCategoryDaoProvider.get(), videoCategoryDaoProvider.get(), ctaErrorMapperProvider.get());
  }

  public static CategoryContainerPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider,
      Provider<CTAErrorMapper> ctaErrorMapperProvider) {
    return new CategoryContainerPresenter_Factory(categoryParamsProvider, musicCategoryDaoProvider, videoCategoryDaoProvider, ctaErrorMapperProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all four dependencies.
   */
  public static CategoryContainerPresenter newInstance(CategoryParams categoryParams,
      MusicCategoryDao musicCategoryDao, VideoCategoryDao videoCategoryDao,
      CTAErrorMapper ctaErrorMapper) {
    return new CategoryContainerPresenter(categoryParams, musicCategoryDao, videoCategoryDao, ctaErrorMapper);
  }
}
