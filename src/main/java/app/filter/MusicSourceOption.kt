package app.filter

/**
 * Music sources a list can be narrowed to; each is switched on or off by the filter sheet.
 */
enum class MusicSourceOption {
    ZIN_NOW,
    LOCAL_MUSIC
}
