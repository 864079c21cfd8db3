package app.filters

/**
 * Where the searched songs come from: everywhere, the ZIN catalog only, or the device only.
 */
enum class MusicSource {
    ALL_MUSIC,
    ZIN_NOW,
    LOCAL_MUSIC
}
