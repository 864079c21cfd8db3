/*
 * Builds an EventHandler for a given instance, with the kind chosen by the caseIndex fixed at
 * construction. Each case first casts the instance to the fragment type it expects and calls
 * getClass, so a null or wrongly typed instance throws before any handler is built.
 */
package app.injection2;

import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class ListenerFactory2 implements ProviderFactory {
    public final int caseIndex;
    public final AppMembersInjector component;
    public final ActivityComponentInjector module;

    public ListenerFactory2(AppMembersInjector component, ActivityComponentInjector module, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
        this.module = module;
    }

    @Override
    public final EventHandler create(Object instance) {
        // Any caseIndex other than 0 or 1, including negatives, takes the default branch, which
        // expects a PickImageFragment.
        switch(this.caseIndex) {
            case 0: {
                ((MiniPlayerFragment)instance).getClass();
                // Case 0 and the default both build ComponentInjector with this factory's
                // component and module, told apart only by the trailing 0 or 1.
                return new ComponentInjector(this.component, this.module, 0);
            }
            case 1: {
                ((FeedbackDialogFragment)instance).getClass();
                return new TaskHolder2(19, this.component, this.module);
            }
            default: {
                ((PickImageFragment)instance).getClass();
                return new ComponentInjector(this.component, this.module, 1);
            }
        }
    }
}
