/*
 * Wraps the platform MeasurementManager's callback calls as suspend functions.
 * getMeasurementApiStatus, registerTrigger and registerSource suspend the coroutine and hand the
 * manager an OutcomeReceiver built from the continuation. They then resume with the reported
 * result or throw the reported error. Callbacks run through Runnable::run, so they execute
 * directly on whichever thread the manager delivers them on, with no dispatch hop. Subclasses may
 * override any of the open methods.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest as RegistrationDeletion
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNUSED_PARAMETER")
abstract class MeasurementClient constructor(
    val mMeasurementManager: MeasurementManager,
) {

    /**
     * Suspends until the manager reports the status code through the receiver; cancelling the
     * caller's coroutine also cancels the wait.
     */
    open suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        mMeasurementManager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
    }

    open suspend fun registerTrigger(triggerRegistrationUri: Uri) {
        // The type argument Any only satisfies the generic. The result value is discarded, and the
        // function returns once the receiver reports success or throws the error it reports.
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerTrigger(
                triggerRegistrationUri,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    /**
     * inputEvent may be null; when given, it is passed to the manager together with the source
     * URI.
     */
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerSource(
                attributionSource,
                inputEvent,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    open suspend fun registerSources(request: SourceRegistration) {
        coroutineScope { }
    }

    open suspend fun deleteRegistrations(deletionRequest: RegistrationDeletion) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    open suspend fun registerWebSource(webSourceRegistrationRequest: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    open suspend fun registerWebTrigger(webTriggerRegistrationRequest: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }
}
