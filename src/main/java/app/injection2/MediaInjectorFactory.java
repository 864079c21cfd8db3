/*
 * Chooses, by switch id, the injector for a tip, player, feedback or image-picker fragment, after
 * the same cast and getClass check on the target. Each injector is built from the
 * AppMembersInjector and ActivityComponent held by the factory plus a fixed number, and a new one
 * is made on every create call.
 */
package app.injection2;

import app.base.BaseFragment;
import app.dispatch5.ConnectionListener;
import app.dispatch5.DispatchHolder;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.miniplayer2.MiniPlayerFragment;
import app.tips.EndTutorialTip;
import app.tips.QuickActionsTip;
import app.tips.ReorderTip;
import app.tips.SoundEffectTip;
import app.tips.TipFragment;
import app.tips.TrimTip;
import feedback.FeedbackDialogFragment;

/**
 * Builds injectors for tip and player screens under one ActivityComponent, which goes to every
 * injector created here. Ids 0 to 7 have cases, and every other id expects a TrimTip.
 */
public final class MediaInjectorFactory implements ProviderFactory {
    public final int switchId;
    public final AppMembersInjector component;
    public final ActivityComponent argument;

    public MediaInjectorFactory(final AppMembersInjector component, final ActivityComponent argument, final int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.argument = argument;
    }

    @Override
    public final EventHandler create(final Object target) {
        switch (switchId) {
            case 0:
                ((MiniPlayerFragment) target).getClass();
                // TipsFragmentInjector is used for ids 0, 2 and the default, with 0, 1 and 2.
                // TipsScreenInjector is used for ids 1, 3 and 4, also with 0, 1 and 2.
                return new TipsFragmentInjector(component, argument, 0);
            case 1:
                ((FeedbackDialogFragment) target).getClass();
                return new TipsScreenInjector(component, argument, 0);
            // The image picker (TipsFragmentInjector 1 fills it).
            case 2:
                ((app.lambda.PickImageFragment) target).getClass();
                return new TipsFragmentInjector(component, argument, 1);
            case 3:
                ((TipFragment) target).getClass();
                return new TipsScreenInjector(component, argument, 1);
            case 4:
                ((EndTutorialTip) target).getClass();
                return new TipsScreenInjector(component, argument, 2);
            case 5:
                ((QuickActionsTip) target).getClass();
                // The same three holder classes appear in ApiInjectorFactory with 15 to 17 and
                // here with 22, 25 and 26. ConnectionListener again gets false, and its number
                // comes last.
                return new ConnectionListener(component, false, argument, 22);
            case 6:
                ((ReorderTip) target).getClass();
                return new TaskHolder2(25, component, argument);
            case 7:
                ((SoundEffectTip) target).getClass();
                return new DispatchHolder(26, component, argument);
            default:
                ((TrimTip) target).getClass();
                return new TipsFragmentInjector(component, argument, 2);
        }
    }
}
