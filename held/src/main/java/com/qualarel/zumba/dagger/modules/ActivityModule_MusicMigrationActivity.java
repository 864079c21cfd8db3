/*
 * Makes MusicMigrationActivity injectable. Its subcomponent factory is stored in Dagger's map of
 * injector factories keyed by class, and the subcomponent supplies bindings from
 * MusicMigrationActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.migration.MusicMigrationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.class)
public abstract class ActivityModule_MusicMigrationActivity {
    private ActivityModule_MusicMigrationActivity() {
    }

    /**
     * The key is MusicMigrationActivity.class. Dagger fails the build if another module binds a
     * factory under that same key.
     */
    @Binds
    @ClassKey(MusicMigrationActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MusicMigrationActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = MusicMigrationActivity.Module.class)
    public interface MusicMigrationActivitySubcomponent extends AndroidInjector<MusicMigrationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MusicMigrationActivity> {
        }
    }
}
