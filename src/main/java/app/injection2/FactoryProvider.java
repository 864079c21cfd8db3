/*
 * Supplies one of several injector factory objects, chosen by kind, each built from the
 * ModuleHolder it wraps. Every get() creates a fresh instance. It passes the holder's delegate as
 * the AppMembersInjector, the holder's parent as a ModuleHolder, and a fixed int that the built
 * class receives as its third argument.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import dagger.internal.Provider;

public final class FactoryProvider implements Provider {
    /**
     * Selects the branch in get() and is fixed at construction.
     */
    public final int kind;
    /**
     * The delegate and parent fields are read again on every get(), so each new instance sees
     * their values at that moment.
     */
    public final ModuleHolder outer;

    public FactoryProvider(ModuleHolder moduleHolder, int i) {
        this.kind = i;
        this.outer = moduleHolder;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        // If the holder's delegate or parent is not of the cast type, get() throws
        // ClassCastException for any kind.
        switch (this.kind) {
            case 0:
                ModuleHolder moduleHolder = this.outer;
                // Kinds 0, 2 and 3 all build a SwitchFactory and differ only in the number passed:
                // 1, 0 and 2 respectively.
                return new SwitchFactory((AppMembersInjector) moduleHolder.delegate, (ModuleHolder) moduleHolder.parent, 1);
            case 1:
                ModuleHolder moduleHolder2 = this.outer;
                return new ComponentFactory3((AppMembersInjector) moduleHolder2.delegate, (ModuleHolder) moduleHolder2.parent, 9);
            case 2:
                ModuleHolder moduleHolder3 = this.outer;
                return new SwitchFactory((AppMembersInjector) moduleHolder3.delegate, (ModuleHolder) moduleHolder3.parent, 0);
            case 3:
                ModuleHolder moduleHolder4 = this.outer;
                return new SwitchFactory((AppMembersInjector) moduleHolder4.delegate, (ModuleHolder) moduleHolder4.parent, 2);
            case 4:
                ModuleHolder moduleHolder5 = this.outer;
                return new ActivityInjectorFactory2((AppMembersInjector) moduleHolder5.delegate, (ModuleHolder) moduleHolder5.parent, 18);
            case 5:
                ModuleHolder moduleHolder6 = this.outer;
                return new ComponentFactory1((AppMembersInjector) moduleHolder6.delegate, (ModuleHolder) moduleHolder6.parent, 12);
            case 6:
                ModuleHolder moduleHolder7 = this.outer;
                // Kinds 6 and 10 both build a ProviderFactoryTwo, with 0 and 27 as the number.
                return new ProviderFactoryTwo((AppMembersInjector) moduleHolder7.delegate, (ModuleHolder) moduleHolder7.parent, 0);
            case 7:
                ModuleHolder moduleHolder8 = this.outer;
                return new FactoryDispatcher((AppMembersInjector) moduleHolder8.delegate, (ModuleHolder) moduleHolder8.parent, 6);
            case 8:
                ModuleHolder moduleHolder9 = this.outer;
                return new ProviderFactoryOne((AppMembersInjector) moduleHolder9.delegate, (ModuleHolder) moduleHolder9.parent, 3);
            case 9:
                ModuleHolder moduleHolder10 = this.outer;
                return new ComponentFactory0((AppMembersInjector) moduleHolder10.delegate, (ModuleHolder) moduleHolder10.parent, 15);
            case 10:
                ModuleHolder moduleHolder11 = this.outer;
                return new ProviderFactoryTwo((AppMembersInjector) moduleHolder11.delegate, (ModuleHolder) moduleHolder11.parent, 27);
            // Kind 11 and every kind above it build a ProviderFactoryThree.
            default:
                ModuleHolder moduleHolder12 = this.outer;
                return new ProviderFactoryThree((AppMembersInjector) moduleHolder12.delegate, (ModuleHolder) moduleHolder12.parent, 24);
        }
    }
}
