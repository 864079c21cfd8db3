/*
 * Builds the injector for one of four screen types, chosen by a switching id fixed at
 * construction, and passes the held appInjector and ActivityMembersInjector into each new
 * EventHandler. Id 0 expects the app.playlist.add AddToPlaylistFragment, 1 a MiniPlayerFragment, 2
 * a FeedbackDialogFragment, and every other id a PickImageFragment.
 */
package app.injection2;

import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.injection.ActivityMembersInjector;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import app.network.ConnectionHelper;
import app.playlist.add.AddToPlaylistFragment;

public final class ObjectFactory implements ProviderFactory {

    public final AppMembersInjector appInjector;
    public final ActivityMembersInjector membersInjector;

    public ObjectFactory(
            AppMembersInjector appInjector,
            ActivityMembersInjector membersInjector,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.membersInjector = membersInjector;
    }

    @Override
    public EventHandler create(Object view) {
        // Each branch casts and calls getClass() first, so a null view throws NullPointerException
        // and a wrong type throws ClassCastException. Only case 0 hands the screen itself to its
        // handler; id 1 and the default both use ListenerInjector, with 0 and 1.
        switch (switchingId) {
            case(0):
                AddToPlaylistFragment fragment = (AddToPlaylistFragment) view;
                fragment.getClass();
                return new ConnectionHelper(
                        appInjector,
                        membersInjector,
                        fragment
                );
            case(1):
                ((MiniPlayerFragment) view).getClass();
                return new ListenerInjector(
                        appInjector,
                        membersInjector,
                        0
                );
            case(2):
                ((FeedbackDialogFragment) view).getClass();
                return new TaskHolder2(
                        17,
                        appInjector,
                        membersInjector
                );
            default:
                ((PickImageFragment) view).getClass();
                return new ListenerInjector(
                        appInjector,
                        membersInjector,
                        1
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
