package events

import api.error.KeyValue

/**
 * One analytics event property: this value sent under [key] (a null value is sent as null).
 */
infix fun Any?.withKey(key: String): KeyValue = KeyValue(this, key)
