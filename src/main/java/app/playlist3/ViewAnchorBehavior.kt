/*
 * Abstract base for behaviors whose subclasses supply the anchor, primary and secondary view
 * lookups; child views default to none.
 */
package app.playlist3

import android.view.View

public abstract class ViewAnchorBehavior(view: View) {

    /**
     * Fixed at 1 minus 0.8, about 0.2, for every instance.
     */
    val offset: Float = 1 - 0.8f

    val offsetChangedListener = ActionHandler(this, view)

    open fun getChildViews(parent: View): List<View> {
        return emptyList()
    }

    public abstract fun findAnchor(view: View): View

    public abstract fun getPrimaryViews(view: View): List<View>

    public abstract fun getSecondaryViews(view: View): List<View>
}
