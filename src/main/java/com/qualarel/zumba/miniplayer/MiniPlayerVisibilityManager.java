/*
 * Singleton that keeps one shared mini-player visibility flag and broadcasts each change to
 * everyone observing it.
 */
package com.qualarel.zumba.miniplayer;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class MiniPlayerVisibilityManager {
    /**
     * Seeded with false; a BehaviorSubject hands its latest value to each new subscriber at once.
     */
    private final BehaviorSubject<Boolean> isVisibleOnAnyView = BehaviorSubject.create(false);

    @Inject
    public MiniPlayerVisibilityManager() {
    }

    @Nonnull
    public Observable<Boolean> isVisibleOnAnyViewObservable() {
        return isVisibleOnAnyView;
    }


    /** The latest visibility (false until the mini player first shows). */
    public Boolean isVisibleOnAnyView() {
        return isVisibleOnAnyView.getValue();
    }

    /**
     * Nothing filters repeats, so hiding twice emits false twice to subscribers.
     */
    public void onMiniPlayerHidden() {
        isVisibleOnAnyView.onNext(false);
    }

    public void onMiniPlayerShowed() {
        isVisibleOnAnyView.onNext(true);
    }
}
