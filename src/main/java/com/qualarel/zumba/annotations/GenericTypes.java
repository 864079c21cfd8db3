package com.qualarel.zumba.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names what the two type arguments of a method's generic return type hold, for readers only
 * (e.g. first = "musicApiId", second = "musicUri" for a Map).
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface GenericTypes {
    String first();

    String second();
}
