/*
 * Creates the member-injector for one fragment or screen type, chosen by the variant fixed at
 * construction and wired to the shared app and activity injectors. The target is only
 * type-checked: a mismatched type throws ClassCastException and null throws NullPointerException
 * before anything is built.
 */
package app.injection2;

import choreo.challenge.view.ChoreoChallengeDontShowAgainFragment;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class ViewFactory implements ProviderFactory {
    public final AppMembersInjector app;
    public final ActivityInjector3 effect;
    // Selects which injector this factory creates.
    public final int variant;

    public ViewFactory(AppMembersInjector app, ActivityInjector3 effect, int variant) {
        this.variant = variant;
        this.app = app;
        this.effect = effect;
    }

    @Override
    public final EventHandler create(Object target) {
        // Variants 0 and 2 give ComponentInjectorD with 0 and 1, 1 a TaskHolder2 with 20; variant
        // 3, like any value not listed, reaches the default.
        switch (variant) {
            case 0: {
                ((MiniPlayerFragment) target).getClass();
                return new ComponentInjectorD(app, effect, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) target).getClass();
                return new TaskHolder2(20, app, effect);
            }
            case 2: {
                ((PickImageFragment) target).getClass();
                return new ComponentInjectorD(app, effect, 1);
            }
            case 4: {
                // The rewind activity's stories screen (its thirteenth fragment entry).
                ((app.rewind.ViewModelScreen) target).getClass();
                return new ComposeScreenInjector(app, effect, 29);
            }
            default: {
                ((ChoreoChallengeDontShowAgainFragment) target).getClass();
                // ComposeScreenInjector with 19 for the challenge fragment, where case 4 uses 29
                // for its screen.
                return new ComposeScreenInjector(app, effect, 19);
            }
        }
    }
}
