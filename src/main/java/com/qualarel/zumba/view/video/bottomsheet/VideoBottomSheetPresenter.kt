/*
 * A presenter that turns favourite toggle requests into AddToFavorites commands and exposes the
 * DAO's favourite state, results, errors and a progress flag. Each addOrRemoveFavorites call emits
 * on a subject, and init maps it to a command fed into the DAO observer. The DAO response stream
 * is shared, so success, error and progress all read one upstream.
 */
package com.qualarel.zumba.view.video.bottomsheet

import qualarel.com.zumbacommons.extensions.addTo

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.functions.BothParams
import com.qualarel.rx.functions.Functions1
import com.qualarel.zumba.api.model.AddToFavorites
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess

import javax.inject.Inject

import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class VideoBottomSheetPresenter @Inject constructor(favoriteDao: VideoFavoritesDao,
                                                    video: Video) {

    private val addOrRemoveFavoritesSubject = PublishSubject.create<Any>()
    /**
     * Holds the init subscription, which keeps forwarding requests until this composite is
     * unsubscribed.
     */
    val subscriptions = CompositeSubscription()!!

    /**
     * The upstream stays connected while anyone subscribes, and new subscribers get the latest
     * response.
     */
    private val favoriteResponse = favoriteDao.addedToFavoriteObservable
            .replay(1)
            .refCount()

    val videoAndIsFavourite = favoriteDao.isFavoriteObservable(video.mediaId).map {
        BothParams.of(video, it)
    }

    val successFavoritesObservable = favoriteResponse.onlySuccess().map {
        // Keeps the Boolean from the response pair, and the !! throws if a success carries null.
        it.second!!
    }

    val errorFavoritesResponse = favoriteResponse.onlyError()

    /**
     * For example, a click emits true and the next DAO response emits false.
     */
    val progressObservable = Observable.merge(
            favoriteResponse.map(Functions1.returnFalse<ResponseOrError<Pair<String, Boolean>>>()),
            addOrRemoveFavoritesSubject.map(Functions1.returnTrue()))

    init {

        addOrRemoveFavoritesSubject
                .map { AddToFavorites.fromVideo(video) }
                .subscribe(favoriteDao.addToFavoriteObserver)
                .addTo(subscriptions)
    }

    fun addOrRemoveFavorites() {
        // The value is ignored because only the event matters.
        addOrRemoveFavoritesSubject.onNext(null)
    }
}
