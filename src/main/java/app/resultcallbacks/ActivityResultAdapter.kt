package app.resultcallbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import auth.keys.KeyHolder

/**
 * Hands the result of the Google sign-in activity the login fragment registered for to
 * [onResult]; [keyHolder] is the helper whose launcher started it.
 */
class ActivityResultAdapter(val kind: Int, val onResult: (Any?) -> Unit, val keyHolder: KeyHolder) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        onResult(result)
    }
}
