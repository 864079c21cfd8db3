package com.qualarel.zumba.api.model

import qualarel.com.zumbacommons.download.interfaces.MusicUrl

/**
 * The stream URL of one song of a user playlist; id is the song's music id. The download manager reads it as a
 * MusicUrl (MusicUriDaos.getPlaylistSongsUrls).
 */
data class PlaylistSongUrl(
    override val id: String,
    override val url: String
) : MusicUrl
