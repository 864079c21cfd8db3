package load.result

/**
 * Outcome of one upload step: UploadSuccess or UploadError.
 */
sealed class UploadResult
