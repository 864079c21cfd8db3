/*
 * Lets dagger.android inject a RemovePlaylistDialog: a subcomponent scoped with Singleton.Fragment
 * installs the dialog's own Module, and its factory is bound into a multibound map keyed by the
 * dialog class.
 */
package com.qualarel.zumba.shared;

import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module with contributor of the {@link RemovePlaylistDialog}.
 */
@dagger.Module(subcomponents = DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.class)
public abstract class DialogModule_RemovePlaylistDialog {
    private DialogModule_RemovePlaylistDialog() {}

    /**
     * The map key is the dialog class, so an injector handed a RemovePlaylistDialog instance finds
     * this subcomponent factory by that instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(RemovePlaylistDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RemovePlaylistDialogSubcomponent.Factory builder);

    @Singleton.Fragment
    @Subcomponent(modules = RemovePlaylistDialog.Module.class)
    public interface RemovePlaylistDialogSubcomponent extends AndroidInjector<RemovePlaylistDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RemovePlaylistDialog> {}
    }
}
