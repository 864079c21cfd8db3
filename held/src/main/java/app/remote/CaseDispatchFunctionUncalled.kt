/*
 * Runs one small action chosen by ordinal against a target and an argument, and returns the
 * action's result, Unit, or null. Each case casts target and argument to the types it expects, so
 * a mismatched pair throws ClassCastException. The cases show or hide views, fill
 * kotlinx.serialization descriptors, trim DataStore set preferences to today, log a media session,
 * forward to retry and presence helpers, and save a playlist's crossfade. Any ordinal without a
 * branch of its own falls through to the crossfade update.
 */
package app.remote

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.account.FunctionReferenceAdapter
import addmusic.AddMusicState
import ralnetix.ChoreoChallengeVideosFragment
import app.media2.ItemEvent
import app.leaderboard3.LeaderboardListFragment
import app.leaderboard3.LeaderboardPresenter
import com.qualarel.zumba.session.MediaSession
import com.qualarel.zumba.session.MediaSessionHolder
import app.playlist.PlaylistSettingsPresenter
import app.preferences.AppPreferences
import app.rating.RatedMedia
import rating.cache.UserRating
import app.feed.PageRequest
import app.retry.RetryCounter
import app.sections.SelectedSongsUpdatedAction
import app.settings.SettingKey
import Pi.SourceFlowable
import app.stats.ResultBinding
import app.player4.TestOptionItem
import app.prefs.TrendingMusicPresenter
import app.ui3.UiViewHelpers as UiHelpers
import app.ui.binding.ItemSwitchBinding
import app.ui.binding.ListBinding
import app.ui.binding.ProgressListBinding
import app.ui.binding.TipsBinding
import app.usage.TimeWindow
import common.CrashlyticsLogger
import qualarel.com.zumbacommons.extensions.notifyObserverDataPresence
import qualarel.com.zumbacommons.extensions.resetRetryCount
import qualarel.com.zumbacommons.extensions.retryAfterCount
import com.qualarel.zumba.audio.model.Playlist
import com.meldetor.shared.interfaces.MusicItem
import java.util.concurrent.Callable
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer

// Kinds of CaseDispatchFunction that no caller constructs (callers use kinds 0, 1, 2, 16, 17, 18, 22, 24, 25), moved verbatim.
private class CaseDispatchFunctionUncalledKinds(val target: Any, val ordinal: Int) {
    fun invoke(argument: Any?): Any? {
        when (ordinal) {
            3 -> {
                val visible = argument as Boolean
                // Shows or hides the ratings progress bar from the Boolean argument. Cases 7 and
                // 15 call the same helper with the same mode value.
                UiHelpers.setVisibilityOrHide((target as ResultBinding).ratingsProgressBar, 2, visible)
                return Unit
            }
            4 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                val serializer = target as PolymorphicSerializer<*>
                // A polymorphic value is described by two elements: a String "type" and a
                // contextual "value". The value's serial name embeds the base class's simple name;
                // for a base class Shape it is kotlinx.serialization.Polymorphic<Shape>.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The serializer's annotations are copied onto the descriptor being built.
                builder.annotations = serializer._annotations
                return Unit
            }
            5 -> {
                // Keeps only today's entry in every set preference and stores how many were kept.
                val preferences = argument as MutablePreferences
                val timeWindow = target as TimeWindow
                var count = 0L
                // Only Set-valued entries are touched; preferences of any other type are left as
                // they are.
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key
                        val value = entry.value as Set<*>
                        // The day string comes from formatDay of the current time and is checked
                        // only for membership in the set.
                        val today = timeWindow.formatDay(System.currentTimeMillis())
                        // Example: the set {d1, d2, today} becomes {today} and adds 1 to the
                        // count, while a set without today is removed entirely.
                        if (value.contains(today)) {
                            @Suppress("UNCHECKED_CAST")
                            preferences[key as Preferences.Key<Set<String>>] = java.util.Set.of(today)
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                val countKey = TimeWindow.countKey
                // When no set kept today, the count key is removed instead of being stored as 0.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences[countKey] = count
                }
                // Unlike the other cases, this one returns null, not Unit.
                return null
            }
            6 -> {
                val mediaSession = argument as MediaSession
                val logger = (target as MediaSessionHolder).logger
                val message = "current media session: $mediaSession"
                (logger as CrashlyticsLogger).debug("MediaSessionHolder", message)
                return Unit
            }
            7 -> {
                val visible = argument as Boolean
                val root = (target as ListBinding).content.root
                UiHelpers.setVisibilityOrHide(root, 2, visible)
                return Unit
            }
            8 -> {
                val event = argument as SessionEvents
                // Returns true only for the three listed event types; any other SessionEvents
                // value gives false.
                return event is SessionEventTwo || event is SessionEventOne || event is SessionEventThree
            }
            9 -> {
                // Cases 9 to 11 pass target and argument to shared extension functions and return
                // their results unchanged.
                return notifyObserverDataPresence(
                    target as Ak.m_2<*>,
                    argument as ItemEvent
                )
            }
            10 -> {
                return retryAfterCount(
                    target as SourceFlowable,
                    argument as Int
                )
            }
            11 -> {
                return resetRetryCount(target as RetryCounter, argument)
            }
            12 -> {
                val scope = argument as x0.P_2
                val value = ((target as B.e_2<*>).d() as Number).toFloat()
                val scaled = b0.h1_2.d(scope, value)
                val base = b0.h1_2.e(scope, value)
                // The ratio scaled / base is passed on, with 1.0 used when base is 0, so no
                // division by zero reaches scope.m. For scaled 3.0 and base 2.0 the value passed
                // is 1.5.
                scope.m(if (base == 0.0f) 1.0f else scaled / base)
                scope.r(b0.h1_2.c)
                return Unit
            }
            13 -> {
                return (argument as b0.a0_2).a == (target as app.ui.lambda.Z1_2)
            }
            14 -> {
                return (target as m1.c_2).R(56)
            }
            15 -> {
                val visible = argument as Boolean
                val binding = target as TipsBinding
                // tipsDone gets the inverse flag, so for visible = false it is the only one of the
                // four views passed true.
                UiHelpers.setVisibilityOrHide(binding.tipsPagerIndicator, 2, visible)
                UiHelpers.setVisibilityOrHide(binding.tipsNext, 2, visible)
                UiHelpers.setVisibilityOrHide(binding.tipsSkip, 2, visible)
                UiHelpers.setVisibilityOrHide(binding.tipsDone, 2, !visible)
                return Unit
            }
            19 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                // An object serializer only copies its annotations; it adds no elements.
                builder.annotations = (target as ObjectSerializer<*>)._annotations
                return Unit
            }
            20 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                val serializer = target as TripleSerializer<*, *, *>
                // The three elements are named first, second and third and use the component
                // serializers in that order.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            21 -> {
                // The adapter's result is returned unchanged, so the caller gets whatever the page
                // request produces.
                return (target as FunctionReferenceAdapter).invoke(argument as PageRequest)
            }
            23 -> {
                (target as TestOptionItem).onClick.invoke()
                return Unit
            }
            26 -> {
                // Any exception thrown by call() propagates to the caller of invoke.
                return (target as Callable<*>).call()
            }
            27 -> {
                (target as A1.m_2).g = argument as r4.a_2
                return Unit
            }
            28 -> {
                return (target as app.db.F_2).g(argument as f4.b_2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val (playlist, crossfade) = argument as Pair<Playlist, Int>
                val presenter = target as PlaylistSettingsPresenter
                com.bumptech.glide.sendWithOptionalFields(
                    presenter.analytics,
                    SettingKey.CROSS_FADE_SETTING,
                    crossfade.toString(),
                    null,
                    4
                )
                val updatedPlaylist = playlist.withUpdatedCrossfade(crossfade)
                // The repository gets the original id with the updated playlist, and its result is
                // returned as is.
                return presenter.playlistRepository.updatePlaylist(playlist.id, updatedPlaylist)
            }
        }
    }
}
