package com.qualarel.rx.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the rx Scheduler that runs on the main thread.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UiScheduler {
}
