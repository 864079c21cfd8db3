/*
 * Chooses, from the kind fixed at construction, which handler class to build for the dialog passed
 * to create, always handing it the shared AppMembersInjector. Kinds 0 and 1 expect a
 * CrossfadeDialogFragment, kinds 2 to 28 a RouteChooserDialogFragment, and any other kind a
 * LowPerformanceDialog. Only the crossfade handlers also receive the fragment itself. Each call
 * returns a new handler, after a cast and getClass() that throw on a wrong type or on null.
 */
package app.injection2;

import ralnetix.LowPerformanceDialog;
import app.crossfade.CrossfadeDialogFragment;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.routedialog.RouteChooserDialogFragment;

public final class ComponentFactory1 implements ProviderFactory {
    /**
     * Read on each create call; values outside 0 to 28 fall through to the LowPerformanceDialog
     * branch.
     */
    public final int kind;
    public final AppMembersInjector component;

    public ComponentFactory1(AppMembersInjector appMembersInjector, EventHandler eventHandler, int i) {
        this.kind = i;
        this.component = appMembersInjector;
    }

    @Override
    public final EventHandler create(Object obj) {
        int i = this.kind;
        CrossfadeDialogFragment crossfadeDialogFragment;
        AppMembersInjector appMembersInjector;
        // For kinds 2 to 28, (kind - 2) % 3 picks the class: 0 is ComponentMembersInjector2, 1 is
        // ComponentBindings and 2 is SwitchingInjector. The number is (kind - 2) / 3 + 1, plus one
        // for SwitchingInjector. Kind 13 gives 11 % 3 = 2 and 11 / 3 + 1 = 4, so SwitchingInjector
        // with 5.
        switch (i) {
            case 0:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                // Kinds 0 and 1 pass 6, carrying on the SwitchInjector and
                // ComponentMembersInjector numbering that runs from 1 to 5 in ComponentFactory0.
                return new SwitchInjector(appMembersInjector, crossfadeDialogFragment, 6);
            case 1:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector(appMembersInjector, crossfadeDialogFragment, 6);
            case 2:
                ((RouteChooserDialogFragment) obj).getClass();
                // Kind 2 is the first route chooser case and passes 1.
                return new ComponentMembersInjector2(this.component, 1);
            case 3:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 1);
            case 4:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 2);
            case 5:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 2);
            case 6:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 2);
            case 7:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 3);
            case 8:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 3);
            case 9:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 3);
            case 10:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 4);
            case 11:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 4);
            case 12:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 4);
            case 13:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 5);
            case 14:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 5);
            case 15:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 5);
            case 16:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 6);
            case 17:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 6);
            case 18:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 6);
            case 19:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 7);
            case 20:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 7);
            case 21:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 7);
            case 22:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 8);
            case 23:
                ((RouteChooserDialogFragment) obj).getClass();
                // Kind 23 gives 21 % 3 = 0 and 21 / 3 + 1 = 8, so ComponentMembersInjector2 with
                // 8.
                return new ComponentMembersInjector2(this.component, 8);
            case 24:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 8);
            case 25:
                ((RouteChooserDialogFragment) obj).getClass();
                return new SwitchingInjector(this.component, 9);
            case 26:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentMembersInjector2(this.component, 9);
            case 27:
                ((RouteChooserDialogFragment) obj).getClass();
                return new ComponentBindings(this.component, 9);
            case 28:
                ((RouteChooserDialogFragment) obj).getClass();
                // Kind 28 ends the route chooser range with SwitchingInjector 10, one above the
                // ComponentMembersInjector2 and ComponentBindings pair at 9.
                return new SwitchingInjector(this.component, 10);
            // Every other kind, negatives and values above 28 included, treats the object as a
            // LowPerformanceDialog and builds ComponentMembersInjector2 with 10. ComponentFactory3
            // carries this numbering on with ComponentBindings 10 at its kind 0.
            default:
                ((LowPerformanceDialog) obj).getClass();
                return new ComponentMembersInjector2(this.component, 10);
        }
    }
}
