/*
 * Defines two-argument combiner lambdas that merge paired values: choosing a remote playing
 * device, tracking previous and current device ids, building filter state, folding coroutine
 * context elements, computing a percentage and checking toggle conditions. The device checks treat
 * the string "NO_ID" as no device. The lambdas hold no state of their own, but putFilterState
 * mutates the map it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package audio.session

import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.either.ObservableExtensions
import app.filter.MusicSourceOption
import app.filter.SelectedFilters
import app.filters.SortOption
import app.video.VideoTrack
import com.qualarel.zumba.firebase.model.DeviceMeta
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.interfaces.MusicItem
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Shared named combiners.
 */
internal object PlaybackCombiner {

    /**
     * Returns the network device only when it has a real id and the local id is absent or
     * different: with network id "a", a local value "a" gives NoDeviceOption and a local value "b"
     * gives the device.
     */
    val otherNetworkDevice: (DeviceMeta, BreakTimeOption<String>) -> BreakTimeOption<DeviceMeta> = { networkDevice, localIdOption ->
        if (networkDevice.id != "NO_ID" && (localIdOption !is BreakTimeValue || localIdOption.value != networkDevice.id)) ObservableExtensions.toOption(networkDevice)
        else NoDeviceOption
    }

    val isCurrentOrNoDevice: (String, BreakTimeOption<String>) -> Boolean = { currentlyPlayingDeviceId, deviceIdOption ->
        currentlyPlayingDeviceId == "NO_ID" || (deviceIdOption is BreakTimeValue && deviceIdOption.value == currentlyPlayingDeviceId)
    }

    /**
     * Shifts the window by one, so PlayingDevices("a", "b") with "c" becomes ("b", "c").
     */
    val nextPlayingDevices: (PlayingDevices, String) -> PlayingDevices = { previous, current ->
        PlayingDevices(previous.current, current)
    }

    /**
     * True only when this device was the previous one and a different real device is now current,
     * so ("me", "tv") with "me" is true, while ("me", "NO_ID") is false.
     */
    val switchedToOtherDevice: (PlayingDevices, String) -> Boolean = { playingDevices, deviceId ->
        val (previousDeviceId, currentDeviceId) = playingDevices
        previousDeviceId == deviceId && currentDeviceId != null && currentDeviceId != "NO_ID" && currentDeviceId != deviceId
    }

    val latestFilters: (Unit, SelectedFilters) -> SelectedFilters = { _, filters ->
        filters
    }

    /**
     * Writes into the same accumulator map and returns it, so a repeated key keeps the last value.
     */
    val putFilterState: (MutableMap<MusicSourceOption, Boolean>, Pair<MusicSourceOption, Boolean>) -> MutableMap<MusicSourceOption, Boolean> = { accumulator, pair ->
        accumulator.apply { put(pair.first, pair.second) }
    }

    val toSelectedFilters: (List<MusicSourceOption>, SortOption) -> SelectedFilters = { filters, sortOption ->
        SelectedFilters(filters, sortOption)
    }

    val latestBoolean: (Boolean, Boolean) -> Boolean = { _, second ->
        second
    }

    /**
     * Used as a fold step that starts from an empty string, so elements A then B give "A" and then
     * "A, B".
     */
    val contextToString: (String, CoroutineContext.Element) -> String = { acc, element -> if (acc.isEmpty()) "$element" else "$acc, $element" }

    // Adds the element and keeps the continuation interceptor last.
    val plusContext: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        var actualContext: CoroutineContext = element
        val uncontinuated = acc.minusKey(element.key)
        if (uncontinuated !== EmptyCoroutineContext) {
            // Removing the element's key first makes a repeated key replace the old element; with
            // acc [Job, Dispatcher] and element Name, left is [Job] and the result is ((Job,
            // Name), Dispatcher).
            val interceptor = uncontinuated[ContinuationInterceptor]
            actualContext = if (interceptor == null) {
                CombinedContext(uncontinuated, element)
            } else {
                val left = uncontinuated.minusKey(ContinuationInterceptor)
                if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                else CombinedContext(CombinedContext(left, element), interceptor)
            }
        }
        actualContext
    }

    val isMigratedUser: (Set<String>, String) -> Boolean = { migratedUsers, userId -> migratedUsers.contains(userId) }

    /**
     * Divides the two durations into a ratio, scales it by 100 and truncates, so 1500 ms over 3 s
     * gives 0.5 and then 50.
     */
    val progressPercent: (Long, Int) -> Int = { value, total ->
        (value.milliseconds / total.seconds * 100).toInt()
    }

    /**
     * True only on the step from offline to online.
     */
    val firstAndNotSecond: (Boolean, Boolean) -> Boolean = { wasOffline, isOffline -> wasOffline && !isOffline }

    val canToggleVideo: (VideoTrack, Boolean) -> Boolean = { currentVideo, isToggleVideoFetchedSuccessfully ->
        currentVideo.video.canToggleVideo && currentVideo.video.toggleVideoType != null && isToggleVideoFetchedSuccessfully
    }

    val mapWithTrack: (Map<*, *>, AudioTrack) -> Pair<Map<*, *>, AudioTrack> = { familyKeys, audioTrack ->
        familyKeys to audioTrack
    }

    val relatedVideos = { _: Any?, item: MusicItem ->
        item.allRelatedVideos
    }

    val keepLatest: (Any, Any) -> Any = { _, latestValue -> latestValue }

    val pairOf: (Any, Any) -> Pair<Any, Any> = { t1, t2 -> t1 to t2 }

    val pairWithBoolean: (Any, Boolean) -> Pair<Any, Boolean> = { first, second -> first to second }

    val secondValue: (Any?, Any) -> Any = { _, t1 -> t1 }

    val pairWithSecondBoolean: (Any, Boolean) -> Pair<Any, Boolean> = { first, second -> first to second }
}
