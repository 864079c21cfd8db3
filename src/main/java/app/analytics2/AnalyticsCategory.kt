package app.analytics2

/**
 * The category an analytics event is filed under.
 */
typealias AnalyticsCategory = AnalyticsEvent
