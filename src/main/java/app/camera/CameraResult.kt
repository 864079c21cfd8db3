package app.camera

/**
 * A result the camera controller reports on its results stream.
 */
abstract class CameraResult
