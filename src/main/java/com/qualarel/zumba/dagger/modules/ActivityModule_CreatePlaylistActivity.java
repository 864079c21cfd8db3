/*
 * Registers CreatePlaylistActivity with dagger.android. A subcomponent factory is bound into the
 * class-keyed injector map. The subcomponent takes its bindings from the standalone
 * CreatePlaylistModule rather than a Module nested in the activity.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.class)
public abstract class ActivityModule_CreatePlaylistActivity {
    private ActivityModule_CreatePlaylistActivity() {
    }

    /**
     * Keyed by CreatePlaylistActivity.class, so the dispatching injector finds this factory when
     * that activity asks to be injected.
     */
    @Binds
    @ClassKey(CreatePlaylistActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreatePlaylistActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = CreatePlaylistModule.class)
    public interface CreatePlaylistActivitySubcomponent extends AndroidInjector<CreatePlaylistActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatePlaylistActivity> {
        }
    }
}
