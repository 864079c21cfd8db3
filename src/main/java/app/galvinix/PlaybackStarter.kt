package app.galvinix

import app.sync.Action
import app.navigation.destination.AnalyticsSource
import kotlinx.coroutines.flow.FlowCollector

class PlaybackStarter(private val holder: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Throws ClassCastException unless holder is a FiltersChanged; the analytics call runs before
        // the filters reach trackHandler.
        val value = holder as FiltersChanged
        viewModel.analytics.trackFilterApplied(value.filters.sort.selectedOption, value.filters.bpm.selectedOptions, null, null, null, AnalyticsSource.DEVICE_MUSIC)
        viewModel.trackHandler.emit(value.filters)
        collector.emit(Unit)
    }
}
