package app.credentials

import N0.x_2
import Ni.f_2
import app.auth2.SignInClient
import app.either.BreakTimeOption
import app.either.NoDeviceOption
import app.either.ObservableExtensions
import app.logging.LogUtils
import app.logging.logError
import cj.d_2
import com.google.android.gms.auth.api.credentials.Credential
import com.meldetor.auth.smartlock.SmartLockException
import io.reactivex.rxjava3.core.Observable

/** Handles credentials saved through Android's SmartLock APIs. */
internal class SmartLockManager(
    val credClient: SignInClient,
    val logger: LogUtils,
) {
    val scheduler: d_2 = x_2.s("create(...)")

    val credentialStream: Observable = Observable.merge(f_2({ credClient.read() }, 1), scheduler)

    /**
     * Resolves the Credential retrieved from SmartLock.
     */
    fun resolveCredential(credential: Credential?): BreakTimeOption {
        // A null credential, a missing id or password, or any account type is logged as invalid
        // and yields NoDeviceOption.
        return if (credential?.accountType == null && credential?.id != null && credential.password != null) {
            ObservableExtensions.optionOf(
                SingleCredential(
                    login = credential.id,
                    password = credential.password!!,
                )
            )
        } else {
            val error = "Invalid credentials fetched: $credential"
            logger.logError(TAG, error, SmartLockException(null))
            NoDeviceOption
        }
    }

    companion object {
        private const val TAG = "SmartLockManager"
    }
}
