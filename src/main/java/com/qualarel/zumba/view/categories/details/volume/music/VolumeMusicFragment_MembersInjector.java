/*
 * Sets the single presenter field of the volume music fragment from its provider whenever an
 * instance is injected.
 */
package com.qualarel.zumba.view.categories.details.volume.music;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeMusicFragment_MembersInjector
    implements MembersInjector<VolumeMusicFragment> {
  private final Provider<VolumeMusicPresenter> presenterProvider;

  public VolumeMusicFragment_MembersInjector(
      Provider<VolumeMusicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VolumeMusicFragment> create(
      Provider<VolumeMusicPresenter> presenterProvider) {
    return new VolumeMusicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VolumeMusicFragment instance) {
    // get() is called on every injection. Whether that yields a fresh presenter or a shared one
    // depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VolumeMusicFragment instance,
      VolumeMusicPresenter presenter) {
    instance.presenter = presenter;
  }
}
