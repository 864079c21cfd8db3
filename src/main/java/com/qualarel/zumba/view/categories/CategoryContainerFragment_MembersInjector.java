/*
 * Sets the injectable fields of a CategoryContainerFragment: first the Android injector field
 * declared for the base fragment, through BaseFragment_MembersInjector, then the presenter.
 * injectMembers reads both providers again on every call, so the scoping of each provider decides
 * whether fragments share an instance.
 */
package com.qualarel.zumba.view.categories;

import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategoryContainerFragment_MembersInjector implements MembersInjector<CategoryContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<CategoryContainerPresenter> presenterProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public CategoryContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<CategoryContainerPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<CategoryContainerPresenter> presenterProvider) {
    return new CategoryContainerFragment_MembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryContainerFragment instance) {
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the presenter field must be non-private and
   * visible from this package.
   */
  public static void injectPresenter(CategoryContainerFragment instance,
      CategoryContainerPresenter presenter) {
    instance.presenter = presenter;
  }
}
