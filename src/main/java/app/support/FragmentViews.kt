package app.support

import android.view.View
import androidx.fragment.app.Fragment

/** View lookups in a fragment's own view. */
object FragmentViews {
    /** The view with [id] in [fragment]'s view; throws if the view is not created yet. */
    @JvmStatic
    fun findViewById(fragment: Fragment, id: Int): View? = fragment.requireView().findViewById(id)
}
