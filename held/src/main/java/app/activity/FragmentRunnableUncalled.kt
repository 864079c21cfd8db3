/*
 * Wraps one of two actions on the stored fragment in a Runnable, so the action can be posted and
 * run later; the integer type picks the action.
 */
package app.activity

import androidx.fragment.app.L_2

class FragmentRunnable(
    private val fragment: L_2,
    private val type: Int
) : Runnable {
    override fun run() {
        // Type 0 refreshes the options menu, and every other value runs the back-press action.
        when (type) {
            0 -> {
                fragment.invalidateOptionsMenu()
            }

            else -> {
                try {
                    ActivityBackPress.perform(fragment)
                } catch (expected: IllegalStateException) {
                    // Only these exact messages are swallowed, so the action quietly does nothing
                    // once state is saved or the host handler is gone. Any other
                    // IllegalStateException or NullPointerException is rethrown.
                    if (expected.message != "Can not perform this action after onSaveInstanceState") {
                        throw expected
                    }
                } catch (expected: NullPointerException) {
                    if (expected.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw expected
                    }
                }
            }
        }
    }

}
