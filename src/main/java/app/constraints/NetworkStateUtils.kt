/*
 * Reads the active connection from a ConnectivityManager into a NetworkState of connected,
 * validated, metered and not-roaming flags, logging under TAG when validation is refused.
 */
package app.constraints

import android.net.ConnectivityManager
import app.work.tracker.NetworkState
import androidx.work.Logger

object NetworkStateUtils {
    @JvmField
    val TAG = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun getNetworkState(connectivityManager: ConnectivityManager): NetworkState {
        var validated: Boolean
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // False when there is no active network info, so a missing network reports as
        // disconnected.
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected

        // Stays false when the capabilities lookup returns null or throws SecurityException; the
        // exception is only logged at debug level, so the call still returns a state.
        validated = false
        try {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                // 16 = NetworkCapabilities.NET_CAPABILITY_VALIDATED
                validated = networkCapabilities.hasCapability(16)
            }
        } catch (e: SecurityException) {
            Logger.get().debug(TAG, "Unable to validate active network", e)
        }
        val isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered()
        // No active network counts as roaming, so the network is then reported as not "not roaming"
        val isRoaming = activeNetworkInfo?.isRoaming != false

        // Argument order is connected, validated, metered, then not-roaming; for example, no
        // active network gives false, false or true, metered, false.
        return NetworkState(isConnected, validated, isActiveNetworkMetered, !isRoaming)
    }
}
