package app.injection2;

import app.events2.EventHandler;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.remove.QrCodeEncoder;
import app.playlist.remove.RemovePlaylistDialog;
import app.playlist.remove.RemovePlaylistModule;
import app.soundeffect2.SoundEffectDialog;

/**
 * One of the five members-injector slots ProviderFactoryOne, Two and Three hand out in turn for the
 * activity-level dialogs (playlist name, remove playlist, sound effect). Each slot numbers its cases
 * its own way (the int the factories pass); all five inject as ViewMembersInjector does, so the
 * dialog type picks the ViewMembersInjector case.
 */
public final class FragmentInjectorTwo implements EventHandler {
    public final int kind;
    public final ViewMembersInjector delegate;

    public FragmentInjectorTwo(AppMembersInjector component, PlaylistNameDialogFragment dialog, int kind) {
        this.kind = kind;
        this.delegate = new ViewMembersInjector(component, dialog, 6);
    }

    public FragmentInjectorTwo(AppMembersInjector component, QrCodeEncoder module, RemovePlaylistDialog dialog, int kind) {
        this.kind = kind;
        this.delegate = new ViewMembersInjector(component, new RemovePlaylistModule(), dialog, 12);
    }

    public FragmentInjectorTwo(AppMembersInjector component, SoundEffectDialog dialog, int kind) {
        this.kind = kind;
        this.delegate = new ViewMembersInjector(component, dialog, 17);
    }

    @Override
    public final void onEvent(Object instance) {
        delegate.onEvent(instance);
    }
}
