/*
 * Runs the Camera2 preview for the first camera in cameraIdList that is not back-facing and has a
 * stream configuration map, drawing into the texture view and emitting CalibrationInfo and
 * ErrorResult values on results. start waits for the view's surface, then openCamera takes the
 * single permit of cameraOpenLock, picks the camera and preview size, fits the transform and asks
 * CameraManager to open the device. On success the permit stays held until CameraDeviceCallback or
 * CaptureSessionCallback releases it, so onPause, which also takes it, waits for a pending open
 * before closing the session and then the device.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.util.Size
import android.view.Surface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.network2.AccessTokenManager
import app.pose.SizeAreaComparator
import com.qualarel.gameplay.widgets.AutoFitTextureView
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.core.content.ContextCompat

class CameraController(val activity: Activity, val cameraTextureView: AutoFitTextureView, val backgroundHandler: Handler) : CameraSource {

    /**
     * Volatile makes writes from the device callbacks visible to other threads that read it; null
     * means no device is open.
     */
    @Volatile
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null

    private var cameraId: String? = null
    var previewSize: Size? = null
    var previewRequest: CaptureRequest? = null
    var previewRequestBuilder: CaptureRequest.Builder? = null
    var previewSurface: Surface? = null
    /**
     * Fair semaphore with one permit: openCamera takes it, the device or session callbacks return
     * it, and onPause holds it while closing.
     */
    val cameraOpenLock = Semaphore(1, true)
    /**
     * A PublishSubject does not replay, so only subscribers attached at emission time see each
     * result.
     */
    val resultRelay = PublishSubject.create<Any>()
    override val results = resultRelay

    private val deviceCallback = CameraDeviceCallback(this)
    private val textureListener = PreviewTextureListener(this)

    /**
     * Maps the preview buffer onto the view for the current display rotation; bufferRect swaps the
     * preview's width and height. Called after the size is chosen and on every surface size
     * change.
     */
    fun updateTransform(width: Int, height: Int) {
        // Nothing to transform until the preview size is known
        if (previewSize == null) return

        val rotation = activity.windowManager.defaultDisplay.rotation
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val viewRect = RectF(0f, 0f, viewWidth, viewHeight)
        val bufferRect = RectF(0f, 0f, previewSize!!.height.toFloat(), previewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        with(Matrix()) {
            when (rotation) {
                // E.g. a 1920x1080 view with a 1280x960 preview: the view is mapped onto the
                // centred buffer rectangle, then scaled by max(1080/960, 1920/1280) = 1.5 so the
                // preview covers the view.
                Surface.ROTATION_90, Surface.ROTATION_270 -> {
                    bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                    setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                    val scale = Math.max(viewHeight / previewSize!!.height, viewWidth / previewSize!!.width)
                    postScale(scale, scale, centerX, centerY) // crop bitmap to fit
                    // ROTATION_90 and ROTATION_270 are 1 and 3, giving -90 and +90 degrees.
                    postRotate(90 * (rotation - 2).toFloat(), centerX, centerY) // rotate
                }
                Surface.ROTATION_180 -> {
                    postRotate(180f, centerX, centerY)
                }
            }
            // For ROTATION_0 no branch matches and the identity matrix is set, clearing any
            // earlier transform.
            cameraTextureView.setTransform(this)
        }
    }

    fun openCamera(width: Int, height: Int) {
        var locked = false
        try {
            // Waits up to CAMERA_LOCK_TIMEOUT_S seconds while an earlier open or an onPause close
            // holds the permit.
            locked = cameraOpenLock.tryAcquire(CAMERA_LOCK_TIMEOUT_S, TimeUnit.SECONDS)
            if (!locked) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }

            setupCameraOutputs(width, height)
            updateTransform(width, height)

            val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // If no camera qualified, cameraId keeps its earlier value; while it is still null
            // this !! throws into the catch below.
            manager.openCamera(cameraId!!, deviceCallback, backgroundHandler)

        } catch (e: Exception) {
            // An interrupted tryAcquire holds no permit, so it is rethrown without release.
            // Anything else, including the timeout exception above, is emitted and logged, and the
            // permit is freed only if it was taken.
            when (e) {
                is InterruptedException -> throw RuntimeException("Interrupted while trying to lock camera opening.", e)
                else -> {
                    resultRelay.onNext(ErrorResult("Access error", e))
                    if (locked) cameraOpenLock.release()
                    AccessTokenManager.logError(e, "CameraManager", "Failed to open Camera")
                }
            }
        }
    }

    /**
     * Stops at the first camera that is not back-facing (a null facing also passes) and has a
     * configuration map: it chooses the preview size, emits CalibrationInfo and stores the id.
     */
    private fun setupCameraOutputs(width: Int, height: Int) {
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        outputs@ for (id in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(id)
            with(characteristics) {
                val facing = get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK)
                    continue@outputs
    
                val map = get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        ?: continue

                val sensorOrientation = get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                val largest = Collections.max(listOf(*map.getOutputSizes(ImageFormat.JPEG)), SizeAreaComparator())
                // A swap is needed when sensor and display differ by a quarter turn, e.g.
                // ROTATION_0 with sensor orientation 90 or 270.
                val swappedDimensions = when (val displayRotation = activity.windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_0, Surface.ROTATION_180 -> sensorOrientation == 90 || sensorOrientation == 270
                    Surface.ROTATION_90, Surface.ROTATION_270 -> sensorOrientation == 0 || sensorOrientation == 180
                    else -> throw IllegalStateException("Display rotation is invalid: " + displayRotation)
                }

                // Find out if we need to swap dimension to get the preview size relative to sensor
                // coordinate.
                val displaySize = Point()
                activity.windowManager.defaultDisplay.getSize(displaySize)

                var rotatedPreviewWidth = width
                var rotatedPreviewHeight = height
                var maxPreviewWidth = displaySize.x
                var maxPreviewHeight = displaySize.y

                // E.g. a 1080x1920 portrait view on a 90-degree sensor becomes a 1920x1080 target,
                // with the display bounds swapped the same way before the 1280x960 cap.
                if (swappedDimensions) {
                    rotatedPreviewWidth = height
                    rotatedPreviewHeight = width
                    maxPreviewWidth = displaySize.y
                    maxPreviewHeight = displaySize.x
                }

                if (maxPreviewWidth > MAX_PREVIEW_WIDTH) maxPreviewWidth = MAX_PREVIEW_WIDTH
                if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) maxPreviewHeight = MAX_PREVIEW_HEIGHT

                val choices = map.getOutputSizes(SurfaceTexture::class.java)

                // Collect the supported resolutions that are at least as big as the preview Surface
                val bigEnough = ArrayList<Size>()
                // Collect the supported resolutions that are smaller than the preview Surface
                val notBigEnough = ArrayList<Size>()

                val w = largest.width
                val h = largest.height
                // Options must match the largest JPEG's ratio after integer division: with
                // 4032x3024, 1280x960 passes since 1280*3024/4032 = 960, while 1280x720 fails.
                choices@ for (option in choices) {
                    when {
                        option.width > maxPreviewWidth || option.height > maxPreviewHeight -> continue@choices
                        option.height != option.width * h / w -> continue@choices
                        option.width >= rotatedPreviewWidth && option.height >= rotatedPreviewHeight -> bigEnough.add(option)
                        else -> notBigEnough.add(option)
                    }
                }


                // Pick the smallest of those big enough. If there is no one big enough, pick the
                // largest of those not big enough.
                previewSize =
                        when {
                            // Continuing the example, no option within 1280x960 covers a 1920x1080
                            // target, so the largest matching option, such as 1280x960, is chosen.
                            bigEnough.size > 0 -> Collections.min(bigEnough, SizeAreaComparator())
                            notBigEnough.size > 0 -> Collections.max(notBigEnough, SizeAreaComparator())
                            else -> {
                                // An empty choices array makes this index throw, which
                                // openCamera's catch reports.
                                AccessTokenManager.logError(null, "Camera", "Couldn't find any suitable preview size, using " + choices[0])
                                choices[0]
                            }
                        }

                // Landscape keeps width x height; portrait and any other value swap them, so
                // 1280x960 is reported as 960x1280.
                val (previewWidth, previewHeight) = when (activity.resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> Pair(previewSize!!.width, previewSize!!.height)
                    Configuration.ORIENTATION_PORTRAIT -> Pair(previewSize!!.height, previewSize!!.width)
                    else -> Pair(previewSize!!.height, previewSize!!.width)
                }
                resultRelay.onNext(CalibrationInfo(previewWidth, previewHeight))
                cameraId = id
                return
            }
        }
    }

    override fun start() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Posting runs the check on the view's UI thread; without the CAMERA permission
            // nothing is posted and nothing is emitted.
            cameraTextureView.post({
                if (cameraTextureView.isAvailable) {
                    openCamera(cameraTextureView.width, cameraTextureView.height)
                } else {
                    cameraTextureView.surfaceTextureListener = textureListener
                }
            })

            return
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(): Unit = start()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        try {
            // Blocks without a timeout until any open in progress returns the permit, so the
            // session and device it created are closed too, the session first.
            cameraOpenLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            cameraOpenLock.release()
        }
    }

    companion object {
        private const val CAMERA_LOCK_TIMEOUT_S = 5L
        private const val MAX_PREVIEW_WIDTH = 1280
        private const val MAX_PREVIEW_HEIGHT = 960
    }
}
