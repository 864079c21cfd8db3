/*
 * Picks and builds the member-injector for a playlist dialog according to the variant fixed at
 * construction. Variants 0 to 22 expect a PlaylistFeedbackDialog and return one of the five
 * ItemBinder classes, each holding the app injector and that very dialog; 23 and above, and
 * negatives, expect a PlaylistNameDialogFragment and return one of four other injector types. The
 * ItemBinder later reads the playlist id from the dialog stored here, whichever instance it is
 * then run on.
 */
package app.injection2;

import app.core4.PlaybackHelper;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.playlist.feedback.PlaylistFeedbackDialog;
import app.playlist.name.PlaylistNameDialogFragment;

public final class FactoryDispatcher implements ProviderFactory {
    /**
     * App-level injector, passed unchanged into every injector this factory returns.
     */
    public final AppMembersInjector app;
    // Selects which injector this factory creates.
    public final int variant;

    public FactoryDispatcher(AppMembersInjector app, EventHandler handler, int variant) {
        this.variant = variant;
        this.app = app;
    }

    @Override
    public final EventHandler create(Object target) {
        // For variants 1 to 22 the binder class cycles A, B, C, D, E and the binder's own variant
        // rises by one every five cases: class index (n-1)%5 and binder variant (n-1)/5+1, so n=13
        // gives index 12%5=2, ItemBinderC, with 12/5+1=3. Variant 0 stands apart as ItemBinderE
        // with 0.
        switch (variant) {
            // The cast-and-getClass just above throws ClassCastException for a target that is not
            // a PlaylistFeedbackDialog and NullPointerException for null, before any helper is
            // built.
            case 0: {
                ((PlaylistFeedbackDialog) target).getClass();
                // A new PlaybackHelper(23) is built on every create call, so no helper is shared
                // between binders.
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // The dialog argument is the same object just checked, so the binder keeps a
                // reference to its own target.
                return new ItemBinderE(injector, helper, ((PlaylistFeedbackDialog) target), 0);
            }
            case 1: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // Case 1 begins the repeating run: ItemBinderA with 1, then B, C, D and E with 1
                // for cases 2 to 5.
                return new ItemBinderA(injector, helper, ((PlaylistFeedbackDialog) target), 1);
            }
            case 2: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderB(injector, helper, ((PlaylistFeedbackDialog) target), 1);
            }
            case 3: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderC(injector, helper, ((PlaylistFeedbackDialog) target), 1);
            }
            case 4: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderD(injector, helper, ((PlaylistFeedbackDialog) target), 1);
            }
            case 5: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderE(injector, helper, ((PlaylistFeedbackDialog) target), 1);
            }
            case 6: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // Case 6 restarts the cycle at ItemBinderA, now with variant (6-1)/5+1 = 2.
                return new ItemBinderA(injector, helper, ((PlaylistFeedbackDialog) target), 2);
            }
            case 7: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderB(injector, helper, ((PlaylistFeedbackDialog) target), 2);
            }
            case 8: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderC(injector, helper, ((PlaylistFeedbackDialog) target), 2);
            }
            case 9: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderD(injector, helper, ((PlaylistFeedbackDialog) target), 2);
            }
            case 10: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderE(injector, helper, ((PlaylistFeedbackDialog) target), 2);
            }
            case 11: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // Case 11 restarts at ItemBinderA with (11-1)/5+1 = 3.
                return new ItemBinderA(injector, helper, ((PlaylistFeedbackDialog) target), 3);
            }
            case 12: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderB(injector, helper, ((PlaylistFeedbackDialog) target), 3);
            }
            case 13: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderC(injector, helper, ((PlaylistFeedbackDialog) target), 3);
            }
            case 14: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderD(injector, helper, ((PlaylistFeedbackDialog) target), 3);
            }
            case 15: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderE(injector, helper, ((PlaylistFeedbackDialog) target), 3);
            }
            case 16: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // Case 16 restarts at ItemBinderA with 4.
                return new ItemBinderA(injector, helper, ((PlaylistFeedbackDialog) target), 4);
            }
            case 17: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderB(injector, helper, ((PlaylistFeedbackDialog) target), 4);
            }
            case 18: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderC(injector, helper, ((PlaylistFeedbackDialog) target), 4);
            }
            case 19: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderD(injector, helper, ((PlaylistFeedbackDialog) target), 4);
            }
            case 20: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // ItemBinderE with 4 lands in that class's default branch, since ItemBinderE lists
                // only cases 0 to 3.
                return new ItemBinderE(injector, helper, ((PlaylistFeedbackDialog) target), 4);
            }
            case 21: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                // The last run covers only A and B, both with 5, and both reach their class's
                // default branch because ItemBinderA and ItemBinderB list cases 0 to 4.
                return new ItemBinderA(injector, helper, ((PlaylistFeedbackDialog) target), 5);
            }
            case 22: {
                ((PlaylistFeedbackDialog) target).getClass();
                PlaybackHelper helper = new PlaybackHelper(23);
                AppMembersInjector injector = this.app;
                return new ItemBinderB(injector, helper, ((PlaylistFeedbackDialog) target), 5);
            }
            // From here the target must be a PlaylistNameDialogFragment, and the injectors take
            // the app injector and the dialog with no PlaybackHelper.
            case 23: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                // Cases 23, 27 and 28 all choose InjectorFactory3, the first two with 7 and case
                // 28 with 8.
                return new InjectorFactory3(injector, ((PlaylistNameDialogFragment) target), 7);
            }
            case 24: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                // ViewMembersInjector with 6 here, while the default builds it with 7.
                return new ViewMembersInjector(injector, ((PlaylistNameDialogFragment) target), 6);
            }
            case 25: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                // SwitchInjector with 7 is chosen only by variant 25.
                return new SwitchInjector(injector, ((PlaylistNameDialogFragment) target), 7);
            }
            case 26: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                // ComponentMembersInjector with 7 is chosen only by variant 26.
                return new ComponentMembersInjector(injector, ((PlaylistNameDialogFragment) target), 7);
            }
            case 27: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                return new InjectorFactory3(injector, ((PlaylistNameDialogFragment) target), 7);
            }
            case 28: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                return new InjectorFactory3(injector, ((PlaylistNameDialogFragment) target), 8);
            }
            // Reached by 29 and any higher or negative variant, so an out-of-range value still
            // requires a PlaylistNameDialogFragment target.
            default: {
                ((PlaylistNameDialogFragment) target).getClass();
                AppMembersInjector injector = this.app;
                return new ViewMembersInjector(injector, ((PlaylistNameDialogFragment) target), 7);
            }
        }
    }
}
