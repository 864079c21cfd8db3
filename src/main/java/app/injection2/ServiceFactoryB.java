/*
 * Creates the member-injector for a MiniPlayerFragment, FeedbackDialogFragment or
 * PickImageFragment using the shared app injector and a ModuleHolder instead of an activity
 * injector. The variant fixed at construction picks the branch, and the target is only
 * type-checked, so a wrong type or null throws first.
 */
package app.injection2;

import app.dispatch5.ConnectionListener;
import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class ServiceFactoryB implements ProviderFactory {
    public final AppMembersInjector app;
    public final ModuleHolder module;
    // Selects which injector this factory creates.
    public final int variant;

    public ServiceFactoryB(AppMembersInjector app, ModuleHolder module, int variant) {
        this.variant = variant;
        this.app = app;
        this.module = module;
    }

    @Override
    public final EventHandler create(Object target) {
        // Variant 0 gives ComponentInjectorC with 0, 1 a ConnectionListener with 19, and any other
        // value, negatives included, ComponentInjectorC with 1 for a PickImageFragment.
        switch (variant) {
            case 0: {
                ((MiniPlayerFragment) target).getClass();
                return new ComponentInjectorC(app, module, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) target).getClass();
                return new ConnectionListener(app, false, module, 19);
            }
            default: {
                ((PickImageFragment) target).getClass();
                return new ComponentInjectorC(app, module, 1);
            }
        }
    }
}
