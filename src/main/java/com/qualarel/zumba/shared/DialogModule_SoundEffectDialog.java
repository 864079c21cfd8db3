/*
 * Lets dagger.android inject a SoundEffectDialog: a subcomponent scoped with Singleton.Fragment
 * installs the dialog's own Module, and its factory is bound into a multibound map keyed by the
 * dialog class.
 */
package com.qualarel.zumba.shared;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module with contributor of the {@link SoundEffectDialog}.
 */
@dagger.Module(subcomponents = DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.class)
public abstract class DialogModule_SoundEffectDialog {
    private DialogModule_SoundEffectDialog() {}

    /**
     * The map key is the dialog class, so an injector handed a SoundEffectDialog instance finds
     * this subcomponent factory by that instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(SoundEffectDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SoundEffectDialogSubcomponent.Factory builder);

    @Singleton.Fragment
    @Subcomponent(modules = SoundEffectDialog.Module.class)
    public interface SoundEffectDialogSubcomponent extends AndroidInjector<SoundEffectDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SoundEffectDialog> {}
    }
}
