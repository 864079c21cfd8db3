/*
 * Groups the support predicate, default flag values and the minimum fetch interval, which falls
 * back to the source's default.
 */
package app.featureflags

import app.ui.lambda.SwitchLambda

data class RemoteFeatureFlagsConfig(
    val hasFeaturePredicate: SwitchLambda,
    val defaultFlagValues: LinkedHashMap<String, Any>,
    val minimumFetchIntervalSeconds: Long = FeatureFlagSource.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS,
)
