package com.qualarel.zumba.view.settings

import android.app.Activity
import io.reactivex.rxjava3.functions.Consumer

/** The splash video failed to play: the splash closes (back is ignored there, so it cannot be left otherwise). */
class PlaybackErrorAction(private val activity: Activity) : Consumer<Any> {
    override fun accept(error: Any) {
        activity.finish()
    }
}
