/*
 * Sort orders, each mapped one-to-one to a radio button in FilterFragment.
 */
package com.qualarel.zumba.view.filter

enum class FilterSortBy { NAME_A_Z, RECENTLY_ADDED, BPM
}
