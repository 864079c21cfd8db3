/*
 * Turns a dialog's break selection and confirmation into a saved playlist change. The view pushes
 * chosen values through selectedBreak and taps through confirmBreak. Each confirmation is paired
 * with the latest selection and then either signals that nothing was picked, or rewrites the
 * song's options and saves the playlist through the DAO, reporting success or error. Adapter items
 * are rebuilt whenever the selection changes, and the buttons are disabled on a valid confirmation
 * and re-enabled when the load fails or the save returns.
 */
package com.qualarel.zumba.view.playlist.addbreak;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.PlaylistSongOption;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.audio.model.Playlist;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.audio.model.PlaylistItemKtKt;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem;
import com.qualarel.zumba.view.playlist.Break;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class AddBreakDialogPresenter {

    /**
     * Emits one event per confirmBreak call; as a PublishSubject it drops taps made while nothing
     * is subscribed.
     */
    @Nonnull
    private final PublishSubject<Object> confirmationSubject = PublishSubject.create();
    /**
     * Holds the last chosen break so late subscribers still see it; it is also handed to every
     * BreakAdapterItem.
     */
    @Nonnull
    private final BehaviorSubject<Integer> selectedBreakSubject = BehaviorSubject.create();

    @Nonnull
    private final Analytics analytics;
    @Nonnull
    private final Scheduler uiScheduler;
    @Nonnull
    private final Observable<Integer> confirmedBreakObservable;
    @Nonnull
    private final Observable<Integer> breakNotSelectedObservable;
    @Nonnull
    private final Observable<ResponseOrError<Playlist>> playlistToUpdateObservable;
    @Nonnull
    private final Observable<ResponseOrError<PlaylistWithSongs>> addBreakUpdateObservable;
    @Nonnull
    private final Observable<Throwable> playlistErrorObservable;
    @Nonnull
    private final Observable<ImmutableList<BaseAdapterItem>> adapterItems;

    @Inject
    AddBreakDialogPresenter(@Nonnull PlaylistsDao playlistDao,
                            @Named("playlistIdSubject") long playlistId,
                            @Named("add_break_playlist_item") PlaylistItem playlistItem,
                            @Nonnull final Analytics analytics,
                            @Nonnull @UiScheduler final Scheduler uiScheduler) {
        this.analytics = analytics;
        this.uiScheduler = uiScheduler;

        // withLatestFrom drops confirmations until its other source has emitted, so
        // startWith(INIT) makes a tap before any selection yield INIT instead of vanishing.
        final Observable<Integer> confirmationWithInitialBreakValueObservable =
                confirmationSubject
                        .withLatestFrom(selectedBreakSubject.startWith(Break.INIT.getValue()),
                                Functions2.secondParam());

        // Confirmations that carry a real choice; these drive the save, the error stream and the
        // button state.
        this.confirmedBreakObservable = confirmationWithInitialBreakValueObservable
                .filter(i -> i != Break.INIT.getValue());

        // Confirmations made with no selection yet, exposed through breakNotSelectedObservable.
        this.breakNotSelectedObservable = confirmationWithInitialBreakValueObservable
                .filter(i -> i == Break.INIT.getValue());

        // Only the current playlist is read; replay(1).refCount() lets overlapping subscribers,
        // such as the save and error chains of one confirmation, share a single DAO read, and a
        // later subscription after all have left reads again.
        this.playlistToUpdateObservable = playlistDao.getPlaylistObservable(playlistId)
                .take(1) // we need only current playlist - take first playlist
                .replay(1)
                .refCount();

        // The song's current break value, or null when it has no break option.
        final Observable<Integer> initialBreakObservable = Observable.just(playlistItem)
                .map(playlistItem1 -> {
                    final PlaylistSongOption breakOption =
                            PlaylistItemKtKt.getBreakOption(playlistItem1);
                    return breakOption != null ? breakOption.getBreakValue() : null;
                })
                .replay(1).refCount();

        // For each valid confirmation, the pair (new value, initial value) is applied to the first
        // successfully loaded playlist, and the result is saved; switchMap cancels an unfinished
        // save when another confirmation arrives, and the replayed save result serves
        // successObservable, errorObservable and enableButtonsObservable together.
        this.addBreakUpdateObservable = confirmedBreakObservable
                .withLatestFrom(initialBreakObservable, Functions2.bothParams())
                .switchMap(params -> playlistToUpdateObservable
                        .compose(ResponseOrError.onlySuccess())
                        .map(playlist -> {
                            final Integer newBreakValue = params.param1();
                            final Integer initialBreakValue = params.param2();
                            final List<PlaylistSongOption> playlistSongOptions = new ArrayList<>();

                            // Every existing break option is removed while all other options are
                            // kept, so at most one break option remains.
                            if (playlistItem.getOptions() != null) {
                                for (PlaylistSongOption option : playlistItem.getOptions()) {
                                    if (!option.isBreak()) {
                                        playlistSongOptions.add(option);
                                    }
                                }
                            }

                            // Choosing the song's current break again acts as removal: with
                            // initial 5 and choice 5 no break option is added, while with initial
                            // null and choice 3 an option with value "3" is added.
                            if (!newBreakValue.equals(initialBreakValue)) {
                                sendOptionChosenToAnalytics(newBreakValue);
                                playlistSongOptions.add(
                                        new PlaylistSongOption("Break", 0,
                                                String.valueOf(newBreakValue)));
                            } else {
                                sendOptionRemovedToAnalytics();
                            }
                            // An empty option list is stored as null rather than as an empty list.
                            return playlist.updatePlaylistSong(playlistItem,
                                    PlaylistItem.withUpdatedOptions(playlistItem,
                                            playlistSongOptions.isEmpty() ? null
                                                    : playlistSongOptions));
                        })
                )
                .switchMap(playlist -> playlistDao.updatePlaylistObservable(
                        playlist.getId(), playlist))
                .replay(1).refCount();

        // The five offered break lengths, in this display order.
        final Observable<ArrayList<Integer>> breakValuesObservable = Observable
                .just(Lists.newArrayList(
                        Break.ONE_SEC.getValue(),
                        Break.THREE_SEC.getValue(),
                        Break.FIVE_SEC.getValue(),
                        Break.TEN_SEC.getValue(),
                        Break.FIFTEEN_SEC.getValue()))
                .replay(1)
                .refCount();

        // The selection starts as null so a list appears before any choice; a FakeAdapterItem at
        // each end puts the five break rows at positions 1 to 5 of 7.
        this.adapterItems = Observable.combineLatest(
                breakValuesObservable, selectedBreakSubject.startWith((Integer) null),
                initialBreakObservable,
                (breakValues, selectedBreak, initialBreak) -> {

                    final ImmutableList.Builder<BaseAdapterItem> builder = ImmutableList.builder();

                    builder.add(new FakeAdapterItem());
                    for (final Integer breakValue : breakValues) {
                        builder.add(new BreakAdapterItem(
                                selectedBreakSubject,
                                breakValue,
                                selectedBreak != null && selectedBreak.equals(breakValue),
                                initialBreak != null && initialBreak.equals(breakValue)));
                    }
                    builder.add(new FakeAdapterItem());

                    return builder.build();
                });

        // Per valid confirmation, only a failure to load the playlist; save failures come from
        // addBreakUpdateObservable.
        this.playlistErrorObservable = confirmedBreakObservable
                .switchMap(__ -> playlistToUpdateObservable
                        .compose(ResponseOrError.onlyError())
                );
    }

    private void sendOptionRemovedToAnalytics() {
        analytics.sendOnBreakRemoved();
    }

    private void sendOptionChosenToAnalytics(Integer newBreakValue) {
        // The integer value is mapped back to its Break constant for the analytics event.
        final Break breakType = Break.fromInteger(newBreakValue);
        analytics.sendOnAddBreakPopup(breakType);
    }

    @Nonnull
    public Observable<ImmutableList<BaseAdapterItem>> getAdapterItems() {
        return adapterItems;
    }

    @Nonnull
    Observable<Object> breakNotSelectedObservable() {
        return breakNotSelectedObservable.map(Functions1.toObject());
    }

    @Nonnull
    Observable<PlaylistWithSongs> successObservable() {
        return addBreakUpdateObservable.compose(ResponseOrError.onlySuccess());
    }

    @Nonnull
    Observable<Boolean> enableButtonsObservable() {
        // False on each valid confirmation, true once the load fails or the save returns, whether
        // it succeeded or failed.
        return Observable.merge(
                confirmedBreakObservable.map(Functions1.returnFalse()),
                playlistErrorObservable.map(Functions1.returnTrue()),
                addBreakUpdateObservable.map(Functions1.returnTrue())
        );
    }

    @Nonnull
    Observable<Object> animateScrolling() {
        // Fires once, 600 ms after the first list of items, and delivers on the UI scheduler.
        return adapterItems.take(1)
                .delay(600, TimeUnit.MILLISECONDS)
                .observeOn(uiScheduler)
                .map(Functions1.toObject());
    }

    @Nonnull
    public Observable<Throwable> errorObservable() {
        // Load failures and save failures share one stream.
        return Observable.merge(playlistErrorObservable,
                addBreakUpdateObservable.compose(ResponseOrError.onlyError()));
    }

    /**
     * Updates the selection; this alone triggers no save.
     */
    void selectedBreak(int selectedBreak) {
        selectedBreakSubject.onNext(selectedBreak);
    }

    /**
     * Triggers the pairing with the latest selection set up at the top of the constructor.
     */
    void confirmBreak() {
        confirmationSubject.onNext(new Object());
    }
}
