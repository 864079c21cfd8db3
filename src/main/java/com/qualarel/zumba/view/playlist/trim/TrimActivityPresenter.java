/*
 * Turns trim confirmations from the screen into a saved playlist update and exposes the outcome as
 * progress, success and error streams, plus a waveform URL. The constructor builds every stream
 * once. Each updateSongTrimming call pushes its values into a PublishSubject, and each value
 * switches into loading the playlist by id. A load error feeds the error stream. A loaded playlist
 * gets the item's options rebuilt with the new trim and is then saved through the DAO. Subscribers
 * must be attached before updateSongTrimming is called, because a PublishSubject does not replay
 * values to late subscribers.
 */
package com.qualarel.zumba.view.playlist.trim;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.ThreeParams;
import com.qualarel.zumba.api.model.PlaylistSongOption;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.audio.model.Playlist;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.meldetor.shared.interfaces.MusicItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;

public class TrimActivityPresenter {

    /**
     * Carries (trimStart, trimEnd, isTrimmed) per confirmation. A value sent while nothing is
     * subscribed is lost.
     */
    private final PublishSubject<ThreeParams<Integer, Integer, Boolean>> confirmationSubject = PublishSubject.create();

    private final Observable<ResponseOrError<Playlist>> playlistToUpdateObservable;
    private final Observable<Throwable> playlistErrorObservable;

    private final Observable<ResponseOrError<PlaylistWithSongs>> updateWithTrimObservable;
    private final Observable<String> waveformUrl;

    @Inject
    TrimActivityPresenter(@Nonnull PlaylistsDao playlistDao,
                          @Nonnull PlaylistItem playlistItem,
                          final long playlistId,
                          @Nonnull MusicWaveformUrlDaos musicWaveformUrlDaos,
                          @UiScheduler Scheduler observeOnScheduler) {

        // fromCallable defers reading the id until subscription, and take(1) keeps only the DAO's
        // first emission. replay(1).refCount shares one load among concurrent subscribers and
        // caches it while at least one stays subscribed.
        playlistToUpdateObservable = Observable.fromCallable(() -> playlistId)
                .switchMap(id -> playlistDao.getPlaylistObservable(id).take(1))
                .replay(1)
                .refCount();

        // On each confirmation, re-subscribes to the shared playlist stream and passes only its
        // error. switchMap drops the stream started by the previous confirmation.
        playlistErrorObservable = confirmationSubject.switchMap(integerIntegerSubmitTrimVideoParams ->
                playlistToUpdateObservable
                        .compose(ResponseOrError.onlyError()));

        // switchMap cancels an earlier confirmation's pending load or save when a new one arrives.
        // replay(1).refCount lets the success, progress and error streams share a single save.
        updateWithTrimObservable = confirmationSubject
                .switchMap(params -> playlistToUpdateObservable
                        .compose(ResponseOrError.onlySuccess())
                        .map(playlist -> {
                            List<PlaylistSongOption> options = new ArrayList<>();
                            int trimStart = params.<Integer>param1();
                            int trimEnd = params.<Integer>param2();
                            boolean isTrimed = params.<Boolean>param3();
                            // Keeps every option for which isTrim() is false and drops the rest,
                            // then adds a new trim option only when isTrimmed is true. Example:
                            // options [A, T] where only T is a trim, with params (2000, 8000,
                            // true), become [A, PlaylistSongOption("Trim", 2000, "8000")]; with
                            // false they become [A]. A null option list starts from empty.
                            if (playlistItem.getOptions() != null) {
                                for (PlaylistSongOption option : playlistItem.getOptions()) {
                                    if (!option.isTrim()) {
                                        options.add(option);
                                    }
                                }
                            }
                            if (isTrimed) {
                                options.add(new PlaylistSongOption("Trim", trimStart, String.valueOf(trimEnd)));
                            }
                            // Both this call and updatePlaylistSong receive the injected
                            // playlistItem, not any copy saved by an earlier confirmation.
                            PlaylistItem playlistItem1 = PlaylistItem.withUpdatedOptions(playlistItem, options);
                            return playlist.updatePlaylistSong(playlistItem, playlistItem1);
                        }))
                .switchMap(playlist -> playlistDao.updatePlaylistObservable(playlist.getId(), playlist))
                .replay(1)
                .refCount();

        // Emits only when the item isZinSong; any other item gives a stream that completes without
        // a value. Results are moved to the UI scheduler, and error responses are filtered out.
        waveformUrl = Observable.just(playlistItem.getMusicItem())
                .filter(MusicItem::isZinSong)
                .switchMap(musicItem -> musicWaveformUrlDaos.getWaveformUrl(musicItem.getId()))
                .observeOn(observeOnScheduler)
                .compose(ResponseOrError.onlySuccess())
                .replay(1)
                .refCount();
    }

    /**
     * Starts a trim update. It has no effect unless something is subscribed to a stream derived
     * from confirmationSubject.
     */
    void updateSongTrimming(int trimStart, int trimEnd, boolean istrimed){
        confirmationSubject.onNext(new ThreeParams<>(trimStart, trimEnd, istrimed));
    }

    @Nonnull
    Observable<Object> successObservable() {
        return updateWithTrimObservable
                .compose(ResponseOrError.onlySuccess())
                .map(Functions1.toObject());
    }

    @Nonnull
    Observable<Boolean> progressObservable() {
        // Emits true for each confirmation and false when the load fails or the save returns
        // either a success or an error.
        return Observable.merge(
                confirmationSubject.map(Functions1.returnTrue()),
                playlistErrorObservable.map(Functions1.returnFalse()),
                updateWithTrimObservable.map(Functions1.returnFalse())
        );
    }

    @Nonnull
    Observable<Throwable> errorObservable() {
        // Combines load errors with save errors into one stream of Throwables.
        return Observable.merge(
                playlistErrorObservable,
                updateWithTrimObservable.compose(ResponseOrError.onlyError()));
    }

    @Nonnull
    public Observable<String> getWaveformUrl(){
        return waveformUrl;
    }

}
