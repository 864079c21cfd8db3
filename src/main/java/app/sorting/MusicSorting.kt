package app.sorting

import app.filter.FilterSortBy
import com.meldetor.shared.interfaces.MusicItem

/** The order of a music list sorted by this key, as the API sorts it (names ignore case). */
fun FilterSortBy.toComparator(): Comparator<MusicItem> = when (this) {
    FilterSortBy.NEWEST_CONTENT -> compareByDescending { it.releaseDate }
    FilterSortBy.OLDEST_CONTENT -> compareBy { it.releaseDate }
    FilterSortBy.NAME_A_Z -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
    FilterSortBy.NAME_Z_A -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name }
    FilterSortBy.BPM_DESC -> compareByDescending { it.bpm }
    FilterSortBy.BPM_ASC -> compareBy { it.bpm }
    FilterSortBy.RECENTLY_ADDED_TO_FAVORITES -> compareByDescending { it.favoriteAdded }
}
