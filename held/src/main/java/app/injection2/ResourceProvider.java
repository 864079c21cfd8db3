package app.injection2;

import dagger.internal.Provider;

/**
 * Each get() returns a new factory built from component.appComponent and component.self. self is
 * cast to ActivityComponentInjector, so get() throws if it holds another type. Cases 0, 2 and 3
 * give FragmentActivator kinds 1, 0 and 2. Any value outside 0 to 10 gives ModuleBindingFactory
 * kind 25.
 */
public final class ResourceProvider implements Provider {
    public final int kind;
    public final ActivityComponentInjector component;

    public ResourceProvider(ActivityComponentInjector component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return new FragmentActivator(component.appComponent, (ActivityComponentInjector) component.self, 1);
            }
            case 1: {
                return new ComponentFactory(component.appComponent, (ActivityComponentInjector) component.self, 10);
            }
            case 2: {
                return new FragmentActivator(component.appComponent, (ActivityComponentInjector) component.self, 0);
            }
            case 3: {
                return new FragmentActivator(component.appComponent, (ActivityComponentInjector) component.self, 2);
            }
            case 4: {
                return new ActivityInjectorFactory(component.appComponent, (ActivityComponentInjector) component.self, 19);
            }
            case 5: {
                return new ScreenBindingFactory(component.appComponent, (ActivityComponentInjector) component.self, 13);
            }
            case 6: {
                return new DialogBindingFactory(component.appComponent, (ActivityComponentInjector) component.self, 1);
            }
            case 7: {
                return new FactoryDispatcher(component.appComponent, (ActivityComponentInjector) component.self, 7);
            }
            case 8: {
                return new ViewBindingFactory(component.appComponent, (ActivityComponentInjector) component.self, 4);
            }
            case 9: {
                return new ListenerFactory(component.appComponent, (ActivityComponentInjector) component.self, 16);
            }
            case 10: {
                return new DialogBindingFactory(component.appComponent, (ActivityComponentInjector) component.self, 28);
            }
            default: {
                return new ModuleBindingFactory(component.appComponent, (ActivityComponentInjector) component.self, 25);
            }
        }
    }
}
