/*
 * Carries one SwitchLambda, isFeatureEnabledInStore, as the release flag configuration.
 */
package app.featureflags

import app.ui.lambda.SwitchLambda

data class ReleaseFeatureFlagConfig(
    val isFeatureEnabledInStore: SwitchLambda,
)
