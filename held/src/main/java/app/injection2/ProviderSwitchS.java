/*
 * Supplies a new object on every get call, choosing its class and trailing integer by the
 * caseIndex fixed at construction. Nothing is cached, so two calls return two distinct instances.
 * Each result is built from the injector's owner and component fields, cast to AppMembersInjector
 * and ActivityInjector3; if either field holds another type, get throws ClassCastException.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ProviderSwitchS implements Provider {
    public final int caseIndex;
    /**
     * Its owner and component fields are read at each get call, not captured here.
     */
    public final ActivityInjector3 injector;

    public ProviderSwitchS(ActivityInjector3 injector, int caseIndex) {
        this.caseIndex = caseIndex;
        this.injector = injector;
    }

    @Override
    public final Object get() {
        // Values 0 to 10 each select their own case; any other value, negative or above 10, falls
        // to the default ThreadProvider branch.
        switch(this.caseIndex) {
            case 0: {
                // Cases 0, 2 and 3 all build ComponentFactory2, differing only in the trailing 1,
                // 0 or 2.
                return new ComponentFactory2(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 1);
            }
            case 1: {
                return new OnboardingEffect(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 11);
            }
            case 2: {
                return new ComponentFactory2(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 0);
            }
            case 3: {
                return new ComponentFactory2(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 2);
            }
            case 4: {
                return new DaoProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 20);
            }
            case 5: {
                return new ServiceProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 14);
            }
            case 6: {
                // Cases 6 and 10 both build CacheProvider, with 2 and 29 respectively.
                return new CacheProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 2);
            }
            case 7: {
                return new ClientFactory(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 8);
            }
            case 8: {
                return new NetworkProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 5);
            }
            case 9: {
                return new ParserProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 17);
            }
            case 10: {
                return new CacheProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 29);
            }
            default: {
                // Reached for caseIndex 11 and any value outside 0 to 10.
                return new ThreadProvider(((AppMembersInjector)this.injector.owner), ((ActivityInjector3)this.injector.component), 26);
            }
        }
    }
}
