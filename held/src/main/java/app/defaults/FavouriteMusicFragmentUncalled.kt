package app.defaults

import app.scheduler.requestPermissionScheduler
import com.qualarel.zumba.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.addTo

/**
 * Lines of FavouriteMusicFragment.onViewCreated that read activity lifecycle events the live
 * ActivityCallbacks lacks (events, isResumed), NavigationState.bind and
 * requestPermissionScheduler; moved here verbatim, out of the build.
 */
private fun FavouriteMusicFragment.bindOnActivityResumed() {
        // Only resumed events pass. binder.bind runs on the scheduler from
        // requestPermissionScheduler.
        activityCallbacks.events
            .map { event -> event.isResumed }
            .passIfTrue()
            .r(requestPermissionScheduler(requireActivity()))
            .subscribe(binder::bind)
            .addTo(subscriptions)
}
