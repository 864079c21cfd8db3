/*
 * Registers OtherDevicePlayingActivity for dagger.android. A subcomponent factory is bound under
 * the activity's class key, and the subcomponent injects the activity from
 * OtherDevicePlayingActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.class)
public abstract class ActivityModule_OtherDevicePlayingActivity {
    private ActivityModule_OtherDevicePlayingActivity() {
    }

    /**
     * This adds the map entry through which the dispatching injector reaches this factory.
     */
    @Binds
    @ClassKey(OtherDevicePlayingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OtherDevicePlayingActivitySubcomponent.Factory builder);

    /**
     * The Singleton.Activity scope limits scoped bindings to one subcomponent, which serves one
     * activity instance.
     */
    @Singleton.Activity
    @Subcomponent(modules = OtherDevicePlayingActivity.Module.class)
    public interface OtherDevicePlayingActivitySubcomponent extends AndroidInjector<OtherDevicePlayingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OtherDevicePlayingActivity> {
        }
    }
}
