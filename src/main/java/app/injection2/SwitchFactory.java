/*
 * Produces the injector for one of three screen types by a switching id fixed at construction,
 * building a new handler on each call from the held appInjector and ModuleHolder. Id 0 expects a
 * MiniPlayerFragment and id 1 a FeedbackDialogFragment; every other id, negatives included,
 * expects a PickImageFragment.
 */
package app.injection2;

import app.dispatch5.DispatchHolder;
import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;

public final class SwitchFactory implements ProviderFactory {
    public final AppMembersInjector appInjector;
    public final ModuleHolder moduleHolder;

    public SwitchFactory(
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
        // The cast-and-getClass line in each case rejects null with NullPointerException and a
        // wrong type with ClassCastException. Id 0 and the default both return SwitchInjector2,
        // with 0 and 1, which matches SwitchInjector2's own split between MiniPlayerFragment and
        // PickImageFragment.
        switch (switchingId) {
            case (0):
                ((MiniPlayerFragment) view).getClass();
                return new SwitchInjector2(
                        appInjector,
                        moduleHolder,
                        0
                );
            case (1):
                ((FeedbackDialogFragment) view).getClass();
                return new DispatchHolder(
                        22,
                        appInjector,
                        moduleHolder
                );
            default:
                ((PickImageFragment) view).getClass();
                return new SwitchInjector2(
                        appInjector,
                        moduleHolder,
                        1
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
