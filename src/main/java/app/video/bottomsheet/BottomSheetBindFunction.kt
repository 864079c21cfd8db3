/*
 * Exposes BottomSheetVideoBinding.bind as a one-argument function: invoke casts its argument to
 * View and returns the binding made from it. The constructor parameters are neither stored nor
 * read, and INSTANCE is the shared object.
 */
package app.video.bottomsheet

import android.view.View
import com.qualarel.zumba.databinding.BottomSheetVideoBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class BottomSheetBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<Any, Any> {

    override fun invoke(o: Any): Any {
        // A non-View argument throws ClassCastException.
        val view = o as View
        return BottomSheetVideoBinding.bind(view)
    }

    companion object {
        @JvmField
        val INSTANCE = BottomSheetBindFunction(
            1,
            BottomSheetVideoBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/qualarel/zumba/databinding/BottomSheetVideoBinding;",
            0,
        )
    }
}
