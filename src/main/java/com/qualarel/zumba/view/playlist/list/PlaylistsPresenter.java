/*
 * Turns the DAO's playlist responses into the list screen's state and exposes user events from the
 * rows as streams. One shared, replayed response stream feeds the item list, the error stream and
 * a single check for the offline view, and the item list in turn drives the progress flag. Rows
 * push into the presenter's subjects, and the package getters return those subjects so the screen
 * can react to selection, creation, the more menu and delete requests. Getters ending in
 * observeOn(uiScheduler) deliver on the UI scheduler, while subject getters deliver on whatever
 * thread calls onNext.
 */
package com.qualarel.zumba.view.playlist.list;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.BothParams;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.zumba.api.model.SimplePlaylist;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.playlist.CreatePlaylistAdapterItem;
import com.google.common.collect.ImmutableList;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class PlaylistsPresenter {
    @Nonnull
    private final PublishSubject<Object> createPlaylistSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<SimplePlaylist> playlistSelectedSubject = PublishSubject.create();
    @Nonnull
    private final PublishSubject<SimplePlaylist> moreClickObserver = PublishSubject.create();
    @Nonnull
    private final PublishSubject<Long> deletePlaylistSubject = PublishSubject.create();
    @Nonnull
    private final Observable<ImmutableList<BaseAdapterItem>> itemsObservable;
    @Nonnull
    private final NetworkStatusManager networkStatusManager;
    @Nonnull
    private final Observable<Boolean> showNotAvailableOfflineViewObservable;
    @Nonnull
    private final Observable<ResponseOrError<List<SimplePlaylist>>> playlistsResponse;
    @Nonnull
    private Scheduler uiScheduler;

    @Inject
    public PlaylistsPresenter(@Nonnull PlaylistsDao playlistDao,
                              @Nonnull AppPreferences userPreferences,
                              @Nonnull final NetworkStatusManager networkStatusManager,
                              @UiScheduler @Nonnull Scheduler uiScheduler,
                              @NetworkScheduler @Nonnull Scheduler networkScheduler) {
        this.networkStatusManager = networkStatusManager;
        this.uiScheduler = uiScheduler;

        // replay(1).refCount() shares one upstream subscription while anyone is subscribed and
        // gives late subscribers the latest response; when the last one leaves, upstream is
        // dropped and the next subscriber starts it again.
        this.playlistsResponse = playlistDao.getPlaylistsObservable()
                .observeOn(networkScheduler)
                .replay(1)
                .refCount();

        // Only successful responses become items, and each one builds a fresh list: the featured
        // row, then the create row given the playlist count, then one row per playlist in DAO
        // order, so three playlists give five items. Error responses are skipped here and reach
        // the screen through getErrorObservable.
        this.itemsObservable = playlistsResponse.compose(ResponseOrError.onlySuccess())
                .concatMap(items -> {
                    ImmutableList.Builder<BaseAdapterItem> builder = new ImmutableList.Builder<>();
                    builder.add(new FeaturedPlaylistAdapterItem());
                    builder.add(new CreatePlaylistAdapterItem(items.size(), createPlaylistSubject));
                    for (SimplePlaylist item : items) {
                        // Every row shares the same three subjects, so an event names its playlist
                        // only through the value it emits.
                        builder.add(new PlaylistAdapterItem(item, playlistSelectedSubject, moreClickObserver,
                                userPreferences.getPlaylistOfflineChangedObservable(item.getId()), deletePlaylistSubject));
                    }
                    return Observable.just(builder.build());
                })
                .subscribeOn(networkScheduler)
                .replay(1)
                .refCount();

        // Checks only the first response: a success emits nothing, and a failure emits true only
        // when the error is an IOException and there is no connection at that moment, otherwise
        // false.
        this.showNotAvailableOfflineViewObservable = playlistsResponse
                .take(1)
                .filter(ResponseOrError::isError)
                .map(e -> e.error() instanceof IOException && !networkStatusManager.hasInternetConnection());
    }

    @Nonnull
    public Observable<BothParams<Long, Boolean>> showRemovePlaylistDialog() {
        // Pairs each requested id with the latest connectivity value; ids that arrive before the
        // connectivity observable has emitted anything are dropped by withLatestFrom.
        return deletePlaylistSubject.withLatestFrom(
                networkStatusManager.hasInternetConnectionObservable(), Functions2.<Long, Boolean>bothParams());
    }

    @Nonnull
    public Observable<Boolean> getShowNotAvailableOfflineViewObservable() {
        return showNotAvailableOfflineViewObservable.observeOn(uiScheduler);
    }

    @Nonnull
    public Observable<ImmutableList<BaseAdapterItem>> getItemsObservable() {
        return itemsObservable.observeOn(uiScheduler);
    }

    @Nonnull
    Observable<Object> getCreatePlaylistObservable() {
        return createPlaylistSubject;
    }

    @Nonnull
    public Observable<Throwable> getErrorObservable() {
        return playlistsResponse.compose(ResponseOrError.onlyError()).observeOn(uiScheduler);
    }

    @Nonnull
    Observable<SimplePlaylist> getShowBottomSheetObservable() {
        return moreClickObserver;
    }

    @Nonnull
    public Observable<Boolean> getProgressObservable() {
        // Emits true on subscribe, then false for each item list; since error responses produce no
        // list, they emit nothing here.
        return itemsObservable
                .map(Functions1.<ImmutableList<BaseAdapterItem>>returnFalse())
                .startWith(true)
                .observeOn(uiScheduler);
    }

    @Nonnull
    Observable<SimplePlaylist> getPlaylistSelectedObservable() {
        return playlistSelectedSubject;
    }
}
