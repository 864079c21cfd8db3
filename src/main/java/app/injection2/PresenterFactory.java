/*
 * Maps a tip or fragment to the EventHandler that injects it, using the kind fixed at
 * construction. create() casts its argument to the type its case expects and calls getClass(), so
 * a null or wrongly typed argument throws before any handler is made. The handlers receive the
 * module and the activity injector. Case 6 instead returns a lambda that only sets the injector
 * map.
 */
package app.injection2;

import app.network.ConnectionHelper;
import app.binding.FactoryBinding;
import feedback.FeedbackDialogFragment;
import app.dispatch5.DispatchHolder;
import app.lambda.PickImageFragment;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.miniplayer2.MiniPlayerFragment;
import app.tips.AddBreakTip;
import app.tips.OfflineTip;
import app.tips.QuickActionsTip;
import app.tips.ReorderTip;
import app.tips.SoundEffectTip;
import app.tips.TrimTip;

public final class PresenterFactory implements ProviderFactory {
    /**
     * Kinds 0 to 7 are listed; any other value, negatives included, expects a TrimTip.
     */
    public final int kind;
    public final AppMembersInjector module;
    public final ActivityInjector2 activityInjector;

    public PresenterFactory(AppMembersInjector module, ActivityInjector2 activityInjector, int kind) {
        this.kind = kind;
        this.module = module;
        this.activityInjector = activityInjector;
    }

    @Override
    public final EventHandler create(Object tip) {
        switch (kind) {
            case 0: {
                ((MiniPlayerFragment) tip).getClass();
                // ModuleInjector gets kinds 0, 1 and 2 from cases 0, 2 and 7.
                // AltSwitchMembersInjector gets kinds 0, 1 and 2 from cases 1, 3 and the default.
                return new ModuleInjector(module, this.activityInjector, 0);
            }
            case 1: {
                ((FeedbackDialogFragment) tip).getClass();
                return new AltSwitchMembersInjector(module, this.activityInjector, 0);
            }
            case 2: {
                ((PickImageFragment) tip).getClass();
                return new ModuleInjector(module, this.activityInjector, 1);
            }
            case 3: {
                ((OfflineTip) tip).getClass();
                return new AltSwitchMembersInjector(module, this.activityInjector, 1);
            }
            case 4: {
                ((SoundEffectTip) tip).getClass();
                // FactoryBinding and ConnectionHelper take their selector first (26 and 27 here),
                // whereas the other handlers take it last.
                return new FactoryBinding(26, module, this.activityInjector);
            }
            case 5: {
                ((QuickActionsTip) tip).getClass();
                return new ConnectionHelper(27, module, this.activityInjector);
            }
            case 6: {
                ((AddBreakTip) tip).getClass();
                // Its tip screen gets this activity's fragment injector, as the other tips (AltSwitchMembersInjector 1).
                return target -> ((AddBreakTip) target).setInjector(this.activityInjector.createInjectorMap());
            }
            case 7: {
                ((ReorderTip) tip).getClass();
                return new ModuleInjector(module, this.activityInjector, 2);
            }
            default: {
                ((TrimTip) tip).getClass();
                return new AltSwitchMembersInjector(module, this.activityInjector, 2);
            }
        }
    }
}
