/*
 * Evaluates one case of a two-argument captured function, picked by kind, using captured together
 * with p1 and p2. Many cases just cast captured and re-run a composable through restart with p1.
 * The rest forward events, build a list item, fold coroutine context elements, compute
 * bottom-sheet anchors, or combine two Either values. Each case casts its inputs to the exact type
 * it expects, so a wrong value fails with ClassCastException. Cases that only cause effects return
 * Unit.
 */
package app.apprate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import android.os.Bundle
import androidx.compose.foundation.layout.LayoutWeightElement
import addmusic.AddMusicFragment
import addmusic.AddMusicViewModelProvider
import addmusic.PlaylistAction
import app.addmusic.SuggestionClicked
import app.effects.AddVideoViewModelProvider
import app.addvideo.VideoSuggestionClicked
import app.audiosession.AudioSession
import app.bpm.AudioProcessor
import app.bundle.getParcelableCompat
import app.compose.lambda.PainterButtons
import app.either.Either
import app.either.Left
import app.common.SheetContentScreen
import app.either.Success
import app.common.wrapItem
import app.provider.ElementComparator
import app.core3.GalviNixViewModel
import app.galvinix.ui.GalviNixSectionFor
import app.dispatch.BaseInterface
import app.errors.ErrorWrapper
import app.items.ListItem
import app.leaderboard3.LeaderboardPresenter
import app.mediaserver.MediaServer
import app.mediaserver.ui.BundleCompatFor
import app.playlistdetails.PlayerViewModel
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.playlistresult.toPlaylistResult
import playlists.PlaylistRepository
import app.providerswitch.ProviderSwitchList
import app.recommendations.RecommendationsScreenFor
import app.rhythms.RhythmsViewModel
import app.rows.ListItemBase
import app.search.SearchViewModel
import app.searchpage.SearchViewModel2
import app.filters.SheetContent
import app.sheethost.BottomSheetContent
import app.spacer.ComposableSpacerFor
import trending.TrendingSongsAdapterItem
import app.ui.challenge.AttemptItem
import app.ui.challenge.DefaultItem
import app.ui.challenge.PlayAgainItem
import qualarel.com.zumbacommons.extensions.newTripleTuple
import com.qualarel.zumba.api.model.Config
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.UserChallengeAttempt
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

// Cases of CaptureFunction2 that no caller selects, moved verbatim.
private fun CaptureFunction2.uncalledCases63(p1: Any?): Any? = when (kind) {
            2 -> {
                val baseActivity = captured as BaseInterface
                baseActivity.finishLoading()
                Unit
            }
            // p1 is the audio buffer and p2 the number of bytes read into it. Nothing is analyzed
            // when the processor has no plugin wrapper.
            3 -> {
                val audioBuffer = p1 as ByteBuffer
                val bytesRead = p2 as Int
                val processor = captured as AudioProcessor
                processor.pluginWrapper?.analyzeBuffer(audioBuffer, bytesRead)
                Unit
            }
            4 -> {
                // Kinds 4, 5, 6, 7, 10, 11, 14, 15, 17, 19, 25 and 26, and the fallback, all
                // re-run a composable through restart with p1. They differ only in what they draw
                // from captured.
                restart(p1) { GalviNixSectionFor(captured as GalviNixViewModel) }
            }
            5 -> {
                restart(p1) { SheetContentScreen(captured as SheetContent) }
            }
            6 -> {
                restart(p1) { com.bumptech.glide.d_2.m(captured as SearchViewModel2) }
            }
            7 -> {
                restart(p1) { com.bumptech.glide.e_2.r(captured as SearchViewModel) }
            }
            // Handles a result bundle. The status view is shown only when the success flag is
            // true, an action could be read, and that action's playlist id equals this fragment's
            // playlistId. In every other case the bundle is ignored.
            8 -> {
                val bundle = p2 as Bundle
                val playlistAction =
                    getParcelableCompat(
                        bundle,
                        "replace_song_with_ai_playlist_action",
                        PlaylistAction::class.java,
                    )
                val isSuccess = bundle.getBoolean("replace_song_with_ai_is_success", false)
                if (isSuccess && playlistAction != null) {
                    val playlistDetailsFragment = captured as PlaylistDetailsFragment
                    if (playlistDetailsFragment.playlistId == playlistAction.playlistId) {
                        val playlistResult = toPlaylistResult(playlistAction.action)
                        playlistDetailsFragment.showStatusView(playlistResult, true)
                    }
                }
                Unit
            }
            9 -> {
                val trendingMusic = p1 as List<*>
                val playlistItems = p2 as List<*>
                val viewModel = captured as PlayerViewModel

                // Only the first three trending songs are shown
                val subList = trendingMusic.subList(0, minOf(trendingMusic.size, 3))
                // Insertion order is kept, so songs stay in trending order. Each song maps to true
                // when any playlist item has the same mediaId. For example, trending [A, B, C, D]
                // with a playlist holding B gives {A=false, B=true, C=false}, and an empty
                // trending list gives an empty map.
                val map = LinkedHashMap<MusicItem, Boolean>()
                for (item in subList) {
                    val musicItem: MusicItem = item as ZinMusic
                    val isInPlaylist = playlistItems.any { playlistItem ->
                        (playlistItem as PlaylistItem).musicItem.mediaId == musicItem.mediaId
                    }
                    map.put(musicItem, isInPlaylist)
                }
                val dismissedClicked = viewModel.dismissClicked
                val seeAllClicked = viewModel.seeAllClicked
                wrapItem(TrendingSongsAdapterItem(map, dismissedClicked, seeAllClicked))
            }
            10 -> {
                restart(p1) { RecommendationsScreenFor(captured as RhythmsViewModel) }
            }
            11 -> {
                restart(p1) { ComposableSpacerFor(captured as LayoutWeightElement) }
            }
            // Marks the playlist active only when the current media's container is a
            // PlaylistContainerMeta whose id equals p1. A null media, or any other container kind,
            // leaves the session untouched.
            12 -> {
                val currentPlayerId = p1 as String
                var p = p2 as PlayerMedia?
                val meta = p?.mediaContainerMeta
                if (meta is PlaylistContainerMeta && meta.id == currentPlayerId.toString()) {
                    (captured as AudioSession).setPlaylistActive(true)
                }
                Unit
            }
            // p1 is a running count and p2 the context element being folded into it. A matching
            // element adds one. A mismatch sets Int.MIN_VALUE, so any later increments still leave
            // the count far below zero.
            13 -> {
                var index = p1 as Int
                val element = p2 as CoroutineContext.Element
                val currentKey = element.key
                val collectorElement = (captured as Nj.C_2).b[currentKey]
                // Elements under this key are checked by walking job ancestry rather than by
                // identity, since the element's job may sit below the collector's job.
                if (currentKey === Jj.z_2.b) {
                    val collectorJob = collectorElement as Job?
                    var job: Job? = element as Job
                    var parentJob: Job? = null
                    // Walk up through scope coroutines to the job that emits
                    while (job != null) {
                        // The walk stops at the collector's job or at the first job that is not an
                        // Oj.r_2. If the parent chain runs out first, parentJob stays null.
                        if (job === collectorJob || job !is Oj.r_2) {
                            parentJob = job
                            break
                        }
                        val parentHandle = Job.b.get(job) as Jj.p_2?
                        job = parentHandle?.parent
                    }
                    // Example: an Oj.r_2 job X whose parent is the collector's job C walks from X
                    // to C and passes. If the walk stops at a different job, this check throws.
                    if (parentJob !== collectorJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $parentJob, expected child of $collectorJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // With no collector job, the check passes only when the walk ran out at null,
                    // and then nothing is counted.
                    if (collectorJob != null) {
                        index++
                    }
                } else if (element !== collectorElement) {
                    index = Int.MIN_VALUE
                } else {
                    index++
                }
                index
            }
            14 -> {
                restart(p1) { PainterButtons(captured as ListItem) }
            }
            15 -> {
                restart(p1) { com.bumptech.glide.d_2.d(captured as ListItemBase) }
            }
            16 -> {
                val playlistRepository = captured as PlaylistRepository
                playlistRepository.invalidate()
                Unit
            }
            17 -> {
                restart(p1) { BottomSheetContent(captured as app.ui.lambda.Z1_2) }
            }
            18 -> {
                // Packs captured, p1 and p2 into a triple in that order.
                newTripleTuple(captured, p1, p2)
            }
            19 -> {
                restart(p1) { (captured as app.ui.lambda.H0_2).b() }
            }
            // Recomputes the sheet's anchors from a measured height in p1 and a height taken from
            // p2, then picks which sheet value to keep.
            20 -> {
                val textFieldMeasurement = p1 as m1.l
                val screenHeight = m1.a_2.h((p2 as m1.a_2).a)
                val sheetCallbacks = captured as app.ui.lambda.R1_2
                val newAnchors = LinkedHashMap<app.ui.lambda.S1_2, Float>()
                newAnchors[app.ui.lambda.S1_2.Hidden] = screenHeight
                // The height is the low 32 bits of the packed measurement value.
                val textFieldHeight = (textFieldMeasurement.a and 0xffffffffL).toInt()
                // A partially expanded stop at half the screen height exists only when the content
                // is taller than that half and sheetCallbacks.a is false.
                if (textFieldHeight > screenHeight / 2 && !sheetCallbacks.a) {
                    newAnchors[app.ui.lambda.S1_2.PartiallyExpanded] = screenHeight / 2.0f
                }
                val textFieldHeightInt = (textFieldMeasurement.a and 0xffffffffL).toInt()
                // A zero height gives no expanded stop. Example: screen height 2000 and content
                // height 1200 give Hidden 2000, PartiallyExpanded 1000 when the flag is false, and
                // Expanded 800; a height above 2000 clamps Expanded to 0.
                if (textFieldHeightInt != 0) {
                    newAnchors[app.ui.lambda.S1_2.Expanded] = maxOf(0.0f, screenHeight - textFieldHeightInt)
                }
                val newAnchorsCopy = app.draggable.C_2(newAnchors)
                // Keep the current value if it is still an anchor, else fall back
                val sheetValue = when (sheetCallbacks.e.h.value as app.ui.lambda.S1_2) {
                    app.ui.lambda.S1_2.Hidden -> app.ui.lambda.S1_2.Hidden
                    app.ui.lambda.S1_2.PartiallyExpanded ->
                        if (newAnchors.containsKey(app.ui.lambda.S1_2.PartiallyExpanded)) app.ui.lambda.S1_2.PartiallyExpanded
                        else if (newAnchors.containsKey(app.ui.lambda.S1_2.Expanded)) app.ui.lambda.S1_2.Expanded
                        else app.ui.lambda.S1_2.Hidden
                    // An expanded sheet whose stop is gone drops straight to Hidden; it never
                    // falls back to PartiallyExpanded.
                    app.ui.lambda.S1_2.Expanded ->
                        if (newAnchors.containsKey(app.ui.lambda.S1_2.Expanded)) app.ui.lambda.S1_2.Expanded
                        else app.ui.lambda.S1_2.Hidden
                }
                Pair(newAnchorsCopy, sheetValue)
            }
            23 -> {
                // p1 is the query text, forwarded unchanged inside a SuggestionClicked event.
                val query = p1 as String
                (captured as AddMusicViewModelProvider).onEvent(SuggestionClicked(query))
                Unit
            }
            24 -> {
                val query = p1 as String
                (captured as AddVideoViewModelProvider).onEvent(VideoSuggestionClicked(query))
                Unit
            }
            25 -> {
                restart(p1) { com.bumptech.glide.ErrorText(captured as ErrorWrapper) }
            }
            26 -> {
                restart(p1) { BundleCompatFor(captured as MediaServer) }
            }
            28 -> {
                val p1Either = p1 as Either<Any?, Any?>
                val p2Either = p2 as Either<Any?, Any?>
                // Combine both values only when both sides succeeded, else pass the first failure on
                when (p1Either) {
                    is Success -> {
                        val successValue1 = p1Either.value
                        when (p2Either) {
                            is Success -> {
                                val successValue2 = p2Either.value
                                val newSuccessValue = (captured as Function2<Any?, Any?, Any?>).invoke(successValue1, successValue2)
                                // Example: Success(2) and Success(3), with a captured function
                                // that adds its arguments, give Success(5).
                                Success(newSuccessValue)
                            }
                            is Left -> {
                                p2Either
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is Left -> {
                        // p2 is never inspected here, so when both sides failed the first Left
                        // wins.
                        p1Either
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                restart(p1) { ProviderSwitchList(captured as List<*>) }
            }
}
