/*
 * Turns type into a factory class and argument in get(): types 0 to 10 have their own cases and
 * any other value, negative included, builds ProviderFactoryThree with 16.
 */
package app.injection2;

import dagger.internal.Provider;

/**
 * Same pattern as ObjectProvider, but bound to a ActivityComponentInjector. A new object is returned on every
 * get() and nothing is cached.
 */
public final class ScopedProvider implements Provider {

    public final int type;
    public final ActivityComponentInjector module;

    public ScopedProvider(ActivityComponentInjector module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override // app.providers.Provider
    public final Object get() {
        // Example: type 3 gives InjectorFactory2 with 4, while type 0 gives it with 3; shifting
        // case numbers silently changes which argument a caller receives.
        switch (this.type) {
            case 0:
                // The cast of module.self throws ClassCastException unless it holds a
                // ActivityComponentInjector.
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 3);
            case 1:
                // ComponentFactory3 appears twice, with 1 for type 1 and 28 for type 7, so the
                // type number, not the class, identifies the result.
                return new ComponentFactory3(this.module.component, (ActivityComponentInjector) this.module.self, 1);
            case 2:
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 0);
            case 3:
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 4);
            case 4:
                // For six classes the argument is three lower than in ScopedFactory, e.g.
                // ActivityInjectorFactory2 gets 10 here and 13 there.
                return new ActivityInjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 10);
            case 5:
                return new ComponentFactory1(this.module.component, (ActivityComponentInjector) this.module.self, 4);
            case 6:
                return new ProviderFactoryOne(this.module.component, (ActivityComponentInjector) this.module.self, 22);
            case 7:
                return new ComponentFactory3(this.module.component, (ActivityComponentInjector) this.module.self, 28);
            case 8:
                return new FactoryDispatcher(this.module.component, (ActivityComponentInjector) this.module.self, 25);
            case 9:
                return new ComponentFactory0(this.module.component, (ActivityComponentInjector) this.module.self, 7);
            case 10:
                return new ProviderFactoryTwo(this.module.component, (ActivityComponentInjector) this.module.self, 19);
            default:
                return new ProviderFactoryThree(this.module.component, (ActivityComponentInjector) this.module.self, 16);
        }
    }
}
