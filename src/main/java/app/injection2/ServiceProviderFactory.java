/*
 * Supplies a new factory on each get() call, chosen by caseId and built from the component and
 * self reference of the given ActivityInjector2. Cases 0 through 9 all return a PresenterFactory,
 * but with permuted selectors, so the provider index and the factory's own case number do not
 * match.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ServiceProviderFactory implements Provider {
    public final int caseId;
    public final ActivityInjector2 moduleHolder;

    public ServiceProviderFactory(ActivityInjector2 module, int i) {
        this.caseId = i;
        this.moduleHolder=module;
    }
    @Override
    public final Object get(){
        // For example, caseId 2 yields PresenterFactory case 0 and caseId 9 yields case 2. caseId
        // 17 and any value outside 0 to 16 fall to ActivityInjectorFactory3 with 9. Unlike
        // ActivityProviderFactory, self is passed on without a cast.
        switch (this.caseId) {
            case 0:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 1);
            case 1:return new ComponentFactory3(moduleHolder.component, moduleHolder.self, 24);
            case 2:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 0);
            case 3:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 5);
            case 4:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 3);
            case 5:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 4);
            case 6:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 7);
            case 7:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 6);
            case 8:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 8);
            case 9:return new PresenterFactory(moduleHolder.component, moduleHolder.self, 2);
            case 10:return new ComponentFactory0(moduleHolder.component, moduleHolder.self, 3);
            case 11:return new ComponentFactory1(moduleHolder.component, moduleHolder.self, 27);
            case 12:return new ProviderFactoryTwo(moduleHolder.component, moduleHolder.self, 15);
            case 13:return new FactoryDispatcher(moduleHolder.component, moduleHolder.self, 21);
            case 14:return new ProviderFactoryOne(moduleHolder.component, moduleHolder.self, 18);
            case 15:return new ComponentFactory1(moduleHolder.component, moduleHolder.self, 0);
            case 16:return new ProviderFactoryThree(moduleHolder.component, moduleHolder.self, 12);
            default:
               return new ActivityInjectorFactory3(moduleHolder.component, moduleHolder.self, 9);

        }
    }
}
