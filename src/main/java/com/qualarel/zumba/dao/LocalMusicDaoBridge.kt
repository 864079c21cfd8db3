/*
 * A singleton relay: a map of LocalMusic passed to localMusicRequested goes to the current
 * subscribers of localMusicRequestedObservable. Because it uses a PublishSubject, a map sent while
 * nobody is subscribed is dropped.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.model.LocalMusic
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.PublishSubject

@Singleton
class LocalMusicDaoBridge @Inject constructor() {
    private val localMusicRequested = PublishSubject.create<Map<String, LocalMusic>>()
    val localMusicRequestedObservable: Observable<Map<String, LocalMusic>> = localMusicRequested

    fun localMusicRequested(musicMap: Map<String, LocalMusic>) {
        localMusicRequested.onNext(musicMap)
    }
}
