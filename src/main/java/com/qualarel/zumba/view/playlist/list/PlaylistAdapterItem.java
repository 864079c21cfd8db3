/*
 * Wraps one SimplePlaylist as a list row and passes user actions on that row to observers supplied
 * by whoever builds it. Selection and the "more" action send the playlist itself, while deletion
 * sends only its id. The offline-change observable is only stored here and handed out through its
 * getter. matches compares playlist ids to decide whether two items are the same row, and same
 * falls back to equals, which compares the wrapped playlists with Objects.equals.
 */
package com.qualarel.zumba.view.playlist.list;

import com.qualarel.zumba.api.model.SimplePlaylist;
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Objects;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Observer;

class PlaylistAdapterItem extends BaseNoIdAdapterItem {
    @Nonnull
    private final SimplePlaylist playlist;
    @Nonnull
    private final Observer<SimplePlaylist> playlistSelectedObserver;
    @Nonnull
    private final Observer<SimplePlaylist> moreClickObserver;
    @Nonnull
    private final Observable<Boolean> playlistOfflineChangedObservable;
    @Nonnull
    private final Observer<Long> deletePlaylistObserver;

    PlaylistAdapterItem(@Nonnull SimplePlaylist playlist,
                        @Nonnull Observer<SimplePlaylist> playlistSelectedObserver,
                        @Nonnull Observer<SimplePlaylist> moreClickObserver,
                        @Nonnull Observable<Boolean> playlistOfflineChangedObservable,
                        @Nonnull Observer<Long> deletePlaylistObserver) {
        this.playlist = playlist;
        this.playlistSelectedObserver = playlistSelectedObserver;
        this.moreClickObserver = moreClickObserver;
        this.playlistOfflineChangedObservable = playlistOfflineChangedObservable;
        this.deletePlaylistObserver = deletePlaylistObserver;
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem adapterItem) {
        // Items of any other type never match, even if they carry the same playlist.
        return adapterItem instanceof PlaylistAdapterItem
                && playlist.getId() == ((PlaylistAdapterItem)adapterItem).playlist.getId();
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem adapterItem) {
        // Goes through equals, so only the playlist counts as content; the observers and the
        // offline observable are ignored.
        return adapterItem.equals(this);
    }

    void onPlaylistSelected() {
        playlistSelectedObserver.onNext(playlist);
    }

    void deletePlaylist() {
        // Only the id is sent, unlike the select and "more" actions, which send the whole
        // playlist.
        deletePlaylistObserver.onNext(playlist.getId());
    }

    void onMoreCLicked() {
        moreClickObserver.onNext(playlist);
    }

    @Nonnull
    public SimplePlaylist getPlaylist() {
        return playlist;
    }

    @Nonnull
    Observable<Boolean> getPlaylistOfflineChangedObservable() {
        return playlistOfflineChangedObservable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof PlaylistAdapterItem)) return false;
        PlaylistAdapterItem other = (PlaylistAdapterItem)obj;
        return Objects.equals(playlist, other.playlist);
    }

    @Override
    public int hashCode() {
        // Hashes only the playlist, matching equals, which compares only the playlist.
        return Objects.hash(playlist);
    }
}
