package app.core

import java.util.concurrent.ThreadFactory

/**
 * Thread factory of the app's two fixed 8-thread pools (ServiceProvider kinds 14 and 17); [kind]
 * tells the pools apart.
 */
class PoolThreadFactory(val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable)
}
