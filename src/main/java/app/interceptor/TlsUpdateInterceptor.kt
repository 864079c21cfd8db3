/*
 * Lets OkHttp requests fail on a TLS handshake error only after trying to update the device's
 * security provider through Google Play Services. The original request is never retried: the
 * handshake exception is rethrown, and the update only helps later connections. If Play Services
 * can be repaired, the failure is logged to Crashlytics with up to three levels of cause messages,
 * and the user gets a system notification. If Play Services is unavailable, the failure is logged
 * and surfaces as an IOException instead.
 */
package app.interceptor

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response
import app.text.NullSafeStrings
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TlsUpdateInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            return chain.proceed(chain.request())
        } catch (throwable: SSLHandshakeException) {

            try {
                // This call runs on the thread that is making the request and may block it while
                // the provider installs.
                ProviderInstaller.installIfNeeded(context)
            } catch (googlePlayServicesRepairableException: GooglePlayServicesRepairableException) {
                // The chain starts at the exception itself: a message "A" with a cause "B" gives
                // ". A. B".
                var cause: Throwable? = googlePlayServicesRepairableException
                var finalCause = ""
                var i = 0
                // Collect the messages of at most three levels of causes
                while (i < 3 && cause != null) {
                    // orEmpty keeps a null message from appearing as the text "null".
                    finalCause += ". ${NullSafeStrings.orEmpty(cause.message)}"
                    cause = cause.cause
                    i++
                }

                val newError =
                    Throwable(
                        "TAG: TLS , message: Google Play Services update required, user notified " +
                                ", throwable message: $finalCause " +
                                "throwable class: ${googlePlayServicesRepairableException.javaClass.name}",
                        googlePlayServicesRepairableException
                    )

                FirebaseCrashlytics.getInstance().recordException(newError)

                // The status code tells Play Services which fix to offer in the notification.
                GoogleApiAvailability.getInstance().showErrorNotification(
                    context,
                    googlePlayServicesRepairableException.connectionStatusCode
                )
            } catch (googlePlayServicesNotAvailableException: GooglePlayServicesNotAvailableException){
                var cause: Throwable? = googlePlayServicesNotAvailableException
                var finalCause = ""
                var i = 0
                // Same three-level message collection as the repairable case above.
                while (i < 3 && cause != null) {
                    finalCause += ". ${NullSafeStrings.orEmpty(cause.message)}"
                    cause = cause.cause
                    i++
                }

                val newError = Throwable(
                    "TAG: TLS , message: Google Play Services not available. TLS cannot be updated :( ," +
                            " throwable message: $finalCause " +
                            "throwable class: ${googlePlayServicesNotAvailableException.javaClass.name}",
                    googlePlayServicesNotAvailableException
                )

                FirebaseCrashlytics.getInstance().recordException(newError)

                // Wrapping it in an IOException makes it reach OkHttp callers as an ordinary
                // network failure.
                throw IOException(googlePlayServicesNotAvailableException)
            }
            // Reached after a successful install or the repairable case, so the caller still sees
            // the handshake failure for this request.
            throw throwable
        }
    }

}
