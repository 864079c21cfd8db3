/*
 * Represents one music track row in a list adapter and adds two user actions to what
 * BaseTrackAdapterItem already carries. One action shows the options for the track, and a swipe
 * requests adding a track to a playlist. Both push a MusicItem into an observer given at
 * construction. Equality covers the base item's state plus these two observers, and same() relies
 * on it.
 */
package com.qualarel.zumba.view.music.allsongs;

import androidx.annotation.NonNull;

import qualarel.com.zumbacommons.audio.model.AudioTrack;

import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import kotlin.Pair;

import rx.Observable;
import rx.Observer;

public class TrackAdapterItem extends BaseTrackAdapterItem {

    @Nonnull
    private final Observer<MusicItem> showMusicOptionsObserver;
    @Nonnull
    private final Observer<MusicItem> addToPlaylistObserver;

    public TrackAdapterItem(@NonNull MusicItem music,
                            @Nonnull Observer<MusicItem> clickObserver,
                            @Nonnull Observer<MusicItem> showMusicOptionsObserver,
                            @Nonnull Observable<Boolean> selectedObservable,
                            @Nonnull Observable<String> titleObservable,
                            @Nonnull Observer<MusicItem> addToPlaylistObserver,
                            Observable<Pair<Float, String>> progressObservable,
                            @Nonnull Observable<Map<String, Float>> levelsObservable,
                            @Nonnull Observable<AudioTrack> audioTrackObservable,
                            @Nonnull Observable<Boolean> favoriteObservable) {
        // The click observer and all observables go to the base class; progressObservable is the
        // only one of them without a @Nonnull annotation.
        super(music,
                clickObserver,
                selectedObservable,
                titleObservable,
                progressObservable,
                levelsObservable,
                audioTrackObservable,
                favoriteObservable);
        this.showMusicOptionsObserver = showMusicOptionsObserver;
        this.addToPlaylistObserver = addToPlaylistObserver;
    }

    public void showOptions() {
        // Emits the music item stored by the base class, the one this row was built with.
        showMusicOptionsObserver.onNext(music);
    }

    @Override
    public void swipeAction(MusicItem music) {
        // Emits the item passed in, not the stored one, because the parameter hides the inherited
        // field.
        addToPlaylistObserver.onNext(music);
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem adapterItem) {
        // Identity for list comparison is full equality, so rows for the same track built with
        // different observers count as different items.
        return this.equals(adapterItem);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than an exact class check lets subclasses compare equal when base
        // state and observers match; super.equals runs first so base-class differences stop the
        // comparison early.
        if (!(o instanceof TrackAdapterItem)) return false;
        if (!super.equals(o)) {
            return false;
        }
        final TrackAdapterItem that = (TrackAdapterItem) o;
        return Objects.equals(this.showMusicOptionsObserver, that.showMusicOptionsObserver) &&
                Objects.equals(this.addToPlaylistObserver, that.addToPlaylistObserver);
    }

    @Override
    public int hashCode() {
        // Mixes the same three parts that equals compares, so equal items always produce equal
        // hash codes.
        return Objects.hash(super.hashCode(), showMusicOptionsObserver, addToPlaylistObserver);
    }
}
