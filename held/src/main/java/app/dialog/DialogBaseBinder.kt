package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.R
import app.ui.binding.DialogBaseBinding

/**
 * Maps the inflated dialog_base root to its binding; every required view must be present.
 */
class DialogBaseBinder : (View) -> DialogBaseBinding {
	override fun invoke(rootView: View): DialogBaseBinding {
		val view = rootView
		// The nullable cast turns a missing view into a NullPointerException naming the resource;
		// a view of the wrong type still throws ClassCastException.
		val baseDialogIconImage: AppCompatImageView = a2.b_2.v(view, R.id.baseDialogIconImage) as AppCompatImageView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogIconImage)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogHeaderText: TextView = a2.b_2.v(view, R.id.baseDialogHeaderText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogHeaderText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogPatternBg: AppCompatImageView = a2.b_2.v(view, R.id.baseDialogPatternBg) as AppCompatImageView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogPatternBg)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogTitleText: TextView = a2.b_2.v(view, R.id.baseDialogTitleText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogTitleText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		// The root itself must be a FrameLayout; this cast runs after the first four lookups, so
		// their missing-view errors surface first.
		val fragmentBaseDialogRoot = view as FrameLayout
		val baseDialogPositiveButtonText: TextView = a2.b_2.v(view, R.id.baseDialogPositiveButtonText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogPositiveButtonText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		val baseDialogMessageText: TextView = a2.b_2.v(view, R.id.baseDialogMessageText) as TextView? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogMessageText)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		// The layout must still contain this container, or binding fails here.
		val baseDialogPositiveContainer: LinearLayout = a2.b_2.v(view, R.id.baseDialogPositiveContainer) as LinearLayout? ?: run {
			val missingId = view.resources.getResourceName(R.id.baseDialogPositiveContainer)
			throw NullPointerException("Missing required view with ID: $missingId")
		}

		// Argument order must match the DialogBaseBinding constructor, as several arguments share
		// a type.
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
		 * One shared binder, since it holds no state.
		 */
		val binder = DialogBaseBinder()
	}
}
