/*
 * Holds named lambdas for playback and filter flows: boolean passthroughs and negations, fixed log
 * messages, device id and snapshot mapping, network-error checks, and two error loggers that turn
 * a throwable and its cause chain into one reported throwable. The lambdas share no state;
 * isNotNetworkError calls isNetworkError, and the loggers send their reports through
 * CrashReporter.
 */
package audio.session

import beltara.createplaylist.CreateBeltaRaPlaylistState
import app.analytics2.AnalyticsTracker
import app.crash.CrashReporter
import app.database3.NodeSnapshot
import app.either.BreakTimeOption
import app.either.toOption
import com.qualarel.zumba.view.filter.FilterSortBy
import app.filter.SelectedFilters
import app.mapping.ValueMapper
import app.media.PlaybackSession
import app.navigation.destination.CreateValdeDex
import app.path.NodePath
import app.text.NullSafeStrings
import app.ui.layer.LayerScope
import com.qualarel.zumba.firebase.model.DeviceMeta
import com.google.firebase.FirebaseNetworkException
import java.net.UnknownHostException

/**
 * Shared named lambdas.
 */
internal object PlaybackLambdas {

    val isPlaying: (Boolean) -> Boolean = { it }

    /**
     * Ignores its argument and always returns the same text; mediaStoppedPlayingMessage below does
     * the same.
     */
    val mediaPlayingMessage: (Boolean) -> String = { "mediaPlaying" }

    val isNotPlaying: (Boolean) -> Boolean = { it.not() }

    val mediaStoppedPlayingMessage: (Boolean) -> String = { "mediaStoppedPlaying" }

    val currentlyPlayingDeviceMessage: (DeviceMeta) -> String = { "currentlyPlayingDevice: $it" }

    val deviceSwitchedMessage: (Boolean) -> String = { "deviceSwitchedObservable: $it" }

    /**
     * Builds a new throwable whose message holds the source tag, the collected cause messages and
     * the class of the throwable, keeps the original as its cause, and reports it unless the
     * throwable is an UnknownHostException; a null throwable yields only the bare message prefix.
     */
    val logFirebaseDbError: (Throwable?) -> Unit = { throwable ->
        val fail = (throwable?.let {
            var hashMessage = ""
            var cause: Throwable? = throwable
            // Collects the messages of at most three nested causes.
            repeat(3) {
                // The first pass starts with the throwable itself, so for a throwable A caused by
                // B, pass one appends ". " plus A's message, pass two appends B's message, and
                // pass three finds no cause and appends nothing.
                cause?.let { c ->
                    hashMessage += ". ${NullSafeStrings.nullSafe(c.message)}"
                    cause = c.cause
                }
            }
            "TAG: FirebaseDb , message:  , throwable message: $hashMessage throwable class: ${it.javaClass.name}"
        } ?: "TAG: FirebaseDb , message:  , throwable message: ").let { Throwable(message = it, cause = throwable) }
        if (throwable !is UnknownHostException) CrashReporter.reportThrowable(fail, "throwable", fail)
        fail.message
        Unit
    }

    val isSessionActive: (PlaybackSession) -> Boolean = { it.isActive() }

    /**
     * A null or blank id, such as "  ", maps to the marker "NO_ID", the same string that
     * PlaybackCombiner checks device ids against.
     */
    val deviceIdOrNoId: (DeviceMeta) -> String = { it.id?.takeUnless { id -> id.isBlank() } ?: "NO_ID" }

    val currentlyPlayingDeviceIdMessage: (String) -> String = { "currentlyPlayingDeviceId: $it" }

    val isDeviceSwitched: (Boolean) -> Boolean = { it }

    val canPlay: (Boolean) -> Boolean = { it }

    val alwaysTrue: (Unit) -> Boolean = { true }

    val canPlayMediaMessage: (Boolean) -> String = { "canPlayMedia: $it" }

    /**
     * Reads the "device" child of the snapshot's node and converts its value to DeviceMeta,
     * wrapping the result as an option.
     */
    val deviceFromSnapshot: (NodeSnapshot) -> BreakTimeOption<DeviceMeta> = {
        it.reference.validate()
        val device = it.indexedNode.node.child(NodePath("device"))
        ValueMapper.convert(DeviceMeta::class.java, device.getValue()).toOption()
    }

    val isBlankText: (String) -> Boolean = { it.isBlank() }

    val isNotBlankText: (String) -> Boolean = { it.isNotBlank() }

    val isNotInProgress: (Boolean) -> Boolean = {
        it.not()
    }

    val graphicsLayerSetup: LayerScope.() -> Unit = { setMode(1) }

    /**
     * Looks only one level deep, so a network exception wrapped two causes down is not matched.
     */
    val isNetworkError: (Throwable) -> Boolean = {
        it is FirebaseNetworkException
                || it is UnknownHostException
                || it.cause is FirebaseNetworkException
                || it.cause is UnknownHostException
    }

    val hasNetwork: (Boolean) -> Boolean = { it }

    val isNotNetworkError: (Throwable) -> Boolean = {
        isNetworkError.invoke(it).not()
    }

    /**
     * Follows the same steps as logFirebaseDbError and differs only in the tag text of the
     * message.
     */
    val logFirebaseAuthenticatorError: (Throwable?) -> Unit = { throwable ->
        val fail = (throwable?.let {
            var hashMessage = ""
            var cause: Throwable? = throwable
            repeat(3) {
                cause?.let { c ->
                    hashMessage += ". ${NullSafeStrings.nullSafe(c.message)}"
                    cause = c.cause
                }
            }
            "TAG: FirebaseAuthenticator , message: with error:  , throwable message: $hashMessage throwable class: ${it.javaClass.name}"
        } ?: "TAG: FirebaseAuthenticator , message: with error:  , throwable message: ").let { Throwable(message = it, cause = throwable) }
        if (throwable !is UnknownHostException) CrashReporter.reportThrowable(fail, "throwable", fail)
        fail.message
        Unit
    }

    val hasSelectedFilters: (SelectedFilters?) -> Boolean = { it != null }

    /**
     * Keeps the keys whose value is true, in the map's iteration order, so {A=true, B=false} gives
     * [A].
     */
    val enabledFilters: (Map<FilterSortBy, Boolean>) -> List<FilterSortBy> = { map ->
        map.filterValues { it }.map { it.key }.toList()
    }

    val hasLocalMusic: (SelectedFilters) -> Boolean = {
        it.options.contains(FilterSortBy.LOCAL_MUSIC)
    }

    val booleanValue: (Boolean) -> Boolean = { it }

    val localMusicPair: (Boolean) -> Pair<FilterSortBy, Boolean> = { FilterSortBy.LOCAL_MUSIC to it }

    val trackCreateValdeDexScreen: AnalyticsTracker.() -> Unit = { trackScreen(CreateValdeDex.instance) }

    /**
     * Clears theme, duration and duration ranges, while copy keeps every other field of the state.
     */
    val resetSelections: CreateBeltaRaPlaylistState.() -> CreateBeltaRaPlaylistState = {
        copy(
            selectedTheme = null,
            selectedDuration = null,
            sortedDurationRanges = null,
        )
    }
}
