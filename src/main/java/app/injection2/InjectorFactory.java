/*
 * Creates a child AndroidInjector for the given instance, choosing the class by kind and handing
 * it the delegate injector stored at construction.
 */
package app.injection2;

import app.dispatch5.DispatchHolder;
import app.dispatch5.TaskHolder2;
import app.inject.ActivityComponent;
import app.injection.ActivityMembersInjector;
import app.dispatch4.Dispatcher;
import app.onboarding.PlaylistScreen;
import playlist.sort.PlaylistSortFragment;
import dagger.android.AndroidInjector;

public final class InjectorFactory implements AndroidInjector.Factory {
    public final int kind;
    public final AndroidInjector delegateFactory;

    public InjectorFactory(AppMembersInjector appMembersInjector, AndroidInjector eventHandler, int i) {
        this.kind = i;
        this.delegateFactory = eventHandler;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        int i = this.kind;
        AndroidInjector dispatchHolder = this.delegateFactory;
        switch (i) {
            case 0:
                ((PlaylistSortFragment) obj).getClass();
                return new TaskHolder2((ActivityComponent) dispatchHolder);
            case 1:
                ((PlaylistSortFragment) obj).getClass();
                return new DispatchHolder((ActivityMembersInjector) dispatchHolder);
            default:
                ((PlaylistScreen) obj).getClass();
                // Every kind other than 0 and 1 lands here, negatives included.
                return new Dispatcher((ActivityInjector3) dispatchHolder, 5);
        }
    }
}
