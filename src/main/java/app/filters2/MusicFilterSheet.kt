/*
 * Builds the filter sheet for favorite music and sends the user's choices back as a fragment
 * result. currentFilters seeds the sheet from two lazily read values: the previous sort option and
 * the previous music source. applyFilters packs the submitted selections into a Bundle under the
 * keys "sort_option" and "music_source". It delivers them under
 * "favorite_music_filters_request_key".
 */
package app.filters2

import android.os.Bundle
import app.filters.BpmFilters
import app.filters.Filters
import app.filters.MusicSource
import app.filters.MusicSourceFilters
import app.filters.SearchFragmentBase
import app.filters.SortFilters
import app.filters.SortOption
import app.ui3.UiViewHelpers as UiHelpers

internal class MusicFilterSheet : SearchFragmentBase() {
  /**
   * Read through an untyped Lazy and cast to SortOption; a null value falls back to the default in
   * currentFilters.
   */
  public val sortOption: Lazy<Any?> = lazy(
Action(
  this,
   0))
  public val musicSource: Lazy<Any?> = lazy(
Action(
  this,
   1))
   override fun currentFilters(): Filters {
    // Used both as the default and as the fallback selection when no previous sort option exists.
    val recentlyAdded: SortOption = SortOption.RECENTLY_ADDED_TO_FAVORITES
    val options: List<SortOption> = listOf(recentlyAdded, SortOption.A_TO_Z, SortOption.BPM_HIGH_TO_LOW, SortOption.BPM_LOW_TO_HIGH)
    return Filters(
      sort = SortFilters(options, recentlyAdded, sortOption.value as SortOption? ?: recentlyAdded),
      bpm = BpmFilters(emptyList()),
      musicSource = MusicSourceFilters(MusicSource.entries, selectedOption = musicSource.value as MusicSource? ?: MusicSource.ALL_MUSIC),
    )
  }

   override fun applyFilters(submittedFilters: Filters) {
    val bundle = Bundle()
    // Both selections are stored as Serializable, so the receiver has to read them back under
    // these same keys.
    bundle.putSerializable("sort_option", submittedFilters.sort.selectedOption)
    bundle.putSerializable("music_source", submittedFilters.musicSource.selectedOption)
    UiHelpers.setFragmentResult(this, "favorite_music_filters_request_key", bundle)
  }
}
