/*
 * Handles real-time Remote Config updates by activating the new values and passing the result to
 * the provider's onFetchComplete, which signals observers to re-read flags; errors are only
 * logged.
 */
package app.featureflags

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import common.LogUtils

class RemoteConfigUpdateListener(
    private val provider: FirebaseFeatureFlagProvider,
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        LogUtils.logLazy("FirebaseFeatureFlagProvider") { "Config update: $configUpdate" }
        // Updated values are not served until activated; the activation result tells
        // onFetchComplete whether anything changed.
        remoteConfig.activate()
            .addOnCompleteListener { task -> provider.onFetchComplete(task) }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        LogUtils.logLazy("FirebaseFeatureFlagProvider") { "Error updating config: $error" }
    }
}
