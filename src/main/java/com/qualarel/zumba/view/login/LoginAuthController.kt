package com.qualarel.zumba.view.login

import androidx.fragment.app.Fragment
import android.os.Bundle
import app.login3.LoginFragment
import io.reactivex.rxjava3.core.Observable

/**
 * The login screen's event sources: the sign-in fragments to push (a magic link in the intent opens
 * the token login) and the first names of users whose login request finished.
 */
class LoginAuthController(private val activity: LoginActivity) {

    /** Runs the login request; at most one is in flight. */
    val loginHandler = LoginRequestHandler()

    /**
     * Emits the token login fragment once per subscription when the intent carries a magic link
     * token, and nothing otherwise.
     */
    val fragmentEvents: Observable<Fragment> = Observable.defer {
        val magicLinkToken: String? = activity.intent.getStringExtra("magic_link_token")
        if (magicLinkToken == null) {
            Observable.empty()
        } else {
            val loginFragment: Fragment = LoginFragment()
            loginFragment.arguments = Bundle().apply { putString("token", magicLinkToken) }
            Observable.just(loginFragment)
        }
    }

    /** The first name of each user signed in through [loginHandler]. */
    val loginEvents: Observable<String> get() = loginHandler.successes
}
