/*
 * Binds three RxJava Scheduler values, told apart by the UiScheduler, NetworkScheduler and
 * ComputationScheduler qualifiers. Each is marked Singleton so that a scoped component reuses one
 * value per binding.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.rx.android.MyAndroidSchedulers;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.zumba.dagger.ComputationScheduler;

import dagger.Provides;

import javax.inject.Singleton;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@dagger.Module
public class SchedulersModule {

    @Singleton
    @Provides
    @UiScheduler
    Scheduler provideUiScheduler() {
        return MyAndroidSchedulers.mainThread();
    }

    @Singleton
    @Provides
    @NetworkScheduler
    Scheduler provideNetworkScheduler() {
        // io uses a growing thread pool meant for blocking work, unlike the fixed-size computation
        // pool below.
        return Schedulers.io();
    }

    @Singleton
    @Provides
    @ComputationScheduler
    Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }

}
