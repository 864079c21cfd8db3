/*
 * Builds a VolumePresenter from a VolumesDao, CategoryParams and CTAErrorMapper. Each get() reads
 * one value from each provider in that order and hands them to newInstance. newInstance always
 * constructs a new presenter, so two calls give two presenters. newInstance also lets code that
 * already holds the three values skip the providers.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.view.categories.CTAErrorMapper;
import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
  private final Provider<VolumesDao> zinVolumeDaoProvider;

  /**
   * Supplies the CategoryParams passed as the presenter's second constructor argument.
   */
  private final Provider<CategoryParams> mediaParamsProvider;

  private final Provider<CTAErrorMapper> ctaErrorMapperProvider;

  public VolumePresenter_Factory(
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<CategoryParams> mediaParamsProvider,
      Provider<CTAErrorMapper> ctaErrorMapperProvider) {
    this.zinVolumeDaoProvider = zinVolumeDaoProvider;
    this.mediaParamsProvider = mediaParamsProvider;
    this.ctaErrorMapperProvider = ctaErrorMapperProvider;
  }

  /**
   * No value is read until get() runs; the constructor and create() only store the providers.
   */
  @Override
  public VolumePresenter get() {
    return newInstance(
        zinVolumeDaoProvider.get(), mediaParamsProvider.get(), ctaErrorMapperProvider.get());
  }

  public static VolumePresenter_Factory create(
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<CategoryParams> mediaParamsProvider,
      Provider<CTAErrorMapper> ctaErrorMapperProvider) {
    return new VolumePresenter_Factory(
        zinVolumeDaoProvider, mediaParamsProvider, ctaErrorMapperProvider);
  }

  public static VolumePresenter newInstance(
      VolumesDao zinVolumeDao, CategoryParams mediaParams, CTAErrorMapper ctaErrorMapper) {
    return new VolumePresenter(zinVolumeDao, mediaParams, ctaErrorMapper);
  }
}
