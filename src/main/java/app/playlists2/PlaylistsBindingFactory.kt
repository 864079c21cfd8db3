/*
 * Builds a FragmentPlaylistsBinding from an inflated root view by looking up six required
 * descendants in a fixed order, wrapping the last one in its own ProgressFrameBinding. Before each
 * lookup the id is stored in missingId, so when a lookup returns null the nested ifs fall through
 * and the exception names the first absent view. The root itself is cast to FrameLayout.
 */
package app.playlists2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.util2.UiUtils
import com.qualarel.zumba.databinding.FragmentPlaylistsBinding
import app.ui.binding.ProgressFrameBinding
import com.qualarel.zumba.widget.AddPlaylistFabGroup
import com.qualarel.zumba.R

object PlaylistsBindingFactory : (View) -> FragmentPlaylistsBinding {

    override operator fun invoke(p1: View): FragmentPlaylistsBinding {
        val view = p1
        // id of the view that is looked up; reported when it is missing
        var missingId = R.id.playlists_add_fab_group
        // The casts are to nullable types, so only an absent view falls through; a view present
        // with a different type throws ClassCastException instead.
        val viewById = UiUtils.findDescendantById(view, R.id.playlists_add_fab_group) as AddPlaylistFabGroup?
        if (viewById != null) {
            missingId = R.id.missing_id_22
            val viewById2 = UiUtils.findDescendantById(view, R.id.missing_id_22) as TextView?
            if (viewById2 != null) {
                missingId = R.id.missing_id_23
                val viewById3 = UiUtils.findDescendantById(view, R.id.missing_id_23) as TextView?
                if (viewById3 != null) {
                    missingId = R.id.missing_id_24
                    val viewById4 = UiUtils.findDescendantById(view, R.id.missing_id_24) as RecyclerView?
                    if (viewById4 != null) {
                        missingId = R.id.playlists_title_toolbar
                        val viewById5 = UiUtils.findDescendantById(view, R.id.playlists_title_toolbar) as Toolbar?
                        if (viewById5 != null) {
                            missingId = R.id.progress_frame_view
                            val viewById6: View? = UiUtils.findDescendantById(view, R.id.progress_frame_view)
                            if (viewById6 != null) {
                                val progress = ProgressFrameBinding.bind(viewById6)
                                // Constructor arguments follow the lookup order, and the root cast
                                // throws ClassCastException if the layout root is not a
                                // FrameLayout.
                                return FragmentPlaylistsBinding(
                                    view as FrameLayout,
                                    viewById,
                                    viewById2,
                                    viewById3,
                                    viewById4,
                                    viewById5,
                                    progress
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the failed lookup: if the toolbar is absent, the RecyclerView
        // lookup succeeded and reassigned it, so the name is playlists_title_toolbar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
