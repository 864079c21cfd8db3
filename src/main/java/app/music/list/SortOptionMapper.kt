/*
 * Converts search SortOption values to the FilterSortBy keys that filtering uses, failing fast on
 * options with no counterpart.
 */
package app.music.list

import app.filter.FilterSortBy
import app.filters.SortOption
import app.filters.SortOption.*
import app.main.ServiceProvider

/**
 * Created once, when a top-level member of this file is first used.
 */
val serviceProvider = ServiceProvider(20)

@Suppress("CyclomaticComplexMethod")
fun SortOption.toFilterSortBy() = when (this) {
  // error throws IllegalStateException, so for example MOST_PLAYED never yields a value.
  MOST_RELEVANT, MOST_PLAYED, HIGHEST_RATED -> error(
    "Missing mapping for $this. Sort key from V9 search don't match any FilterSortBy supported by old codebase."
  )
  // A_TO_Z becomes NAME_A_Z.
  A_TO_Z -> FilterSortBy.NAME_A_Z
  Z_TO_A -> FilterSortBy.NAME_Z_A
  OLDEST -> FilterSortBy.OLDEST_CONTENT
  NEWEST -> FilterSortBy.NEWEST_CONTENT
  BPM_HIGH_TO_LOW -> FilterSortBy.BPM_DESC
  BPM_LOW_TO_HIGH -> FilterSortBy.BPM_ASC
  RECENTLY_ADDED_TO_FAVORITES -> FilterSortBy.RECENTLY_ADDED_TO_FAVORITES
  DATE_MODIFIED_NEWEST, DATE_MODIFIED_OLDEST,
  PLAYLIST_LENGTH_LONGEST, PLAYLIST_LENGTH_SHORTEST -> error(
    "Missing mapping for $this. Playlist sort key should be mapped to PlaylistSortOption."
  )
}
