/*
 * Builds a new injector factory on every get() from the holder's key and module fields, cast to
 * AppMembersInjector and ActivityMembersInjector. A holder whose fields hold other types makes
 * get() throw ClassCastException. The kind, fixed at construction, picks both the factory class
 * and the target kind handed to it, and nothing is cached here between calls.
 */
package app.injection2;

import dagger.internal.Provider;
import app.injection.ActivityMembersInjector;

public final class ComponentProvider implements Provider {
    public final int kind;
    /**
     * Its key and module fields are read anew in each get(), and those are what the new factory
     * receives.
     */
    public final ActivityMembersInjector holder;

    public ComponentProvider(ActivityMembersInjector holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Case numbers and the kinds handed to the factories do not line up. For example, case 0
        // gives InjectorFactory4 kind 1 and case 2 gives kind 0, so check the target kind
        // before moving a case. Any value outside 0 to 10 lands on the default.
        switch (kind) {
            case 0: {
                // Cases 0, 2 and 3 give kinds 1, 0 and 2, the same pattern StoreProvider uses for
                // ScreenFactory.
                return new InjectorFactory4((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 1);
            }
            case 1: {
                return new ComponentFactory3((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 7);
            }
            case 2: {
                return new InjectorFactory4((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 0);
            }
            case 3: {
                return new InjectorFactory4((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 2);
            }
            case 4: {
                return new ActivityInjectorFactory2((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 16);
            }
            case 5: {
                return new ComponentFactory1((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 10);
            }
            case 6: {
                // ProviderFactoryOne is reached from two cases: case 6 with kind 28 and case 8
                // with kind 1.
                return new ProviderFactoryOne((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 28);
            }
            case 7: {
                return new FactoryDispatcher((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 4);
            }
            case 8: {
                return new ProviderFactoryOne((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 1);
            }
            case 9: {
                return new ComponentFactory0((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 13);
            }
            case 10: {
                return new ProviderFactoryTwo((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 25);
            }
            default: {
                // For example, kind 11 and kind -1 both end up with ProviderFactoryThree kind 22.
                return new ProviderFactoryThree((AppMembersInjector) holder.key, (ActivityMembersInjector) holder.module, 22);
            }
        }
    }
}
