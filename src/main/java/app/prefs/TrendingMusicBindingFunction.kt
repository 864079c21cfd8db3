/*
 * Builds a ScrollableDetailsBinding from an inflated root view by looking up each required child
 * by id in a fixed order and binding the nested header, image, info and progress sections to their
 * own binding types. The lookups are nested, so each runs only after the one before it found a
 * view. If any lookup returns null, control falls out of the nesting and the id recorded for that
 * lookup becomes the resource name in the thrown exception.
 */
package app.prefs

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.stats.InfoBinding
import app.ui.binding.FrameImageBinding
import app.ui.binding.HeaderDetailsControlsBinding
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.ScrollableDetailsBinding
import app.util2.UiUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.qualarel.zumba.R

object TrendingMusicBindingFunction : ((View) -> ScrollableDetailsBinding) {
   override operator fun invoke(root: View): ScrollableDetailsBinding {
      // Holds the id of the most recent lookup, so whichever lookup fails first leaves its id here
      // for the error message.
      var missingId: Int = R.id.controls_view
      val headerView: View? = UiUtils.findDescendantById(root, R.id.controls_view)
      if (headerView != null) {
         val headerBinding: HeaderDetailsControlsBinding = HeaderDetailsControlsBinding.bind(headerView)
         missingId = R.id.image_view
         val bodyView: View? = UiUtils.findDescendantById(root, R.id.image_view)
         if (bodyView != null) {
            val bodyBinding: FrameImageBinding = FrameImageBinding.bind(bodyView)
            missingId = R.id.info_view
            val statsView: View? = UiUtils.findDescendantById(root, R.id.info_view)
            if (statsView != null) {
               val statsBinding: InfoBinding = InfoBinding.bindTexts(statsView)
               missingId = R.id.details_toolbar
               // Lookups are cast to the expected widget type; a view of the wrong type throws at
               // the cast and never reaches the null check.
               val toolbar: Toolbar? = UiUtils.findDescendantById(root, R.id.details_toolbar) as Toolbar?
               if (toolbar != null) {
                  missingId = R.id.title_view_3
                  val toolbarTitle: TextView? = UiUtils.findDescendantById(root, R.id.title_view_3) as TextView?
                  if (toolbarTitle != null) {
                     missingId = R.id.progress_frame_view
                     val progressView: View? = UiUtils.findDescendantById(root, R.id.progress_frame_view)
                     if (progressView != null) {
                        val listBinding: ProgressFrameBinding = ProgressFrameBinding.bind(progressView)
                        missingId = R.id.details_app_bar
                        val appBar: AppBarLayout? = UiUtils.findDescendantById(root, R.id.details_app_bar) as AppBarLayout?
                        if (appBar != null) {
                           missingId = R.id.details_collapsing_toolbar
                           val collapsingToolbar: CollapsingToolbarLayout? =
                              UiUtils.findDescendantById(root, R.id.details_collapsing_toolbar) as CollapsingToolbarLayout?
                           if (collapsingToolbar != null) {
                              // The root is cast directly rather than looked up, so a root of
                              // another type fails with ClassCastException instead of the
                              // missing-view exception.
                              val coordinator: CoordinatorLayout = root as CoordinatorLayout
                              missingId = R.id.details_list
                              val list: RecyclerView? = UiUtils.findDescendantById(root, R.id.details_list) as RecyclerView?
                              if (list != null) {
                                 return ScrollableDetailsBinding(
                                    coordinator,
                                    headerBinding,
                                    bodyBinding,
                                    statsBinding,
                                    toolbar,
                                    toolbarTitle,
                                    listBinding,
                                    appBar,
                                    collapsingToolbar,
                                    list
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

      // For example, if details_toolbar is absent, missingId still equals R.id.details_toolbar
      // here, and the message names that resource.
      val resourceName: String = root.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }
}
