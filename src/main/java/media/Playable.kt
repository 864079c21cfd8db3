package media

/**
 * What the newer players need from a song or a video: its name, length, artwork, source and the
 * id it is played under.
 */
interface Playable {
    val name: String
    val duration: Int
    val image: String?
    val source: String?
    val displaySubtitle: String
    val mediaId: String

    fun durationMs(): Long
}
