package app.featureflags

import com.google.firebase.remoteconfig.ConfigUpdate
import app.featureflags.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigUpdateListener(
    private val provider: FirebaseFeatureFlagProvider,
    private val remoteConfig: FirebaseRemoteConfig,
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        provider.logger.debug("FirebaseFeatureFlagProvider") { "Config update: $configUpdate" }
        // Activation completes with true only when activated values changed, so unchanged pushes
        // emit nothing.
        remoteConfig.activate()
            .addOnCompleteListener { task -> provider.onFetchComplete(task) }
    }

    /**
     * Failures are only logged; flags keep their last activated values.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        provider.logger.debug("FirebaseFeatureFlagProvider") { "Error updating config: $error" }
    }
}
