package eventparams

import api.error.KeyValue

/**
 * This value as an analytics property under [key].
 */
fun Any?.toParam(key: String): KeyValue = KeyValue(this, key)
