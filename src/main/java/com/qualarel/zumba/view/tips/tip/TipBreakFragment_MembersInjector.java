package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the two inherited fields of TipBreakFragment. It holds no logic of its own and delegates
 * each assignment to a base-class injector's static setter, so a change to either base field only
 * needs changing in that setter.
 */
public final class TipBreakFragment_MembersInjector implements MembersInjector<TipBreakFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public TipBreakFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipBreakFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new TipBreakFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipBreakFragment instance) {
    // Order matches the base injector: the BaseFragment injector first, then the FileHelper; each
    // provider's get is called once for every injection.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
