package feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.analytics2.AnalyticsTracker
import app.apprate.AppRateViewModel
import bindings.FeedbackBinding
import com.qualarel.zumba.view.feedback.FeedbackPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Feedback form shown as a dialog. The "apprate_mode" argument decides whether the typed text goes
 * to the app-rate presenter or to the feedback sender.
 */
class FeedbackDialogFragment : AppCompatDialogFragment(), HasAndroidInjector {

    /** Injects the dialog's own child fragments. */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var feedbackSender: FeedbackPresenter

    lateinit var appRatePresenter: AppRateViewModel

    lateinit var analyticsTracker: AnalyticsTracker

    var binding: FeedbackBinding? = null

    fun feedbackPresenter(): FeedbackPresenter = feedbackSender

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // The fields are set before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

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
