/*
 * Registers PlaylistReorderActivity with dagger.android. A subcomponent factory is bound into the
 * injector map under the activity's class. The subcomponent draws its bindings from
 * PlaylistReorderActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.class)
public abstract class ActivityModule_PlaylistReorderActivity {
    private ActivityModule_PlaylistReorderActivity() {
    }

    /**
     * Dagger implements the factory and passes it in here. The map key must stay unique across the
     * whole graph.
     */
    @Binds
    @ClassKey(PlaylistReorderActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaylistReorderActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = PlaylistReorderActivity.Module.class)
    public interface PlaylistReorderActivitySubcomponent extends AndroidInjector<PlaylistReorderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaylistReorderActivity> {
        }
    }
}
