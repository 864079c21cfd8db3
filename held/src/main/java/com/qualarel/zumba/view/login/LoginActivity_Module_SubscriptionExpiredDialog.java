/*
 * Registers an injector factory for SubscriptionExpiredDialog. The module declares a subcomponent
 * scoped with Singleton.Fragment. Its @Binds @IntoMap method places that subcomponent's Factory in
 * the class-keyed map that a DispatchingAndroidInjector looks up when the dialog is injected.
 */
package com.qualarel.zumba.view.login;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.membership.SubscriptionExpiredDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent.class)
public abstract class LoginActivity_Module_SubscriptionExpiredDialog {
  /**
   * The module is read only for its annotations and abstract bindings, so it is never
   * instantiated.
   */
  private LoginActivity_Module_SubscriptionExpiredDialog() {}

  /** {@link AndroidInjector} for {@link SubscriptionExpiredDialog} */
  @Singleton.Fragment
  @Subcomponent
  public interface SubscriptionExpiredDialogSubcomponent extends AndroidInjector<SubscriptionExpiredDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionExpiredDialog> {}
  }

  @Binds
  @ClassKey(SubscriptionExpiredDialog.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionExpiredDialogSubcomponent.Factory builder);
}
