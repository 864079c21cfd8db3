/*
 * Turns each auth token from the repository into a Realtime Database reference at the subclass's
 * path. It publishes those references and the values of the latest node as shared streams.
 * valueFlow switches to a fresh listener on each new reference, so a new token detaches the old
 * listener. Both streams use replay(1).refCount(): later subscribers get the last item at once,
 * and upstream is released when the last subscriber disposes.
 */
package app.database

import auth.AuthRepository
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import util.lazy.LazyFactory
import io.reactivex.rxjava3.core.Observable

abstract class AuthenticatedDatabaseSource(firebaseAuthenticator: AuthRepository) {
    companion object {
        // Persistence has to be enabled once, before any reference is requested.
        @JvmField
        val sharedLazy = LazyFactory.create { FirebaseDatabase.getInstance().setPersistenceEnabled(true) }
    }

    val referenceFlow: Observable<DatabaseReference>
    val valueFlow: Observable<DataSnapshot>

    init {
        val token: Observable<String> = firebaseAuthenticator.token
        val references = token.map {
                    sharedLazy.value
                    val database = FirebaseDatabase.getInstance()
                    // Held as nullable because an override written in Java can still return null
                    // despite the Kotlin signature.
                    val path: String? = getPath()
                    // A null path ends this emission with the same message FirebaseDatabase gives.
                    if (path == null) {
                        throw NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()")
                    }
                    database.getReference(path)
                }
        // One token subscription is shared by every subscriber of referenceFlow and valueFlow
        // instead of one per subscriber.
        referenceFlow = references.replay(1).refCount()
        val values: Observable<DataSnapshot> = referenceFlow
            .switchMap { reference -> valueChanges(reference) }
        valueFlow = values.replay(1).refCount()
    }

    /** Every value of the node while subscribed; disposing detaches the listener. */
    private fun valueChanges(reference: DatabaseReference): Observable<DataSnapshot> =
        Observable.create { emitter ->
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onNext(snapshot)
                }

                // A cancelled listener neither errors nor completes the stream.
                override fun onCancelled(error: DatabaseError) {
                }
            }
            reference.addValueEventListener(listener)
            // keepSynced(true) keeps this location's local cache refreshed, on top of the
            // listener.
            reference.keepSynced(true)
            emitter.setCancellable { reference.removeEventListener(listener) }
        }

    /**
     * Must return the node path; it is called again for every token emission.
     */
    abstract fun getPath(): String
}
