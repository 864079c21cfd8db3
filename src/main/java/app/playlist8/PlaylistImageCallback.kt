package app.playlist8

import app.either.Left
import app.either.Success
import app.ui3.UiViewHelpers

/**
 * The playlist image step's results for [activity] (PlaylistActivityBase.onCreate).
 * Kind 0 reads resultStream() (uploads and crop/pick errors): a failure (a Throwable, or an upload
 * answered Left) is shown as an error snackbar. Kind 1 reads results (uploads only): a successful
 * upload ends the image step (PlaylistCreateCallbacks.onImageUploaded).
 */
class PlaylistImageCallback(private val activity: PlaylistActivityBase, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val error = when (value) {
                    is Throwable -> value
                    is Left<*> -> value.value as? Throwable
                    else -> null
                }
                if (error != null)
                    UiViewHelpers.makeErrorSnackbar(activity.findViewById<android.view.View>(android.R.id.content)!!, error).show()
            }
            else -> if (value is Success<*>) activity.onImageUploaded()
        }
    }
}
