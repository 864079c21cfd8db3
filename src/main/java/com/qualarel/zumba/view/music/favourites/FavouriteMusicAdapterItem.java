/*
 * A list row for a favourite track. It builds on BaseTrackAdapterItem, adding an options action
 * and a swipe action that each push an event to an observer supplied by the caller. It also
 * defines identity for list diffing: matches treats two rows as the same entry when their music
 * IDs are equal, and same requires full equality, including both observers.
 */
package com.qualarel.zumba.view.music.favourites;

import com.meldetor.shared.interfaces.LegacyMusicItemMapperKt;
import androidx.annotation.NonNull;

import qualarel.com.zumbacommons.audio.model.AudioTrack;

import com.qualarel.zumba.api.model.AddToFavorites;
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import kotlin.Pair;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class FavouriteMusicAdapterItem extends BaseTrackAdapterItem {

	/**
	 * Receives this row's music item when showOptions is called.
	 */
	@Nonnull
	private final Observer<MusicItem> showMusicOptionsObserver;
	/**
	 * Receives a favourite toggle request on each swipe.
	 */
	@Nonnull
	private final Observer<AddToFavorites> addOrRemoveFavouriteObserver;

    /**
     * The favourite sink is accepted as a PublishSubject but kept only as an Observer, so this
     * item can only push into it. Every other argument except showMusicOptionsObserver goes to the
     * base class.
     */
    public FavouriteMusicAdapterItem(@NonNull MusicItem music, @Nonnull Observer<MusicItem> musicClickedObserver, @Nonnull Observer<MusicItem> showMusicOptionsObserver, @Nonnull Observable<Boolean> selectedObservable, @Nonnull Observable<String> titleObservable, @Nonnull PublishSubject<AddToFavorites> addOrRemoveFavouriteObserver, Observable<Pair<Float, String>> bpmObservable, @Nonnull Observable<Map<String, Float>> volumesObservable, @Nonnull Observable<AudioTrack> currentTrackObservable, @Nonnull Observable<Boolean> playingObservable) {

        super(music, musicClickedObserver, selectedObservable, titleObservable, bpmObservable, volumesObservable, currentTrackObservable, playingObservable);
        this.showMusicOptionsObserver = showMusicOptionsObserver;
		this.addOrRemoveFavouriteObserver = addOrRemoveFavouriteObserver;
    }

    /**
     * Emits this row's own music item, taken from the inherited field rather than from any
     * argument.
     */
    public void showOptions() {
	    showMusicOptionsObserver.onNext(music);
    }

	@Override
	public void swipeAction(MusicItem music) {
		// Uses the music item passed in, not this row's field, and converts it with toMusicItem
		// before building an AddToFavorites. Whether that means adding or removing is not decided
		// here.
		addOrRemoveFavouriteObserver.onNext(AddToFavorites.fromMusicItem(LegacyMusicItemMapperKt.toMusicItem(music)));
	}


	@Override
	public boolean matches(@Nonnull BaseAdapterItem item) {
		// Only music IDs are compared, so a row whose title, selection or playing state changed
		// still matches. getMusicId on this row must be non-null, otherwise equals is called on
		// null.
		return item instanceof FavouriteMusicAdapterItem && music.getMusicId().equals(((FavouriteMusicAdapterItem) item).music.getMusicId());
	}

	@Override
	public boolean same(@Nonnull BaseAdapterItem item) {
		// Delegates to equals, so a row whose base content or observers changed is reported as
		// different and gets rebound.
		return this.equals(item);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FavouriteMusicAdapterItem)) return false;
		// Base class state must also be equal; only then are this class's two observers compared.
		if (!super.equals(o)) return false;
		FavouriteMusicAdapterItem that = (FavouriteMusicAdapterItem) o;
		return Objects.equals(showMusicOptionsObserver, that.showMusicOptionsObserver) &&
				Objects.equals(addOrRemoveFavouriteObserver, that.addOrRemoveFavouriteObserver);
	}

	@Override
	public int hashCode() {
		// Combines the base hash with both observers, using the same fields as equals, so equal
		// items hash alike.
		return Objects.hash(super.hashCode(), showMusicOptionsObserver, addOrRemoveFavouriteObserver);
	}
}
