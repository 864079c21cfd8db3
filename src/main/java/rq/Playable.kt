package rq

import com.qualarel.zumba.shared.MediaItem
import com.qualarel.zumba.shared.interfaces.FilterableMedia

/**
 * A legacy catalogue video as the players and lists see it: the newer players' fields plus the
 * filter fields and its stream and favourite times.
 */
interface Playable : media.Playable, FilterableMedia, MediaItem {
    override val mediaId: String
    override val name: String
    val thumbnailUrl: String?
    val videoUrl: String?
    val favoriteAddedInMs: Long
}
