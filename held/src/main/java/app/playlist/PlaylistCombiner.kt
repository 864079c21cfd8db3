package app.playlist

import app.rx.resubscribeOn
import app.addbreak.BreakAdapterItem
import app.ui.challenge.PlayAgainItem as AllTimeBest
import app.player.state.BarChartData
import app.player.state.ChartPointViewState as Entry
import app.either.NoDeviceOption as None
import app.either.BreakTimeOption as Option
import app.either.BreakTimeValue as Some
import app.either.orNull
import beltara.createplaylist.NamePlaylist
import app.playlist3.PlaylistDetailsViewModel
import playlist.ui.FooterItemDelegate
import playlist.ui.PlaylistHeaderAdapterItem
import playlist.ui.PlaylistItemCell
import playlist.ui.PlaylistSpacerItem
import trending.TrendingSongsAdapterItem
import app.song.PlaylistSongAvailability
import app.song.SongStatusCallable
import app.sorting.AttemptComparator
import app.support2.Functions
import app.util.rx.ObservableInterop


import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt
import com.qualarel.zumba.audio.model.Playlist

import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

/**
 * Single callable whose behaviour is picked by caseId. Each case casts p1..p3 (and target) to the
 * types it expects, so pairing a caseId with other argument types throws ClassCastException.
 */
class PlaylistCombiner(
        val target: Any?,
        val caseId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            3 -> {
                val playlist = p1 as Playlist
                val trendingItem = p2 as Option<*>
                val isPlaylistDownloaded = p3 as Boolean
                val viewModel = target as PlaylistDetailsViewModel
                buildList<Any> {
                    val songs = playlist.songs
                    add(PlaylistHeaderAdapterItem(playlist, songs, viewModel.headerEventsSubject, isPlaylistDownloaded, viewModel.isEditable))

                    // A null or empty song list yields one spacer in place of song cells. The
                    // header is still added first.
                    if (!songs.isNullOrEmpty()) {
                        addAll(songs.map { item ->
                            val musicItem = item.musicItem
                            // refCount shares one upstream between the availability stream below
                            // and the cell, since this stream feeds both.
                            val isAutoCup = viewModel.autoCueProvider.observeAutoCue(musicItem, viewModel.autoCueSettings).w().refCount()

                            val disabledItems = viewModel.disabledItems
                            val isSync = PlaylistSongAvailability.observe(item, disabledItems, isAutoCup).w().refCount()

                            val mediaId = item.musicItem.mediaId
                            val dragStateManager = viewModel.dragStateManager
                            val isDragActive = dragStateManager.observeDragActive(mediaId)
                            val transitionSettings = viewModel.transitionSettings
                            val settingsKey = viewModel.settingsKey
                            val isCrossTransitionActive = Functions.toV3(Ai.i_2.J(transitionSettings, settingsKey))
                            val isEntranceTransitionActive = ObservableInterop.toV3(Ai.i_2.p(transitionSettings, settingsKey))

                            val songId = item.musicId
                            val songStatusRepository = viewModel.songStatusRepository
                            val statusStore = songStatusRepository.statusStore
                            val currentStatus = Qi.b_2(SongStatusCallable(statusStore, songId), 1)
                            // throttleLast passes only the latest change in each 100 ms window,
                            // timed on the store's scheduler.
                            val statusChanges = statusStore.changes.throttleLast(100L, TimeUnit.MILLISECONDS, statusStore.scheduler)
                            // Current status followed by throttled updates, without repeated values
                            val isLocked = resubscribeOn(currentStatus, statusChanges)
                                    .distinctUntilChanged()
                                    .observeOn(songStatusRepository.observeScheduler)

                            val videoInfo = viewModel.videoInfoProvider.observeVideoInfo(item.musicItem)

                            PlaylistItemCell(
                                    item,
                                    isDragActive,
                                    dragStateManager.dragEnabled,
                                    isCrossTransitionActive,
                                    isEntranceTransitionActive,
                                    viewModel.currentSongSubject,
                                    viewModel.playingStateSubject,
                                    viewModel.disabledStateSubject,
                                    viewModel.autoCueSubject,
                                    disabledItems,
                                    isAutoCup,
                                    isSync,
                                    isLocked,
                                    videoInfo
                            )
                        })
                    } else {
                        add(PlaylistSpacerItem)
                    }

                    // The trending section is only shown when it has items
                    val filteredTrending = when (trendingItem) {
                        is None -> trendingItem
                        is Some<*> -> if ((trendingItem.value as TrendingSongsAdapterItem).items.isNotEmpty()) Some(trendingItem.value) else None
                    }
                    val trendingSongs = filteredTrending.orNull() as TrendingSongsAdapterItem?
                    if (trendingSongs != null) {
                        add(trendingSongs)
                    }
                    // The footer is always last: header, songs or spacer, optional trending,
                    // footer.
                    add(FooterItemDelegate)
                }
            }
            7 -> {
                val attempts = p1 as List<UserChallengeAttempt>
                val allTimeBest = p2 as AllTimeBest
                val challengeData = p3 as DetailedChallenge
                val threshold = challengeData.threshold
                val points = allTimeBest.bestAttempts.points
                // The chart ceiling covers both the threshold and the best score. For example,
                // threshold 80 and best 95 give 95.
                val highestValue = max(threshold, points)
                // At most five attempts are kept after sorting, and fewer attempts give fewer
                // bars. Bars are numbered from 1.
                val values = attempts.sortedWith(AttemptComparator(25))
                        .take(min(5, attempts.size))
                        .mapIndexedTo(ArrayList()) { index, attempt -> Entry(index + 1L, attempt.points) }
                BarChartData(highestValue, values, points)
            }
            else -> throw IllegalArgumentException("Unknown caseId: $caseId")
        }
    }
}
