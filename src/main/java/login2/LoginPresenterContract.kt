package login2

/**
 * The view a login presenter reports a successful sign-in to.
 */
interface LoginPresenterContract {
    fun onLoginSuccess(firstName: String)
}
