/*
 * Creates the member-injection handler for a LeaderboardListFragment or a VolumeVideoFragment,
 * depending on type, passing the component and delegate on; the checked cast of the argument runs
 * before any handler is built.
 */
package app.injection2;

import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.injection3.AppFactory;
import app.leaderboard3.LeaderboardListFragment;
import volume.video.VolumeVideoFragment;

public final class ServiceInjectorFactory implements ProviderFactory {

    public final int type;
    public final AppMembersInjector component;
    public final EventHandler delegate;

    public ServiceInjectorFactory(AppMembersInjector component, NavigationActivityComponent module, EventHandler delegate, int type) {
        this.type = type;
        this.component = component;
        this.delegate = delegate;
    }

    @Override // app.events2.ProviderFactory
    public final EventHandler create(Object object) {
        // Type 1 needs an AppFactory delegate; a mismatched delegate makes create throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((LeaderboardListFragment) object).getClass();
                // The delegate is passed uncast here, so type 0 works with any EventHandler.
                return new TaskHolder2(27, this.component, this.delegate);
            case 1:
                ((VolumeVideoFragment) object).getClass();
                return new VolumeChildInjector(this.component, (AppFactory) this.delegate, 0);
            default:
                // An unsupported type is accepted by the constructor and only fails here, on the
                // first create call, e.g. type 2.
                throw new IllegalArgumentException("type " + this.type);
        }
    }
}
