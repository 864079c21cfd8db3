/*
 * App-wide store that keeps the three most recently used playlists, each under a session id made
 * when it is stored. A caller can pass that id around and read the playlist back later. Unknown or
 * evicted ids make getPlaylist throw, so check hasPlaylist first.
 */
package com.qualarel.zumba.view.video

import android.util.LruCache

import com.qualarel.zumba.extensions.log

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlaylistHolder @Inject constructor() {
    /**
     * LruCache sizes each entry as 1 by default, so PLAYLIST_SIZE caps the number of playlists. A
     * get also marks the entry as recently used.
     */
    private val playlistsForSession = LruCache<String,
            VideoPlaylist>(PLAYLIST_SIZE)

    fun getPlaylist(sessionId: String): VideoPlaylist {
        return playlistsForSession.get(sessionId)
                ?: throw IllegalStateException("No playlist for session id: $sessionId")
    }

    fun hasPlaylist(sessionId: String) =
            playlistsForSession.get(sessionId) != null

    fun setNewVideoPlaylist(playlist: VideoPlaylist): String {
        val playlistSessionId = generatePlaylistSessionId()
        playlistsForSession.put(playlistSessionId, playlist)
        log("VideoPlaylistHolder", "New video playlist set " +
                "with sessionId: $playlistSessionId, " +
                "initialVideo: ${playlist.initialVideoId} " +
                "and videoCount: ${playlist.videos.size}")
        return playlistSessionId
    }

    /**
     * Ids are the current time in milliseconds. Two playlists stored in the same millisecond share
     * an id, and the later one replaces the earlier.
     */
    private fun generatePlaylistSessionId() =
            System.currentTimeMillis().toString()

    companion object {
        private const val PLAYLIST_SIZE = 3
    }
}
