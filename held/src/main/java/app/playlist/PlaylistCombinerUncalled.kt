/*
 * Combines three inputs into one result per case, using the caseId and target of a
 * PlaylistCombiner and casting target to the owner each case needs. The cases update a playlist
 * from reordered songs, build adapter lists for a break picker, a video's details and a playlist's
 * details, append navigation arguments to a route builder, and forward values to other callbacks.
 * Each list-building case puts a leading item ahead of its rows. The playlist case also creates a
 * set of streams for every song as the list is built. Case ids without a branch return null.
 */
package app.playlist

import app.rx.resubscribeOn
import app.duration.EmptyItem
import app.addbreak.AddBreakViewModel
import app.addbreak.BreakAdapterItem
import app.challenge.AllTimeBest
import app.player.state.BarChartData
import app.chart.Entry
import app.common.None
import app.pose.Option
import app.pose.Some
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
import app.video.VideoTrack
import app.category2.CategoryItem
import app.video.details.VideoDetailsItem

import qualarel.com.zumbacommons.extensions.combineLatestInvoke

import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.view.video.player.VideoPlayerViewModel

import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min
import app.either.orNull

// Cases of PlaylistCombiner that no caller selects, moved verbatim.
private fun PlaylistCombiner.uncalledCases(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val reorderedItems = p2 as List<ReorderSongItem>
                val playlist = p3 as Playlist
                // Only each reordered item's playlistItem is kept, in the new order, and the
                // updated playlist is built from them.
                val songs = reorderedItems.map { it.playlistItem }
                playlist.withUpdatedSongs(songs)
            }
            1 -> {
                val allBreaks = p1 as List<Number>
                val selectedBreakOption = p2 as Option<*>
                val chosenBreakOption = p3 as Option<*>
                (emptyList<Any>() + EmptyItem).plus(allBreaks.map { minute ->
                    val intValue = minute.toInt()
                    // Each minute becomes one row. A row is marked selected when the selected
                    // option is Some holding the same whole minute, and chosen in the same way for
                    // the chosen option. For example, Some(10) and None mark only the 10 row as
                    // selected, and a 10.0 also matches because both sides go through toInt().
                    // EmptyItem frames the list at both ends.
                    BreakAdapterItem(
                            (target as AddBreakViewModel).itemClickSubject,
                            intValue,
                            selectedBreakOption is Some<*> && (selectedBreakOption.value as Number).toInt() == intValue,
                            chosenBreakOption is Some<*> && (chosenBreakOption.value as Number).toInt() == intValue
                    )
                }).plus(EmptyItem)
            }
            2 -> {
                (target as R8.b_2).invoke(p1 as Throwable)
                Unit
            }
            4 -> {
                (target as Uj.i_2).c()
                Unit
            }
            5 -> {
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as S3.L_2<*>
                val builder = target as O4.j_2<*>
                // Collection and optional arguments become query parameters, the rest are path segments
                val paramType = if (navType !is S3.f_2<*> && !(builder.a as Yj.a_2<*>).d().h(index)) W3.g_2.PATH else W3.g_2.QUERY
                when (paramType) {
                    W3.g_2.PATH -> {
                        // A PATH argument extends the route string, so a route of "home" with
                        // argName id becomes "home/{id}".
                        val pathArg = "{" + argName + "}"
                        builder.c = (builder.c as String) + "/" + pathArg
                    }
                    // A QUERY argument is added with a placeholder of the same {argName} shape as
                    // its value.
                    W3.g_2.QUERY -> builder.b(argName, "{" + argName + "}")
                }
                Unit
            }
            // Hands target and all three values unchanged to combineLatestInvoke.
            6 -> combineLatestInvoke(target, p1, p2, p3)
            8 -> {
                val themeId = p1 as String
                val themeName = p2 as String
                val durationId = p3 as String
                S3.p_2.c(target as S3.D_2, NamePlaylist(themeId, themeName, durationId))
                Unit
            }
            else -> null
        }
}

// The default case of PlaylistCombiner (a video player's details list; its callers select only 3 and 7), moved verbatim.
private fun PlaylistCombiner.uncalledDefaultCase(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            else -> {
                val videoTrack = p1 as VideoTrack
                val list = p2 as List<Any>
                val list1 = p3 as List<Any>
                val video = videoTrack.video
                val categories = video.categories
                val viewModel = target as VideoPlayerViewModel
                // A video whose categories are null yields no category rows rather than failing.
                val categoryItems = (categories ?: emptyList()).map { category ->
                    CategoryItem(category, viewModel.categoryClickedSubject)
                }
                val header = emptyList<Any>() + VideoDetailsItem(video, categoryItems, viewModel.urlClickedSubject)
                val items = header + list
                // The details header comes first, then list. list1 is appended only when list is
                // empty, so an empty list and a list1 of two items give the header followed by
                // those two.
                if (list.isEmpty()) items + list1 else items.toList()
            }
        }
}

// Case 3 of PlaylistCombiner (the playlist details list of app.playlist3.PlaylistDetailsViewModel, which nothing
// constructs), moved verbatim.
private fun PlaylistCombiner.uncalledCase3(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            3 -> {
                val playlist = p1 as Playlist
                val trendingItem = p2 as Option<*>
                val isPlaylistDownloaded = p3 as Boolean
                val viewModel = target as PlaylistDetailsViewModel
                buildList<Any> {
                    val songs = playlist.songs
                    // The header always comes first and receives the full songs value along with
                    // the download flag and whether the playlist is editable.
                    add(PlaylistHeaderAdapterItem(playlist, songs, viewModel.headerEventsSubject, isPlaylistDownloaded, viewModel.isEditable))

                    // A null or empty song list gets a single spacer row instead of song rows.
                    if (!songs.isNullOrEmpty()) {
                        addAll(songs.map { item ->
                            val musicItem = item.musicItem
                            val isAutoCup = viewModel.autoCueProvider.observeAutoCue(musicItem, viewModel.autoCueSettings).w().refCount()

                            val disabledItems = viewModel.disabledItems
                            // The same per-song auto-cue stream is passed both to the availability
                            // check and to the cell.
                            val isSync = PlaylistSongAvailability.observe(item, disabledItems, isAutoCup).w().refCount()

                            val mediaId = item.musicItem.mediaId
                            val dragStateManager = viewModel.dragStateManager
                            // Drag state is looked up by the song's mediaId, while song status
                            // below is keyed by musicId.
                            val isDragActive = dragStateManager.observeDragActive(mediaId)
                            val transitionSettings = viewModel.transitionSettings
                            val settingsKey = viewModel.settingsKey
                            val isCrossTransitionActive = Functions.toV3(Ai.i_2.J(transitionSettings, settingsKey))
                            val isEntranceTransitionActive = ObservableInterop.toV3(Ai.i_2.p(transitionSettings, settingsKey))

                            val songId = item.musicId
                            val songStatusRepository = viewModel.songStatusRepository
                            val statusStore = songStatusRepository.statusStore
                            val currentStatus = Qi.b_2(SongStatusCallable(statusStore, songId), 1)
                            // Status changes are throttled to the last value in each 100 ms window
                            // on the store's scheduler.
                            val statusChanges = statusStore.changes.throttleLast(100L, TimeUnit.MILLISECONDS, statusStore.scheduler)
                            // Current status followed by throttled updates, without repeated values
                            val isLocked = resubscribeOn(currentStatus, statusChanges)
                                    .distinctUntilChanged()
                                    .observeOn(songStatusRepository.observeScheduler)

                            val videoInfo = viewModel.videoInfoProvider.observeVideoInfo(item.musicItem)

                            // Every stream for a row is created when the list is built, so
                            // rebuilding the list creates new streams for every song.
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
                    // Some holding a trending item with an empty items list arrives here as null,
                    // and no trending row is added.
                    val trendingSongs = filteredTrending.orNull() as TrendingSongsAdapterItem?
                    if (trendingSongs != null) {
                        add(trendingSongs)
                    }
                    // The footer is always the last row, whether or not song or trending rows were
                    // added.
                    add(FooterItemDelegate)
                }
            }
            else -> null
        }
}
