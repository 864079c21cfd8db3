/*
 * Chooses the injector for a mini-player, feedback-dialog or image-picker fragment by kind. It
 * mirrors ScreenFactory but returns MemberInjector5 and DispatchHolder.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import feedback.FeedbackDialogFragment;
import app.dispatch5.DispatchHolder;
import app.lambda.PickImageFragment;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.miniplayer2.MiniPlayerFragment;

public final class ViewModelFactory implements ProviderFactory {
    public final int kind;
    public final AppMembersInjector module;
    public final ModuleHolder holder;

    public ViewModelFactory(AppMembersInjector module, ModuleHolder holder, int kind) {
        this.kind = kind;
        this.module = module;
        this.holder = holder;
    }

    @Override
    public final EventHandler create(Object fragment) {
        switch (kind) {
            case 0: {
                ((MiniPlayerFragment) fragment).getClass();
                return new MemberInjector5(module, this.holder, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) fragment).getClass();
                // The fragment is not passed on; DispatchHolder receives the selector 18, the
                // module and the holder.
                return new DispatchHolder(18, module, this.holder);
            }
            default: {
                ((PickImageFragment) fragment).getClass();
                // Any kind other than 0 or 1, negatives included, expects a PickImageFragment and
                // gives MemberInjector5 kind 1.
                return new MemberInjector5(module, this.holder, 1);
            }
        }
    }
}
