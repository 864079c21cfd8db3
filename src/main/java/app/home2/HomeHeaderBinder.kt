package app.home2

import com.qualarel.zumba.databinding.FragmentHomeBinding
import app.ui3.setVisibilityOrHide

/**
 * Applies a boolean state to the refresh layout or a section header of [binding]; [id] selects the target.
 */
class HomeHeaderBinder(val binding: FragmentHomeBinding, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // The value must be a Boolean, or the cast throws.
        val value = o as Boolean
        // Any id above 2 targets the video playlists header.
        when (id) {
            0 -> binding.homeSwipeRefresh.isRefreshing = value
            1 -> {
                // Header and list share one flag, so they show and hide together.
                setVisibilityOrHide(binding.homeFeaturedPlaylistsHeader, 2, value)
                setVisibilityOrHide(binding.homeFeaturedPlaylist, 2, value)
            }
            2 -> binding.homeMusicPlaylistsHeader.setActionVisibility(value)
            else -> binding.homeVideoPlaylistsHeader.setActionVisibility(value)
        }
        return Unit
    }
}
