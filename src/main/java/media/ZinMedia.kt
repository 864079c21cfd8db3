package media

import com.meldetor.shared.api.model.Rhythm

/**
 * A catalogue video as the newer players and lists see it.
 */
interface ZinMedia : Playable {
    val bpm: Int
    val keywords: List<String>?
    val rhythm: Rhythm?
    val thumbnailUrl: String?
    val videoUrl: String?
    val favoriteAddedInMs: Long
    val releaseDateInMs: Long
}
