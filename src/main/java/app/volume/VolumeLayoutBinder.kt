/*
 * Builds a WorkoutDetailsBinding from the inflated details layout by looking up each child view by
 * id and wrapping the three included layouts in their own bindings. The lookups are nested, so
 * each one runs only after all earlier ones have succeeded. The variable id always holds the
 * latest id tried, which the error at the end reports. The function returns only when every view
 * is found; otherwise control falls through to the throw.
 */
package app.volume

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.stats.InfoBinding
import app.ui.binding.FrameImageBinding
import app.ui.binding.ImageStripBinding
import app.ui.binding.WorkoutDetailsBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.widget.BpmChartProgress
import com.qualarel.zumba.widget.swipe.NoSwipeableViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// Looks up every required view in order; the id of the first missing one is reported.
fun bindLayout(binding: View): WorkoutDetailsBinding {
    var id = R.id.app_bar
    val appBar = ViewBindings.findChildViewById<AppBarLayout>(binding, id)
    if (appBar != null) {
        id = R.id.toolbar_layout
        val toolbarLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(binding, id)
        if (toolbarLayout != null) {
            id = R.id.include_images
            val includeImages = ViewBindings.findChildViewById<View>(binding, id)
            if (includeImages != null) {
                // include_images becomes headerBinding and include_header becomes imageBinding.
                // The handlers rely on this pairing, for example when they reach headerDetailsNext
                // through headerBinding.
                val headerBinding = ImageStripBinding.bind(includeImages)
                id = R.id.include_header
                val includeHeader = ViewBindings.findChildViewById<View>(binding, id)
                if (includeHeader != null) {
                    val imageBinding = FrameImageBinding.bind(includeHeader)
                    id = R.id.include_stats
                    val includeStats = ViewBindings.findChildViewById<View>(binding, id)
                    if (includeStats != null) {
                        // InfoBinding.bindTexts supplies the first and second texts that
                        // VolumeDataHandler fills.
                        val statsBinding = InfoBinding.bindTexts(includeStats)
                        id = R.id.category_title
                        val categoryTitle = ViewBindings.findChildViewById<TextView>(binding, id)
                        if (categoryTitle != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(binding, id)
                            if (toolbar != null) {
                                id = R.id.toolbar_title
                                val toolbarTitle = ViewBindings.findChildViewById<TextView>(binding, id)
                                if (toolbarTitle != null) {
                                    id = R.id.toolbar_title_all
                                    val toolbarTitleAll = ViewBindings.findChildViewById<TextView>(binding, id)
                                    if (toolbarTitleAll != null) {
                                        // The root is cast without a lookup, so a root of another
                                        // type throws ClassCastException instead of the
                                        // missing-view error.
                                        val root = binding as CoordinatorLayout
                                        id = R.id.volume_playback_progress
                                        val volumePlaybackProgress = ViewBindings.findChildViewById<BpmChartProgress>(binding, id)
                                        if (volumePlaybackProgress != null) {
                                            id = R.id.action
                                            val action = ViewBindings.findChildViewById<ToggleButton>(binding, id)
                                            if (action != null) {
                                                id = R.id.pager
                                                val pager = ViewBindings.findChildViewById<NoSwipeableViewPager>(binding, id)
                                                if (pager != null) {
                                                    // The arguments are positional, so their order must
                                                    // match the WorkoutDetailsBinding constructor.
                                                    return WorkoutDetailsBinding(
                                                            root,
                                                            appBar,
                                                            toolbarLayout,

                                                            headerBinding,
                                                            imageBinding,
                                                            statsBinding,

                                                            categoryTitle,
                                                            toolbar,

                                                            toolbarTitle,
                                                            toolbarTitleAll,

                                                            volumePlaybackProgress,
                                                            action,
                                                            pager
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // If the toolbar is absent, id was last set to R.id.toolbar, so that name is reported and the
    // later views are never checked.
    val resourceName = binding.resources.getResourceName(id)
    // The function throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw NullPointerException("Missing required view with ID: $resourceName")
}
