/*
 * Drives the sound effect editor by kind, using both the binding and its activity. Kind 0 fills
 * the effects bar with pointers from (id, start, title) triples, then adds one more for the
 * activity's current sound effect. Kind 1 pauses, seeks to the chosen pointer and plays again.
 * Kind 2 loads an image, cropped to fit and circular, into the trim amp chart. Other kinds lock
 * the OK and cancel buttons, turn on looping and push the bar's pointers to the view model's
 * savePointers stream.
 */
package app.soundeffect2

import com.qualarel.zumba.R
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import databinding.SoundEffectBinding

class SoundEffectUpdater : (Any?) -> Any? {
    val kind: Int
    val binding: SoundEffectBinding
    val activity: SoundEffectActivity

    /**
     * This constructor always sets kind 0, the bar-filling branch.
     */
    constructor(binding: SoundEffectBinding, activity: SoundEffectActivity) {
        this.kind = 0
        this.binding = binding
        this.activity = activity
    }

    constructor(activity: SoundEffectActivity, binding: SoundEffectBinding, kind: Int) {
        this.kind = kind
        this.activity = activity
        this.binding = binding
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val soundEffectIndexes = o as List<*>
                val soundEffectsBar = binding.soundEffectsBar
                if (soundEffectIndexes.isNotEmpty()) {
                    // Each entry must be a Triple of String, Number and String. The start is
                    // truncated, so 12.9 becomes 12.
                    for (entry in soundEffectIndexes as List<Triple<*, *, *>>) {
                        val soundEffectId = entry.first as String
                        val startSec = (entry.second as Number).toInt()
                        val title = entry.third as String
                        soundEffectsBar.addPointer(soundEffectId, startSec, title)
                    }
                }
                val soundEffect = activity.soundEffect
                // Added after the listed pointers, and only when the activity has a sound effect.
                // It passes no start and uses the thumbnail URL as the third argument.
                soundEffect?.let {
                    soundEffectsBar.addPointer(it.id, null, it.thumbnailUrl)
                }
            }

            1 -> {
                // The input is an index into the bar's current pointers.
                val index = o as Int
                activity.audioController.pause()
                val pointers = binding.soundEffectsBar.getPointers()
                activity.seekToStart(pointers[index])
                // Play is called only after the seek, so playback resumes from the chosen pointer.
                activity.audioController.play()
            }

            2 -> {
                val imageUrl = o as String?
                activity.imageLoader.apply {
                    setUrl(imageUrl)
                    setSize(
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.getDimensionPixelSize(R.dimen.trim_band_chart_height)
                    )
                    options.cropFit = true
                    options.circleCrop = true
                }.load(binding.trimAmpChart)
            }

            else -> {
                val activityBinding = activity.binding
                // Both buttons are disabled before the pointers are sent, so neither can be
                // pressed again while the save proceeds.
                activityBinding.soundEffOk.isEnabled = false
                activityBinding.soundEffCancel.isEnabled = false
                activity.audioSession.loop = true
                val viewModel = activity.viewModel
                val pointers = binding.soundEffectsBar.getPointers()
                viewModel.savePointers.onNext(pointers)
            }
        }
        return Unit
    }
}
