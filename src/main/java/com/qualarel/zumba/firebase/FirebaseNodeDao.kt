/*
 * Turns one Firebase Realtime Database node, named by the subclass through nodeName, into shared
 * Rx streams that start only after login. Each value from
 * firebaseAuthenticator.loginToFirebaseSuccess becomes a reference to that node, which is passed
 * through toResponseOrError and shared. nodeReference and errorNodeReference read the two sides of
 * that stream through onlySuccess and onlyError. nodeSnapshot switches to a value listener on each
 * new reference and replays the newest snapshot to late subscribers.
 */
package com.qualarel.zumba.firebase

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.UserPreferences
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import rx.Emitter
import rx.Observable
import rx.subscriptions.Subscriptions

abstract class FirebaseNodeDao(firebaseAuthenticator: FirebaseAuthenticator,
                               val userPreferences: UserPreferences) {

    val nodeSnapshot: Observable<ResponseOrError<DataSnapshot>>

    init {
        // Persistence has to be enabled before any reference is requested
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }

    /**
     * replay(1).refCount() shares one upstream subscription among all readers and hands the last
     * result to late subscribers. nodeName is read inside map, so only when a login value arrives
     * and not while the constructor runs.
     */
    private val nodeReferenceObservable
            = firebaseAuthenticator.loginToFirebaseSuccess
            .map { this.referenceOrThrowable }
            .toResponseOrError()
            .replay(1)
            .refCount()

    val nodeReference: Observable<DatabaseReference>
        get() = this.nodeReferenceObservable.onlySuccess()

    val errorNodeReference: Observable<Throwable>
        get() = this.nodeReferenceObservable.onlyError()

    private val referenceOrThrowable: DatabaseReference
        get() {
            val reference = FirebaseDatabase.getInstance().getReference(nodeName)
            return reference
        }

    abstract val nodeName: String

    /**
     * This block has to stay below the nodeReferenceObservable initializer, because Kotlin runs
     * initializers in declaration order and that field would still be null here otherwise.
     */
    init {
        this.nodeSnapshot = this.nodeReferenceObservable
                .onlySuccess()
                .switchMap { this.nodeValueChangeListenerObservable(it).toResponseOrError() }
                .replay(1)
                .refCount()
    }

    /**
     * Each subscription registers its own listener and removes it on unsubscribe. With LATEST
     * backpressure a slow consumer gets only the newest snapshot.
     */
    private fun nodeValueChangeListenerObservable(databaseReference: DatabaseReference): Observable<DataSnapshot> {
        return Observable.create<DataSnapshot>({ emitter ->
            val valueEventListener = getEventValueListener(emitter)
            databaseReference.addValueEventListener(valueEventListener)
            databaseReference.keepSynced(true)
            emitter.setSubscription(Subscriptions.create { databaseReference.removeEventListener(valueEventListener) })
        }, rx.Emitter.BackpressureMode.LATEST)
    }

    internal fun getEventValueListener(emitter: Emitter<DataSnapshot>): ValueEventListener {
        return object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                emitter.onNext(dataSnapshot)
                log(TAG, "newValue: " + dataSnapshot.value)
            }

            /**
             * Cancellation is logged and passed on as an error of the snapshot stream.
             */
            override fun onCancelled(dataError: DatabaseError) {
                log(TAG, "onCancelled with error: " + dataError.message)
                emitter.onError(dataError.toException())
            }
        }
    }

    companion object {

        const val TAG = "FirebaseNodeDao"
    }

}
