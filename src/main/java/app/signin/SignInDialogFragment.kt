/*
 * Fills a base dialog with sign-in texts and an icon; the primary action just closes it, while the
 * secondary one opens a help page in a browser tab or web view and then closes.
 */
package app.signin

import com.qualarel.zumba.utils.ChromeTab
import app.dialog.BaseDialogFragment
import com.qualarel.zumba.R

class SignInDialogFragment : BaseDialogFragment() {

    override fun getHeaderResId(): Int = R.string.dialog_sign_in_title

    override fun getPositiveButtonText(): String =
        getString(R.string.dialog_sign_in_action, requireArguments().getString(ARG_SIGN_IN_PROVIDER))

    override fun getTitleResId(): Int =
        R.string.action_continue_anonymous

    override fun getMessageResId(): Int = R.string.dialog_sign_in_message

    override fun getIconResId(): Int? = R.drawable.ic_calendar_empty_black

    override fun onPrimaryClick() {
        dismiss()
    }

    override fun onSecondaryClick() {
        val context = requireContext()

        ChromeTab.openChromeTabOrWebview(
            context, getString(R.string.helpcrunch_widget_id), resources.getString(R.string.faqLink)
        )

        dismiss()
    }

    companion object {
        val TAG: String = SignInDialogFragment::class.java.canonicalName!!
        const val ARG_SIGN_IN_PROVIDER = "arg_sign_in_provider"
    }

}
