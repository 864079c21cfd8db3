/*
 * Turns an inflated credentials-login view into a CredentialsLoginBinding by finding each required
 * descendant by ID and casting it to its expected widget type. It fails fast on the first absent
 * view, so a layout missing any of them cannot produce a half-filled binding. The progress frame
 * is handed to its own binding, and the root view itself becomes part of the result.
 */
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
import com.qualarel.zumba.R

/**
 * Acts as a plain (View) -> CredentialsLoginBinding function, so it can be passed wherever a
 * view-to-binding factory is expected.
 */
class CredentialsLoginBinder:Function1<View,CredentialsLoginBinding> {
    /**
     * The views are searched for inside p1, which must be the inflated login root.
     */
    override  fun invoke(p1: View): CredentialsLoginBinding{

        // Every required child is looked up in order; the first missing one is reported by its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(id)))

        // The result is not kept. The lookup only makes binding fail when the switch is absent.
        UiUtils.findDescendantById(p1, R.id.login_remember_me_switch)  as SwitchCompat? ?: missing(R.id.login_remember_me_switch)
        // An `as X?` cast lets null through to the elvis operator, but a view of the wrong class
        // throws ClassCastException instead of the missing-view error.
        val loginBottomContainer = UiUtils.findDescendantById(p1, R.id.login_bottom_container_2)  as FrameLayout? ?: missing(R.id.login_bottom_container_2)
        val loginBtn = UiUtils.findDescendantById(p1, R.id.login_btn_2)  as MaterialButton? ?: missing(R.id.login_btn_2)
        // The root must itself be a RelativeLayout, or this cast throws.
        val card = p1 as RelativeLayout
        val loginEmailEt = UiUtils.findDescendantById(p1, R.id.login_email_et_2)  as TextInputEditText? ?: missing(R.id.login_email_et_2)
        val loginEmailLayout = UiUtils.findDescendantById(p1, R.id.login_email_layout_2)  as TextInputLayout? ?: missing(R.id.login_email_layout_2)
        val set = UiUtils.findDescendantById(p1, R.id.set_2)  as TextView? ?: missing(R.id.set_2)
        // Checked for presence only, like the other unkept lookups.
        UiUtils.findDescendantById(p1, R.id.login_sign_in_message)  as TextView? ?: missing(R.id.login_sign_in_message)
        val loginHelloViews = UiUtils.findDescendantById(p1, R.id.login_hello_views_2)  as LinearLayout? ?: missing(R.id.login_hello_views_2)
        val loginHelpTv = UiUtils.findDescendantById(p1, R.id.login_help_tv_2)  as TextView? ?: missing(R.id.login_help_tv_2)
        val loginLogo = UiUtils.findDescendantById(p1, R.id.login_logo_2)  as AppCompatImageView? ?: missing(R.id.login_logo_2)
        // Checked for presence only; no reference is stored.
        UiUtils.findDescendantById(p1, R.id.credentials_login_binder_id_3)  as AppCompatImageView? ?: missing(R.id.credentials_login_binder_id_3)
        val loginPasswordEt = UiUtils.findDescendantById(p1, R.id.login_password_et_2)  as TextInputEditText? ?: missing(R.id.login_password_et_2)
        val loginPasswordLayout = UiUtils.findDescendantById(p1, R.id.login_password_layout_2)  as TextInputLayout? ?: missing(R.id.login_password_layout_2)
        val loginProvidersLabel = UiUtils.findDescendantById(p1, R.id.login_providers_label_2)  as TextView? ?: missing(R.id.login_providers_label_2)
        val loginScrollView = UiUtils.findDescendantById(p1, R.id.login_scroll_view_2)  as ScrollView? ?: missing(R.id.login_scroll_view_2)
        val loginScrollViewContent = UiUtils.findDescendantById(p1, R.id.login_scroll_view_content_2)  as RelativeLayout? ?: missing(R.id.login_scroll_view_content_2)
        val loginUserAvatar = UiUtils.findDescendantById(p1, R.id.login_user_avatar_2)  as AppCompatImageView? ?: missing(R.id.login_user_avatar_2)
        val loginUserLayout = UiUtils.findDescendantById(p1, R.id.login_user_layout_2)  as LinearLayout? ?: missing(R.id.login_user_layout_2)
        val loginUserName = UiUtils.findDescendantById(p1, R.id.login_user_name_2)  as TextView? ?: missing(R.id.login_user_name_2)
        // Left as a plain View, because ProgressFrameBinding.bind does its own lookups inside it.
        val progressView = UiUtils.findDescendantById(p1, R.id.progress_frame_view) ?: missing(R.id.progress_frame_view)
        val progress = ProgressFrameBinding.bind(progressView)

        // The root RelativeLayout fills both the first and the fourth constructor slots, so two
        // binding properties refer to the same view.
        return CredentialsLoginBinding(card, loginBottomContainer, loginBtn, card, loginEmailEt, loginEmailLayout, set,
            loginHelloViews, loginHelpTv, loginLogo, loginPasswordEt, loginPasswordLayout, loginProvidersLabel,
            loginScrollView, loginScrollViewContent, loginUserAvatar, loginUserLayout, loginUserName, progress)
    }

}
