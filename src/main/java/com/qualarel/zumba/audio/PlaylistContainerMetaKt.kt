/*
 * Converts a Playlist into container metadata, turning its id into a string; the type keeps its
 * default.
 */
@file:JvmName("PlaylistContainerMetaKt")

package com.qualarel.zumba.audio

import com.qualarel.zumba.audio.model.Playlist

fun Playlist.toContainerMeta(): PlaylistContainerMeta {
    return PlaylistContainerMeta(this.id.toString(), this.name, this.image, this.isUserPlaylist)
}
