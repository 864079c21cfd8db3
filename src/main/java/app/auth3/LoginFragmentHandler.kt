/*
 * Turns each login form callback into a presenter call, choosing the action by kind. The presenter
 * comes from the fragment's login delegate. Typed email and password go into the presenter's input
 * subjects. Provider results become either a TokenResult or a LoginError, passed to the presenter
 * with their SignInProvider. The sign-in click shows progress and subscribes to the login request,
 * adding the subscription to the presenter's disposables. The Google button starts the sign-in
 * intent through the launcher held by credentialHelperLazy.
 */
package app.auth3

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.auth.TokenResult
import app.error.mapping.ThrowableError
import app.signin.SignInProvider
import auth.keys.AuthKeyDefaults
import auth.keys.KeyHolder
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.meldetor.shared.AppConstants
import features.FeatureFlag
import io.reactivex.rxjava3.kotlin.addTo
import login.SharedInstanceHolder
import login2.LoginError

/**
 * The login form's view callbacks, one per [kind]: 0 forgot-password click, 1 email text,
 * 2 password text, 3 Facebook login result, 4 whether any provider sign-in is on, 5 sign-in click,
 * 6 Google button, 7 Facebook button, 9 Google sign-in result, 10 Apple button.
 */
class LoginFragmentHandler(val fragment: BaseLoginFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Looked up again on every call instead of being kept in a field.
        val presenter = fragment.getLoginDelegate()
        when (kind) {
            0 -> presenter.thirdInputSubject.onNext(Unit)
            // Kotlin's toString on a null value gives the text "null", so null input reaches the
            // subject as that string.
            1 -> presenter.firstInputSubject.onNext(value.toString())
            2 -> presenter.secondInputSubject.onNext(value.toString())
            // A LoginResult gives its access token string; any other non-null value is reported
            // with FacebookLoginProvider.INSTANCE.
            3 -> when (value) {
                is LoginResult -> presenter.handleTokenResult(TokenResult(value.accessToken.token), SignInProvider.Facebook)
                // A cancelled dialog ends with the error that is not shown.
                null -> presenter.handleEvent(LoginError(SharedInstanceHolder.instance), SignInProvider.Facebook)
                else -> presenter.handleEvent(LoginError(FacebookLoginProvider.INSTANCE), SignInProvider.Facebook)
            }
            // Only a Boolean true shows the label; false or null makes it INVISIBLE, which keeps
            // its space, while showIf hides buttons with GONE.
            4 -> {
                // The providers label shows when any provider is on; each button follows its flag.
                fragment.getProgressView()?.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
                val router = presenter.featureFlagRouter
                // For example, Google on and Facebook off makes loginOneInputLayout VISIBLE and
                // loginTwoInputLayout GONE.
                showIf(com.qualarel.zumba.R.id.loginOneInputLayout, router.isFeatureEnabled(FeatureFlag.SIGN_IN_WITH_GOOGLE))
                showIf(com.qualarel.zumba.R.id.loginTwoInputLayout, router.isFeatureEnabled(FeatureFlag.SIGN_IN_WITH_FACEBOOK))
                showIf(com.qualarel.zumba.R.id.loginThreeInputLayout, router.isFeatureEnabled(FeatureFlag.SIGN_IN_WITH_APPLE))
            }
            5 -> {
                (presenter.delegate as app.login2.CredentialsLoginFragment).setProgressVisible(true)
                // Email and password are read from the fields at click time, not from the subjects
                // fed by kinds 1 and 2; PresenterEventHandler kind 1 receives the result.
                presenter.loginInteractor.login(
                    fragment.getEmailField().text.toString(),
                    fragment.getPasswordField().text.toString(),
                    AppConstants.clientIdKey.value,
                    AppConstants.clientSecretKey.value,
                    "basic dcd membership_status user_email choreo_challenge"
                ).subscribe(PresenterEventHandler(presenter, 1)).addTo(presenter.disposables)
            }
            6 -> {
                val client = GoogleSignIn.getClient(fragment.requireContext(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                @Suppress("UNCHECKED_CAST")
                ((fragment.credentialHelperLazy.value as KeyHolder).launcher as ActivityResultLauncher<Intent>?)?.launch(client.signInIntent)
            }
            7 -> LoginManager.getInstance().logInWithReadPermissions(fragment, listOf("email", "public_profile"))
            9 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent((value as ActivityResult).data)
                // idToken is null when the task failed or the account carries no id token.
                val idToken = if (task.isSuccessful) task.result?.idToken else null
                if (idToken != null) {
                    presenter.handleTokenResult(TokenResult(idToken), SignInProvider.Google)
                } else {
                    // Only an ApiException with status CANCELED counts as cancelled and maps to
                    // AuthKeyDefaults.defaultKey; any other failure maps to
                    // GoogleLoginProvider.INSTANCE.
                    val cancelled = (task.exception as? ApiException)?.statusCode == CommonStatusCodes.CANCELED
                    presenter.handleEvent(LoginError(if (cancelled) AuthKeyDefaults.defaultKey else GoogleLoginProvider.INSTANCE), SignInProvider.Google)
                }
            }
            // No Apple sign-in SDK is in the app: the attempt ends with an error shown to the user.
            else -> presenter.handleEvent(
                LoginError(ThrowableError(UnsupportedOperationException("Sign in with Apple is not available"))), SignInProvider.Apple)
        }
    }

    /**
     * Looks in the activity's view tree, so it finds views outside the fragment; a missing id is
     * skipped.
     */
    private fun showIf(id: Int, visible: Boolean) {
        fragment.requireActivity().findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
