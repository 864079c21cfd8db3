package app.featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import features.FeatureFlag

/**
 * Lambdas over the flag router: kind 0 gives the Remote Config client, kind 2 whether the AI
 * music feature is enabled.
 */
class RemoteConfigProvider(private val router: FeatureFlagRouter, private val kind: Int) : () -> Any? {

    val config: RemoteConfigProvider
        get() = this

    val client: FirebaseRemoteConfig
        get() = router.firebaseRemoteConfig

    override fun invoke(): Any? = when (kind) {
        0 -> client
        2 -> router.isFeatureEnabled(FeatureFlag.AI_MUSIC)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
