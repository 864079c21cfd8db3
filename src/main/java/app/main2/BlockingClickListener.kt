package app.main2

import android.view.View

/** Takes a tap and does nothing with it, so the tap does not reach the views underneath. */
class BlockingClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
