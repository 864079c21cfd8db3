/*
 * Builds a ComponentMembersInjector for a MusicCategoryFragment. The constructor stores the
 * module, activity component and event handler, and create reads all three back into the new
 * injector. The object passed to create is checked only by a cast and is not stored; the stored
 * handler must also be a u_2, or create fails.
 */
package app.injection2;

import categories.MusicCategoryFragment;
import com.google.crypto.tink.internal.u_2;
import app.events2.EventHandler;

// ReceiverFactory.create's kind 0 (MusicCategoryFragment); nothing builds a ReceiverFactory of kind 0
// (SourceSupplier1 builds kind 1 only). Moved verbatim.
final class ReceiverFactoryUncalled {
    public final AppMembersInjector module;
    public final NavigationActivityComponent activityComponent;
    public final EventHandler handler;

    ReceiverFactoryUncalled(AppMembersInjector module, NavigationActivityComponent activityComponent, EventHandler handler) {
        this.module = module;
        this.activityComponent = activityComponent;
        this.handler = handler;
    }

    public final EventHandler create(Object fragment) {
        switch (0) {
            case 0: {
                ((MusicCategoryFragment) fragment).getClass();
                NavigationActivityComponent activityComponent = this.activityComponent;
                // A handler of another type fails here, when create is called, and not later when
                // the injector is used.
                u_2 handler = (u_2) this.handler;
                AppMembersInjector module = this.module;
                return new ComponentMembersInjector(module, activityComponent, handler);
            }
        }
        return null;
    }
}
