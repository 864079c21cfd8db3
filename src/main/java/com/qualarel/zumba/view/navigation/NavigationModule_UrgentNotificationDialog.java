/*
 * Registers an injector for UrgentNotificationDialog, keyed by its class in the AndroidInjector
 * factory map. The subcomponent is scoped to Singleton.Fragment and installs no module, so it uses
 * bindings from its parent component.
 */
package com.qualarel.zumba.view.navigation;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.urgent.UrgentNotificationDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NavigationModule_UrgentNotificationDialog.UrgentNotificationDialogSubcomponent.class
)
public abstract class NavigationModule_UrgentNotificationDialog {
  private NavigationModule_UrgentNotificationDialog() {}

  /**
   * The dialog is keyed like the fragments in this package, with its own class as the key into the
   * same kind of map.
   */
  @Binds
  @IntoMap
  @ClassKey(UrgentNotificationDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UrgentNotificationDialogSubcomponent.Factory builder);

  @Subcomponent
  @Singleton.Fragment
  public interface UrgentNotificationDialogSubcomponent extends AndroidInjector<UrgentNotificationDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UrgentNotificationDialog> {}
  }
}
