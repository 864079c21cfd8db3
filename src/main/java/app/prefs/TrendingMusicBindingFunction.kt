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

/**
 * Binds the scrollable details layout and requires every child view. It throws rather than return
 * a partly bound object.
 */
object TrendingMusicBindingFunction : ((View) -> ScrollableDetailsBinding) {
   override operator fun invoke(root: View): ScrollableDetailsBinding {
      // missingId is set to each id just before that id is looked up. When a lookup returns null,
      // the loop of nested ifs ends and the exception reports that exact view.
      var missingId: Int = 2131362256
      val headerView: View? = UiUtils.findDescendantById(root, 2131362256)
      if (headerView != null) {
         val headerBinding: HeaderDetailsControlsBinding = HeaderDetailsControlsBinding.bind(headerView)
         missingId = 2131362257
         val bodyView: View? = UiUtils.findDescendantById(root, 2131362257)
         if (bodyView != null) {
            val bodyBinding: FrameImageBinding = FrameImageBinding.bind(bodyView)
            missingId = 2131362258
            val statsView: View? = UiUtils.findDescendantById(root, 2131362258)
            if (statsView != null) {
               val statsBinding: InfoBinding = InfoBinding.bindTexts(statsView)
               missingId = 2131362331
               // A view found under this id but of another type throws ClassCastException, not the
               // missing-view exception below.
               val toolbar: Toolbar? = UiUtils.findDescendantById(root, 2131362331) as Toolbar?
               if (toolbar != null) {
                  missingId = 2131362335
                  val toolbarTitle: TextView? = UiUtils.findDescendantById(root, 2131362335) as TextView?
                  if (toolbarTitle != null) {
                     missingId = 2131362782
                     val progressView: View? = UiUtils.findDescendantById(root, 2131362782)
                     if (progressView != null) {
                        val listBinding: ProgressFrameBinding = ProgressFrameBinding.bind(progressView)
                        missingId = 2131363094
                        val appBar: AppBarLayout? = UiUtils.findDescendantById(root, 2131363094) as AppBarLayout?
                        if (appBar != null) {
                           missingId = 2131363097
                           val collapsingToolbar: CollapsingToolbarLayout? =
                              UiUtils.findDescendantById(root, 2131363097) as CollapsingToolbarLayout?
                           if (collapsingToolbar != null) {
                              // The root itself must be the CoordinatorLayout; it is cast, not
                              // searched for. A different root type throws ClassCastException.
                              val coordinator: CoordinatorLayout = root as CoordinatorLayout
                              missingId = 2131363100
                              val list: RecyclerView? = UiUtils.findDescendantById(root, 2131363100) as RecyclerView?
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

      // getResourceName throws Resources.NotFoundException if the id is not a resource of the
      // package.
      val resourceName: String = root.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }
}
