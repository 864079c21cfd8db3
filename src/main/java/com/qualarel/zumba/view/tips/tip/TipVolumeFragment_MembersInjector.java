/*
 * Dagger members injector for TipVolumeFragment, holding providers for the dispatching injector
 * and for FileHelper. injectMembers asks each provider for a value and forwards it to the matching
 * static setter of the base fragment injectors, so all fields it sets live in BaseFragment and
 * BaseTipFragment.
 */
package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipVolumeFragment_MembersInjector implements MembersInjector<TipVolumeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<FileHelper> fileHelperProvider;

  public TipVolumeFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipVolumeFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
      return new TipVolumeFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipVolumeFragment instance) {
    // The dispatching injector is set first and the FileHelper second, the same order as the class
    // hierarchy.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
