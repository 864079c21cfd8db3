package app.crossfade

import app.ui.binding.CrossfadeDialogBinding

/**
 * The crossfade dialog's view updates (CrossfadeDialogFragment; CallbackAdapter kinds 12 and 15 run it as a one-argument
 * function). Kind 1: the playlist's stored crossfade (seconds) becomes the slider's position; the slider's change stream
 * then shows it in the label and selects it (LambdaDispatcher 8). Kind 0: the presenter's ready flag (false while a save
 * runs, true once the playlist is loaded or a save has answered) enables the slider and the confirm button.
 */
class CrossfadeBindingCallback(private val binding: CrossfadeDialogBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> binding.seekBarCrossfade.progress = value as Int
            else -> {
                val ready = value as Boolean
                binding.seekBarCrossfade.isEnabled = ready
                binding.loadingView.isEnabled = ready
            }
        }
    }
}
