/*
 * Binds the add-break dialog's inflated view tree to a DialogAddBreakBinding. It looks up each
 * required child by id in a fixed order and stops at the first one that is missing. The id of the
 * view being looked up is recorded before each lookup, so the thrown error names exactly the view
 * that could not be found.
 */
package app.addbreak

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogAddBreakBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to DialogAddBreakBinding.bind taking one View; callers use the shared
 * INSTANCE.
 */
class AddBreakBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        // Tracks the id of the first required view that is missing
        var id = R.id.add_break_binding_function_id
        // This view and the one checked further down are only required to exist; neither is passed
        // to the binding.
        if ((ViewBindingUtils.findChildViewById<View>(view, R.id.add_break_binding_function_id) as LinearLayout?) != null) {
            id = R.id.cancel_3
            val cancel = ViewBindingUtils.findChildViewById<View>(view, R.id.cancel_3) as TextView?
            if (cancel != null) {
                id = R.id.main_view_2
                val mainView = ViewBindingUtils.findChildViewById<View>(view, R.id.main_view_2) as CardView?
                if (mainView != null) {
                    id = R.id.ok_2
                    val ok = ViewBindingUtils.findChildViewById<View>(view, R.id.ok_2) as TextView?
                    if (ok != null) {
                        id = R.id.recycler_2
                        val recycler = ViewBindingUtils.findChildViewById<View>(view, R.id.recycler_2) as RecyclerView?
                        if (recycler != null) {
                            id = R.id.add_break_binding_function_id_2
                            if ((ViewBindingUtils.findChildViewById<View>(view, R.id.add_break_binding_function_id_2) as TextView?) != null) {
                                id = R.id.title_4
                                val title = ViewBindingUtils.findChildViewById<View>(view, R.id.title_4) as TextView?
                                if (title != null) {
                                    // The root must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    return DialogAddBreakBinding(view as FrameLayout, cancel, mainView, ok, recycler, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the first lookup that returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One shared instance that describes bind(View) with arity 1, for use wherever a (View) ->
         * binding function is expected.
         */
        @JvmField
        val INSTANCE = AddBreakBindingFunction(1, DialogAddBreakBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/DialogAddBreakBinding;", 0)
    }
}
