/*
 * Creates the member-injector for a MiniPlayerFragment, FeedbackDialogFragment or
 * PickImageFragment, chosen by the variant fixed at construction and wired to the shared app and
 * activity injectors. The target is only type-checked: a wrong type or null throws before any
 * injector is built.
 */
package app.injection2;

import app.dispatch5.TaskHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class ServiceFactoryA implements ProviderFactory {
    public final AppMembersInjector app;
    public final ActivityInjector3 effect;
    // Selects which injector this factory creates.
    public final int variant;

    public ServiceFactoryA(AppMembersInjector app, ActivityInjector3 effect, int variant) {
        this.variant = variant;
        this.app = app;
        this.effect = effect;
    }

    @Override
    public final EventHandler create(Object target) {
        // Variant 0 gives ComponentInjectorA with 0, 1 a TaskHolder with 19, and any other value,
        // 2 or beyond or negative, ComponentInjectorA with 1 for a PickImageFragment.
        switch (variant) {
            case 0: {
                ((MiniPlayerFragment) target).getClass();
                return new ComponentInjectorA(app, effect, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) target).getClass();
                return new TaskHolder(app, false, effect, 19);
            }
            default: {
                ((PickImageFragment) target).getClass();
                return new ComponentInjectorA(app, effect, 1);
            }
        }
    }
}
