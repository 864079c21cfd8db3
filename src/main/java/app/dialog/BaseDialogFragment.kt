/*
 * Inflates one fixed dialog layout and fills its title, header, message, button text and icon from
 * abstract getters that each subclass supplies, then routes clicks on the header and title texts
 * to the primary and secondary callbacks. The overridden view lifecycle methods are final, so
 * subclasses hook in only through onViewBound, which runs after the base fragment has handled the
 * view but before any text is set. Click subscriptions are collected in disposables and released
 * when the view is destroyed.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.analytics2.AnalyticsTracker
import app.main2.BaseFragment
import app.common.createViewBinding
import ralnetix.LowPerformanceDialog
import com.jakewharton.rxbinding.view.RxView
import com.qualarel.zumba.extensions.setVisible
import rx.subscriptions.CompositeSubscription

abstract class BaseDialogFragment : BaseFragment() {
	val disposables = CompositeSubscription()
	val binding by createViewBinding(DialogBaseBinder.binder)
	lateinit var tracker: AnalyticsTracker

	final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.dialog_base, container, false)
	}

	final override fun onDestroyView() {
		// clear() unsubscribes and empties the composite but keeps it usable, so a recreated view
		// can add fresh click subscriptions to the same field.
		disposables.clear()
		super.onDestroyView()
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// binding is taken before the base fragment handles the view
		val viewBinding = binding
		super.onViewCreated(view, savedInstanceState)
		onViewBound()
		with(binding) {
			baseDialogTitleText.setText(getTitleResId())
			baseDialogHeaderText.setText(getHeaderResId())
			baseDialogMessageText.setText(getMessageResId())
			baseDialogPositiveButtonText.setText(getPositiveButtonText())
			// The icon getter may return null by type, but the !! makes a non-null id a
			// precondition: returning null throws NullPointerException during onViewCreated.
			baseDialogIconImage.setImageResource(getIconResId()!!)
		}
		// The patterned background shows only when the concrete subclass does not also implement
		// LowPerformanceDialog.
		viewBinding.baseDialogPatternBg.setVisible(this@BaseDialogFragment !is LowPerformanceDialog)
		// Clicks come from the header and title text views, not from the positive button text: the
		// header triggers onPrimaryClick and the title triggers onSecondaryClick.
		disposables.addAll(
			RxView.clicks(viewBinding.baseDialogHeaderText).subscribe { onPrimaryClick() },
			RxView.clicks(viewBinding.baseDialogTitleText).subscribe { onSecondaryClick() }
		)
	}

	open fun onViewBound() {

	}

	abstract fun getIconResId(): Int?

	abstract fun getHeaderResId(): Int

	abstract fun getTitleResId(): Int

	abstract fun getMessageResId(): Int

	abstract fun getPositiveButtonText(): String

	abstract fun onPrimaryClick()

	abstract fun onSecondaryClick()
}
