/*
 * Builds the collapsing-header binding for the category details layout by looking up each required
 * view under the given root with UiUtils.findDescendantById. The lookups run in a fixed order and
 * are nested, so the first absent view stops the search. Its resource name is put into a
 * NullPointerException, and no later id is checked. VideoCategoryDetailsFragment passes this
 * object to createViewBinding, so the layout it inflates must contain every id checked here.
 */
package video

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.stats.InfoBinding
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.FrameImageBinding
import app.util2.UiUtils
import com.qualarel.zumba.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * This object holds no state, so one instance serves every fragment's binding.
 */
internal object VideoCategoryDetailsBindFunction : Function1<View, CollapsingHeaderBinding> {

    override fun invoke(view: View): CollapsingHeaderBinding {
        // A view with this id but of another class makes the cast throw ClassCastException instead
        // of reaching the missing-view branch.
        val appBar = UiUtils.findDescendantById(view, R.id.app_bar) as AppBarLayout?
        if (appBar != null) {
            val collapsingToolbar = UiUtils.findDescendantById(view, R.id.collapsing_toolbar) as CollapsingToolbarLayout?
            if (collapsingToolbar != null) {
                val imageView = UiUtils.findDescendantById(view, R.id.image_binding)
                if (imageView != null) {
                    // The image and info ids point to sub-layouts, which are bound by their own
                    // binding classes rather than kept as plain views.
                    val image = FrameImageBinding.bind(imageView)
                    val infoView = UiUtils.findDescendantById(view, R.id.info_binding)
                    if (infoView != null) {
                        val info = InfoBinding.bindTexts(infoView)
                        val toolbar = UiUtils.findDescendantById(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            val title = UiUtils.findDescendantById(view, R.id.title) as TextView?
                            if (title != null) {
                                // category_container is only checked for presence and is not
                                // passed into the binding; the fragment later fills it with a
                                // child fragment by id.
                                if ((UiUtils.findDescendantById(view, R.id.category_container) as FrameLayout?) != null) {
                                    val cover = UiUtils.findDescendantById(view, R.id.cover) as AppCompatImageView?
                                    return if (cover != null) {
                                        // The root itself must be a CoordinatorLayout, or this
                                        // cast throws even when every child id was found.
                                        CollapsingHeaderBinding(
                                            view as CoordinatorLayout, appBar, collapsingToolbar,
                                            image, info, toolbar, title, cover,
                                        )
                                    } else {
                                        // Example: a layout that has toolbar and title but no
                                        // cover reaches this branch, and the message names cover;
                                        // if title were missing too, the title branch would throw
                                        // first.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + view.resources.getResourceName(R.id.cover)
                                        )
                                    }
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: " + view.resources.getResourceName(R.id.category_container)
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                                )
                            }

                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
                            )
                        }

                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.info_binding)
                        )
                    }

                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.image_binding)
                    )
                }

            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.collapsing_toolbar)
                )
            }

        } else {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.app_bar)
            )
        }

    }
}
