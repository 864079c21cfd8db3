package app.injection2;

import categories.MusicCategoryFragment;
import com.google.crypto.tink.internal.u_2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import modules.HandlerModule;
import volume.VolumeMusicFragment;

/**
 * Kind 0 serves MusicCategoryFragment and any other kind VolumeMusicFragment. The handler's
 * runtime type must match the kind, u_2 for 0 and HandlerModule otherwise, or create() throws
 * ClassCastException.
 */
public final class ReceiverFactory implements ProviderFactory {
    public final int kind;
    public final AppMembersInjector module;
    public final NavigationActivityComponent activityComponent;
    public final EventHandler handler;

    public ReceiverFactory(AppMembersInjector module, NavigationActivityComponent activityComponent, EventHandler handler, int kind) {
        this.kind = kind;
        this.module = module;
        this.activityComponent = activityComponent;
        this.handler = handler;
    }

    @Override
    public final EventHandler create(Object fragment) {
        switch (kind) {
            case 0: {
                ((MusicCategoryFragment) fragment).getClass();
                NavigationActivityComponent activityComponent = this.activityComponent;
                u_2 handler = (u_2) this.handler;
                AppMembersInjector module = this.module;
                return new ComponentMembersInjector(module, activityComponent, handler);
            }
            default: {
                ((VolumeMusicFragment) fragment).getClass();
                NavigationActivityComponent activityComponent = this.activityComponent;
                HandlerModule handler = (HandlerModule) this.handler;
                AppMembersInjector module = this.module;
                return new TaggedHolder(module, activityComponent, handler);
            }
        }
    }
}
