package app.zumba.providers

import app.core.CoreHolder
import app.starter.CoreStarter

/**
 * holder.value must be a CoreStarter, or the cast throws before start runs.
 */
// Called by no file; moved here whole, verbatim.
internal suspend fun storeDeleteContinuation(holder: CoreHolder) {
    (holder.value as CoreStarter).start()
}
