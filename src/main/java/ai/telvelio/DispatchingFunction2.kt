package ai.telvelio

import aisongs.AiTelveLioHeader
import android.net.Network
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

/** Shared two-argument lambdas, selected by [index]. */
class DispatchingFunction2(val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored.
     */
    constructor(unused: Int, index: Int) : this(index)

    /**
     * Behaviour is chosen by index. An argument of the wrong type throws ClassCastException, and
     * any index outside 0..21 builds a SearchRequest.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> {
            AiTelveLioHeader(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        1 -> {
            OnboardingContent(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        2 -> {
            // Keeps the map of usable networks in step with connectivity callbacks.
            @Suppress("UNCHECKED_CAST")
            var networkMap = first as Map<Network, NetworkStatus>
            // The second argument is a triple of callback event, network and its status.
            val update = second as ValueTriple<*, *, *>
            val event = update.first as NetworkCallbackEvent
            val network = update.second as Network
            val status = update.third as NetworkStatus
            // Available and capabilities-changed events add or replace the entry only when the
            // status is connected. A disconnected status leaves any existing entry in place,
            // because only ON_LOST removes it. Any other event returns the map unchanged.
            if (event == NetworkCallbackEvent.ON_AVAILABLE && status.isConnected) {
                networkMap = networkMap + (network to status)
            } else if (event == NetworkCallbackEvent.ON_LOST) {
                // Removing a network that is not in the map is a no-op. A new map is returned and
                // the input is not modified.
                networkMap = networkMap - network
            } else if (event == NetworkCallbackEvent.ON_CAPABILITIES_CHANGED && status.isConnected) {
                networkMap = networkMap + (network to status)
            }
            networkMap
        }
        3 -> {
            val list = first as List<*>
            // Wrapping in listOf appends second as one element even when it is itself a list, or
            // null. Plain list + list would concatenate instead.
            list + listOf(second)
        }
        4 -> {
            SettingsContent(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        5 -> {
            PlayerContent(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        6 -> {
            PlayerControls(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        // Identity; the second argument is ignored.
        7 -> first
        8 -> {
            // Builds a license entry from one JSON object and its key.
            val json = first as JSONObject
            val key = second as String
            // A missing name throws JSONException, while a missing optional field becomes an empty
            // string.
            License(
                json.getString("name"),
                json.optString("url"),
                json.optString("year"),
                json.optString("spdxId"),
                json.optString("content"),
                key,
            )
        }
        9 -> {
            PrimaryTextButtonPreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        10 -> {
            CatalogContent(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        11 -> {
            RootContent(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        12 -> {
            EmptyStatePreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        13 -> {
            LoadingStatePreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        14 -> {
            ErrorStatePreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        15 -> {
            ContentStatePreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        16 -> {
            DarkThemePreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        17 -> {
            LightThemePreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        18 -> {
            SpacersPreview(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        19 -> {
            ImageContent(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        20 -> {
            com.bumptech.glide.d_2.b(first as e0.k_2, e0.b_2.t(1))
            Unit
        }
        21 -> {
            val items = first as List<*>
            // Pairs the emptiness flag with the second argument unchanged.
            Pair(items.isEmpty(), second)
        }
        else -> SearchRequest(first as String, second as SearchFilters)
    }
}
