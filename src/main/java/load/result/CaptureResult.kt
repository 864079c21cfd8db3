package load.result

/**
 * Outcome of one capture step: CaptureSuccess or CaptureError.
 */
sealed class CaptureResult
