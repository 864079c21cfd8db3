/*
 * Shows the app-rate dialog and connects its buttons and the presenter's streams to handlers.
 * After the view is created, each stream is handed to the lifecycle delegate at ON_CREATE. Submit
 * events go to AppRateAction type 0 and feedback state goes to an error consumer. OK and Cancel
 * clicks go to types 1 and 2, which push true or false into the presenter's refresh subject.
 * analytics and presenter are injected and must be set before onViewCreated reads them.
 */
package app.apprate

import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.view.base.BaseDialogFragment
import app.feed.AppUtils
import app.analytics2.ScreenView
import lifecycle.LifecycleObserverDelegate
import lifecycle.LifecyclePlace
import app.common.createViewBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogApprateBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import com.jakewharton.rxbinding4.view.clicks

class AppRateDialog : BaseDialogFragment() {
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var presenter: AppRateViewModel

    private val binding: DialogApprateBinding by createViewBinding(ApprateBindingFunction.instance)

    private val lifecycleBinder: LifecycleObserverDelegate = LifecycleObserverDelegate()

    override fun onCreateDialog(savedInstanceBundle: Bundle?): Dialog {
        // setStyle has to come before super.onCreateDialog, because the dialog is built with the
        // style set at that moment.
        setStyle(1, R.style.app_rate_dialog_style)
        val dialog: Dialog = super.onCreateDialog(savedInstanceBundle)
        dialog.window?.setSoftInputMode(16)

        return dialog
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceBundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.dialog_apprate, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceBundle: Bundle?) {
        // Reading binding here runs ApprateBindingFunction, which throws if either button is
        // missing from the inflated layout.
        val h: DialogApprateBinding = binding
        // The delegate is registered before any subscribe call below, because those calls pass
        // their streams to it.
        lifecycleBinder.register(viewLifecycleOwner)
        super.onViewCreated(view, savedInstanceBundle)
        analytics.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.APP_RATE))
        subscribe(presenter.submitEvents as Observable<*>, AppRateConsumer(AppRateAction(this, 0), 0))
        subscribe(presenter.feedbackState as Observable<*>, AppUtils.createErrorConsumer(activity))
        subscribe(h.apprateOk.clicks(), AppRateConsumer(AppRateAction(this, 1), 1))
        subscribe(h.apprateCancel.clicks(), AppRateConsumer(AppRateAction(this, 2), 2))
    }

    @Suppress("UNCHECKED_CAST")
    fun subscribe(observable: Observable<*>, func: Consumer<*>) {
        lifecycleBinder.subscribe(observable as Observable<Any>, LifecyclePlace.ON_CREATE, func as Consumer<Any>)
    }

    companion object
}
