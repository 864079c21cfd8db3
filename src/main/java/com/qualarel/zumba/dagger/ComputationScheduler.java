/*
 * Qualifier that distinguishes otherwise identical bindings; it is kept at runtime and allowed on
 * parameters, fields, constructors and methods.
 */
package com.qualarel.zumba.dagger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.CONSTRUCTOR,
        ElementType.METHOD})
@Qualifier
public @interface ComputationScheduler {
}
