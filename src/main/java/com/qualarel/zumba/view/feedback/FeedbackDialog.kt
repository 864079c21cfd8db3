/*
 * Shows a translucent, title-less feedback form whose send button passes the typed text to one of
 * two presenters, chosen by a boolean argument set in newInstance. onViewCreated gathers the click
 * streams and the presenters' streams into one CompositeSubscription. Those streams drive the
 * progress view, the send button's enabled state, error toasts and dismissal on success.
 * onDestroyView clears that bundle, so a recreated view starts with fresh subscriptions.
 */
package com.qualarel.zumba.view.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import app.apprate.AppRateViewModel as AppRatePresenter
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.utils.MessageHelper
import com.jakewharton.rxbinding.view.RxView
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_feedback.view.*
import rx.subscriptions.CompositeSubscription

class FeedbackDialog : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var presenter: FeedbackPresenter
    @Inject
    lateinit var appRatePresenter: AppRatePresenter
    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds every subscription made in onViewCreated. It is cleared rather than unsubscribed, so
     * the same instance can take new subscriptions if the view is created again.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog is built with the
        // translucent no-title theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Adjust-resize makes the window resize, rather than stay covered, when the soft keyboard
        // opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.sendScreen(ScreenName(activity!!, Screen.FEEDBACK))

        // FeedbackPresenter's streams start from a PublishSubject and only deliver events emitted
        // after subscribing, so these subscriptions must exist before the first click.
        subscriptions.addAll(

                RxView.clicks(view.feedback_send).subscribe {
                    // In app-rate mode the text goes out as "unlike app" feedback
                    if (bundle().getBoolean(KEY_APPRATE_MODE)) {
                        appRatePresenter.sendUnlikeAppFeedback(view.feedback_text_et.text.toString())
                    } else {
                        // Blank or null text is not filtered here; the presenter catches it and
                        // answers through textInvalidError.
                        presenter.sendFeedback(view.feedback_text_et.text.toString())
                    }
                },

                RxView.clicks(view.feedback_cancel).subscribe { dismiss() },

                appRatePresenter.errorUnlikedAppObservable
                        .subscribe(MessageHelper.error(activity)),
                appRatePresenter.successUnlikedAppFeedback
                        .subscribe { dismiss() },

                presenter.errorObservable
                        .subscribe { error ->
                            context.showLongToast(ErrorHandler.getErrorMessage(error, context!!.resources))
                        },
                presenter.progressObservable
                        .subscribe(RxView.visibility(view.base_progress)),
                presenter.enabledButtonObservable
                        .subscribe(RxView.enabled(view.feedback_send)),
                presenter.successObservable
                        .subscribe { dismiss() },
                presenter.textInvalidError
                        .subscribe { context.showLongToast(R.string.error_empty_field) }
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing here stops view-bound subscribers from touching views that have already been
        // destroyed.
        subscriptions.clear()
    }

    companion object {
        const val TAG = "FeedbackDialog"

        private const val KEY_APPRATE_MODE = "apprate_mode"

        /**
         * isFromAppRate defaults to false, which gives the regular feedback flow; true routes the
         * send button to the app-rate presenter.
         */
        fun newInstance(isFromAppRate: Boolean = false) = FeedbackDialog().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_APPRATE_MODE, isFromAppRate)
            }
        }
    }
}
