/*
 * Song metadata contract; durationMs is duration times 1000, widened to Long first.
 */
package qualarel.com.zumbacommons.audio.model

interface MusicMeta {
    val id: String
    val name: String
    val subtitle: String
    val image: String?
    val duration: Int
    val source: String
    val durationMs: Long
        get() = duration.toLong() * 1000
}
