/*
 * Supplies a newly built factory on each get(), picked by the switching id given at construction.
 * Each factory receives the ModuleHolder's component, cast to AppMembersInjector, and its parent,
 * cast to ModuleHolder. The second number handed to each factory is that factory's own switching
 * id and follows a separate numbering. Nothing is cached, so repeated calls return distinct
 * objects.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import dagger.internal.Provider;

public final class ListProvider implements Provider {

    /**
     * Its component and parent fields are read at each get(), so the factories receive the values
     * present at call time; a null holder fails there with NullPointerException.
     */
    public final ModuleHolder moduleHolder;

    public ListProvider(
            ModuleHolder moduleHolder,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.moduleHolder = moduleHolder;
    }

    @Override
    public Object get() {
        // Ids 0 to 10 have explicit cases; every other id, negatives included, returns
        // ActivityInjectorFactory3 carrying 7. Example: id 4 yields ComponentFactory0 with 1,
        // while id 9 yields the same class with 28.
        switch (switchingId) {
            case (0):
                // Ids 0, 2 and 3 all produce ViewModelFactory, differing only in inner ids 1, 0
                // and 2.
                return new ViewModelFactory(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        1
                );
            case (1):
                return new ComponentFactory3(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        22
                );
            case (2):
                return new ViewModelFactory(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        0
                );
            case (3):
                return new ViewModelFactory(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        2
                );
            case (4):
                return new ComponentFactory0(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        1
                );
            case (5):
                return new ComponentFactory1(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        25
                );
            case (6):
                return new ProviderFactoryTwo(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        13
                );
            case (7):
                return new FactoryDispatcher(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        19
                );
            case (8):
                return new ProviderFactoryOne(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        16
                );
            case (9):
                return new ComponentFactory0(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        28
                );
            case (10):
                return new ProviderFactoryThree(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        10
                );
            default:
                return new ActivityInjectorFactory3(
                        (AppMembersInjector) moduleHolder.component,
                        (ModuleHolder) moduleHolder.parent,
                        7
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
