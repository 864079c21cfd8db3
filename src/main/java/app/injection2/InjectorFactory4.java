/*
 * Chooses, from type, which fragment class create accepts and which member injector it returns,
 * passing the component and module through to it.
 */
package app.injection2;

import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.injection.ActivityMembersInjector;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;

public final class InjectorFactory4 implements ProviderFactory {

    public final int type;
    public final AppMembersInjector component;
    public final ActivityMembersInjector module;

    public InjectorFactory4(AppMembersInjector component, ActivityMembersInjector module, int type) {
        this.type = type;
        this.component = component;
        this.module = module;
    }

    @Override // app.events2.ProviderFactory
    public final EventHandler create(Object object) {
        switch (this.type) {
            case 0:
                ((MiniPlayerFragment) object).getClass();
                return new MemberInjector3(this.component, this.module, 0);
            case 1:
                ((FeedbackDialogFragment) object).getClass();
                return new TaskHolder2(17, this.component, this.module);
            default:
                ((PickImageFragment) object).getClass();
                // Type 1 of MemberInjector3 reaches its default branch, which fills
                // PickImageFragment fields.
                return new MemberInjector3(this.component, this.module, 1);
        }
    }
}
