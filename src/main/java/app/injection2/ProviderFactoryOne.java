/*
 * Maps a kind to a new fragment injector bound to the AppMembersInjector container. Kinds 0 to 19
 * expect a PlaylistNameDialogFragment. Kind 20 and up, and any value the switch does not list,
 * expect a RemovePlaylistDialog, which is passed along with a new QrCodeEncoder(0). The injector
 * class cycles through FragmentInjectorOne, Two, Three, Four and Five as kind % 5, and the index
 * is 8 + kind / 5 with integer division, plus one for FragmentInjectorFour. The factory holds only
 * the container and the kind, so each create call returns a fresh injector.
 */
package app.injection2;

import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.remove.QrCodeEncoder;
import app.playlist.remove.RemovePlaylistDialog;

public final class ProviderFactoryOne implements ProviderFactory {
    /**
     * The container handed to every injector built here; each injector receives the same instance.
     */
    public final AppMembersInjector container;
    /**
     * Fixed at construction and picks the branch in create; values outside 0 to 28 all fall to the
     * default branch.
     */
    public final int kind;

    public ProviderFactoryOne(AppMembersInjector container, EventHandler delegate, int kind) {
        this.kind = kind;
        this.container = container;
    }

    /**
     * Casts effect to the dialog type of its branch. The cast throws ClassCastException on the
     * wrong type, and getClass() throws NullPointerException on null, since a cast of null
     * succeeds. The returned injector is not applied here.
     */
    @Override
    public final EventHandler create(Object effect) {
        AppMembersInjector container = this.container;
        // each kind maps to a fixed injector class and binding index
        switch (kind) {
            // Kind 0: 0 % 5 = 0 picks FragmentInjectorOne, and 8 + 0 / 5 = 8.
            case 0: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorOne(container, name, 8);
            }
            case 1: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorTwo(container, name, 8);
            }
            case 2: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorThree(container, name, 8);
            }
            // Kind 3: 3 % 5 = 3 picks FragmentInjectorFour, whose index is one above the rule's 8
            // + 0 = 8, hence 9.
            case 3: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFour(container, name, 9);
            }
            case 4: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFive(container, name, 8);
            }
            // Kind 5 starts the second cycle of five: the class returns to FragmentInjectorOne,
            // and 8 + 5 / 5 raises the index to 9.
            case 5: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorOne(container, name, 9);
            }
            case 6: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorTwo(container, name, 9);
            }
            case 7: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorThree(container, name, 9);
            }
            // Kind 8: FragmentInjectorFour again, 8 + 8 / 5 = 9, plus one gives 10.
            case 8: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFour(container, name, 10);
            }
            case 9: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFive(container, name, 9);
            }
            // Kind 10: 10 % 5 = 0 returns to FragmentInjectorOne, with 8 + 10 / 5 = 10.
            case 10: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorOne(container, name, 10);
            }
            case 11: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorTwo(container, name, 10);
            }
            case 12: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorThree(container, name, 10);
            }
            case 13: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFour(container, name, 11);
            }
            case 14: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFive(container, name, 10);
            }
            case 15: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorOne(container, name, 11);
            }
            case 16: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorTwo(container, name, 11);
            }
            case 17: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorThree(container, name, 11);
            }
            case 18: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFour(container, name, 12);
            }
            // Kind 19 is the last PlaylistNameDialogFragment case: 19 % 5 = 4 picks
            // FragmentInjectorFive, and 8 + 19 / 5 = 11.
            case 19: {
                PlaylistNameDialogFragment name = (PlaylistNameDialogFragment) effect;
                name.getClass();
                return new FragmentInjectorFive(container, name, 11);
            }
            // From kind 20 the argument must be a RemovePlaylistDialog, and the injectors take the
            // four-argument form with a new QrCodeEncoder(0) ahead of the dialog. Class and index
            // still follow the same rule, here FragmentInjectorOne with 8 + 20 / 5 = 12.
            case 20: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorOne(container, new QrCodeEncoder(0), removePlaylistDialog, 12);
            }
            case 21: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorTwo(container, new QrCodeEncoder(0), removePlaylistDialog, 12);
            }
            case 22: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorThree(container, new QrCodeEncoder(0), removePlaylistDialog, 12);
            }
            // Kind 23: FragmentInjectorFour, 8 + 4 + 1 = 13.
            case 23: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFour(container, new QrCodeEncoder(0), removePlaylistDialog, 13);
            }
            case 24: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFive(container, new QrCodeEncoder(0), removePlaylistDialog, 12);
            }
            case 25: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorOne(container, new QrCodeEncoder(0), removePlaylistDialog, 13);
            }
            case 26: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorTwo(container, new QrCodeEncoder(0), removePlaylistDialog, 13);
            }
            case 27: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorThree(container, new QrCodeEncoder(0), removePlaylistDialog, 13);
            }
            // Kind 28: 8 + 28 / 5 = 13, plus one for FragmentInjectorFour gives 14, the highest
            // index this factory hands out.
            case 28: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFour(container, new QrCodeEncoder(0), removePlaylistDialog, 14);
            }
            // Stands for kind 29: 29 % 5 = 4 gives FragmentInjectorFive, and 8 + 5 = 13. A
            // negative or larger kind also lands here and then needs a RemovePlaylistDialog.
            default: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFive(container, new QrCodeEncoder(0), removePlaylistDialog, 13);
            }
        }
    }
}
