package app.addbreak

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import com.qualarel.zumba.databinding.DialogAddBreakBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Builds DialogAddBreakBinding from an inflated view. Each required child is checked in a fixed
 * order before the binding is created.
 */
class AddBreakBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        // Tracks the id of the first required view that is missing
        var id = 2131361872
        // id is advanced just before each lookup. The thrown message therefore names the first
        // missing view, and a later view is reported only when every earlier one exists.
        if ((ViewBindingUtils.findChildViewById<View>(view, 2131361872) as LinearLayout?) != null) {
            id = 2131361873
            val cancel = ViewBindingUtils.findChildViewById<View>(view, 2131361873) as TextView?
            if (cancel != null) {
                id = 2131361874
                val mainView = ViewBindingUtils.findChildViewById<View>(view, 2131361874) as CardView?
                if (mainView != null) {
                    id = 2131361875
                    val ok = ViewBindingUtils.findChildViewById<View>(view, 2131361875) as TextView?
                    if (ok != null) {
                        id = 2131361876
                        val recycler = ViewBindingUtils.findChildViewById<View>(view, 2131361876) as RecyclerView?
                        if (recycler != null) {
                            id = 2131361877
                            // This view must exist, but it is not passed into the binding.
                            if ((ViewBindingUtils.findChildViewById<View>(view, 2131361877) as TextView?) != null) {
                                id = 2131361878
                                val title = ViewBindingUtils.findChildViewById<View>(view, 2131361878) as TextView?
                                if (title != null) {
                                    // The root itself must be a FrameLayout. Any other root fails
                                    // with ClassCastException rather than the missing-view error.
                                    return DialogAddBreakBinding(view as FrameLayout, cancel, mainView, ok, recycler, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A single shared instance. Its reference metadata names DialogAddBreakBinding.bind,
         * taking one View.
         */
        @JvmField
        val INSTANCE = AddBreakBindingFunction(1, DialogAddBreakBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/DialogAddBreakBinding;", 0)
    }
}
