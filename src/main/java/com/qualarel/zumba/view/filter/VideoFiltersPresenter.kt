/*
 * Video flavour of FilterPresenter: reports non-audio filters and emits a single false for
 * music-source display, so a fragment using it hides the source section and leaves the boxes
 * unchecked.
 */
package com.qualarel.zumba.view.filter

import com.qualarel.zumba.analytics.Analytics

import rx.Observable

class VideoFiltersPresenter(analytics: Analytics, defaultSortBy: FilterSortBy) :
        FilterPresenter(analytics, defaultSortBy) {

    override fun areAudioFilters() = false

    override fun shouldDisplayMusicSources(): Observable<Boolean> {
        return Observable.just(false)
    }
}
