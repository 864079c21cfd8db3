/*
 * Maps a kind to a new fragment injector bound to the shared AppMembersInjector container. Kinds 0
 * to 16 expect a RemovePlaylistDialog, passed after a new QrCodeEncoder(0). Kind 17 and up,
 * including any value the switch does not list, expect a SoundEffectDialog. The class cycles from
 * FragmentInjectorOne to Five as kind % 5, and the index is 14 + kind / 5, one more for
 * FragmentInjectorFour. The numbering carries on ProviderFactoryOne's: kind k here gives the class
 * and index that kind 30 + k would get there under its 8 + kind / 5 rule.
 */
package app.injection2;

import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playlist.remove.QrCodeEncoder;
import app.playlist.remove.RemovePlaylistDialog;
import app.soundeffect2.SoundEffectDialog;

public final class ProviderFactoryTwo implements ProviderFactory {
    /**
     * The same container goes to every injector this factory returns.
     */
    public final AppMembersInjector container;
    /**
     * Selects the case in create; values from 0 to 28 have their own branch, and all others fall
     * to the default.
     */
    public final int kind;

    public ProviderFactoryTwo(AppMembersInjector container, EventHandler delegate, int kind) {
        this.kind = kind;
        this.container = container;
    }

    /**
     * Each branch first casts to its dialog type and calls getClass(), so the wrong type throws
     * ClassCastException and null throws NullPointerException before an injector is built. A fresh
     * injector is returned on every call.
     */
    @Override
    public final EventHandler create(Object effect) {
        AppMembersInjector container = this.container;
        // each kind maps to a fixed injector class and binding index
        switch (kind) {
            // Kind 0: 0 % 5 = 0 gives FragmentInjectorOne, and 14 + 0 / 5 = 14.
            case 0: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorOne(container, new QrCodeEncoder(0), removePlaylistDialog, 14);
            }
            case 1: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorTwo(container, new QrCodeEncoder(0), removePlaylistDialog, 14);
            }
            case 2: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorThree(container, new QrCodeEncoder(0), removePlaylistDialog, 14);
            }
            // Kind 3: FragmentInjectorFour, so 14 + 0 plus one gives 15.
            case 3: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFour(container, new QrCodeEncoder(0), removePlaylistDialog, 15);
            }
            // Kind 4: 4 % 5 = 4 gives FragmentInjectorFive with index 14, the last of the first
            // cycle.
            case 4: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFive(container, new QrCodeEncoder(0), removePlaylistDialog, 14);
            }
            // Kind 5 starts the second cycle: FragmentInjectorOne again, with 14 + 5 / 5 = 15.
            case 5: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorOne(container, new QrCodeEncoder(0), removePlaylistDialog, 15);
            }
            case 6: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorTwo(container, new QrCodeEncoder(0), removePlaylistDialog, 15);
            }
            case 7: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorThree(container, new QrCodeEncoder(0), removePlaylistDialog, 15);
            }
            // Kind 8: FragmentInjectorFour, 14 + 1 + 1 = 16.
            case 8: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFour(container, new QrCodeEncoder(0), removePlaylistDialog, 16);
            }
            case 9: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFive(container, new QrCodeEncoder(0), removePlaylistDialog, 15);
            }
            case 10: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorOne(container, new QrCodeEncoder(0), removePlaylistDialog, 16);
            }
            // Kind 11: FragmentInjectorTwo with 14 + 11 / 5 = 16.
            case 11: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorTwo(container, new QrCodeEncoder(0), removePlaylistDialog, 16);
            }
            case 12: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorThree(container, new QrCodeEncoder(0), removePlaylistDialog, 16);
            }
            // Kind 13: 14 + 13 / 5 = 16, plus one for FragmentInjectorFour gives 17, the highest
            // index among the RemovePlaylistDialog cases, which kinds 15 and 16 also reach.
            case 13: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFour(container, new QrCodeEncoder(0), removePlaylistDialog, 17);
            }
            case 14: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorFive(container, new QrCodeEncoder(0), removePlaylistDialog, 16);
            }
            case 15: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorOne(container, new QrCodeEncoder(0), removePlaylistDialog, 17);
            }
            // Kind 16 is the last RemovePlaylistDialog case: 16 % 5 = 1 gives FragmentInjectorTwo
            // with 14 + 3 = 17.
            case 16: {
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) effect;
                removePlaylistDialog.getClass();
                return new FragmentInjectorTwo(container, new QrCodeEncoder(0), removePlaylistDialog, 17);
            }
            // From kind 17 the argument must be a SoundEffectDialog, and no QrCodeEncoder is made.
            // The cycle does not restart, so 17 % 5 = 2 still gives FragmentInjectorThree with 14
            // + 17 / 5 = 17.
            case 17: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorThree(container, soundEffectDialog, 17);
            }
            // Kind 18: FragmentInjectorFour, 14 + 3 + 1 = 18.
            case 18: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFour(container, soundEffectDialog, 18);
            }
            case 19: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFive(container, soundEffectDialog, 17);
            }
            // Kind 20: 20 % 5 = 0 returns to FragmentInjectorOne, 14 + 4 = 18.
            case 20: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorOne(container, soundEffectDialog, 18);
            }
            case 21: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorTwo(container, soundEffectDialog, 18);
            }
            case 22: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorThree(container, soundEffectDialog, 18);
            }
            // Kind 23: FragmentInjectorFour, 14 + 4 + 1 = 19.
            case 23: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFour(container, soundEffectDialog, 19);
            }
            case 24: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFive(container, soundEffectDialog, 18);
            }
            case 25: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorOne(container, soundEffectDialog, 19);
            }
            case 26: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorTwo(container, soundEffectDialog, 19);
            }
            case 27: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorThree(container, soundEffectDialog, 19);
            }
            // Kind 28: 14 + 5 + 1 = 20 for FragmentInjectorFour. This is the highest index this
            // factory returns, and also where ProviderFactoryThree's kind 0 starts.
            case 28: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFour(container, soundEffectDialog, 20);
            }
            // Stands for kind 29: 29 % 5 = 4 gives FragmentInjectorFive with 14 + 5 = 19. Any
            // unlisted kind, negative ones included, also ends here and must be a
            // SoundEffectDialog.
            default: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFive(container, soundEffectDialog, 19);
            }
        }
    }
}
