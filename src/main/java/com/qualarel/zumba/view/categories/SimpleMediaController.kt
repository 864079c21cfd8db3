/*
 * Splits one play/stop click stream into separate actions: false triggers music play/pause, and
 * true triggers video play. It also exposes the music-playing state pushed into the behavior
 * subject. Each getter builds a new chain over the shared subjects.
 */
package com.qualarel.zumba.view.categories

import com.qualarel.rx.functions.Functions1
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class SimpleMediaController {
    val playStopClicked = PublishSubject.create<Boolean>()
    val nextClicked = PublishSubject.create<Any>()
    val previousClicked = PublishSubject.create<Any>()
    val isMusicPlayingObserver = BehaviorSubject.create<Boolean>()

    val playPauseMusicObservable: Observable<Any>
        get() = playStopClicked.filter(Functions1.isFalse())
                .map(Functions1.toObject())

    val playVideoClickedObservable: Observable<Any>
        get() = playStopClicked.filter(Functions1.isTrue())
                .map(Functions1.toObject())

    /**
     * Emits false first, then the subject's latest value, if any, and later updates.
     */
    val isPlaying: Observable<Boolean>
        get() = isMusicPlayingObserver.startWith(false)
}
