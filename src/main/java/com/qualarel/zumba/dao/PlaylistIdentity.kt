/*
 * Widens a Playlist to PlaylistData by returning it unchanged, as a mapping function.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.audio.model.Playlist
import app.downloadable.PlaylistModel as PlaylistData

object PlaylistIdentity : Function1<Playlist, PlaylistData> {
    override fun invoke(p1: Playlist): PlaylistData {
        return p1
    }

}
