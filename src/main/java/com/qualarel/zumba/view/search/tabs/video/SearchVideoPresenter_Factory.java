/*
 * Builds a SearchVideoPresenter by passing six dependencies to its constructor. The factory
 * mirrors SearchMusicPresenter_Factory, except that the first dependency is an AllVideosPresenter
 * rather than a SearchSongsPresenter. get() asks each stored provider for one value, in
 * constructor-parameter order, and returns a new presenter on every call. create builds the
 * factory from providers, and newInstance calls the constructor directly with values that are
 * already resolved.
 */
package com.qualarel.zumba.view.search.tabs.video;

import android.content.res.Resources;

import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.view.video.allvideos.AllVideosPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;
import rx.subjects.BehaviorSubject;

/**
 * Initializes an instance {@link SearchVideoPresenter}
 *
 */
public final class SearchVideoPresenter_Factory implements Factory<SearchVideoPresenter> {
  /**
   * Feeds the presenter's first constructor parameter. This is the only provider that differs from
   * the music tab factory.
   */
  private final Provider<AllVideosPresenter> allVideosPresenterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<SearchScope> scopeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BehaviorSubject<String>> queryChangedSubjectProvider;

  /**
   * Supplies the SearchResultsGrouper that is passed to the constructor as its last argument.
   */
  private final Provider<SearchResultsGrouper> searchResultsGrouperProvider;

  public SearchVideoPresenter_Factory(
      Provider<AllVideosPresenter> allVideosPresenterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<SearchScope> scopeProvider,
      Provider<Resources> resourcesProvider,
      Provider<BehaviorSubject<String>> queryChangedSubjectProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider) {
    this.allVideosPresenterProvider = allVideosPresenterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.scopeProvider = scopeProvider;
    this.resourcesProvider = resourcesProvider;
    this.queryChangedSubjectProvider = queryChangedSubjectProvider;
    this.searchResultsGrouperProvider = searchResultsGrouperProvider;
  }

  /**
   * Six provider calls run left to right before the constructor runs. An exception from any
   * provider stops construction, and no presenter is returned.
   */
  @Override
  public SearchVideoPresenter get() {
    // The positional arguments must follow the SearchVideoPresenter constructor's parameter order.
    // Two parameters of the same type could be swapped without a compile error.
    return new SearchVideoPresenter(
        allVideosPresenterProvider.get(),
        uiSchedulerProvider.get(),
        scopeProvider.get(),
        resourcesProvider.get(),
        queryChangedSubjectProvider.get(),
        searchResultsGrouperProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the same six providers wrapped in a factory.
   */
  public static SearchVideoPresenter_Factory create(
      Provider<AllVideosPresenter> allVideosPresenterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<SearchScope> scopeProvider,
      Provider<Resources> resourcesProvider,
      Provider<BehaviorSubject<String>> queryChangedSubjectProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider) {
    return new SearchVideoPresenter_Factory(
        allVideosPresenterProvider,
        uiSchedulerProvider,
        scopeProvider,
        resourcesProvider,
        queryChangedSubjectProvider,
        searchResultsGrouperProvider);
  }

  /**
   * Bypasses every provider and passes six ready values straight to the constructor, in the same
   * order that get() uses.
   */
  public static SearchVideoPresenter newInstance(
      AllVideosPresenter allVideosPresenter,
      Scheduler uiScheduler,
      SearchScope scope,
      Resources resources,
      BehaviorSubject<String> queryChangedSubject,
      SearchResultsGrouper searchResultsGrouper) {
    return new SearchVideoPresenter(
        allVideosPresenter,
        uiScheduler,
        scope,
        resources,
        queryChangedSubject,
        searchResultsGrouper);
  }
}
