package app.login2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import app.ui.binding.CredentialsLoginBinding
import app.ui.binding.ProgressFrameBinding
import app.util2.UiUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Maps an inflated login root to its binding, failing fast with the name of the first required
 * child that is not found.
 */
class CredentialsLoginBinder:Function1<View,CredentialsLoginBinding> {
    override  fun invoke(p1: View): CredentialsLoginBinding{

        // Every required child is looked up in order; the first missing one is reported by its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id)))

        // Looked up only so inflation fails when this child is absent; the view itself is not
        // kept.
        UiUtils.findDescendantById(p1, 2131362138)  as SwitchCompat? ?: missing(2131362138)
        val loginBottomContainer = UiUtils.findDescendantById(p1, 2131362460)  as FrameLayout? ?: missing(2131362460)
        val loginBtn = UiUtils.findDescendantById(p1, 2131362461)  as MaterialButton? ?: missing(2131362461)
        // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        val card = p1 as RelativeLayout
        val loginEmailEt = UiUtils.findDescendantById(p1, 2131362463)  as TextInputEditText? ?: missing(2131362463)
        val loginEmailLayout = UiUtils.findDescendantById(p1, 2131362464)  as TextInputLayout? ?: missing(2131362464)
        val set = UiUtils.findDescendantById(p1, 2131362465)  as TextView? ?: missing(2131362465)
        // Required but unused, like the switch above.
        UiUtils.findDescendantById(p1, 2131362466)  as TextView? ?: missing(2131362466)
        val loginHelloViews = UiUtils.findDescendantById(p1, 2131362467)  as LinearLayout? ?: missing(2131362467)
        val loginHelpTv = UiUtils.findDescendantById(p1, 2131362468)  as TextView? ?: missing(2131362468)
        val loginLogo = UiUtils.findDescendantById(p1, 2131362469)  as AppCompatImageView? ?: missing(2131362469)
        UiUtils.findDescendantById(p1, 2131362470)  as AppCompatImageView? ?: missing(2131362470)
        val loginPasswordEt = UiUtils.findDescendantById(p1, 2131362471)  as TextInputEditText? ?: missing(2131362471)
        val loginPasswordLayout = UiUtils.findDescendantById(p1, 2131362472)  as TextInputLayout? ?: missing(2131362472)
        val loginProvidersLabel = UiUtils.findDescendantById(p1, 2131362473)  as TextView? ?: missing(2131362473)
        val loginScrollView = UiUtils.findDescendantById(p1, 2131362474)  as ScrollView? ?: missing(2131362474)
        val loginScrollViewContent = UiUtils.findDescendantById(p1, 2131362475)  as RelativeLayout? ?: missing(2131362475)
        val loginUserAvatar = UiUtils.findDescendantById(p1, 2131362476)  as AppCompatImageView? ?: missing(2131362476)
        val loginUserLayout = UiUtils.findDescendantById(p1, 2131362477)  as LinearLayout? ?: missing(2131362477)
        val loginUserName = UiUtils.findDescendantById(p1, 2131362478)  as TextView? ?: missing(2131362478)
        // Kept uncast because ProgressFrameBinding resolves its own children from this view.
        val progressView = UiUtils.findDescendantById(p1, 2131362782) ?: missing(2131362782)
        val progress = ProgressFrameBinding.bind(progressView)

        // The root is passed for both the first and the fourth argument.
        return CredentialsLoginBinding(card, loginBottomContainer, loginBtn, card, loginEmailEt, loginEmailLayout, set,
            loginHelloViews, loginHelpTv, loginLogo, loginPasswordEt, loginPasswordLayout, loginProvidersLabel,
            loginScrollView, loginScrollViewContent, loginUserAvatar, loginUserLayout, loginUserName, progress)
    }

}
