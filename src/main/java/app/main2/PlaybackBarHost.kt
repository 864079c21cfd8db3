package app.main2

/** An activity that may show the playback bar; screens opt in by returning true. */
interface PlaybackBarHost {
    fun supportsPlaybackBar(): Boolean = false
}
