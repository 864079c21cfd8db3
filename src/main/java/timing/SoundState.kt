package timing

/** The sound button of a story player: on, off, or not shown (NONE). */
enum class SoundState { ON, OFF, NONE }
