package app.animation

import android.view.View
import com.qualarel.zumba.utils.AnimationHelper

/** Posted on a dialog's main view on first creation: the dialog's reveal animation ([kind] is not consulted). */
class RevealAnimation(val view: View, val kind: Int) : Runnable {
    override fun run() {
        AnimationHelper.dialogRevealAnimation(null, view)
    }
}
