package auth.keys

import androidx.activity.result.ActivityResultLauncher
import keys.KeyEntry
import common.LogUtils
import security.KeyProvider

class KeyHolder(
    val keyProvider: KeyProvider,
    val logger: LogUtils,
) {
    /**
     * Starts null and stays null until a caller assigns an entry.
     */
    var store: KeyEntry? = null

    /** Set by the login fragment once it has registered for the credential result. */
    var launcher: ActivityResultLauncher<*>? = null
}
