/*
 * Hands out a new factory object on each get(), chosen by the switching id fixed in the
 * constructor. Each factory is built from the ActivityMembersInjector's component, cast to
 * AppMembersInjector, and its parent, cast to ActivityMembersInjector. The number given to each
 * factory is that factory's own switching id and does not follow this class's numbering. No result
 * is cached, so the same provider returns a distinct object each time.
 */
package app.injection2;

import app.injection.ActivityMembersInjector;
import dagger.internal.Provider;

public final class MapProvider implements Provider {

    /**
     * Its component and parent fields are read at each get(), so the values present at call time
     * are passed on; a null reference fails there with NullPointerException.
     */
    public final ActivityMembersInjector membersInjector;

    public MapProvider(
            ActivityMembersInjector membersInjector,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        // Explicit cases run from 0 to 10; any other id, negatives included, returns
        // ProviderFactoryThree carrying 21. Example: id 6 and id 8 both build ProviderFactoryOne,
        // with 27 and 0 respectively.
        switch(switchingId) {
            case(0):
                // Ids 0, 2 and 3 all yield FragmentInjectorFactory, with inner ids 1, 0 and 2.
                return new FragmentInjectorFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        1
                );
            case(1):
                // The two casts are checked at each call, so a component or parent of another type
                // throws ClassCastException here rather than in the constructor.
                return new ComponentFactory3(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        6
                );
            case(2):
                return new FragmentInjectorFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        0
                );
            case(3):
                return new FragmentInjectorFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        2
                );
            case(4):
                return new ActivityInjectorFactory2(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        15
                );
            case(5):
                return new ComponentFactory1(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        9
                );
            case(6):
                return new ProviderFactoryOne(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        27
                );
            case(7):
                return new FactoryDispatcher(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        3
                );
            case(8):
                return new ProviderFactoryOne(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        0
                );
            case(9):
                return new ComponentFactory0(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        12
                );
            case(10):
                return new ProviderFactoryTwo(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        24
                );
            default:
                return new ProviderFactoryThree(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        21
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
