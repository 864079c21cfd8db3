package com.qualarel.zumba.utils

import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.view.filter.FilterSortBy

/**
 * Sort orders of the filter screen. The filter of each comparator keeps an item that sorts no later
 * than the one it is compared with, i.e. one that belongs to the pages already loaded.
 */
object FiltersHelper {

    @JvmStatic
    fun getComparatorMusic(sortBy: FilterSortBy): FilteringComparator<MusicItem> {
        val comparator: Comparator<MusicItem> = when (sortBy) {
            FilterSortBy.NAME_A_Z -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            FilterSortBy.RECENTLY_ADDED -> compareByDescending { it.releaseDateInMs }
            FilterSortBy.BPM -> compareBy { it.bpm }
        }
        return FilteringComparator(comparator) { it <= 0 }
    }
}
