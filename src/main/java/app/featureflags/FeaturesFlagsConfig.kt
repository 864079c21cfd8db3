/*
 * Groups the build switches and the remote and release flag settings into one value.
 */
package app.featureflags

data class FeaturesFlagsConfig(
    val isDebugBuild: Boolean = false,
    val enableFirebaseConfigInDebug: Boolean = false,
    val remoteFeatureFlagsConfig: RemoteFeatureFlagsConfig,
    val releaseFeatureFlagConfig: ReleaseFeatureFlagConfig,
)
