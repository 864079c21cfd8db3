/*
 * Registers an injector factory for FacebookErrorDialog. The declared subcomponent is scoped with
 * Singleton.Fragment. The @Binds @IntoMap method puts its Factory into the class-keyed map that a
 * DispatchingAndroidInjector consults when the dialog is injected.
 */
package com.qualarel.zumba.view.login;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.login.facebook.FacebookErrorDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent.class)
public abstract class LoginActivity_Module_FacebookErrorDialog {
  private LoginActivity_Module_FacebookErrorDialog() {}

  /** {@link AndroidInjector} for {@link FacebookErrorDialog} */
  @Singleton.Fragment
  @Subcomponent
  public interface FacebookErrorDialogSubcomponent extends AndroidInjector<FacebookErrorDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FacebookErrorDialog> {}
  }

  /**
   * The ClassKey names the same class as the subcomponent's type argument, which is how a lookup
   * by the dialog's class finds this factory.
   */
  @Binds
  @ClassKey(FacebookErrorDialog.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FacebookErrorDialogSubcomponent.Factory builder);
}
