/*
 * Builds a FragmentMusicCategoryDetailsBinding from an inflated root view by looking up each
 * required child by resource ID and wrapping three of them in nested bindings. The class is also a
 * Kotlin function reference from View to the binding, so its shared INSTANCE can be passed
 * wherever such a function is expected. Lookups run in a fixed order, and the first missing view
 * stops the build with an exception that names that view.
 */
package app.music.category

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.stats.InfoBinding
import app.ui.binding.FragmentMusicCategoryDetailsBinding
import app.ui.binding.FrameImageBinding
import app.ui.binding.ImageStripBinding
import app.util2.UiUtils
import com.qualarel.zumba.widget.BpmChartProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments only fill the function-reference metadata (arity, owner class, name,
 * signature, flags); all binding work happens in invoke.
 */
class CategoryDetailsBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, FragmentMusicCategoryDetailsBinding> {

    override fun invoke(view: View): FragmentMusicCategoryDetailsBinding {
        // id always holds the ID currently being looked up, so when a lookup fails and control
        // falls through to the throw, the message names that view. For example, if the app bar is
        // found but 2131362009 is not, id is still 2131362009 at the throw.
        var id = 2131362008
        val appBarLayout = UiUtils.findDescendantById(view, 2131362008) as AppBarLayout?
        if (appBarLayout != null) {
            id = 2131362009
            val collapsingToolbarLayout = UiUtils.findDescendantById(view, 2131362009) as CollapsingToolbarLayout?
            if (collapsingToolbarLayout != null) {
                id = 2131362256
                val controlsView = UiUtils.findDescendantById(view, 2131362256)
                if (controlsView != null) {
                    // Each container is wrapped into its nested binding before the next lookup,
                    // and only the wrapped objects, not the raw views, go into the result.
                    val headerControls = ImageStripBinding.bind(controlsView)
                    id = 2131362257
                    val imageView = UiUtils.findDescendantById(view, 2131362257)
                    if (imageView != null) {
                        val headerImage = FrameImageBinding.bind(imageView)
                        id = 2131362258
                        val infoView = UiUtils.findDescendantById(view, 2131362258)
                        if (infoView != null) {
                            val headerInfo = InfoBinding.bind(infoView)
                            id = 2131362331
                            val toolbar = UiUtils.findDescendantById(view, 2131362331) as Toolbar?
                            if (toolbar != null) {
                                id = 2131362335
                                val titleView = UiUtils.findDescendantById(view, 2131362335) as TextView?
                                if (titleView != null) {
                                    id = 2131362633
                                    // This FrameLayout only has to exist; it is not stored in the
                                    // result.
                                    if (UiUtils.findDescendantById(view, 2131362633) as FrameLayout? != null) {
                                        // The root becomes the binding's root and must be a
                                        // CoordinatorLayout; otherwise this cast throws
                                        // ClassCastException instead of the missing-view error.
                                        val coordinatorLayout = view as CoordinatorLayout
                                        id = 2131362635
                                        val progress = UiUtils.findDescendantById(view, 2131362635) as BpmChartProgress?
                                        if (progress != null) {
                                            return FragmentMusicCategoryDetailsBinding(
                                                coordinatorLayout,
                                                appBarLayout,
                                                collapsingToolbarLayout,
                                                headerControls,
                                                headerImage,
                                                headerInfo,
                                                toolbar,
                                                titleView,
                                                progress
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
        // getResourceName turns the failing ID into its resource name for the message, and throws
        // Resources.NotFoundException itself if these resources don't know the ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = CategoryDetailsBinder(
            1,
            FragmentMusicCategoryDetailsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/FragmentMusicCategoryDetailsBinding;",
            0
        )
    }
}
