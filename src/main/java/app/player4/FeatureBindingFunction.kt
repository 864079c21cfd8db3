/*
 * Wraps FragmentFeatureBinding.bind in a function object, so createViewBinding can take the single
 * shared BINDER instance to bind a fragment's view.
 */
package app.player4

import android.view.View
import com.qualarel.zumba.databinding.FragmentFeatureBinding

class FeatureBindingFunction : (View) -> FragmentFeatureBinding {
    companion object {
        val BINDER: FeatureBindingFunction = FeatureBindingFunction()
    }

    override fun invoke(view: View): FragmentFeatureBinding {
        return FragmentFeatureBinding.bind(view)
    }
}
