/*
 * Registers LoginActivity for dagger.android injection. A subcomponent factory is bound into the
 * class-keyed injector map, and each subcomponent injects one LoginActivity from
 * LoginActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_LoginActivity {
    private ActivityModule_LoginActivity() {
    }

    /**
     * LoginActivity.class is the key that a dispatching injector uses to find this factory at
     * injection time.
     */
    @Binds
    @ClassKey(LoginActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = LoginActivity.Module.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
