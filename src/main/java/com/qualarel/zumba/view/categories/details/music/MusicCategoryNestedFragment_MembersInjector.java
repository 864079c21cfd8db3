/*
 * Fills the presenter and analytics fields of an already created MusicCategoryNestedFragment, as a
 * Dagger MembersInjector. injectMembers takes one value from each stored Provider and passes it to
 * the matching static setter. Callers that already hold the values can call those setters
 * directly.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.MusicCategory;
import com.qualarel.zumba.view.categories.details.BaseMusicListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicCategoryNestedFragment_MembersInjector implements MembersInjector<MusicCategoryNestedFragment> {
  private final Provider<BaseMusicListPresenter<MusicCategory>> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public MusicCategoryNestedFragment_MembersInjector(
      Provider<BaseMusicListPresenter<MusicCategory>> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MusicCategoryNestedFragment> create(
      Provider<BaseMusicListPresenter<MusicCategory>> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new MusicCategoryNestedFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MusicCategoryNestedFragment instance) {
    // The presenter is set before analytics. Whether each get() returns a new object or a shared
    // one depends on how the provider is bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(MusicCategoryNestedFragment instance,
      BaseMusicListPresenter<MusicCategory> presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MusicCategoryNestedFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
