/*
 * Builds the dialog's view binding from the inflated root by finding the cancel and OK text views.
 * AppRateDialog passes the shared instance to createViewBinding. The root must be a FrameLayout,
 * otherwise the cast throws.
 */
package app.apprate

import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogApprateBinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import kotlin.jvm.internal.FunctionReferenceImpl

class ApprateBindingFunction : Function1<View, DialogApprateBinding> {
    override fun invoke(it: View): DialogApprateBinding {
        // Id of the view being looked up, reported if it is missing
        var id = R.id.apprate_cancel
        val apprateCancel = ViewBindings.findChildViewById<TextView>(it, R.id.apprate_cancel)
        if (apprateCancel != null) {
            // id moves forward before each lookup, so the thrown message names whichever view was
            // found missing first.
            id = R.id.apprate_ok
            val apprateOk = ViewBindings.findChildViewById<TextView>(it, R.id.apprate_ok)
            if (apprateOk != null) {
                return DialogApprateBinding(it as FrameLayout, apprateCancel, apprateOk)
            }
        }
        val resourceName = it.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val instance: ApprateBindingFunction = ApprateBindingFunction()
    }
}
