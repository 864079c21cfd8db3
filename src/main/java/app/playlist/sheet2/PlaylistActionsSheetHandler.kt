/*
 * Reacts to one presenter event of the playlist actions sheet, chosen by kind, then always
 * dismisses the sheet with dismissAllowingStateLoss so it still closes after state is saved.
 */
package app.playlist.sheet2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.db.SwitchedFunction0
import app.home2.VideoPlaylistDetailsFactory
import app.playlist2.PlaylistEditMode
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.api.model.BasicPlaylistInfo

class PlaylistActionsSheetHandler(
    val owner: PlaylistActionsBottomSheet,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The value's type must match the kind, or the cast throws: a Throwable for 0, a Long for 1, 3
     * and the rest, and a BasicPlaylistInfo for 2, 4 and 5.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1.let {
            UiHelpers.makeErrorSnackbar(owner.lazyRoot.value as CoordinatorLayout, it as Throwable).show()
            owner.dismissAllowingStateLoss()
        }
        1 -> p1.let {
            owner.navController.addFragment(VideoPlaylistDetailsFactory(it as Long, 2))
            owner.dismissAllowingStateLoss()
        }
        2 -> p1.let {
            owner.navController.addFragment(SwitchedFunction0(it as BasicPlaylistInfo, 24))
            owner.dismissAllowingStateLoss()
        }
        3 -> p1.let {
            owner.callback?.onTick(it as Long)
            owner.dismissAllowingStateLoss()
        }
        4 -> p1.let {
            owner.openModifyPlaylist(PlaylistEditMode.EDIT_NAME, it as BasicPlaylistInfo)
            owner.dismissAllowingStateLoss()
        }
        5 -> p1.let {
            owner.openModifyPlaylist(PlaylistEditMode.PICK_IMAGE, it as BasicPlaylistInfo)
            owner.dismissAllowingStateLoss()
        }
        else -> p1.let {
            owner.callback?.onSeek(it as Long)
            owner.dismissAllowingStateLoss()
        }
    }
}
