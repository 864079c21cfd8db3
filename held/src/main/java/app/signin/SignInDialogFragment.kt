package app.signin

import com.qualarel.zumba.utils.ChromeTab
import app.dialog.BaseDialogFragment

class SignInDialogFragment : BaseDialogFragment() {

    override val headerResId: Int get() = R.string.dialog_sign_in_title

    override val positiveButtonText: String
        get() = getString(R.string.dialog_sign_in_action, requireArguments().getString(ARG_SIGN_IN_PROVIDER))

    override val negativeButtonText: Int
        get() = R.string.action_continue_anonymous

    override val messageResId: Int get() = R.string.dialog_sign_in_message

    override val iconResId: Int? get() = R.drawable.ic_calendar_empty_black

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
