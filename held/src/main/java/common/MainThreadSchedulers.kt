package common

import Dk.a_2
import Dk.d_2
import app.search4.n_2
import dagger.internal.Factory
// Supplies the main-thread scheduler
abstract class MainThreadSchedulers : Factory {
    companion object {
        @JvmStatic
        fun mainThreadScheduler(): d_2 {
            // Nothing is cached in this class. Every call goes through a_2.a() and n_2.u.
            val scheduler = a_2.a()
            n_2.u(scheduler)
            return scheduler
        }
    }
}
