/*
 * Supplies a new injector factory on each get call, built from the appComponent and thisComponent
 * fields of one ActivityComponent and a switch id fixed per case. Both fields are cast, to
 * AppMembersInjector and ActivityComponent, so any other contents make get throw
 * ClassCastException. Nothing is cached here, so a caller that needs one shared factory must keep
 * the returned object itself.
 */
package app.injection2;

import app.inject.ActivityComponent;
import dagger.internal.Provider;

public final class ParentProviderFactory implements Provider {
    public final int switchId;
    public final ActivityComponent parent;

    public ParentProviderFactory(final ActivityComponent parent, final int switchId) {
        this.switchId = switchId;
        this.parent = parent;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                final ActivityComponent parent = this.parent;
                // InjectorFactory5 is built for ids 0, 2, 4 and 5 with the inner ids 2, 1, 0 and
                // 3, so no fixed offset turns the outer id into the inner one.
                return new InjectorFactory5((AppMembersInjector) parent.appComponent, (ActivityComponent) parent.thisComponent, 2);
            case 1:
                final ActivityComponent parent2 = this.parent;
                // ComponentFactory1 appears twice, with 29 here and with 2 at id 7.
                return new ComponentFactory1((AppMembersInjector) parent2.appComponent, (ActivityComponent) parent2.thisComponent, 29);
            case 2:
                final ActivityComponent parent3 = this.parent;
                return new InjectorFactory5((AppMembersInjector) parent3.appComponent, (ActivityComponent) parent3.thisComponent, 1);
            case 3:
                final ActivityComponent parent4 = this.parent;
                return new InjectorFactory((AppMembersInjector) parent4.appComponent, (ActivityComponent) parent4.thisComponent, 0);
            case 4:
                final ActivityComponent parent5 = this.parent;
                return new InjectorFactory5((AppMembersInjector) parent5.appComponent, (ActivityComponent) parent5.thisComponent, 0);
            case 5:
                final ActivityComponent parent6 = this.parent;
                return new InjectorFactory5((AppMembersInjector) parent6.appComponent, (ActivityComponent) parent6.thisComponent, 3);
            case 6:
                final ActivityComponent parent7 = this.parent;
                return new ActivityInjectorFactory2((AppMembersInjector) parent7.appComponent, (ActivityComponent) parent7.thisComponent, 8);
            case 7:
                final ActivityComponent parent8 = this.parent;
                return new ComponentFactory1((AppMembersInjector) parent8.appComponent, (ActivityComponent) parent8.thisComponent, 2);
            case 8:
                final ActivityComponent parent9 = this.parent;
                return new ProviderFactoryOne((AppMembersInjector) parent9.appComponent, (ActivityComponent) parent9.thisComponent, 20);
            case 9:
                final ActivityComponent parent10 = this.parent;
                return new ComponentFactory3((AppMembersInjector) parent10.appComponent, (ActivityComponent) parent10.thisComponent, 26);
            case 10:
                final ActivityComponent parent11 = this.parent;
                return new FactoryDispatcher((AppMembersInjector) parent11.appComponent, (ActivityComponent) parent11.thisComponent, 23);
            case 11:
                final ActivityComponent parent12 = this.parent;
                return new ComponentFactory0((AppMembersInjector) parent12.appComponent, (ActivityComponent) parent12.thisComponent, 5);
            case 12:
                final ActivityComponent parent13 = this.parent;
                return new ProviderFactoryTwo((AppMembersInjector) parent13.appComponent, (ActivityComponent) parent13.thisComponent, 17);
            // Ids from 13 up, and every negative id, land here and get ProviderFactoryThree with
            // 14. ComponentProviderFactory builds the same class with 8 from its ModuleHolder.
            default:
                final ActivityComponent parent14 = this.parent;
                return new ProviderFactoryThree((AppMembersInjector) parent14.appComponent, (ActivityComponent) parent14.thisComponent, 14);
        }
    }
}
