/*
 * Turns the root of an inflated dialog_base layout into a DialogBaseBinding by looking up each
 * required child by id and stopping at the first one that is absent. The single instance in the
 * companion object is stateless, so one copy can serve every fragment that asks for a binding.
 * Each lookup follows the same pattern: a null result from findChildViewById leads into the run
 * block, which throws with the readable resource name instead of a bare id number.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.R
import app.ui.binding.DialogBaseBinding
import androidx.viewbinding.ViewBindings

class DialogBaseBinder : (View) -> DialogBaseBinding {
	override fun invoke(rootView: View): DialogBaseBinding {
		val view = rootView
		// A view that exists under this id but has a different class fails the cast with
		// ClassCastException, not with the NullPointerException below; getResourceName gives the
		// id in package:type/entry form for the message.
		val baseDialogIconImage: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.baseDialogIconImage) as AppCompatImageView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogIconImage)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogHeaderText: TextView = ViewBindings.findChildViewById(view, R.id.baseDialogHeaderText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogHeaderText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogPatternBg: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.baseDialogPatternBg) as AppCompatImageView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogPatternBg)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogTitleText: TextView = ViewBindings.findChildViewById(view, R.id.baseDialogTitleText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogTitleText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		// The root view is the layout's top element and must be a FrameLayout, otherwise this cast
		// throws before the remaining lookups run.
		val fragmentBaseDialogRoot = view as FrameLayout
		val baseDialogPositiveButtonText: TextView = ViewBindings.findChildViewById(view, R.id.baseDialogPositiveButtonText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogPositiveButtonText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogMessageText: TextView = ViewBindings.findChildViewById(view, R.id.baseDialogMessageText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogMessageText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogPositiveContainer: LinearLayout = ViewBindings.findChildViewById(view, R.id.baseDialogPositiveContainer) as LinearLayout? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogPositiveContainer)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		// Arguments are passed by position, so their order has to match the parameter order of the
		// DialogBaseBinding constructor; swapping two TextViews would still compile.
		return DialogBaseBinding(
			fragmentBaseDialogRoot,
			baseDialogIconImage,
			baseDialogHeaderText,
			baseDialogPatternBg,
			baseDialogTitleText,
			baseDialogPositiveButtonText,
			baseDialogMessageText
		)
	}

	companion object {
		/**
		 * One shared instance is enough because invoke keeps no state between calls.
		 */
		val binder = DialogBaseBinder()
	}
}
