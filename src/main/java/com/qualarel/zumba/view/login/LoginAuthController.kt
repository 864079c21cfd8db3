package com.qualarel.zumba.view.login

import androidx.fragment.app.Fragment
import android.os.Bundle
import app.appcomponent.AuthDependencyHolder
import app.auth.AuthToken
import app.either.BreakTimeValue
import app.login3.LoginFragment
import app.obtatra.CrossAppTokenFetcher
import app.remote.CrossAppTokenRequest
import common.CrashlyticsLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The login screen's event sources: the sign-in fragments to push (a magic link in the intent opens
 * the token login) and the first names of users whose login request finished.
 */
class LoginAuthController(private val activity: LoginActivity) {

    /** Runs the login request; at most one is in flight. */
    val loginHandler = LoginRequestHandler()

    /**
     * Emits the token login fragment once per subscription when the intent carries a magic link
     * token; otherwise the cross-app login fragment when a sibling app hands over its signed-in
     * user's token, and nothing when none does.
     */
    val fragmentEvents: Observable<Fragment> = Observable.defer {
        val magicLinkToken: String? = activity.intent.getStringExtra("magic_link_token")
        if (magicLinkToken == null) {
            crossAppToken().flatMapObservable { found ->
                if (found is BreakTimeValue<*>) {
                    Observable.just(AuthDependencyHolder.crossAppLoginFragmentProvider.invoke(found.value as AuthToken))
                } else {
                    Observable.empty()
                }
            }
        } else {
            val loginFragment: Fragment = LoginFragment()
            loginFragment.arguments = Bundle().apply { putString("token", magicLinkToken) }
            Observable.just(loginFragment)
        }
    }

    /**
     * Asks the sibling apps' token services, one after another, for a token: a BreakTimeValue of
     * the AuthToken, or NoDeviceOption when no app has one.
     */
    private fun crossAppToken(): Single<Any> = Single.create { emitter ->
        val fetcher = CrossAppTokenFetcher(activity)
        val client = billing.prompt.LoginAuthController(null, fetcher, activity.presenter.smartLockManagerProvider.get(),
            CrashlyticsLogger(), AndroidSchedulers.mainThread())
        // The listener is set before querying so the first response already reaches the emitter.
        fetcher.listener = CrossAppTokenRequest(client, emitter, false)
        // Skip this app's own package when querying other apps
        fetcher.appsToQueryIterator = fetcher.appsToQuery.filter { it.packageName != activity.packageName }.iterator()
        fetcher.queryNextApp()
    }

    /** The first name of each user signed in through [loginHandler]. */
    val loginEvents: Observable<String> get() = loginHandler.successes
}
