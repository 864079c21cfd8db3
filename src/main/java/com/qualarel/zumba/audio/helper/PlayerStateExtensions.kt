/*
 * Rx views over PlayerState streams that skip null emissions or cast the current media and track
 * into playlist and music item types.
 */
package com.qualarel.zumba.audio.helper

import qualarel.com.zumbacommons.audio.players.PlayerState
import com.qualarel.zumba.extensions.filterNonNull

import com.qualarel.zumba.audio.PlaylistContainerMeta
import com.qualarel.zumba.shared.interfaces.MusicItem

import rx.Observable

/**
 * This is a plain nullable cast, so container meta of any other non-null type throws instead of
 * mapping to null.
 */
fun PlayerState.playlistContainer(): Observable<PlaylistContainerMeta?> =
        playerMedia.filterNonNull().map { it.mediaContainerMeta as PlaylistContainerMeta? }

fun PlayerState.nonNullPlayerMedia() = playerMedia.filterNonNull()

fun PlayerState.currentMusicItem(): Observable<MusicItem?> = currentTrackObservable.map {
    it?.musicMeta as? MusicItem
}

/**
 * null items are filtered out first, so the following !! only narrows the type.
 */
fun PlayerState.nonNullCurrentMusicItem(): Observable<MusicItem> = currentMusicItem().filterNonNull().map { it!! }

fun PlayerState.nonNullCurrentTrack() = currentTrackObservable.filterNonNull().map { it!! }
