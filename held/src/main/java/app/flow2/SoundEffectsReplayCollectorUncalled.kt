@file:Suppress("UNCHECKED_CAST")

package app.flow2

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets [viewModel] run the block for [action], then emits [Unit] to the collector.
 */
class SoundEffectsReplayCollector(
    @JvmField
    val action: Action,

    completion: Continuation<Any?>?,

    @JvmField
    val viewModel: SearchViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        val block = SeeAllClickedBlock(this.action as SeeAllClicked, null)
        this.viewModel.execute(block)
        collector.emit(Unit)
    }
}
