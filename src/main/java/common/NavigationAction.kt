/*
 * Function object for navigation actions. Kind 0 takes a message string and opens the login screen
 * with FAILED_TO_REFRESH_TOKEN and a Throwable carrying that message, in a fresh cleared task.
 * Other kinds throw IllegalArgumentException.
 */
package common

import android.content.Context
import com.meldetor.shared.api.model.LogoutReason
import login.LoginIntents

class NavigationAction(val context: Context, val actionType: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        return when (actionType) {
            0 -> {
                val message = arg as String
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                val intent = LoginIntents.newIntent(context, LogoutReason.FAILED_TO_REFRESH_TOKEN, Throwable(message)).addFlags(268468224)
                context.startActivity(intent)
                Unit
            }
            else -> throw IllegalArgumentException("NavigationAction kind $actionType")
        }
    }
}
