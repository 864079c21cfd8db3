package app.camera

/**
 * The preview size in the current orientation, reported once the camera (or video) size is known,
 * so the texture view can take it as its aspect ratio.
 */
data class CalibrationInfo(val width: Int, val height: Int) : CameraResult()
