/*
 * A list row for one music item on the add-songs screen. It passes the shared track streams to
 * BaseTrackAdapterItem: click, enabled state, duration, download and playback progress, audio
 * track and loading. It keeps three extras of its own: an observer for add or remove events, an
 * is-added stream and a section tag. The list compares rows through equals, which checks the base
 * fields first and then these three references.
 */
package com.qualarel.zumba.view.addsongs;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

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

/**
 * Marked so that, outside tests, the class counts as package-private even though it is declared
 * public.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public class AddSongAdapterItem extends BaseTrackAdapterItem {

    /**
     * Receives the row's music item each time onSongAddedOrRemoved runs.
     */
    @Nonnull
    private final Observer<MusicItem> trackAddedOrRemovedObserver;
    /**
     * Handed out unchanged by getIsAddedObservable; this class never subscribes to it.
     */
    @Nonnull
    private final Observable<Boolean> isAddedObservable;

    /**
     * Returned by getSectionInfo and part of equality, so two rows whose SectionInfo values differ
     * never compare equal.
     */
    @NonNull
    private final SectionInfo sectionInfo;

    AddSongAdapterItem(@NonNull MusicItem music,
                       @Nonnull Observer<MusicItem> clickObserver,
                       @Nonnull Observable<Boolean> isEnableObservable,
                       @Nonnull Observable<String> durationObservable,
                       @Nonnull Observer<MusicItem> trackAddedOrRemovedObserver,
                       @Nonnull Observable<Boolean> isAddedObservable,
                       @NonNull SectionInfo sectionInfo,
                       @Nonnull Observable<Pair<Float, String>> downloadProgressObservable,
                       @Nonnull Observable<Map<String, Float>> playbackTimeProgressObservable,
                       @Nonnull Observable<AudioTrack> audioTrackObservable,
                       @Nonnull Observable<Boolean> isLoadingObservable) {
        // Eight of the eleven arguments go to the base class; the three extras sit between
        // duration and download progress in this parameter list but are stored below.
        super(music,
                clickObserver,
                isEnableObservable,
                durationObservable,
                downloadProgressObservable,
                playbackTimeProgressObservable,
                audioTrackObservable,
                isLoadingObservable);

        this.trackAddedOrRemovedObserver = trackAddedOrRemovedObserver;
        this.isAddedObservable = isAddedObservable;
        this.sectionInfo = sectionInfo;
    }

    @NonNull
    public SectionInfo getSectionInfo() {
        return sectionInfo;
    }

    /**
     * Swiping does nothing on this row.
     */
    @Override
    public void swipeAction(MusicItem music) {
    }

    @VisibleForTesting
    public void onSongAddedOrRemoved() {
        // Emits the inherited music item; the event itself does not say whether it was an add or a
        // remove.
        trackAddedOrRemovedObserver.onNext(music);
    }

    @Nonnull
    Observable<Boolean> getIsAddedObservable() {
        return isAddedObservable;
    }

    /**
     * Uses full equality, so two rows count as the same item only when every compared field
     * matches, the observer and observable references included.
     */
    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        return equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // instanceof admits subclasses and rejects null.
        if (!(o instanceof AddSongAdapterItem)) return false;
        // Base fields are checked first, so rows that differ in music or shared streams return
        // false before the extras are compared.
        if (!super.equals(o)) return false;

        AddSongAdapterItem that = (AddSongAdapterItem) o;

        // Observers and observables compare by their own equals; for types that keep Object's
        // identity equality, two rows built with separate streams are unequal.
        return Objects.equals(trackAddedOrRemovedObserver, that.trackAddedOrRemovedObserver) &&
                Objects.equals(isAddedObservable, that.isAddedObservable) &&
                Objects.equals(sectionInfo, that.sectionInfo);

    }

    @Override
    public int hashCode() {
        // Mixes in super.hashCode so the hash stays consistent with equals, which also checks the
        // base fields.
        return Objects.hash(super.hashCode(), trackAddedOrRemovedObserver, isAddedObservable, sectionInfo);
    }
}
