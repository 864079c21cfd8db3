/*
 * Fills a VideoFilterFragment's dependency fields from three providers. It does not assign the
 * fields itself: each assignment goes through the static helpers of
 * FilterFragment_MembersInjector, so the fields set are the ones the filter fragment declares.
 * create only wraps the providers, and injectMembers asks each provider for its value at the
 * moment of injection.
 */
package com.qualarel.zumba.view.video;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFilterFragment_MembersInjector implements MembersInjector<VideoFilterFragment> {
  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public VideoFilterFragment_MembersInjector(
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VideoFilterFragment> create(
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new VideoFilterFragment_MembersInjector(
        activityCallbacksProvider, presenterProvider, analyticsProvider);
  }

  /**
   * Injects in a fixed order: activity callbacks, then presenter, then analytics. Each provider's
   * get() is called once per injection, so a scoped binding hands over its shared instance while
   * an unscoped one builds a new object every time.
   */
  @Override
  public void injectMembers(VideoFilterFragment instance) {
    FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    FilterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
