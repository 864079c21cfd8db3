/*
 * Mirrors InjectorFactory4 for an ActivityInjector3 module: create checks that the object is the
 * fragment class its type expects and returns the matching handler.
 */
package app.injection2;

import app.dispatch5.TaskHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;

public final class ServiceFactory implements ProviderFactory {

    public final int type;
    public final AppMembersInjector component;
    public final ActivityInjector3 module;

    public ServiceFactory(AppMembersInjector component, ActivityInjector3 module, int type) {
        this.type = type;
        this.component = component;
        this.module = module;
    }

    @Override // app.events2.ProviderFactory
    public final EventHandler create(Object object) {
        switch (this.type) {
            case 0:
                ((MiniPlayerFragment) object).getClass();
                // ServiceMemberInjector type 0 fills MiniPlayerFragment fields; its default
                // branch, reached by type 1 below, fills PickImageFragment.
                return new ServiceMemberInjector(this.component, this.module, 0);
            case 1:
                ((FeedbackDialogFragment) object).getClass();
                // The FeedbackDialogFragment handler is a TaskHolder with false and 18 rather than
                // a member injector.
                return new TaskHolder(this.component, false, this.module, 18);
            default:
                ((PickImageFragment) object).getClass();
                return new ServiceMemberInjector(this.component, this.module, 1);
        }
    }
}
