/*
 * Builds the per-fragment EventHandler for one of three fragment types, chosen by the index fixed
 * at construction. create checks the argument's type and then passes the shared component and
 * module on to the new handler.
 */
package app.injection2;

import app.dispatch5.DispatchHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;

public final class AuthUrlState implements ProviderFactory {

    public final ActivityComponentInjector module;
    public final AppMembersInjector component;
    public final int index;

    @Override
    public final EventHandler create(Object arg1) {
        EventHandler handler;
        switch(this.index) {
            case 0: {
                ((MiniPlayerFragment)arg1).getClass();
                handler = new SearchMode(this.component, this.module, 0);
                break;
            }
            case 1: {
                ((FeedbackDialogFragment)arg1).getClass();
                // SearchMode and DispatchHolder take the component and module in different
                // argument positions.
                handler = new DispatchHolder(18, this.component, this.module);
                break;
            }
            default: {
                ((PickImageFragment)arg1).getClass();
                handler = new SearchMode(this.component, this.module, 1);
            }
        }

        return handler;
    }

    public AuthUrlState(AppMembersInjector component, ActivityComponentInjector module, int i) {
        super();
        this.index = i;
        this.component = component;
        this.module = module;
    }
}
