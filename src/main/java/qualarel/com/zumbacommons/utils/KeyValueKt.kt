/*
 * Builds KeyValue pairs with the infix with, then writes them into an Android Bundle by the
 * runtime type of the value.
 */
@file:JvmName("KeyValueKt")

package qualarel.com.zumbacommons.utils

import android.os.Bundle

infix fun String.with(value: Any?): KeyValue = KeyValue(this, value)

fun Bundle.putValue(keyValue: KeyValue) {
    val key = keyValue.key
    val value = keyValue.value

    when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is String? -> putString(key, value)
        else -> throw IllegalArgumentException("KeyValue: $value is not a valid KeyValue type")
    }
}

fun Bundle.putNonNullValue(keyValue: KeyValue?) {
    // Skips a null pair or a null value, so the Bundle never gets a null entry from this call.
    if (keyValue?.value != null) {
        putValue(keyValue)
    }
}
