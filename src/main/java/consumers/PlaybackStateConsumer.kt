package consumers

import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The sound-effect screen's player state (SoundEffectActivity, distinct playing flags on the UI
 * scheduler): the screen stays awake while its preview plays.
 */
class PlaybackStateConsumer(val activity: SoundEffectActivity) : Consumer<Boolean> {
    override fun accept(isPlaying: Boolean) {
        activity.binding.root.keepScreenOn = isPlaying
    }
}
