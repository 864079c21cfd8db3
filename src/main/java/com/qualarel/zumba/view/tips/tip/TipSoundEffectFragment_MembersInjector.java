/*
 * Dagger members injector that fills the injected fields of a TipSoundEffectFragment. The
 * constructor and create only store the two providers. injectMembers takes one value from each
 * provider and passes it to the static setters of the base fragment injectors, first the
 * dispatching injector and then the FileHelper.
 */
package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipSoundEffectFragment_MembersInjector implements MembersInjector<TipSoundEffectFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;
  private final Provider<FileHelper> fileHelperProvider;

  public TipSoundEffectFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipSoundEffectFragment> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<FileHelper> fileHelperProvider) {
      return new TipSoundEffectFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipSoundEffectFragment instance) {
    // Each call to injectMembers calls get on the providers again, so whether the same objects
    // come back depends on how they are bound.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
