/*
 * Builds a new injector factory or helper on every get(), choosing the class and a numeric
 * argument from type, and wiring each result to module.component and module.self; nothing is
 * cached, so two calls return two distinct objects.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ObjectProvider implements Provider {

    public final int type;
    public final ActivityInjector3 module;

    public ObjectProvider(ActivityInjector3 module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override // app.providers.Provider
    public final Object get() {
        // Types 0, 2, 3 and 4 all build ActivityInjectorFactory3 but with arguments 1, 0, 3 and 2,
        // so swapping case numbers changes which variant a caller gets.
        switch (this.type) {
            case 0:
                // Both casts throw ClassCastException if module.component is not an
                // AppMembersInjector or module.self is not an ActivityInjector3.
                return new ActivityInjectorFactory3((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 1);
            case 1:
                return new OnboardingEffect((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 15);
            case 2:
                return new ActivityInjectorFactory3((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 0);
            case 3:
                return new ActivityInjectorFactory3((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 3);
            case 4:
                return new ActivityInjectorFactory3((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 2);
            case 5:
                // Types 5 to 11 each map to their own class and argument, e.g. type 5 gives
                // DaoProvider with 24.
                return new DaoProvider((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 24);
            case 6:
                return new ServiceProvider((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 18);
            case 7:
                return new ProviderFactoryTwo((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 6);
            case 8:
                return new FactoryDispatcher((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 12);
            case 9:
                return new ProviderFactoryOne((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 9);
            case 10:
                return new ParserProvider((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 21);
            case 11:
                return new ProviderFactoryThree((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 3);
            // Any type outside 0 to 11, negative ones included, lands here and yields a
            // ViewFactory with argument 0.
            default:
                return new ViewFactory((AppMembersInjector) this.module.component, (ActivityInjector3) this.module.self, 0);
        }
    }
}
