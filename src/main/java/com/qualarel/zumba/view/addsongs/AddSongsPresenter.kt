/*
 * Lets the user pick songs to add to a playlist, or to replace one playlist song, and then writes
 * the result back through the playlist DAO. Row items push toggles into one subject, and a map of
 * picked songs is rebuilt into an AddedSongsInfo summary. A per-song BehaviorSubject cache keeps
 * each row's added state in step with that map. On confirm, the latest summary is paired with the
 * latest loaded playlist, merged into its songs and saved. Progress, success and error streams are
 * all derived from that one save pipeline.
 */
package com.qualarel.zumba.view.addsongs

import qualarel.com.zumbacommons.audio.model.AudioTrack

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapTo
import com.qualarel.zumba.extensions.mapThrough
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.extensions.withLatestValueFrom
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.utils.TextsHelper
import com.qualarel.zumba.utils.findLastWithIndex
import com.qualarel.zumba.utils.findWithIndex
import com.qualarel.zumba.utils.insertAt
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.qualarel.zumba.view.playlist.PlaylistOption
import com.qualarel.zumba.view.playlist.details.ZumbitoAdapterItem
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Observer
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class AddSongsPresenter @Inject constructor(@param:Named("PlaylistAction")
                                            private val playlistAction: PlaylistAction,
                                            @param:Named("MusicItem")
                                                        private val initialMusicItem: MusicItem?,
                                                        zinMusicDao: ZinMusicDao,
                                                        filterPresenter: FilterPresenter,
                                                        favoriteDao: MusicFavoritesDao,
                                                        private val playlistDao: PlaylistsDao,
                                                        @UiScheduler uiScheduler: Scheduler,
                                                        @NetworkScheduler networkScheduler: Scheduler,
                                                        audioSession: AudioSession,
                                                        localMusicBpmDao: LocalMusicBpmDao,
                                                        networkStatusManager: NetworkStatusManager,
                                                        searchResultsGrouper: SearchResultsGrouper,
                                                        private val analytics: Analytics,
                                                        initialQuery: InitialMusicQuery
) : BaseSongsPresenter<ZinMusic>(
        zinMusicDao, favoriteDao, filterPresenter, audioSession, networkStatusManager,
        searchResultsGrouper, uiScheduler, networkScheduler, initialQuery, localMusicBpmDao) {

    // Every adapter row gets this subject, so a tap on any row lands in the toggle step of
    // addedSongsInfoObservable.
    private val songAddedOrRemovedSubject: PublishSubject<MusicItem> = PublishSubject.create()
    // Exposed as confirmClickedObserver; each value starts one save through playlistAfterAdd and
    // turns the progress flag on.
    private val confirmClickedSubject = PublishSubject.create<Any>()

    // Holds one BehaviorSubject per musicId, created holding false the first time that id is
    // requested. The toggle step and getAdapterItem ask for the same key, so they share one
    // subject and a row shows the state set by the toggle. No size or expiry limit is set on the
    // cache.
    private val isSongAddedSubjectsCache: LoadingCache<String, BehaviorSubject<Boolean>> = CacheBuilder.newBuilder()
            .build(object : CacheLoader<String, BehaviorSubject<Boolean>>() {
                @Throws(Exception::class)
                override fun load(key: String): BehaviorSubject<Boolean> {
                    return BehaviorSubject.create(false)
                }
            })

    // Insertion order is kept, so addedSongsList lists songs in the order they were picked. A song
    // that is removed and picked again moves to the end.
    private val addedMusicMap = LinkedHashMap<String, MusicItem>()
    val addedSongsInfoObservable: Observable<AddedSongsInfo>
    val confirmButtonEnabledObservable: Observable<Boolean>
    val playlistSuccessfullyUpdatedObservable: Observable<Long>

    private val playlistsErrorsObservable: Observable<Throwable>
    val playlistsProgressObservable: Observable<Boolean>
    override val errorObservable: Observable<Throwable>
        get() = playlistsErrorsObservable

    val confirmClickedObserver: Observer<Any>

    val showFastScrollAlphabeticIndicator: Observable<Boolean>

    // These fields are assigned only here, and their order matters: later streams build on
    // addedSongsInfoObservable and playlistObservable.
    init {
        this.confirmClickedObserver = confirmClickedSubject

        // replay(1).refCount() shares one DAO subscription among the success and error branches.
        // It replays the last result to later subscribers and disconnects when none remain.
        val playlistObservable = playlistDao.getPlaylistObservable(playlistAction.playlistId)
                .replay(1)
                .refCount()
        val onlySuccessPlaylistObservable = playlistObservable.onlySuccess()

        // A non-null initialMusicItem is toggled first, so it starts out marked as added;
        // filterNonNull drops it when it is null.
        this.addedSongsInfoObservable = songAddedOrRemovedSubject.startWith(initialMusicItem)
                .filterNonNull()
                .mapThrough { music ->
                    // Toggles the song: adds it when not yet added, removes it otherwise
                    val isAdded = addedMusicMap[music.musicId] == null
                    if (isAdded)
                        addedMusicMap[music.musicId] = music
                    else
                        addedMusicMap.remove(music.musicId)

                    // The row's own subject gets the new state, so its checkbox or highlight
                    // follows the map.
                    isSongAddedSubjectsCache.getUnchecked(music.musicId).onNext(isAdded)
                }
                .toAny()
                .startWith(Any())
                .map<AddedSongsInfo>({ _ ->
                    val addedSongsList = addedMusicMap.values.toList()
                    // Example: picking songs with durations 180 and 200 gives AddedSongsInfo(2,
                    // 380, [first, second]). The startWith(Any()) above makes an empty summary (0,
                    // 0, []) appear before any toggle.
                    val sumOfDurations = addedSongsList.sumBy { it.duration }
                    AddedSongsInfo(addedSongsList.size, sumOfDurations, addedSongsList)
                })
                .replay(1)
                .refCount()

        // distinctUntilChanged means the button state is emitted only when the count crosses
        // between zero and non-zero.
        this.confirmButtonEnabledObservable = addedSongsInfoObservable
                .map { info -> info.songsCount > 0 }
                .distinctUntilChanged()
                .replay(1)
                .refCount()

        // Each confirm takes the newest summary and the latest successfully loaded playlist. Songs
        // that only replace themselves are dropped, the rest are merged into the playlist's songs,
        // and the result is saved. With switchMap, a newer confirm drops the result of a save
        // still in flight.
        val playlistAfterAdd = confirmClickedSubject
                .mapToLatestFrom(addedSongsInfoObservable)
                .withLatestValueFrom(onlySuccessPlaylistObservable)
                .map { (addedSongsInfoPlaylist, playlist) ->
                    sendSongAnalyticsOnAddAction(playlistAction, addedSongsInfoPlaylist, analytics)

                    val securedPlaylistItems = addedSongsInfoPlaylist.addedSongsList
                            .filter { music: MusicItem -> skipSongsReplacedOnItsOwnPosition(playlist, music, playlistAction) }
                            .map { PlaylistItem.newPlaylistItem(it.toMusicItem()) }

                    // A playlist with null songs is treated as empty.
                    val oldPlaylistSongs = playlist.songs
                    val updatedSongs = addOrReplacePlaylistSongs(playlistAction,
                            if (oldPlaylistSongs != null) oldPlaylistSongs else emptyList(),
                            securedPlaylistItems, initialMusicItem)
                    playlist.withUpdatedSongs(updatedSongs)
                }
                .switchMap { playlistWithSongs ->
                    playlistDao.updatePlaylistObservable(playlistAction.playlistId, playlistWithSongs)
                }
                .replay(1)
                .refCount()

        // Emits the playlist id after each successful save.
        playlistSuccessfullyUpdatedObservable = playlistAfterAdd
                .onlySuccess()
                .mapTo(playlistAction.playlistId)

        // Errors from loading the playlist and from saving it reach the view through the single
        // errorObservable.
        this.playlistsErrorsObservable = Observable.merge(
                playlistAfterAdd.onlyError(),
                playlistObservable.onlyError()
                )

        // Turns true on each confirm click and false on each save result, whether it succeeded or
        // failed.
        this.playlistsProgressObservable = Observable.merge(
                confirmClickedSubject.mapToTrue(),
                playlistAfterAdd.mapToFalse())
                .observeOn(uiScheduler)

        // The alphabetic fast-scroll letter is shown only when the submitted sort is by name A to
        // Z.
        this.showFastScrollAlphabeticIndicator = filterPresenter.submittedFiltersObservable
                .map({ it -> it.sortBy == FilterSortBy.NAME_A_Z })
    }

    // Returns false when the song would only replace itself at the position it already has
    private fun skipSongsReplacedOnItsOwnPosition(playlist: Playlist,
                                                  music: MusicItem,
                                                  playlistAction: PlaylistAction): Boolean {
        val oldSongs = playlist.songs
        if (oldSongs != null) {
            // Example: songs [A, B] and songId pointing at B, with B picked again. B is the last
            // match for songId at index 1 and the last match for B's id also at index 1, so the
            // check returns false and B is filtered out.
            val (songReplaced, index) = oldSongs.findLastWithIndex({ it.id == playlistAction.songId })
            val (_, index1) = oldSongs.findLastWithIndex({ it.musicItem.id == music.id })
            return music.id != songReplaced?.musicItem?.id || index != index1
        }
        return true
    }

    // Description items come first, then the tracks, and a single ZumbitoAdapterItem always comes
    // last.
    override fun combineMusicItemsWithDescription(musicItems: List<BaseTrackAdapterItem>, descriptionItems: List<BaseAdapterItem>): List<BaseAdapterItem> {
        return descriptionItems + musicItems + ZumbitoAdapterItem()
    }

    override fun getAdapterItem(music: MusicItem, isFavoriteObservable: Observable<Boolean>, favoriteResponseObservable: Observable<ResponseOrError<Pair<String, Boolean>>>, addedToFavsObservable: Observable<String>, musicSelectedSubject: PublishSubject<MusicItem>, progressAndCurrentlyPlayingSongIdObservable: Observable<Pair<Float, String>>, currentPlayingSongObservable: Observable<AudioTrack?>, isOfflineModeObservable: Observable<Boolean>): BaseTrackAdapterItem {
        // Section is taken from the first character of the trimmed name
        val firstLetter = music.name.trim { it <= ' ' }[0]
        // The section index comes from the letter's position in the alphabet, and the label is
        // that letter in upper case in the default locale.
        val sectionInfo = SectionInfo(TextsHelper.getPositionInAlphabet(firstLetter),
                firstLetter.toString().uppercase(Locale.getDefault()))
        // Both the shared toggle subject and this song's cached added-state subject are passed in,
        // which closes the loop between a row tap and the row's display.
        return AddSongAdapterItem(
                music,
                musicSelectedSubject,
                isFavoriteObservable,
                addedToFavsObservable,
                songAddedOrRemovedSubject,
                isSongAddedSubjectsCache.getUnchecked(music.musicId),
                sectionInfo,
                progressAndCurrentlyPlayingSongIdObservable,
                localMusicBpmDao.localMusicBpmsMapObservableOnUI,
                currentPlayingSongObservable,
                isOfflineModeObservable)
    }

    // Search results can be shown grouped on this screen.
    override val canShowSearchGroups = true

    // songsCount equals addedSongsList.size. sumOfDurations is the plain sum of each item's
    // duration, in whatever unit MusicItem uses.
    data class AddedSongsInfo(val songsCount: Int, val sumOfDurations: Int, val addedSongsList: List<MusicItem>)

    // Identifies this screen's sessions with the prefix "AddSongs".
    override val sessionIdPrefix: String ="AddSongs"

    private fun addOrReplacePlaylistSongs(
            playlistAction: PlaylistAction,
            playlistSongs: List<PlaylistItem>,
            newSongs: List<PlaylistItem>,
            initialMusicItem: MusicItem?): List<PlaylistItem> {

        // For REPLACE, the new items are handed to insertAt at the index of the item whose id
        // equals songId. If no items are left after filtering, the list is returned unchanged. For
        // any other action, new items are appended, and every item whose musicItem equals
        // initialMusicItem is removed, old ones included.
        return if (playlistAction.action == Action.REPLACE) {
            val (_, songsToReplaceIndex) = playlistSongs.findWithIndex { it.id == playlistAction.songId }

            if (newSongs.isNotEmpty()) {
                playlistSongs.insertAt(songsToReplaceIndex, newSongs)
            } else {
                playlistSongs
            }
        } else {
            (playlistSongs + newSongs).filter { it.musicItem != initialMusicItem }
        }
    }

    private fun sendSongAnalyticsOnAddAction(playlistAction: PlaylistAction,
                                             addedSongsInfoPlaylist: AddedSongsInfo,
                                             analytics: Analytics) {
        // Only ADD actions are reported, one event per picked song, sent on every confirm before
        // the filtering and saving steps.
        if (playlistAction.action == Action.ADD) {
            addedSongsInfoPlaylist.addedSongsList.forEach { analytics.sendOnPlaylistOption(PlaylistOption.ADD_SONG, it.displayTitle ?: TITLE_PLACEHOLDER) }
        }
    }

    companion object {
        /**
         * Used as the title in analytics for songs whose displayTitle is null.
         */
        private const val TITLE_PLACEHOLDER = "(local song with no title)"
    }
}
