/*
 * Maps a kind to a new injector for either a SoundEffectDialog or a PlaylistReadyDialog, passing
 * the shared AppMembersInjector container. Kinds 0 to 13 carry on the five-class FragmentInjector
 * cycle: the class is chosen by kind % 5, and the index is 20 + kind / 5, one more for
 * FragmentInjectorFour. Kind k here matches kind 30 + k of ProviderFactoryTwo under that factory's
 * 14 + kind / 5 rule. Kinds 14 and up switch to a three-class cycle and pass no dialog to the
 * injector.
 */
package app.injection2;

import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playback2.PlaylistReadyDialog;
import app.soundeffect2.SoundEffectDialog;

public final class ProviderFactoryThree implements ProviderFactory {
    /**
     * The one container passed to every injector this factory creates.
     */
    public final AppMembersInjector container;
    /**
     * Fixed for the life of the factory, so a given factory always yields the same injector class
     * and index.
     */
    public final int kind;

    public ProviderFactoryThree(AppMembersInjector container, EventHandler delegate, int kind) {
        this.kind = kind;
        this.container = container;
    }

    /**
     * Casts effect only to check its type and calls getClass() only to reject null. For kinds 14
     * and up the dialog is then dropped, and only the container and the index reach the injector.
     */
    @Override
    public final EventHandler create(Object effect) {
        AppMembersInjector container = this.container;
        // each kind maps to a fixed injector class and binding index
        switch (kind) {
            // Kind 0: 0 % 5 = 0 gives FragmentInjectorOne with 20 + 0 / 5 = 20.
            case 0: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorOne(container, soundEffectDialog, 20);
            }
            case 1: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorTwo(container, soundEffectDialog, 20);
            }
            case 2: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorThree(container, soundEffectDialog, 20);
            }
            // Kind 3: FragmentInjectorFour, 20 + 3 / 5 = 20, plus one gives 21.
            case 3: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFour(container, soundEffectDialog, 21);
            }
            case 4: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFive(container, soundEffectDialog, 20);
            }
            // Kind 5 begins the second cycle: back to FragmentInjectorOne with 20 + 5 / 5 = 21.
            case 5: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorOne(container, soundEffectDialog, 21);
            }
            case 6: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorTwo(container, soundEffectDialog, 21);
            }
            case 7: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorThree(container, soundEffectDialog, 21);
            }
            case 8: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFour(container, soundEffectDialog, 22);
            }
            // Kind 9: 9 % 5 = 4 gives FragmentInjectorFive with 20 + 9 / 5 = 21.
            case 9: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFive(container, soundEffectDialog, 21);
            }
            case 10: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorOne(container, soundEffectDialog, 22);
            }
            case 11: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorTwo(container, soundEffectDialog, 22);
            }
            case 12: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorThree(container, soundEffectDialog, 22);
            }
            // Kind 13 is the last SoundEffectDialog case and gives the highest index of this part:
            // 20 + 13 / 5 = 22, plus one for FragmentInjectorFour gives 23.
            case 13: {
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) effect;
                soundEffectDialog.getClass();
                return new FragmentInjectorFour(container, soundEffectDialog, 23);
            }
            case 14: {
                ((PlaylistReadyDialog) effect).getClass();
                // ComponentMembersInjector2, ComponentBindings and SwitchingInjector (named
                // ComponentInjectorOne, Two and Three here before) cycle every three kinds. The index is
                // 19 plus (kind - 14) / 3, and SwitchingInjector gets one more.
                return new ComponentMembersInjector2(container, 19);
            }
            // Kind 15: (15 - 14) % 3 = 1 selects ComponentBindings, and 19 + 1 / 3 = 19.
            case 15: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentBindings(container, 19);
            }
            // Kind 16 ends the first cycle: (16 - 14) / 3 = 0 gives 19, and SwitchingInjector adds
            // one, so 20.
            case 16: {
                ((PlaylistReadyDialog) effect).getClass();
                return new SwitchingInjector(container, 20);
            }
            // Kind 17 restarts with ComponentMembersInjector2, and (17 - 14) / 3 = 1 raises the
            // index to 20.
            case 17: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentMembersInjector2(container, 20);
            }
            case 18: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentBindings(container, 20);
            }
            case 19: {
                ((PlaylistReadyDialog) effect).getClass();
                return new SwitchingInjector(container, 21);
            }
            case 20: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentMembersInjector2(container, 21);
            }
            case 21: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentBindings(container, 21);
            }
            // Kind 22: (22 - 14) / 3 = 2, so 19 + 2 + 1 = 22 for SwitchingInjector.
            case 22: {
                ((PlaylistReadyDialog) effect).getClass();
                return new SwitchingInjector(container, 22);
            }
            case 23: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentMembersInjector2(container, 22);
            }
            // Kind 24: (24 - 14) % 3 = 1 gives ComponentBindings with 19 + 10 / 3 = 22.
            case 24: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentBindings(container, 22);
            }
            case 25: {
                ((PlaylistReadyDialog) effect).getClass();
                return new SwitchingInjector(container, 23);
            }
            case 26: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentMembersInjector2(container, 23);
            }
            case 27: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentBindings(container, 23);
            }
            // Kind 28: (28 - 14) % 3 = 2 selects SwitchingInjector, and 19 + 14 / 3 = 23, plus one
            // gives 24. That is the same index the default hands to ComponentMembersInjector2.
            case 28: {
                ((PlaylistReadyDialog) effect).getClass();
                return new SwitchingInjector(container, 24);
            }
            // The default branch stands for kind 29, which opens a new cycle: ComponentMembersInjector2
            // with 19 + 15 / 3 = 24. Any other value also lands here and must be a PlaylistReadyDialog.
            default: {
                ((PlaylistReadyDialog) effect).getClass();
                return new ComponentMembersInjector2(container, 24);
            }
        }
    }
}
