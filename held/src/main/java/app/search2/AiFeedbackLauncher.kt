package app.search2

import valdedex.ValdeDexApi
import app.feed.PackageInfoReader
import app.store.AiFeedbackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AiFeedbackLauncher(
    private val appScope: CoroutineScope,
    private val apiService: ValdeDexApi,
    private val appInfo: PackageInfoReader
) : AiFeedbackAction<FeedbackParam, Unit> {
    override suspend fun execute(param: FeedbackParam) {
        // Runs in the app scope, so execute returns at once and sending outlives the caller; its
        // failures never reach the caller.
        appScope.launch {
            SendFeedbackRetryCollector(
                appScope = this@launch,
                apiService = apiService,
                param = param,
                appInfo = appInfo
            )
        }
    }
}
