/*
 * Dagger Provider that turns the component and owner held by a ModuleHolder into one of several
 * factory classes, chosen by the kind fixed at construction. A second fixed number becomes that
 * factory's own kind. Each get() call returns a new factory, so two calls give two separate
 * instances.
 */
package app.injection2;

import dagger.internal.Provider;
import app.dispatch5.ModuleHolder;

public final class SourceSupplier2 implements Provider {
    public final int kind;
    public final ModuleHolder source;

    public SourceSupplier2(ModuleHolder moduleHolder, int i) {
        this.kind = i;
        this.source = moduleHolder;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ModuleHolder moduleHolder;
        switch (i) {
            case 0:
                moduleHolder = this.source;
                // The component is cast to AppMembersInjector and the owner back to ModuleHolder.
                // Either cast throws ClassCastException if the field holds another runtime type.
                return new SwitchFactory((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 1);
            case 1:
                moduleHolder = this.source;
                // ComponentFactory3 with kind 21 later builds ComponentBindings with 17 for a
                // LowPerformanceDialog, since (21 - 1) % 3 = 2 and 20 / 3 + 11 = 17.
                return new ComponentFactory3((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 21);
            case 2:
                moduleHolder = this.source;
                return new SwitchFactory((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 0);
            case 3:
                moduleHolder = this.source;
                return new SwitchFactory((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 2);
            case 4:
                moduleHolder = this.source;
                // Kind 0 of ComponentFactory0 yields an ItemInjector with 22 for an
                // AddBreakDialogFragment.
                return new ComponentFactory0((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 0);
            case 5:
                moduleHolder = this.source;
                // ComponentFactory1 kind 24 gives (24 - 2) % 3 = 1, so ComponentBindings with 22 /
                // 3 + 1 = 8.
                return new ComponentFactory1((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 24);
            case 6:
                moduleHolder = this.source;
                return new ProviderFactoryTwo((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 12);
            case 7:
                moduleHolder = this.source;
                return new FactoryDispatcher((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 18);
            case 8:
                moduleHolder = this.source;
                return new ProviderFactoryOne((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 15);
            case 9:
                moduleHolder = this.source;
                // ComponentFactory0 kind 27 gives (27 - 5) % 5 = 2, so InjectorFactory3 with 22 /
                // 5 + 2 = 6.
                return new ComponentFactory0((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 27);
            case 10:
                moduleHolder = this.source;
                return new ProviderFactoryThree((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 9);
            // Every kind from 11 upward, and any negative kind, builds ActivityInjectorFactory3
            // with 6.
            default:
                moduleHolder = this.source;
                return new ActivityInjectorFactory3((AppMembersInjector) moduleHolder.component, (ModuleHolder) moduleHolder.owner, 6);
        }
    }
}
