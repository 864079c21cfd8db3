/*
 * Lets dagger.android inject PlaylistTipsActivity. The factory of a scoped subcomponent is added
 * to the class-keyed injector map, and that subcomponent uses PlaylistTipsActivity.Module for its
 * bindings.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.class)
public abstract class ActivityModule_PlaylistTipsActivity {
    private ActivityModule_PlaylistTipsActivity() {
    }

    /**
     * The key PlaylistTipsActivity.class is how a dispatching injector selects this factory for
     * that activity.
     */
    @Binds
    @ClassKey(PlaylistTipsActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaylistTipsActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = PlaylistTipsActivity.Module.class)
    public interface PlaylistTipsActivitySubcomponent extends AndroidInjector<PlaylistTipsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaylistTipsActivity> {
        }
    }
}
