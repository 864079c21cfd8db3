/*
 * Tells dagger.android how to inject AddToPlaylistActivity. The subcomponent's factory is bound
 * into the injector map, which is keyed by activity class. Each subcomponent the factory builds
 * injects one activity, using bindings from AddToPlaylistActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent
        .class)
public abstract class ActivityModule_AddToPlaylistActivity {
    private ActivityModule_AddToPlaylistActivity() {
    }

    /**
     * The map key is the activity class, so Dagger rejects the graph if any other module adds an
     * entry under the same key.
     */
    @Binds
    @ClassKey(AddToPlaylistActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddToPlaylistActivitySubcomponent.Factory builder);

    /**
     * Bindings scoped Singleton.Activity are shared within one subcomponent.
     */
    @Singleton.Activity
    @Subcomponent(modules = AddToPlaylistActivity.Module.class)
    public interface AddToPlaylistActivitySubcomponent extends AndroidInjector<AddToPlaylistActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddToPlaylistActivity> {
        }
    }
}
