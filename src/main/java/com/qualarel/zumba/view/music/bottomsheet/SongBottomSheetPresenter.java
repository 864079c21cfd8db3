/*
 * Drives the favorite toggle of a song bottom sheet. A tap enters through addOrRemoveFavorites,
 * becomes an AddToFavorites request for the held MusicItem and goes to the DAO's observer. The
 * DAO's response stream is shared to report success, error and a progress flag. The constructor
 * starts the request pipeline at once, and unsubscribe() ends it.
 */
package com.qualarel.zumba.view.music.bottomsheet;

import com.meldetor.shared.interfaces.LegacyMusicItemMapperKt;
import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.zumba.api.model.AddToFavorites;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SongBottomSheetPresenter {
    private final Observable<ResponseOrError<Pair<String, Boolean>>> favoritesResponse;
    private final PublishSubject<Object> addOrRemoveFavoriteSubject = PublishSubject.create();
    private final CompositeSubscription subscription = new CompositeSubscription();

    private MusicFavoritesDao favoritesDao;

    private MusicItem musicItem;

    @Inject
    public SongBottomSheetPresenter(@Nonnull MusicFavoritesDao favoritesDao,
                                    MusicItem musicItem) {

        this.favoritesDao = favoritesDao;
        this.musicItem = musicItem;
        // replay(1).refCount() keeps one subscription to the DAO stream while any of the success,
        // error or progress streams is subscribed, and hands the latest response to a stream that
        // subscribes later.
        this.favoritesResponse = favoritesDao.getAddedToFavoriteObservable()
                .replay(1)
                .refCount();

        // A tap carries no data, so the request is rebuilt from musicItem on every tap; a null
        // from fromMusicItem is filtered out, and then no request reaches the DAO.
        subscription.add(addOrRemoveFavoriteSubject
                .map(ignore -> AddToFavorites.fromMusicItem(LegacyMusicItemMapperKt.toMusicItem(musicItem)))
                .filter(Functions1.isNotNull())
                .subscribe(favoritesDao.getAddToFavoriteObserver()));
    }

    @Nonnull
    Observable<Boolean> successAddOrRemoveFavorites() {
        return favoritesResponse
                .compose(ResponseOrError.onlySuccess())
                .map(Pair::component2);
    }

    @Nonnull
    Observable<Throwable> errorAddOrRemoveFavorites() {
        return favoritesResponse
                .compose(ResponseOrError.onlyError());
    }

    @Nonnull
    Observable<Boolean> setupFavoritesObservable() {
        return favoritesDao.isFavoriteObservable(musicItem.getMusicId());
    }

    @Nonnull
    Observable<Boolean> progressObservable() {
        // Emits true on each tap and false on each response, whether success or error; for
        // example, a tap followed by a reply gives true, then false, and a subscriber arriving
        // after a reply first gets false from the replay.
        return Observable.merge(
                addOrRemoveFavoriteSubject.map(Functions1.returnTrue()),
                favoritesResponse.map(Functions1.returnFalse()));
    }

    void addOrRemoveFavorites() {
        addOrRemoveFavoriteSubject.onNext(new Object());
    }

    /**
     * After this, taps still reach progressObservable, but they no longer produce requests.
     */
    void unsubscribe() {
        subscription.unsubscribe();
    }
}
