package app.signin

/**
 * The third-party accounts a user can sign in with.
 */
enum class SignInProvider {
    Google,
    Facebook,
    Apple
}
