package auth.keys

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
}
