/*
 * Holds a key and a nullable value; equality and hashCode use both fields, with a null value
 * hashing as 0, so matching pairs collapse in sets and maps.
 */
package api.error

class KeyValue(val value: Any?, val key: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValue) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KeyValue(key=$key, value=$value)"
    }
}
