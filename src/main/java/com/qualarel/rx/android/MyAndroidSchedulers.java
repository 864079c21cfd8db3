/*
 * Gives rx code the main-thread Scheduler through one static call; the private constructor keeps
 * the class from being instantiated.
 */
package com.qualarel.rx.android;

import javax.annotation.Nonnull;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The Scheduler of the main thread.
 */
public class MyAndroidSchedulers {

    private MyAndroidSchedulers() {
    }

    @Nonnull
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
