/*
 * Holds one music track for a list adapter together with the streams a row needs to show it:
 * favourite state, favourite additions, progress paired with the playing song id, a map of local
 * BPM values, the current track and offline mode. The constructor only stores its arguments and
 * the getters hand the streams out unchanged, while onTrackSelected pushes the track into the
 * shared selection observer. matches compares items by music id, and same relies on equals, which
 * looks only at the music, the selection observer and the favourite stream. Subclasses supply
 * swipeAction.
 */
package com.qualarel.zumba.shared.adapteritems;

import androidx.annotation.NonNull;

import qualarel.com.zumbacommons.audio.model.AudioTrack;

import com.qualarel.zumba.shared.interfaces.FilterableMedia;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import kotlin.Pair;

import rx.Observable;
import rx.Observer;

public abstract class BaseTrackAdapterItem extends BaseNoIdAdapterItem implements
        MediaAdapterItem {
    @NonNull
    protected final MusicItem music;

    /**
     * Shared by the rows that report selections; onTrackSelected feeds it, and it takes part in
     * equals and hashCode.
     */
    @NonNull
    protected final Observer<MusicItem> musicSelectedObserver;

    @Nonnull
    private final Observable<Boolean> isFavoriteObservable;

    @Nonnull
    private final Observable<String> addedToFavsObservable;

    /**
     * Pairs a Float with a String song id; this class only stores and returns it, so any filtering
     * by id is left to whoever subscribes.
     */
    @Nonnull
    private final Observable<Pair<Float, String>> progressAndCurrentlyPlayingSongIdObservable;

    /**
     * Map from String keys to Float values, returned unchanged by getLocalMusicBpmsMapObservable.
     */
    @Nonnull
    private final Observable<Map<String, Float>> localMusicBpmsMapObservable;

    @Nonnull
    private final Observable<AudioTrack> currentPlayingTrackObservable;

    @Nonnull
    private final Observable<Boolean> isOfflinModeObservable;

    public BaseTrackAdapterItem(@Nonnull MusicItem music,
                                @Nonnull Observer<MusicItem> musicSelectedObserver,
                                @Nonnull Observable<Boolean> isFavoriteObservable,
                                @Nonnull Observable<String> addedToFavsObservable,
                                @Nonnull Observable<Pair<Float, String>> progressAndCurrentlyPlayingSongIdObservable,
                                @Nonnull Observable<Map<String, Float>> localMusicBpmsMapObservable,
                                @Nonnull Observable<AudioTrack> currentPlayingTrackObservable,
                                @Nonnull Observable<Boolean> isOfflinModeObservable) {

        this.music = music;
        this.musicSelectedObserver = musicSelectedObserver;
        this.isFavoriteObservable = isFavoriteObservable;
        this.addedToFavsObservable = addedToFavsObservable;
        this.progressAndCurrentlyPlayingSongIdObservable = progressAndCurrentlyPlayingSongIdObservable;
        this.localMusicBpmsMapObservable = localMusicBpmsMapObservable;
        this.currentPlayingTrackObservable = currentPlayingTrackObservable;
        this.isOfflinModeObservable = isOfflinModeObservable;
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        // Identity check for list diffing: two track items stand for the same row when their music
        // ids are equal, whatever their subclass or streams; a null music id on this item would
        // throw here.
        return item instanceof BaseTrackAdapterItem && music.getMusicId().equals(((BaseTrackAdapterItem) item).getMusic().getMusicId());
    }
    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // Content check delegates to equals, so a row counts as unchanged only when its music,
        // selection observer and favourite stream are all equal.
        return equals(item);
    }
    /**
     * Subclasses decide what a swipe on the row does with the given track.
     */
    public abstract void swipeAction(MusicItem music);

    public void onTrackSelected() {
        // Every row built with the same observer reports into that one stream.
        musicSelectedObserver.onNext(this.music);
    }

    public @NonNull
    MusicItem getMusic() {
        return music;
    }

    public @NonNull
    Observable<Map<String, Float>> getLocalMusicBpmsMapObservable() {
        return localMusicBpmsMapObservable;
    }

    @Nonnull
    public Observable<Pair<Float, String>> getProgressAndCurrentlyPlayingSongIdObservable() {
        return progressAndCurrentlyPlayingSongIdObservable;
    }

    @Nonnull
    public Observable<AudioTrack> getCurrentPlayingTrackObservable() {
        return currentPlayingTrackObservable;
    }

    @Nonnull
    public Observable<Boolean> getIsFavoriteObservable() {
        return isFavoriteObservable;
    }

    @Nonnull
    public Observable<Boolean> getIsOfflineModeObservable() {
        return isOfflinModeObservable;
    }

    @Override
    public FilterableMedia getMediaItem() {
        return this.music;
    }

    @Nonnull
    public Observable<String> getAddedToFavsObservable() {
        return addedToFavsObservable;
    }

    @Nonnull
    public Observable<Boolean> itemAccessibleObservable() {
        // Reads isAccessible once, when this method is called, and emits that single value before
        // completing.
        return Observable.just(this.music.isAccessible());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BaseTrackAdapterItem)) {
            return false;
        }

        final BaseTrackAdapterItem item = (BaseTrackAdapterItem) o;
        // Double negation: true only when all three fields are equal under Objects.equals, which
        // treats two nulls as equal; the other five streams are ignored, so items differing only
        // in them compare equal.
        return !(!Objects.equals(music, item.music) ||
                !Objects.equals(musicSelectedObserver, item.musicSelectedObserver) ||
                !Objects.equals(isFavoriteObservable, item.isFavoriteObservable));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal items' hashes equal.
        return Objects.hash(music, musicSelectedObserver, isFavoriteObservable);
    }
}
