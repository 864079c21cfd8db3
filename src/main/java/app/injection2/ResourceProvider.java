/*
 * Works like ComponentProvider but over an ActivityComponentInjector: component.component is
 * passed on unchanged, and only self is cast. The kind picks both the factory class and the target
 * kind it receives, and nothing is cached between calls.
 */
package app.injection2;

import dagger.internal.Provider;

/**
 * Each get() returns a new factory built from component.component and component.self. self is
 * cast to ActivityComponentInjector, so get() throws if it holds another type. Cases 0, 2 and 3
 * give FragmentActivator kinds 1, 0 and 2. Any value outside 0 to 10 gives ModuleBindingFactory
 * kind 25.
 */
public final class ResourceProvider implements Provider {
    public final int kind;
    /**
     * Both its component and self fields are read on every get().
     */
    public final ActivityComponentInjector component;

    public ResourceProvider(ActivityComponentInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Cases 0, 2 and 3 give InjectorFactory2 kinds 3, 0 and 4.
                return new InjectorFactory2(component.component, (ActivityComponentInjector) component.self, 3);
            }
            case 1: {
                return new ComponentFactory3(component.component, (ActivityComponentInjector) component.self, 10);
            }
            case 2: {
                return new InjectorFactory2(component.component, (ActivityComponentInjector) component.self, 0);
            }
            case 3: {
                return new InjectorFactory2(component.component, (ActivityComponentInjector) component.self, 4);
            }
            case 4: {
                return new ActivityInjectorFactory2(component.component, (ActivityComponentInjector) component.self, 19);
            }
            case 5: {
                return new ComponentFactory1(component.component, (ActivityComponentInjector) component.self, 13);
            }
            case 6: {
                // ProviderFactoryTwo is reached from two cases: case 6 with kind 1 and case 10
                // with kind 28.
                return new ProviderFactoryTwo(component.component, (ActivityComponentInjector) component.self, 1);
            }
            case 7: {
                return new FactoryDispatcher(component.component, (ActivityComponentInjector) component.self, 7);
            }
            case 8: {
                return new ProviderFactoryOne(component.component, (ActivityComponentInjector) component.self, 4);
            }
            case 9: {
                return new ComponentFactory0(component.component, (ActivityComponentInjector) component.self, 16);
            }
            case 10: {
                return new ProviderFactoryTwo(component.component, (ActivityComponentInjector) component.self, 28);
            }
            default: {
                // For example, kind 11 or kind -3 falls here and yields ProviderFactoryThree kind
                // 25.
                return new ProviderFactoryThree(component.component, (ActivityComponentInjector) component.self, 25);
            }
        }
    }
}
