package app.feed

import androidx.fragment.app.Fragment
import app.category.CategoryContainerFragmentFactory
import app.volume.VolumeFragmentFactory
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment

/**
 * Builds the screen a deep link or notification opens for one item: [kind] 1, 2, 3 and 8 a playlist
 * (2: the AI playlist just created, 3: a deep link's ZIN playlist),
 * 4 and 5 a music or video category, 6 and 7 a music or video volume; [id] is the item's id.
 */
class FeedPageRequest(
    val kind: Int,
    val id: Long,
) : () -> Fragment {
    override fun invoke(): Fragment = when (kind) {
        1, 2, 8 -> PlaylistDetailsFragment.newInstance(id)
        // A deep link names a ZIN playlist, which is read from its own endpoint and is not the user's to edit.
        3 -> PlaylistDetailsFragment.newInstance(id, isUserPlaylist = false)
        4 -> CategoryContainerFragmentFactory.newInstance(CategoryParams(id))
        5 -> CategoryContainerFragmentFactory.newInstance(CategoryParams(id, isFromVideo = true))
        6 -> VolumeFragmentFactory.newInstance(CategoryParams(id))
        7 -> VolumeFragmentFactory.newInstance(CategoryParams(id, isFromVideo = true))
        else -> throw IllegalArgumentException("Unknown page kind: $kind")
    }
}
