/*
 * Holds the data for the header row of the playlist details screen: the playlist, its track list,
 * which may be null, and an observer that receives changes to the offline switch. Equality and
 * hashing use only the playlist and the track list, so the adapter treats two headers as the same
 * content whenever those match, whichever observer they carry.
 */
package com.qualarel.zumba.view.playlist.details;

import com.qualarel.zumba.audio.model.Playlist;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import rx.Observer;

/**
 * Header for playlist details screen
 */
public class PlaylistHeaderAdapterItem extends BaseNoIdAdapterItem {

    @Nonnull
    private final Playlist playlist;
    @Nullable
    private final List<PlaylistItem> musicList;
    /**
     * Left out of equals and hashCode, so replacing only the observer does not make the adapter
     * see a change.
     */
    private final Observer<Boolean> offlineSwitchObserver;

    public PlaylistHeaderAdapterItem(@Nonnull Playlist playlist,
                                     @Nullable List<PlaylistItem> musicList,
                                     Observer<Boolean> offlineSwitchObserver) {
        this.playlist = playlist;
        this.musicList = musicList;
        this.offlineSwitchObserver = offlineSwitchObserver;
    }

    @Nonnull
    public Playlist getPlaylist() {
        return playlist;
    }

    @Nullable
    public List<PlaylistItem> getMusicList() {
        return musicList;
    }

    /**
     * Passes the switch state straight to the observer, which therefore must not be null.
     */
    public void offlineChanged(boolean isEnabled) {
        offlineSwitchObserver.onNext(isEnabled);
    }

    /**
     * Any two headers match, so the list keeps a single header slot that is updated in place
     * rather than removed and inserted again.
     */
    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        return item instanceof PlaylistHeaderAdapterItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        // Reuses equals for content sameness: a different playlist or track list counts as a
        // change, while two null track lists count as equal through Objects.equals.
        return equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaylistHeaderAdapterItem)) return false;
        PlaylistHeaderAdapterItem item = (PlaylistHeaderAdapterItem) o;
        return Objects.equals(playlist, item.playlist) &&
                Objects.equals(musicList, item.musicList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playlist, musicList);
    }
}
