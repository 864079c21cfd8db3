/*
 * Dagger members injector for TipSpeedFragment. It keeps a provider for the dispatching injector
 * and one for FileHelper. On each injectMembers call it draws a value from both and hands each to
 * the static setter of the base class that owns the field, since the fragment declares none of its
 * own here.
 */
package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipSpeedFragment_MembersInjector implements MembersInjector<TipSpeedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<FileHelper> fileHelperProvider;

  public TipSpeedFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipSpeedFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
      return new TipSpeedFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipSpeedFragment instance) {
    // BaseFragment's setter runs before BaseTipFragment's, so the dispatching injector is set
    // before the FileHelper.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
