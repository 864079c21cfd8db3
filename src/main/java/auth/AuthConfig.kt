package auth

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Signs the app in to Firebase with a token the app already holds. Built with the app context and
 * the UI scheduler, on which Firebase's sign-in is started.
 */
class AuthConfig(private val context: Context, private val uiScheduler: Scheduler) {

    /** The cause of each failed Firebase sign-in. */
    val signInErrors: PublishSubject<Throwable> = PublishSubject.create()

    /** Emits [token] once Firebase has signed in with it; a failed sign-in completes empty. */
    fun signIn(token: String): Maybe<String> =
        Maybe.create<String> { emitter ->
            FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener { task ->
                if (task.isSuccessful) emitter.onSuccess(token) else { task.exception?.let { signInErrors.onNext(it) }; emitter.onComplete() }
            }
        }.subscribeOn(uiScheduler)
}
