package tips

/** The tip a TipActivity shows, passed as its "extra_tip" extra. */
enum class TipType {
    REORDER,
    BREAK,
    QUICK_ACTIONS,
    OFFLINE,
    SOUND_EFFECT,
    TRIM,
}
