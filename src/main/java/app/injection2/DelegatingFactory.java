/*
 * Builds, for a fixed kind, the injector that will later fill a fragment's fields. Kind 0 yields a
 * ScopedMemberInjector for a MiniPlayerFragment, kind 1 a FactoryBinding for a
 * FeedbackDialogFragment, and any other kind a ScopedMemberInjector for a PickImageFragment. The 0
 * and 1 passed on select that injector's two branches.
 */
package app.injection2;

import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;
import app.binding.FactoryBinding;

public final class DelegatingFactory implements ProviderFactory {
    public final AppMembersInjector container;
    public final ActivityInjector4 delegate;
    public final int kind;

    public DelegatingFactory(AppMembersInjector container, ActivityInjector4 delegate, int kind) {
        this.kind = kind;
        this.container = container;
        this.delegate = delegate;
    }

    @Override
    public final EventHandler create(Object effect) {
        switch (kind) {
            // Each branch casts and calls getClass(), so a wrongly typed or null argument throws
            // here, before any injector is made.
            case 0: {
                ((MiniPlayerFragment) effect).getClass();
                return new ScopedMemberInjector(container, delegate, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) effect).getClass();
                return new FactoryBinding(17, container, delegate);
            }
            default: {
                ((PickImageFragment) effect).getClass();
                return new ScopedMemberInjector(container, delegate, 1);
            }
        }
    }
}
