/*
 * Completes the open sequence: once the session is configured it sets continuous autofocus, starts
 * a repeating preview request on backgroundHandler and releases the open permit whether or not
 * that worked. A failed configuration emits an error and releases the permit too.
 */
package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import app.network2.AccessTokenManager

class CaptureSessionCallback(val controller: CameraController) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        /** The camera is already closed  */
        if (controller.cameraDevice == null) {
            // This return precedes the try, so the finally does not run and no permit is released
            // here.
            return
        }
        controller.captureSession = cameraCaptureSession
        try {
            /* Auto focus should be continuous for camera preview. */
            controller.previewRequestBuilder!!.set(
                    CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

            // Finally, we start displaying the camera preview.
            controller.previewRequest = controller.previewRequestBuilder!!.build()
            controller.captureSession!!.setRepeatingRequest(controller.previewRequest!!, null, controller.backgroundHandler)
        } catch (e: CameraAccessException) {
            controller.resultRelay.onNext(ErrorResult("Camera access error", e))
            AccessTokenManager.logError(e, "CameraManager", "Failed to set up config to capture Camera")
        } finally {
            controller.cameraOpenLock.release()
        }
    }

    override fun onClosed(session: CameraCaptureSession) {
        // Closing the session releases the preview Surface that CameraDeviceCallback created.
        controller.previewSurface?.release()
    }

    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
        controller.resultRelay.onNext(ErrorResult("Configuration failed", null))
        controller.cameraOpenLock.release()
    }
}
