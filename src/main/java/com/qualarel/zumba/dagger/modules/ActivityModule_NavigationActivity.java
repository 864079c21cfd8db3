/*
 * Makes NavigationActivity injectable through dagger.android. The subcomponent's factory goes into
 * the injector map keyed by activity class, and the subcomponent draws its bindings from the
 * separate NavigationModule.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_NavigationActivity.NavigationActivitySubcomponent.class)
public abstract class ActivityModule_NavigationActivity {
    private ActivityModule_NavigationActivity() {
    }

    @Binds
    @ClassKey(NavigationActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NavigationActivitySubcomponent.Factory builder);

    /**
     * Bindings scoped Singleton.Activity are created once per subcomponent, and a new subcomponent
     * exists for each NavigationActivity instance injected.
     */
    @Singleton.Activity
    @Subcomponent(modules = NavigationModule.class)
    public interface NavigationActivitySubcomponent extends AndroidInjector<NavigationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NavigationActivity> {
        }
    }
}
