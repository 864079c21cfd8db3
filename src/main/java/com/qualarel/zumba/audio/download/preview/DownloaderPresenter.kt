/*
 * Builds one shared list of adapter items that shows download progress. Each successful music list
 * is switched into a merge of three event streams: songs already on disk in the current download
 * directory, progress events from the fetch client mapped to Add, and finished-song notifications
 * mapped to Remove. scan folds every event onto the previous list, starting from an empty list.
 * replay(1) keeps the latest list for later subscribers, and the singleton connects the chain as
 * soon as it is constructed.
 */
package com.qualarel.zumba.audio.download.preview

import qualarel.com.zumbacommons.download.MusicDownloadManager
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.preferences.AppPreferences
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.tonyodev.fetch2.Status
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler
import rx.observables.ConnectableObservable

@Singleton
class DownloaderPresenter @Inject constructor(
        private val downloadManager: MusicDownloadManager,
        musicDao: ZinMusicDao,
        preferences: AppPreferences,
        @UiScheduler uiScheduler: Scheduler
) {

    /**
     * Source of the music list; both pipelines below start from this observable.
     */
    private val musicObservable = Observable.never<ResponseOrError<List<ZinMusic>>>()

    /**
     * Walks the download directory recursively and keeps only files whose name equals some song's
     * id. For example, a file named "42" matching a song with id "42" becomes a completed item at
     * 100 percent; files with no matching song are dropped.
     */
    private val alreadyDownloadedSongs: Observable<Event> = musicObservable
            .onlySuccess()
            .map { musicList ->
                val downloadDirectory = downloadManager.settings.currentDownloadDirectory
                File(downloadDirectory).walk()
                        .toList()
                        .map { file -> Pair(file, musicList.firstOrNull { it.id == file.getName() })}
                        .filter { it.second != null }
                        .map {
                            // The !! operators hold because the filter above removes every pair
                            // whose song is null.
                            DownloaderAdapterItem(it.second!!.musicId, it.second!!.name, 100, it.first.getAbsolutePath(), Status.COMPLETED)
                        }
            }
            .refreshWhen(downloadManager.songDownloadFinished as Observable<Any>)
            .refreshWhen(preferences.playlistOfflineDisabledObservable as Observable<Any>)
            .map { Event.AddList(it) }

    /**
     * switchMap discards the previous inner merge when a new music list arrives, so tag lookups
     * always use the newest list.
     */
    val itemsObservable: ConnectableObservable<List<BaseAdapterItem>> = musicObservable
            .onlySuccess<List<ZinMusic>>()
            .switchMap { music ->
                Observable.merge(
                        alreadyDownloadedSongs,
                        downloadManager.rxFetch
                                .downloadEventsObservable()
                                .map { event ->
                                    val download = event.download
                                    // A null tag makes !! throw and terminates the stream. The
                                    // song name stays null when no song in the list has the
                                    // resolved id.
                                    val musicId = downloadManager.getMusicIdFromTag(download.tag!!)
                                    val song = music.firstOrNull { it.id == musicId }
                                    Event.Add(DownloaderAdapterItem(musicId, song?.name, download.progress, download.file, download.status))
                                },
                        downloadManager.songDownloadFinished
                                .map { Event.Remove(it) }
                )
            }
            .scan(emptyList<BaseAdapterItem>()) { accumulator, event -> event.apply(accumulator) }
            .observeOn(uiScheduler)
            .replay(1)

    /**
     * Connecting here starts the chain once for the singleton's whole life, so all subscribers
     * share one upstream and receive the last list from the replay.
     */
    init {
        itemsObservable.connect()
    }

}
