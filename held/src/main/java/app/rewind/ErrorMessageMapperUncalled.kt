// Out of the build: app.rewind.ErrorMessageMapper is used only by RewindComposeLambda (now RewindComposeLambdaUncalled.kt); it has
// errors of its own (app.error.ErrorMessageProvider, Notifiable and localizedString exist nowhere).
package app.rewind

import androidx.compose.runtime.Composable
import app.error.ErrorMessageProvider
import app.error.ErrorWrapper
import app.ui.text.localizedString

object ErrorMessageMapper : ErrorMessageProvider(7) {
    @Composable
    override fun message(error: ErrorWrapper): String? {
        // Only the Notifiable error gets a localized message; any other error maps to null.
        if (error == Notifiable) {
            return localizedString(2131886856)
        }

        return null
    }
}
