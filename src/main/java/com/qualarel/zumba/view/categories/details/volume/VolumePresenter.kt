/*
 * Turns one volume category request into the streams the volume screen reads: the response, access
 * errors, other errors and a badge count. All of them come from one shared request, so subscribing
 * to several streams does not repeat it. The badge shows only 0 until onPageSelected has been
 * called.
 */
package com.qualarel.zumba.view.categories.details.volume

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.functions.Functions2
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.view.categories.CTAErrorMapper
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.assertItIsNotCategoryAccessError

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

class VolumePresenter @Inject constructor(zinVolumeDao: VolumesDao,
                                          mediaParams: CategoryParams,
                                          ctaErrorMapper: CTAErrorMapper) {
    /**
     * replay(1).refCount() runs the DAO request once while anything is subscribed and hands its
     * last result to late subscribers. The request is dropped when the last subscriber leaves.
     */
    private val zinVolumeResponse: Observable<ResponseOrError<ZinVolumeResponse>> =
            zinVolumeDao.getVolumeCategory(mediaParams)
                    .replay(1).refCount()

    val volumeObservable: Observable<ZinVolumeResponse> = zinVolumeResponse.onlySuccess()

    /**
     * The mapper's result is nullable for each error. It is shared and replayed because both the
     * access-error stream and the generic error stream read it.
     */
    private val categoryNoAccessErrorOrNull = zinVolumeResponse
            .onlyError()
            .map(ctaErrorMapper::mapToCategoryNoAccessErrorOrNull)
            .replay(1).refCount()

    /**
     * The !! only narrows the type, since null values are filtered out first.
     */
    val categoryNoAccessError: Observable<CategoryError> = categoryNoAccessErrorOrNull.filterNonNull().map { it!! }

    val errorObservable: Observable<Throwable> = zinVolumeResponse
            .onlyError()
            .assertItIsNotCategoryAccessError(categoryNoAccessErrorOrNull)

    private val categorySwitch = BehaviorSubject.create<Int>()

    // Item count of the selected page: video sections on the video page, music otherwise
    val bagdeCounter: Observable<CharSequence> = Observable.combineLatest(categorySwitch, volumeObservable, Functions2.bothParams())
            .map{ pageAndResponse ->
                val page = pageAndResponse.param1()
                val response = pageAndResponse.param2()
                // combineLatest waits for both a page and a response, and until then startWith
                // emits 0. For example, on page 0 with 3 live and 2 one-on-one videos the badge
                // reads "5". Missing sections count as 0.
                when (page) {
                    VolumePagerAdapter.POSITION_VIDEO -> {
                        val liveVideos = response.sections?.liveClassSection?.videos?.size ?: 0
                        val oneOnOneVideos = response.sections?.oneOnOneSection?.videos?.size ?: 0
                        oneOnOneVideos + liveVideos
                    }
                    else -> {
                        response.sections?.musicSection?.music?.size ?: 0
                    }
                }
            }
            .startWith(0)
            .map{ either -> either.toString() }

    /**
     * The BehaviorSubject keeps the latest page, so the badge also recomputes from it when a new
     * response arrives.
     */
    fun onPageSelected(page: Int) {
        categorySwitch.onNext(page)
    }
}
