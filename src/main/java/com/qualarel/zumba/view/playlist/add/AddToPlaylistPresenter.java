/*
 * Turns the user's choices on the add-to-playlist screen into streams for the view. Selecting a
 * row pushes a playlist into addToPlaylistSubject; that playlist is loaded once, the track being
 * added is appended, and the result is written back through the DAO. The items, success, error and
 * progress streams all derive from that write chain and from the DAO's playlist list.
 * replay(1).refCount() lets subscribers share one upstream subscription while any are attached.
 */
package com.qualarel.zumba.view.playlist.add;

import androidx.annotation.VisibleForTesting;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.api.model.SimplePlaylist;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.google.common.collect.ImmutableList;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AddToPlaylistPresenter {

    /**
     * Receives selections from every PlaylistAdapterItem. It is package-visible under
     * VisibleForTesting so a test can push a playlist in directly.
     */
    @VisibleForTesting
    final PublishSubject<SimplePlaylist> addToPlaylistSubject = PublishSubject.create();
    /**
     * Receives null values from CreatePlaylistAdapterItem and is exposed only through
     * getCreatePlaylistObservable.
     */
    private final PublishSubject<Object> createPlaylistSubject = PublishSubject.create();


    private final Observable<Object> successfullyAddedObservable;
    private final Observable<Throwable> errorObservable;
    private final Observable<Boolean> progressObservable;
    private final Observable<ImmutableList<BaseAdapterItem>> itemsObservable;

    private Analytics analytics;

    @Inject
    AddToPlaylistPresenter(@Nonnull PlaylistsDao playlistDao,
                           Analytics analytics,
                           @Nonnull MusicItem musicToAdd) {
        this.analytics = analytics;
        // The items, error and progress streams all subscribe to this, and replay(1) hands a late
        // subscriber the latest list instead of waiting for the DAO.
        final Observable<ResponseOrError<List<SimplePlaylist>>> playlistSubject = playlistDao.getPlaylistsObservable()
                .replay(1)
                .refCount();

        this.itemsObservable = playlistSubject
                .compose(ResponseOrError.onlySuccess())
                .map(list -> {
                    final ImmutableList.Builder<BaseAdapterItem> builder = new ImmutableList.Builder<>();
                    // The create-playlist row always comes first, so an empty playlist list still
                    // yields a one-row list.
                    builder.add(new CreatePlaylistAdapterItem(createPlaylistSubject));

                    for (SimplePlaylist playlistItem : list) {
                        builder.add(new PlaylistAdapterItem(playlistItem, addToPlaylistSubject));
                    }
                    return builder.build();
                });

        final Observable<ResponseOrError<PlaylistWithSongs>> songsObservable = addToPlaylistSubject
                .map(SimplePlaylist::getId)
                .switchMap((id) -> playlistDao.getPlaylistObservable(id)
                        .take(1)
                        .compose(ResponseOrError.onlySuccess()))
                .map(playlist -> {
                    // A null song list is treated as empty. For example, songs [a, b] become [a,
                    // b, new], and a fresh playlist becomes [new]. The track is appended even if
                    // the playlist already holds it.
                    final List<PlaylistItem> songs = playlist.getSongs() == null ? new ArrayList<>() : playlist.getSongs();
                    final List<PlaylistItem> items = new ArrayList<>(songs);
                    items.add(PlaylistItem.newPlaylistItem(com.meldetor.shared.interfaces.LegacyMusicItemMapperKt.toMusicItem(musicToAdd)));
                    return playlist.withUpdatedSongs(items);
                })
                .replay(1)
                .refCount()
                .filter(Functions1.isNotNull())
                .switchMap((playlist) -> playlistDao.updatePlaylistObservable(playlist.getId(), playlist))
                .replay(1)
                .refCount();

        this.successfullyAddedObservable = songsObservable
                .compose(ResponseOrError.onlySuccess())
                .doOnNext((songs) -> analytics.sendOnSelectionPlaylistToAddSong(false))
                .map(Functions1.toObject());

        this.errorObservable = Observable.merge(
                playlistSubject.compose(ResponseOrError.onlyError()),
                songsObservable.compose(ResponseOrError.onlyError())
        );

        // startWith(true) shows progress until the first list result arrives. A selection sets it
        // back to true, and any list result or write result, success or error, sets it to false.
        this.progressObservable = Observable.merge(
                addToPlaylistSubject.map(Functions1.returnTrue()),
                playlistSubject.map(Functions1.returnFalse()),
                songsObservable.map(Functions1.returnFalse())
        ).startWith(true);
    }

    @Nonnull
    Observable<Object> getSuccessfullyAddedObservable() {
        return successfullyAddedObservable;
    }

    @Nonnull
    Observable<Throwable> getErrorObservable() {
        return errorObservable;
    }

    @Nonnull
    Observable<Boolean> getProgressObservable() {
        return progressObservable;
    }

    @Nonnull
    Observable<ImmutableList<BaseAdapterItem>> getItemsObservable() {
        return itemsObservable;
    }

    @Nonnull
    Observable<Object> getCreatePlaylistObservable() {
        // doOnNext is attached on every call, so each subscriber to a returned stream sends its
        // own analytics event per click.
        return createPlaylistSubject.doOnNext(o -> {
            analytics.sendOnSelectionPlaylistToAddSong(true);
        });
    }
}
