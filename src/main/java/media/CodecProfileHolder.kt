/*
 * Holds an optional text label and an integer kind. The store constructor sets kind 1 and uses the
 * store's class simple name as text, and the companion logs to Crashlytics only when debug flags
 * are enabled.
 */
package media

import app.sync.BaseStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.DebugFlags

class CodecProfileHolder {

    var text: String? = null
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(text: String?, kind: Int) : this(kind) {
        this.text = text
    }

    constructor(loggedObject: BaseStore<*, *, *>) : this(1) {
        text = loggedObject::class.simpleName
        DebugFlags.enabled
    }

    companion object {

        @JvmStatic
        fun logToCrashlytics(data: Any, tag: String) {
            if (DebugFlags.enabled) {
                // For example, tag "sync" with data 5 gives "sync: 5".
                val message: String = "$tag: $data"
                FirebaseCrashlytics.getInstance().log(message)
            }
        }
    }
}
