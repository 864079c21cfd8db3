/*
 * Fills the two injectable fields of a MusicMigrationActivity from providers. The Android injector
 * goes into the DaggerAppCompatActivity base, and the migration presenter goes into the activity
 * itself. Both providers are stored at construction and resolved only inside injectMembers, so
 * each injection asks them again.
 */
package com.qualarel.zumba.migration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MusicMigrationActivity_MembersInjector implements MembersInjector<MusicMigrationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MusicMigrationPresenter> presenterProvider;

  public MusicMigrationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MusicMigrationPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicMigrationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MusicMigrationPresenter> presenterProvider) {
    return new MusicMigrationActivity_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MusicMigrationActivity instance) {
    // The base-class field is set first, then the activity's own field. The static injectPresenter
    // writes the field directly and can be called without an injector object.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MusicMigrationActivity instance, MusicMigrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
