/*
 * Produces WhatsNewTipsPagerAdapter objects from a FragmentManager provider.
 */
package com.qualarel.zumba.view.tips;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewTipsPagerAdapter_Factory implements Factory<WhatsNewTipsPagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public WhatsNewTipsPagerAdapter_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public WhatsNewTipsPagerAdapter get() {
    // Reads the provider on every call, so each get returns a new adapter.
    return newInstance(fragmentManagerProvider.get());
  }

  public static WhatsNewTipsPagerAdapter_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new WhatsNewTipsPagerAdapter_Factory(fragmentManagerProvider);
  }

  /**
   * Calls the constructor directly, with no provider involved; the caller must supply the
   * FragmentManager.
   */
  public static WhatsNewTipsPagerAdapter newInstance(FragmentManager fragmentManager) {
    return new WhatsNewTipsPagerAdapter(fragmentManager);
  }
}
