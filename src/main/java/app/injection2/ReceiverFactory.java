package app.injection2;

import app.injection3.AppFactory;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.music.category.VolumeMusicFragment;

/**
 * Serves VolumeMusicFragment. The handler must be an AppFactory, or create() throws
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
            default: {
                ((VolumeMusicFragment) fragment).getClass();
                // The volume screen's music page (VolumeDetailsFragment's AppFactory is the handler).
                return new VolumeChildInjector(this.module, (AppFactory) this.handler, 1);
            }
        }
    }
}
