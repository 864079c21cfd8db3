package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsTracker
import app.apprate.AppRateViewModel
import bindings.FeedbackBinding
import com.qualarel.zumba.view.feedback.FeedbackPresenter

/**
 * Feedback form shown as a dialog. The "apprate_mode" argument decides whether the typed text goes
 * to the app-rate presenter or to the feedback sender.
 */
class FeedbackDialogFragment : AppCompatDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var feedbackSender: FeedbackPresenter

    lateinit var appRatePresenter: AppRateViewModel

    lateinit var analyticsTracker: AnalyticsTracker

    var binding: FeedbackBinding? = null

    fun feedbackPresenter(): FeedbackPresenter = feedbackSender

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val feedbackBinding = FeedbackBinding.inflate(inflater, container, false)
        binding = feedbackBinding
        return feedbackBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "FeedbackDialog"

        const val KEY_APPRATE_MODE = "apprate_mode"

        fun newInstance(isFromAppRate: Boolean = false) = FeedbackDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_APPRATE_MODE, isFromAppRate)
            }
        }
    }
}
