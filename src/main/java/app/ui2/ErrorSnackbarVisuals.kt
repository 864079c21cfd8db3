/*
 * Error snackbar visuals carry only a message and a duration. The action label is always null and
 * the dismiss action is always off. Equality, hashCode and toString are built on those fixed
 * values. SnackbarLambda picks error colours when it meets this type.
 */
package app.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class ErrorSnackbarVisuals(
    override val message: String,
    override val duration: SnackbarDuration,
) : SnackbarVisuals {
    override val actionLabel: String?
        get() {
        return null
    }

    override val withDismissAction: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is ErrorSnackbarVisuals)) {
            return false
        }
        if (!(message == other.message)) {
            return false
        }
        if (!(null == null)) {
            return false
        }
        // duration is compared by identity, so equal but distinct SnackbarDuration instances make two visuals
        // unequal.
        if (!(duration === other.duration)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // 0x3c1 is 961, which is 31 × 31, so this one step also folds in a zero term for the null
        // actionLabel before duration is added.
        result = result * 0x000003c1
        result = result + duration.hashCode()
        result = result * 0x0000001f + false.hashCode()
        return result
    }

    override fun toString(): String {
        var result = "ErrorSnackbarVisuals(message="
        result = result + message
        result = result + ", actionLabel="
        result = result + null
        result = result + ", duration="
        result = result + duration
        return result + ", withDismissAction=" + false + ')'
    }
}
