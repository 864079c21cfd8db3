/*
 * Reacts to a login event according to the kind chosen at construction. It opens the maintenance
 * screen, or shows a LoginFragment carrying a token string, or shows the cross-app login fragment
 * built from an AuthToken by the provider in AuthDependencyHolder.
 */
package app.login2

import android.content.Intent
import app.appcomponent.AuthDependencyHolder
import app.auth.AuthToken
import android.os.Bundle
import app.login3.LoginFragment
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity

class LoginEventHandler(
    private val activity: LoginActivity,
    private val kind: Int
) : (Any?) -> Unit{
    /**
     * The kind decides how p1 is read. Kind 0 ignores it, kind 1 needs a String and any other kind
     * needs an AuthToken. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
    if(kind == 0) {
        activity.startActivity(
            Intent(
                activity,
                MaintenanceActivity::class.java
            )
        )
        return
    }

    if(kind == 1){
        val authToken = p1 as String
        val loginFragment = LoginFragment()
        // The fragment reads the token from its arguments under the key "token".
        loginFragment.arguments = Bundle().apply { putString("token", authToken) }
        activity.showLoginFragment(loginFragment)
        return
    }

    val authToken = p1 as AuthToken
    val crossAppLoginFragmentProvider = AuthDependencyHolder.crossAppLoginFragmentProvider
    activity.showLoginFragment(crossAppLoginFragmentProvider.invoke(authToken))
    }

}
