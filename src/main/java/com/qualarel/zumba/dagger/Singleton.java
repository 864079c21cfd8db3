/*
 * Groups four custom Dagger scope annotations as nested types. A binding marked with one of them
 * is kept once per component that carries the same scope.
 */
package com.qualarel.zumba.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public class Singleton {
    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Fragment {
    }

    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface NestedFragment {

    }

    /**
     * Every activity subcomponent in these modules is annotated with this scope.
     */
    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Activity {
    }

    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Presenter {
    }
}
