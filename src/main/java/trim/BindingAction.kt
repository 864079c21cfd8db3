/*
 * Applies one update to the trim screen binding per type: 0 enables the trim layout, 1 sets its
 * progress, and any other type gives a SoundFile to the amplitude chart.
 */
package trim

import app.ui.binding.TrimBinding
import soundfile.SoundFile

class BindingAction(private val binding : TrimBinding, private val type : Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any {
        val binding = binding;
        when(type) {
            0 -> binding.trimLayout.isEnabled = true
            // The fraction is scaled to percent and truncated, so 0.42f gives 42 and 0.999f gives
            // 99.
            1 -> binding.trimLayout.setProgress(((p1 as Float) * 100.0f).toInt())
            else -> {
                val chart = binding.trimAmpChart
                chart.setSoundFile(p1 as SoundFile)
            }
        }
        return Unit
    }
}
