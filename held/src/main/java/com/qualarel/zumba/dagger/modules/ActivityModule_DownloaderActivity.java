/*
 * Registers DownloaderActivity with dagger.android. The factory of a scoped subcomponent is bound
 * under the activity's class key. That subcomponent injects the activity using bindings from
 * DownloaderActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.dagger.Singleton;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.class)
public abstract class ActivityModule_DownloaderActivity {
    private ActivityModule_DownloaderActivity() {
    }

    /**
     * Dagger supplies the factory argument itself. The map entry lets a dispatching injector look
     * the factory up by DownloaderActivity.class.
     */
    @Binds
    @ClassKey(DownloaderActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloaderActivitySubcomponent.Factory builder);

    @Singleton.Activity
    @Subcomponent(modules = DownloaderActivity.Module.class)
    public interface DownloaderActivitySubcomponent extends AndroidInjector<DownloaderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloaderActivity> {
        }
    }
}
