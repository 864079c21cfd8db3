/*
 * Builds a handler for one of three fragment types, picked by the kind fixed at construction. The
 * cast and getClass() call only check the argument before the handler is built from the shared
 * component and helper. A wrong type throws ClassCastException and a null throws
 * NullPointerException.
 */
package app.injection2;

import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.dispatch5.DispatchHolder;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

/**
 * Kind 0 expects a MiniPlayerFragment and kind 1 a FeedbackDialogFragment. Any other
 * kind expects a PickImageFragment.
 */
public final class ComponentFactory2 implements ProviderFactory {
    /**
     * Final and read on every create call, so one factory instance always yields the same handler
     * class.
     */
    public final int kind;
    public final AppMembersInjector component;
    public final ActivityInjector3 helper;

    public ComponentFactory2(AppMembersInjector appMembersInjector, ActivityInjector3 activityInjector3, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.helper = activityInjector3;
    }

    @Override
    public final EventHandler create(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                ((MiniPlayerFragment) obj).getClass();
                // Kind 0 of ComponentInjector2 is the onEvent branch that fills MiniPlayerFragment
                // fields, which matches the fragment checked here.
                return new ComponentInjector2(this.component, this.helper, 0);
            case 1:
                ((FeedbackDialogFragment) obj).getClass();
                return new DispatchHolder(20, this.component, this.helper);
            default:
                ((PickImageFragment) obj).getClass();
                // Kind 1 of ComponentInjector2 falls into its default branch, which fills
                // PickImageFragment fields.
                return new ComponentInjector2(this.component, this.helper, 1);
        }
    }
}
