/*
 * Supplies a new injector factory on each get call, built from the appComponent and thisComponent
 * fields of one ModuleHolder. This provider's own switch id fixes both the factory class and the
 * switch id passed to it. Both fields are cast, so they must hold an AppMembersInjector and a
 * ModuleHolder, or get throws ClassCastException. No result is cached here, and each get returns a
 * new object.
 */
package app.injection2;

import app.dispatch5.ModuleHolder;
import dagger.internal.Provider;

public final class ComponentProviderFactory implements Provider {
    public final int switchId;
    public final ModuleHolder parent;

    public ComponentProviderFactory(final ModuleHolder parent, final int switchId) {
        this.switchId = switchId;
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // Every id from 11 up, and every negative id, reaches the default branch. For example, id
        // 12 builds ActivityInjectorFactory3 with 5; its create then casts the target to
        // PlaylistReadyDialog and returns ComponentMembersInjector2 with 26.
        switch (switchId) {
            case 0:
                final ModuleHolder parent = this.parent;
                // Ids 0, 2 and 3 all build SecondaryInjectorFactory, with the inner ids 1, 0 and 2
                // respectively, so the outer and inner ids are not in step.
                return new SecondaryInjectorFactory((AppMembersInjector) parent.appComponent, (ModuleHolder) parent.thisComponent, 1);
            case 1:
                final ModuleHolder parent2 = this.parent;
                return new ComponentFactory3((AppMembersInjector) parent2.appComponent, (ModuleHolder) parent2.thisComponent, 20);
            case 2:
                final ModuleHolder parent3 = this.parent;
                return new SecondaryInjectorFactory((AppMembersInjector) parent3.appComponent, (ModuleHolder) parent3.thisComponent, 0);
            case 3:
                final ModuleHolder parent4 = this.parent;
                return new SecondaryInjectorFactory((AppMembersInjector) parent4.appComponent, (ModuleHolder) parent4.thisComponent, 2);
            case 4:
                final ModuleHolder parent5 = this.parent;
                return new ActivityInjectorFactory2((AppMembersInjector) parent5.appComponent, (ModuleHolder) parent5.thisComponent, 29);
            case 5:
                final ModuleHolder parent6 = this.parent;
                return new ComponentFactory1((AppMembersInjector) parent6.appComponent, (ModuleHolder) parent6.thisComponent, 23);
            case 6:
                final ModuleHolder parent7 = this.parent;
                return new ProviderFactoryTwo((AppMembersInjector) parent7.appComponent, (ModuleHolder) parent7.thisComponent, 11);
            case 7:
                final ModuleHolder parent8 = this.parent;
                return new FactoryDispatcher((AppMembersInjector) parent8.appComponent, (ModuleHolder) parent8.thisComponent, 17);
            case 8:
                final ModuleHolder parent9 = this.parent;
                return new ProviderFactoryOne((AppMembersInjector) parent9.appComponent, (ModuleHolder) parent9.thisComponent, 14);
            case 9:
                final ModuleHolder parent10 = this.parent;
                return new ComponentFactory0((AppMembersInjector) parent10.appComponent, (ModuleHolder) parent10.thisComponent, 26);
            case 10:
                final ModuleHolder parent11 = this.parent;
                return new ProviderFactoryThree((AppMembersInjector) parent11.appComponent, (ModuleHolder) parent11.thisComponent, 8);
            default:
                final ModuleHolder parent12 = this.parent;
                return new ActivityInjectorFactory3((AppMembersInjector) parent12.appComponent, (ModuleHolder) parent12.thisComponent, 5);
        }
    }
}
