/*
 * Maps a target object and one argument to a result, with an integer case index choosing how both
 * are cast and used. Cases cover loading pages, logging and saving local music, and registering a
 * notification token. Others check pose keypoints, build challenge models, resolve back-stack
 * entries, colour a status label and track a playlist save. The two constructors store their first
 * argument as the target and fix case 12 for a navigator or case 14 for a challenge. A branch
 * whose casts don't match its target or argument fails with ClassCastException. ActionMapperCase23
 * only wraps a holder's selection.
 */
package app.home

import analyticsparams.Params
import android.net.Uri
import android.os.Bundle
import android.util.Log
import bridgeui.BridgeFragment
import challenge.Challenge
import challenge.ChallengeVideo
import challengelist.ChallengeActions
import challengelist.ChallengeInfo
import challengelist.ChallengeItem
import challengeloader.ChallengeLoader
import com.qualarel.inference.model.KeyPoint
import com.qualarel.zumba.api.model.ApiSoundEffect
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.api.model.FirebaseNotificationsToken
import com.qualarel.zumba.api.model.MusicUrl
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.utils.SoundEffect
import com.meldetor.shared.interfaces.MusicItem
import commons.ImageCaptureHelper
import app.feed.PageRequest
import databinding.ChoreoChallengeVideosBinding
import databinding.ControlsBinding
import databinding.StatusLabelBinding
import flows.ItemLoader
import flows.v_2
import flows.w_2
import java.io.File
import java.net.UnknownHostException
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import app.feed.PageLoader
import logging.DebugLog as Logger
import network.f_2
import playlistsave.SavePlaylistCommand
import pose.PoseClassification
import posecheck.PoseValidator
import app.preferences.AppPreferences
import refresh.RefreshTrigger
import remoteconfig.ConfigUpdate
import remoteconfig.RemoteConfigManager
import requests.TrackedRequest
import result.Failure
import result.Outcome
import result.RxResults
import app.either.Success
import selection.SelectionHolder
import snackbar.ErrorSnackbar
import sounds.SoundEffectFiles
import sync.SyncLogger
import tracking.AnalyticsProvider
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

// Cases of ActionMapper that no caller builds (callers use 0, 8, 9, 16, 19, 22 and 23), and its two
// secondary constructors (for cases 12 and 14), which nothing calls; moved verbatim.
private class ActionMapperUncalledConstructors(val target: Any?, val caseIndex: Int) {
    /**
     * Keeps the navigator as the target for case 12, which resolves back-stack entries through it.
     */
    constructor(navigator: S3.O_2, state: S3.G_2) : this(navigator, 12)
    /**
     * Keeps the challenge as the target for case 14, which turns it and a keypoint list into a
     * Challenge.
     */
    constructor(loader: ChallengeLoader, challenge: DetailedChallenge) : this(challenge, 14)
}

/**
 * Runs the branch chosen by caseIndex and returns its result, or Unit for branches that only have
 * side effects. Any index without its own branch, such as 0, 8, 9, 16, 19, 22 or 23, falls through
 * to the playlist-save tracking branch.
 */
private fun ActionMapperUncalledBranches(target: Any?, caseIndex: Int, p1: Any?): Any? {
        return when (caseIndex) {
            // Passes the page request to the PageLoader and returns whatever load returns.
            1 -> {
                val request = p1 as PageRequest
                (target as PageLoader).load(request)
            }
            2 -> {
                // Logs the list, then builds a chain from the sync object and the list and adds an
                // error step and a final step. The sync's scheduler is passed to the last call.
                val localMusic = p1 as List<*>
                val sync = target as LocalVelveTec
                val logger = sync.logger
                // For a list of three songs this logs "triggered size=3" before the per-song
                // lines.
                SyncLogger.log("triggered size=${localMusic.size}")
                // Each song goes through the logger-based transform, and the songs are joined with
                // "],\n\t[". Every song therefore sits on its own bracketed, tab-indented line
                // between the opening and closing lines.
                SyncLogger.log(
                        "triggered songs=[" +
                                "\n\t[${localMusic.joinToString("],\n\t[", transform = A6.j_2(logger, 26) as (Any?) -> CharSequence)}]" +
                                "\n]"
                )

                val fromLocalMusic = Ni.f_2(Ad.a_2(27, sync, localMusic), 1)
                val withErrorHandling = Pi.s_2(fromLocalMusic, Functions.EMPTY_ACTION, O8.b_2(27, b_2(11)), Functions.emptyConsumer())
                Pi.q_2(withErrorHandling, t_2(b_2(9), 1), 3).F(sync.scheduler)
            }
            3 -> {
                // Saves the list through the observer's sync local music store and returns Unit.
                val localMusic = p1 as List<*>
                (target as LocalMusicObserver).sync.localMusicStore.save(localMusic)
                Unit
            }
            4 -> {
                // True only when the list is non-empty and its first entry has a non-empty asset
                // URL. An empty list gives false without first() being reached, because && stops
                // early.
                val musicUrl = p1 as List<MusicUrl>
                musicUrl.isNotEmpty() && musicUrl.first().assetUrl.isNullOrEmpty().not()
            }
            5 -> {
                // Registers the token with the API and combines that call with a retry built from
                // the network status manager and the scheduler. The resulting single is then
                // wrapped with RxResults.wrapSingle.
                val token = p1 as String
                val sender = target as NotificationTokenSender
                val registration = sender.api.registerNotificationToken(FirebaseNotificationsToken(token))
                // retries once the network is reachable again
                val retry = p7.c_2(f_2(sender.networkStatusManager, sender.scheduler, 1), 20)
                val completion = Li.b_2(Mi.e0_2(Li.h_2(registration, 0), retry, 2), 1).d(Unit)
                RxResults.wrapSingle(completion)
            }
            6 -> {
                // Checks that the argument is a Playlist, then returns the target unchanged as a
                // PlaylistWithSongs.
                p1 as Playlist
                target as PlaylistWithSongs
            }
            7 -> {
                // Whatever Outcome arrives, the preferences are marked as refreshing. The cast
                // only checks the argument's type.
                p1 as Outcome
                ((target as PreferenceUpdater).preferences as AppPreferences).isRefreshing = true
                Unit
            }
            10 -> {
                // Disposes the target on any error and returns Unit.
                p1 as Throwable
                (target as Disposable).dispose()
                Unit
            }
            11 -> {
                val key = p1 as String
                // The saved state has to be a Bundle whenever it is present, otherwise the cast
                // below fails.
                val element = (target as Ref.ObjectRef<*>).element
                // true when no saved state exists or it does not hold the key
                if (element != null) {
                    !sa.j_2.B(element as Bundle, key)
                } else {
                    true
                }
            }
            12 -> {
                // Returns null when the entry has no destination or the navigator returns null for
                // it. When the navigator returns the same destination, the original entry comes
                // back. Otherwise a new entry is built for the returned destination, with
                // arguments taken from the entry state.
                val backStackEntry = p1 as S3.k_2
                val destination = backStackEntry.b
                var result: Any? = null
                if (destination != null) {
                    val entryState = backStackEntry.v
                    entryState.a()
                    val navigator = target as S3.O_2
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.b().b(navigated, navigated.a(entryState.a()))
                        }
                    }
                }
                result
            }
            13 -> {
                // Records the argument in the request's hit tracker, calls onHit and then logs a
                // verbose line under the request's tag, in that order.
                val request = target as TrackedRequest
                request.hits.d(p1)
                request.onHit(p1)
                Log.v(request.tag, "request hit")
                Unit
            }
            14 -> {
                // Builds a Challenge from the detailed challenge's fields and the keypoints. A
                // null duration becomes 0, and a duration of 12.7 becomes 12 because the
                // conversion through Float truncates.
                val keyPoints = p1 as List<KeyPoint>
                val detailedChallenge = target as DetailedChallenge
                detailedChallenge.let {
                    Challenge(
                            it.id,
                            it.name,
                            it.thumbnailUrl,
                            ChallengeVideo(
                                    it.mobileUrl,
                                    it.duration?.toFloat()?.toInt() ?: 0,
                                    it.fps
                            ),
                            keyPoints,
                            it.threshold
                    )
                }
            }
            15 -> {
                // Ignores the Unit argument and returns the trigger's current value.
                p1 as Unit
                val trigger = target as RefreshTrigger
                trigger.value
            }
            17 -> {
                // Shows an error snackbar for the error, anchored on the videos root view.
                val error = p1 as Throwable
                val binding = target as ChoreoChallengeVideosBinding
                ErrorSnackbar
                        .make(binding.choreoChallengeVideosRoot, error)
                        .j()
                Unit
            }
            18 -> {
                // Wraps each ChallengeInfo in a ChallengeItem, and every item shares the same two
                // relays from the actions target. An empty list gives an empty list.
                val items = p1 as List<ChallengeInfo>
                items
                        .map {
                            val actions = target as ChallengeActions
                            ChallengeItem(it, actions.primaryRelay as cj.d_2, actions.secondaryRelay as cj.d_2)
                        }
            }
            20 -> {
                val classification = p1 as PoseClassification
                val validator = target as PoseValidator

                // Only body parts in this required set are checked; every other part is ignored.
                val requiredPointMap =
                        validator.requiredBodyParts

                // every required body part has to be confident enough and lie inside the 257x257 frame
                classification.person.bodyPartsMap.entries.firstOrNull {
                    // A part fails with a score below 0.5 or with either coordinate outside
                    // 0..257. For example, a required part at x=260 with score 0.9 makes the
                    // result false, while the same point on a part outside the required set does
                    // not.
                    it.key in requiredPointMap &&
                            (it.value.score < .5 ||
                                    it.value.position.run {
                                        !(x >= 0f && x <= 257f && y >= 0f && y <= 257f)
                                    })
                } == null
            }
            21 -> {
                p1 as Unit
                // Pushes Unit into the bridge presenter's events and returns Unit.
                val presenter = (target as BridgeFragment).bridgePresenter
                presenter.events.c(Unit)
                Unit
            }
            24 -> {
                // Builds the item flow for the loader and the key and runs a step on each
                // emission. flowOn moves the upstream work, including that step, onto the loader's
                // dispatcher.
                val loader = target as ItemLoader
                val items = Dg.u0_2(v_2(loader, p1, null))
                items.onEach(w_2(loader, p1, null)).flowOn(loader.dispatcher)
            }
            25 -> {
                // True when the incoming update equals the target update, as judged by
                // ConfigUpdate's equals.
                val previous = p1 as ConfigUpdate
                previous == target as ConfigUpdate
            }
            26 -> {
                val settings = p1 as we.f_2
                // Copies the manager's minimum fetch interval into the settings. A negative
                // interval such as -1 throws IllegalArgumentException before the settings change,
                // while 0 is accepted.
                val interval = (target as RemoteConfigManager).minimumFetchInterval
                if (interval < 0L) {
                    throw IllegalArgumentException(
                            "Minimum interval between fetches has to be a non-negative number. $interval is an invalid argument"
                    )
                }
                settings.b = interval
                Unit
            }
            27 -> {
                // Checks that the argument is Unit, then returns the target as a
                // PlaylistWithVideosResponse.
                p1 as Unit
                target as PlaylistWithVideosResponse
            }
            28 -> {
                // Colours the label with one of two colour resources chosen by isCompleted,
                // resolved against the theme of the label's context.
                val isCompleted = p1 as Boolean
                val label = (target as StatusLabelBinding).label

                val theme = label.context.theme
                val resources = label.resources
                label.setTextColor(
                        resources.getColor(if (isCompleted) 2131099673 else 2131100475, theme)
                )
                Unit
            }
            else -> {
                // Tracks a save_zin_playlist event carrying the playlist's name and id, sent to
                // both providers in the set. The argument is only type-checked.
                p1 as Ai.k_2
                val command = target as SavePlaylistCommand
                val analytics = command.analytics
                val playlist = command.playlist
                val name = playlist.name
                val id = playlist.id
                analytics.track(
                        null,
                        "save_zin_playlist",
                        arrayOf(Params.of(name, "name"), Params.of(id, "id")),
                        setOf(AnalyticsProvider.Firebase, AnalyticsProvider.Mixpanel)
                )
                Unit
            }
        }
}

/**
 * Case 23 of ActionMapper, moved verbatim: TrimPresenter builds it for waveformUrls, which nothing
 * subscribes to, so it is never invoked (TrimPresenter has no selection member).
 */
class ActionMapperCase23(val target: Any?) {
    /**
     * The when always takes the 23 branch. It type-checks the argument, then wraps the holder's
     * selection with RxResults.wrapValue.
     */
    fun invoke(p1: Any?): Any? = when (23) {
            23 -> {
                p1 as fj.s_2
                RxResults.wrapValue((target as SelectionHolder).selection)
            }
        else -> null
    }
}
