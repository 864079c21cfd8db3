/*
 * Returns a newly built factory on each get(), chosen by the switching id fixed at construction.
 * Each factory receives the ActivityMembersInjector's component, as AppMembersInjector, and its
 * parent, as ActivityMembersInjector. The number given to each factory is that factory's own
 * switching id. Four of the ids build ObjectFactory, which creates per-screen injectors in this
 * package, and nothing is cached between calls.
 */
package app.injection2;

import app.injection.ActivityMembersInjector;
import dagger.internal.Provider;

public final class SwitchProvider implements Provider {

    /**
     * Its component and parent fields are read on every get(), so the factories see the values
     * current at call time; a null reference fails there with NullPointerException.
     */
    public final ActivityMembersInjector membersInjector;

    public SwitchProvider(
            ActivityMembersInjector membersInjector,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.membersInjector = membersInjector;
    }

    @Override
    public Object get() {
        // Ids 0 to 12 have cases; any other value, negatives included, yields ProviderFactoryThree
        // with 15. Ids 4, 2, 0 and 5 build ObjectFactory with 0, 1, 2 and 3. By ObjectFactory's
        // own switch, id 0 therefore gives a factory for FeedbackDialogFragment and id 4 one for
        // the app.playlist.add AddToPlaylistFragment.
        switch (switchingId) {
            case(0):
                // ObjectFactory takes the same two collaborators this provider reads,
                // AppMembersInjector first and ActivityMembersInjector second, so both casts must
                // succeed before it is built.
                return new ObjectFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        2
                );
            case(1):
                // ComponentFactory3 is reached from ids 1 and 9, carrying 0 and 27.
                return new ComponentFactory3(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        0
                );
            case(2):
                return new ObjectFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        1
                );
            case(3):
                return new InjectorFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        1
                );
            case(4):
                return new ObjectFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        0
                );
            case(5):
                return new ObjectFactory(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        3
                );
            case(6):
                return new ActivityInjectorFactory2(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        9
                );
            case(7):
                return new ComponentFactory1(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        3
                );
            case(8):
                return new ProviderFactoryOne(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        21
                );
            case(9):
                return new ComponentFactory3(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        27
                );
            case(10):
                return new FactoryDispatcher(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        24
                );
            case(11):
                return new ComponentFactory0(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        6
                );
            case(12):
                return new ProviderFactoryTwo(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        18
                );
            default:
                return new ProviderFactoryThree(
                        (AppMembersInjector) membersInjector.component,
                        (ActivityMembersInjector) membersInjector.parent,
                        15
                );
        }
    }

    // Selects which binding this instance serves.
    public final int switchingId;

}
