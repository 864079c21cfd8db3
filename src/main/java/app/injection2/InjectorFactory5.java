/*
 * Creates the per-screen injector for one of four screen types, chosen by a switching id fixed at
 * construction. Id 0 expects the app.dispatch3 AddToPlaylistFragment, 1 a MiniPlayerFragment, 2 a
 * FeedbackDialogFragment, and any other id a PickImageFragment. Each create call returns a new
 * EventHandler that shares the held appInjector and activityComponent.
 */
package app.injection2;

import app.dispatch3.AddToPlaylistFragment;
import app.dispatch5.ConnectionListener;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.inject.ActivityComponent;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class InjectorFactory5 implements ProviderFactory {

    public final AppMembersInjector appInjector;
    public final ActivityComponent activityComponent;

    public InjectorFactory5(
            AppMembersInjector appInjector,
            ActivityComponent activityComponent,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.activityComponent = activityComponent;
    }

    @Override
    public EventHandler create(Object view) {
        switch (switchingId) {
            // The cast-and-getClass line only checks the argument: null throws
            // NullPointerException and a wrong type throws ClassCastException before any handler
            // is built. The returned handler never receives the view itself.
            case(0):
                ((AddToPlaylistFragment) view).getClass();
                return new TaskHolder2(
                        15,
                        appInjector,
                        activityComponent
                );
            case(1):
                ((MiniPlayerFragment) view).getClass();
                return new ActivityInjector(
                        appInjector,
                        activityComponent,
                        0
                );
            case(2):
                ((FeedbackDialogFragment) view).getClass();
                return new ConnectionListener(
                        appInjector,
                        false,
                        activityComponent,
                        16
                );
            default:
                ((PickImageFragment) view).getClass();
                return new ActivityInjector(
                        appInjector,
                        activityComponent,
                        1
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
