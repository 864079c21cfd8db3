/*
 * Fills the single injector field of a BaseFragment. injectMembers takes a
 * DispatchingAndroidInjector from the stored provider and writes it through injectInjector, which
 * BaseMusicFragment_MembersInjector also calls to set the same field.
 */
package com.qualarel.zumba.view.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new BaseFragment_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectInjector(instance, injectorProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null injector is stored as given.
   */
  public static void injectInjector(
      BaseFragment instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
