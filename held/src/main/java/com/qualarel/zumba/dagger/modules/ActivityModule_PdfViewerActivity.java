/*
 * Sets up dagger.android injection for PdfViewerActivity. Its subcomponent factory is bound into
 * the class-keyed injector map, and each subcomponent built from it injects one activity with
 * bindings from PdfViewerActivity.Module.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.webview.PdfViewerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.class)
public abstract class ActivityModule_PdfViewerActivity {
    private ActivityModule_PdfViewerActivity() {
    }

    @Binds
    @ClassKey(PdfViewerActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfViewerActivitySubcomponent.Factory builder);

    /**
     * Bindings carrying Singleton.Activity are reused within this subcomponent but not across
     * activities.
     */
    @Singleton.Activity
    @Subcomponent(modules = PdfViewerActivity.Module.class)
    public interface PdfViewerActivitySubcomponent extends AndroidInjector<PdfViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PdfViewerActivity> {
        }
    }
}
