/*
 * Supplies a BehaviorSubject<String> by calling queryChangedSubject on a held
 * SearchFragment.Module.Companion object, with no other inputs.
 */
package com.qualarel.zumba.view.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class SearchFragment_Module_Companion_QueryChangedSubjectFactory implements Factory<BehaviorSubject<String>> {
  private final SearchFragment.Module.Companion module;

  public SearchFragment_Module_Companion_QueryChangedSubjectFactory(
      SearchFragment.Module.Companion module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<String> get() {
    // Nothing is cached here. Each call runs the module method, so whether callers share one
    // subject depends on that method or on a scope applied around this factory.
    return queryChangedSubject(module);
  }

  public static SearchFragment_Module_Companion_QueryChangedSubjectFactory create(
      SearchFragment.Module.Companion module) {
    return new SearchFragment_Module_Companion_QueryChangedSubjectFactory(module);
  }

  public static BehaviorSubject<String> queryChangedSubject(
      SearchFragment.Module.Companion instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.queryChangedSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
