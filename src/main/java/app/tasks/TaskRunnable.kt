/*
 * Picks a deferred UI action by an integer kind and applies it to two untyped arguments when run.
 * Only kind 2 has a branch. It hides the image view passed as the first argument and shows the
 * content view of the login binding passed as the second, so both changes happen in the same run
 * call.
 */
package app.tasks

import android.view.View
import android.widget.ImageView
import app.ui.binding.CredentialsLoginBinding
import java.util.concurrent.Callable

/**
 * Runs one of several small deferred actions, chosen by [taskKind], on the two captured arguments.
 */
class TaskRunnable(val taskKind: Int,
                   val firstArg: Any?,
                   val secondArg: Any?
) : Runnable {

    override fun run() {
        // Any kind without a branch, which is every other constant below, matches nothing, and run
        // returns without effect.
        when (taskKind) {
            // Both arguments are cast unchecked, so other types for this kind throw
            // ClassCastException when run executes.
            FACEBOOK_LOGO -> {
                (firstArg as ImageView).visibility = View.GONE
                (secondArg as CredentialsLoginBinding).contentView.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        /**
         * These constants are private, so code outside the class must pass the raw integer values
         * to the constructor.
         */
        private const val CALLBACK_DIALOG = 0
        private const val JS_SOURCE = 1
        private const val FACEBOOK_LOGO = 2
        private const val VIDEO_PLAYER = 3
        private const val TASK_SELECT_TAG = 4
        private const val AUDIO_PLAYER = 5
        private const val FOREGROUND_BACKGROUND = 6
        private const val REQUEST_TASK = 7
        private const val REGISTER = 8
        private const val ACCESS_TOKEN_APP_ID_PAIR = 9
        private const val ACCESS_TOKEN_APP_ACCOUNT_ID_PAIR = 10
        private const val CORE_KIT_INITIALIZED = 11
        private const val CLIENT_STATE_ON = 12
        private const val CLIENT_STATE2 = 13
        private const val PROCESSED_EVENT = 14
        private const val LOG_EVENT = 15
        private const val SCHEDULE_INDEXING = 16
        private const val TASK_HAS_FINISHED = 17
        private const val FINISH_PROVIDER = 18
        private const val RESULT_OBTAINED = 19
        private const val QUERY_PURCHASE_HISTORY = 20
        private const val PRIORITY_FUTURE = 21
    }
}
