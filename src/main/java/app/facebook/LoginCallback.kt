package app.facebook

import android.content.Intent
import app.feature.config.ActivityLauncher
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * The callback registered under the Facebook login request code: hands the login activity's
 * result to [loginManager], which reports it to [callback].
 */
class LoginCallback(val loginManager: LoginManager, val callback: FacebookCallback<LoginResult>) : ActivityLauncher {
    override fun startForResult(intent: Intent?, requestCode: Int) {
        // The registry passes the result code here (see BaseLoginFragment.onActivityResult).
        loginManager.onActivityResult(requestCode, intent, callback)
    }
}
