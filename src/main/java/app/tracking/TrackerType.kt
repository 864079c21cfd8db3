package app.tracking

/**
 * The analytics backends; AnalyticsTracker picks its sinks by these keys.
 */
enum class TrackerType {
    Firebase,
    Mixpanel,
    Sprig
}
