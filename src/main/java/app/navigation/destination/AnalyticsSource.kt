package app.navigation.destination

/**
 * The kind of media a search or filter ran over, as analytics reports it.
 */
enum class AnalyticsSource {
    MUSIC,
    VIDEO,
    DEVICE_MUSIC
}
