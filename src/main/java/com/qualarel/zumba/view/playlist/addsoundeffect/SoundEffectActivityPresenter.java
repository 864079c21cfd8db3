/*
 * Runs the sound-effect editing screen for one playlist item using RxJava 1 streams that the
 * constructor wires but that start only on subscription. The view pushes a list of effect pointers
 * through applyEffects. For each list, the playlist is loaded once and the item's options are
 * rebuilt, keeping the non-effect options and replacing the effect ones with one option per
 * pointer; added and removed effects are reported to analytics and the playlist is saved through
 * the dao. The progress, success and error streams all derive from the same shared load and save.
 * Separate streams give the view the initial effect markers, the waveform URL and song-ready
 * events, each delivered on uiScheduler.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.UiScheduler;
import com.qualarel.rx.functions.Functions1;
import com.qualarel.rx.functions.Functions2;
import com.qualarel.rx.functions.ThreeParams;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ApiSoundEffect;
import com.qualarel.zumba.api.model.PlaylistSongOption;
import com.qualarel.zumba.api.model.PlaylistWithSongs;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.Playlist;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.meldetor.shared.interfaces.MusicItem;
import com.qualarel.zumba.widget.soundeffect.Pointer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.BehaviorSubject;

public class SoundEffectActivityPresenter {

    /**
     * A BehaviorSubject keeps the latest pointer list, so a new subscriber receives it at once; if
     * all subscribers of the shared save stream leave and a new one arrives, the save runs again
     * for that latest list.
     */
    private final BehaviorSubject<List<Pointer>> appliedEffects = BehaviorSubject.create();
    /**
     * Holds the most recent index sent by the view; onNextTimeSongReadyObservable reads only its
     * current or next value.
     */
    private final BehaviorSubject<Integer> lastActiveEffectIndex = BehaviorSubject.create();
    private AudioSession audioSession;
    private SoundEffectsDao soundEffectsDao;
    private final PlaylistItem playlistItem;
    private final Analytics analytics;
    private final Scheduler uiScheduler;

    /**
     * These five streams are built once in the constructor and shared by the public methods, which
     * only add operators such as filtering and observeOn.
     */
    private final Observable<ResponseOrError<Playlist>> playlistToUpdateObservable;
    private final Observable<Throwable> playlistErrorObservable;
    private final Observable<List<ThreeParams<String, Integer, String>>> setupViewObservable;
    private final Observable<ResponseOrError<PlaylistWithSongs>> updatePlaylistObservable;
    private final Observable<String> waveformUrl;

    @Inject
    public SoundEffectActivityPresenter(PlaylistsDao playlistDao,
                                        AudioSession audioSession,
                                        SoundEffectsDao soundEffectsDao,
                                        PlaylistItem playlistItem,
                                        Analytics analytics,
                                        long playlistId,
                                        @UiScheduler Scheduler uiScheduler,
                                        MusicWaveformUrlDaos musicWaveformUrlDaos) {

        this.audioSession = audioSession;
        this.soundEffectsDao = soundEffectsDao;
        this.playlistItem = playlistItem;
        this.analytics = analytics;
        this.uiScheduler = uiScheduler;

        // fromCallable defers using the id until subscription, and take(1) keeps only the dao's
        // first emission. replay(1).refCount() shares that single load between the error and
        // update streams and replays it to late subscribers; once every subscriber has left, the
        // next subscription loads again.
        playlistToUpdateObservable = Observable.fromCallable(() -> playlistId)
                .switchMap(id -> playlistDao.getPlaylistObservable(id).take(1))
                .replay(1)
                .refCount();

        // For each applied list, re-emits only a failed playlist load as a Throwable; switchMap
        // drops the inner subscription of the previous list.
        playlistErrorObservable = appliedEffects.switchMap(pointers -> playlistToUpdateObservable
                .compose(ResponseOrError.onlyError())
        );

        // Builds the initial markers as (effect id text, start, thumbnail URL) from the item's
        // effect options, matched against the first response of the sound-effect dao. For example,
        // an effect option with value "7" and start 1200, next to effects with ids 7 and 9, yields
        // one entry ("7", 1200, thumbnail of effect 7). Options whose value matches no effect are
        // left out, and null options give an empty list.
        setupViewObservable = Observable.fromCallable(() -> playlistItem)
                .flatMap(playlistItem1 -> soundEffectsDao.getSuccessResponse().take(1).map(apiSoundEffects -> {
                    List<PlaylistSongOption> options = playlistItem1.getOptions();
                    List<ThreeParams<String, Integer, String>> list = new ArrayList<>();

                    if (options != null) {
                        for (PlaylistSongOption option : options) {
                            if (option.isSoundEffect()) {
                                for (ApiSoundEffect soundEffect : apiSoundEffects) {
                                    if (String.valueOf(soundEffect.getId()).equals(option.getValue())) {
                                        list.add(ThreeParams.of(option.getValue(), option.getStart(), soundEffect.getThumbnailUrl()));
                                    }
                                }
                            }
                        }
                    }

                    return list;
                }));

        // withLatestFrom needs the effect list to have been emitted already when the loaded
        // playlist arrives; if it has not, that playlist value is dropped and no save happens for
        // this pointer list.
        updatePlaylistObservable = appliedEffects.switchMap(pointers -> playlistToUpdateObservable
                .compose(ResponseOrError.onlySuccess())
                .withLatestFrom(soundEffectsDao.getSuccessResponse(), Functions2.bothParams())
                .map(bothParams -> {

                    List<ApiSoundEffect> effects = bothParams.param2();

                    List<PlaylistSongOption> updatedOptions = new ArrayList<>();
                    List<PlaylistSongOption> newEffectOptions = new ArrayList<>();
                    List<PlaylistSongOption> oldEffectOptions = new ArrayList<>();

                    // Old options come from the item given at construction, not from the loaded
                    // playlist, so the previous effects are always the ones the screen opened
                    // with. Non-effect options keep their order, and old effects are kept aside
                    // only for analytics.
                    if (playlistItem.getOptions() != null) {
                        for (PlaylistSongOption option : playlistItem.getOptions()) {
                            if (!option.isSoundEffect()) {
                                updatedOptions.add(option);
                            } else {
                                oldEffectOptions.add(option);
                            }
                        }
                    }

                    // Each pointer becomes an option of type "Effect", with its time converted
                    // through intValue() as the start and its effect id as the value; the pointer
                    // order is kept.
                    for (Pointer pointer : pointers) {
                        PlaylistSongOption option = new PlaylistSongOption("Effect", pointer.getTime().intValue(), pointer.getEffectId());
                        newEffectOptions.add(option);
                    }

                    // New effect options are appended after all the non-effect options.
                    updatedOptions.addAll(newEffectOptions);

                    sendToAnalytics(effects, newEffectOptions, oldEffectOptions);

                    // An empty option list is passed as null, so an item left with no options at
                    // all gets null options rather than an empty list.
                    Playlist playlistWithUpdatedSong = bothParams.param1()
                            .updatePlaylistSong(playlistItem,
                                    PlaylistItem.withUpdatedOptions(playlistItem, updatedOptions.isEmpty() ? null : updatedOptions));

                    return playlistWithUpdatedSong;
                })
        ).switchMap(playlist -> playlistDao.updatePlaylistObservable(playlist.getId(), playlist))
                .replay(1)
                .refCount();

        // Emits only for items whose music item reports isZinSong; others complete without a URL.
        // Failed waveform responses are dropped by onlySuccess and never reach errorObservable.
        waveformUrl = Observable.just(playlistItem.getMusicItem())
                .filter(MusicItem::isZinSong)
                .switchMap(it -> musicWaveformUrlDaos.getWaveformUrl(it.getId()))
                .compose(ResponseOrError.onlySuccess())
                .replay(1)
                .refCount();
    }

    /**
     * Matches old and new effects by sound effect id. For example, old {A, B} and new {B, C}
     * report A as removed and C as applied. With two old A options and one new A, one A is
     * reported as removed, because each new option removes at most one old match.
     */
    private void sendToAnalytics(List<ApiSoundEffect> effects, List<PlaylistSongOption> newEffectOptions, List<PlaylistSongOption> oldEffectOptions) {

        // Effects present both before and after the change are neither reported as removed nor as applied
        List<PlaylistSongOption> onRemove = new ArrayList<>(oldEffectOptions);
        List<PlaylistSongOption> onApply = new ArrayList<>(newEffectOptions);

        for (PlaylistSongOption newOption : newEffectOptions) {
            for (PlaylistSongOption oldOption : oldEffectOptions) {
                if (Objects.equals(oldOption.getSoundEffectId(), newOption.getSoundEffectId())) {
                    onRemove.remove(oldOption);
                    break;
                }
            }
        }

        for (PlaylistSongOption oldOption : oldEffectOptions) {
            for (PlaylistSongOption newOption : newEffectOptions) {
                if (Objects.equals(oldOption.getSoundEffectId(), newOption.getSoundEffectId())) {
                    onApply.remove(newOption);
                    break;
                }
            }
        }

        // The break sends at most one removal event per option; an option whose id matches no
        // effect sends nothing.
        for (PlaylistSongOption option : onRemove) {
            for (ApiSoundEffect effect : effects) {
                if (Objects.equals(option.getSoundEffectId(), effect.getId())) {
                    analytics.sendOnRemoveSoundEffect(effect.getTitle());
                    break;
                }
            }
        }

        // This loop has no break, so an id that appears twice in effects sends two apply events
        // for one option.
        for (PlaylistSongOption option : onApply) {
            for (ApiSoundEffect effect : effects) {
                if (Objects.equals(option.getSoundEffectId(), effect.getId())) {
                    analytics.sendOnSaveSoundEffectAppliedWithASong(effect.getTitle(), playlistItem.getMusicItem().getName());
                }
            }
        }
    }

    /**
     * Each call starts a new load-and-save cycle for current subscribers; an empty list removes
     * every effect and keeps only the non-effect options.
     */
    public void applyEffects(List<Pointer> pointers) {
        appliedEffects.onNext(pointers);
    }

    /**
     * Emits true when a list is applied, and false on a dao error, a playlist load error, or any
     * save result, whether it succeeded or failed.
     */
    @Nonnull
    public Observable<Boolean> progressObservable() {
        return Observable.merge(
                appliedEffects.map(Functions1.returnTrue()),
                soundEffectsDao.getErrorObservable().map(Functions1.returnFalse()),
                playlistErrorObservable.map(Functions1.returnFalse()),
                updatePlaylistObservable.map(Functions1.returnFalse())
        ).observeOn(uiScheduler);
    }

    @Nonnull
    public Observable<List<ThreeParams<String, Integer, String>>> setupViewObservable() {
        return setupViewObservable;
    }

    /**
     * Emits a bare signal for each successful save; the view gets no playlist data from it.
     */
    @Nonnull
    public Observable<?> successObservable() {
        return updatePlaylistObservable
                .compose(ResponseOrError.onlySuccess())
                .map(Functions1.toObject())
                .observeOn(uiScheduler);
    }

    /**
     * Merges the three failure sources: a failed save, a failed playlist load and a failed effect
     * list.
     */
    @Nonnull
    public Observable<Throwable> errorObservable() {
        return Observable.merge(
                updatePlaylistObservable
                        .compose(ResponseOrError.onlyError()),
                playlistErrorObservable,
                soundEffectsDao.getErrorObservable()
        ).observeOn(uiScheduler);
    }

    /**
     * Exposes the audio session's track-changed-and-ready-to-play events, shared by the two public
     * song-ready streams below.
     */
    private Observable<Object> currentSongReadyToPlay() {
        return audioSession.state()
                .getPlayerEvents()
                .getTrackChangedAndReadyToPlay();

    }

    /**
     * Only the first ready event passes.
     */
    @Nonnull
    public Observable<Object> onFirstTimeSongReadyObservable() {
        return currentSongReadyToPlay()
                .take(1)
                .observeOn(uiScheduler);
    }

    /**
     * Skips the first ready event. For each later one, it emits the latest index once, and if the
     * view has not sent an index yet, it waits until one arrives.
     */
    @Nonnull
    public Observable<Integer> onNextTimeSongReadyObservable() {
        return currentSongReadyToPlay()
                .skip(1)
                .flatMap(o -> lastActiveEffectIndex.take(1))
                .observeOn(uiScheduler);
    }

    @Nonnull
    public Observable<String> getWaveformUrl() {
        return waveformUrl.observeOn(uiScheduler);
    }

    /**
     * Package-private; the view records the effect index here so later song-ready events can
     * return it.
     */
    void lastActiveEffectIndex(int lastActiveEffectIndex) {
        this.lastActiveEffectIndex.onNext(lastActiveEffectIndex);
    }
}
