package app.events

import android.content.Intent

/** An activity result, with the dialog whose request it answers. */
data class ResultEvent(
    val requestCode: Int,
    val resultCode: Int,
    val intent: Intent?,
) {
    val callbackDialog: CallbackDialog? get() = CallbackDialog.forRequestCode(requestCode)

    val code: Int get() = requestCode
}
