/*
 * Selects, by the kind fixed at construction, which handler to create for a fragment. Each handler
 * gets the shared component and the ActivityInjector3 helper, but the fragment itself is not
 * passed on.
 */
package app.injection2;

import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

/**
 * Kind 0 expects a MiniPlayerFragment, kind 1 a FeedbackDialogFragment, and any other
 * kind a PickImageFragment. Each is only null-checked by getClass() before the handler is built.
 */
public final class ComponentFactory4 implements ProviderFactory {
    /**
     * Final and read on every create call, so one instance always yields the same handler class.
     */
    public final int kind;
    public final AppMembersInjector component;
    public final ActivityInjector3 helper;

    public ComponentFactory4(AppMembersInjector appMembersInjector, ActivityInjector3 activityInjector3, int i) {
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
                return new ComponentInjectorB(this.component, this.helper, 0);
            case 1:
                ((FeedbackDialogFragment) obj).getClass();
                // The fixed 20 comes first in the argument list, ahead of the component and the
                // helper.
                return new TaskHolder2(20, this.component, this.helper);
            default:
                ((PickImageFragment) obj).getClass();
                // ComponentInjectorB with 1 is built for every kind other than 0 and 1, negatives
                // included.
                return new ComponentInjectorB(this.component, this.helper, 1);
        }
    }
}
