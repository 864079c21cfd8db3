/*
 * Hands out new factory objects for the ActivityInjector4 owner, one class and selector per
 * caseId, each built from the owner's component and self fields read at call time. It follows the
 * same pattern as ModuleProvider but with its own selector numbers; for instance, caseId 3 gives
 * ActivityBindingFactory selector 7 here. Every call constructs a fresh object, and no result is
 * kept.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ObjectProvider2 implements Provider {
    /**
     * Valid values are 0 to 21; any other value reaches the default branch.
     */
    public final int caseId;
    /**
     * Its component and self are read on every get() rather than captured here, and unlike in
     * ModuleProvider no casts are applied.
     */
    public final ActivityInjector4 owner;

    public ObjectProvider2(final ActivityInjector4 owner, final int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            default: {
                // Reached for caseId outside 0 to 21; for example, 22 gives
                // ActivityInjectorFactory3 selector 2.
                return new ActivityInjectorFactory3(this.owner.component, this.owner.self, 2);
            }
            case 0: {
                // DelegatingFactory backs three cases: caseId 0 with selector 1, caseId 2 with
                // selector 0, and caseId 10 with selector 2.
                return new DelegatingFactory(this.owner.component, this.owner.self, 1);
            }
            case 1: {
                return new ComponentFactory3(this.owner.component, this.owner.self, 17);
            }
            case 2: {
                return new DelegatingFactory(this.owner.component, this.owner.self, 0);
            }
            case 3: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 7);
            }
            case 4: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 25);
            }
            case 5: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 22);
            }
            case 6: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 16);
            }
            case 7: {
                // Takes no component or owner, unlike every other branch.
                return new ClassInjectorFactory(0);
            }
            case 8: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 28);
            }
            case 9: {
                return new ActivityInjectorFactory2(this.owner.component, this.owner.self, 1);
            }
            case 10: {
                return new DelegatingFactory(this.owner.component, this.owner.self, 2);
            }
            case 11: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 19);
            }
            case 12: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 13);
            }
            case 13: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 4);
            }
            case 14: {
                return new ActivityBindingFactory(this.owner.component, this.owner.self, 10);
            }
            case 15: {
                return new ActivityInjectorFactory2(this.owner.component, this.owner.self, 26);
            }
            case 16: {
                return new ComponentFactory1(this.owner.component, this.owner.self, 20);
            }
            case 17: {
                return new ProviderFactoryTwo(this.owner.component, this.owner.self, 8);
            }
            case 18: {
                return new FactoryDispatcher(this.owner.component, this.owner.self, 14);
            }
            case 19: {
                return new ProviderFactoryOne(this.owner.component, this.owner.self, 11);
            }
            case 20: {
                return new ComponentFactory0(this.owner.component, this.owner.self, 23);
            }
            case 21: {
                return new ProviderFactoryThree(this.owner.component, this.owner.self, 5);
            }
        }
    }
}
