/*
 * Stores and renders a freshly loaded list on the view model, and reports its size to analytics
 * the first time hasMore is found true.
 */
package app.galvinix

import app.navigation.destination.AnalyticsSource
import com.meldetor.shared.interfaces.MusicItem
import app.filters.Filters

internal class TrackLoadedItemsLambda(
  private val filter: Filters?,
  private val viewModel: MusicSearchViewModel,
  private val lastItemKey: String?,
) {
  suspend operator fun invoke(items: List<MusicItem>) {
    // Only unfiltered results replace currentMusic; filtered results still refresh the state.
    if (filter == null) viewModel.currentMusic = items
    viewModel.refreshState(items)
    val total = items.size
    // The loaded count is reported only once.
    if (viewModel.hasMore) {
      viewModel.hasMore = false
      val item = lastItemKey ?: ""
      val source = AnalyticsSource.DEVICE_MUSIC
      viewModel.analytics.trackSearch(item, source, total)
    }
  }
}
