/*
 * Broadcast receiver that calls the given callback on the audio-becoming-noisy broadcast and
 * exposes the filter to register it with.
 */
package qualarel.com.zumbacommons.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class BecomingNoisyReceiver(private val onBecameNoisy: () -> Unit) : BroadcastReceiver() {
    val intentFilter: IntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    override fun onReceive(context: Context, intent: Intent) {
        // Intents carrying any other action are ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            onBecameNoisy.invoke()
        }
    }
}
