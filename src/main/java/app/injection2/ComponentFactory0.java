/*
 * Maps the kind fixed at construction to one of several handler classes, each bound to the
 * fragment passed to create and to the shared AppMembersInjector. Kinds 0 to 4 expect an
 * AddBreakDialogFragment and build an ItemInjector. Kinds 5 to 28 and the default expect a
 * CrossfadeDialogFragment and cycle through five handler classes, whose last argument rises by one
 * every five kinds. Every call returns a new handler.
 */
package app.injection2;

import app.addbreak.AddBreakDialogFragment;
import app.crossfade.CrossfadeDialogFragment;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.ui.indicator.TabIndicatorHelper;

public final class ComponentFactory0 implements ProviderFactory {
    /**
     * Read on every create call; any value above 28 or below 0 takes the default branch.
     */
    public final int kind;
    /**
     * Handed unchanged to every handler built below.
     */
    public final AppMembersInjector component;

    public ComponentFactory0(AppMembersInjector appMembersInjector, EventHandler eventHandler, int i) {
        this.kind = i;
        this.component = appMembersInjector;
    }

    @Override
    public final EventHandler create(Object obj) {
        int i = this.kind;
        AddBreakDialogFragment addBreakDialogFragment;
        TabIndicatorHelper tabIndicatorHelper;
        AppMembersInjector appMembersInjector;
        CrossfadeDialogFragment crossfadeDialogFragment;
        // For kinds 5 and up, (kind - 5) % 5 picks the class: 0 is SwitchInjector, 1 is
        // ComponentMembersInjector, 2 and 3 are InjectorFactory3, and 4 is ViewMembersInjector.
        // The number passed is (kind - 5) / 5 + 1, or one more for InjectorFactory3. For example,
        // kind 17 gives 12 % 5 = 2 and 12 / 5 + 1 = 3, so it builds InjectorFactory3 with 4.
        switch (i) {
            case 0:
                addBreakDialogFragment = (AddBreakDialogFragment) obj;
                // The getClass() result is not used; the call makes a null fragment throw
                // NullPointerException here rather than later inside the handler.
                addBreakDialogFragment.getClass();
                // Each AddBreakDialogFragment branch builds its own TabIndicatorHelper with the
                // fixed value 6, so no helper instance is shared between handlers.
                tabIndicatorHelper = new TabIndicatorHelper(6);
                appMembersInjector = this.component;
                // The last argument is kind + 22, so kinds 0 to 4 pass 22 to 26; kind 0 passes 22.
                return new ItemInjector(appMembersInjector, tabIndicatorHelper, addBreakDialogFragment, 22);
            case 1:
                addBreakDialogFragment = (AddBreakDialogFragment) obj;
                addBreakDialogFragment.getClass();
                tabIndicatorHelper = new TabIndicatorHelper(6);
                appMembersInjector = this.component;
                return new ItemInjector(appMembersInjector, tabIndicatorHelper, addBreakDialogFragment, 23);
            case 2:
                addBreakDialogFragment = (AddBreakDialogFragment) obj;
                addBreakDialogFragment.getClass();
                tabIndicatorHelper = new TabIndicatorHelper(6);
                appMembersInjector = this.component;
                return new ItemInjector(appMembersInjector, tabIndicatorHelper, addBreakDialogFragment, 24);
            case 3:
                addBreakDialogFragment = (AddBreakDialogFragment) obj;
                addBreakDialogFragment.getClass();
                tabIndicatorHelper = new TabIndicatorHelper(6);
                appMembersInjector = this.component;
                return new ItemInjector(appMembersInjector, tabIndicatorHelper, addBreakDialogFragment, 25);
            case 4:
                addBreakDialogFragment = (AddBreakDialogFragment) obj;
                addBreakDialogFragment.getClass();
                tabIndicatorHelper = new TabIndicatorHelper(6);
                appMembersInjector = this.component;
                return new ItemInjector(appMembersInjector, tabIndicatorHelper, addBreakDialogFragment, 26);
            // Kind 5 opens the CrossfadeDialogFragment range. Its first group of five passes 1, or
            // 2 for the InjectorFactory3 pair.
            case 5:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new SwitchInjector(appMembersInjector, crossfadeDialogFragment, 1);
            case 6:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector(appMembersInjector, crossfadeDialogFragment, 1);
            case 7:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                // Kinds 7 and 8 build the same InjectorFactory3 with 2; the two kinds select
                // identical handlers.
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 2);
            case 8:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 2);
            case 9:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ViewMembersInjector(appMembersInjector, crossfadeDialogFragment, 1);
            case 10:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new SwitchInjector(appMembersInjector, crossfadeDialogFragment, 2);
            case 11:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector(appMembersInjector, crossfadeDialogFragment, 2);
            case 12:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 3);
            case 13:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 3);
            case 14:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                // Kind 14 closes the second group, since (14 - 5) / 5 + 1 = 2.
                return new ViewMembersInjector(appMembersInjector, crossfadeDialogFragment, 2);
            case 15:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new SwitchInjector(appMembersInjector, crossfadeDialogFragment, 3);
            case 16:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector(appMembersInjector, crossfadeDialogFragment, 3);
            case 17:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 4);
            case 18:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 4);
            case 19:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ViewMembersInjector(appMembersInjector, crossfadeDialogFragment, 3);
            case 20:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                // Kind 20 opens the fourth group, since (20 - 5) / 5 + 1 = 4.
                return new SwitchInjector(appMembersInjector, crossfadeDialogFragment, 4);
            case 21:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector(appMembersInjector, crossfadeDialogFragment, 4);
            case 22:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 5);
            case 23:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 5);
            case 24:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ViewMembersInjector(appMembersInjector, crossfadeDialogFragment, 4);
            case 25:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new SwitchInjector(appMembersInjector, crossfadeDialogFragment, 5);
            case 26:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ComponentMembersInjector(appMembersInjector, crossfadeDialogFragment, 5);
            case 27:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                // Kinds 27 and 28 form the last InjectorFactory3 pair, with (27 - 5) / 5 + 2 = 6.
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 6);
            case 28:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new InjectorFactory3(appMembersInjector, crossfadeDialogFragment, 6);
            // The default fills the slot the pattern gives kind 29: ViewMembersInjector with 5.
            // Every unlisted value, negatives included, gets this same handler.
            default:
                crossfadeDialogFragment = (CrossfadeDialogFragment) obj;
                crossfadeDialogFragment.getClass();
                appMembersInjector = this.component;
                return new ViewMembersInjector(appMembersInjector, crossfadeDialogFragment, 5);
        }
    }
}
