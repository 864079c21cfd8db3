/*
 * Works as a Dagger Provider that builds a new factory object on each get(), picking the class
 * from an integer switching id fixed at construction. Each factory gets two values from the held
 * ActivityComponent, its parent and its forceUpdateProvider fields, plus a second number that the
 * factory uses for its own dispatch. Nothing is cached, so two get() calls on the same instance
 * return distinct objects.
 */
package app.injection2;

import app.inject.ActivityComponent;
import dagger.internal.Provider;

public final class DelegateProvider2 implements Provider {

    /**
     * Its parent and forceUpdateProvider fields are read on every get(), so the factories receive
     * the values present at call time, not at construction.
     */
    public final ActivityComponent activityComponent;

    /**
     * Stores both arguments without checking them; a null component fails with
     * NullPointerException only when get() first reads its fields.
     */
    public DelegateProvider2(
            ActivityComponent activityComponent,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
        // Ids 0 through 10 have their own cases; any other value, including negatives and 11 and
        // above, falls to default. Example: id 4 returns ActivityInjectorFactory2 carrying 11,
        // while id 11 or id 99 both yield ProviderFactoryThree carrying 17.
        switch (switchingId) {
            case(0):
                // The two casts throw ClassCastException if the component's fields hold some other
                // type when get() runs.
                return new ComponentFactory(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        1
                );
            case(1):
                return new ComponentFactory3(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        2
                );
            case(2):
                // Ids 0, 2 and 3 all build ComponentFactory, with inner ids 1, 0 and 2, so the
                // outer and inner numbers follow separate schemes.
                return new ComponentFactory(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        0
                );
            case(3):
                return new ComponentFactory(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        2
                );
            case(4):
                return new ActivityInjectorFactory2(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        11
                );
            case(5):
                return new ComponentFactory1(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        5
                );
            case(6):
                return new ProviderFactoryOne(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        23
                );
            case(7):
                return new ComponentFactory3(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        29
                );
            case(8):
                return new FactoryDispatcher(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        26
                );
            case(9):
                return new ComponentFactory0(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        8
                );
            case(10):
                return new ProviderFactoryTwo(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        20
                );
            default:
                return new ProviderFactoryThree(
                        (AppMembersInjector) activityComponent.parent,
                        (ActivityComponent) activityComponent.forceUpdateProvider,
                        17
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
