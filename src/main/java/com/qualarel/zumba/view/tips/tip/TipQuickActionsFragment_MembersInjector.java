package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects TipQuickActionsFragment by filling only the fields it inherits. Both assignments go
 * through the static setters of the base injectors. TipQuickActionsFragment therefore needs no
 * setter of its own, and it gets the same values the other tip pages get.
 */
public final class TipQuickActionsFragment_MembersInjector implements MembersInjector<TipQuickActionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public TipQuickActionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipQuickActionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new TipQuickActionsFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipQuickActionsFragment instance) {
    // Reads injectorProvider before fileHelperProvider, so a failing first provider means the
    // FileHelper is never requested.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
