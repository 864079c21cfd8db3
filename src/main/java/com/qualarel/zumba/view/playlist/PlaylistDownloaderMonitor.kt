/*
 * Keeps the stored set of playlist ids to check for full download in step with incoming events.
 * Turning offline on for a playlist, or finishing a song download, adds an id; turning offline off
 * removes one. Subscription begins two seconds after construction. Each event then reads the
 * current set, applies its edit and saves the result.
 */
package com.qualarel.zumba.view.playlist

import qualarel.com.zumbacommons.download.MusicDownloadManager
import com.qualarel.zumba.preferences.AppPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.functions.Action1

@Singleton
class PlaylistDownloaderMonitor @Inject constructor(private val preferences: AppPreferences, musicDownloadManager: MusicDownloadManager) {

    init {
        Observable.merge(preferences.playlistOfflineEnabledObservable.map(PlaylistOfflineEnabledMapper),
                preferences.playlistOfflineDisabledObservable.map(PlaylistOfflineDisabledMapper),
                musicDownloadManager.songDownloadFinishedForPlaylist.map(SongDownloadFinishedMapper))
                .delaySubscription(2, TimeUnit.SECONDS)
                .subscribe(Action1<CheckQueue> { queue -> preferences.updatePlaylistInChecklist(queue.apply(preferences.playlistToCheckIfFullyDownloaded)) })
    }

}
