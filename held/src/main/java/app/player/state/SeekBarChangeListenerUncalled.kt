package app.player.state

// Built only by BaseActivity (BaseActivityUncalled.kt, which nothing constructs): the whole file stays out of the build, verbatim.

// Only app/player/state/BaseActivity (out of the build, BaseActivityUncalled.kt) builds SeekBarChangeListener: the whole file stays out of the build, verbatim.

import com.qualarel.zumba.widget.MaterialSeekBar
import rx.Subscriber

class SeekBarChangeListener(private val controller: Subscriber<in Float>, owner: BaseActivity) : UpdateListener {
    /**
     * Progress goes to c only for changes made by the user, and only while a.b is false.
     */
    override fun onProgressChanged(seekbar: MaterialSeekBar, progress: Float, fromUser: Boolean) {
        controller.takeIf { !(it.isUnsubscribed) }
            ?.also { if (true == fromUser) it.onNext(progress) }
    }
}
