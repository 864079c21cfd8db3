/*
 * Builds a SearchMusicPresenter by passing six dependencies to its constructor. The factory keeps
 * one provider for each constructor parameter. Each get() call asks every provider for a value, in
 * parameter order, and returns a new presenter, so nothing is cached here. create wraps a set of
 * providers in a factory. newInstance skips providers entirely and calls the constructor with
 * values the caller already holds.
 */
package com.qualarel.zumba.view.search.tabs.music;

import android.content.res.Resources;

import com.qualarel.zumba.shared.SearchResultsGrouper;
import com.qualarel.zumba.shared.SearchScope;
import com.qualarel.zumba.view.search.SearchSongsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;
import rx.subjects.BehaviorSubject;

/**
 * Initializes an instance {@link SearchMusicPresenter}
 *
 */
public final class SearchMusicPresenter_Factory implements Factory<SearchMusicPresenter> {
  private final Provider<SearchSongsPresenter> allSongsPresenterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<SearchScope> scopeProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the BehaviorSubject of query strings the presenter is built with. Whether music and
   * video presenters get the same subject depends on how this provider is bound.
   */
  private final Provider<BehaviorSubject<String>> queryChangedSubjectProvider;

  private final Provider<SearchResultsGrouper> searchResultsGrouperProvider;

  public SearchMusicPresenter_Factory(
      Provider<SearchSongsPresenter> allSongsPresenterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<SearchScope> scopeProvider,
      Provider<Resources> resourcesProvider,
      Provider<BehaviorSubject<String>> queryChangedSubjectProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider) {
    this.allSongsPresenterProvider = allSongsPresenterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.scopeProvider = scopeProvider;
    this.resourcesProvider = resourcesProvider;
    this.queryChangedSubjectProvider = queryChangedSubjectProvider;
    this.searchResultsGrouperProvider = searchResultsGrouperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in the order listed,
   * from allSongsPresenter to searchResultsGrouper.
   */
  @Override
  public SearchMusicPresenter get() {
    // The argument order must match the SearchMusicPresenter constructor exactly. Swapping two
    // providers of the same type, such as the Provider fields, would still compile but would wire
    // the wrong values.
    return new SearchMusicPresenter(
        allSongsPresenterProvider.get(),
        uiSchedulerProvider.get(),
        scopeProvider.get(),
        resourcesProvider.get(),
        queryChangedSubjectProvider.get(),
        searchResultsGrouperProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists so callers can obtain the factory through a static
   * method.
   */
  public static SearchMusicPresenter_Factory create(
      Provider<SearchSongsPresenter> allSongsPresenterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<SearchScope> scopeProvider,
      Provider<Resources> resourcesProvider,
      Provider<BehaviorSubject<String>> queryChangedSubjectProvider,
      Provider<SearchResultsGrouper> searchResultsGrouperProvider) {
    return new SearchMusicPresenter_Factory(
        allSongsPresenterProvider,
        uiSchedulerProvider,
        scopeProvider,
        resourcesProvider,
        queryChangedSubjectProvider,
        searchResultsGrouperProvider);
  }

  /**
   * Needs no providers or factory instance; it forwards six ready values to the constructor in the
   * same order that get() uses.
   */
  public static SearchMusicPresenter newInstance(
      SearchSongsPresenter allSongsPresenter,
      Scheduler uiScheduler,
      SearchScope scope,
      Resources resources,
      BehaviorSubject<String> queryChangedSubject,
      SearchResultsGrouper searchResultsGrouper) {
    return new SearchMusicPresenter(
        allSongsPresenter,
        uiScheduler,
        scope,
        resources,
        queryChangedSubject,
        searchResultsGrouper);
  }
}
