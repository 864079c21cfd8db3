/*
 * A Dagger Provider that builds a new injector factory on every get(), choosing the factory class
 * and the selector it passes from classId. Cases 0 and 2 through 9 all build MediaInjectorFactory
 * with different selectors. Case 1, cases 10 through 16 and the default each build a different
 * factory class. Every branch reads appComponent and self from the same subcomponent, so all
 * factories made here share that component's objects.
 */
package app.injection2;

import dagger.internal.Provider;

public final class FeatureProvider implements Provider {
    // Selects which injector factory get() builds.
    public final int classId;
    /**
     * Source of appComponent and self for every factory built here; the fields are read at each
     * get() call, not at construction.
     */
    public final ActivityComponent subcomponent;


    public FeatureProvider(ActivityComponent subcomponent, int i) {
        this.classId = i;
        this.subcomponent = subcomponent;
    }

    @Override
    public final Object get() {
        // For example, classId 4 returns MediaInjectorFactory with 6, while classId 16 returns
        // ProviderFactoryThree, also with 6. A selector only has meaning together with the factory
        // class that receives it.
        switch (this.classId) {
            case 0:
                ActivityComponent component = this.subcomponent;
                // Across the nine MediaInjectorFactory cases, each selector from 0 to 8 is passed
                // exactly once, so each one is reachable through a single classId.
                return new MediaInjectorFactory(
                        component.appComponent,
                        component.self,
                        1);
            case 1:
                ActivityComponent component1 = this.subcomponent;
                // Case 1 is the only branch that builds ComponentFactory3; ServiceProvider builds
                // the same class with 13 instead of 18.
                return new ComponentFactory3(
                        component1.appComponent,
                        component1.self,
                        18);
            case 2:
                ActivityComponent component2 = this.subcomponent;
                return new MediaInjectorFactory(
                        component2.appComponent,
                        component2.self,
                        0);
            case 3:
                ActivityComponent component3 = this.subcomponent;
                return new MediaInjectorFactory(
                        component3.appComponent,
                        component3.self,
                        8);
            case 4:
                ActivityComponent component4 = this.subcomponent;
                return new MediaInjectorFactory(
                        component4.appComponent,
                        component4.self,
                        6);
            case 5:
                ActivityComponent component5 = this.subcomponent;
                return new MediaInjectorFactory(
                        component5.appComponent,
                        component5.self,
                        4);
            case 6:
                ActivityComponent component6 = this.subcomponent;
                return new MediaInjectorFactory(
                        component6.appComponent,
                        component6.self,
                        5);
            case 7:
                ActivityComponent component7 = this.subcomponent;
                return new MediaInjectorFactory(
                        component7.appComponent,
                        component7.self,
                        7);
            case 8:
                ActivityComponent component8 = this.subcomponent;
                return new MediaInjectorFactory(
                        component8.appComponent,
                        component8.self,
                        3);
            case 9:
                ActivityComponent component9 = this.subcomponent;
                return new MediaInjectorFactory(
                        component9.appComponent,
                        component9.self,
                        2);
            case 10:
                ActivityComponent component10 = this.subcomponent;
                // Cases 10 through 16 each build a different factory class, and each class appears
                // only once in this switch.
                return new ActivityInjectorFactory2(
                        component10.appComponent,
                        component10.self,
                        27);
            case 11:
                ActivityComponent component11 = this.subcomponent;
                return new ComponentFactory1(
                        component11.appComponent,
                        component11.self,
                        21);
            case 12:
                ActivityComponent component12 = this.subcomponent;
                return new ProviderFactoryTwo(
                        component12.appComponent,
                        component12.self,
                        9);
            case 13:
                ActivityComponent component13 = this.subcomponent;
                return new FactoryDispatcher(
                        component13.appComponent,
                        component13.self,
                        15);
            case 14:
                ActivityComponent component14 = this.subcomponent;
                return new ProviderFactoryOne(
                        component14.appComponent,
                        component14.self,
                        12);
            case 15:
                ActivityComponent component15 = this.subcomponent;
                return new ComponentFactory0(
                        component15.appComponent,
                        component15.self,
                        24);
            case 16:
                ActivityComponent component16 = this.subcomponent;
                return new ProviderFactoryThree(
                        component16.appComponent,
                        component16.self,
                        6);
            // Any classId above 16, and any negative one, falls through to
            // ActivityInjectorFactory3 with 3 rather than failing.
            default:
                ActivityComponent component17 = this.subcomponent;
                return new ActivityInjectorFactory3(
                        component17.appComponent,
                        component17.self,
                        3);
        }
    }
}
