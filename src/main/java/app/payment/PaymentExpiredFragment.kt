/*
 * Shows a payment-expired dialog on top of BaseDialogFragment by supplying its header, title,
 * icon, message and primary button text from resources. It logs a screen view once the view is
 * bound. The secondary action opens the pricing page, and the primary action clears the activity
 * stack and starts login.
 */
package app.payment

import app.analytics2.AnalyticsAction
import app.common.openCustomTab
import app.dialog.BaseDialogFragment
import android.content.Intent
import app.analytics2.ScreenView
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.R

class PaymentExpiredFragment : BaseDialogFragment() {

    companion object {
        /**
         * Exposes the tag as a static field for Java callers. It uses the fully qualified class
         * name.
         */
        @JvmField
        val TAG = PaymentExpiredFragment::class.java.name
    }

    override fun getHeaderResId(): Int = R.string.payment_expired_text

    override fun getTitleResId(): Int = R.string.payment_expired_title

    /**
     * The return type allows null, but this dialog always returns an icon.
     */
    override fun getIconResId(): Int? = R.drawable.ic_card_error

    override fun getMessageResId(): Int = R.string.payment_expired_message

    override fun getPositiveButtonText(): String = getString(R.string.payment_sign_out)

    override fun onViewBound() {
        tracker.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.PAYMENT_EXPIRED))
    }

    override fun onSecondaryClick() {
        // The URL comes from a string resource, and a second resource is passed as openCustomTab's
        // third argument.
        openCustomTab(requireContext(), getString(R.string.important_pricing_url), resources.getString(R.string.settings_ic_folder))
    }

    override fun onPrimaryClick() {
        // finishAffinity finishes this activity and the ones below it in its task. LoginActivity
        // is then started, so it is not left above stale screens.
        requireActivity().finishAffinity()
        requireActivity().startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

}
