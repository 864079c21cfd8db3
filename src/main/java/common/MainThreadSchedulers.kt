package common

import dagger.internal.Factory
import dagger.internal.Preconditions
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
// Supplies the main-thread scheduler
abstract class MainThreadSchedulers : Factory<Scheduler> {
    companion object {
        @JvmStatic
        fun mainThreadScheduler(): Scheduler {
            // Nothing is cached in this class. Every call goes through AndroidSchedulers.mainThread() and checkNotNullFromProvides.
            val scheduler = AndroidSchedulers.mainThread()
            Preconditions.checkNotNullFromProvides(scheduler)
            return scheduler
        }
    }
}
