package load.result

/**
 * Outcome of one digest step: DigestSuccess or DigestError.
 */
sealed class DigestResult
