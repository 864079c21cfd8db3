package com.qualarel.zumba.dao

import com.qualarel.zumba.audio.model.Playlist
import rx.Observable

/**
 * The per-playlist holder, shared by every caller asking for the same id.
 */
fun PlaylistsDao.getPlaylistDao(playlistId: Long): PlaylistsDao.PlaylistHolder = getPlaylistHolder(playlistId)

/**
 * Every stored version of the playlist, on the UI scheduler.
 */
val PlaylistsDao.PlaylistHolder.playlistUpdatedObservable: Observable<Playlist>
    get() = playlist
