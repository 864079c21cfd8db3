package app.search7

/**
 * What a search or filter screen lists: catalogue music, catalogue videos or the songs on this
 * device.
 */
enum class ContentType {
    MUSIC,
    VIDEO,
    DEVICE_MUSIC
}
