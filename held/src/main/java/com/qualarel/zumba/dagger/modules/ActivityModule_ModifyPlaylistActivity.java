/*
 * Registers ModifyPlaylistActivity with dagger.android. A subcomponent factory is bound into the
 * class-keyed injector map. Every subcomponent the factory creates injects one activity using
 * ModifyPlaylistActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent
        .class)
public abstract class ActivityModule_ModifyPlaylistActivity {
    private ActivityModule_ModifyPlaylistActivity() {
    }

    /**
     * Binding the factory as the wildcard AndroidInjector.Factory type lets it sit in the same map
     * as the other activities' factories.
     */
    @Binds
    @ClassKey(ModifyPlaylistActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyPlaylistActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = ModifyPlaylistActivity.Module.class)
    public interface ModifyPlaylistActivitySubcomponent extends AndroidInjector<ModifyPlaylistActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyPlaylistActivity> {
        }
    }
}
