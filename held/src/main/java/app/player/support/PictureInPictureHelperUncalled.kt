/*
 * Holds a target view, a tint list, a tint mode and two flags that say which of the two to apply.
 * The apply methods copy that tint onto a compound button's button drawable or onto a check-mark
 * drawable. loadFromAttributes reads a compound button's styled attributes straight into its
 * drawable, tint list and tint mode.
 */
package app.player.support

import M1.T_2
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView
import app.shared.J_2
import app.injection3.g0_2

// Members of PictureInPictureHelper that nothing in the tree calls: appcompat's compound-button and
// checked-text-view tint helpers, inlined. Moved verbatim; this file stays out of the build.
class PictureInPictureHelperUncalled {
	/**
	 * Both flags start false, so the apply methods change nothing until enabled or tintModeEnabled
	 * is set.
	 */
	constructor(view: TextView) {
		primary = null
		secondary = null
		enabled = false
		tintModeEnabled = false
		target = view
	}

	fun applyButtonTint() {
		val button = target as CompoundButton
		val buttonDrawable = button.buttonDrawable
		if (buttonDrawable != null && (enabled || tintModeEnabled)) {
			// mutate() gives this view its own drawable state, so the tint does not spread to
			// other drawables loaded from the same resource.
			val drawable = buttonDrawable.mutate()
			if (enabled) {
				drawable.setTintList(primary as ColorStateList?)
			}
			if (tintModeEnabled) {
				drawable.setTintMode(secondary as PorterDuff.Mode?)
			}
			// A stateful drawable receives the button's current state at once, so a
			// state-dependent tint shows the right colour before the next state change.
			if (drawable.isStateful) {
				drawable.setState(button.drawableState)
			}
			button.buttonDrawable = drawable
		}
	}

	fun applyCheckMarkTint() {
		val view = target as r.o_2
		val checkMarkDrawable = view.checkMarkDrawable
		if (checkMarkDrawable != null && (enabled || tintModeEnabled)) {
			val drawable = checkMarkDrawable.mutate()
			if (enabled) {
				drawable.setTintList(primary as ColorStateList?)
			}
			if (tintModeEnabled) {
				drawable.setTintMode(secondary as PorterDuff.Mode?)
			}
			if (drawable.isStateful) {
				drawable.setState(view.drawableState)
			}
			view.setCheckMarkDrawable(drawable)
		}
	}

	fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
		val button = target as CompoundButton
		val context = button.context
		val attrs = j.a_2.m
		val tintArray = J_2.r(context, set, attrs, defStyleAttr)
		val array = tintArray.c as TypedArray
		T_2.l(button, button.context, attrs, set, tintArray.c as TypedArray, defStyleAttr)
		try {
			var buttonDrawableSet = false
			if (array.hasValue(1)) {
				val resourceId = array.getResourceId(1, 0)
				if (resourceId != 0) {
					try {
						button.buttonDrawable = o5.g_2.S(button.context, resourceId)
						buttonDrawableSet = true
					} catch (e: Resources.NotFoundException) {
						// Falls back to the second drawable attribute
					}
				}
			}
			// Attribute 0 is used only when attribute 1 is missing, resolves to 0, or names a
			// resource that is not found; a missing resource at this step is not caught.
			if (!buttonDrawableSet && array.hasValue(0)) {
				val resourceId = array.getResourceId(0, 0)
				if (resourceId != 0) {
					button.buttonDrawable = o5.g_2.S(button.context, resourceId)
				}
			}
			if (array.hasValue(2)) {
				button.buttonTintList = tintArray.h(2)
			}
			if (array.hasValue(3)) {
				button.buttonTintMode = g0_2.c(array.getInt(3, -1), null)
			}
		} finally {
			tintArray.t()
		}
	}
}
