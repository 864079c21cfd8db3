/*
 * Wraps a TabLayout's tab selections in an RxJava 1 Observable. Each subscription first runs
 * Preconditions.checkUiThread. It then installs its own listener, which passes on selections only
 * and ignores reselections and unselections.
 */
package com.qualarel.zumba.rx

import com.qualarel.rx.android.internal.Preconditions
import com.google.android.material.tabs.TabLayout
import rx.Emitter
import rx.Observable
import rx.subscriptions.Subscriptions

object RxTabLayout {

    fun selections(tabLayout: TabLayout): Observable<TabLayout.Tab> = Observable.create<TabLayout.Tab>({ emitter ->
        Preconditions.checkUiThread()

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                emitter.onNext(tab)
            }

            override fun onTabReselected(p0: TabLayout.Tab) {}
            override fun onTabUnselected(p0: TabLayout.Tab) {}
        }
        // setOnTabSelectedListener replaces the layout's single listener, so the newest subscriber
        // takes over, and unsubscribing sets it back to null; LATEST backpressure keeps only the
        // most recent tab for a slow consumer.
        tabLayout.setOnTabSelectedListener(listener as TabLayout.BaseOnTabSelectedListener<*>)
        emitter.setSubscription(Subscriptions.create { tabLayout.setOnTabSelectedListener(null as TabLayout.BaseOnTabSelectedListener<*>?) })

    }, Emitter.BackpressureMode.LATEST)

}
