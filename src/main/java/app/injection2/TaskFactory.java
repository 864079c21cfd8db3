/*
 * Creates the EventHandler for a fragment by caseId: 0 gives a MembersInjector for
 * MiniPlayerFragment, 1 gives a ConnectionListener for FeedbackDialogFragment, and any other value
 * gives a MembersInjector for PickImageFragment.
 */
package app.injection2;

import app.dispatch5.ConnectionListener;
import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;

public final class TaskFactory implements ProviderFactory {
    /**
     * Fixed at construction; it must match the runtime type of the object create receives, or the
     * cast throws ClassCastException.
     */
    public final int caseId;
    public final AppMembersInjector component;
    public final ModuleHolder config;

    public TaskFactory(final AppMembersInjector component, final ModuleHolder config, final int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.config = config;
    }

    @Override
    public final EventHandler create(final Object o) {
        // getClass() only rejects a null instance
        switch (this.caseId) {
            default: {
                ((PickImageFragment)o).getClass();
                // Selector 1 sends MembersInjector to its default branch, which injects a
                // PickImageFragment.
                return new MembersInjector(this.component, this.config, 1);
            }
            case 0: {
                ((MiniPlayerFragment)o).getClass();
                return new MembersInjector(this.component, this.config, 0);
            }
            case 1: {
                ((FeedbackDialogFragment)o).getClass();
                return new ConnectionListener(this.component, false, this.config, 18);
            }
        }
    }
}
