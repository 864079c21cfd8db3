/*
 * Binds the playlist details layout by looking up each required view under the root, casting it to
 * its expected widget type and packing the results into a PlaylistDetailsBinding. Lookups run in
 * order, and the first absent view throws a NullPointerException naming that view's resource, so
 * views after it are not checked. The loading include gets its own ButtonTextBinding, and the
 * progress frame goes through ProgressFrameBinding, before the outer binding is built.
 */
package app.playlist3

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonTextBinding
import app.ui.binding.PlaylistDetailsBinding
import app.ui.binding.ProgressFrameBinding
import com.qualarel.zumba.cast.view.CustomCastButton
import com.qualarel.zumba.widget.BpmChartProgress
import com.qualarel.zumba.widget.BpmChartView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.viewbinding.ViewBindings
import com.qualarel.zumba.R

object PlaylistDetailsBinderFunction : (View) -> PlaylistDetailsBinding {

    override fun invoke(rootView: View): PlaylistDetailsBinding {
        // The nullable cast lets a missing view fall through to the throw, while a view of the
        // wrong type still throws ClassCastException.
        val headerImage = ViewBindings.findChildViewById(rootView, R.id.header_image_2) as AppCompatImageView?
            ?: throw missingView(rootView, R.id.header_image_2)
        val castButton = ViewBindings.findChildViewById(rootView, R.id.cast_button_2) as CustomCastButton?
            ?: throw missingView(rootView, R.id.cast_button_2)
        // Only its presence is checked: the view is not kept or passed to the binding, but its
        // absence still stops binding.
        ViewBindings.findChildViewById(rootView, R.id.playlist_details_binder_function_id) as LinearLayout?
            ?: throw missingView(rootView, R.id.playlist_details_binder_function_id)
        val chartProgress = ViewBindings.findChildViewById(rootView, R.id.chart_progress_2) as BpmChartProgress?
            ?: throw missingView(rootView, R.id.chart_progress_2)
        val chartView = ViewBindings.findChildViewById(rootView, R.id.chart_view_2) as BpmChartView?
            ?: throw missingView(rootView, R.id.chart_view_2)
        val collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_3) as CollapsingToolbarLayout?
            ?: throw missingView(rootView, R.id.collapsing_toolbar_3)
        ViewBindings.findChildViewById(rootView, R.id.playlist_details_binder_function_id_2) as LinearLayout?
            ?: throw missingView(rootView, R.id.playlist_details_binder_function_id_2)
        val forwardImage = ViewBindings.findChildViewById(rootView, R.id.forward_image_2) as AppCompatImageView?
            ?: throw missingView(rootView, R.id.forward_image_2)
        val chartFrame = ViewBindings.findChildViewById(rootView, R.id.chart_frame_2) as FrameLayout?
            ?: throw missingView(rootView, R.id.chart_frame_2)
        val headerText = ViewBindings.findChildViewById(rootView, R.id.header_text_2) as TextView?
            ?: throw missingView(rootView, R.id.header_text_2)
        val actionImage = ViewBindings.findChildViewById(rootView, R.id.action_image_3) as AppCompatImageView?
            ?: throw missingView(rootView, R.id.action_image_3)
        val recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_2) as RecyclerView?
            ?: throw missingView(rootView, R.id.recycler_view_2)
        val controlImage = ViewBindings.findChildViewById(rootView, R.id.control_image_2) as AppCompatImageView?
            ?: throw missingView(rootView, R.id.control_image_2)
        val rewindImage = ViewBindings.findChildViewById(rootView, R.id.rewind_image_2) as AppCompatImageView?
            ?: throw missingView(rootView, R.id.rewind_image_2)
        val toolbarImage = ViewBindings.findChildViewById(rootView, R.id.toolbar_image_2) as AppCompatImageView?
            ?: throw missingView(rootView, R.id.toolbar_image_2)
        val toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title_3) as TextView?
            ?: throw missingView(rootView, R.id.toolbar_title_3)
        // The same presence-only check as the earlier LinearLayout lookups, here for a Toolbar.
        ViewBindings.findChildViewById(rootView, R.id.multi_function_id) as Toolbar?
            ?: throw missingView(rootView, R.id.multi_function_id)
        // Looked up as a plain View so the include can be bound separately below.
        val playlistDescriptionLoadingInclude = ViewBindings.findChildViewById(rootView, R.id.playlist_description_loading_include)
            ?: throw missingView(rootView, R.id.playlist_description_loading_include)
        // Binds the included layout; its missing views are reported against the included view
        val playlistDescriptionLoadingIncludeBinding: ButtonTextBinding = run {
            val view = playlistDescriptionLoadingInclude
            // Searches inside the include rather than the root, so these IDs are resolved within
            // that subtree.
            val loading = ViewBindings.findChildViewById(view, R.id.loading_2) as TextView?
                ?: throw missingView(view, R.id.loading_2)
            ViewBindings.findChildViewById(view, R.id.playlist_details_binder_function_id_3) as LinearLayout?
                ?: throw missingView(view, R.id.playlist_details_binder_function_id_3)
            ViewBindings.findChildViewById(view, R.id.playlist_details_binder_function_id_4) as CardView?
                ?: throw missingView(view, R.id.playlist_details_binder_function_id_4)
            // The include root must be a FrameLayout, or this cast throws ClassCastException after
            // its child checks have passed.
            ButtonTextBinding(
                view as FrameLayout,
                loading,
                6
            )
        }
        // Checked after the include is bound, so a faulty include is reported before a missing app
        // bar.
        val appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout_4) as AppBarLayout?
            ?: throw missingView(rootView, R.id.app_bar_layout_4)
        // This cast runs after every lookup, so a wrong root type shows up only once all required
        // views were found.
        val coordinatorLayout = rootView as CoordinatorLayout
        val page = ViewBindings.findChildViewById(rootView, R.id.progress_frame_view)
            ?: throw missingView(rootView, R.id.progress_frame_view)
        // The progress frame is bound by ProgressFrameBinding rather than checked inline like the
        // description include.
        val pageBinding = ProgressFrameBinding.bind(page)
        // The same CoordinatorLayout fills the first and the eighteenth arguments, so the
        // binding's root and that field refer to one view.
        return PlaylistDetailsBinding(
            coordinatorLayout,
            headerImage,
            castButton,
            chartProgress,
            chartView,
            collapsingToolbar,
            forwardImage,
            chartFrame,
            headerText,
            actionImage,
            recyclerView,
            controlImage,
            rewindImage,
            toolbarImage,
            toolbarTitle,
            playlistDescriptionLoadingIncludeBinding,
            appBarLayout,
            coordinatorLayout,
            pageBinding
        )
    }

    /**
     * Builds the message from the full resource name, so a missing chart_view_2 yields a message
     * ending in "id/chart_view_2"; getResourceName throws Resources.NotFoundException if the ID is
     * unknown to the resources.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
