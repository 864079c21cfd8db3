package com.qualarel.zumba.view.video.player

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Display
import android.widget.FrameLayout
import com.google.android.gms.cast.CastPresentation

/**
 * The presentation shown on the cast remote display while the sender keeps the session alive:
 * a plain black surface (playback itself goes through the receiver's media session).
 */
class DisplayController(context: Context, display: Display) : CastPresentation(context, display) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(context).apply { setBackgroundColor(Color.BLACK) })
    }
}
