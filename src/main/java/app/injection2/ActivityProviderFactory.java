/*
 * Supplies a new injector factory on each get() call, chosen by caseId and built from the
 * component and self reference held by the given ActivityComponentInjector. No result is cached,
 * so two get() calls on the same provider return distinct factories.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ActivityProviderFactory implements Provider {
    public final int caseId;
    /**
     * Source of both the component and the self reference. It is read on every get() call rather
     * than copied at construction.
     */
    public final ActivityComponentInjector activityModule;

    public ActivityProviderFactory(ActivityComponentInjector module, int i) {
        this.caseId = i;
        this.activityModule=module;
    }
    @Override
    public final Object get(){
        // self is cast to ActivityComponentInjector in every branch, so it must hold that type or
        // get() throws ClassCastException. Case 4, for instance, yields an
        // ActivityInjectorFactory2 with caseId 12. Any caseId above 10 or below 0 falls to the
        // default ProviderFactoryThree with 18.
        switch (this.caseId) {
            case 0:
                return new InjectorFactory2(activityModule.component, (ActivityComponentInjector) activityModule.self,3);
            case 1:
                return new ComponentFactory3(activityModule.component, (ActivityComponentInjector) activityModule.self,3);
            case 2:
                return new InjectorFactory2(activityModule.component, (ActivityComponentInjector) activityModule.self,0);
            case 3:
                return new InjectorFactory2(activityModule.component, (ActivityComponentInjector) activityModule.self,4);
            case 4:
                return new ActivityInjectorFactory2(activityModule.component, (ActivityComponentInjector) activityModule.self,12);
            case 5:
                return new ComponentFactory1(activityModule.component, (ActivityComponentInjector) activityModule.self,6);
            case 6:
                return new ProviderFactoryOne(activityModule.component, (ActivityComponentInjector) activityModule.self,24);
            case 7:
                return new FactoryDispatcher(activityModule.component, (ActivityComponentInjector) activityModule.self,0);
            case 8:
                 return new FactoryDispatcher(activityModule.component, (ActivityComponentInjector) activityModule.self,27);
            case 9:
                return new ComponentFactory0(activityModule.component, (ActivityComponentInjector) activityModule.self,9);
            case 10:
                return new ProviderFactoryTwo(activityModule.component, (ActivityComponentInjector) activityModule.self,21);
            default:
                 return new ProviderFactoryThree(activityModule.component, (ActivityComponentInjector) activityModule.self,18);

        }
    }
}
