/*
 * Resolves a playable Uri for a track in order: local music metadata, then a downloaded copy, then
 * the DAO lookup; the first two return a single-item observable.
 */
package com.qualarel.zumba.audio.players.exo

import android.net.Uri

import qualarel.com.zumbacommons.audio.interfaces.MediaUriProvider
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.download.MusicDownloadManager

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.dao.MusicUriDaos
import com.qualarel.zumba.model.LocalMusic

import rx.Observable

class ExoUriProvider(
        private val musicUriDaos: MusicUriDaos,
        private val musicDownloadManager: MusicDownloadManager) : MediaUriProvider {
    override fun getUriForAudioTrack(audioTrack: AudioTrack, requireRemoteUri: Boolean, requireFreshUrl: Boolean): Observable<ResponseOrError<Uri>> {

        val musicMeta = audioTrack.musicMeta
        // Local tracks ignore both flags.
        if (musicMeta is LocalMusic) {
            return Observable.just(ResponseOrError.fromData(Uri.parse(musicMeta.stringUri)))
        }


        val onDisc: Uri? = musicDownloadManager.findOnDiskOrNull(musicMeta.id)

        // A downloaded copy is skipped only when requireRemoteUri is true; requireFreshUrl reaches
        // just the DAO, so a disk copy still wins then.
        if (onDisc != null && !requireRemoteUri) {
            return Observable.just(ResponseOrError.fromData(onDisc))
        }
        return musicUriDaos.getMusicUriObservable(musicMeta.id.toLong(), requireFreshUrl)
    }
}
