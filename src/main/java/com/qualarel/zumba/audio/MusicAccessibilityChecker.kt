/*
 * Decides whether music can be played without a network. A local item counts when it is marked
 * accessible, and any other item counts when the download manager reports it downloaded. There are
 * blocking and Rx forms, each overloaded for the app's MusicItem and the imported Music alias.
 * canSongBePlayed then combines connectivity and offline availability with the playlist item's own
 * accessible flag.
 */
package com.qualarel.zumba.audio

import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility
import qualarel.com.zumbacommons.audio.model.MusicMeta
import qualarel.com.zumbacommons.download.MusicDownloadManager
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.model.LocalMusic
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.api.model.LocalMusic as LocalSong
import com.meldetor.shared.interfaces.MusicItem as Music
import rx.Observable
import rx.Scheduler
import javax.inject.Inject

class MusicAccessibilityChecker @Inject constructor(private val downloadManager: MusicDownloadManager) : MusicAccessibility {
    override fun isAvailableOffline(musicMeta: MusicMeta): Boolean {
        // Casts to reach the MusicItem overload, so the given meta must be a MusicItem.
        return isAvailableOffline(musicMeta as MusicItem)
    }

    fun isAvailableOffline(musicItem: MusicItem): Boolean {
        // Short-circuits: an accessible local file means the download manager is not asked.
        return isLocalSongAvailableOnDisk(musicItem) || isZinSongDownloaded(musicItem.id)
    }

    fun isLocalSongAvailableOnDisk(musicItem: MusicItem): Boolean {
        return musicItem is LocalMusic && musicItem.isAccessible
    }

    fun isZinSongDownloaded(musicId: String): Boolean {
        return downloadManager.isSongDownloaded(musicId)
    }

    fun isAvailableOfflineObservable(musicItem: MusicItem, networkScheduler: Scheduler): Observable<Boolean> {
        // Local items never query the download manager; the answer is emitted once, right away.
        if (musicItem is LocalMusic) {
            return Observable.just(isLocalSongAvailableOnDisk(musicItem))
        }
        return downloadManager.isMusicDownloaded(musicItem.id, networkScheduler)
    }

    /**
     * Same check as above for the Music alias, tested against LocalSong.
     */
    fun isLocalSongAvailableOnDisk(music: Music): Boolean {
        return music is LocalSong && music.isAccessible
    }

    fun isAvailableOfflineObservable(music: Music, networkScheduler: Scheduler): Observable<Boolean> {
        if (music is LocalSong) {
            return Observable.just(isLocalSongAvailableOnDisk(music))
        }
        return downloadManager.isMusicDownloaded(music.id, networkScheduler)
    }

    fun canSongBePlayed(song: PlaylistItem,
                        hasInternetObservable: Observable<Boolean>,
                        isAvailableOffline: Observable<Boolean>): Observable<Boolean> {

        // combineLatest waits until both sources emit, then re-evaluates on each new value:
        // accessible, offline, not downloaded gives false, then true once internet returns; an
        // inaccessible song is always false.
        return Observable.combineLatest(hasInternetObservable, isAvailableOffline,
                { hasInternetConnection, isDownloaded ->
                    when {
                        song.accessible -> {
                            hasInternetConnection || isDownloaded
                        }
                        else -> false
                    }
                })
    }
}
