/*
 * Holds one playlist item and one playlist id fixed at construction and hands both out unchanged
 * as the PlaylistItem and long bindings. The package-private constructor means only code in this
 * package can create it.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.Provides;

@dagger.Module
public class SoundEffectActivityModule {
    private final PlaylistItem playlistSong;
    private final long playlistId;

    SoundEffectActivityModule(PlaylistItem playlistSong, long playlistId) {
        this.playlistSong = playlistSong;
        this.playlistId = playlistId;
    }

    @Provides
    PlaylistItem providePlaylistSongs() {
        return playlistSong;
    }

    @Provides
    long providePlaylistId() {
        return playlistId;
    }
}
