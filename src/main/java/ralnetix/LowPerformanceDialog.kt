/*
 * Fills in the texts, icon and button handling for a dialog about low device performance. The
 * primary button opens an FAQ page in a Chrome tab or web view, titled with the choreo challenge
 * title. The secondary button only dismisses the dialog.
 */
package ralnetix

import com.qualarel.zumba.utils.ChromeTab
import app.dialog.BaseDialogFragment
import com.qualarel.zumba.R

class LowPerformanceDialog : BaseDialogFragment() {
    override fun getHeaderResId(): Int = R.string.device_low_performance_dialog_title
    override fun getMessageResId(): Int = R.string.device_low_performance_dialog_message
    override fun getIconResId(): Int? = R.drawable.ic_power_settings_new_black_130px

    override fun getPositiveButtonText(): String = getString(R.string.dialog_ok)
    override fun getTitleResId(): Int = R.string.app_name

    override fun onPrimaryClick() {
        ChromeTab.openChromeTabOrWebview(requireContext(), "https://www.dance.example/faq?from_app=1", resources.getString(R.string.choreo_challenge_title))
    }

    override fun onSecondaryClick() {
        dismiss()
    }
}
