/*
 * Registers injection for AppUpdateActivity. A class-keyed map entry points at a subcomponent
 * factory, and the subcomponent draws its bindings from AppUpdateActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.update.AppUpdateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.class)
public abstract class ActivityModule_AppUpdateActivity {
    private ActivityModule_AppUpdateActivity() {
    }

    @Binds
    @ClassKey(AppUpdateActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppUpdateActivitySubcomponent.Factory builder);

    /**
     * Bindings with the Singleton.Activity scope are created once per subcomponent. A new
     * subcomponent is built for each activity instance that gets injected.
     */
    @Singleton.Activity
    @Subcomponent(modules = AppUpdateActivity.Module.class)
    public interface AppUpdateActivitySubcomponent extends AndroidInjector<AppUpdateActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppUpdateActivity> {
        }
    }
}
