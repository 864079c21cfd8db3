/*
 * Works as a lookup table from a fixed kind to a newly built injector factory, constructed again
 * on every get(), so nothing is cached here. Cases 0 to 27 hand module.self and a target kind to
 * one of four factory classes. The class and the target kind depend on the case alone. module.self
 * is read only when get() runs, so each factory receives whatever it holds at that moment.
 */
package app.injection2;

import dagger.internal.Provider;

/**
 * Maps each kind to a fresh factory bound to module.self. Target kinds do not follow case order:
 * case 8 gives ActivityInjectorFactory3 18 and case 13 gives 21. Look up the target before adding or
 * moving a case.
 */
public final class BindingProvider implements Provider {
    /**
     * Fixed at construction; it selects the branch every time get() is called.
     */
    public final int kind;
    /**
     * Only its self field is read, and only by cases 0 to 27.
     */
    public final AppMembersInjector module;

    public BindingProvider(AppMembersInjector module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        // Case 28 and the default ignore the module entirely. Every unlisted value, negatives
        // included, gets ClassInjectorFactory(3). ActivityBindingFactory kinds 0 to 2 come from
        // here; RepositoryProvider supplies kind 3.
        switch (kind) {
            case 0: {
                // ActivityInjectorFactory kinds are spread over cases 0, 3, 5, 11, 14, 21 and 23,
                // which give targets 2, 3, 1, 7, 5, 4 and 0. Kind 6 comes from RepositoryProvider
                // instead.
                return new ActivityInjectorFactory(this.module.self, 2);
            }
            case 1: {
                return new ActivityBindingFactory(this.module.self, 0);
            }
            case 2: {
                return new ActivityBindingFactory(this.module.self, 1);
            }
            case 3: {
                return new ActivityInjectorFactory(this.module.self, 3);
            }
            case 4: {
                return new ActivityBindingFactory(this.module.self, 2);
            }
            case 5: {
                return new ActivityInjectorFactory(this.module.self, 1);
            }
            case 6: {
                // ActivityInjectorFactory2 receives kinds 6, 7, 4 and 5 from cases 6, 7, 18 and
                // 20.
                return new ActivityInjectorFactory2(this.module.self, 6);
            }
            case 7: {
                return new ActivityInjectorFactory2(this.module.self, 7);
            }
            case 8: {
                // Taken together with RepositoryProvider, every ActivityInjectorFactory3 kind from
                // 11 to 29 is produced by exactly one case across the two tables. Check both
                // tables before reusing or moving a target.
                return new ActivityInjectorFactory3(this.module.self, 18);
            }
            case 9: {
                return new ActivityInjectorFactory3(this.module.self, 19);
            }
            case 10: {
                return new ActivityInjectorFactory3(this.module.self, 22);
            }
            case 11: {
                return new ActivityInjectorFactory(this.module.self, 7);
            }
            case 12: {
                return new ActivityInjectorFactory3(this.module.self, 23);
            }
            case 13: {
                return new ActivityInjectorFactory3(this.module.self, 21);
            }
            case 14: {
                return new ActivityInjectorFactory(this.module.self, 5);
            }
            case 15: {
                return new ActivityInjectorFactory3(this.module.self, 26);
            }
            case 16: {
                return new ActivityInjectorFactory3(this.module.self, 24);
            }
            case 17: {
                return new ActivityInjectorFactory3(this.module.self, 15);
            }
            case 18: {
                return new ActivityInjectorFactory2(this.module.self, 4);
            }
            case 19: {
                return new ActivityInjectorFactory3(this.module.self, 12);
            }
            case 20: {
                return new ActivityInjectorFactory2(this.module.self, 5);
            }
            case 21: {
                return new ActivityInjectorFactory(this.module.self, 4);
            }
            case 22: {
                return new ActivityInjectorFactory3(this.module.self, 28);
            }
            case 23: {
                return new ActivityInjectorFactory(this.module.self, 0);
            }
            case 24: {
                return new ActivityInjectorFactory3(this.module.self, 27);
            }
            case 25: {
                return new ActivityInjectorFactory3(this.module.self, 29);
            }
            case 26: {
                return new ActivityInjectorFactory3(this.module.self, 17);
            }
            case 27: {
                return new ActivityInjectorFactory3(this.module.self, 11);
            }
            case 28: {
                return new ClassInjectorFactory(4);
            }
            default: {
                return new ClassInjectorFactory(3);
            }
        }
    }
}
