package app.galvinix

import app.sync.Action
import app.navigation.destination.AnalyticsSource
import kotlinx.coroutines.flow.FlowCollector

class PlaybackStarter(private val holder: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Throws ClassCastException unless holder is a LogUtils; the analytics call runs before
        // the filters reach trackHandler.
        val value = holder as LogUtils
        viewModel.filterRepository.trackFiltersApplied(value.filters.sort.option, value.filters.bpm.values, null, null, null, AnalyticsSource.DEVICE_MUSIC)
        viewModel.trackHandler.emit(value.filters)
        collector.emit(Unit)
    }
}
