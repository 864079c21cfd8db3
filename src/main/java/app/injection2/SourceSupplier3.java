/*
 * Dagger Provider that builds a new factory on each get() call from the component and owner of an
 * ActivityInjector3. The kind fixed at construction picks both the factory class and the kind it
 * receives. There are twelve numbered cases and a default; cases 0, 2 and 4 all give
 * ServiceFactory, with kinds 1, 0 and 2. Both fields are cast on every call, so a wrong runtime
 * type throws ClassCastException inside get().
 */
package app.injection2;

import dagger.internal.Provider;

public final class SourceSupplier3 implements Provider {
    public final int kind;
    public final ActivityInjector3 source;

    public SourceSupplier3(ActivityInjector3 activityInjector3, int i) {
        this.kind = i;
        this.source = activityInjector3;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ActivityInjector3 activityInjector3;
        switch (i) {
            case 0:
                activityInjector3 = this.source;
                return new ServiceFactory((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 1);
            case 1:
                activityInjector3 = this.source;
                // ComponentFactory3 kind 8 builds ComponentMembersInjector2 with 13, since (8 - 1)
                // % 3 = 1 and 7 / 3 + 11 = 13.
                return new ComponentFactory3((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 8);
            case 2:
                activityInjector3 = this.source;
                return new ServiceFactory((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 0);
            case 3:
                activityInjector3 = this.source;
                return new InjectorFactory((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 3);
            case 4:
                activityInjector3 = this.source;
                return new ServiceFactory((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 2);
            case 5:
                activityInjector3 = this.source;
                return new ActivityInjectorFactory2((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 17);
            case 6:
                activityInjector3 = this.source;
                // ComponentFactory1 kind 11 gives (11 - 2) % 3 = 0, so ComponentMembersInjector2
                // with 9 / 3 + 1 = 4.
                return new ComponentFactory1((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 11);
            case 7:
                activityInjector3 = this.source;
                return new ProviderFactoryOne((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 29);
            case 8:
                activityInjector3 = this.source;
                return new FactoryDispatcher((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 5);
            case 9:
                activityInjector3 = this.source;
                return new ProviderFactoryOne((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 2);
            case 10:
                activityInjector3 = this.source;
                // ComponentFactory0 kind 14 gives (14 - 5) % 5 = 4, so ViewMembersInjector with 9
                // / 5 + 1 = 2.
                return new ComponentFactory0((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 14);
            case 11:
                activityInjector3 = this.source;
                return new ProviderFactoryTwo((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 26);
            // Kinds 12 and above, and any negative kind, all build ProviderFactoryThree with 23.
            default:
                activityInjector3 = this.source;
                return new ProviderFactoryThree((AppMembersInjector) activityInjector3.component, (ActivityInjector3) activityInjector3.owner, 23);
        }
    }
}
