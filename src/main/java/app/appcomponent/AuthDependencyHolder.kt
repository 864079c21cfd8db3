package app.appcomponent

import androidx.fragment.app.Fragment
import app.auth.AuthToken
import app.music.category.CategoryPresenter

/**
 * The login module's entry points. App sets all three at start, before any login screen reads
 * them; reading one earlier throws UninitializedPropertyAccessException.
 */
object AuthDependencyHolder {
    /** Makes the sign-in fragment that LoginActivity shows. */
    lateinit var loginFragmentProvider: () -> Fragment

    /** Makes the fragment that signs in with a token shared by a sibling app. */
    lateinit var crossAppLoginFragmentProvider: (AuthToken) -> Fragment

    /** The app's dependencies that the login screens inject. */
    lateinit var authDependencyComponent: Any
}
