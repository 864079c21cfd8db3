/*
 * Registers a subcomponent for AppRateDialog with dagger.android. Its factory is bound into a
 * multibound map under the AppRateDialog class key, and each dialog injected through that map gets
 * a new subcomponent scoped @Singleton.Fragment.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.apprate.AppRateDialog;
import com.qualarel.zumba.dagger.Singleton;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_AppRateDialog.AppRateDialogSubcomponent.class
)
public abstract class NavigationModule_AppRateDialog {
  private NavigationModule_AppRateDialog() {}

  @Binds
  @IntoMap
  @ClassKey(AppRateDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppRateDialogSubcomponent.Factory builder);

  /**
   * Lists no modules, so the dialog can receive only bindings visible from the parent component.
   */
  @Subcomponent
  @Singleton.Fragment
  public interface AppRateDialogSubcomponent extends AndroidInjector<AppRateDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppRateDialog> {}
  }
}
