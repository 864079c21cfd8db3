/*
 * Supplies SearchResultsGrouper instances from one shared factory: create always returns the same
 * static INSTANCE, while get and newInstance construct a new grouper with no arguments on every
 * call.
 */
package com.qualarel.zumba.shared;

import dagger.internal.Factory;

public final class SearchResultsGrouper_Factory implements Factory<SearchResultsGrouper> {
  private static final SearchResultsGrouper_Factory INSTANCE = new SearchResultsGrouper_Factory();

  @Override
  public SearchResultsGrouper get() {
    return newInstance();
  }

  public static SearchResultsGrouper_Factory create() {
    return INSTANCE;
  }

  public static SearchResultsGrouper newInstance() {
    return new SearchResultsGrouper();
  }
}
