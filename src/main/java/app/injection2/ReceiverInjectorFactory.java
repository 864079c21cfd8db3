/*
 * Chooses, by switch id, the injector for a fragment after checking the target's type and
 * rejecting null through getClass. Each new injector gets the AppMembersInjector and the
 * ModuleHolder this factory holds.
 */
package app.injection2;

import app.base.BaseFragment;
import app.dispatch5.ConnectionListener;
import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;

/**
 * Builds injectors for fragments under one ModuleHolder, which every injector created here shares.
 * Ids 0 and 1 have cases. All other ids expect a PickImageFragment.
 */
public final class ReceiverInjectorFactory implements ProviderFactory {
    public final int switchId;
    public final AppMembersInjector component;
    public final ModuleHolder argument;

    public ReceiverInjectorFactory(final AppMembersInjector component, final ModuleHolder argument, final int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.argument = argument;
    }

    @Override
    public final EventHandler create(final Object target) {
        switch (switchId) {
            case 0:
                ((MiniPlayerFragment) target).getClass();
                // FieldInjector serves id 0 and the default, with 0 and 1. At its ids 0 to 2,
                // MediaInjectorFactory expects the same app.miniplayer2 MiniPlayerFragment,
                // feedback and image-picker targets, but builds its injectors around an
                // ActivityComponent.
                return new FieldInjector(component, argument, 0);
            case 1:
                ((FeedbackDialogFragment) target).getClass();
                return new ConnectionListener(component, false, argument, 20);
            default:
                ((app.lambda.PickImageFragment) target).getClass();
                return new FieldInjector(component, argument, 1);
        }
    }
}
