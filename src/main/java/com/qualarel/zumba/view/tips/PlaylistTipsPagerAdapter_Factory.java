/*
 * Builds PlaylistTipsPagerAdapter instances from a FragmentManager provider. get() asks the
 * provider for a FragmentManager on every call and passes it to newInstance, so each call
 * constructs a new adapter. create wraps a provider in a factory. newInstance builds an adapter
 * from a FragmentManager that is already in hand.
 */
package com.qualarel.zumba.view.tips;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistTipsPagerAdapter_Factory implements Factory<PlaylistTipsPagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public PlaylistTipsPagerAdapter_Factory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  /**
   * No caching here: two get() calls give two separate adapters, and each one uses whatever
   * FragmentManager the provider returns at that time.
   */
  @Override
  public PlaylistTipsPagerAdapter get() {
    return newInstance(fragmentManagerProvider.get());
  }

  public static PlaylistTipsPagerAdapter_Factory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new PlaylistTipsPagerAdapter_Factory(fragmentManagerProvider);
  }

  /**
   * Constructs the adapter directly from the given FragmentManager, without going through a
   * provider.
   */
  public static PlaylistTipsPagerAdapter newInstance(FragmentManager fragmentManager) {
    return new PlaylistTipsPagerAdapter(fragmentManager);
  }
}
