/*
 * Turns a fragment into the EventHandler that injects it, with the target type chosen by the kind
 * fixed at construction. create() first casts the fragment to the type that kind expects. A
 * mismatched fragment therefore fails with ClassCastException before any injector is built. Both
 * branches pass the stored module and component on to the new injector. The activity component
 * given to the constructor plays no part.
 */
package app.injection2;

import bindings.ModuleBindings;
import app.core2.ComponentHolder;
import app.network.ConnectionHelper;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import obnoRix.leaderboard.ObnoRixLeaderboardFragment;
import ixnenix.IxneNixFragment;
import preview.PreviewMembersInjector;

/**
 * Builds the members injector for one fragment type chosen by kind: 0 for IxneNixFragment,
 * any other value for ObnoRixLeaderboardFragment.
 */
public final class ApiFactory implements ProviderFactory {
    public final int kind;
    public final AppMembersInjector module;
    public final ComponentHolder component;

    // The activity component is accepted but not kept.
    public ApiFactory(AppMembersInjector module, NavigationActivityComponent activityComponent, ComponentHolder component, int kind) {
        this.kind = kind;
        this.module = module;
        this.component = component;
    }

    @Override
    public final EventHandler create(Object fragment) {
        switch (kind) {
            case 0: {
                IxneNixFragment previewFragment = (IxneNixFragment) fragment;
                // Calling getClass() on the cast result throws NullPointerException for a null
                // fragment, because casting null succeeds, so null is rejected here as well as
                // wrong types.
                previewFragment.getClass();
                // A new ModuleBindings(5) is made on every create() call, so each preview injector
                // receives its own instance.
                ModuleBindings bindings = new ModuleBindings(5);
                ComponentHolder component = this.component;
                AppMembersInjector module = this.module;
                return new PreviewMembersInjector(module, component, bindings, previewFragment);
            }
            default: {
                ((ObnoRixLeaderboardFragment) fragment).getClass();
                AppMembersInjector module = this.module;
                ComponentHolder component = this.component;
                // The fragment is not passed on; ConnectionHelper receives only the selector 24,
                // the module and the component.
                return new ConnectionHelper(24, module, component);
            }
        }
    }
}
