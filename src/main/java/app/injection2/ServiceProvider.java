/*
 * A Dagger Provider whose get() builds a new injector factory on each call, with the factory class
 * and selector picked by classId. Cases 0 through 10 each map to a fixed pair, and any other value
 * maps to ProviderFactoryThree with 28; for example, classId 7 gives FactoryDispatcher with 10.
 * Every branch casts injector.component to AppMembersInjector and passes injector.self, so all
 * these factories share one ActivityInjector3's objects. Nothing is cached, so each get() returns
 * a distinct factory.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ServiceProvider implements Provider {
    // Selects which injector factory get() builds.
    public final int classId;
    /**
     * Read on each get() for its component and self; this provider holds no other state.
     */
    public final ActivityInjector3 injector;

    public ServiceProvider(ActivityInjector3 injector, int i) {
        this.classId = i;
        this.injector = injector;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // These casts throw ClassCastException if injector.component is not an
                // AppMembersInjector.
                AppMembersInjector component1 = (AppMembersInjector) injector.component;
                // ServiceFactoryA appears in three cases, 0, 2 and 3, with the selectors 1, 0 and
                // 2.
                return new ServiceFactoryA(
                        component1,
                        injector.self,
                        1);
            case 1:
                AppMembersInjector component2 = (AppMembersInjector) injector.component;
                // Case 1 is the only branch here that builds ComponentFactory3.
                return new ComponentFactory3(
                        component2,
                        injector.self,
                        13);
            case 2:
                AppMembersInjector component3 = (AppMembersInjector) injector.component;
                return new ServiceFactoryA(
                        component3,
                        injector.self,
                        0);
            case 3:
                AppMembersInjector component4 = (AppMembersInjector) injector.component;
                return new ServiceFactoryA(
                        component4,
                        injector.self,
                        2);
            case 4:
                AppMembersInjector component5 = (AppMembersInjector) injector.component;
                return new ActivityInjectorFactory2(
                        component5,
                        injector.self,
                        22);
            case 5:
                AppMembersInjector component6 = (AppMembersInjector) injector.component;
                return new ComponentFactory1(
                        component6,
                        injector.self,
                        16);
            case 6:
                AppMembersInjector component7 = (AppMembersInjector) injector.component;
                return new ProviderFactoryTwo(
                        component7,
                        injector.self,
                        4);
            case 7:
                AppMembersInjector component8 = (AppMembersInjector) injector.component;
                return new FactoryDispatcher(
                        component8,
                        injector.self,
                        10);
            case 8:
                AppMembersInjector component9 = (AppMembersInjector) injector.component;
                return new ProviderFactoryOne(
                        component9,
                        injector.self,
                        7);
            case 9:
                AppMembersInjector component10 = (AppMembersInjector) injector.component;
                return new ComponentFactory0(
                        component10,
                        injector.self,
                        19);
            case 10:
                AppMembersInjector component11 = (AppMembersInjector) injector.component;
                // Case 10 and the default both build ProviderFactoryThree and differ only in the
                // selector, 1 versus 28.
                return new ProviderFactoryThree(
                        component11,
                        injector.self,
                        1);
            default:
                AppMembersInjector component12 = (AppMembersInjector) injector.component;
                // Any classId above 10, or any negative one, lands here instead of throwing.
                return new ProviderFactoryThree(
                        component12,
                        injector.self,
                        28);
        }
    }
}
