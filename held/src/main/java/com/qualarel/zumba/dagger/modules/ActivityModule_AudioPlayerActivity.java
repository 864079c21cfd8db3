/*
 * Makes AudioPlayerActivity injectable through dagger.android. A subcomponent factory is placed in
 * the class-keyed injector map. Each subcomponent it creates injects one activity from
 * AudioPlayerActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.player.AudioPlayerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.class)
public abstract class ActivityModule_AudioPlayerActivity {
    /**
     * The module holds only abstract bindings, so the private constructor keeps anyone from
     * creating an instance.
     */
    private ActivityModule_AudioPlayerActivity() {
    }

    @Binds
    @ClassKey(AudioPlayerActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioPlayerActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = AudioPlayerActivity.Module.class)
    public interface AudioPlayerActivitySubcomponent extends AndroidInjector<AudioPlayerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AudioPlayerActivity> {
        }
    }
}
