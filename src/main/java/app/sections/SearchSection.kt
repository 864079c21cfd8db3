package app.sections

/**
 * The two result sections of the music search tab: catalogue music and music on the device.
 */
enum class SearchSection {
    ZIN_MUSIC,
    DEVICE_MUSIC
}
