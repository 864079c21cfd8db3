/*
 * Handles the device opened by CameraController: on open it sizes the texture's buffer to the
 * chosen preview size, wraps it in a new Surface, builds a preview request and starts a session
 * whose CaptureSessionCallback finishes the sequence. On a failure, disconnect or error it closes
 * out and returns the open permit, unless a configured session on that device already did.
 */
package app.camera

import android.hardware.camera2.CameraDevice
import android.view.Surface
import app.network2.AccessTokenManager

class CameraDeviceCallback(val controller: CameraController) : CameraDevice.StateCallback() {

    override fun onOpened(currentCameraDevice: CameraDevice) {
        controller.cameraDevice = currentCameraDevice
        try {
            val surfaceTexture = controller.cameraTextureView.surfaceTexture
            val suraceTexture = surfaceTexture?.also {
                with(controller.previewSize!!) { it.setDefaultBufferSize(width, height) }
            }

            // The earlier Surface is released before it is replaced on each reopen.
            controller.previewSurface?.release()
            controller.previewSurface = Surface(suraceTexture)

            /* We set up a CaptureRequest.Builder with the output Surface. */
            controller.previewRequestBuilder = controller.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    .apply { addTarget(controller.previewSurface!!) }

            // A null handler runs the session callbacks on the current thread's looper, here the
            // one behind backgroundHandler.
            controller.cameraDevice!!.createCaptureSession(listOf(controller.previewSurface!!), CaptureSessionCallback(controller), null)
        } catch (e: Exception) {
            // No session callback follows this failure, so the permit is returned here.
            AccessTokenManager.logError(e, "CameraManager", "Failed to preview Camera")
            controller.resultRelay.onNext(ErrorResult("Camera access error", e))
            controller.cameraOpenLock.release()
        }
    }

    override fun onDisconnected(currentCameraDevice: CameraDevice) {
        currentCameraDevice.close()
        controller.cameraDevice = null
        // A session configured on this device has released the permit already (CaptureSessionCallback).
        if (controller.captureSession?.device !== currentCameraDevice) controller.cameraOpenLock.release()
    }

    override fun onError(currentCameraDevice: CameraDevice, error: Int) {
        currentCameraDevice.close()
        controller.cameraDevice = null
        // A session configured on this device has released the permit already (CaptureSessionCallback).
        if (controller.captureSession?.device !== currentCameraDevice) controller.cameraOpenLock.release()
        controller.resultRelay.onNext(ErrorResult("Error: $error", null))
    }
}
