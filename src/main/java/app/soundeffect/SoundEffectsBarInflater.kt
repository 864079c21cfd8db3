/*
 * Builds one of several view bindings for a SoundEffectsBar, chosen by variant and returned as Any
 * through the function type's invoke. Variant 0 inflates a layout without attaching it and looks
 * up three required children by id in a fixed order, which gives an IconRowBinding. Variants 1 and
 * 2 both produce FrameContainerBinding, and every other value produces SeekBarFrameBinding.
 */
package app.soundeffect

import app.ui.binding.FrameContainerBinding
import app.ui.binding.IconRowBinding
import app.ui.binding.SeekBarFrameBinding
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.qualarel.zumba.R
import com.qualarel.zumba.widget.soundeffect.SoundEffectsBar
import androidx.viewbinding.ViewBindings

class SoundEffectsBarInflater(
    val bar: SoundEffectsBar,
    val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                // attachToRoot is false, so the bar is used only for layout parameters and the
                // view is not added to it.
                val view = LayoutInflater.from(bar.context).inflate(R.layout.sound_effects_bar_inflater_layout, bar, false)
                // Id of the first required child view found missing
                var missingId = R.id.sound_effect_pointer_stem
                if (ViewBindings.findChildViewById(view, R.id.sound_effect_pointer_stem) as AppCompatImageView? != null) {
                    // missingId moves ahead before each lookup, so the exception names the first
                    // absent view; with the stem present but the image absent, it names
                    // sound_effect_pointer_image.
                    missingId = R.id.sound_effect_pointer_image
                    val firstImage = ViewBindings.findChildViewById(view, R.id.sound_effect_pointer_image) as AppCompatImageView?
                    if (firstImage != null) {
                        missingId = R.id.sound_effect_pointer_delete
                        val secondImage = ViewBindings.findChildViewById(view, R.id.sound_effect_pointer_delete) as AppCompatImageView?
                        if (secondImage != null) {
                            // The root is cast to LinearLayout; a root of another type throws
                            // ClassCastException here.
                            return IconRowBinding(view as LinearLayout, firstImage, secondImage)
                        }
                    }
                }
                // getResourceName returns the full package:type/entry name for the id.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                FrameContainerBinding.inflate(LayoutInflater.from(bar.context), bar)
            }
            2 -> {
                FrameContainerBinding.inflate(LayoutInflater.from(bar.context), bar)
            }
            else -> {
                // Any variant other than 0, 1 or 2, including negative values, ends here.
                SeekBarFrameBinding.inflate(LayoutInflater.from(bar.context), bar)
            }
        }
    }
}
