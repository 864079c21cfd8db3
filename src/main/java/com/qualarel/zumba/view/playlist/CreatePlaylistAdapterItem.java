/*
 * Header row of the playlists list, holding the playlist count and the observer that receives
 * create taps. matches treats any two headers as the same row, while same goes through equals, so
 * a new count or a different observer counts as changed content of that one row.
 */
package com.qualarel.zumba.view.playlist;

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.google.common.base.Objects;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

import rx.Observer;

/**
 * Header row of the playlists list: shows how many playlists there are and emits on createClicks
 * when tapped.
 */
public class CreatePlaylistAdapterItem extends BaseNoIdAdapterItem {

    public final int playlistsCount;
    @Nonnull
    public final Observer<Object> createClicks;

    public CreatePlaylistAdapterItem(int playlistsCount, @Nonnull Observer<Object> createClicks) {
        this.playlistsCount = playlistsCount;
        this.createClicks = createClicks;
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem baseAdapterItem) {
        // One header per list.
        return baseAdapterItem instanceof CreatePlaylistAdapterItem;
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem.equals(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreatePlaylistAdapterItem)) return false;
        CreatePlaylistAdapterItem that = (CreatePlaylistAdapterItem) o;
        // Guava's Objects.equal compares the observers with equals, so two headers are equal only
        // when both the count and the observer agree.
        return playlistsCount == that.playlistsCount && Objects.equal(createClicks, that.createClicks);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal headers always share a hash code.
        return Objects.hashCode(playlistsCount, createClicks);
    }
}
