package app.work.tracker

/**
 * A snapshot of the active network, in the order connected, validated, metered, not roaming.
 */
data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
