package app.events

/**
 * The dialog that issued an activity or permission request, found from the request code, so each
 * dialog only reacts to the results of its own requests.
 */
enum class CallbackDialog(vararg val requestCodes: Int) {
    /** Camera capture (15), gallery pick (16) and the camera permission (17) of the pick-image dialog. */
    PICK_IMAGE_CONTROLLER(15, 16, 17);

    companion object {
        @JvmStatic
        fun forRequestCode(requestCode: Int): CallbackDialog? =
            entries.firstOrNull { requestCode in it.requestCodes }
    }
}
