package app.credentials

import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ResolvableApiException
import app.either.BreakTimeOption
import app.either.NoDeviceOption
import app.either.ObservableExtensions
import common.LogUtils
import errorlogging.logError
import io.reactivex.rxjava3.subjects.PublishSubject
import com.google.android.gms.auth.api.credentials.Credential
import com.meldetor.auth.smartlock.SmartLockException
import io.reactivex.rxjava3.core.Observable

/** Handles credentials saved through Android's SmartLock APIs. */
class SmartLockManager(
    val credClient: CredentialsClient,
    val logger: LogUtils,
) {
    val credentialRelay: PublishSubject<CredentialResult> = PublishSubject.create()

    val credentialStream: Observable<CredentialResult> = Observable.merge(read(), credentialRelay)

    /**
     * Resolves the Credential retrieved from SmartLock.
     */
    fun resolveCredential(credential: Credential?): BreakTimeOption<SingleCredential> {
        // A null credential, a missing id or password, or any account type is logged as invalid
        // and yields NoDeviceOption.
        return if (credential?.accountType == null && credential?.id != null && credential.password != null) {
            ObservableExtensions.toOption(
                SingleCredential(
                    login = credential.id,
                    password = credential.password!!,
                )
            )
        } else {
            val error = "Invalid credentials fetched: $credential"
            logger.logError(TAG, error, SmartLockException(0))
            NoDeviceOption
        }
    }

    /**
     * Asks SmartLock for the saved password credential once per subscription: a usable one is
     * emitted as a SingleCredential, a choice the user has to make as FewCredentials (resolved
     * through its exception), and any other failure is logged and ends the stream empty.
     */
    fun read(): Observable<CredentialResult> = Observable.create { emitter ->
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        credClient.request(request).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val option = resolveCredential(task.result?.credential)
                if (option is app.either.BreakTimeValue) emitter.onNext(option.value)
            } else {
                val exception = task.exception
                if (exception is ResolvableApiException) {
                    emitter.onNext(FewCredentials(exception))
                } else {
                    logger.logError(TAG, "Credential request failed", if (exception != null) SmartLockException(exception) else SmartLockException(0))
                }
            }
            emitter.onComplete()
        }
    }

    companion object {
        private const val TAG = "SmartLockManager"
    }
}
