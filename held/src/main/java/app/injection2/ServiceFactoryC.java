/*
 * Creates the member-injector for one fragment or screen type, picked by the variant fixed at
 * construction and built from the shared app and activity injectors. The target is only
 * type-checked and never stored: a wrong type throws ClassCastException and null throws
 * NullPointerException before any injector exists.
 */
package app.injection2;

import app.core2.ComponentHolder;
import app.dispatch5.DispatchHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import app.rewind.ViewModelScreen;

public final class ServiceFactoryC implements ProviderFactory {
    public final AppMembersInjector app;
    public final ActivityInjector3 effect;
    // Selects which injector this factory creates.
    public final int variant;

    public ServiceFactoryC(AppMembersInjector app, ActivityInjector3 effect, int variant) {
        this.variant = variant;
        this.app = app;
        this.effect = effect;
    }

    @Override
    public final EventHandler create(Object target) {
        // Variant 0 yields MemberInjector4 with 0, 1 a DispatchHolder with 21, 2 MemberInjector4
        // with 1; any other value, negatives included, reaches the default and needs a
        // ViewModelScreen target.
        switch (variant) {
            case 0: {
                ((MiniPlayerFragment) target).getClass();
                return new MemberInjector4(app, effect, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) target).getClass();
                return new DispatchHolder(21, app, effect);
            }
            case 2: {
                ((PickImageFragment) target).getClass();
                return new MemberInjector4(app, effect, 1);
            }
            default: {
                ((ViewModelScreen) target).getClass();
                return new ComposeScreenInjector(app, effect, 29);
            }
        }
    }
}
