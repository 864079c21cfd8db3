/*
 * Runs one of many small callbacks chosen by `caseIndex`, each reading the incoming argument `it`
 * and the two captured values `capture1` and `capture2`, and casting them to the types that case
 * expects. The cases cover playlist fetching and download syncing, navigation option setup,
 * per-entry keypoint caching, lifecycle observer moves, permission results, Fire TV response
 * analysis, list counts, favorites sorting, playlist row binding, rating display and a SQL insert.
 * Cases return `Unit`, `null`, a computed value, or a reactive source for the caller to subscribe
 * to. Casts are unchecked, so a case index paired with the wrong captured types fails with a
 * `ClassCastException` at the first cast.
 */
package app.lambda
import option.OptionFunction
import player.PlaylistItemMapper
import player.PlaylistPlayer
import com.qualarel.zumba.api.model.PlaylistSongUrl
import app.download.MusicToDownload
import app.download.PlaylistSyncManager
import format.FormatLambda
import common.LogUtils
import result.Failure
import result.Outcome
import app.either.Success
import sync.DownloadSyncListener
import app.fenmelio.FenmeLioDbDao
import mediaplay.MediaPlay
import option.None
import app.pose.Some
import scoring.ScoringWorker

import app.pose.FunctionAdapter
import app.analytics2.AnalyticsEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import bindings.RatingBinding
import bindings.RatingSummaryBinding
import app.challenges.cache.ChallengeRepository
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.model.CreateVideoPlaylistRequest
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.audio.model.updateVolumeOption
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import comparators.FavoritesComparator
import app.ui.binding.VolumeItemLayoutBinding
import download.DownloadStep
import app.download.PlaylistDownloadLambda
import extensions.resolveColor
import extensions.resolveString
import extensions.withCache
import favorites.FavoritesSorting
import favorites.FavoritesViewModel
import app.home.PlaylistRepository
import filter.ListFilter
import app.firetv.request.FirestickResponse
import firetv.FirestickState
import app.firetv.request.GetStatusRequest
import app.firetv.request.PlayRequest
import app.firetv.request.PlaybackRequest
import app.firetv.request.SeekRequest
import app.apprate.DispatchFunction
import items.PlaylistItemRow
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import lists.ListViewModel
import logging.AppLogger
import permission.PermissionHolder
import app.playlist.sheet.PlaylistBottomSheetFragment
import playlist.PlaylistSheetItem
import app.preferences.AppPreferences
import app.playlist.sheet.PlaylistSheetPresenter
import rating.SheetResultLambda
import app.rating.RatingStarsView
import result.flatMapOutcome
import result.toOutcome
import sorting.SortOrder
import state.StateBox
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import ui.ViewUtils
import app.actions2.PlaylistItemViewHolder
import io.reactivex.rxjava3.internal.operators.single.SingleMap

            0 -> {
                // The incoming playlist id and the captured string go to `fetchPlaylist`, and that
                // call's return value becomes the case result.
                val playlistId = it as Long
                (capture1 as MusicDownloadRepository).fetchPlaylist(playlistId, capture2 as String)
            }
            1 -> {
                val navOptions = it as S3.H_2
                val animBuilder = S3.c_2()
                // Both fields start at -1, so if `IndexedLambda(5)` leaves them unchanged, -1 is
                // what gets copied into `options.g` and `options.h` below.
                animBuilder.a = -1
                animBuilder.b = -1
                IndexedLambda(5).invoke(animBuilder)
                val options = navOptions.a
                options.g = animBuilder.a
                options.h = animBuilder.b
                val destination = capture1 as S3.y_2
                // Only destinations of type `S3.A_2` get the pop-up handling, and any other
                // destination keeps the options exactly as built above.
                if (destination is S3.A_2) {
                    // Pops up to the graph's start destination unless the current destination's
                    // parent is part of this destination's hierarchy.
                    val isInHierarchy = S3.w_2.b(destination).any { entry ->
                        val controller = capture2 as S3.p_2
                        val current = controller.b.i()
                        entry == current?.c
                    }
                    if (!isInHierarchy) {
                        val controller = capture2 as S3.p_2
                        val graph: S3.y_2 = controller.b.j()
                        // Walks from the graph by repeatedly applying `IndexedLambda(9)` until it
                        // yields null and keeps the last element reached. For example, graph →
                        // child → null gives child.
                        val startDestination = generateSequence(
                            graph,
                            IndexedLambda(9) as (S3.y_2) -> S3.y_2?,
                        ).last()
                        navOptions.d = startDestination.b.a_3
                        // `e` is reset before the pop-up builder runs and is then overwritten by
                        // the builder's `a`, so its final value always comes from the builder.
                        navOptions.e = false
                        val popUpTo = S3.Q_2()
                        IndexedLambda(6).invoke(popUpTo)
                        navOptions.e = popUpTo.a
                        navOptions.f = popUpTo.b
                    }
                }
                // The case's effect is the mutation of `navOptions`, so it returns `Unit`.
                Unit
            }
            2 -> {
                val challenge = it as DetailedChallenge
                val repository = capture1 as ChallengeRepository
                val entry = repository.cacheEntries.get(capture2 as String)
                val keypointsUrl = challenge.keypointsUrl
                // Keypoints are built once per cache entry. The first call wraps the API request
                // with the cache store, passing 4 hours, and stores the result on the entry, so
                // later calls for the same key reuse it.
                var keypoints = entry.keypoints
                if (keypoints == null) {
                    val owner = entry.repository
                    val request: Single<List<List<Double>>> = owner.api.getKeypoints(keypointsUrl)
                    val cacheConfig = CacheConstants.getCacheForKeypoints(keypointsUrl)
                    val cached = request.withCache(owner.cacheStore, cacheConfig).a(4L, TimeUnit.HOURS)
                    keypoints = Ni.f_2(cached, 6)
                    entry.keypoints = keypoints
                }
                // The stored keypoints are chained through `MediaLambda` with the repository and
                // challenge, which produces the case's result.
                keypoints.flatMapOutcome(MediaLambda(repository, challenge))
            }
            3 -> B.S_2(11, capture1 as compose.runtime.T0_2<*>, capture2 as T3.i_2)
            4 -> {
                val controller = capture1 as S3.D_2
                val owner = capture2 as LifecycleOwner
                val navController = controller.b
                // The shared observer moves only when the owner really changes, which keeps it
                // from being added twice to the same lifecycle. It is removed from the previous
                // owner before `n` is replaced, because after that the old reference is gone.
                if (owner != navController.n) {
                    val previousOwner = navController.n
                    val observer = navController.r
                    previousOwner?.lifecycle?.removeObserver(observer)
                    navController.n = owner
                    owner.lifecycle.addObserver(observer)
                }
                T3.A_2()
            }
            5 -> {
                val scope = it as x0.P_2
                // The captured state value sets `j`, and both `k` and `m` receive the same value
                // read from the animation's current entry.
                scope.j(((capture2 as compose.runtime.T0_2<*>).value as Number).toFloat())
                val animation = capture1 as StateBox
                scope.k(((animation.current as B.e_2<*, *>).d() as Number).toFloat())
                scope.m(((animation.current as B.e_2<*, *>).d() as Number).toFloat())
                Unit
            }
            6 -> {
                val playlistId = it as Long
                // This is true only when the captured id equals the incoming one, and a null
                // capture never matches.
                val isCurrentPlaylist = (capture2 as Long?) == playlistId
                val manager = capture1 as PlaylistSyncManager
                val step = DownloadStep(isCurrentPlaylist, manager, playlistId)
                val source = Qi.b_2(step, 1)
                val downloadLambda = PlaylistDownloadLambda(manager, playlistId, 0)
                val mapper = DispatchFunction(downloadLambda, 29)
                // A source is built from the download step and mapped through
                // `PlaylistDownloadLambda`, then `g` is applied with the manager's subscribe
                // scheduler and the resulting source is returned.
                Qi.c_2(source, mapper, 0).g(manager.subscribeScheduler)
            }
            9 -> {
                val count = it as Int
                val query = (capture1 as ListFilter).query
                // The count is stored only when no query is active, so filtered counts never
                // overwrite the unfiltered total. With query "" and count 12, 12 is stored, while
                // a non-empty query leaves the preference unchanged.
                if (query.isNullOrEmpty()) {
                    val preferences = (capture2 as ListViewModel).preferences as AppPreferences
                    preferences.unfilteredItemCount = count
                }
                Unit
            }
            10 -> {
                val granted = it as Boolean
                val holder = capture1 as PermissionHolder
                // Status is refreshed before the callback runs, so the callback sees the updated
                // value on the holder.
                holder.status = holder.currentStatus()
                (capture2 as (Boolean) -> Unit).invoke(granted)
                Unit
            }
            11 -> {
                val holder = capture1 as PermissionHolder
                // The launcher is stored on the holder before the returned object is built from
                // it.
                holder.launcher = capture2 as f.i_2<String>
                D0.U_2(holder, 7)
            }
            12 -> {
                val lifecycle = capture1 as Lifecycle
                val observer = capture2 as androidx.lifecycle.w_2
                lifecycle.addObserver(observer)
                B.S_2(12, lifecycle, observer)
            }
            13 -> {
                val status = it as androidx.mediarouter.media.a_2?
                // Maps the media router playback state to the Fire TV state.
                val state = when (status?.a()) {
                    // A null status, or any code outside 0 to 7, maps to `UNKNOWN`.
                    0 -> FirestickState.PENDING
                    1 -> FirestickState.PLAYING
                    2 -> FirestickState.PAUSED
                    3 -> FirestickState.BUFFERING
                    4 -> FirestickState.FINISHED
                    5 -> FirestickState.CANCELED
                    6 -> FirestickState.INVALIDATED
                    7 -> FirestickState.ERROR
                    else -> FirestickState.UNKNOWN
                }
                val request = capture2 as PlaybackRequest
                val response = FirestickResponse(request, state)
                val analyzer = capture1 as StateBox
                // The previous response is read before `current` is replaced near the end of this
                // case, so the log line shows the transition from old to new.
                val previousResponse = analyzer.current as FirestickResponse?
                val queue = analyzer.queue as PriorityBlockingQueue<PlaybackRequest>
                val queueText = queue.toTypedArray().contentToString()
                val logger = analyzer.logger as AppLogger
                logger.log("FireResponseAnalyzer", "Analyze response $previousResponse -> $response | queue=$queueText")
                val awaitingStatus = analyzer.awaitingStatus as AtomicBoolean
                // A play request marks the analyzer as waiting for a status confirmation, and this
                // flag stays set across later responses until a matching status clears it.
                if (request is PlayRequest) {
                    awaitingStatus.set(true)
                }

                val head = queue.peek()
                // While waiting, a seek at the head of the queue causes a status request to be
                // queued that copies the seek's fields, with -1 as its last argument. `peek`
                // leaves the seek itself in the queue.
                if (awaitingStatus.get() && head is SeekRequest) {
                    val currentQueue = queue.toTypedArray().contentToString()
                    logger.log("FireResponseAnalyzer", "r=$request p=${request.priority} s=$state queue=$currentQueue")
                    queue.offer(
                        GetStatusRequest(
                            head.client,
                            head.target,
                            head.handler,
                            head.logger,
                            head.listener,
                            head.callback,
                            -1,
                        ),
                    )
                }

                if (request is GetStatusRequest && state == FirestickState.PLAYING) {
                    // Only a `PLAYING` reply to a status request ends the wait. For example, a
                    // play, then a seek with a status request queued, then a status reply of
                    // `PLAYING` clears the flag.
                    awaitingStatus.compareAndSet(true, false)
                }

                analyzer.current = response
                (analyzer.busy as AtomicBoolean).compareAndSet(true, false)
                Unit
            }
            14 -> {
                capture2 as Uj.c_2
                (capture1 as Uj.d_2).e(null)
                Unit
            }
            17 -> {
                val count = it as Int
                val query = (capture1 as ListFilter).query
                // This follows the same rule as the list count: a favorites count is saved only
                // while the query is null or empty.
                if (query.isNullOrEmpty()) {
                    val preferences = (capture2 as FavoritesViewModel).preferences as AppPreferences
                    preferences.unfilteredFavoriteCount = count
                }
                Unit
            }
            18 -> {
                val favorites = it as List<Any?>
                val sortOrder = (capture2 as ListFilter).sortOrder
                capture1 as FavoritesSorting
                // `sortedWith` returns a new list and leaves the input unchanged. A null sort
                // order, or any order other than the two named ones, falls back to
                // `FavoritesComparator(20)`.
                when (sortOrder) {
                    SortOrder.NAME_A_Z -> favorites.sortedWith(FavoritesComparator(18))
                    SortOrder.RECENTLY_ADDED_TO_FAVORITES -> favorites.sortedWith(FavoritesComparator(19))
                    else -> favorites.sortedWith(FavoritesComparator(20))
                }
            }
            19 -> {
                val repository = capture1 as PlaylistRepository
                // The analytics event is sent before the videos are handed on. When the request
                // has no video list, null is passed to `onVideosAdded`.
                repository.analyticsTracker.track(AnalyticsEvent.CREATE_VIDEO_PLAYLIST, "video_playlist_created")
                val videos = (capture2 as CreateVideoPlaylistRequest).videos?.map { video -> video.video }
                repository.onVideosAdded(videos)
                Unit
            }
            20 -> {
                val isActive = it as Boolean
                val holder = capture1 as PlaylistItemViewHolder
                // An active row shows the item's name with one color, and an inactive row shows a
                // fixed string resource with another color.
                if (isActive) {
                    val musicItem = (capture2 as PlaylistItemRow).item.musicItem
                    val binding = holder.binding as VolumeItemLayoutBinding
                    PlaylistItemViewHolder.setItemVisible(binding.root, true)
                    val title = binding.title
                    title.text = musicItem.name
                    title.setTextColor(holder.resolveColor(2131100475))
                } else {
                    val binding = holder.binding as VolumeItemLayoutBinding
                    PlaylistItemViewHolder.setItemVisible(holder.itemView, false)
                    binding.title.text = holder.resolveString(2131886796)
                    binding.title.setTextColor(holder.resolveColor(2131100272))
                }
                Unit
            }
            /**
             * The slider's float value is truncated, so 37.9 becomes volume option 37.
             */
            21 -> (capture1 as PlaylistItemRow).item.updateVolumeOption(
                (capture2 as VolumeItemLayoutBinding).volumeSlider.value.toInt(),
            )
            22 -> {
                val error = it as Throwable
                val layout = capture1 as CoordinatorLayout
                // The error snackbar is shown on the captured layout, and then the sheet is
                // dismissed without a state-saved check.
                ViewUtils.errorSnackbar(layout, error).j()
                (capture2 as PlaylistBottomSheetFragment).dismissAllowingStateLoss()
                Unit
            }
            23 -> {
                val playlistId = (capture2 as PlaylistSheetItem).playlist.id
                val presenter = capture1 as PlaylistSheetPresenter
                // The playlist load is wrapped as an outcome and mapped through
                // `SheetResultLambda`, and `d` is then applied with the presenter's observe
                // scheduler.
                val request = presenter.repository.loadPlaylist(PlaylistId(playlistId)).toOutcome()
                val mapper = FunctionAdapter(1, SheetResultLambda(presenter, 0))
                val mapped: Single<*> = SingleMap(request, mapper)
                mapped.d(presenter.observeScheduler)
            }
            26 -> {
                val media = it as RatedMedia
                val view = capture1 as RatingStarsView
                val rating = media.rating
                // Stars are updated only for a non-null rating, and the summary uses 0 when the
                // rating is missing. `toInt` drops any fraction, so 4.7 shows as 4 in both places.
                if (rating != null) {
                    view.showRating(rating.toInt())
                }
                val binding = view.binding as RatingBinding
                val root = binding.root as ConstraintLayout
                ViewUtils.updateVisibility(root, 3, false)
                val summaryText = (binding.summary as RatingSummaryBinding).text as TextView
                val rootView: View = (capture2 as RatingBinding).root as ConstraintLayout
                val resources = rootView.resources
                val label = rootView.context.getString(2131886837)
                val value = media.rating?.toInt() ?: 0
                // The summary is formatted from the media title, a label string and the integer
                // rating.
                summaryText.text = resources.getString(2131886836, media.title, label, value)
                Unit
            }
            27 -> {
                val position = it as Long
                // The position is in milliseconds and is divided by 1000 to get seconds. For
                // example, 125400 becomes 125 before formatting, and the captured string is shown
                // as the total after the slash.
                val time = DurationFormatter.getTrackTime(position.toInt() / 1000)
                (capture1 as LookBackVideoActivity).binding.timeText.text = "$time / ${capture2 as String}"
                Unit
            }
            28 -> {
                val preferences = it as b2.b_2
                val store = capture1 as Zd.j_2
                val value = capture2 as String
                // The value is written under key `Zd.j_2.d` before the store is updated with the
                // same preferences and value, and the case returns null.
                preferences.e(Zd.j_2.d, value)
                store.h(preferences, value)
                null
            }


// Cases 16 and 24 of DispatchLambda, which no caller selects (callers build 7, 8, 15, 25 and 29), moved verbatim.
private fun DispatchLambda.uncalledCases(it: Any?): Any? = when (caseIndex) {
            16 -> {
                val file = (capture1 as ScoringWorker).storage.files.find(capture2 as String)
                // The lookup result is wrapped so that a missing file becomes `None` instead of
                // null.
                if (file != null) Some(file) else None()
            }
            24 -> {
                val connection = it as q4.a_2
                val insertAdapter = (capture1 as FenmeLioDbDao).insertAdapter
                val mediaPlay = capture2 as MediaPlay
                // In SQLite, `nullif(?, 0)` turns an id of 0 into NULL so a new row id is
                // assigned, and `OR ABORT` stops the statement on a constraint conflict.
                connection.c0(
                    "INSERT OR ABORT INTO `media_plays` (`id`,`media_id`,`device_token`,`country`,`play_time`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)",
                ).use { statement ->
                    insertAdapter.bind(statement, mediaPlay)
                    statement.X()
                }
                // When `A4.b_2.K` reports 0 for the connection, -1 is returned. Otherwise the new
                // row id is read back.
                if (A4.b_2.K(connection) == 0) {
                    -1L
                } else {
                    connection.c0("SELECT last_insert_rowid()").use { statement ->
                        statement.X()
                        // Each statement is closed by `use`, and `v(0)` reads the first column of
                        // the stepped row.
                        statement.v(0)
                    }
                }
            }
    else -> null
}

// Case 7 of DispatchLambda (playlist-sync URL results); its only caller (MusicFavoriteRepository.loadPage) no longer
// builds it. Moved verbatim.
private fun DispatchLambda.uncalledCase7(it: Any?): Any? = when (caseIndex) {
            7 -> {
                val results = it as List<Outcome>
                // If any result failed, all the errors are logged together and the listener is
                // notified once. Successful results are still used below.
                if (results.any { result -> result is Failure }) {
                    val manager = capture1 as PlaylistSyncManager
                    val logger = manager.logger
                    val errors = results.mapNotNull { result ->
                        when (result) {
                            is Success -> null
                            is Failure -> result.error
                        }
                    }
                    LogUtils.logMessage(
                        logger,
                        "MusicDownloadManager",
                        "Urls failed to fetch. " + errors.joinToString(
                            transform = FormatLambda(24) as (Throwable) -> CharSequence,
                        ),
                    )
                    (manager.callbacks as DownloadSyncListener).onUrlsFetchFailed()
                }

                // Song URL lists from the successful results are merged into one list, and
                // failures contribute nothing.
                val songUrls = results.mapNotNull { result ->
                    result.valueOrNull() as List<PlaylistSongUrl>?
                }.flatten()
                val musicToDownload = capture2 as ArrayList<MusicToDownload>
                // Each track takes the URL of the first entry with its id, and tracks with no
                // match are dropped. With ids 1 and 2 and a URL only for 1, the result holds just
                // track 1.
                musicToDownload.map { music ->
                    val songUrl = songUrls.firstOrNull { url -> url.id == music.musicId }
                    music.copy(url = songUrl?.url)
                }.filter { music -> music.url != null }
            }
    else -> null
}

// Case 15 of DispatchLambda as first written (a Triple over PlaylistPlayer.playbackEvents); its caller, TrimPresenter,
// passes (presenter, playlist item) and a Unit trigger. Moved verbatim.
private fun DispatchLambda.uncalledCase15(it: Any?): Any? = when (caseIndex) {
            15 -> {
                // The triple carries two numbers, narrowed to `Int`, and a boolean, which together
                // with the captured item configure the mapper.
                val (first, second, third) = it as Triple<*, *, *>
                val observable = (capture1 as PlaylistPlayer).playbackEvents.asObservable()
                val mapper = PlaylistItemMapper(
                    capture2 as PlaylistItem,
                    (first as Number).toInt(),
                    (second as Number).toInt(),
                    third as Boolean,
                )
                // Each playback event is mapped through the configured mapper, and the mapped
                // observable is the case result.
                ObservableMap(observable, OptionFunction(mapper, 14))
            }
    else -> null
}
