/*
 * A list row for one existing playlist. Selecting it pushes that playlist into the observer
 * supplied by the presenter, which starts loading it, appending the track and saving it.
 */
package com.qualarel.zumba.view.playlist.add;

import com.qualarel.zumba.api.model.SimplePlaylist;
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.google.common.base.Objects;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

import rx.Observer;

class PlaylistAdapterItem extends BaseNoIdAdapterItem {

    @Nonnull
    private final SimplePlaylist playlist;
    @Nonnull
    private final Observer<SimplePlaylist> playlistSelectedObserver;

    PlaylistAdapterItem(@Nonnull SimplePlaylist simplePlaylist, @Nonnull Observer<SimplePlaylist> playlistSelectedObserver) {
        this.playlist = simplePlaylist;
        this.playlistSelectedObserver = playlistSelectedObserver;
    }

    /**
     * Rows whose playlists have equal ids match even when other playlist fields differ, so an
     * adapter can treat them as one row and use same to decide whether its content changed.
     */
    @Override
    public boolean matches(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem instanceof PlaylistAdapterItem
                && playlist.getId() == ((PlaylistAdapterItem) baseAdapterItem).playlist.getId();
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem baseAdapterItem) {
        return baseAdapterItem.equals(this);
    }

    /**
     * Each call emits again, so repeated taps push the same playlist several times. Because the
     * presenter uses switchMap, only the latest selection's write is followed.
     */
    public void onPlaylistSelected() {
        playlistSelectedObserver.onNext(playlist);
    }

    @Nonnull
    public SimplePlaylist getPlaylist() {
        return playlist;
    }

    /**
     * Both the playlist value and the observer must be equal, so rows built for different
     * presenters never compare equal, even for the same playlist.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaylistAdapterItem)) return false;
        PlaylistAdapterItem that = (PlaylistAdapterItem) o;
        return Objects.equal(playlist, that.playlist) &&
                Objects.equal(playlistSelectedObserver, that.playlistSelectedObserver);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(playlist, playlistSelectedObserver);
    }
}
