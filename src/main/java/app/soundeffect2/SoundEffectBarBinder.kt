/*
 * Applies a value to the sound effect binding by kind. Kind 0 only reports whether the effects bar
 * has pointers.
 */
package app.soundeffect2

import soundfile.SoundFile
import databinding.SoundEffectBinding

class SoundEffectBarBinder(val binding: SoundEffectBinding, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return binding.soundEffectsBar.getPointers().isNotEmpty()
            1 -> binding.ampChart.data = o as SoundFile
            else -> {
                // Scales a fraction to a whole percent, truncating it, so 0.375f sets progress 37.
                binding.soundEffectsBar.setProgress(((o as Float) * 100f).toInt())
            }
        }
        return Unit
    }
}
