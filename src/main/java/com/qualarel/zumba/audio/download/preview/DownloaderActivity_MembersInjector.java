/*
 * Fills the injectable fields of a DownloaderActivity that already exists: first the Android
 * injector the parent activity needs, then the presenter. The static injectPresenter lets other
 * injectors set just that one field.
 */
package com.qualarel.zumba.audio.download.preview;

import dagger.MembersInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DownloaderActivity_MembersInjector implements MembersInjector<DownloaderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DownloaderPresenter> presenterProvider;

  public DownloaderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloaderPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DownloaderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DownloaderPresenter> presenterProvider) {
    return new DownloaderActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DownloaderActivity instance) {
    // Parent members go first, so the activity's Android injector is in place before its own
    // presenter field is set.
    DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DownloaderActivity instance, DownloaderPresenter presenter) {
    // This is a direct field write, so presenter must stay visible to this package for the class
    // to compile.
    instance.presenter = presenter;
  }
}
