/*
 * Builds a FragmentFavouriteMusicBinding from an inflated root view by finding each required child
 * by id, and fails with an exception naming the resource of the first child it cannot find. The
 * class is a one-argument function reference, so the single BINDER instance can be passed wherever
 * a (View) -> binding function is expected. The progress frame child is bound through
 * ProgressFrameBinding before the binding object is assembled.
 */
package app.defaults

import app.databinding.FragmentFavouriteMusicBinding
import app.ui.binding.ProgressFrameBinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class FavouriteMusicBindingFunction(
    i: Int,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int,
) : FunctionReferenceImpl(i, c, s, s1, i1), Function1<View, Any?> {

    override fun invoke(p1: View): FragmentFavouriteMusicBinding {
        val rootView = p1
        // A view with this id but of another type fails the cast with ClassCastException. Only an
        // absent view reaches the NullPointerException path.
        val toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_3) as TextView? ?: return run {
            val id = rootView.resources.getResourceName(R.id.toolbar_3)
            throw NullPointerException("Missing required view with ID: $id")
        }
        val items = ViewBindings.findChildViewById(rootView, R.id.items_2) as RecyclerView?
            ?: return run {
                val id = rootView.resources.getResourceName(R.id.items_2)
                throw NullPointerException("Missing required view with ID: $id")
            }
        val header = ViewBindings.findChildViewById(rootView, R.id.header_3) as Toolbar?
            ?: return run {
                val id = rootView.resources.getResourceName(R.id.header_3)
                throw NullPointerException("Missing required view with ID: $id")
            }
        // This child is looked up untyped because ProgressFrameBinding.bind takes any View.
        val insetsView = ViewBindings.findChildViewById(rootView, R.id.progress_frame_view) ?: return run {
            val id = rootView.resources.getResourceName(R.id.progress_frame_view)
            throw NullPointerException("Missing required view with ID: $id")
        }
        val progress = ProgressFrameBinding.bind(insetsView)
        // The root itself must be a RelativeLayout, or this cast throws.
        return FragmentFavouriteMusicBinding(progress, rootView as RelativeLayout, toolbar, header, items)
    }

    companion object {
        /**
         * The constructor arguments are arity 1 (one View parameter), the owning binding class,
         * the member name and its JVM signature.
         */
        val BINDER = FavouriteMusicBindingFunction(
            1,
            FragmentFavouriteMusicBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/FragmentFavouriteMusicBinding;",
            0
        )
    }
}
