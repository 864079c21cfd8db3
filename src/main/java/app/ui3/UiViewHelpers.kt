package app.ui3

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import app.remote.CastDeviceType
import com.google.android.material.snackbar.Snackbar
import com.qualarel.zumba.utils.SnackbarHelper
import dagger.android.support.AndroidSupportInjection

/**
 * The View helpers of the screens (visibility, snackbars, injection, insets, cast routes).
 *
 * The visibility helpers take the default-arguments mask of `View.setVisible(isVisible = true,
 * hiddenVisibility)`: bit 1 set means isVisible was left out, so the view is shown whatever
 * [show] says; otherwise a hidden view gets the helper's hidden visibility.
 */
object UiViewHelpers {

    private fun apply(view: View, mask: Int, show: Boolean, hidden: Int) {
        view.visibility = if ((mask and 1) != 0 || show) View.VISIBLE else hidden
    }

    /** Shown, or GONE. */
    @JvmStatic
    fun setVisibilityOrHide(view: View, mask: Int, show: Boolean) = apply(view, mask, show, View.GONE)

    /** Shown, or GONE. */
    @JvmStatic
    fun setVisible(view: View, mask: Int, show: Boolean) = apply(view, mask, show, View.GONE)

    /** Shown, or GONE. */
    @JvmStatic
    fun setVisibility(view: View, mask: Int, show: Boolean) = apply(view, mask, show, View.GONE)

    /** Shown, or GONE. */
    @JvmStatic
    fun changeVisibility(view: View, mask: Int, show: Boolean) = apply(view, mask, show, View.GONE)

    /** Shown, or GONE. */
    @JvmStatic
    fun show(view: View, mask: Int, show: Boolean) = apply(view, mask, show, View.GONE)

    /** Shown, or INVISIBLE (keeps its space). */
    @JvmStatic
    fun setVisibilityOrInvisible(view: View, mask: Int, show: Boolean) =
        apply(view, mask, show, View.INVISIBLE)

    /** GONE (unless the mask or [show] asks for it to be shown). */
    @JvmStatic
    @JvmOverloads
    fun hide(view: View, mask: Int = 0, show: Boolean = false) = apply(view, mask, show, View.GONE)

    /** A long snackbar on [view] telling the user what went wrong. */
    @JvmStatic
    fun makeErrorSnackbar(view: View, error: Throwable): Snackbar = SnackbarHelper.errorSnackbar(view, error)

    @JvmStatic
    fun errorSnackbar(view: View, error: Throwable): Snackbar = SnackbarHelper.errorSnackbar(view, error)

    /** Injects the fragment's members from the nearest injector (parent fragment, activity, application). */
    @JvmStatic
    fun injectFragment(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    /** Delivers [result] under [requestKey] to the listener set on the fragment's manager. */
    @JvmStatic
    fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)

    /**
     * Matching is case-sensitive and firetv is checked first: an id containing both firetv and
     * google is FIRE_STICK, while FIRETV alone is UNSUPPORTED.
     */
    @JvmStatic
    fun getCastDeviceType(routeInfo: MediaRouter.RouteInfo): CastDeviceType = when {
        routeInfo.id.contains("firetv") -> CastDeviceType.FIRE_STICK
        routeInfo.id.contains("google") -> CastDeviceType.CHROME_CAST
        else -> CastDeviceType.UNSUPPORTED
    }

    /** Replaces all four paddings of [view] by [insets]. */
    @JvmStatic
    fun applyInsetsPadding(view: View, insets: Insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun getDrawable(holder: RecyclerView.ViewHolder, resId: Int): Drawable? = getDrawable(holder.itemView.context, resId)
}
