package activities

import androidx.activity.OnBackPressedCallback

/**
 * Swallows back presses while enabled, so the screen can only be left through its own buttons.
 */
class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
