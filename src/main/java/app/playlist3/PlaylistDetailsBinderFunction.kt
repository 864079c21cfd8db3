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

/**
 * Builds the binding from an inflated root. Every required child must exist, or a
 * NullPointerException naming the missing resource is thrown, so layout edits must keep these ids.
 */
object PlaylistDetailsBinderFunction : (View) -> PlaylistDetailsBinding {

    override fun invoke(rootView: View): PlaylistDetailsBinding {
        // Lookups run in this order, so only the first missing view is reported.
        val headerImage = ViewBindings.findChildViewById(rootView, 2131362731) as AppCompatImageView?
            ?: throw missingView(rootView, 2131362731)
        val castButton = ViewBindings.findChildViewById(rootView, 2131362732) as CustomCastButton?
            ?: throw missingView(rootView, 2131362732)
        // The two LinearLayouts and the Toolbar are only checked for presence and are not kept in
        // the binding.
        ViewBindings.findChildViewById(rootView, 2131362733) as LinearLayout?
            ?: throw missingView(rootView, 2131362733)
        val chartProgress = ViewBindings.findChildViewById(rootView, 2131362734) as BpmChartProgress?
            ?: throw missingView(rootView, 2131362734)
        val chartView = ViewBindings.findChildViewById(rootView, 2131362735) as BpmChartView?
            ?: throw missingView(rootView, 2131362735)
        val collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131362736) as CollapsingToolbarLayout?
            ?: throw missingView(rootView, 2131362736)
        ViewBindings.findChildViewById(rootView, 2131362737) as LinearLayout?
            ?: throw missingView(rootView, 2131362737)
        val forwardImage = ViewBindings.findChildViewById(rootView, 2131362740) as AppCompatImageView?
            ?: throw missingView(rootView, 2131362740)
        val chartFrame = ViewBindings.findChildViewById(rootView, 2131362741) as FrameLayout?
            ?: throw missingView(rootView, 2131362741)
        val headerText = ViewBindings.findChildViewById(rootView, 2131362744) as TextView?
            ?: throw missingView(rootView, 2131362744)
        val actionImage = ViewBindings.findChildViewById(rootView, 2131362745) as AppCompatImageView?
            ?: throw missingView(rootView, 2131362745)
        val recyclerView = ViewBindings.findChildViewById(rootView, 2131362746) as RecyclerView?
            ?: throw missingView(rootView, 2131362746)
        val controlImage = ViewBindings.findChildViewById(rootView, 2131362747) as AppCompatImageView?
            ?: throw missingView(rootView, 2131362747)
        val rewindImage = ViewBindings.findChildViewById(rootView, 2131362748) as AppCompatImageView?
            ?: throw missingView(rootView, 2131362748)
        val toolbarImage = ViewBindings.findChildViewById(rootView, 2131362749) as AppCompatImageView?
            ?: throw missingView(rootView, 2131362749)
        val toolbarTitle = ViewBindings.findChildViewById(rootView, 2131362750) as TextView?
            ?: throw missingView(rootView, 2131362750)
        ViewBindings.findChildViewById(rootView, 2131362751) as Toolbar?
            ?: throw missingView(rootView, 2131362751)
        val playlistDescriptionLoadingInclude = ViewBindings.findChildViewById(rootView, 2131362763)
            ?: throw missingView(rootView, 2131362763)
        // Binds the included layout; its missing views are reported against the included view
        val playlistDescriptionLoadingIncludeBinding: ButtonTextBinding = run {
            val view = playlistDescriptionLoadingInclude
            val loading = ViewBindings.findChildViewById(view, 2131362764) as TextView?
                ?: throw missingView(view, 2131362764)
            ViewBindings.findChildViewById(view, 2131362811) as LinearLayout?
                ?: throw missingView(view, 2131362811)
            ViewBindings.findChildViewById(view, 2131362814) as CardView?
                ?: throw missingView(view, 2131362814)
            // Only the included root and the loading text are kept; the LinearLayout and CardView
            // lookups above only enforce that they exist.
            ButtonTextBinding(
                view as FrameLayout,
                loading,
                6
            )
        }
        val appBarLayout = ViewBindings.findChildViewById(rootView, 2131362770) as AppBarLayout?
            ?: throw missingView(rootView, 2131362770)
        // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException. It
        // is passed twice to the binding.
        val coordinatorLayout = rootView as CoordinatorLayout
        val page = ViewBindings.findChildViewById(rootView, 2131362782)
            ?: throw missingView(rootView, 2131362782)
        // Here page is only checked for presence; its children are bound through
        // ProgressFrameBinding.
        val pageBinding = ProgressFrameBinding.bind(page)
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
     * getResourceName throws Resources.NotFoundException for an id unknown to these resources,
     * which then replaces this exception.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
