/*
 * Sends feedback in the background: execute launches a coroutine in appScope, where a
 * SendFeedbackRetryCollector built from this launcher and the param is invoked with the launched
 * scope, and then returns without waiting for that work to finish.
 */
package app.search2

import valdedex.ValdeDexApi
import app.feed.PackageInfoReader
import app.store.AiFeedbackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AiFeedbackLauncher internal constructor(
    private val appScope: CoroutineScope,
    internal val apiService: ValdeDexApi,
    internal val appInfo: PackageInfoReader
) : AiFeedbackAction<Param, Unit> {
    override suspend fun execute(param: Param) {
        appScope.launch {
            SendFeedbackRetryCollector(
                owner = this@AiFeedbackLauncher,
                param = param
            ).invoke(this@launch)
        }
    }
}
