/*
 * Asks DetectionEngine for an integrity verdict on a signatures string and returns true when it is
 * flagged, sending any throwable to ErrorTracker rather than rethrowing it.
 */
package app.integrity

import app.crash2.ErrorTracker
import model.DetectionEngine
import model.DetectionType

object IntegrityChecker {

    @JvmField
    var loaded = false

    @JvmField
    var enabled = false

    // Any prediction other than "none" (including a missing one) counts as a detection.
    fun checkIntegrity(signatures: String?): Boolean {
        if (ErrorTracker.isCrashing(this)) {
            return false
        }
        return try {
            var str: String? = null
            if (!ErrorTracker.isCrashing(this)) {
                try {
                    // The input is one fixed row of 30 zeros plus the signatures, and a null
                    // result becomes "none".
                    str = DetectionEngine.predict(DetectionType.MTML_INTEGRITY_DETECT,
                        arrayOf(FloatArray(30) { 0f }),
                        arrayOf(signatures))?.get(0) ?: "none"
                } catch (th: Throwable) {
                    // str then stays null, so the method returns true.
                    ErrorTracker.reportApplicationThrowable(this, th)
                }
            }
            "none" != str
        } catch (th: Throwable) {
            ErrorTracker.reportApplicationThrowable(this, th)
            false
        }
    }
}
