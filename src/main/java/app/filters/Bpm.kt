package app.filters

/**
 * Tempo bands a song can be filtered by: LOW up to 79 BPM, MEDIUM 80 to 119, HIGH 120 and up
 * (the ranges are applied where tracks are matched).
 */
enum class Bpm {
    LOW,
    MEDIUM,
    HIGH
}
