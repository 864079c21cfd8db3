/*
 * Holds the filter sheet's side effects in one function object, and mode picks the job. Mode 0
 * takes a SelectedFilters and returns a Maybe of the first filters, read at a refresh, that differ
 * from it. Mode 1 runs mode 0 against the view model's current filters. Any other mode sends the
 * apply analytics and returns Unit.
 */
package app.filter

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import api.error.KeyValue
import util.ListUtils
import io.reactivex.rxjava3.core.Maybe

class FilterEffects(val viewModel: FilterViewModel, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            // withLatestFrom drops a refresh that comes before filtersObservable has emitted. The
            // comparison uses data class equality, so [ZIN_NOW, LOCAL_MUSIC] and [LOCAL_MUSIC,
            // ZIN_NOW] count as different.
            0 -> {
                val selectedFilters = value as SelectedFilters
                return viewModel.refreshSubject
                    .withLatestFrom(viewModel.filtersObservable) { _, filters -> filters }
                    .filter { filters -> filters != selectedFilters }
                    .firstElement()
            }
            1 -> {
                // filtersObservable replays its last value, so take(1) reads the current filters
                // at once, and the result emits at most one changed SelectedFilters.
                return viewModel.filtersObservable.take(1)
                    .flatMapMaybe { FilterEffects(viewModel, 0)(it) as Maybe<SelectedFilters> }
            }
            else -> {
                val selectedFilters = value as SelectedFilters
                val analytics = viewModel.analytics
                // Source events go out only in music scope, one for each selected option; the sort
                // and apply events follow in every scope.
                if (viewModel.isMusicScope) {
                    for (option in selectedFilters.options) {
                        when (option) {
                            MusicSourceOption.ZIN_NOW -> AnalyticsTracker.track(
                                analytics,
                                AnalyticsEvent.FILTER,
                                "filter_mode_changed",
                                arrayOf(ListUtils.keyValue("ZIN_NOW", "item_name"))
                            )
                            MusicSourceOption.LOCAL_MUSIC -> AnalyticsTracker.track(
                                analytics,
                                AnalyticsEvent.FILTER,
                                "filter_mode_changed",
                                arrayOf(ListUtils.keyValue("LOCAL_MUSIC", "item_name"))
                            )
                        }
                    }
                }
                val sortBy = selectedFilters.sortBy
                val category = AnalyticsEvent.FILTER
                AnalyticsTracker.track(analytics, category, "sorting_order_changed", arrayOf(ListUtils.keyValue(sortBy.name, "item_name")))
                AnalyticsTracker.track(analytics, category, "filter_apply", emptyArray<KeyValue>())
                return Unit
            }
        }
    }
}
