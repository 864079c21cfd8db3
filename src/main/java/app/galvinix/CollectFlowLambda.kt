package app.galvinix

import Mj.z0_2

internal class CollectFlowLambda(
    private val flow: z0_2<SearchEvent>,
) {
    suspend operator fun invoke() {
        // Every collected event is handed to ToggleEventCollector, which discards it.
        flow.collect(ToggleEventCollector)
    }
}
