/*
 * Wraps Firebase authentication callbacks as Rx streams of ResponseOrError<Unit>, so failures
 * arrive as values instead of through onError. refreshTokenIfNeeded follows auth state, checks the
 * ID token on each change and never completes by itself; unsubscribing removes its listener.
 * signInToFirebase first checks Google Play services, then signs in with a custom token, emitting
 * one result and completing.
 */
package com.qualarel.zumba.firebase

import android.content.Context
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.firebase.exception.ServiceVersionUpdateRequiredException
import com.qualarel.zumba.utils.LogHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.jaredrummler.android.device.DeviceName
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class FirebaseRxAuth @Inject constructor(
    @param:Dagger.ForApplication private val context: Context, @param:UiScheduler private val uiScheduler: Scheduler) {

    fun refreshTokenIfNeeded(): Observable<ResponseOrError<Unit>> {
        val auth = FirebaseAuth.getInstance()
        // Firebase calls an AuthStateListener once right after it is registered and again on each
        // sign-in or sign-out, so a subscriber gets a result at once and one more per change.
        return Observable.create<ResponseOrError<Unit>>({ emitter ->
            val firebaseAuthListener = AuthStateListener { firebaseAuth ->
                if (firebaseAuth.currentUser == null) {
                    emitter.onNext(ResponseOrError.fromError<Unit>(Throwable("Firebase user is null")))
                    return@AuthStateListener
                }
                val firebaseUser = firebaseAuth.currentUser
                // Passing false lets Firebase return the cached token unless it has expired.
                // Success needs both a successful task and a non-null token.
                firebaseUser?.getIdToken(false)?.addOnCompleteListener { result ->
                    val token = if (result.isSuccessful) result.result?.token else null
                    if (result.isSuccessful && token != null) {
                        emitter.onNext(ResponseOrError.fromData(Unit))
                        firebaseUser.log(TAG, "Token refreshed")
                    } else {
                        // When the task carries no exception, the message ends in the text null,
                        // e.g. "Couldn't refresh firebase token. null".
                        emitter.onNext(ResponseOrError.fromError<Unit>(Throwable("Couldn't refresh firebase token. " + result.exception?.message, result.exception)))
                    }
                }
            }
            auth.addAuthStateListener(firebaseAuthListener)
            emitter.setCancellation { auth.removeAuthStateListener(firebaseAuthListener) }
        }, rx.Emitter.BackpressureMode.LATEST)
    }

    fun signInToFirebase(apiToken: String): Observable<ResponseOrError<Unit>> {
        // Because of subscribeOn, the availability check and the signInWithCustomToken call run on
        // uiScheduler. Every path emits exactly one value and then completes.
        return Observable.create<ResponseOrError<Unit>>({ emitter ->
            val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (isGooglePlayServicesAvailable == ConnectionResult.SUCCESS) {
                FirebaseAuth.getInstance().signInWithCustomToken(apiToken).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        this@FirebaseRxAuth.log(TAG, "signInWithCustomToken: success:" +
                                " and with user id: " + task.result?.user?.uid)
                        emitter.onNext(ResponseOrError.fromData(Unit))
                        emitter.onCompleted()
                    } else {
                        this@FirebaseRxAuth.log(TAG, "signInWithCustomToken: failed: " + task.exception)
                        emitter.onNext(ResponseOrError.fromError<Unit>(Throwable("Couldn't sign in to firebase: " + task.exception?.message, task.exception)))
                        emitter.onCompleted()
                    }
                }
            } else {
                // The current Firebase session is ended before the failure is reported, and the
                // caller receives ServiceVersionUpdateRequiredException as a value.
                FirebaseAuth.getInstance().signOut()
                logGoogleApiError(isGooglePlayServicesAvailable)
                emitter.onNext(ResponseOrError.fromError<Unit>(ServiceVersionUpdateRequiredException()))
                emitter.onCompleted()
            }
        }, rx.Emitter.BackpressureMode.LATEST)
                .subscribeOn(uiScheduler)
    }

    private fun logGoogleApiError(googleApiAvailability: Int) {
        // For result code 7 nothing is logged. Any other code is sent to LogHelper with the device
        // codename, e.g. code 2 gives a message ending in "availability 2 on device :" followed by
        // the codename.
        if (googleApiAvailability == 7) {
            return
        }
        val message = "Cannot login to Firebase due to problem with Google API availability $googleApiAvailability on device :"
        LogHelper.logThrowableAndCrashlytics(TAG, message + DeviceName.getDeviceInfo(context)?.codename, ServiceVersionUpdateRequiredException())
    }

    companion object {
        private const val TAG = "FirebaseAuthenticator"
    }

}
