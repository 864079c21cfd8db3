/*
 * Hooks MaintenanceActivity into dagger.android. The factory of its subcomponent is bound into the
 * injector map keyed by activity class, and that subcomponent gets its bindings from
 * MaintenanceActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.class)
public abstract class ActivityModule_MaintenanceActivity {
    private ActivityModule_MaintenanceActivity() {
    }

    @Binds
    @ClassKey(MaintenanceActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaintenanceActivitySubcomponent.Factory builder);

    /**
     * Scoped with Singleton.Activity, so any binding with that scope is shared only within a
     * single injected activity's subcomponent.
     */
    @Singleton.Activity
    @Subcomponent(modules = MaintenanceActivity.Module.class)
    public interface MaintenanceActivitySubcomponent extends AndroidInjector<MaintenanceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MaintenanceActivity> {
        }
    }
}
