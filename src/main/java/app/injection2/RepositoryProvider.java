package app.injection2;

import dagger.internal.Provider;

/**
 * Returns a fresh factory per get(). Kinds 0 to 5 are listed, and any other value, negatives
 * included, gets ActivityInjectorFactory3 kind 20. Target kinds are not in case order.
 */
public final class RepositoryProvider implements Provider {
    public final int kind;
    public final AppMembersInjector module;

    public RepositoryProvider(AppMembersInjector module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ActivityInjectorFactory3(this.module.self, 25);
            case 1:
                return new ActivityBindingFactory(this.module.self, 3);
            case 2:
                return new ActivityInjectorFactory3(this.module.self, 14);
            case 3:
                return new ActivityInjectorFactory3(this.module.self, 13);
            case 4:
                return new ActivityInjectorFactory(this.module.self, 6);
            case 5:
                return new ActivityInjectorFactory3(this.module.self, 16);
            default:
                return new ActivityInjectorFactory3(this.module.self, 20);
        }
    }
}
