/*
 * Injects a BaseTipFragment in two steps. First the dispatching injector is set through
 * BaseFragment's helper, and then the FileHelper is set. The static injectFileHelper here is also
 * called by the injectors of the tip subclasses, so they all fill the same inherited field.
 */
package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseTipFragment_MembersInjector implements MembersInjector<BaseTipFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public BaseTipFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<BaseTipFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new BaseTipFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(BaseTipFragment instance) {
    // The base fragment layer is filled before this class's own field, matching the order used by
    // the subclass injectors.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
  }

  /**
   * Writes the field directly, so fileHelper must be accessible from this package; a null argument
   * is stored unchanged.
   */
  public static void injectFileHelper(BaseTipFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }
}
