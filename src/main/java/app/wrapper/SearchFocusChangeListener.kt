package app.wrapper

import android.view.View

/**
 * Set on a toolbar's SearchView: any focus change rebuilds the host activity's options menu.
 */
class SearchFocusChangeListener(private val toolbarState: ErrorFlow) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        toolbarState.activity?.invalidateOptionsMenu()
    }
}
