/*
 * Holds one string key paired with a value of any type, which may be null.
 */
package qualarel.com.zumbacommons.utils

data class KeyValue(val key: String, val value: Any?)
