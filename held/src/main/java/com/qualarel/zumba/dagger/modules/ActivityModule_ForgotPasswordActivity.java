/*
 * Lets dagger.android inject ForgotPasswordActivity. Its subcomponent factory is added to the
 * injector map under the activity class. The subcomponent takes its bindings from
 * ForgotPasswordActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent
        .class)
public abstract class ActivityModule_ForgotPasswordActivity {
    private ActivityModule_ForgotPasswordActivity() {
    }

    /**
     * Puts the factory into the class-keyed map. A second binding for the same key anywhere in the
     * graph is a Dagger error.
     */
    @Binds
    @ClassKey(ForgotPasswordActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordActivitySubcomponent.Factory builder);

    /**
     * Scoped bindings live for one subcomponent, which serves one injected activity.
     */
    @Singleton.Activity
    @Subcomponent(modules = ForgotPasswordActivity.Module.class)
    public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {
        }
    }
}
