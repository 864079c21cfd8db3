package app.events

/** A permission request's result, with the dialog whose request it answers. */
class SurveyEvent(
    val requestCode: Int,
    val permissions: List<String>,
    val grantResults: IntArray,
) {
    val callbackDialog: CallbackDialog? get() = CallbackDialog.forRequestCode(requestCode)

    val code: Int get() = requestCode

    override fun toString(): String =
        "SurveyEvent(requestCode=$requestCode, permissions=$permissions, grantResults=${grantResults.contentToString()})"
}
