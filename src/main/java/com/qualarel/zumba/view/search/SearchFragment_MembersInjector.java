/*
 * Fills the injectable fields of a SearchFragment from seven providers, one per field. Dagger
 * holds an instance made by create and calls injectMembers on a fragment. That call asks each
 * provider for a value and hands it to a static setter: first the base fragment's injector field
 * through BaseFragment_MembersInjector, then the six search-specific fields in declaration order.
 * The static setters are public, so other code can reuse a single assignment without building this
 * object.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Supplies the dispatching injector kept by the base fragment; it is assigned before any
   * search-specific field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<BehaviorSubject<String>> querySearchSubjectProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Typed as NavigationState despite its name; its value goes to the fragment's navController
   * field.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<BehaviorSubject<String>> querySearchSubjectProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider) {
    this.injectorProvider = injectorProvider;
    this.querySearchSubjectProvider = querySearchSubjectProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<BehaviorSubject<String>> querySearchSubjectProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider) {
    return new SearchFragment_MembersInjector(injectorProvider, querySearchSubjectProvider, filterPresenterProvider, audioSessionProvider, analyticsProvider, navControllerProvider, activityCallbacksProvider);
  }

  /**
   * Calls get() on every provider once per call, so injecting the same fragment twice resolves a
   * second set of values and overwrites the first.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectQuerySearchSubject(instance, querySearchSubjectProvider.get());
    injectFilterPresenter(instance, filterPresenterProvider.get());
    injectAudioSession(instance, audioSessionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavController(instance, navControllerProvider.get());
    injectActivityCallbacks(instance, activityCallbacksProvider.get());
  }

  /**
   * Writes the field directly, so SearchFragment must keep querySearchSubject visible to this
   * package; a null argument is stored as is, with no check.
   */
  public static void injectQuerySearchSubject(SearchFragment instance,
      BehaviorSubject<String> querySearchSubject) {
    instance.querySearchSubject = querySearchSubject;
  }

  public static void injectFilterPresenter(SearchFragment instance,
      FilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }

  public static void injectAudioSession(SearchFragment instance, AudioSession audioSession) {
    instance.audioSession = audioSession;
  }

  public static void injectAnalytics(SearchFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavController(SearchFragment instance, NavigationState navController) {
    instance.navController = navController;
  }

  public static void injectActivityCallbacks(SearchFragment instance,
      ActivityCallbacks activityCallbacks) {
    instance.activityCallbacks = activityCallbacks;
  }
}
