/*
 * Groups five qualifier annotations that separate bindings of the same type from one another. Each
 * has runtime retention and can mark parameters, fields, constructors and methods. A value is
 * matched only when the same qualifier appears both where it is provided and where it is injected.
 */
package com.qualarel.zumba.dagger.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

public class Dagger {

    /**
     * Two injection points of the same type but with different qualifiers receive different
     * bindings, and an unqualified request does not match a qualified binding.
     */
    @Qualifier
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface CacheDir { }

    @Qualifier
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ForActivity { }

    @Qualifier
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ForApplication { }

    @Qualifier
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Picasso { }

    @Qualifier
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ChildFragmentManager{ }
}
