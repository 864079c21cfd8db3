package com.qualarel.zumba.view.settings

import android.app.Activity
import io.reactivex.rxjava3.functions.Consumer

/** The splash video has ended: the splash closes and the licences page opened beneath it shows. */
class PlaybackEndAction(private val activity: Activity) : Consumer<Any> {
    override fun accept(state: Any) {
        activity.finish()
    }
}
