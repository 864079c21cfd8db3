/*
 * Turns duplicate-button clicks into clone requests for one playlist and exposes the outcome as
 * three streams: cloned playlists, errors and a busy flag. Each click switches to a new clone call
 * for the same playlist id. The latest response is replayed to subscribers that arrive late.
 */
package com.qualarel.zumba.view.playlist.zin;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.dao.PlaylistsDao;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZinPlaylistBottomSheetPresenter {
    private final Observable<ResponseOrError<PlaylistWithSongs>> clonePlaylistResponse;

    private Observable<Void> clickObservable;

    @Inject
    ZinPlaylistBottomSheetPresenter(@Named("DuplicateClick") Observable<Void> clickObservable,
                                    BasicPlaylistInfo playlist,
                                    PlaylistsDao playlistsDao) {
        // share lets the clone chain and progressObservable use one upstream subscription to the
        // click source.
        this.clickObservable = clickObservable.share();

        // switchMap drops an unfinished clone when a new click arrives. replay(1).refCount() keeps
        // one upstream subscription while any of the three streams is subscribed and gives the
        // latest response to each new subscriber.
        clonePlaylistResponse = this.clickObservable
                .switchMap(unused ->
                        playlistsDao.cloneZinPlaylistObservable(playlist.getId()))
                .replay(1)
                .refCount();

    }

    Observable<PlaylistWithSongs> successObservable() {
        return clonePlaylistResponse.compose(ResponseOrError.onlySuccess());
    }

    Observable<Throwable> errorObservable() {
        return clonePlaylistResponse.compose(ResponseOrError.onlyError());
    }

    /**
     * Emits true on each click and false on each response. Two quick clicks yield true, true,
     * false, because switchMap lets only the second clone answer.
     */
    Observable<Boolean> progressObservable() {
        return Observable.merge(
                clickObservable.map(Functions1.returnTrue()),
                clonePlaylistResponse.map(Functions1.returnFalse()));
    }
}
