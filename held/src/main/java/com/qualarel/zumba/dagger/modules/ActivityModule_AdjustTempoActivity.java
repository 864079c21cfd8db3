/*
 * Wires AdjustTempoActivity into dagger.android injection. The subcomponent's factory is bound
 * into the map of injector factories keyed by activity class. The subcomponent pulls its bindings
 * from AdjustTempoActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.class)
public abstract class ActivityModule_AdjustTempoActivity {
    private ActivityModule_AdjustTempoActivity() {
    }

    /**
     * Exposes the subcomponent factory under the AdjustTempoActivity key. The factory interface
     * itself is implemented by Dagger, so nothing here calls it.
     */
    @Binds
    @ClassKey(AdjustTempoActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdjustTempoActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = AdjustTempoActivity.Module.class)
    public interface AdjustTempoActivitySubcomponent extends AndroidInjector<AdjustTempoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdjustTempoActivity> {
        }
    }
}
