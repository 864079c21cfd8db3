/*
 * Supplies a BehaviorSubject<String> from the static SearchFragment.Module.queryChangedSubject;
 * with no inputs, one shared factory object serves all callers.
 */
package com.qualarel.zumba.view.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class SearchFragment_Module_QueryChangedSubjectFactory implements Factory<BehaviorSubject<String>> {
  private static final SearchFragment_Module_QueryChangedSubjectFactory INSTANCE = new SearchFragment_Module_QueryChangedSubjectFactory();

  @Override
  public BehaviorSubject<String> get() {
    // Nothing is cached; every call runs the module method again.
    return queryChangedSubject();
  }

  public static SearchFragment_Module_QueryChangedSubjectFactory create() {
    return INSTANCE;
  }

  public static BehaviorSubject<String> queryChangedSubject() {
    // A null return is turned into a NullPointerException.
    return Preconditions.checkNotNull(SearchFragment.Module.queryChangedSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
