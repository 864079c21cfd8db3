package login

import com.google.firebase.auth.FirebaseAuth

/**
 * Runs once when the sign-in screen is created: the Firebase session of the user who was signed
 * out is closed, so the next sign-in starts from no Firebase user.
 */
class LoginInitializer(private val firebaseAuth: FirebaseAuth) {

    fun initialize() {
        if (firebaseAuth.currentUser != null) {
            firebaseAuth.signOut()
        }
    }
}
