/*
 * Returns the injector for a mini-player, feedback-dialog or image-picker screen according to
 * kind, after checking the screen's type with a cast and getClass().
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import app.dispatch5.TaskHolder;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.miniplayer2.MiniPlayerFragment;

public final class ScreenFactory implements ProviderFactory {
    public final int kind;
    public final AppMembersInjector module;
    public final ModuleHolder holder;

    public ScreenFactory(AppMembersInjector module, ModuleHolder holder, int kind) {
        this.kind = kind;
        this.module = module;
        this.holder = holder;
    }

    @Override
    public final EventHandler create(Object screen) {
        switch (kind) {
            case 0: {
                ((MiniPlayerFragment) screen).getClass();
                // Case 0 and the default differ only in the SecondaryMemberInjector kind, 0 or 1.
                // The default also covers negatives and values above 1.
                return new SecondaryMemberInjector(module, this.holder, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) screen).getClass();
                // The screen is not passed on; TaskHolder receives the module, false, the holder
                // and 20.
                return new TaskHolder(module, false, this.holder, 20);
            }
            default: {
                ((PickImageFragment) screen).getClass();
                return new SecondaryMemberInjector(module, this.holder, 1);
            }
        }
    }
}
