package app.deeplink

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Observable

/**
 * The Firebase session the links are opened in. [authFailed] emits each time the session has no
 * user or its token cannot be refreshed; Firebase reports the state once on subscription and
 * again on every change.
 */
class DeeplinkSession(private val auth: FirebaseAuth) {

    constructor() : this(FirebaseAuth.getInstance())

    val authFailed: Observable<Throwable> = Observable.create<Throwable> { emitter ->
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            val user = firebaseAuth.currentUser
            if (user == null) {
                emitter.onNext(Throwable("Firebase user is null"))
                return@AuthStateListener
            }
            user.getIdToken(false).addOnCompleteListener { result ->
                if (!result.isSuccessful || result.result?.token == null) {
                    emitter.onNext(Throwable("Couldn't refresh firebase token. " + result.exception?.message, result.exception))
                }
            }
        }
        auth.addAuthStateListener(listener)
        emitter.setCancellable { auth.removeAuthStateListener(listener) }
    }
}
