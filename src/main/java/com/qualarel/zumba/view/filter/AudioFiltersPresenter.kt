/*
 * Audio flavour of FilterPresenter: reports its filters as audio filters and otherwise keeps the
 * inherited behaviour.
 */
package com.qualarel.zumba.view.filter

import com.qualarel.zumba.analytics.Analytics

class AudioFiltersPresenter(analytics: Analytics, defaultSortBy: FilterSortBy)
    : FilterPresenter(analytics, defaultSortBy) {
    override fun areAudioFilters() = true
}
