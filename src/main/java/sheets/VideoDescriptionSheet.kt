package sheets

import androidx.fragment.app.FragmentManager
import app.support.UiUtils
import com.meldetor.shared.api.model.Video

/** The video sheet the player shows for a tapped row of its list. */
object VideoDescriptionSheet {
    /**
     * The same sheet UiUtils.showPlayerFragment adds (video, its choreo notes, the player session
     * it plays in); the row's pair may hold no video, and then there is no sheet.
     */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, video: Video?, playerSessionId: String?, choreoNotesSource: String?) {
        UiUtils.showPlayerFragment(fragmentManager, video ?: return, playerSessionId, choreoNotesSource)
    }
}
