package app.featureflags

/**
 * A remotely fetched flag provider.
 */
interface FeatureFlagSource : FeatureFlagProvider {
    companion object {
        /** Remote Config's own default fetch interval: 12 hours. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS: Long = 43200L
    }
}
