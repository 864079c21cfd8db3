package app.search5

import kotlinx.coroutines.CoroutineScope
import app.flow.core.FlowUtils
import app.search3.FlowEmitter
import app.sync.StateStore

internal class RunPagedLoad(
    private val repo: StateStore,
    private val viewModel: SearchViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // Actions from selector 8 are handled by GmsUtils; the result is collected here.
        val transformed = FlowUtils.transformLatest(FlowEmitter(repo.actions, 8), GmsUtils(viewModel))
        FlowUtils.collectIn(transformed)
    }
}
