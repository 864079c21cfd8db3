/*
 * Dispatches a two-argument call by index. Most indexes render one composable through restart,
 * with first as its Composer. The rest build or update plain values, such as a network map, a
 * longer list, a License, a Pair or a SearchRequest. Each branch casts first and second to its own
 * types.
 */
package ai.telvelio

import aisongs.AiTelveLioHeader
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import buttons.PrimaryTextButtonPreview
import catalog.CatalogContent
import connectivity.NetworkCallbackEvent
import connectivity.NetworkStatus
import designsystem.SpacersPreview
import filters.SearchFilters
import imaging.ImageContent
import licenses.License
import onboarding.OnboardingContent
import org.json.JSONObject
import player.PlayerContent
import player.PlayerControls
import previews.ContentStatePreview
import previews.DarkThemePreview
import previews.EmptyStatePreview
import previews.ErrorStatePreview
import previews.LightThemePreview
import previews.LoadingStatePreview
import root.RootContent
import search.SearchRequest
import settings.SettingsContent
import tuples.ValueTriple

// Branches of DispatchingFunction2 for indexes no caller builds, with their helper.
private class DispatchingFunction2Uncalled(val index: Int) {
    /**
     * Any index without a branch, including 7 and anything outside 0 to 21, builds a SearchRequest
     * from a String and SearchFilters.
     */
    fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> restart(first) { AiTelveLioHeader() }
        1 -> restart(first) { OnboardingContent() }
        2 -> {
            // Keeps the map of usable networks in step with connectivity callbacks.
            @Suppress("UNCHECKED_CAST")
            var networkMap = first as Map<Network, NetworkStatus>
            val update = second as ValueTriple<*, *, *>
            val event = update.first as NetworkCallbackEvent
            val network = update.second as Network
            val status = update.third as NetworkStatus
            // Worked case: from {n1}, an ON_AVAILABLE for a connected n2 gives {n1, n2}, and
            // ON_LOST for n1 gives {}. A network already in the map gets its status replaced. A
            // disconnected status, or any other event, leaves the map as it was. Each change
            // builds a new map.
            if (event == NetworkCallbackEvent.ON_AVAILABLE && status.isConnected) {
                networkMap = networkMap + (network to status)
            } else if (event == NetworkCallbackEvent.ON_LOST) {
                networkMap = networkMap - network
            } else if (event == NetworkCallbackEvent.ON_CAPABILITIES_CHANGED && status.isConnected) {
                networkMap = networkMap + (network to status)
            }
            networkMap
        }
        3 -> {
            val list = first as List<*>
            // Returns a new list with second appended; a null second is appended as a null
            // element, and first is not changed.
            list + listOf(second)
        }
        4 -> restart(first) { SettingsContent() }
        5 -> restart(first) { PlayerContent() }
        6 -> restart(first) { PlayerControls() }
        8 -> {
            // Builds a license entry from one JSON object and its key.
            val json = first as JSONObject
            val key = second as String
            // getString throws when name is missing, while the optional fields fall back to
            // optString's default.
            License(
                json.getString("name"),
                json.optString("url"),
                json.optString("year"),
                json.optString("spdxId"),
                json.optString("content"),
                key,
            )
        }
        9 -> restart(first) { PrimaryTextButtonPreview() }
        10 -> restart(first) { CatalogContent() }
        11 -> restart(first) { RootContent() }
        12 -> restart(first) { EmptyStatePreview() }
        13 -> restart(first) { LoadingStatePreview() }
        14 -> restart(first) { ErrorStatePreview() }
        15 -> restart(first) { ContentStatePreview() }
        16 -> restart(first) { DarkThemePreview() }
        17 -> restart(first) { LightThemePreview() }
        18 -> restart(first) { SpacersPreview() }
        19 -> restart(first) { ImageContent() }
        20 -> restart(first) { com.bumptech.glide.d_2.b() }
        21 -> {
            val items = first as List<*>
            // The first value is true exactly when the list is empty, and second passes through
            // unchanged.
            Pair(items.isEmpty(), second)
        }
        else -> SearchRequest(first as String, second as SearchFilters)
    }

    // A composable lambda compiles to a (Composer, Int) function: a restart call forwards to it
    // with the changed flags forced to 1 (updateChangedFlags(1)).
    @Suppress("UNCHECKED_CAST")
    private fun restart(first: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(first as Composer, 1)
}
