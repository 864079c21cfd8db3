/*
 * Builds MusicCategoryDetailsPresenter from category params and the music category DAO. get
 * resolves both providers on each call and passes them in constructor order, while newInstance
 * takes values that are already resolved.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicCategoryDetailsPresenter_Factory implements Factory<MusicCategoryDetailsPresenter> {
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<MusicCategoryDao> musicCategoryDaoProvider;

  public MusicCategoryDetailsPresenter_Factory(Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider) {
    this.categoryParamsProvider = categoryParamsProvider;
    this.musicCategoryDaoProvider = musicCategoryDaoProvider;
  }

  @Override
  public MusicCategoryDetailsPresenter get() {
    // Nothing is cached here: two get calls return two presenters, though they may share params or
    // the DAO if those providers are scoped.
    return new MusicCategoryDetailsPresenter(categoryParamsProvider.get(), musicCategoryDaoProvider.get());
  }

  public static MusicCategoryDetailsPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider) {
    return new MusicCategoryDetailsPresenter_Factory(categoryParamsProvider, musicCategoryDaoProvider);
  }

  public static MusicCategoryDetailsPresenter newInstance(CategoryParams categoryParams,
      MusicCategoryDao musicCategoryDao) {
    return new MusicCategoryDetailsPresenter(categoryParams, musicCategoryDao);
  }
}
