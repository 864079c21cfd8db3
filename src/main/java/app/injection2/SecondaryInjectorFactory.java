/*
 * Creates the field injector for one of three screen types, chosen by a switching id set at
 * construction, using nested if-tests instead of a switch. Id 0 expects a MiniPlayerFragment and
 * returns Injector with 0. Id 1 expects a FeedbackDialogFragment and returns TaskHolder2 with 21.
 * Any other id expects a PickImageFragment and returns Injector with 1.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class SecondaryInjectorFactory implements ProviderFactory {
    public final AppMembersInjector appInjector;
    public final ModuleHolder moduleHolder;

    public SecondaryInjectorFactory(
            AppMembersInjector appInjector,
            ModuleHolder moduleHolder,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.moduleHolder = moduleHolder;
    }

    @Override
    public EventHandler create(Object view) {
        // The outer test handles 0 and the inner test handles 1, so negatives and values above 1
        // all reach the innermost branch. In each branch the cast-and-getClass line rejects a null
        // or mismatched view before anything is built.
        int id = switchingId;
        if(id != 0) {
            if(id != 1) {
                ((PickImageFragment) view).getClass();
                return new Injector(
                        appInjector,
                        moduleHolder,
                        1
                );
            }
            ((FeedbackDialogFragment) view).getClass();
            return new TaskHolder2(
                    21,
                    appInjector,
                    moduleHolder
            );
        }
        ((MiniPlayerFragment) view).getClass();
        return new Injector(
                appInjector,
                moduleHolder,
                0
        );
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
