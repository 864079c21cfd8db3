package app.home2

import com.qualarel.zumba.databinding.FragmentHomeBinding
import app.ui3.setVisibilityOrHide

/**
 * Shows a playlist section header once its items arrive and passes the items on; [id] selects the section.
 */
class HomeSectionVisibility(val binding: FragmentHomeBinding, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val items = o as List<*>
        when (id) {
            0 -> setVisibilityOrHide(binding.homeMusicPlaylistsHeader, 2, true)
            else -> setVisibilityOrHide(binding.homeVideoPlaylistsHeader, 2, true)
        }
        // The list is passed on unchanged, and the header is shown even when it is empty.
        return items
    }
}
