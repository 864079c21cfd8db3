/*
 * Dagger members injector for TipTrimFragment. create and the constructor store a provider for the
 * dispatching injector and one for FileHelper. injectMembers pulls a fresh value from each and
 * passes it to the static setters in the BaseFragment and BaseTipFragment injectors, which set the
 * fields those base classes declare.
 */
package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipTrimFragment_MembersInjector implements MembersInjector<TipTrimFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<FileHelper> fileHelperProvider;

  public TipTrimFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipTrimFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
      return new TipTrimFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipTrimFragment instance) {
    // The fragment has no injected fields of its own, so only the two base-class setters are
    // called, root class first.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
