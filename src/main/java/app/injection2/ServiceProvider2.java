/*
 * Returns a newly built factory on every get(), selected by the switching id fixed at
 * construction. It passes the ModuleHolder's component as AppMembersInjector and its parent as
 * ModuleHolder. The integer given to each factory is its own switching id, separate from this
 * class's ids, and nothing is cached between calls.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import dagger.internal.Provider;

public final class ServiceProvider2 implements Provider {

    /**
     * Its fields are read at call time, so a null holder fails with NullPointerException on get(),
     * not in the constructor.
     */
    public final ModuleHolder moduleHolder;

    public ServiceProvider2(
            ModuleHolder moduleHolder,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.moduleHolder = moduleHolder;
    }

    @Override
    public Object get() {
        // Ids 0 to 10 are explicit and all others fall to default. Example: id 10 gives
        // ProviderFactoryThree with 2, while id 11 or -1 gives ProviderFactoryThree with 29, so
        // the same class is reached with two different inner ids.
        switch(switchingId) {
            case(0):
                // Ids 0, 2 and 3 all produce ServiceFactoryB, with inner ids 1, 0 and 2.
                return new ServiceFactoryB(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        1
                );
            case(1):
                return new ComponentFactory3(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        14
                );
            case(2):
                return new ServiceFactoryB(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        0
                );
            case(3):
                return new ServiceFactoryB(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        2
                );
            case(4):
                // ActivityInjectorFactory2 carries 23 here, while DelegateProvider2 and
                // MapProvider build the same class with 11 and 15.
                return new ActivityInjectorFactory2(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        23
                );
            case(5):
                return new ComponentFactory1(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        17
                );
            case(6):
                return new ProviderFactoryTwo(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        5
                );
            case(7):
                return new FactoryDispatcher(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        11
                );
            case(8):
                return new ProviderFactoryOne(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        8
                );
            case(9):
                return new ComponentFactory0(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        20
                );
            case(10):
                return new ProviderFactoryThree(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        2
                );
            default:
                return new ProviderFactoryThree(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        29
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
