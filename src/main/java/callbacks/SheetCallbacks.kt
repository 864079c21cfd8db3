package callbacks

import android.view.View
import androidx.fragment.app.DialogFragment
import app.playlist.sheet.PlaylistSheetPresenter
import app.ui3.UiViewHelpers
import com.qualarel.zumba.dao.PlaylistsDao
import interop.toV3Observable

/**
 * Callbacks of the ZIN playlist sheet, selected by [kind]:
 * 22 shows the error it gets on [first] (the screen's coordinator layout) and closes [second]
 * (the sheet); 23 duplicates the sheet's playlist through [first] (the playlists dao) for
 * [second] (the sheet presenter) and answers the request's results.
 */
class SheetCallbacks(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        22 -> {
            UiViewHelpers.makeErrorSnackbar(first as View, input as Throwable).show()
            (second as DialogFragment).dismissAllowingStateLoss()
            Unit
        }
        23 -> {
            val presenter = second as PlaylistSheetPresenter
            (first as PlaylistsDao).cloneZinPlaylistObservable(presenter.playlist.id).toV3Observable()
        }
        else -> throw IllegalArgumentException("SheetCallbacks kind $kind")
    }
}
