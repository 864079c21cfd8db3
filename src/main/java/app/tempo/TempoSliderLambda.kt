/*
 * Runs one operation on the held tempo slider binding, chosen by caseIndex: a bound check against
 * maxProgress, copying an Int into the slider or indicator, or stepping the slider's progress.
 */
package app.tempo

import app.ui.binding.TempoSliderBinding

class TempoSliderLambda(
    val sliderBinding: TempoSliderBinding,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val binding = sliderBinding
        return when (caseIndex) {
            0 -> (p1 as Int) < binding.tempoSlider.maxProgress
            1 -> {
                binding.tempoIndicator.progress = p1 as Int
                Unit
            }
            2 -> {
                binding.tempoSlider.progress = p1 as Int
                Unit
            }
            // Cases 3 and 4 ignore p1 and return the progress shifted by 2, so progress 50 gives
            // 48 or 52. Nothing is written back to the slider.
            3 -> binding.tempoSlider.progress - 2
            4 -> binding.tempoSlider.progress + 2
            else -> {
                binding.tempoSlider.progress = p1 as Int
                Unit
            }
        }
    }
}
