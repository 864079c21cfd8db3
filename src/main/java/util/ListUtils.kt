package util

import api.error.KeyValue

object ListUtils {

    /**
     * One event property: [value] sent under [key]. A null value is kept as a key with no value.
     */
    @JvmStatic
    fun keyValue(value: Any?, key: String): KeyValue = KeyValue(value, key)
}
