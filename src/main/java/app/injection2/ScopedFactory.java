/*
 * Maps type to a factory class and a fixed argument in get(); types 0 to 12 have their own cases
 * and all other values, negative ones included, take the ProviderFactoryThree default with 19.
 */
package app.injection2;

import dagger.internal.Provider;

/**
 * Returns a new factory on each get(), bound to the ActivityComponentInjector's component and to module.self
 * cast to ActivityComponentInjector.
 */
public final class ScopedFactory implements Provider {

    public final int type;
    public final ActivityComponentInjector module;

    public ScopedFactory(ActivityComponentInjector module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override // app.providers.Provider
    public final Object get() {
        // Example: type 2 gives InjectorFactory2 with 0 and type 5 gives InjectorFactory2 with 4;
        // five types share InjectorFactory2 and FactoryDispatcher appears twice, so the class
        // alone does not identify the case.
        switch (this.type) {
            case 0:
                // module.component is used as declared, while module.self is cast, so only the
                // self value is checked at run time.
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 3);
            case 1:
                return new ComponentFactory3(this.module.component, (ActivityComponentInjector) this.module.self, 4);
            case 2:
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 0);
            case 3:
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 1);
            case 4:
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 2);
            case 5:
                return new InjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 4);
            case 6:
                return new ActivityInjectorFactory2(this.module.component, (ActivityComponentInjector) this.module.self, 13);
            case 7:
                return new ComponentFactory1(this.module.component, (ActivityComponentInjector) this.module.self, 7);
            case 8:
                // ScopedProvider builds the same classes from different type and argument pairs,
                // e.g. ProviderFactoryOne gets 25 here and 22 there, so the two are not
                // interchangeable for the same type.
                return new ProviderFactoryOne(this.module.component, (ActivityComponentInjector) this.module.self, 25);
            case 9:
                return new FactoryDispatcher(this.module.component, (ActivityComponentInjector) this.module.self, 1);
            case 10:
                return new FactoryDispatcher(this.module.component, (ActivityComponentInjector) this.module.self, 28);
            case 11:
                return new ComponentFactory0(this.module.component, (ActivityComponentInjector) this.module.self, 10);
            case 12:
                return new ProviderFactoryTwo(this.module.component, (ActivityComponentInjector) this.module.self, 22);
            default:
                return new ProviderFactoryThree(this.module.component, (ActivityComponentInjector) this.module.self, 19);
        }
    }
}
