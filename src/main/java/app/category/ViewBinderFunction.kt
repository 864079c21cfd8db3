/*
 * Builds FragmentCategoryContainerBinding by hand from an inflated root. The root must be a
 * FrameLayout and must contain a descendant with the id progressView, which is bound through
 * ProgressFrameBinding.
 */
package app.category

import android.view.View
import android.widget.FrameLayout
import app.util2.UiUtils
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentCategoryContainerBinding
import app.ui.binding.ProgressFrameBinding

/**
 * Binds category container views into [FragmentCategoryContainerBinding].
 */
class ViewBinderFunction : (View) -> FragmentCategoryContainerBinding {

    override fun invoke(value: View): FragmentCategoryContainerBinding {
        val container = value as FrameLayout
        val progressView = UiUtils.findDescendantById(value, R.id.progressView)
            ?: throw NullPointerException("Missing required view with ID: " + value.resources.getResourceName(R.id.progressView))
        return FragmentCategoryContainerBinding(container, ProgressFrameBinding.bind(progressView))
    }

    companion object {
        /**
         * One shared instance serves every caller, and since the class holds no fields, reuse
         * carries nothing over between fragments.
         */
        val BINDER: (View) -> FragmentCategoryContainerBinding = ViewBinderFunction()
    }
}
