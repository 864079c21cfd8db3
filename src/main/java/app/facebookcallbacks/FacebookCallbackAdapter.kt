package app.facebookcallbacks

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The Facebook login callback of the login form: the LoginResult on success, the
 * FacebookException on failure and null when the user cancelled all go to [onResult].
 */
class FacebookCallbackAdapter(val onResult: (Any?) -> Unit) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) = onResult(result)

    override fun onCancel() = onResult(null)

    override fun onError(error: FacebookException) = onResult(error)
}
