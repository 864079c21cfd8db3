/*
 * Holds a sound-effect row's root view, effect id and optional position.
 */
package app.soundeffect

import android.widget.LinearLayout

class SoundEffectItem(
    val rootView: LinearLayout,
    val effectId: String,
    var position: Int?
)
