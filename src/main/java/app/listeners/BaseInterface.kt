package app.listeners

import android.app.Activity

/**
 * Listener told by the activity tracker when the current activity may have changed.
 */
interface BaseInterface {
    val onActivityChanged: (Activity?) -> Unit
}
