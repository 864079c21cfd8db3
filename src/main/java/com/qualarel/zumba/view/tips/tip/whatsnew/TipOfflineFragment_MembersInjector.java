/*
 * Dagger members injector for TipOfflineFragment, which sits in the whatsnew subpackage. That is
 * why BaseTipFragment_MembersInjector is imported explicitly, unlike in the injectors that share
 * its package. It stores providers for the dispatching injector and FileHelper. injectMembers
 * passes one value from each to the base classes' static setters.
 */
package com.qualarel.zumba.view.tips.tip.whatsnew;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.tips.tip.BaseTipFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipOfflineFragment_MembersInjector implements MembersInjector<TipOfflineFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<FileHelper> fileHelperProvider;

  public TipOfflineFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipOfflineFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
      return new TipOfflineFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipOfflineFragment instance) {
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    // Reaching the FileHelper field from another package works only because the static setter is
    // public.
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
