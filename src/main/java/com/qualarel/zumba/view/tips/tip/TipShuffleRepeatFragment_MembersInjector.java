/*
 * Injects TipShuffleRepeatFragment, whose injector is provided through the shuffle-repeat module's
 * subcomponent. Only fields inherited from BaseFragment and BaseTipFragment are filled, through
 * those injectors' static setters. No field of TipShuffleRepeatFragment's own is set here.
 */
package com.qualarel.zumba.view.tips.tip;

import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipShuffleRepeatFragment_MembersInjector implements MembersInjector<TipShuffleRepeatFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public TipShuffleRepeatFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.injectorProvider = injectorProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  public static MembersInjector<TipShuffleRepeatFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new TipShuffleRepeatFragment_MembersInjector(injectorProvider, fileHelperProvider);
  }

  @Override
  public void injectMembers(TipShuffleRepeatFragment instance) {
    // Same order as the other tip injectors: the dispatching injector first, then the FileHelper,
    // with each provider read once per injection.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseTipFragment_MembersInjector.injectFileHelper(instance, fileHelperProvider.get());
  }
}
